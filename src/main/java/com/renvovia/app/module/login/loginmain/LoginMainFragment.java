/*
 * Runs the main login screen as a fragment that hosts the form, passes its clicks to a presenter
 * and drives the SMS-code countdown. init wires up the toolbar, one shared text watcher and the
 * countdown, and creating LoginMainPresenter there hands the presenter back through setPresenter.
 * The presenter reads input through getMobile and getSmsCode and calls back into showToast and
 * startCountDown, while typing in either field toggles the confirm button. The countdown relabels
 * the SMS button on each tick, re-enables it at the end, and is cancelled when the view is
 * destroyed.
 */
package com.renvovia.app.module.login.loginmain;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvovia.app.R;
import com.renvovia.app.base.BaseFragment;
import com.renvovia.app.module.home.mine.myset.aboutus.companyprofile.CompanyProfileActivity;
import com.renvovia.app.module.login.LoginActivity;
import com.renvovia.app.utils.CountDownTextUtils;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.ToastUtil;

/**
 * Describe:loginmain
 */
public class LoginMainFragment extends BaseFragment
        implements LoginMainContract.view, TextWatcher,
        CountDownTextUtils.CountDownListener {

    private static final String TAG = "LoginMainFragment";
    @BindView(R.id.tb_login_main)
    Toolbar tbLoginMain;
    /**
     * Set only by setPresenter, which the presenter's constructor calls during init.
     */
    private LoginMainContract.presenter mPresenter;
    @BindView(R.id.et_login_phone_number)
    EditText etMobile;
    @BindView(R.id.et_login_sms_code)
    EditText etSMSCode;
    @BindView(R.id.btn_login_btn_login_by_pw)
    Button btnMobileLogin;
    @BindView(R.id.btn_login_wx)
    ImageButton ivWxLogin;
    @BindView(R.id.btn_login_confirm)
    Button btnLoginConfirm;
    @BindView(R.id.tv_login_agreement)
    TextView tvLoginAgreement;
    @BindView(R.id.btn_login_main_sms_code)
    Button btnLoginSmsCode;

    /**
     * 倒计时工具
     */
    private CountDownTextUtils mCountDownTextUtils;

    /**
     * Describe: 共用的宿主 Activity
     */
    private LoginActivity mLoginActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_main;
    }

    @Override
    protected void init(View view) {
        // The host must be a LoginActivity, or this cast throws ClassCastException; the same
        // reference serves the toolbar's finish and the fragment switches.
        mLoginActivity = (LoginActivity) getActivity();
        tbLoginMain.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoginActivity.finish();
            }
        });
        // One watcher serves both fields, so onTextChanged rechecks both of them whichever one
        // changed.
        etMobile.addTextChangedListener(this);
        etSMSCode.addTextChangedListener(this);
        // The instance is not kept here; its constructor calls setPresenter, which stores it in
        // mPresenter.
        new LoginMainPresenter(this, getActivity());
        // Counts down 60000 ms in 1000 ms steps, so onCountDown fires about once a second for one
        // minute.
        mCountDownTextUtils = new CountDownTextUtils(60000L, 1000L, this);
        //设置品牌绿色
        SpannableString spannableString = new SpannableString(tvLoginAgreement.getText());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.theme_green));
        // Colors the agreement text from index 12 to its end. The text needs at least 12
        // characters, or setSpan throws IndexOutOfBoundsException. EXCLUSIVE_INCLUSIVE also colors
        // text appended at the end.
        spannableString.setSpan(foregroundColorSpan, 12, tvLoginAgreement.getText().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvLoginAgreement.setText(spannableString);
    }

    @Override
    protected void loadData() {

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
    public String getSmsCode() {
        return etSMSCode.getText().toString();
    }

    @Override
    public void lockConfirmBtn() {
        btnLoginConfirm.setEnabled(false);
    }

    @Override
    public void releaseConfirmBtn() {
        btnLoginConfirm.setEnabled(true);
    }

    @Override
    public void startCountDown() {
        // The SMS button stays disabled until onCountDownFinish re-enables it, which blocks repeat
        // requests while the countdown runs.
        mCountDownTextUtils.start();
        btnLoginSmsCode.setEnabled(false);
    }

    @Override
    public void setPresenter(LoginMainContract.presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Enables confirm only when both fields are non-empty; a filled mobile with an empty code,
        // for example, keeps it locked.
        if (!TextUtils.isEmpty(etMobile.getText()) && !TextUtils.isEmpty(etSMSCode.getText())) {
            releaseConfirmBtn();
        } else {
            lockConfirmBtn();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({
            R.id.btn_login_btn_login_by_pw,
            R.id.btn_login_confirm,
            R.id.btn_login_main_sms_code,
            R.id.btn_login_registe,
            R.id.btn_login_wx,
            R.id.tv_login_agreement})
    public void loginFragmentOnClick(View view) {
        // Any exception from these actions is caught and logged, so a failing click does not crash
        // the screen.
        try {
            switch (view.getId()) {
                case R.id.btn_login_btn_login_by_pw:
                    mLoginActivity.switchFragment(LoginActivity.FRAGMENT_LOGIN_LOGIN_BY_PW);
                    break;
                case R.id.btn_login_confirm:
                    mPresenter.confirmLogin();
                    break;
                case R.id.btn_login_main_sms_code:
                    mPresenter.sendSmsCode();
                    break;
                // The register button has no field in this class; it is bound only for clicks.
                case R.id.btn_login_registe:
                    mLoginActivity.switchFragment(LoginActivity.FRAGMENT_LOGIN_REGISTE);
                    break;
                case R.id.btn_login_wx:
                    mPresenter.callWxLogin();
                    break;
                case R.id.tv_login_agreement:
                    // Opens CompanyProfileActivity with no extras.
                    IntentUtils.getIntents().Intent(getContext(), CompanyProfileActivity.class, null);
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onCountDown(long millisUntilFinished) {
        try {
            // Integer division truncates, so 42500 ms left shows as "42s".
            String text = String.format("%ss", String.valueOf(millisUntilFinished / 1000));
            btnLoginSmsCode.setText(text);
        } catch (Exception e) {
            Log.e(TAG, "onCountDown: ", e);
        }
    }

    @Override
    public void onCountDownFinish() {
        btnLoginSmsCode.setEnabled(true);
        btnLoginSmsCode.setText(R.string.login_verification_code);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so that no further ticks run after the view is gone.
        mCountDownTextUtils.cancel();
    }
}
