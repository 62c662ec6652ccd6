/*
 * Course orders under data; each OrderItemBean entry adds its list of courses, each one a plain
 * CourseItemBean.
 */
package com.renvovia.app.model.entity;

import java.util.List;

public class CourseOrderBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends OrderItemBean {
        private List<CourseBean> course;

        public List<CourseBean> getCourse() {
            return course;
        }

        public static class CourseBean extends CourseItemBean {
        }
    }
}
