package com.renvovia.app.model.entity;

/** An order with its times (millisecond strings). */
public class DatedOrderBean extends OrderItemBean {
    private String create_time;
    private String pay_time;

    public String getCreate_time() {
        return create_time;
    }

    public String getPay_time() {
        return pay_time;
    }
}
