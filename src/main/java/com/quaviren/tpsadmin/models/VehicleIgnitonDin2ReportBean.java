/*
 * Collects one device's report: its id and name, several time totals, and the list of
 * VehicleDin2IgnitionBean readings behind them. All values are set one by one through public
 * fields or setters. No total is computed here from the other totals or from the list, so keeping
 * them consistent is up to whoever fills the bean.
 */
package com.quaviren.tpsadmin.models;

import java.util.List;

public class VehicleIgnitonDin2ReportBean {
    public long deviceId;

    /**
     * These four durations are separate longs. No unit is fixed here, and nothing requires them to
     * add up to the totals below.
     */
    public long idle_ac_on_time;
    public long idle_ign_time;
    public long mov_ac_on_time;
    public long mov_ign_time;

    public String name;
    /**
     * The totals are stored, not derived, so they can disagree with the idle and moving figures
     * above.
     */
    public long total_idle_time;
    public long total_movement_time;
    /**
     * The list stays null until it is set, and a caller reading it must handle that.
     */
    public List<VehicleDin2IgnitionBean> vehicleIgnAcList;


    public long getDeviceId() {
        return deviceId;
    }

    public long getIdle_ac_on_time() {
        return idle_ac_on_time;
    }

    public long getIdle_ign_time() {
        return idle_ign_time;
    }

    public long getMov_ac_on_time() {
        return mov_ac_on_time;
    }

    public long getMov_ign_time() {
        return mov_ign_time;
    }

    public String getName() {
        return name;
    }

    public long getTotal_idle_time() {
        return total_idle_time;
    }

    public long getTotal_movement_time() {
        return total_movement_time;
    }

    /**
     * Returns the same list object the bean holds, so changes made through it affect this report.
     */
    public List<VehicleDin2IgnitionBean> getVehicleIgnAcList() {
        return vehicleIgnAcList;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setIdle_ac_on_time(long idle_ac_on_time) {
        this.idle_ac_on_time = idle_ac_on_time;
    }

    public void setIdle_ign_time(long idle_ign_time) {
        this.idle_ign_time = idle_ign_time;
    }

    public void setMov_ac_on_time(long mov_ac_on_time) {
        this.mov_ac_on_time = mov_ac_on_time;
    }

    public void setMov_ign_time(long mov_ign_time) {
        this.mov_ign_time = mov_ign_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotal_idle_time(long total_idle_time) {
        this.total_idle_time = total_idle_time;
    }

    public void setTotal_movement_time(long total_movement_time) {
        this.total_movement_time = total_movement_time;
    }

    public void setVehicleIgnAcList(List<VehicleDin2IgnitionBean> vehicleIgnAcList) {
        this.vehicleIgnAcList = vehicleIgnAcList;
    }
}
