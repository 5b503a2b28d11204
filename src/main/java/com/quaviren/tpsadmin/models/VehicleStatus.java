/*
 * Three fixed states a vehicle's reported activity can take.
 */
package com.quaviren.tpsadmin.models;

public enum VehicleStatus {
    MOVING, IDLE, NODATA
}
