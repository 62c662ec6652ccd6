/*
 * Declares the two interfaces for the main login screen. The view exposes the form input, a toast,
 * confirm-button locking and the SMS countdown. The presenter handles the confirm, WeChat and
 * SMS-code actions and reads input back through the view.
 */
package com.renvovia.app.module.login.loginmain;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;

/**
 * Describe: 主登录页契约接口
 */
public interface LoginMainContract {
    /**
     * Implementations receive their presenter through the inherited setPresenter, which the
     * fragment overrides.
     */
    interface view extends BaseView<presenter> {

        /**
         * 显示提示信息
         *
         * @param msg 提示信息
         */
        void showToast(String msg);

        /**
         * 获取当前手机号
         *
         * @return 手机号
         */
        String getMobile();

        /**
         * 获取验证码
         *
         * @return 验证码
         */
        String getSmsCode();

        /**
         * 锁定登录确认按钮
         */
        void lockConfirmBtn();

        /**
         * 解锁登录确认按钮
         */
        void releaseConfirmBtn();

        /**
         * 开始读秒
         */
        void startCountDown();
    }

    interface presenter extends BasePresenter {
        /**
         * 确认登录请求
         */
        void confirmLogin();

        /**
         * 调起微信登录
         */
        void callWxLogin();

        /**
         * 申请验证码
         */
        void sendSmsCode();
    }
}
