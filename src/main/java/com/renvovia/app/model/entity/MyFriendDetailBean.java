/*
 * Wraps the list of invited friends, each with a name, an avatar and a bind time.
 */
package com.renvovia.app.model.entity;

import java.util.List;

/** The friends the user invited; bind_time in milliseconds. */
public class MyFriendDetailBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String avatar;
        /**
         * This is a long, not an int, because millisecond times exceed the int range.
         */
        private long bind_time;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getBind_time() {
            return bind_time;
        }
    }
}
