/*
 * One order row, read through getters, with one setter for its status.
 */
package com.renvovia.app.model.entity;

/** An order row; status -1 cancelled, 0 unpaid, 1 paid. */
public class OrderItemBean {
    private String id;
    private String order_num;
    private String pay;
    private int status;

    public String getId() {
        return id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getPay() {
        return pay;
    }

    public int getStatus() {
        return status;
    }

    /**
     * This is the only setter, so a row's status can be changed in memory after parsing without
     * reloading the row.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
