/*
 * Holds a single string payload, read through its only getter.
 */
package com.renvovia.app.model.entity;

public class PayCallbackBean {
    private String data;

    public String getData() {
        return data;
    }
}
