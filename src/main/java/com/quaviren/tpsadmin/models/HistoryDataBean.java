/*
 * Groups a list of event records, a list of parking records and a running-time total for one
 * history result.
 */
package com.quaviren.tpsadmin.models;

import java.util.List;

public class HistoryDataBean {
    /**
     * Neither list has an initializer, so both are null until set. The getters return the stored
     * reference, so edits made through it change this bean.
     */
    public List<EventDataBean> eventDataList;
    public List<ParkingDataBean> parkingDataList;
    public long total_running_time;

    public List<EventDataBean> getEventDataList() {
        return eventDataList;
    }

    public List<ParkingDataBean> getParkingDataList() {
        return parkingDataList;
    }

    public long getTotal_running_time() {
        return total_running_time;
    }

    public void setEventDataList(List<EventDataBean> eventDataList) {
        this.eventDataList = eventDataList;
    }

    public void setParkingDataList(List<ParkingDataBean> parkingDataList) {
        this.parkingDataList = parkingDataList;
    }

    public void setTotal_running_time(long total_running_time) {
        this.total_running_time = total_running_time;
    }
}
