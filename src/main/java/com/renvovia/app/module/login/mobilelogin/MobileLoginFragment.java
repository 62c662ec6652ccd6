/*
 * Shows the mobile-and-password login form inside LoginActivity and forwards its actions to a
 * MobileLoginPresenter. init creates the presenter, whose constructor hands itself back through
 * setPresenter. init also registers this fragment as the text watcher on both fields, so the
 * confirm button is enabled only while neither field is empty. The toolbar's back arrow and the
 * forgot-password button ask the host activity to switch fragments. Confirm delegates to the
 * presenter, which reads the fields back through getMobile and getPassword, and a checkbox toggles
 * whether the password is masked.
 */
package com.renvovia.app.module.login.mobilelogin;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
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
import com.renvovia.app.utils.ToastUtil;

public class MobileLoginFragment extends BaseFragment implements MobileLoginContract.view, TextWatcher {

    @BindView(R.id.tb_login_by_pw)
    Toolbar tbLoginByPW;
    @BindView(R.id.et_login_pw_phone_number)
    EditText etMobile;
    @BindView(R.id.et_login_pw)
    EditText etPassword;
    @BindView(R.id.btn_login_forget_pw)
    Button btnForgetPw;
    @BindView(R.id.btn_login_pw_confirm)
    Button btnLoginPwConfirm;
    @BindView(R.id.cb_login_mobile_login)
    CheckBox cbLoginMobileLogin;

    private MobileLoginContract.presenter mPresenter;

    /**
     * Host activity cast in init, used to switch fragments and released in onDestroy.
     */
    private LoginActivity mLoginActivity;

    private static final String TAG = "MobileLoginFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mobile_login;
    }

    @Override
    protected void init(View view) {
        // Assumes the host is a LoginActivity; any other host makes this cast throw
        // ClassCastException.
        mLoginActivity = (LoginActivity) getActivity();
        // The instance isn't kept here: the presenter's constructor calls setPresenter, which
        // stores it in mPresenter, so this must run before a confirm click reaches
        // mobileLoginOnClick.
        new MobileLoginPresenter(this,getActivity());
        //设置导航栏监听事件
        tbLoginByPW.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoginActivity.switchFragment(LoginActivity.FRAGMENT_LOGIN_MAIN);
            }
        });
        // Both fields share this one watcher, so an edit to either one re-evaluates the confirm
        // button from both contents.
        etPassword.addTextChangedListener(this);
        etMobile.addTextChangedListener(this);
    }

    @Override
    protected void loadData() {

    }

    /**
     * 输入框密码可视化或不可视化
     */
    @OnCheckedChanged(R.id.cb_login_mobile_login)
    public void pwVisiable(CheckBox checkBox) {
        // Checked shows the password as plain single-line text; unchecked masks it again.
        if (checkBox.isChecked()) {
            etPassword.setTransformationMethod(new SingleLineTransformationMethod());
        } else {
            etPassword.setTransformationMethod(new PasswordTransformationMethod());
        }
        // Puts the cursor back at the end of the text after the transformation is swapped, so
        // typing continues where the user left off.
        etPassword.setSelection(etPassword.getText().length());
    }

    /**
     * 忘记密码或确认登录的点击事件
     */
    @OnClick({R.id.btn_login_pw_confirm, R.id.btn_login_forget_pw})
    public void mobileLoginOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_forget_pw:
                mLoginActivity.switchFragment(LoginActivity.FRAGMENT_LOGIN_CHANGE_PW);
                break;
            case R.id.btn_login_pw_confirm:
                // The presenter validates the mobile number but not the password before posting
                // both.
                mPresenter.confirmLogin();
                break;
            default:
                break;
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(getActivity(),message);
    }

    @Override
    public String getMobile() {
        // Returns the raw, untrimmed text; the presenter trims it only to test for emptiness and
        // sends this value as it is.
        return  etMobile.getText().toString();
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString();
    }

    @Override
    public void setPresenter(MobileLoginContract.presenter presenter) {
        mPresenter = presenter;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the activity reference so the destroyed fragment no longer holds it.
        if(mLoginActivity!=null){
            mLoginActivity=null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads both fields rather than s, since s is only the one that changed; for example, a
        // filled mobile with an empty password disables the button.
        if(!TextUtils.isEmpty(etMobile.getText()) && !TextUtils.isEmpty(etPassword.getText())){
            btnLoginPwConfirm.setEnabled(true);
        }else{
            btnLoginPwConfirm.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
