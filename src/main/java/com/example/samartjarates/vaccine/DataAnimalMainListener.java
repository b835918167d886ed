/*
 * Dialog button handler that opens MainActivity from DataAnimal. It starts a new activity without
 * finishing DataAnimal or clearing the back stack.
 */
package com.example.samartjarates.vaccine;

import android.content.DialogInterface;
import android.content.Intent;

class DataAnimalMainListener implements DialogInterface.OnClickListener {
    final DataAnimal owner;
    DataAnimalMainListener(DataAnimal owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        owner.startActivity(new Intent(owner,MainActivity.class));
    }
}
