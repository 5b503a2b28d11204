/*
 * Holds one notification: device and account identity, message type, title and text, a location, a
 * speed and two timestamps. Every field is public, and its getter or setter passes the value
 * straight through without checks or conversion.
 */
package com.quaviren.tpsadmin.models;

public class NotificationBean {
    public long id;
    public long deviceId;
    public String deviceName;
    public String accountname;
    public String username;
    public String msg_type;
    public String msg_title;
    public String message;
    /**
     * latitude and longitude are strings here, unlike the double coordinates in EventDataBean. Map
     * or distance code must parse them, and Double.parseDouble throws on null or non-numeric text.
     */
    public String latitude;
    public String longitude;
    public String address;
    /**
     * A float, with less precision than the double speed in EventDataBean and LiveDataBean;
     * copying a double into it needs an explicit cast.
     */
    public float speed;
    /**
     * Kept separate from deviceTime; the class stores both as given and never checks their order.
     */
    public String eventTime;
    public String deviceTime;

    public String getAccountname() {
        return accountname;
    }

    public String getAddress() {
        return address;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceTime() {
        return deviceTime;
    }

    public String getEventTime() {
        return eventTime;
    }

    public long getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg_title() {
        return msg_title;
    }

    /**
     * Returns the stored text unchanged, with no normalisation of case or spacing.
     */
    public String getMsg_type() {
        return msg_type;
    }

    public float getSpeed() {
        return speed;
    }

    public String getUsername() {
        return username;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
