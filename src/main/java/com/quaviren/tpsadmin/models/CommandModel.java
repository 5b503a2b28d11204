/*
 * Pairs a device_name string with an int logo, both set by the one constructor and changeable
 * later through setters or the public fields.
 */
package com.quaviren.tpsadmin.models;

public class CommandModel {
    public String device_name;
    public int logo;

    public CommandModel(String device_name, int logo) {
        this.device_name = device_name;
        this.logo = logo;
    }

    public String getDevice_name() {
        return device_name;
    }

    public int getLogo() {
        return logo;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }
}
