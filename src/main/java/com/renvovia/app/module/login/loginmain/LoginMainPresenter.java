/*
 * Handles the main login screen's logic for sending an SMS code, logging in by phone and logging
 * in through WeChat. Each action reads input from the view, validates the mobile with checkMobile,
 * sends an HTTP request through OkHttpUtils and reports results with showToast. A successful login
 * stores the user data, opens AllActivity and finishes the login activity. A WeChat account
 * without a phone goes to BindPhoneActivity instead. The presenter registers itself with the view
 * in its constructor, so the view must exist first.
 */
package com.renvovia.app.module.login.loginmain;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.renvovia.app.app.App;
import com.renvovia.app.model.entity.CodeBean;
import com.renvovia.app.model.entity.LoginBean;
import com.renvovia.app.module.home.AllActivity;
import com.renvovia.app.module.login.BindPhoneActivity;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.LoginUtil;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.callback.HttpCallback;
import com.renvovia.app.utils.means.CommonUtils;

import java.util.Map;

/**
 * Describe: 主登录 Presenter
 */
public class LoginMainPresenter implements LoginMainContract.presenter {

    private static final String TAG = "LoginMainPresenter";
    private LoginMainContract.view mView;
    private Activity mLoginActivity;

    @Override
    public void start() {
    }

    /**
     * 构造方法里设置内容
     *
     * @param view 登陆内容的视图
     * @param activity LoginActivity
     */
    LoginMainPresenter(@NonNull LoginMainContract.view view, @NonNull Activity activity) {
        // Registering here is what gives the view its presenter; callers need not keep the new
        // instance.
        mView = view;
        mLoginActivity = activity;
        mView.setPresenter(this);
    }

    @Override
    public void confirmLogin() {
        // Only the mobile is validated here. The code is sent trimmed, and the fragment keeps
        // confirm locked while the code field is empty.
        if (!checkMobile(mView.getMobile())) {
            mView.showToast("手机号不正确");
        } else {
            callLogin();
        }
    }

    @Override
    public void callWxLogin() {
        //判断是否安装微信客户端
        Boolean isInstall = UMShareAPI.get(mLoginActivity).isInstall(mLoginActivity, SHARE_MEDIA.WEIXIN);
        if (!isInstall) {
            mView.showToast("请安装微信");
            return;
        }
        UMShareAPI.get(mLoginActivity).getPlatformInfo(mLoginActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                //用data绑定第三方信息到自己的数据
                ArrayMap<String, String> map = new ArrayMap<>();
                // Renames the platform keys for the server: name becomes nickname and iconurl
                // becomes headimgurl. A missing key puts null.
                map.put("openid", data.get("openid"));
                map.put("nickname", data.get("name"));
                map.put("headimgurl", data.get("iconurl"));
                try {
                    // Exceptions thrown while starting the request are shown as a toast instead of
                    // propagating into the share callback.
                    postWXInfo(map);
                } catch (Exception e) {
                    mView.showToast(e.getMessage()
                    );
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.e(TAG, "onError: ", throwable);
                mView.showToast("微信登陆失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                mView.showToast("微信登陆已取消");
            }
        });

    }

    private final static boolean WX_LOGIN_OK = true, WX_LOGIN_ERROR = false;
    /**
     * Assigned only when a WeChat login succeeds, and used only there.
     */
    private SharedPreferences mSharedPreferences;

    /**
     * 微信登陆
     */
    private void postWXInfo(ArrayMap<String, String> map) {
        OkHttpUtils.getInstance().post("https://api.host.example/api/wxlogin/", map, new HttpCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                LoginBean.DataBean data = bean.getData();
                // isSuccess marks an account that already has a phone; otherwise the else branch
                // sends the user on with the returned thirdpartid.
                if (bean.isSuccess()) {
                    //有手机号数据
                    mSharedPreferences = App.appContext.getSharedPreferences(
                            "user", Context.MODE_PRIVATE);
                    // Stores the profile in the "user" preferences file. apply writes
                    // asynchronously, so the code continues straight to navigation.
                    SharedPreferences.Editor editor = mSharedPreferences.edit();
                    editor.putInt("id", data.getId());
                    editor.putString("name", data.getName());
                    editor.putInt("bonus_points", data.getBonusPoints());
                    editor.putString("my_invite_code", data.getMyInviteCode());
                    editor.putString("myLearningCard", data.getMyLearningCard());
                    editor.putString("mobile", data.getMobile());
                    editor.putString("token", data.getToken());
                    editor.putString("avatar", data.getAvatar());
                    editor.putString("zz_coin", data.getZzCoin());
                    editor.apply();
                    mView.showToast("登陆成功");
                    IntentUtils.getIntents().Intent(mLoginActivity, AllActivity.class, null);
                    mLoginActivity.finish();
                } else {
                    //没有手机号数据需要绑定手机号
                    Bundle bundle = new Bundle();
                    // thirdpartid from the response data is the only extra passed on.
                    bundle.putInt("thirdpartid", data.getThirdpartid());
                    mView.showToast("请绑定手机号");
                    IntentUtils.getIntents().Intent(mLoginActivity, BindPhoneActivity.class, bundle);
                    mLoginActivity.finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                mView.showToast(
                        "登陆失败" + msg
                );
            }
        });


    }


    @Override
    public void sendSmsCode() {
        String mobile = mView.getMobile();
        if (!checkMobile(mobile)) {
            mView.showToast("请输入正确的手机号");
        } else {
            // The countdown starts before the request is sent, so the SMS button stays locked for
            // the full minute even when the request fails.
            mView.startCountDown();
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("mobile", mobile);
            OkHttpUtils.getInstance().get("https://api.host.example/api/v1/getMessage", map, new HttpCallback<CodeBean>() {
                @Override
                public void onSuccess(CodeBean bean) {
                    if (bean.isSuccess()) {
                        mView.showToast("发送成功");
                    } else {
                        mView.showToast(bean.getMsg());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    mView.showToast(msg);
                }
            });
        }
    }

    /**
     * 检验手机号方法，当手机号为空或者不合法时，返回 false
     *
     * @param str 手机号字符串
     * @return 手机号校验状态
     */
    private boolean checkMobile(String str) {
        // Null or whitespace-only input is rejected here. Other input goes to
        // CommonUtils.checkMobile untrimmed, while callLogin sends the trimmed value.
        if (str == null || TextUtils.isEmpty(str.trim()))
            return false;
        else
            return CommonUtils.checkMobile(str);
    }


    /**
     * 登陆
     */
    private void callLogin() {

        ArrayMap<String, String> map = new ArrayMap<>();

        // Both values are trimmed, so " 123 " is sent as "123".
        map.put("mobile", mView.getMobile().trim());
        map.put("code", mView.getSmsCode().trim());
        OkHttpUtils.getInstance().post("https://api.host.example" + "/api/v1/login", map, new HttpCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                try {
                    // The server message is shown whether or not the login succeeded.
                    mView.showToast(bean.getMsg());
                    if (bean.isSuccess()) {
                        LoginUtil.getInstance().saveData(mLoginActivity, bean.getData());
                        // Starts AllActivity from the application context rather than from the
                        // activity.
                        IntentUtils.getIntents().Intent(App.appContext, AllActivity.class, null);
                        mLoginActivity.finish();
                    }
                } catch (Exception e) {
                    // If saving or navigation throws, the server message is shown again and the
                    // activity stays open.
                    mView.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mView.showToast(msg);
            }
        });
    }
}
