/*
 * Holds five text values for one subscription entry. All five are given at once to the constructor
 * and can be read or replaced through getters and setters.
 */
package com.quaviren.tpsadmin.models;

public class Subscription_model {
    public String subscription_title, subscription_titles, sub_txt, sub_txt1, recharge;



    /**
     * Parameters run subscription_titles, sub_txt1, subscription_title, sub_txt, recharge, which
     * is not the field order. Because all are String, the compiler cannot catch swapped arguments.
     * There is no no-argument constructor.
     */
    public Subscription_model(String subscription_titles, String sub_txt1, String subscription_title, String sub_txt, String recharge) {
        this.subscription_titles = subscription_titles;
        this.sub_txt1 = sub_txt1;
        this.subscription_title = subscription_title;
        this.sub_txt = sub_txt;
        this.recharge = recharge;

    }

    /**
     * recharge is text, so any amount in it needs parsing before arithmetic.
     */
    public String getRecharge() {
        return recharge;
    }

    public String getSub_txt() {
        return sub_txt;
    }

    public String getSub_txt1() {
        return sub_txt1;
    }



    public String getSubscription_title() {
        return subscription_title;
    }

    public String getSubscription_titles() {
        return subscription_titles;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }

    public void setSub_txt(String sub_txt) {
        this.sub_txt = sub_txt;
    }

    public void setSub_txt1(String sub_txt1) {
        this.sub_txt1 = sub_txt1;
    }

    public void setSubscription_title(String subscription_title) {
        this.subscription_title = subscription_title;
    }

    public void setSubscription_titles(String subscription_titles) {
        this.subscription_titles = subscription_titles;
    }
}
