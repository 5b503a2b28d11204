/*
 * Groups a date with its total distance, total running time, a total EcoDrivingBean, and a list of
 * TripsBean entries under trip_eco_score, all read and written as stored.
 */
package com.quaviren.tpsadmin.models;

import java.util.List;

public class DailyEcoScoreBean {
    public String date, total_running_time;
    /**
     * setTrip_eco_score stores the list reference as given, not a copy, so changes to the caller's
     * list show through the getter; the field is null until set.
     */
    public List<TripsBean> trip_eco_score;
    public double total_distance;
    public EcoDrivingBean total_eco_score;

    public String getDate() {
        return date;
    }

    public double getTotal_distance() {
        return total_distance;
    }

    public EcoDrivingBean getTotal_eco_score() {
        return total_eco_score;
    }

    public String getTotal_running_time() {
        return total_running_time;
    }

    public List<TripsBean> getTrip_eco_score() {
        return trip_eco_score;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTotal_distance(double total_distance) {
        this.total_distance = total_distance;
    }

    public void setTotal_eco_score(EcoDrivingBean total_eco_score) {
        this.total_eco_score = total_eco_score;
    }

    public void setTotal_running_time(String total_running_time) {
        this.total_running_time = total_running_time;
    }

    public void setTrip_eco_score(List<TripsBean> trip_eco_score) {
        this.trip_eco_score = trip_eco_score;
    }
}
