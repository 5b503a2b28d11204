/*
 * Holds a report row for a name and date: speed, distance, fuel and eco score figures as doubles,
 * durations and din2 figures as text, and record and overspeed counts as ints. Its accessors only
 * read and write the public fields, so the class does no arithmetic and never derives one figure
 * from another; any totals or averages arrive already computed.
 */
package com.quaviren.tpsadmin.models;

public class DailyReportBean {
    /**
     * Unset doubles read 0.0, so a zero speed or distance cannot be told apart from a value that
     * was never filled in.
     */
    public double total_distance, average_speed, maximum_speed, minimum_speed, fuel_consumption, eco_score;
    /**
     * The time figures and both din2 fields are Strings, so summing or comparing them needs
     * parsing by the caller; unset ones are null.
     */
    public String total_movement_time, total_idle_time, total_odd_time_movement, date, name, din2_on_during_idle, din2_on_during_moving;
    /**
     * The int counts default to 0.
     */
    public int total_records, total_overspeed;

    public double getAverage_speed() {
        return average_speed;
    }

    public String getDate() {
        return date;
    }

    public String getDin2_on_during_idle() {
        return din2_on_during_idle;
    }

    public String getDin2_on_during_moving() {
        return din2_on_during_moving;
    }

    public double getFuel_consumption() {
        return fuel_consumption;
    }

    public double getMaximum_speed() {
        return maximum_speed;
    }

    public double getMinimum_speed() {
        return minimum_speed;
    }

    public String getName() {
        return name;
    }

    public double getTotal_distance() {
        return total_distance;
    }

    public String getTotal_idle_time() {
        return total_idle_time;
    }

    public String getTotal_movement_time() {
        return total_movement_time;
    }

    public String getTotal_odd_time_movement() {
        return total_odd_time_movement;
    }

    public int getTotal_overspeed() {
        return total_overspeed;
    }

    public int getTotal_records() {
        return total_records;
    }

    /**
     * Setters accept any value, including negatives or NaN, without checks.
     */
    public void setAverage_speed(double average_speed) {
        this.average_speed = average_speed;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDin2_on_during_idle(String din2_on_during_idle) {
        this.din2_on_during_idle = din2_on_during_idle;
    }

    public void setDin2_on_during_moving(String din2_on_during_moving) {
        this.din2_on_during_moving = din2_on_during_moving;
    }

    public void setFuel_consumption(double fuel_consumption) {
        this.fuel_consumption = fuel_consumption;
    }

    public void setMaximum_speed(double maximum_speed) {
        this.maximum_speed = maximum_speed;
    }

    public void setMinimum_speed(double minimum_speed) {
        this.minimum_speed = minimum_speed;
    }

    /**
     * name and date are independent strings, and nothing here ties a report to a device id.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setTotal_distance(double total_distance) {
        this.total_distance = total_distance;
    }

    public void setTotal_idle_time(String total_idle_time) {
        this.total_idle_time = total_idle_time;
    }

    public void setTotal_movement_time(String total_movement_time) {
        this.total_movement_time = total_movement_time;
    }

    public void setTotal_odd_time_movement(String total_odd_time_movement) {
        this.total_odd_time_movement = total_odd_time_movement;
    }

    public void setTotal_overspeed(int total_overspeed) {
        this.total_overspeed = total_overspeed;
    }

    public void setTotal_records(int total_records) {
        this.total_records = total_records;
    }
}
