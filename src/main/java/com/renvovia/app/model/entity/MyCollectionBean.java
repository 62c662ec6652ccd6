/*
 * Wraps one list of collection entries. Each DataBean carries its kind, two category ids, the
 * course id as text and a CourseBean. That CourseBean reuses the fields and getters of
 * MyCourseBean's course row and adds the avatar, position and two prices, all kept as strings.
 */
package com.renvovia.app.model.entity;

import java.util.List;

/** One page of the user's collections; type 1 is a course, 2 an event. */
public class MyCollectionBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private int parent_category_id;
        private int sub_category_id;
        private String course_id;
        private CourseBean course;

        public int getType() {
            return type;
        }

        public int getParent_category_id() {
            return parent_category_id;
        }

        public int getSub_category_id() {
            return sub_category_id;
        }

        public String getCourse_id() {
            return course_id;
        }

        public CourseBean getCourse() {
            return course;
        }

        /**
         * Because this extends MyCourseBean.DataBean.CourseBean, any field added there is also
         * read here. The prices stay strings, so any arithmetic on them needs parsing first.
         */
        public static class CourseBean extends MyCourseBean.DataBean.CourseBean {
            private String avatar;
            private String position;
            private String ori_price;
            private String sale_price;

            public String getAvatar() {
                return avatar;
            }

            public String getPosition() {
                return position;
            }

            public String getOri_price() {
                return ori_price;
            }

            public String getSale_price() {
                return sale_price;
            }
        }
    }
}
