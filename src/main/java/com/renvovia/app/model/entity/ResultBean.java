package com.renvovia.app.model.entity;

/** The success flag and message that many answers carry. */
public class ResultBean {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
