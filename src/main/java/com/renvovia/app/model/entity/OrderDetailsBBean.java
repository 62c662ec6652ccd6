/*
 * Wraps one order whose DataBean inherits the common order fields from DatedOrderBean. It adds an
 * ActivityBean that holds the event's name, avatar and city id.
 */
package com.renvovia.app.model.entity;

/** An event order; status -1 cancelled, 0 unpaid, 1 paid; times are millisecond strings. */
public class OrderDetailsBBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends DatedOrderBean {
        private ActivityBean activity;

        public ActivityBean getActivity() {
            return activity;
        }

        public static class ActivityBean {
            private String name;
            private String avatar;
            /**
             * city_id is a string here, so comparing it with numeric ids needs parsing.
             */
            private String city_id;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCity_id() {
                return city_id;
            }
        }
    }
}
