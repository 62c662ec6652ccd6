/*
 * Validates registration input read from the view and drives two server calls: one sends a
 * verification code to a mobile number, the other submits mobile, code and password to register.
 * The view is passed in at construction and registers this presenter on itself. Every check reads
 * the current field values from the view instead of caching them. Each flow first locks the
 * relevant inputs. If a check fails, it releases them and shows a message; otherwise it sends the
 * request and reacts in the HTTP callbacks.
 */
package com.renvovia.app.module.login.userregister;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.renvovia.app.model.entity.CodeBean;
import com.renvovia.app.model.entity.LoginBean;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.callback.HttpCallback;
import com.renvovia.app.utils.means.CommonUtils;

/**
 * 注册Presenter
 */

public class UserRegisterPresenter implements UserRegisterContract.presenter {

    private UserRegisterContract.view mView;

    /**
     * The constructor calls setPresenter on the view, so the view holds this presenter as soon as
     * it exists and needs no separate wiring step.
     */
    public UserRegisterPresenter(@NonNull UserRegisterContract.view mView) {
        this.mView = mView;
        mView.setPresenter(this);
    }

    /**
     * 检查手机号是否合法
     *
     * @param mobile 手机号
     */
    private boolean checkMobile(String mobile) {
        // Null and whitespace-only numbers are rejected before the format check: "   " trims to
        // empty and returns false without calling CommonUtils. No toast is shown from here.
        if (mobile == null || TextUtils.isEmpty(mobile.trim())) {
            return false;
        } else {
            return CommonUtils.checkMobile(mobile);
        }
    }

    /**
     * 检查验证码是否为空（验证码由服务器校验）
     */
    private boolean checkCode() {
        if (TextUtils.isEmpty(mView.getCode())) {
            mView.showToast("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * 检查密码
     */
    private boolean checkPassword() {
        if (TextUtils.isEmpty(mView.getPassWord())) {
            mView.showToast("请输入密码");
            return false;
        } else if (mView.getPassWord().length() < 8) {
            mView.showToast("请设置8-12位密码，数字和字母组合");
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void start() {
    }

    @Override
    public void sendCode() {
        //开始计时之前检查手机号是否为合法手机号
        String phone = mView.getMobile();
        // The mobile field is locked before validation so it cannot change while the code is
        // requested. Every failure path below releases it again, while a successful send leaves it
        // locked.
        mView.lockMobileEditText();
        if (checkMobile(phone)) {
            //获取验证码，进行中不可以重复获取
            mView.lockGetCodeBtn();
            //开始倒计时，将中间提示文字改为倒计时文字
            mView.showCountDown();
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("mobile", phone);
            OkHttpUtils.getInstance().get("http://api.example/api/v1/getMessage", map,new HttpCallback<CodeBean>() {

                @Override
                public void onSuccess(CodeBean codeBean) {

                    // Only the server's success flag decides the outcome. On failure the server
                    // message is shown and the number becomes editable again.
                    if (codeBean.isSuccess()) {
                        mView.showToast("发送成功");
                    } else {
                        //服务器异常
                        mView.releaseMobileEditText();
                        mView.showToast(codeBean.getMsg());
                    }
                }

                @Override
                public void onError(int code,String msg) {
                    mView.showToast(msg);
                    //网络异常
                    mView.releaseMobileEditText();
                }
            });
        } else {
            // 使手机号输入框可以输入
            mView.releaseMobileEditText();
            mView.showToast("请输入正确的手机号");
        }
    }

    @Override
    public void confirmRegister() {
        //检查密码是否为空
        //检查手机号是否正确
        //检查验证码是否为空
        mView.lockCodeEditText();
        mView.lockPasswordEditText();
        // && short-circuits, so only the first failing check runs. An invalid mobile shows no
        // toast here, while checkCode and checkPassword show their own message. Any failure then
        // releases all four inputs.
        if (checkMobile(mView.getMobile()) && checkCode() && checkPassword()) {
            callRegister();
        } else {
            mView.releasePasswordEditText();
            mView.releaseCodeEditText();
            mView.releaseMobileEditText();
            mView.releaseGetCodeBtn();
        }
    }

    /**
     * 参数检查通过，请求注册逻辑
     */
    private void callRegister() {
        // The values are read from the view again at send time, after validation, so they match
        // what was checked only while the fields stay locked.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("mobile", mView.getMobile());
        map.put("code", mView.getCode());
        map.put("password", mView.getPassWord());
        OkHttpUtils.getInstance().post("https://api.example/api/v1/regist", map,new HttpCallback<LoginBean>() {

            @Override
            public void onSuccess(LoginBean loginBean) {

                // The server message is shown whether or not registration succeeded; only success
                // moves the view to the login screen.
                mView.showToast(loginBean.getMsg());
                if (loginBean.isSuccess()) {
                    mView.switchToLoginMainFrag();
                }
            }

            @Override
            public void onError(int code, String msg) {
                mView.showToast(msg);
            }
        });
        // These releases run as soon as post returns, independent of which callback fires later.
        mView.releaseGetCodeBtn();
        mView.releaseMobileEditText();
        mView.releaseCodeEditText();
        mView.releasePasswordEditText();
    }

}
