package com.example.samartjarates.vaccine;

/**
 * The house that a tap on a DataAnimal row opens: AddVaccine shows it as loaded from editVillage.php.
 */
public class EditVillage extends AddVaccine {
}
