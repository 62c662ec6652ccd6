/*
 * Shows the registration form (mobile, verification code and password) inside LoginActivity and
 * forwards its clicks to the presenter stored through setPresenter. Apart from the getters, most
 * view methods toggle whether the get-code button and the three inputs respond to touch.
 * showCountDown starts a CountDownTextUtils that relabels the get-code button on each tick through
 * onCountDown. When it ends, onCountDownFinish restores the label and colour and releases the
 * button and all three inputs. The title bar is set up in both onResume and onHiddenChanged, and
 * every back action returns to the main login fragment.
 */
package com.renvovia.app.module.login.userregister;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvovia.app.R;
import com.renvovia.app.base.BaseFragment;
import com.renvovia.app.module.home.mine.myset.aboutus.companyprofile.CompanyProfileActivity;
import com.renvovia.app.module.login.LoginActivity;
import com.renvovia.app.utils.CountDownTextUtils;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.TitleXML;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.means.StatusBarUtils;

public class UserRegisterFragment extends BaseFragment implements UserRegisterContract.view, CountDownTextUtils.CountDownListener {

    private static final String TAG = "ChangePasswordFragment";
    @BindView(R.id.et_change_password_mobile)
    EditText etMobile;
    @BindView(R.id.et_change_password_code)
    EditText etCode;
    @BindView(R.id.btn_login_change_pw_get_code)
    Button btnGetCode;
    @BindView(R.id.et_change_password_password)
    EditText etPassword;

    private LoginActivity mLoginActivity;

    private UserRegisterContract.presenter mPresenter;

    /**
     * Recreated by each showCountDown call; onDestroy cancels the current one.
     */
    private CountDownTextUtils mCountDownTextUtils;

    /**
     * Root view from onCreateView; the two fields below are found in it and used by
     * setTitleActionBar.
     */
    private View mView;
    private ImageView ivReturn;
    private TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_register;

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root returned by the base class is searched for the title TextView and back
        // ImageView, because no annotated field binds them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mView = view;
        tvTitle = mView.findViewById(R.id.tv_title);
        ivReturn = mView.findViewById(R.id.return_iv);
        return view;
    }

    @Override
    protected void init(View view) {
        // Assumes the host is a LoginActivity; any other host makes this cast throw
        // ClassCastException.
        mLoginActivity = (LoginActivity) getActivity();
        // Only the view is passed; mPresenter is set solely through setPresenter, which must
        // happen before the first get-code or confirm click.
        new UserRegisterPresenter(this);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.btn_login_change_pw_get_code, R.id.btn_user_register_confirm, R.id.tv_user_register_agreement})
    public void userRegisterOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_change_pw_get_code:
                mPresenter.sendCode();
                break;
            case R.id.btn_user_register_confirm:
                mPresenter.confirmRegister();
                break;
            case R.id.tv_user_register_agreement:
                IntentUtils.getIntents().Intent(getActivity(), CompanyProfileActivity.class, null);
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitleActionBar();
        // The title is applied twice: setTitleActionBar fills the bound TextView and back arrow,
        // and TitleXML builds the title on the activity with its own back callback; both lead to
        // the main login fragment.
        new TitleXML(getActivity(), "注册", true).init().setListener(new TitleXML.TitleXMLClick() {
            @Override
            public void onImage() {
                mLoginActivity.switchFragment(LoginActivity.FRAGMENT_LOGIN_MAIN);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onResume does not run when a hidden fragment is shown again, so the same title setup is
        // repeated here whenever hidden turns false.
        if (!hidden) {
            setTitleActionBar();
            new TitleXML(getActivity(), "注册", true).init().setListener(new TitleXML.TitleXMLClick() {
                @Override
                public void onImage() {
                    mLoginActivity.switchFragment(LoginActivity.FRAGMENT_LOGIN_MAIN);
                }
            });
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(getActivity(), message);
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
        // Only clickability changes; the button keeps its look until showCountDown greys its text.
        btnGetCode.setClickable(false);
    }

    @Override
    public void releaseGetCodeBtn() {
        btnGetCode.setClickable(true);
    }

    @Override
    public void showCountDown() {
        // Greys the label while counting; onCountDownFinish sets it back to black.
        btnGetCode.setTextColor(getResources().getColor(R.color.gray_ccc));
        // Built with 60000 and 1000; this fragment receives the ticks through onCountDown and the
        // end through onCountDownFinish.
        mCountDownTextUtils = new CountDownTextUtils(60 * 1000, 1000, this);
        mCountDownTextUtils.start();

    }

    @Override
    public void lockMobileEditText() {
        // Focus, touch focus and clicks are all turned off so the field can't be edited while
        // locked.
        etMobile.setFocusable(false);
        etMobile.setFocusableInTouchMode(false);
        etMobile.setClickable(false);
    }

    @Override
    public void releaseMobileEditText() {
        // setFocusable(true) alone does not restore focus in touch mode, so
        // setFocusableInTouchMode(true) is needed for the field to take taps again.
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
        // Resets the status bar to white before leaving the registration screen.
        StatusBarUtils.setWindowStatusBarColor(getActivity(), android.R.color.white);
        mLoginActivity.switchFragment(LoginActivity.FRAGMENT_LOGIN_MAIN);
    }


    @Override
    public void setPresenter(UserRegisterContract.presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onCountDown(long millisUntilFinished) {
        try {
            // Shows whole seconds with an s suffix; integer division truncates, so 59500 ms left
            // shows 59s and anything under 1000 shows 0s.
            btnGetCode.setText(String.format("%ss", String.valueOf(millisUntilFinished / 1000)));
        } catch (Exception e) {
            // Any exception while updating the label is logged rather than rethrown, so a tick
            // can't crash the screen.
            Log.e(TAG, "onCountDown: ", e);
        }
    }

    @Override
    public void onCountDownFinish() {
        try {
            // getResources throws IllegalStateException when the fragment is no longer attached;
            // the catch below logs that instead.
            btnGetCode.setTextColor(getResources().getColor(android.R.color.black));
            btnGetCode.setText(R.string.login_verification_code);
            // Unlocks the get-code button and all three inputs, undoing the lock calls.
            releaseGetCodeBtn();
            releaseCodeEditText();
            releaseMobileEditText();
            releasePasswordEditText();
        } catch (Exception e) {
            Log.e(TAG, "onCountDownFinish: ", e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mCountDownTextUtils is null if showCountDown never ran; otherwise the running countdown
        // is cancelled along with the fragment.
        if (mCountDownTextUtils != null) {
            mCountDownTextUtils.cancel();
        }
    }


    /**
     * Sets the title text and routes the back arrow to the main login fragment; it relies on
     * tvTitle and ivReturn from onCreateView and throws NullPointerException if the layout lacks
     * those ids.
     */
    private void setTitleActionBar() {
        tvTitle.setText("注册");
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoginActivity.switchFragment(LoginActivity.FRAGMENT_LOGIN_MAIN);
            }
        });
    }

}
