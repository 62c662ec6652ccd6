/*
 * Runs the change-password flow on behalf of the view: it validates input read from the view,
 * locks inputs while work is pending, and issues two requests through OkHttpUtils. sendCode checks
 * the mobile number, starts the view's 60-second countdown and requests an SMS code; confirmChange
 * validates mobile, code and password and, only if all pass, posts the update. Callbacks report
 * the server message as a toast and, for a successful update, switch the view back to the login
 * main fragment.
 */
package com.renvovia.app.module.login.changepassword;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.renvovia.app.model.entity.CodeBean;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.callback.HttpCallback;
import com.renvovia.app.utils.means.CommonUtils;

/**
 * 标题: 修改密码的Presenter
 * --------------------------------------
 */
public class ChangePasswordPresenter implements ChangePasswordContract.presenter {

    private ChangePasswordContract.view mView;

    public ChangePasswordPresenter(@NonNull ChangePasswordContract.view view) {
        mView = view;
        // Registers this presenter with the view, so constructing it is enough to wire the pair.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * 检验手机号格式是否正确
     */
    private boolean checkMobile(String phoneNumber) {
        // Null or whitespace-only input shows a prompt and fails; anything else is judged by
        // CommonUtils.checkMobile.
        if (phoneNumber == null || TextUtils.isEmpty(phoneNumber.trim())) {
            mView.showToast("请输入手机号");
            return false;
        }
        return CommonUtils.checkMobile(phoneNumber);
    }

    /**
     * 检查是否输入了验证码（验证码由服务器校验）
     */
    private boolean checkCode() {
        // Only presence is checked here; whether the code is correct is decided by the server in
        // callUpdatePw.
        if (TextUtils.isEmpty(mView.getCode())) {
            mView.showToast("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * 检查密码格式是否正确
     */
    private boolean checkPassword() {
        if (TextUtils.isEmpty(mView.getPassWord())) {
            mView.showToast("请输入密码");
            return false;
        } else if (mView.getPassWord().length() < 8) {
            mView.showToast("密码过短");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void sendCode() {
        String mobile = mView.getMobile();
        // The mobile field is locked before validation and released again on failure, so it stays
        // editable whenever the number is rejected.
        mView.lockMobileEditText();
        if (!checkMobile(mobile)) {
            mView.releaseMobileEditText();
            mView.showToast("请输入正确的手机号");
            return;
        }
        // The button lock is undone by the view's onCountDownFinish, about 60 seconds later,
        // whatever the request outcome.
        mView.lockGetCodeBtn();
        //开始倒计时
        mView.showCountDown();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("mobile", mobile);
        OkHttpUtils.getInstance().get("http://api.example/api/v1/getMessage", params, new HttpCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean response) {
                if (response.isSuccess()) {
                    mView.showToast("发送成功");
                } else {
                    // A rejected send re-opens the mobile field, but the countdown keeps running,
                    // so the button stays locked until it ends.
                    mView.releaseMobileEditText();
                    mView.showToast(response.getMsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mView.showToast(msg);
                mView.releaseMobileEditText();
            }
        });
    }

    @Override
    public void confirmChange() {
        mView.lockCodeEditText();
        mView.lockPasswordEditText();
        // The && chain stops at the first failing check, so only that check's toast is shown.
        if (checkMobile(mView.getMobile()) && checkCode() && checkPassword()) {
            callUpdatePw();
        } else {
            // Any failed check releases every input and the get-code button.
            mView.releasePasswordEditText();
            mView.releaseCodeEditText();
            mView.releaseMobileEditText();
            mView.releaseGetCodeBtn();
        }
    }

    private void callUpdatePw() {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Values are read from the view again at send time rather than passed in from
        // confirmChange.
        params.put("mobile", mView.getMobile());
        params.put("code", mView.getCode());
        params.put("password", mView.getPassWord());
        OkHttpUtils.getInstance().post("https://api.example/api/v1/updatePwd", params, new HttpCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean response) {
                mView.showToast(response.getMsg());
                // The server message is always shown; navigation happens only on a success
                // response.
                if (response.isSuccess()) {
                    mView.switchToLoginMainFrag();
                }
            }

            @Override
            public void onError(int code, String msg) {
                mView.showToast(msg);
            }
        });
        // These releases run as soon as post returns, without waiting for either callback.
        mView.releaseGetCodeBtn();
        mView.releaseMobileEditText();
        mView.releaseCodeEditText();
        mView.releasePasswordEditText();
    }
}
