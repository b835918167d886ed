/*
 * Dialog button handler that sends the owning AddVaccine screen back by calling its onBackPressed,
 * whichever button index fired.
 */
package com.example.samartjarates.vaccine;

import android.content.DialogInterface;

class AddVaccineBackListener implements DialogInterface.OnClickListener {
    final AddVaccine owner;
    AddVaccineBackListener(AddVaccine owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        owner.onBackPressed();
    }
}
