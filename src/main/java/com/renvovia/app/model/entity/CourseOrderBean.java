package com.renvovia.app.model.entity;

import java.util.List;

public class CourseOrderBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String order_num;
        private String pay;
        private int status;
        private List<CourseBean> course;

        public String getId() {
            return id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getPay() {
            return pay;
        }

        public int getStatus() {
            return status;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        public static class CourseBean {
            private int id;
            private String name;
            private String lecturer;
            private String position;
            private String cover_img;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLecturer() {
                return lecturer;
            }

            public String getPosition() {
                return position;
            }

            public String getCover_img() {
                return cover_img;
            }
        }
    }
}
