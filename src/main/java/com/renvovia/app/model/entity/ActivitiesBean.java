package com.renvovia.app.model.entity;

import java.util.List;

public class ActivitiesBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String avatar;
        private String name;
        private String organizer;
        private String time;

        public int getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getOrganizer() {
            return organizer;
        }

        public String getTime() {
            return time;
        }
    }
}
