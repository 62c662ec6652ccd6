/*
 * Runs password login for MobileLoginContract.view. confirmLogin reads the mobile number from the
 * view and checks it. Only if the check passes does callLogin read the mobile and password again
 * and post them as a form map through OkHttpUtils. The callback shows the server message; on a
 * success flag it stores the returned user data, opens AllActivity and finishes the activity
 * passed at construction.
 */
package com.renvovia.app.module.login.mobilelogin;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.renvovia.app.model.entity.LoginBean;
import com.renvovia.app.module.home.AllActivity;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.LoginUtil;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.callback.HttpCallback;
import com.renvovia.app.utils.means.CommonUtils;

public class MobileLoginPresenter implements MobileLoginContract.presenter {

    private MobileLoginContract.view mView;

    /**
     * Used as the context to save the user data and launch the next screen, and finished after a
     * successful login.
     */
    private Activity mLoginActivity;

    MobileLoginPresenter(@NonNull MobileLoginContract.view view, @NonNull Activity activity) {
        mView = view;
        // Registers itself on the view here; this is how the fragment obtains the presenter, since
        // it keeps no other reference.
        mView.setPresenter(this);
        mLoginActivity = activity;
    }

    @Override
    public void start() {
    }

    private boolean checkMobile(String inputNum) {
        // Null, whitespace-only and malformed input show the same toast.
        if (inputNum == null || TextUtils.isEmpty(inputNum.trim()) || !CommonUtils.checkMobile(inputNum)) {
            mView.showToast("请输入正确手机号");
            return false;
        }
        return true;
    }

    @Override
    public void confirmLogin() {
        // The password is not validated here; callLogin sends whatever the field holds.
        if(checkMobile(mView.getMobile())){
            callLogin();
        }
    }

    private void callLogin() {
        ArrayMap<String,String> map = new ArrayMap<>();
        map.put("mobile",mView.getMobile());
        map.put("password",mView.getPassword());

        OkHttpUtils.getInstance().post("https://api.example/api/v1/loginbymobilepwd", map, new HttpCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {
                // Shown before the success check, so the server message appears whether or not the
                // login succeeded.
                mView.showToast(data.getMsg());
                if(data.isSuccess()){
                    LoginBean.DataBean userBean = data.getData();
                    LoginUtil.getInstance().saveData(mLoginActivity,userBean);
                    IntentUtils.getIntents().Intent(mLoginActivity, AllActivity.class,null);
                    // Finishing the login activity after starting AllActivity keeps the login
                    // screens out of the back stack.
                    mLoginActivity.finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Errors only show the message; the form is left as it is so the user can try
                // again.
                mView.showToast(msg);
            }
        });
    }
}
