/*
 * Dialog button handler that builds a new AsyVaccine for the owning AddVaccine on every click,
 * because one AsyncTask instance can execute only once.
 */
package com.example.samartjarates.vaccine;

import android.content.DialogInterface;

class AddVaccineSaveListener implements DialogInterface.OnClickListener {
    final AddVaccine owner;
    AddVaccineSaveListener(AddVaccine owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        new AsyVaccine(owner).execute();
    }
}
