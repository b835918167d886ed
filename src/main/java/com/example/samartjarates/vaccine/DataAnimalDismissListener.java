/*
 * Dialog button handler for DataAnimal that only closes the dialog it belongs to, leaving the list
 * and screen as they are.
 */
package com.example.samartjarates.vaccine;

import android.content.DialogInterface;

class DataAnimalDismissListener implements DialogInterface.OnClickListener {
    final DataAnimal owner;
    DataAnimalDismissListener(DataAnimal owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
    }
}
