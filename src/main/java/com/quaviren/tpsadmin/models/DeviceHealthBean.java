/*
 * Plain holder: two public strings with getters, no validation or conversion.
 */
package com.quaviren.tpsadmin.models;

/**
 * One label/value reading of an OBD device.
 */
public class DeviceHealthBean {
    public String title;
    public String data;

    public String getTitle() {
        return title;
    }

    public String getData() {
        return data;
    }
}
