/*
 * Pairs an int title with an int logo, set by either constructor and readable through getters.
 */
package com.quaviren.tpsadmin.models;

public class ReportModel {

    public int title;
    public int logo;

    public int getLogo() {
        return logo;
    }

    public int getTitle() {
        return title;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    /**
     * Leaves logo at its default 0 until setLogo is called.
     */
    public ReportModel(int title) {
        this.title = title;
    }

    public ReportModel(int title, int logo) {
        this.title = title;
        this.logo = logo;
    }


}
