/*
 * Event orders under data, each with an order number, amount, status, creation time and the list
 * fields of the ordered event.
 */
package com.renvovia.app.model.entity;

import java.util.List;

public class ActivityOrderBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String order_num;
        private String pay;
        private int status;
        /**
         * A numeric time, unlike the string times in the other beans.
         */
        private long create_time;
        private ActivityBean activity;

        public int getId() {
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
         * Status is the only field with a setter, so it can be changed locally after parsing.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public long getCreate_time() {
            return create_time;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        /**
         * Nested here and separate from the top-level ActivityBean; it carries only
         * ActivityItemBean's list fields.
         */
        public static class ActivityBean extends ActivityItemBean {
        }
    }
}
