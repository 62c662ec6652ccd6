package com.renvovia.app.model.entity;

import java.util.List;

/** One page of the events the user signed up for; time in milliseconds as text. */
public class MyActivityBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String avatar;
        private String organizer;
        private String time;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getOrganizer() {
            return organizer;
        }

        public String getTime() {
            return time;
        }
    }
}
