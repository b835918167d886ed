/*
 * Dialog button handler that opens MainActivity from DataVaccine. It starts a new activity without
 * finishing DataVaccine or clearing the back stack.
 */
package com.example.samartjarates.vaccine;

import android.content.DialogInterface;
import android.content.Intent;

class DataVaccineMainListener implements DialogInterface.OnClickListener {
    final DataVaccine owner;
    DataVaccineMainListener(DataVaccine owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        owner.startActivity(new Intent(owner,MainActivity.class));
    }
}
