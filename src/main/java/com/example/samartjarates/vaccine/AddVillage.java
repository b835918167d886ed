/*
 * A form that collects eleven text fields for a new house and posts them with AsySaveVillage under
 * the member m_id taken from the intent. The save button first copies every field into this
 * activity's fields and only then starts the task, which is given this activity.
 */
package com.example.samartjarates.vaccine;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * Form for a new house under m_id; the save button posts it with AsySaveVillage.
 */
public class AddVillage extends Activity {
    String ip;
    String m_id;
    ProgressDialog pDialog;
    String name_number,name,moo,tumbon,aumphur,province,name_private;
    String number_dog,number_mav,number_ko,number_kay;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_village);
        ip = getString(R.string.ip);
        // This is null when the starter put no m_id extra; MainActivity always puts one.
        m_id = getIntent().getStringExtra("m_id");
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                name_number = text(R.id.e_name_number);
                name = text(R.id.e_name);
                moo = text(R.id.e_moo);
                tumbon = text(R.id.e_tumbon);
                aumphur = text(R.id.e_aumphur);
                province = text(R.id.e_province);
                name_private = text(R.id.e_name_private);
                number_dog = text(R.id.e_number_dog);
                number_mav = text(R.id.e_number_mav);
                number_ko = text(R.id.e_number_ko);
                number_kay = text(R.id.e_number_kay);
                // Unlike AddVaccine there is no confirm dialog here, so each click starts another
                // save task.
                new AsySaveVillage(AddVillage.this).execute();
            }
        });
    }
    String text(int id)
    {
        return ((EditText)findViewById(id)).getText().toString();
    }
}
