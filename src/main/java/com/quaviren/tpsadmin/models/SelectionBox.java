/*
 * Plain holder of one string value with a getter, nothing else.
 */
package com.quaviren.tpsadmin.models;

/**
 * One choice of a server-provided list (ticket categories, log types).
 */
public class SelectionBox {
    public String value;

    public String getValue() {
        return value;
    }
}
