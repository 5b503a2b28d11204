/*
 * Holds eco driving figures for one date and id: an overall eco_score with harsh corner, brake and
 * acceleration sub-scores as doubles, a set of int event counts, and a long data_count. The
 * accessors read and write the fields directly and compute no score from the counts.
 */
package com.quaviren.tpsadmin.models;

public class EcoDrivingBean {
    /**
     * Sub-scores default to 0.0 and are stored as given; eco_score is not derived from them.
     */
    public double eco_score, harsh_corner_eco_score, harsh_brake_eco_score,
            harsh_acc_eco_score;
    /**
     * The plain harsh counts and the trip_ harsh counts are separate fields and are never summed
     * into each other. Start_time and End_time are ints with no getters or setters here, so they
     * are reached only through the public fields.
     */
    public int harsh_corner_count, harsh_brake_count, overspeed_count,
            harsh_acc_count, idle_count, trip_harsh_corner_count,
            trip_harsh_brake_count, trip_harsh_acc_count, Start_time, End_time;
    public String date;
    /**
     * data_count is a long, unlike the int event counts, and reads 0 until set.
     */
    public long id, data_count;

    public long getData_count() {
        return data_count;
    }

    public String getDate() {
        return date;
    }

    public double getEco_score() {
        return eco_score;
    }

    /**
     * Returns the int count widened to double, so an int 3 comes back as 3.0, while the matching
     * setter still takes an int.
     */
    public double getHarsh_acc_count() {
        return harsh_acc_count;
    }

    public double getHarsh_acc_eco_score() {
        return harsh_acc_eco_score;
    }

    /**
     * Same widening as the acceleration count: an int field with a double return.
     */
    public double getHarsh_brake_count() {
        return harsh_brake_count;
    }

    public double getHarsh_brake_eco_score() {
        return harsh_brake_eco_score;
    }

    /**
     * Also widens the int field to a double on return.
     */
    public double getHarsh_corner_count() {
        return harsh_corner_count;
    }

    public double getHarsh_corner_eco_score() {
        return harsh_corner_eco_score;
    }

    public long getId() {
        return id;
    }

    public int getIdle_count() {
        return idle_count;
    }

    public int getOverspeed_count() {
        return overspeed_count;
    }

    public int getTrip_harsh_acc_count() {
        return trip_harsh_acc_count;
    }

    public int getTrip_harsh_brake_count() {
        return trip_harsh_brake_count;
    }

    public int getTrip_harsh_corner_count() {
        return trip_harsh_corner_count;
    }

    public void setData_count(long data_count) {
        this.data_count = data_count;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEco_score(double eco_score) {
        this.eco_score = eco_score;
    }

    public void setHarsh_acc_count(int harsh_acc_count) {
        this.harsh_acc_count = harsh_acc_count;
    }

    public void setHarsh_acc_eco_score(double harsh_acc_eco_score) {
        this.harsh_acc_eco_score = harsh_acc_eco_score;
    }

    public void setHarsh_brake_count(int harsh_brake_count) {
        this.harsh_brake_count = harsh_brake_count;
    }

    public void setHarsh_brake_eco_score(double harsh_brake_eco_score) {
        this.harsh_brake_eco_score = harsh_brake_eco_score;
    }

    public void setHarsh_corner_count(int harsh_corner_count) {
        this.harsh_corner_count = harsh_corner_count;
    }

    public void setHarsh_corner_eco_score(double harsh_corner_eco_score) {
        this.harsh_corner_eco_score = harsh_corner_eco_score;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdle_count(int idle_count) {
        this.idle_count = idle_count;
    }

    public void setOverspeed_count(int overspeed_count) {
        this.overspeed_count = overspeed_count;
    }

    public void setTrip_harsh_acc_count(int trip_harsh_acc_count) {
        this.trip_harsh_acc_count = trip_harsh_acc_count;
    }

    public void setTrip_harsh_brake_count(int trip_harsh_brake_count) {
        this.trip_harsh_brake_count = trip_harsh_brake_count;
    }

    public void setTrip_harsh_corner_count(int trip_harsh_corner_count) {
        this.trip_harsh_corner_count = trip_harsh_corner_count;
    }
}
