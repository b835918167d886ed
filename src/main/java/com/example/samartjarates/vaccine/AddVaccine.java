/*
 * Loads one house, whose h_id arrives as a String intent extra, and asks before saving four
 * vaccination counts. onCreate wires the two buttons and then starts AsyEditVillage. The save
 * button copies the four fields into the v_ fields before it shows the confirm dialog, so the
 * values stay on the activity, which is all the listener is given.
 */
package com.example.samartjarates.vaccine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Shows house h_id as AsyEditVillage loads it and records how many of its animals were vaccinated.
 */
public class AddVaccine extends Activity {
    String ip;
    String h_id;
    String v_dog,v_mav,v_ko,v_kay;
    /**
     * These are package-private like the other fields. This class never assigns either dialog, and
     * the tests read them directly.
     */
    ProgressDialog pDialog,pDialog2;
    TextView t_name_number,t_name,t_moo,t_name_private;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vaccine);
        ip = getString(R.string.ip);
        h_id = getIntent().getStringExtra("h_id");
        t_name_number = findViewById(R.id.t_name_number);
        t_name = findViewById(R.id.t_name);
        t_moo = findViewById(R.id.t_moo);
        t_name_private = findViewById(R.id.t_name_private);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                v_dog = text(R.id.e_v_dog);
                v_mav = text(R.id.e_v_mav);
                v_ko = text(R.id.e_v_ko);
                v_kay = text(R.id.e_v_kay);
                // In both dialogs the answer ใช่ is the negative button and ไม่ is the positive
                // one, so the tests confirm with BUTTON_NEGATIVE.
                new AlertDialog.Builder(AddVaccine.this).setTitle("แจ้งเตือน").setMessage("ต้องการบันทึกข้อมูลใช่หรือไม่?")
                        .setNegativeButton("ใช่",new AddVaccineSaveListener(AddVaccine.this))
                        .setPositiveButton("ไม่",new AddVaccineCancelListener(AddVaccine.this)).show();
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                new AlertDialog.Builder(AddVaccine.this).setTitle("แจ้งเตือน").setMessage("ต้องการออกจากหน้านี้ใช่หรือไม่?")
                        .setNegativeButton("ใช่",new AddVaccineBackListener(AddVaccine.this))
                        .setPositiveButton("ไม่",new AddVaccineDismissListener(AddVaccine.this)).show();
            }
        });
        // This starts only after the four labels have been looked up.
        new AsyEditVillage(this).execute();
    }
    /**
     * Gives an EditText's content as a String, which is empty when the field is blank.
     */
    String text(int id)
    {
        return ((EditText)findViewById(id)).getText().toString();
    }
}
