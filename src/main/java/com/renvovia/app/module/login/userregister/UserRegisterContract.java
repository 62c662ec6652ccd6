/*
 * Pairs the registration screen with its presenter. The view exposes the mobile, code and password
 * text and a countdown on the get-code button. It also has paired lock and release calls for that
 * button and for each of the three inputs, plus a switch back to the main login screen. The
 * presenter offers sending a code and confirming registration.
 */
package com.renvovia.app.module.login.userregister;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;

public interface UserRegisterContract {

    interface view extends BaseView<presenter> {

        void showToast(String message);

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

        void confirmRegister();
    }
}
