package com.renvovia.app.model.entity;

/** An event order; status -1 cancelled, 0 unpaid, 1 paid; times are millisecond strings. */
public class OrderDetailsBBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String order_num;
        private String pay;
        private int status;
        private String create_time;
        private String pay_time;
        private ActivityBean activity;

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

        public String getCreate_time() {
            return create_time;
        }

        public String getPay_time() {
            return pay_time;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        public static class ActivityBean {
            private String name;
            private String avatar;
            private String city_id;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCity_id() {
                return city_id;
            }
        }
    }
}
