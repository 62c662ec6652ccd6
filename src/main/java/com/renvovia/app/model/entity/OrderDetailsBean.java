/*
 * Wraps one order whose DataBean inherits the shared order fields from DatedOrderBean. It adds a
 * sub type and the list of CourseBean rows the order covers, each with a name, cover, avatar,
 * lecturer and position.
 */
package com.renvovia.app.model.entity;

import java.util.List;

/** A course order; status -1 cancelled, 0 unpaid, 1 paid; times are millisecond strings. */
public class OrderDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends DatedOrderBean {
        private int sub_type;
        /**
         * This is a list, so one order can carry several courses; a caller showing a single row
         * must handle an empty or absent list.
         */
        private List<CourseBean> course;

        public int getSub_type() {
            return sub_type;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        public static class CourseBean {
            private String name;
            private String cover_img;
            private String avatar;
            private String lecturer;
            private String position;

            public String getName() {
                return name;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getLecturer() {
                return lecturer;
            }

            public String getPosition() {
                return position;
            }
        }
    }
}
