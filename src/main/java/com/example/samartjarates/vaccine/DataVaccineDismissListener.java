/*
 * Dialog button handler for DataVaccine that only closes its own dialog, leaving the list and
 * screen unchanged.
 */
package com.example.samartjarates.vaccine;

import android.content.DialogInterface;

class DataVaccineDismissListener implements DialogInterface.OnClickListener {
    final DataVaccine owner;
    DataVaccineDismissListener(DataVaccine owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
    }
}
