/*
 * Holds one customer ticket record: text fields for ticket_id, assign_to, title, descriptions,
 * status and date, plus a numeric id and user_id, exposed both as public fields and through
 * pass-through getters and setters.
 */
package com.quaviren.tpsadmin.models;

public class CustomerTicketBean {
    /**
     * ticket_id is a String separate from the numeric id, and status and date are stored as raw
     * text with no parsing or checks.
     */
    public String ticket_id, assign_to, title, descriptions, status, date;
    /**
     * Both longs read 0 until set.
     */
    public long id, user_id;

    public String getAssign_to() {
        return assign_to;
    }

    public String getDate() {
        return date;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public String getTitle() {
        return title;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setAssign_to(String assign_to) {
        this.assign_to = assign_to;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
