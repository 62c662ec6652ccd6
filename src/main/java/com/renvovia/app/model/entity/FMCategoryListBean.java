/*
 * The outer class has no fields; only the nested DataBean, one category row, holds values.
 */
package com.renvovia.app.model.entity;

import com.google.gson.annotations.SerializedName;

public class FMCategoryListBean {
    public static class DataBean {
        private String name;
        /**
         * cover_img is mapped to coverImg here, while sale_price and create_time keep their
         * snake-case names.
         */
        @SerializedName("cover_img")
        private String coverImg;
        private String sale_price;
        private int type;
        private String create_time;

        public String getName() {
            return name;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getSale_price() {
            return sale_price;
        }

        public int getType() {
            return type;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
