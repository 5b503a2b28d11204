/*
 * Wraps a single LiveDataBean under the field livedata, holding no other state.
 */
package com.quaviren.tpsadmin.models;

public class APILiveDataBean {
    public LiveDataBean livedata;

    public LiveDataBean getLivedata() {
        return livedata;
    }

    public void setLivedata(LiveDataBean livedata) {
        this.livedata = livedata;
    }
}
