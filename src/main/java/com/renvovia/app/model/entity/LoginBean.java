/*
 * Holds the login answer: ResultBean's success flag and message, plus a nested DataBean of account
 * details that is read only through getters. There are no setters or constructors, so the fields
 * can be filled only by reflection, as Gson does. Several Java field names differ from their JSON
 * keys.
 */
package com.renvovia.app.model.entity;

import com.google.gson.annotations.SerializedName;

public class LoginBean extends ResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String mobile;
        private String token;
        private String avatar;
        @SerializedName("bonus_points")
        private int bonusPoints;
        @SerializedName("my_invite_code")
        private String myInviteCode;
        private String myLearningCard;
        @SerializedName("zz_coin")
        private String zzCoin;
        private int thirdpartid;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getToken() {
            return token;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getBonusPoints() {
            return bonusPoints;
        }

        public String getMyInviteCode() {
            return myInviteCode;
        }

        public String getMyLearningCard() {
            return myLearningCard;
        }

        public String getZzCoin() {
            return zzCoin;
        }

        public int getThirdpartid() {
            return thirdpartid;
        }
    }
}
