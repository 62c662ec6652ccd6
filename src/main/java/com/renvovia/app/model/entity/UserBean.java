/*
 * A mutable holder of five text fields with a getter and setter for each, so it can be filled one
 * field at a time.
 */
package com.renvovia.app.model.entity;

/** The sign-up form details entered for an event. */
public class UserBean {
    private String name;
    private String phone;
    /**
     * No setter checks its input; null or empty values are stored exactly as given.
     */
    private String mailbox;
    private String company;
    private String position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMailbox() {
        return mailbox;
    }

    public void setMailbox(String mailbox) {
        this.mailbox = mailbox;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
