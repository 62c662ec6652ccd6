/*
 * A payment response whose nested data object carries a single string, also named data.
 */
package com.renvovia.app.model.entity;

public class AlipayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String data;

        public String getData() {
            return data;
        }
    }
}
