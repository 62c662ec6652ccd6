/*
 * Wraps the academy home answer: one DataBean holding a course list and a category list, typed as
 * the unicorn subclasses of the lecture hall rows.
 */
package com.renvovia.app.model.entity;

import java.util.List;

/** Unicorn academy home page: one page of courses plus the channel list. */
public class UnicornHomeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UnicornHomeCoursesData> courses;
        private List<UnicornHomeCategoryData> category;

        public List<UnicornHomeCoursesData> getCourses() {
            return courses;
        }

        /**
         * This is the only setter, so the course list can be replaced after parsing while the
         * category list stays as read.
         */
        public void setCourses(List<UnicornHomeCoursesData> courses) {
            this.courses = courses;
        }

        public List<UnicornHomeCategoryData> getCategory() {
            return category;
        }
    }
}
