/*
 * Dialog button handler that only closes the dialog it is attached to, leaving the AddVaccine
 * screen and its data untouched.
 */
package com.example.samartjarates.vaccine;

import android.content.DialogInterface;

class AddVaccineCancelListener implements DialogInterface.OnClickListener {
    final AddVaccine owner;
    AddVaccineCancelListener(AddVaccine owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
    }
}
