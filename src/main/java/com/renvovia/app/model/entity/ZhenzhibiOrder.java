/*
 * Holds a success flag and a DataBean with the order number, amount and item, all strings. Unlike
 * LoginBean, PlaceOrderBean and ZzCoinPaymentBean, it does not extend ResultBean, so it carries no
 * message.
 */
package com.renvovia.app.model.entity;

/** A coin recharge order. */
public class ZhenzhibiOrder {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_num;
        private String pay;
        private String item;

        public String getOrder_num() {
            return order_num;
        }

        public String getPay() {
            return pay;
        }

        public String getItem() {
            return item;
        }
    }
}
