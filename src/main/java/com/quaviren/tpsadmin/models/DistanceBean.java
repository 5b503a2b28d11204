/*
 * Plain holder of three public strings with getters; nothing parses distance, so any number
 * conversion and null handling lie with the reader.
 */
package com.quaviren.tpsadmin.models;

/**
 * Distance covered in a period: distance is a number as text (km).
 */
public class DistanceBean {
    public String distance;
    public String startPoint;
    public String endPoint;

    public String getDistance() {
        return distance;
    }

    public String getStartPoint() {
        return startPoint;
    }

    public String getEndPoint() {
        return endPoint;
    }
}
