/*
 * Holds one logbook entry: ids, an amount, a name, title, message, type, image name, image path
 * and time. All fields are public, with getters and setters that pass values straight through.
 * Strings default to null and numbers to 0.
 */
package com.quaviren.tpsadmin.models;

public class LogbookBean {

    /**
     * amount is a long, so a fractional value cannot be kept here; a caller converting from a
     * decimal must round or truncate first.
     */
    public long id, deviceId, amount;
    /**
     * time is text, so entries sort reliably by it only if every value shares one format.
     */
    public String name, log_title, log_message, log_type, log_img_name,img_path ,time;


    public long getAmount() {
        return amount;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public long getId() {
        return id;
    }

    public String getImg_path() {
        return img_path;
    }

    public String getLog_img_name() {
        return log_img_name;
    }

    public String getLog_message() {
        return log_message;
    }

    public String getLog_title() {
        return log_title;
    }

    public String getLog_type() {
        return log_type;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public void setLog_img_name(String log_img_name) {
        this.log_img_name = log_img_name;
    }

    public void setLog_message(String log_message) {
        this.log_message = log_message;
    }

    public void setLog_title(String log_title) {
        this.log_title = log_title;
    }

    public void setLog_type(String log_type) {
        this.log_type = log_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
