/*
 * The same list as DataAnimal, but loaded with AsyDataVaccine. The houses of member m_id are
 * reloaded on each resume, including the first one after onCreate, and back asks before going to
 * the main menu.
 */
package com.example.samartjarates.vaccine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

/**
 * The houses of m_id to pick one for vaccination; AsyDataVaccine loads them on each resume.
 */
public class DataVaccine extends Activity {
    String ip;
    String m_id;
    /**
     * There is one progress dialog here, where DataAnimal keeps two.
     */
    ProgressDialog pDialog;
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
        new AsyDataVaccine(this).execute();
    }
    @Override
    public void onBackPressed()
    {
        // super.onBackPressed is not called. ใช่ is the negative button and ไม่ is the positive
        // one.
        new AlertDialog.Builder(this).setTitle("แจ้งเตือน").setMessage("ต้องการกลับไปหน้าหลักใช่หรือไม่?")
                .setNegativeButton("ใช่",new DataVaccineMainListener(this))
                .setPositiveButton("ไม่",new DataVaccineDismissListener(this)).show();
    }
}
