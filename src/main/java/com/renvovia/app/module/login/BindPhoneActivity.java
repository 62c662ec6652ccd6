/*
 * Lets a user who arrived with a third-party id bind a phone number to it. Tapping the code button
 * checks the number, builds a CodePresenter to request an SMS code and starts a 60-second
 * countdown that locks the button. Once the presenter reports a result through setResult, the
 * confirm button gets a listener that posts the number, the third-party id and the typed code. On
 * success the returned login data is saved, the keyboard is hidden, AllActivity opens and this
 * screen closes. A shared text watcher enables confirm only while both fields hold text.
 */
package com.renvovia.app.module.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.model.entity.CodeBean;
import com.renvovia.app.model.entity.LoginBean;
import com.renvovia.app.module.home.AllActivity;
import com.renvovia.app.presenter.CodePresenter;
import com.renvovia.app.presenter.contract.CodeContract;
import com.renvovia.app.utils.CountDownTextUtils;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.LoginUtil;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.callback.HttpCallback;
import com.renvovia.app.utils.means.CommonUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Acts as the code view for the presenter, as the countdown listener and as the text watcher for
 * both input fields.
 */
public class BindPhoneActivity extends BaseActivity implements CodeContract.View, CountDownTextUtils.CountDownListener, TextWatcher {

    private static final String TAG = "BindPhoneActivity";

    @BindView(R.id.tb_login_bind_phone)
    Toolbar tbLoginBindphone;
    @BindView(R.id.et_phone_bind_phone_number)
    EditText editInputphone;
    @BindView(R.id.et_bind_sms_code)
    EditText editInputcode;
    @BindView(R.id.btn_bind_phone_sms_code)
    Button btnSmscode;
    @BindView(R.id.btn_bind_phone_confirm)
    Button btnBindphone;

    private CodeContract.Presenter presenter;
    private CountDownTextUtils mCountDownTextUtils;
    private int recLen = 60;
    private SharedPreferences user;
    /**
     * Read from the launching intent in initView and sent unchanged with the bind request.
     */
    private int thirdpartid;
    /**
     * Captured when a code is requested; the bind request uses this value, not the field's current
     * text, so a number edited afterwards is not sent.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        user = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        Bundle bundle = getIntent().getExtras();
        // getInt yields 0 when the key is absent from the extras.
        thirdpartid = bundle.getInt("thirdpartid");
        tbLoginBindphone.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The same watcher is registered on both fields, so a change in either re-evaluates
        // whether confirm is enabled.
        editInputphone.addTextChangedListener(this);
        editInputcode.addTextChangedListener(this);
    }


    @OnClick(R.id.btn_bind_phone_sms_code)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bind_phone_sms_code:
                // Trimmed before validation and stored for the later bind request.
                phone = editInputphone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    if (CommonUtils.checkMobile(phone)) {
                        Map<String, String> map = new TreeMap<>();
                        map.put("mobile", phone);
                        // the presenter registers itself through setPresenter
                        new CodePresenter(this, map);
                        // Works only because the presenter's constructor has already called
                        // setPresenter; each tap builds a new presenter.
                        presenter.start();
                        // The countdown starts right away rather than waiting for the code
                        // response.
                        showCountDown();
                    } else {
                        ToastUtil.showShort(App.appContext, "手机号输入错误!!!");
                    }
                } else {
                    ToastUtil.showShort(App.appContext, "手机号不能为空");
                }
                break;
            default:
                break;

        }
    }


    @Override
    public void setPresenter(CodeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setResult(CodeBean code) {
        btnBindphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputCode = editInputcode.getText().toString().trim();
                if (!TextUtils.isEmpty(inputCode)) {
                    Map<String, String> map = new TreeMap<>();
                    // Sends the number captured when the code was requested, paired with the id
                    // from the intent.
                    map.put("mobile", phone);
                    map.put("thirdpartid",String.valueOf(thirdpartid));
                    map.put("code", inputCode);
                    OkHttpUtils.getInstance().post("https://app.example/api/wxbind", map, new HttpCallback<LoginBean>() {
                        @Override
                        public void onSuccess(LoginBean loginBean) {
                            // A response flagged unsuccessful shows the server's message and
                            // leaves the screen open for another try.
                            if (loginBean.isSuccess()) {
                                LoginUtil.getInstance().saveData(BindPhoneActivity.this, loginBean.getData());
                                ToastUtil.showShort(BindPhoneActivity.this,"绑定手机号成功");
                                // Hides the keyboard attached to the code field before leaving the
                                // screen.
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editInputcode.getWindowToken(), 0);
                                IntentUtils.getIntents().Intent(BindPhoneActivity.this, AllActivity.class, null);
                                finish();
                            } else {
                                ToastUtil.showShort(BindPhoneActivity.this, loginBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(int i, String s) {
                            ToastUtil.showShort(App.appContext, "绑定手机失败("+i+")");
                        }
                    });
                } else {
                    ToastUtil.showShort(App.appContext, "验证码错误");
                }

            }
        });
    }


    private void showCountDown() {
        // A 60,000 ms run ticking every 1,000 ms, which drives onCountDown about sixty times
        // before onCountDownFinish.
        mCountDownTextUtils = new CountDownTextUtils(60 * 1000, 1000, this);
        mCountDownTextUtils.start();
        lockGetCodeBtn();
    }

    @Override
    public void onCountDown(long millisUntilFinished) {
        try {
            // Integer division floors the remaining time: 59,400 ms gives 59 and the label "59s".
            String getVerificationCodeBtnText = String.format("%ss", String.valueOf(millisUntilFinished / 1000));
            btnSmscode.setText(getVerificationCodeBtnText);
        } catch (Exception e) {
            Log.e(TAG, "onCountDown: ", e);
        }
    }

    @Override
    public void onCountDownFinish() {
        try {
            // Restores the original label and re-enables the button so another code can be
            // requested.
            btnSmscode.setText(R.string.login_verification_code);
            releaseGetCodeBtn();
        } catch (Exception e) {
            Log.e(TAG, "onCountDownFinish: ", e);
        }
    }

    private void lockGetCodeBtn() {
        btnSmscode.setEnabled(false);
    }

    private void releaseGetCodeBtn() {
        btnSmscode.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from reaching the views after the screen is gone; the null check
        // covers screens where no code was ever requested.
        if (mCountDownTextUtils != null) {
            mCountDownTextUtils.cancel();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Checks both fields whichever one fired; the check is on raw text, so spaces alone count
        // as filled even though the click handler trims them.
        if (!TextUtils.isEmpty(editInputcode.getText()) && !TextUtils.isEmpty(editInputphone.getText())) {
            btnBindphone.setEnabled(true);
        } else {
            btnBindphone.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void showMessage(String msg) {

    }
}
