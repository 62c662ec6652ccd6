/*
 * Carries one message string, readable only through its getter.
 */
package com.renvovia.app.model.entity;

public class PersonalBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
