/*
 * A plain holder for one house row: its int h_id and three display strings, each with its own
 * getter and setter.
 */
package com.example.samartjarates.vaccine;

/**
 * One row of the house list, as read from dataAnimal.php.
 */
public class DataStringVillage {
    /**
     * h_id defaults to 0 and the strings to null until they are set. With a null string,
     * AdapterVillage shows the text null after the label.
     */
    private int h_id;
    private String h_name;
    private String h_name_number;
    private String h_name_private;

    public int getH_id() {
        return h_id;
    }

    public void setH_id(int h_id) {
        this.h_id = h_id;
    }

    public String getH_name() {
        return h_name;
    }

    public void setH_name(String h_name) {
        this.h_name = h_name;
    }

    public String getH_name_number() {
        return h_name_number;
    }

    public void setH_name_number(String h_name_number) {
        this.h_name_number = h_name_number;
    }

    public String getH_name_private() {
        return h_name_private;
    }

    public void setH_name_private(String h_name_private) {
        this.h_name_private = h_name_private;
    }
}
