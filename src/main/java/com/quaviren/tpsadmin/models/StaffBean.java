/*
 * Holds one staff record: a numeric id plus type, name, contact and ID numbers, address and three
 * image names, all stored as strings. Each field has a pass-through getter and setter.
 */
package com.quaviren.tpsadmin.models;

public class StaffBean {

    /**
     * Defaults to 0 until set, so an id that was never assigned cannot be told apart from an id of
     * 0.
     */
    public long id;
    /**
     * contact_no and aadhar_no are strings, so leading zeros and separators survive, but nothing
     * checks their length or characters.
     */
    public String type, name, contact_no, aadhar_no, address, profile_img_name, govid_img_name, aadhar_img_name;

    /**
     * Returns only the stored text; the class holds no image data.
     */
    public String getAadhar_img_name() {
        return aadhar_img_name;
    }

    public String getAadhar_no() {
        return aadhar_no;
    }

    public String getAddress() {
        return address;
    }

    public String getContact_no() {
        return contact_no;
    }

    public String getGovid_img_name() {
        return govid_img_name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfile_img_name() {
        return profile_img_name;
    }

    public String getType() {
        return type;
    }

    public void setAadhar_img_name(String aadhar_img_name) {
        this.aadhar_img_name = aadhar_img_name;
    }

    public void setAadhar_no(String aadhar_no) {
        this.aadhar_no = aadhar_no;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public void setGovid_img_name(String govid_img_name) {
        this.govid_img_name = govid_img_name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfile_img_name(String profile_img_name) {
        this.profile_img_name = profile_img_name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
