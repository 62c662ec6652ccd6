/*
 * Adds to ResultBean's success flag and message a DataBean holding the new order's id, user id,
 * order number, amount and creation time.
 */
package com.renvovia.app.model.entity;

/** Answer to placing a course or event order. */
public class PlaceOrderBean extends ResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String user_id;
        /**
         * Every field here is a string, including the ids and the amount, so callers must parse
         * them before comparing or computing.
         */
        private String order_num;
        private String pay;
        private String create_time;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getPay() {
            return pay;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
