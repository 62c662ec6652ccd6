package com.renvovia.app.model.entity;

import java.util.List;

/** Recommended or limited-free courses; parent_id 1 lecture hall, 2 unicorn, 3 FM. */
public class TjCourseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int parent_id;
        private String name;
        private String cover_img;
        private String lecturer;
        private String position;
        private String sale_price;
        private String ori_price;
        private int type;
        private int course_type;

        public int getId() {
            return id;
        }

        public int getParent_id() {
            return parent_id;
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

        public String getPosition() {
            return position;
        }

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
}
