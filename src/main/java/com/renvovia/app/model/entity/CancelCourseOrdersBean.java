package com.renvovia.app.model.entity;

public class CancelCourseOrdersBean {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
