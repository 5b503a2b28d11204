/*
 * Links a device to a staff member by deviceId and staffId, with its own id, a type string and an
 * embedded StaffBean under details.
 */
package com.quaviren.tpsadmin.models;

public class DeviceStaffMappingBean {
    public long deviceId, id, staffId;
    public String type;
    /**
     * details is held by reference, is not checked to match staffId, and is null until set.
     */
    public StaffBean details;

    public StaffBean getDetails() {
        return details;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public long getId() {
        return id;
    }

    public long getStaffId() {
        return staffId;
    }

    public String getType() {
        return type;
    }

    public void setDetails(StaffBean details) {
        this.details = details;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
