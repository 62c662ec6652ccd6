/*
 * A user profile under data: numeric id, name, avatar, two coin balances and an invite code.
 */
package com.renvovia.app.model.entity;

public class GetUserInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String avatar;
        /**
         * Both balances arrive as strings and need parsing before arithmetic.
         */
        private String zz_coin;
        private String gold_coin;
        private String my_invite_code;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getZz_coin() {
            return zz_coin;
        }

        public String getGold_coin() {
            return gold_coin;
        }

        public String getMy_invite_code() {
            return my_invite_code;
        }
    }
}
