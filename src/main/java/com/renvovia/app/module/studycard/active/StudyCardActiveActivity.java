/*
 * Screen where a user types a study-card code and submits it for activation, acting as the view
 * half of StudyCardActiveContract. initView builds the title bar, reads the user id from the
 * "user" preferences and creates StudyCardActivePresenter, which registers itself back through
 * setPresenter. The confirm button hides the keyboard and then calls mPresenter.confirmActive, so
 * the presenter must exist before the first click. The presenter then drives the progress bar, the
 * button state and the toasts through the view methods below.
 */
package com.renvovia.app.module.studycard.active;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvovia.app.R;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.module.studycard.intro.StudyCardIntroActivity;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.TitleXML;
import com.renvovia.app.utils.ToastUtil;

@SuppressWarnings("ConstantConditions")
public class StudyCardActiveActivity extends BaseActivity implements StudyCardActiveContract.view {

    private final static String TAG = "StudyCardActiveActivity";

    @BindView(R.id.btn_study_card_active_confirm)
    Button btnStudyCardActiveConfirm;
    @BindView(R.id.et_study_card_active_code)
    EditText etStudyCardActiveCode;
    @BindView(R.id.pg_study_card_active_loading)
    ProgressBar pgStudyCardActiveLoading;

    private SharedPreferences mSharedPreferences;
    private StudyCardActiveContract.presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_card_active;
    }

    @Override
    protected void initView() {
        // The back arrow and the right-hand tag both hide the keyboard first; the tag opens
        // StudyCardIntroActivity with no extras.
        new TitleXML(this, "激活学习卡", true, "说明").init()
                .setListener(new TitleXML.TitleXMLClick() {
                    @Override
                    public void onImage() {
                        clearFocus();
                        finish();
                    }
                }, new TitleXML.OnRightTagClickListener() {
                    @Override
                    public void onClick() {
                        clearFocus();
                        IntentUtils.getIntents().Intent(StudyCardActiveActivity.this, StudyCardIntroActivity.class, null);
                    }
                });
        clearFocus();
        mSharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        // The constructor stores the presenter in mPresenter via setPresenter, so the new object
        // need not be kept here. With no stored "id" the default 0 is sent as "0"; a stored id of
        // 42 becomes "42".
        new StudyCardActivePresenter(this, String.valueOf(mSharedPreferences.getInt("id",0)));
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void showLoading() {
        pgStudyCardActiveLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        pgStudyCardActiveLoading.setVisibility(View.GONE);
    }

    /**
     * Returns the raw text without trimming, so only an empty field counts as missing; a single
     * space passes the presenter's check.
     */
    @Override
    public String getCardCode() {
        return etStudyCardActiveCode.getText().toString();
    }

    @Override
    public void clearFocus() {
        etStudyCardActiveCode.clearFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getCurrentFocus() can return null when no view in the window holds focus; the exception
        // that follows is caught and only logged, so callers never see it.
        if (manager != null) {
            try {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
                Log.w(TAG, "clearFocus: ", e.getCause());
            }
        }
    }

    @Override
    public void lockConfirmBtn() {
        btnStudyCardActiveConfirm.setEnabled(false);
    }

    @Override
    public void releaseConfirmBtn() {
        btnStudyCardActiveConfirm.setEnabled(true);
    }

    @Override
    public void setPresenter(StudyCardActiveContract.presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @OnClick(R.id.btn_study_card_active_confirm)
    public void onActiveBtnClick() {
        clearFocus();
        mPresenter.confirmActive();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        clearFocus();
    }
}
