/*
 * Holds one device record as a flat set of public fields: identity and status text, alert
 * settings, insurance, pollution, SIM, service and schedule details, driver data, a few numeric
 * limits and readings, and a list of staff mappings. Each getter returns its field as stored and
 * each setter overwrites it with no checks, so the public fields and the accessors are two views
 * of the same storage. Nothing here converts types or fills defaults, so unset Strings and the
 * list read null and unset numbers read 0.
 */
package com.quaviren.tpsadmin.models;

import java.util.List;

public class DeviceBean {
    /**
     * Timestamps such as lastUpdate and creationTime, and positionId too, are kept as Strings, so
     * ordering or parsing them is left to whoever reads them.
     */
    public String status, lastUpdate, creationTime, ignition_alert, uniqueId, last_command, name, positionId;

    /**
     * The alert settings here, including ain1_alert_max, ain1_alert_min and ain1_alert_threshold,
     * are Strings; any numeric comparison against a reading means parsing these first, and an
     * empty or non-numeric value is passed through unchanged.
     */
    public String overspeed_alert, movement_alert, username, driver_name, driver_mob_no, driving_behaviour, ain1_alert,ain1_alert_max,ain1_alert_min, ain1, din2, ain1_alert_threshold, device_model, ins_policy_no, ins_provider, ins_status, ins_exp_date, pollution_status, pollution_exp_date;
    /**
     * The service, route, odd and anti-theft start and end values are paired Strings with no link
     * between them, so an end before its start is accepted as is.
     */
    public String fuel_type, chasis_no, vehicle_type, sim_network, sim_mobile_no, sim_no, maint_message, service_end_date, service_start_date, route_start_time, route_end_time, odd_start_time, odd_end_time, din2_alert, anti_theft_alert, anti_theft_start_time, anti_theft_end_time, service_status, vehicle_no, vehicle_status, model;
    /**
     * These ints default to 0, so a missing max_speed or fuel_tank_capacity reads the same as a
     * real zero; remaining_service_days is stored as given and is not computed from the service
     * dates.
     */
    public int remaining_service_days, fuel_tank_capacity, max_speed;
    /**
     * id is a long and reads 0 until set; uniqueId is a separate String.
     */
    public long id;
    /**
     * Stored by reference, not copied, and null until setStaffList is called.
     */
    public List<DeviceStaffMappingBean> staffList;
    /**
     * int_bat_vol, ext_bat_vol, max_temp and avg_per_ltr are doubles that default to 0.0, and
     * their setters take any double, including NaN.
     */
    public double int_bat_vol, ext_bat_vol, max_temp, avg_per_ltr;

    /**
     * Returns the raw ain1 text; it is not converted or checked against the ain1 alert bounds.
     */
    public String getAin1() {
        return ain1;
    }

    public String getAin1_alert() {
        return ain1_alert;
    }

    /**
     * Returns the upper bound text exactly as set, so a caller comparing it to ain1 must parse
     * both.
     */
    public String getAin1_alert_max() {
        return ain1_alert_max;
    }

    public String getAin1_alert_min() {
        return ain1_alert_min;
    }

    public String getAin1_alert_threshold() {
        return ain1_alert_threshold;
    }

    public String getAnti_theft_alert() {
        return anti_theft_alert;
    }

    public String getAnti_theft_end_time() {
        return anti_theft_end_time;
    }

    public String getAnti_theft_start_time() {
        return anti_theft_start_time;
    }

    /**
     * Returns 0.0 when never set.
     */
    public double getAvg_per_ltr() {
        return avg_per_ltr;
    }

    public String getChasis_no() {
        return chasis_no;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getDevice_model() {
        return device_model;
    }

    public String getDin2() {
        return din2;
    }

    /**
     * Returns the din2_alert text as stored; it is independent of the din2 value itself.
     */
    public String getDin2_alert() {
        return din2_alert;
    }

    public String getDriver_mob_no() {
        return driver_mob_no;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriving_behaviour() {
        return driving_behaviour;
    }

    public double getExt_bat_vol() {
        return ext_bat_vol;
    }

    /**
     * An int, so fractional values cannot be held.
     */
    public int getFuel_tank_capacity() {
        return fuel_tank_capacity;
    }

    public String getFuel_type() {
        return fuel_type;
    }

    /**
     * Returns 0 for a record whose id was never set.
     */
    public long getId() {
        return id;
    }

    public String getIgnition_alert() {
        return ignition_alert;
    }

    /**
     * Date text is returned as stored; expiry is not compared to any clock here, and ins_status is
     * not derived from it.
     */
    public String getIns_exp_date() {
        return ins_exp_date;
    }

    public String getIns_policy_no() {
        return ins_policy_no;
    }

    public String getIns_provider() {
        return ins_provider;
    }

    public String getIns_status() {
        return ins_status;
    }

    public double getInt_bat_vol() {
        return int_bat_vol;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getLast_command() {
        return last_command;
    }

    public String getMaint_message() {
        return maint_message;
    }

    /**
     * Returns the int max_speed, 0 when unset.
     */
    public int getMax_speed() {
        return max_speed;
    }

    public double getMax_temp() {
        return max_temp;
    }

    public String getModel() {
        return model;
    }

    public String getMovement_alert() {
        return movement_alert;
    }

    public String getName() {
        return name;
    }

    public String getOdd_end_time() {
        return odd_end_time;
    }

    /**
     * Returns the stored text; the odd time window is not validated against odd_end_time.
     */
    public String getOdd_start_time() {
        return odd_start_time;
    }

    public String getOverspeed_alert() {
        return overspeed_alert;
    }

    /**
     * Like the insurance dates, this is raw text, with pollution_status kept separately and never
     * updated from it.
     */
    public String getPollution_exp_date() {
        return pollution_exp_date;
    }

    public String getPollution_status() {
        return pollution_status;
    }

    public String getPositionId() {
        return positionId;
    }

    /**
     * Returns the stored count only; it is not recalculated from service_start_date or
     * service_end_date.
     */
    public int getRemaining_service_days() {
        return remaining_service_days;
    }

    public String getRoute_end_time() {
        return route_end_time;
    }

    public String getRoute_start_time() {
        return route_start_time;
    }

    /**
     * Text only; nothing here checks it against service_start_date.
     */
    public String getService_end_date() {
        return service_end_date;
    }

    public String getService_start_date() {
        return service_start_date;
    }

    public String getService_status() {
        return service_status;
    }

    public String getSim_mobile_no() {
        return sim_mobile_no;
    }

    public String getSim_network() {
        return sim_network;
    }

    public String getSim_no() {
        return sim_no;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this bean's state; it may
     * be null.
     */
    public List<DeviceStaffMappingBean> getStaffList() {
        return staffList;
    }

    public String getStatus() {
        return status;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * username is stored apart from driver_name and the staff list, and the three are not kept in
     * sync.
     */
    public String getUsername() {
        return username;
    }

    public String getVehicle_no() {
        return vehicle_no;
    }

    public String getVehicle_status() {
        return vehicle_status;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    /**
     * Overwrites without validation and leaves the ain1_alert values untouched.
     */
    public void setAin1(String ain1) {
        this.ain1 = ain1;
    }

    public void setAin1_alert(String ain1_alert) {
        this.ain1_alert = ain1_alert;
    }

    public void setAin1_alert_max(String ain1_alert_max) {
        this.ain1_alert_max = ain1_alert_max;
    }

    public void setAin1_alert_min(String ain1_alert_min) {
        this.ain1_alert_min = ain1_alert_min;
    }

    public void setAin1_alert_threshold(String ain1_alert_threshold) {
        this.ain1_alert_threshold = ain1_alert_threshold;
    }

    public void setAnti_theft_alert(String anti_theft_alert) {
        this.anti_theft_alert = anti_theft_alert;
    }

    public void setAnti_theft_end_time(String anti_theft_end_time) {
        this.anti_theft_end_time = anti_theft_end_time;
    }

    public void setAnti_theft_start_time(String anti_theft_start_time) {
        this.anti_theft_start_time = anti_theft_start_time;
    }

    public void setAvg_per_ltr(double avg_per_ltr) {
        this.avg_per_ltr = avg_per_ltr;
    }

    public void setChasis_no(String chasis_no) {
        this.chasis_no = chasis_no;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setDin2(String din2) {
        this.din2 = din2;
    }

    public void setDin2_alert(String din2_alert) {
        this.din2_alert = din2_alert;
    }

    public void setDriver_mob_no(String driver_mob_no) {
        this.driver_mob_no = driver_mob_no;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setDriving_behaviour(String driving_behaviour) {
        this.driving_behaviour = driving_behaviour;
    }

    public void setExt_bat_vol(double ext_bat_vol) {
        this.ext_bat_vol = ext_bat_vol;
    }

    public void setFuel_tank_capacity(int fuel_tank_capacity) {
        this.fuel_tank_capacity = fuel_tank_capacity;
    }

    public void setFuel_type(String fuel_type) {
        this.fuel_type = fuel_type;
    }

    /**
     * Any long is accepted, including 0 or negatives.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setIgnition_alert(String ignition_alert) {
        this.ignition_alert = ignition_alert;
    }

    public void setIns_exp_date(String ins_exp_date) {
        this.ins_exp_date = ins_exp_date;
    }

    public void setIns_policy_no(String ins_policy_no) {
        this.ins_policy_no = ins_policy_no;
    }

    public void setIns_provider(String ins_provider) {
        this.ins_provider = ins_provider;
    }

    public void setIns_status(String ins_status) {
        this.ins_status = ins_status;
    }

    public void setInt_bat_vol(double int_bat_vol) {
        this.int_bat_vol = int_bat_vol;
    }

    /**
     * Replaces the text without comparing it to the previous value, so an older time can overwrite
     * a newer one.
     */
    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setLast_command(String last_command) {
        this.last_command = last_command;
    }

    public void setMaint_message(String maint_message) {
        this.maint_message = maint_message;
    }

    public void setMax_speed(int max_speed) {
        this.max_speed = max_speed;
    }

    public void setMax_temp(double max_temp) {
        this.max_temp = max_temp;
    }

    /**
     * model and device_model are two separate fields; setting one leaves the other as it was.
     */
    public void setModel(String model) {
        this.model = model;
    }

    public void setMovement_alert(String movement_alert) {
        this.movement_alert = movement_alert;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOdd_end_time(String odd_end_time) {
        this.odd_end_time = odd_end_time;
    }

    public void setOdd_start_time(String odd_start_time) {
        this.odd_start_time = odd_start_time;
    }

    public void setOverspeed_alert(String overspeed_alert) {
        this.overspeed_alert = overspeed_alert;
    }

    public void setPollution_exp_date(String pollution_exp_date) {
        this.pollution_exp_date = pollution_exp_date;
    }

    public void setPollution_status(String pollution_status) {
        this.pollution_status = pollution_status;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setRemaining_service_days(int remaining_service_days) {
        this.remaining_service_days = remaining_service_days;
    }

    public void setRoute_end_time(String route_end_time) {
        this.route_end_time = route_end_time;
    }

    public void setRoute_start_time(String route_start_time) {
        this.route_start_time = route_start_time;
    }

    public void setService_end_date(String service_end_date) {
        this.service_end_date = service_end_date;
    }

    public void setService_start_date(String service_start_date) {
        this.service_start_date = service_start_date;
    }

    public void setService_status(String service_status) {
        this.service_status = service_status;
    }

    public void setSim_mobile_no(String sim_mobile_no) {
        this.sim_mobile_no = sim_mobile_no;
    }

    public void setSim_network(String sim_network) {
        this.sim_network = sim_network;
    }

    public void setSim_no(String sim_no) {
        this.sim_no = sim_no;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null clears it.
     */
    public void setStaffList(List<DeviceStaffMappingBean> staffList) {
        this.staffList = staffList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }

    public void setVehicle_status(String vehicle_status) {
        this.vehicle_status = vehicle_status;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

}
