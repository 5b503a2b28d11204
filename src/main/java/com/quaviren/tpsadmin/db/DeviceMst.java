package com.quaviren.tpsadmin.db;

/**
 * Empty marker named by AppDatabase's @Database for the devices table. Room's annotation processor
 * is not run; AppDatabase_Impl holds the schema.
 */
public class DeviceMst {
}
