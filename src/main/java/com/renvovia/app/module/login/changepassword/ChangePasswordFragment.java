/*
 * Hosts the change-password form inside LoginActivity and acts as the passive view for
 * ChangePasswordPresenter. init creates the presenter, which registers itself back through
 * setPresenter, and then attaches one shared TextWatcher to all three inputs so the confirm button
 * tracks whether every field is filled. Button clicks go to the presenter, which calls back into
 * the lock, release, toast and countdown methods here. The countdown object is created on demand
 * by showCountDown, drives the get-code button label through the CountDownListener callbacks, and
 * is cancelled in onDestroy.
 */
package com.renvovia.app.module.login.changepassword;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.renvovia.app.R;
import com.renvovia.app.base.BaseFragment;
import com.renvovia.app.module.login.LoginActivity;
import com.renvovia.app.utils.CountDownTextUtils;
import com.renvovia.app.utils.ToastUtil;

/**
 * 标题: 修改密码界面的Fragment
 * --------------------------------------
 */
public class ChangePasswordFragment extends BaseFragment implements ChangePasswordContract.view,
        CountDownTextUtils.CountDownListener, TextWatcher {

    private static final String TAG = "ChangePasswordFragment";
    @BindView(R.id.tb_login_change_password)
    Toolbar tbLoginChangePw;
    @BindView(R.id.et_login_phone_number)
    EditText etMobile;
    @BindView(R.id.et_login_sms_code)
    EditText etCode;
    @BindView(R.id.btn_login_change_pw_get_code)
    Button btnGetCode;
    @BindView(R.id.et_login_pw_change_pw)
    EditText etPassword;
    @BindView(R.id.btn_login_confirm)
    Button btnLoginConfirm;

    /**
     * Host activity, used for fragment switching by the toolbar back arrow and after a successful
     * change.
     */
    private LoginActivity mLoginActivity;
    /**
     * Assigned by setPresenter when the presenter is constructed in init, so clicks rely on init
     * having run first.
     */
    private ChangePasswordContract.presenter mPresenter;
    /**
     * Stays null until the first showCountDown, which is why onDestroy checks it before
     * cancelling.
     */
    private CountDownTextUtils mCountDownTextUtils;

    @Override
    protected void init(View view) {
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // LoginActivity.
        mLoginActivity = (LoginActivity) getActivity();
        //返回键处理
        tbLoginChangePw.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoginActivity.switchFragment(LoginActivity.FRAGMENT_LOGIN_LOGIN_BY_PW);
            }
        });
        // The instance is not kept here; its constructor calls setPresenter, which stores it in
        // mPresenter.
        new ChangePasswordPresenter(this);

        // The same watcher serves all three fields, and onTextChanged re-reads all of them, so it
        // does not matter which field fired.
        etCode.addTextChangedListener(this);
        etMobile.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //申明该方法的参数为需要操作的控件,当控件被点击之后该方法会被自动调用,多个控件用逗号隔开即可
    @OnClick({R.id.btn_login_change_pw_get_code, R.id.btn_login_confirm})
    public void changePasswordOnClick(View view) {
        // Both ids are wired to this method by the binding class, so any other id is silently
        // ignored.
        switch (view.getId()) {
            case R.id.btn_login_change_pw_get_code:
                mPresenter.sendCode();
                break;
            case R.id.btn_login_confirm:
                mPresenter.confirmChange();
                break;
        }
    }

    @OnCheckedChanged(R.id.cb_login_change_pw)
    public void pwVisiable(CheckBox box){
        // Checked shows the password as plain single-line text; unchecked masks it again.
        if (box.isChecked()) {
            etPassword.setTransformationMethod(new SingleLineTransformationMethod());
        } else {
            etPassword.setTransformationMethod(new PasswordTransformationMethod());
        }
        // Swapping the transformation resets the cursor, so it is moved back to the end of the
        // current text.
        etPassword.setSelection(etPassword.getText().length());
    }
    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(getActivity(), msg);
    }

    @Override
    public String getMobile() {
        return etMobile.getText().toString();
    }

    @Override
    public String getCode() {
        return etCode.getText().toString();
    }

    @Override
    public String getPassWord() {
        return etPassword.getText().toString();
    }

    @Override
    public void lockGetCodeBtn() {
        // Only stops click handling; the button stays visible so the countdown text can be shown
        // on it.
        btnGetCode.setClickable(false);
    }

    @Override
    public void releaseGetCodeBtn() {
        btnGetCode.setClickable(true);
    }

    @Override
    public void showCountDown() {
        // Counts down 60000 ms with a 1000 ms tick, so onCountDown receives roughly 59000, 58000
        // and so on until onCountDownFinish.
        mCountDownTextUtils = new CountDownTextUtils(60 * 1000, 1000, this);
        mCountDownTextUtils.start();
    }

    @Override
    public void lockMobileEditText() {
        // Clearing both focus flags and clickability keeps the field from being edited;
        // releaseMobileEditText restores all three.
        etMobile.setFocusable(false);
        etMobile.setFocusableInTouchMode(false);
        etMobile.setClickable(false);
    }

    @Override
    public void releaseMobileEditText() {
        etMobile.setFocusable(true);
        etMobile.setFocusableInTouchMode(true);
        etMobile.setClickable(true);
    }

    @Override
    public void lockCodeEditText() {
        etCode.setFocusable(false);
        etCode.setFocusableInTouchMode(false);
        etCode.setClickable(false);
    }

    @Override
    public void releaseCodeEditText() {
        etCode.setFocusable(true);
        etCode.setFocusableInTouchMode(true);
        etCode.setClickable(true);
    }

    @Override
    public void lockPasswordEditText() {
        etPassword.setFocusable(false);
        etPassword.setFocusableInTouchMode(false);
        etPassword.setClickable(false);
    }

    @Override
    public void releasePasswordEditText() {
        etPassword.setFocusable(true);
        etPassword.setFocusableInTouchMode(true);
        etPassword.setClickable(true);
    }

    @Override
    public void switchToLoginMainFrag() {
        mLoginActivity.switchFragment(LoginActivity.FRAGMENT_LOGIN_MAIN);
    }

    @Override
    public void setPresenter(ChangePasswordContract.presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onCountDown(long millisUntilFinished) {
        // Any exception from updating the label is logged instead of thrown, so a late tick cannot
        // crash the screen.
        try {
            // Integer division truncates, e.g. 59999 / 1000 = 59, giving the label "59s".
            String remindText = String.format("%ss",
                    String.valueOf(millisUntilFinished / 1000));//显示剩余秒数
            btnGetCode.setText(remindText);
        } catch (Exception e) {
            Log.e(TAG, "onCountDown: ", e);
        }
    }

    @Override
    public void onCountDownFinish() {
        try {
            // Restores the original label and makes the button clickable again, undoing the lock
            // applied by the presenter's sendCode.
            btnGetCode.setText(R.string.login_verification_code);
            releaseGetCodeBtn();
        } catch (Exception e) {
            Log.e(TAG, "onCountDownFinish: ", e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownTextUtils != null)
            mCountDownTextUtils.cancel();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Confirm is enabled only when mobile, password and code are all non-empty; the changed
        // text passed in is not used.
        if (!TextUtils.isEmpty(etMobile.getText()) && !TextUtils.isEmpty(etPassword.getText())
                && !TextUtils.isEmpty(etCode.getText())) {
            btnLoginConfirm.setEnabled(true);
        } else {
            btnLoginConfirm.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
