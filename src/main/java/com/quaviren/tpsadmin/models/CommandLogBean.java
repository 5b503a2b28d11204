/*
 * Carries one command log record: a numeric id and deviceId, plus name, sendTime and command as
 * text. Its getters and setters read and write the public fields directly and check nothing.
 */
package com.quaviren.tpsadmin.models;

public class CommandLogBean {
    public long id, deviceId;
    /**
     * sendTime is kept as a plain String and is not parsed here.
     */
    public String name, sendTime, command;

    public String getCommand() {
        return command;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
}
