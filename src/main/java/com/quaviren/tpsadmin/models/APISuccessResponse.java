/*
 * Gson fills status and message from the reply keys of the same names; either one is null when its
 * key is absent.
 */
package com.quaviren.tpsadmin.models;

/**
 * Reply of the server to an update: status "success" or another word, and a message to show.
 */
public class APISuccessResponse {
    public String status;
    public String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
