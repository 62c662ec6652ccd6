/*
 * Hosts the login screens as fragments in one container and switches between them by string tag.
 * initView creates one instance of each fragment up front and adds only the main one.
 * switchFragment hides the visible fragment, then shows the fragment already added under the
 * requested tag or adds the matching instance under that tag. The activity also forwards activity
 * results to UMShareAPI, releases it on destroy, and tries to hide the soft keyboard whenever it
 * pauses.
 */
package com.renvovia.app.module.login;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.umeng.socialize.UMShareAPI;
import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.module.login.changepassword.ChangePasswordFragment;
import com.renvovia.app.module.login.loginmain.LoginMainFragment;
import com.renvovia.app.module.login.mobilelogin.MobileLoginFragment;
import com.renvovia.app.module.login.userregister.UserRegisterFragment;

public class LoginActivity extends BaseActivity {
    /**
     * These values double as fragment-manager tags, so switchFragment can find fragments that were
     * already added.
     */
    public static final String FRAGMENT_LOGIN_MAIN = "main";
    public static final String FRAGMENT_LOGIN_LOGIN_BY_PW = "login_by_pw";
    public static final String FRAGMENT_LOGIN_REGISTE = "registe";
    public static final String FRAGMENT_LOGIN_CHANGE_PW = "changepw";
    private static final String TAG = "LoginActivity";
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    /**
     * Tracks the visible fragment so the next switch knows which one to hide.
     */
    private Fragment mCurrentFragment;
    private LoginMainFragment mLoginMainFragment;
    private MobileLoginFragment mMobileLoginFragment;
    private UserRegisterFragment mUserRegisterFragment;
    private ChangePasswordFragment mChangePasswordFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        mMobileLoginFragment = new MobileLoginFragment();
        mUserRegisterFragment = new UserRegisterFragment();
        mChangePasswordFragment = new ChangePasswordFragment();
        mFragmentManager = getSupportFragmentManager();
        // The first transaction adds only the main fragment; the others are added the first time
        // they are requested.
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mLoginMainFragment = new LoginMainFragment();
        mFragmentTransaction.add(R.id.fl_login_content, mLoginMainFragment, FRAGMENT_LOGIN_MAIN).commit();
        mCurrentFragment = mLoginMainFragment;
    }

    public void switchFragment(String tag) {
        // The outgoing fragment is hidden rather than removed, so its state survives when it is
        // shown again.
        if (mCurrentFragment != null) {
            FragmentTransaction currentTransaction = mFragmentManager.beginTransaction();
            currentTransaction.setCustomAnimations(R.anim.slide_in_form_right, R.anim.slide_out_to_right);
            currentTransaction.hide(mCurrentFragment).commit();
        }
        // The lookup decides add or show: the first switch to "registe" finds nothing and adds the
        // register fragment, and a later switch to "registe" finds it and just shows it.
        mCurrentFragment = mFragmentManager.findFragmentByTag(tag);
        if (mCurrentFragment == null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_form_right, R.anim.slide_out_to_right);
            switch (tag) {
                case FRAGMENT_LOGIN_MAIN:
                    mCurrentFragment = mLoginMainFragment;
                    break;
                case FRAGMENT_LOGIN_LOGIN_BY_PW:
                    mCurrentFragment = mMobileLoginFragment;
                    break;
                case FRAGMENT_LOGIN_REGISTE:
                    mCurrentFragment = mUserRegisterFragment;
                    break;
                case FRAGMENT_LOGIN_CHANGE_PW:
                    mCurrentFragment = mChangePasswordFragment;
                    break;
                default:
                    break;
            }
            // Adding under the tag is what lets the lookup above find this fragment next time.
            ft.add(R.id.fl_login_content, mCurrentFragment, tag).commit();
        } else {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_form_right, R.anim.slide_out_to_right);
            ft.show(mCurrentFragment).commit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) App.appContext.getSystemService(INPUT_METHOD_SERVICE);

            // The nested checks guard the focus lookups, and the surrounding catch logs any
            // exception instead of letting it escape onPause.
            if (inputMethodManager.isActive()) {
                if (!(App.context.getCurrentFocus() == null)) {
                    if (!(this.getCurrentFocus().getWindowToken() == null)) {
                        inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }

            }
        } catch (Exception e) {
            Log.w(TAG, "onPause: ", e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share library, which needs them to complete its login
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share library's hold on this activity when it is destroyed.
        UMShareAPI.get(this).release();
    }
}
