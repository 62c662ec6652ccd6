/*
 * A ResultBean plus one string data field.
 */
package com.renvovia.app.model.entity;

public class CodeBean extends ResultBean {
    private String data;

    public String getData() {
        return data;
    }
}
