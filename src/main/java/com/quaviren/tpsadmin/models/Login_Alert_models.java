/*
 * Holds one alert row: vehicle title and number, an expiry number and date, and an Integer
 * image_point. The row is filled through its single constructor and can be changed through
 * setters.
 */
package com.quaviren.tpsadmin.models;

public class Login_Alert_models {

    public String vehicle_title,vehicle_number, expires_number, expires_date;
    /**
     * A boxed Integer, so it may hold null, and unboxing a null into an int throws a
     * NullPointerException.
     */
    public Integer image_point;

    /**
     * Declaring this constructor removes the default no-argument one. Its parameter order (title,
     * image_point, number, expiry number, expiry date) differs from the field order, so callers
     * must match it.
     */
    public Login_Alert_models(String vehicle_title, Integer image_point, String vehicle_number, String expires_number, String expires_date) {
        this.image_point = image_point;
        this.vehicle_title = vehicle_title;
        this.vehicle_number = vehicle_number;
        this.expires_number = expires_number;
        this.expires_date = expires_date;
    }

    public String getExpires_date() {
        return expires_date;
    }

    public String getExpires_number() {
        return expires_number;
    }

    public Integer getImage_point() {
        return image_point;
    }

    public String getVehicle_number() {
        return vehicle_number;
    }

    public String getVehicle_title() {
        return vehicle_title;
    }

    public void setExpires_date(String expires_date) {
        this.expires_date = expires_date;
    }

    public void setExpires_number(String expires_number) {
        this.expires_number = expires_number;
    }

    public void setImage_point(Integer image_point) {
        this.image_point = image_point;
    }

    public void setVehicle_number(String vehicle_number) {
        this.vehicle_number = vehicle_number;
    }

    public void setVehicle_title(String vehicle_title) {
        this.vehicle_title = vehicle_title;
    }
}
