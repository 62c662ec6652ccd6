/*
 * Parsed account history: a list under data, where each entry holds an item, a time and a coin
 * amount, all kept as strings.
 */
package com.renvovia.app.model.entity;

import java.util.List;

public class AccountDetailBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One line of the history; coin needs parsing before any arithmetic.
     */
    public static class DataBean {
        private String item;
        private String time;
        private String coin;

        public String getItem() {
            return item;
        }

        public String getTime() {
            return time;
        }

        public String getCoin() {
            return coin;
        }
    }
}
