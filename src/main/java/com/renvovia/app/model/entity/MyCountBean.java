/*
 * Wraps the invite summary: the total income as text and the invite count as an int, both readable
 * only through getters.
 */
package com.renvovia.app.model.entity;

/** The user's invite earnings. */
public class MyCountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total_income;
        private int invite_num;

        public String getTotal_income() {
            return total_income;
        }

        public int getInvite_num() {
            return invite_num;
        }
    }
}
