/*
 * An event list under data; each entry adds an id and a time to ActivityItemBean's picture, name
 * and organizer.
 */
package com.renvovia.app.model.entity;

import java.util.List;

public class ActivitiesBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ActivityItemBean {
        private int id;
        private String time;

        public int getId() {
            return id;
        }

        public String getTime() {
            return time;
        }
    }
}
