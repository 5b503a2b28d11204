/*
 * Pairs a record id with a device id; fields only, no accessors.
 */
package com.quaviren.tpsadmin.models;

public class LiveDataMappingBean {
    public long id;
    public long deviceId;
}
