/*
 * Stores the logged-in user's data in the private "user" shared preferences and reads it back.
 * saveData writes the fields of a login response, and the getters read single values.
 * checkLoginStatus treats the user as logged in when a non-blank token is stored. getInstance
 * creates a single instance on first use.
 */
package com.renvovia.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.renvovia.app.model.entity.LoginBean;
import com.renvovia.app.module.login.LoginActivity;

public class LoginUtil {

    private static LoginUtil mLoginUtil;

    private LoginUtil() {}

    /**
     * The null check runs twice so that, when several threads arrive together, only the first one
     * to enter the class lock creates the instance.
     */
    public static LoginUtil getInstance() {
        if (mLoginUtil == null) {
            synchronized (LoginUtil.class) {
                if (mLoginUtil == null) {
                    mLoginUtil = new LoginUtil();
                }
            }
        }
        return mLoginUtil;
    }

    public boolean checkLoginStatus(Context context) {
        SharedPreferences userSp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        String token = userSp.getString("token", "");
        // Trimming makes a token of only spaces count as missing. The user then sees a prompt, the
        // login screen opens, and false tells the caller to stop.
        if (TextUtils.isEmpty(token.trim())) {
            ToastUtil.showShort(context, "请先登录");
            IntentUtils.getIntents().Intent(context, LoginActivity.class, null);
            return false;
        }
        return true;
    }

    public void saveData(Context context, LoginBean.DataBean dataBean) {
        SharedPreferences userSp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = userSp.edit();
        editor.putInt("id", dataBean.getId());
        editor.putString("name", dataBean.getName());
        editor.putInt("bonus_points", dataBean.getBonusPoints());
        editor.putString("my_invite_code", dataBean.getMyInviteCode());
        editor.putString("myLearningCard", dataBean.getMyLearningCard());
        editor.putString("mobile", dataBean.getMobile());
        editor.putString("token", dataBean.getToken());
        editor.putString("avatar", dataBean.getAvatar());
        editor.putString("zz_coin", dataBean.getZzCoin());
        // apply writes to disk in the background, but reads in the same process see the new values
        // at once.
        editor.apply();
    }

    public String getUserId(Context context) {
        SharedPreferences userSp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // When no id has been stored, this returns "0".
        return String.valueOf(userSp.getInt("id", 0));
    }

    public String getToken(Context context) {
        SharedPreferences userSp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return String.valueOf(userSp.getString("token", ""));
    }

    public String getInviteCode(Context context) {
        SharedPreferences userSp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return userSp.getString("my_invite_code", "");
    }
}
