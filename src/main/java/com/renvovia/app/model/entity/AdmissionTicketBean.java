/*
 * Ticket options under data: id, type, number and price.
 */
package com.renvovia.app.model.entity;

import java.util.List;

public class AdmissionTicketBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int type;
        private int number;
        /**
         * The price is kept as text, so arithmetic needs parsing first.
         */
        private String price;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getNumber() {
            return number;
        }

        public String getPrice() {
            return price;
        }
    }
}
