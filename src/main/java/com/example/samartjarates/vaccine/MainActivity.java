/*
 * A menu whose three buttons share one click handler. The handler picks the screen class by the
 * clicked view's id and starts it with the m_id string resource as an extra.
 */
package com.example.samartjarates.vaccine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The main menu. Each button opens its screen for the member in the m_id setting.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    String m_id;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // m_id is a fixed string resource, not user input.
        m_id = getString(R.string.m_id);
        findViewById(R.id.btn_add_village).setOnClickListener(this);
        findViewById(R.id.btn_data_animal).setOnClickListener(this);
        findViewById(R.id.btn_data_vaccine).setOnClickListener(this);
    }
    @Override
    public void onClick(View view)
    {
        // DataVaccine is the default, so any view other than the first two buttons opens it.
        Class<?> screen = DataVaccine.class;
        if(view.getId()==R.id.btn_add_village)
        {
            screen = AddVillage.class;
        }
        else if(view.getId()==R.id.btn_data_animal)
        {
            screen = DataAnimal.class;
        }
        Intent in = new Intent(this,screen);
        in.putExtra("m_id",m_id);
        startActivity(in);
    }
}
