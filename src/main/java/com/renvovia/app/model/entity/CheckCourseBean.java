/*
 * A response whose data field is one plain string.
 */
package com.renvovia.app.model.entity;

public class CheckCourseBean {
    private String data;

    public String getData() {
        return data;
    }
}
