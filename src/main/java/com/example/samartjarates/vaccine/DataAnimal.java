/*
 * A list screen for the houses of member m_id. The list is reloaded in onResume, so it is
 * refreshed each time the screen comes back to the front, and back asks before leaving.
 */
package com.example.samartjarates.vaccine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

/**
 * The houses of m_id; AsyDataAnimal loads them each time the screen resumes.
 */
public class DataAnimal extends Activity {
    String ip;
    String m_id;
    ProgressDialog pDialog,pDialog2;
    ListView lv_data;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_data);
        ip = getString(R.string.ip);
        m_id = getIntent().getStringExtra("m_id");
        lv_data = findViewById(R.id.lv_data);
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        // onResume also runs right after onCreate, so this call is the first load as well.
        new AsyDataAnimal(this).execute();
    }
    @Override
    public void onBackPressed()
    {
        // super.onBackPressed is never called, so back alone does not finish the screen. ใช่ is
        // the negative button.
        new AlertDialog.Builder(this).setTitle("แจ้งเตือน").setMessage("ต้องการกลับไปหน้าหลักใช่หรือไม่?")
                .setNegativeButton("ใช่",new DataAnimalMainListener(this))
                .setPositiveButton("ไม่",new DataAnimalDismissListener(this)).show();
    }
}
