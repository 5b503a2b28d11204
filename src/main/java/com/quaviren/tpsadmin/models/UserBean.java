/*
 * Holds one user account as a mutable record: identity and login fields, contact and address data,
 * notification and language choices, a map position, account-state flags and tokens, and credit
 * counts. Every field is public and also has a plain getter and setter. Code can therefore read or
 * write a field directly and skip the accessors, which add no logic. No method validates, converts
 * or derives a value. Each value stays exactly as last assigned, and a field that was never set
 * holds its Java default.
 */
package com.quaviren.tpsadmin.models;

public class UserBean {

    /**
     * id defaults to 0 until it is set, so 0 cannot tell an unset user from a real id of 0.
     */
    public long id;
    public String username;
    /**
     * password is held as the string it is given, and getPassword hands that same string back.
     */
    public String password;
    /**
     * enabled is the only flag stored as a boolean. The account-state values further down are
     * Strings.
     */
    public boolean enabled;
    public String firstname;
    public String mobileNo;
    public String accountname;
    public String notification_lang;
    public String lang_preferance;
    public String timezone;
    /**
     * The three notification settings are free-form Strings, and nothing here limits them to a
     * fixed set of values.
     */
    public String sms_notification;
    public String email_notification;
    public String push_notification;
    public String email;
    public String lastname;
    /**
     * otp and otpLimit are stored side by side, but no code here compares them or counts attempts.
     */
    public String otp;
    public long otpLimit;
    /**
     * Latitude and longitude default to 0.0, which is a real coordinate, so an unset position
     * looks like a valid point.
     */
    public double latitude;
    public double longitude;
    /**
     * Times are kept as unparsed Strings, so their format and time zone depend on whoever sets
     * them.
     */
    public String serviceEndTime;
    public String creationTime;
    public String city;
    public String user_address;
    /**
     * The balance is a double, so decimal amounts may not be exact after arithmetic.
     */
    public double accountCreditBalance;


    public String createAccountExpired;
    public String country;
    /**
     * These account-state values are Strings, not booleans, so a check on them must compare text.
     */
    public String accountNonExpired;
    public String accountNonLocked;
    public String credentialsNonExpired;
    /**
     * The reset token, its expiry and the enable token are only stored. Nothing here checks
     * whether they have expired.
     */
    public String resetPasswordToken;
    public String resetPasswordExpires;
    public String accountEnableToken;
    /**
     * smsCreditNo is an int and can go negative, because no code bounds it.
     */
    public int smsCreditNo;


    /**
     * Getters follow the order of the field names, not the order the fields are declared in.
     */
    public double getAccountCreditBalance() {
        return accountCreditBalance;
    }

    public String getAccountEnableToken() {
        return accountEnableToken;
    }

    public String getAccountNonExpired() {
        return accountNonExpired;
    }

    public String getAccountNonLocked() {
        return accountNonLocked;
    }

    public String getAccountname() {
        return accountname;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCreateAccountExpired() {
        return createAccountExpired;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getCredentialsNonExpired() {
        return credentialsNonExpired;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Accessor names keep each field's underscores and spelling, so renaming a field or its
     * accessor breaks any code that uses these names.
     */
    public String getEmail_notification() {
        return email_notification;
    }

    public String getFirstname() {
        return firstname;
    }

    public long getId() {
        return id;
    }

    public String getLang_preferance() {
        return lang_preferance;
    }

    public String getLastname() {
        return lastname;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getNotification_lang() {
        return notification_lang;
    }

    public String getOtp() {
        return otp;
    }

    public long getOtpLimit() {
        return otpLimit;
    }

    public String getPassword() {
        return password;
    }

    public String getPush_notification() {
        return push_notification;
    }

    public String getResetPasswordExpires() {
        return resetPasswordExpires;
    }

    public String getResetPasswordToken() {
        return resetPasswordToken;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public int getSmsCreditNo() {
        return smsCreditNo;
    }

    public String getSms_notification() {
        return sms_notification;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUser_address() {
        return user_address;
    }

    public String getUsername() {
        return username;
    }

    /**
     * The boolean uses the "is" prefix, while every other getter uses "get".
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Setters store the argument unchanged, including null or negative values.
     */
    public void setAccountCreditBalance(double accountCreditBalance) {
        this.accountCreditBalance = accountCreditBalance;
    }

    public void setAccountEnableToken(String accountEnableToken) {
        this.accountEnableToken = accountEnableToken;
    }

    public void setAccountNonExpired(String accountNonExpired) {
        this.accountNonExpired = accountNonExpired;
    }

    public void setAccountNonLocked(String accountNonLocked) {
        this.accountNonLocked = accountNonLocked;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreateAccountExpired(String createAccountExpired) {
        this.createAccountExpired = createAccountExpired;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public void setCredentialsNonExpired(String credentialsNonExpired) {
        this.credentialsNonExpired = credentialsNonExpired;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmail_notification(String email_notification) {
        this.email_notification = email_notification;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLang_preferance(String lang_preferance) {
        this.lang_preferance = lang_preferance;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNotification_lang(String notification_lang) {
        this.notification_lang = notification_lang;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpLimit(long otpLimit) {
        this.otpLimit = otpLimit;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPush_notification(String push_notification) {
        this.push_notification = push_notification;
    }

    public void setResetPasswordExpires(String resetPasswordExpires) {
        this.resetPasswordExpires = resetPasswordExpires;
    }

    public void setResetPasswordToken(String resetPasswordToken) {
        this.resetPasswordToken = resetPasswordToken;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public void setSmsCreditNo(int smsCreditNo) {
        this.smsCreditNo = smsCreditNo;
    }

    public void setSms_notification(String sms_notification) {
        this.sms_notification = sms_notification;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
