package com.renvovia.app.model.entity;

import java.util.List;

/** A course order; status -1 cancelled, 0 unpaid, 1 paid; times are millisecond strings. */
public class OrderDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String order_num;
        private String pay;
        private int status;
        private int sub_type;
        private String create_time;
        private String pay_time;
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

        public int getSub_type() {
            return sub_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPay_time() {
            return pay_time;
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
