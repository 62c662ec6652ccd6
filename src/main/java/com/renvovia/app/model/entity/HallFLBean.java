/*
 * Only the nested DataBean has fields: a course row with name, avatar, lecturer and position.
 */
package com.renvovia.app.model.entity;

public class HallFLBean {
    public static class DataBean {
        private String name;
        private String avatar;
        private String lecturer;
        private String position;
        /**
         * The original and sale prices are separate strings, both kept as received.
         */
        private String ori_price;
        private String sale_price;

        public String getName() {
            return name;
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

        public String getOri_price() {
            return ori_price;
        }

        public String getSale_price() {
            return sale_price;
        }
    }
}
