/*
 * Only the nested DataBean has fields: name, avatar, speechmaker, position and sale_price, all
 * strings.
 */
package com.renvovia.app.model.entity;

public class FMLvBean {
    public static class DataBean {
        private String name;
        private String avatar;
        private String speechmaker;
        private String position;
        /**
         * The price is kept as text and needs parsing for any arithmetic.
         */
        private String sale_price;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSpeechmaker() {
            return speechmaker;
        }

        public String getPosition() {
            return position;
        }

        public String getSale_price() {
            return sale_price;
        }
    }
}
