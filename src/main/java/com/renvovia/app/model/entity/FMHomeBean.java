/*
 * FM home data: a course list and a category list under data.
 */
package com.renvovia.app.model.entity;

import java.util.List;

public class FMHomeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FMHomeCoursesData> courses;
        private List<FMHomeCategoryData> category;

        public List<FMHomeCoursesData> getCourses() {
            return courses;
        }

        /**
         * Only courses has a setter, so that list alone can be replaced after parsing.
         */
        public void setCourses(List<FMHomeCoursesData> courses) {
            this.courses = courses;
        }

        public List<FMHomeCategoryData> getCategory() {
            return category;
        }
    }
}
