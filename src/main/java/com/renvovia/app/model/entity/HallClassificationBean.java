/*
 * Only the nested DataBean has fields: a row with name, avatar, an int type and an update time
 * string.
 */
package com.renvovia.app.model.entity;

public class HallClassificationBean {
    public static class DataBean {
        private String name;
        private String avatar;
        private int type;
        private String update_time;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getType() {
            return type;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }
}
