/*
 * Holds a list of course groups. Each DataBean pairs a parent id and a course type with its own
 * list of CourseBean rows, so a caller walks two levels to reach a single course.
 * MyCollectionBean's course rows extend this CourseBean.
 */
package com.renvovia.app.model.entity;

import java.util.List;

/** One page of the user's courses. */
public class MyCourseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int parentid;
        private int coursetype;
        private List<CourseBean> course;

        public int getParentid() {
            return parentid;
        }

        public int getCoursetype() {
            return coursetype;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        public static class CourseBean {
            private int id;
            private String name;
            private String cover_img;
            private String lecturer;
            /**
             * update_time is kept as a string, so any formatting or sorting must parse it first.
             */
            private String update_time;
            private int course_type;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getLecturer() {
                return lecturer;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public int getCourse_type() {
                return course_type;
            }
        }
    }
}
