/*
 * Holds a search answer: a message and a DataBean with three result lists. All three element types
 * are empty subclasses of CourseBean. CourseBean extends CourseItemBean with sale and original
 * prices as strings, plus type and course_type ints. A row from any of the three lists can
 * therefore be handled as a CourseBean.
 */
package com.renvovia.app.model.entity;

import java.util.List;

/** Search results by section: lecture hall (djt), unicorn academy (sxy) and FM. */
public class SearchBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DjtcourseBean> djtcourse;
        private List<SxycourseBean> sxycourse;
        private List<FmcourseBean> fmcourse;

        public List<DjtcourseBean> getDjtcourse() {
            return djtcourse;
        }

        public List<SxycourseBean> getSxycourse() {
            return sxycourse;
        }

        public List<FmcourseBean> getFmcourse() {
            return fmcourse;
        }

        public static class CourseBean extends CourseItemBean {
            private String sale_price;
            private String ori_price;
            private int type;
            private int course_type;

            public String getSale_price() {
                return sale_price;
            }

            public String getOri_price() {
                return ori_price;
            }

            public int getType() {
                return type;
            }

            public int getCourse_type() {
                return course_type;
            }
        }

        /**
         * Empty subclasses give each list its own element type while sharing every field; adding a
         * field to one of them changes only that list.
         */
        public static class DjtcourseBean extends CourseBean {
        }

        public static class SxycourseBean extends CourseBean {
        }

        public static class FmcourseBean extends CourseBean {
        }
    }
}
