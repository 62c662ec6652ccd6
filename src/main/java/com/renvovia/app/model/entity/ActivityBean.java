/*
 * One event's detail under data: its text fields, coordinates and a collect flag.
 */
package com.renvovia.app.model.entity;

public class ActivityBean {
    /**
     * Stays null when the response has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String banner;
        private String name;
        private String time;
        private String address;
        private String content;
        /**
         * Latitude and longitude arrive as strings and need parsing before any numeric use.
         */
        private String latitude;
        private String longitude;
        /**
         * The collect flag is an int, not a boolean.
         */
        private int collect;

        public int getId() {
            return id;
        }

        public String getBanner() {
            return banner;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public int getCollect() {
            return collect;
        }
    }
}
