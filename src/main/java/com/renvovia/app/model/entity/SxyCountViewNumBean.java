/*
 * Wraps a single int view count, reached through getData().getClass_viewnum().
 */
package com.renvovia.app.model.entity;

public class SxyCountViewNumBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int class_viewnum;

        public int getClass_viewnum() {
            return class_viewnum;
        }
    }
}
