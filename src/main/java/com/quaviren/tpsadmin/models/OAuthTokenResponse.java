/*
 * Plain holder of three public strings with getters; the snake_case names match keys such as
 * access_token in the token reply JSON.
 */
package com.quaviren.tpsadmin.models;

/**
 * Tokens the server hands out at login.
 */
public class OAuthTokenResponse {
    public String access_token;
    public String refresh_token;
    public String user_role;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getUser_role() {
        return user_role;
    }
}
