/*
 * Defines the two sides of the change-password screen: the view exposes the typed mobile, code and
 * password and lets the presenter lock or release each input, show messages, start a countdown and
 * navigate away, while the presenter reacts to the send-code and confirm actions.
 */
package com.renvovia.app.module.login.changepassword;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;

/**
 * 标题: 修改密码的接口
 * --------------------------------------
 */
public interface ChangePasswordContract {
    interface view extends BaseView<presenter> {
        void showToast(String msg);

        String getMobile();

        String getCode();

        String getPassWord();

        void lockGetCodeBtn();

        void releaseGetCodeBtn();

        void showCountDown();

        void lockMobileEditText();

        void releaseMobileEditText();

        void lockCodeEditText();

        void releaseCodeEditText();

        void lockPasswordEditText();

        void releasePasswordEditText();

        void switchToLoginMainFrag();
    }

    interface presenter extends BasePresenter{
        void sendCode();

        void confirmChange();
    }
}
