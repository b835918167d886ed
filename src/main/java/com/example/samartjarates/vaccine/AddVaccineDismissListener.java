/*
 * Dialog button handler that closes its own dialog and does nothing else, so AddVaccine stays open
 * with its current values.
 */
package com.example.samartjarates.vaccine;

import android.content.DialogInterface;

class AddVaccineDismissListener implements DialogInterface.OnClickListener {
    final AddVaccine owner;
    AddVaccineDismissListener(AddVaccine owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
    }
}
