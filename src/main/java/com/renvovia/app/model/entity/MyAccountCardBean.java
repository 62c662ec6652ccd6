package com.renvovia.app.model.entity;

/** Answer to binding a study card; the message is shown as is. */
public class MyAccountCardBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
