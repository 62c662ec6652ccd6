/*
 * Wraps a list of course entries, each inheriting CourseInfoBean's fields and adding its lesson
 * list. Each lesson row inherits the lecture hall lesson fields and adds a uuid, sale price,
 * avatar, lecturer and position.
 */
package com.renvovia.app.model.entity;

import java.util.List;

/** A unicorn course with its lessons; checkbuy is the text "true" or "false". */
public class UnicornCidBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends CourseInfoBean {
        private List<ClasslistBean> classlist;

        public List<ClasslistBean> getClasslist() {
            return classlist;
        }

        public static class ClasslistBean extends LectureHallCidBean.DataBean.ClasslistBean {
            private String uuid;
            /**
             * The price is a string, so any sum or comparison has to parse it first.
             */
            private String sale_price;
            private String avatar;
            private String lecturer;
            private String position;

            public String getUuid() {
                return uuid;
            }

            public String getSale_price() {
                return sale_price;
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
