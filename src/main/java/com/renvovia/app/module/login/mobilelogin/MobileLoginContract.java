/*
 * Pairs the password-login screen with its presenter: the view supplies the mobile and password
 * text and shows messages, and the presenter runs the login when the user confirms.
 */
package com.renvovia.app.module.login.mobilelogin;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;

public interface MobileLoginContract {
    interface view extends BaseView<presenter> {
        String getMobile();

        String getPassword();

        void showToast(String message);
    }

    interface presenter extends BasePresenter {
        void confirmLogin();
    }
}
