/*
 * Shows the detail screen for one audio course, with three source types chosen by the launching
 * intent's "audiotype" extra. initView builds a presenter from the "courseId" extra and the user
 * id, then asks it for the type-specific data. The presenter answers through setData, which fills
 * the header, buy button, tabs and collect icon, and keeps the first data item in mFmCourseData.
 * The buy, share and poster actions read that item afterwards, and mCollectStatus decides whether
 * a collect tap adds or cancels. A local receiver, registered in initView and unregistered in
 * onDestroy, refreshes the class list's play state.
 */
package com.renvovia.app.module.fm.courseinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.module.confirmorder.ConfirmOrderActivity;
import com.renvovia.app.module.fm.adapter.FMCourseMainPagerAdapter;
import com.renvovia.app.module.fm.bean.FMClassData;
import com.renvovia.app.module.fm.bean.FMCourseBean;
import com.renvovia.app.module.fm.bean.FMCourseData;
import com.renvovia.app.module.postsharer.SharerPosterActivity;
import com.renvovia.app.utils.AppBarStateChangeListener;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.LoginUtil;
import com.renvovia.app.utils.PermissionsUtils;
import com.renvovia.app.utils.ShareUtil;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.means.SharerPanel;

import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;

public class FMCourseMainActivity extends BaseActivity implements FMCourseMainContract.FMCourseMainView {

    @BindView(R.id.tv_fm_course_main_course_title)
    TextView tvFmCourseTitle;
    @BindView(R.id.toolbar_fm_course_main)
    Toolbar toolbar;
    @BindView(R.id.iv_fm_course_main_top)
    ImageView ivFMCourseMainTop;
    @BindView(R.id.tl_fm_course_main)
    TabLayout tlFMCourseMain;
    @BindView(R.id.vp_fm_course_fragment_container)
    ViewPager vpFragmentContainer;
    @BindView(R.id.btn_fm_class_buy)
    Button btnFmClassBuy;
    @BindView(R.id.btn_fm_class_buy_price)
    TextView btnFmClassBuyPrice;
    @BindView(R.id.tv_fm_course_main_play_count)
    TextView tvFmCourseMainPlayCount;
    @BindView(R.id.tv_fm_course_main_title)
    TextView tvFmCourseMainTitle;
    @BindView(R.id.btn_fm_course_main_collection)
    ImageButton btnFmCourseMainCollect;
    @BindView(R.id.btn_fm_course_main_share)
    ImageButton btnFmCourseMainShare;
    private FMCourseMainContract.FMCourseMainPresenter mPresenter;
    private FMCourseMainPagerAdapter mPagerAdapter;
    private FMCourseMainAudioPlayerReceiver mReceiver;
    /**
     * Share panel built once in initView and reused on every share tap; it is also handed to each
     * share call as its callback.
     */
    private SharerPanel pw;
    /**
     * Null until setData runs; the share click checks for null, but buyCourse and the panel
     * actions dereference it directly.
     */
    private FMCourseData mFmCourseData;
    /**
     * Used as a level for the collect icon's drawable, so it must stay 0 or 1 to match the icon
     * states.
     */
    private int mCollectStatus;//课程的收藏状态 0为未收藏 1为以收藏
    private SharedPreferences userInfo;

    @Override
    protected void initView() {
        toolbarSetting();
        // Built before the presenter and data load, so the panel exists by the time a share tap
        // can reach initSharerPanel.
        pw = new SharerPanel(this, "生成海报");
        //初始化 presenter 并在原始数据中传入课程id
        new FMCourseMainPresenter(this)
                .setIdData(getIntent().getStringExtra("courseId"), String.valueOf(LoginUtil.getInstance().getUserId(this)));
        // The adapter is created empty and attached to the pager only in setData, after the course
        // data arrives.
        mPagerAdapter = new FMCourseMainPagerAdapter(getSupportFragmentManager());
        // These two listeners sync both ways: swiping the pager moves the tab indicator, and
        // tapping a tab scrolls the pager.
        vpFragmentContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlFMCourseMain));
        tlFMCourseMain.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpFragmentContainer));
        // Created and registered here once, unregistered in onDestroy.
        mReceiver = new FMCourseMainAudioPlayerReceiver();
        // Listens for "action_play" only; the receiver touches mPagerAdapter, so the adapter must
        // exist before registration.
        initReceiver(LocalBroadcastManager.getInstance(this));
        //获取音频数据
        getData();

        // Read only by the share and poster actions, which need mFmCourseData and so can't run
        // before setData.
        userInfo = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);

    }

    /**
     * Picks the presenter call by the "audiotype" extra. Calling equals on the constant keeps a
     * missing extra from throwing; a null or unknown type loads nothing and leaves the screen
     * unfilled.
     */
    private void getData() {
        if (FMClassData.AUDIO_TYPE_FM.equals(getIntent().getStringExtra("audiotype"))) {

            mPresenter.start();

        } else if (FMClassData.AUDIO_TYPE_LECTURE_HALL.equals(getIntent().getStringExtra("audiotype"))) {

            mPresenter.getDjtAudio();

        } else if (FMClassData.AuDIO_TYPE_UNICORN.equals(getIntent().getStringExtra("audiotype"))) {

            mPresenter.getSxyAudio();

        }
    }

    private void initReceiver(LocalBroadcastManager localBroadcastManager) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_play");
        localBroadcastManager.registerReceiver(mReceiver, intentFilter);
    }

    /**
     * 分享及收藏按钮
     */
    @OnClick({R.id.btn_fm_course_main_collection, R.id.btn_fm_course_main_share})
    public void onShareCollectClick(View v) {
        // Both buttons first check login; a user who isn't logged in leaves this screen through
        // finish().
        switch (v.getId()) {
            case R.id.btn_fm_course_main_collection:
                if (!LoginUtil.getInstance().checkLoginStatus(this)) {
                    finish();
                } else {
                    // The presenter's collect calls take the audio type, so a collect tap without
                    // that extra does nothing.
                    if (getIntent().getStringExtra("audiotype") != null) {
                        isCollection();
                    }
                }
                break;
            case R.id.btn_fm_course_main_share:
                if (!LoginUtil.getInstance().checkLoginStatus(this)) {
                    finish();
                } else if (mFmCourseData != null) {
                    initSharerPanel();
                }
                break;
        }
    }

    /**
     * 获取到真正的状态栏高度
     */
    private int getStatusBarHeight() {
        Resources resources = this.getResources();
        // Looks up the platform's status bar height resource by name; the pixel size is used as
        // the toolbar's top padding.
        int residentifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(residentifier);
    }

    /**
     * 设置 Toolbar
     */
    private void toolbarSetting() {
        // On Lollipop and later the status bar is made transparent and the content is drawn under
        // it. On KitKat the translucent flag is added to the window attributes instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View contentView = findViewById(R.id.include_fm_course_container);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);//使用setStatusBarColor，这个方法，就可以直接将statusbar设置成透明
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }

        setSupportActionBar(toolbar);
        // The content extends under the status bar, so this padding pushes the toolbar's icons
        // below it.
        toolbar.setPadding(0, getStatusBarHeight(), 0, 0);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }

        AppBarLayout appBarLayout = findViewById(R.id.appbar_fm_course_main);
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // When collapsed the toolbar sits on a plain background, so the title turns gray
                // and dark icons are used. When expanded, over the cover image, the small title is
                // hidden and white icons are used. Any other state keeps the last colors.
                if (state == State.COLLAPSED) {
                    tvFmCourseMainTitle.setTextColor(getResources().getColor(R.color.gray_c));
                    toolbar.setOverflowIcon(ContextCompat.getDrawable(FMCourseMainActivity.this, R.drawable.ic_overflow_black));
                    toolbar.setNavigationIcon(R.drawable.ic_back);
                } else if (state == State.EXPANDED) {
                    tvFmCourseMainTitle.setTextColor(getResources().getColor(android.R.color.transparent));
                    toolbar.setOverflowIcon(ContextCompat.getDrawable(FMCourseMainActivity.this, R.drawable.ic_overflow_white));
                    toolbar.setNavigationIcon(R.drawable.ic_action_return);
                }
            }
        });
    }

    @Override
    public void changeCollectIcon(int isCollection) {
        // Kept in step with the icon so the next collect tap in isCollection picks the opposite
        // presenter call.
        mCollectStatus = isCollection;
        btnFmCourseMainCollect.setImageLevel(isCollection);
    }

    @Override
    public void showToast(String tip) {
        ToastUtil.showShort(this, tip);
    }

    @Override
    public void setData(FMCourseBean course) {
        //是否显示课程购买按钮
        if (course.getData().get(0).getCheckbuy()) {
            btnFmClassBuy.setVisibility(View.GONE);
            btnFmClassBuyPrice.setVisibility(View.GONE);
        } else {
            btnFmClassBuy.setText("立即购买");
            SpannableString allPrice = new SpannableString(course.getData().get(0).getSalePrice().concat("金谷粒"));
            // Enlarges the number before the currency word. For a price of "99" the text is
            // "99金谷粒", indexOf("金") is 2, and characters 0 to 1 are drawn at 1.3 times size.
            allPrice.setSpan(new RelativeSizeSpan(1.3f), 0, allPrice.toString().indexOf("金"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            btnFmClassBuyPrice.setText(allPrice);
            btnFmClassBuy.setVisibility(View.VISIBLE);
            btnFmClassBuyPrice.setVisibility(View.VISIBLE);
        }
        tvFmCourseMainTitle.setText(course.getData().get(0).getName());
        tvFmCourseTitle.setText(course.getData().get(0).getName());
        tvFmCourseMainPlayCount.setText(course.getData().get(0).getViewedNum().concat("次播放"));
        // Class count and course id go to the adapter before setAdapter, so the pager builds its
        // fragments with them.
        mPagerAdapter.setData(course.getData().get(0).getClassnum(), getIntent().getStringExtra("courseId"));
        mPagerAdapter.setIntroContent(course.getData().get(0).getContent());
        vpFragmentContainer.setAdapter(mPagerAdapter);
        GlideApp.with(this).asDrawable().load(course.getData().get(0).getCoverImg()).thumbnail(0.5f).into(ivFMCourseMainTop);
        // Stored here for later use by buy, share and poster actions, together with the collect
        // status the server reported.
        this.mFmCourseData = course.getData().get(0);
        this.mCollectStatus = course.getData().get(0).getIscollect();
        btnFmCourseMainCollect.setImageLevel(course.getData().get(0).getIscollect());
    }

    @OnClick(R.id.btn_fm_class_buy)
    public void buyCourse() {
        // Returns early without closing the screen when the user is not logged in, unlike the
        // share and collect buttons.
        if (!LoginUtil.getInstance().checkLoginStatus(this))
            return;

        Bundle bundle = new Bundle();
        bundle.putString("name", mFmCourseData.getName());
        bundle.putString("position", mFmCourseData.getPosition());
        bundle.putString("price", mFmCourseData.getSalePrice());
        bundle.putString("lecturer", mFmCourseData.getLecturer());
        bundle.putString("courseid", mFmCourseData.getUuid());
        bundle.putString("avatar", mFmCourseData.getCoverImg());//课程背景图片
        // Class id and year-pay id are sent empty and "id" is fixed at "1"; the module type is the
        // audio type this screen was opened with.
        bundle.putString("classid", "");//课程号
        bundle.putString("moduletype", getIntent().getStringExtra("audiotype"));
        bundle.putString("yearpayid", "");
        bundle.putString("id", "1");
        IntentUtils.getIntents().Intent(this, ConfirmOrderActivity.class, bundle);
        // The screen closes after handing off to the order page.
        finish();
    }

    @Override
    public void setPresenter(FMCourseMainContract.FMCourseMainPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fm_course_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration done in initView.
        LocalBroadcastManager.getInstance(FMCourseMainActivity.this).unregisterReceiver(mReceiver);
        // Frees the sharing library's resources held for this activity.
        UMShareAPI.get(this).release();
    }

    private void initSharerPanel() {
        // The click listener is set each time the panel is shown and reads mFmCourseData and
        // userInfo only when a button is pressed.
        pw.showPanel();

        pw.setOnSharerBtnClickListener(new SharerPanel.OnSharerBtnClickListener() {
            @Override
            public void onSharerClick(View v) {

                // Check whether the permissions are granted; if not, send the user to the permission settings
                if (!EasyPermissions.hasPermissions(FMCourseMainActivity.this, PermissionsUtils.permissions)) {
                    ToastUtil.showShort(FMCourseMainActivity.this, "权限获取失败");
                    PermissionsUtils.SettingPermissions(FMCourseMainActivity.this, Arrays.asList(PermissionsUtils.permissions));
                    return;
                }

                switch (v.getId()) {
                    case R.id.btn_sharer_wx:
                        callWxLinkShare();

                        // The panel is dismissed after each target, even when the share call
                        // returned early because the app is not installed.
                        pw.dismiss();
                        break;

                    case R.id.btn_sharer_qzone:
                        callSharerQZone();

                        pw.dismiss();
                        break;

                    case R.id.btn_sharer_qq:
                        callSharerQQ();

                        pw.dismiss();
                        break;

                    case R.id.btn_sharer_weibo:
                        callSharerWeibo();

                        pw.dismiss();
                        break;

                    case R.id.btn_sharer_moments:
                        callWxLinkShareCircle();

                        pw.dismiss();
                        break;

                    case R.id.btn_sharer_save:
                        // 打开海报生成页面
                        startActivity(getPosterExtra(new Intent(FMCourseMainActivity.this, SharerPosterActivity.class)
                                        .putExtra("cuuid", mFmCourseData.getUuid())
                                        .putExtra("cid", String.valueOf(mFmCourseData.getId()))
                                        .putExtra("uname", userInfo.getString("name", ""))
                                        .putExtra("invitecode", userInfo.getString("my_invite_code", ""))
                                        .putExtra("audioType", mFmCourseData.getAudioType())
                        ));
                        pw.dismiss();
                        break;
                }

            }
        });
    }

    /**
     * Adds an "extra" marker by the launching audio type: an empty string for FM, "djtaudio" for
     * the lecture hall, "sxyaudio" for the unicorn type. Any other type adds no extra.
     */
    private Intent getPosterExtra(Intent positiveIntent) {

        if (FMClassData.AUDIO_TYPE_FM.equals(getIntent().getStringExtra("audiotype"))) {

            positiveIntent.putExtra("extra", "");

        } else if (FMClassData.AUDIO_TYPE_LECTURE_HALL.equals(getIntent().getStringExtra("audiotype"))) {

            positiveIntent.putExtra("extra", "djtaudio");

        } else if (FMClassData.AuDIO_TYPE_UNICORN.equals(getIntent().getStringExtra("audiotype"))) {

            positiveIntent.putExtra("extra", "sxyaudio");

        }

        return positiveIntent;
    }

    /*
     * 微信链接分享
     * */
    private void callWxLinkShare() {

        // Each share method checks first that the target app is installed, shows a toast and
        // returns when it isn't, then sends the same web media built by getUMSharerMedia.
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtil.showShort(this, "未安装微信");
            return;
        }

        ShareUtil.getShareUtilInstance()
                .initSharerAction(this, SHARE_MEDIA.WEIXIN)
                .setCallback(pw)
                .withMedia(getUMSharerMedia())
                .share();
    }

    /*
     * 微信链接分享(朋友圈)
     * */
    private void callWxLinkShareCircle() {

        // Moments is part of the same app, so the install check uses WEIXIN while the share
        // targets WEIXIN_CIRCLE.
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtil.showShort(this, "未安装微信");
            return;
        }

        ShareUtil.getShareUtilInstance()
                .initSharerAction(this, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(pw)
                .withMedia(getUMSharerMedia())
                .share();

    }

    /*
     * QQ空间分享
     * */
    private void callSharerQZone() {
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QZONE)) {
            ToastUtil.showShort(this, "未安装QQ空间");
            return;
        }

        ShareUtil.getShareUtilInstance()
                .initSharerAction(this, SHARE_MEDIA.QZONE)
                .setCallback(pw)
                .withMedia(getUMSharerMedia())
                .share();

    }

    /*
     * QQ  分享
     * */
    private void callSharerQQ() {
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
            ToastUtil.showShort(this, "未安装QQ");
            return;
        }

        ShareUtil.getShareUtilInstance()
                .initSharerAction(this, SHARE_MEDIA.QQ)
                .setCallback(pw)
                .withMedia(getUMSharerMedia())
                .share();
    }

    /**
     * 微博分享
     */
    private void callSharerWeibo() {
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {
            ToastUtil.showShort(this, "未安装微博");
            return;
        }

        ShareUtil.getShareUtilInstance()
                .initSharerAction(this, SHARE_MEDIA.SINA)
                .setCallback(pw)
                .withMedia(getUMSharerMedia())
                .share();
    }

    /**
     * 获取到shareutil sharemedia参数实体类
     */
    @NonNull
    private UMWeb getUMSharerMedia() {
        UMWeb web ;
        // The thumbnail uses getFangtuImg, not the cover image used in the header and order page.
        UMImage image = new UMImage(this, mFmCourseData.getFangtuImg());

        /*
          根据不同的分享类型设置不同的分享地址
         */

        if (FMClassData.AUDIO_TYPE_LECTURE_HALL.equals(getIntent().getStringExtra("audiotype"))) {
            web = new UMWeb("http://share.example/FM1?c1=" + mFmCourseData.getUuid() + "&c2=" + String.valueOf(mFmCourseData.getId()) + "&page=1&" + "iv=" + userInfo.getString("my_invite_code", ""));
        } else if (FMClassData.AuDIO_TYPE_UNICORN.equals(getIntent().getStringExtra("audiotype"))) {
            web = new UMWeb("http://share.example/FMcourse?&c1=" + mFmCourseData.getUuid() + "&c2=" + String.valueOf(mFmCourseData.getId()) +"&page=1&" + "iv=" + userInfo.getString("my_invite_code", ""));
        } else {
            web = new UMWeb("http://share.example/demoone?audiotype=fm&c1=" + mFmCourseData.getUuid() + "&c2=" + String.valueOf(mFmCourseData.getId()) +"&page=1&" + "iv=" + userInfo.getString("my_invite_code", ""));
        }


        // The share card uses the course name as title and a fixed promotional description.
        web.setTitle(mFmCourseData.getName());
        web.setThumb(image);
        web.setDescription("上好好学农课堂，精进农业种植、管理、营销技术，做科技创新农业！");



        return web;
    }

    //课程收藏 与取消收藏
    public void isCollection() {
        // Status 0 means not collected, so the tap adds; any other value cancels. The presenter
        // then reports the new state through changeCollectIcon.
        if (mCollectStatus == 0) {
            mPresenter.addCollection(getIntent().getStringExtra("audiotype"));
        } else {
            mPresenter.cancelCollection(getIntent().getStringExtra("audiotype"));
        }
    }

    /**
     * Inner class, so it reads the activity's mPagerAdapter directly. It is registered only for
     * "action_play".
     */
    class FMCourseMainAudioPlayerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // switch on a null String throws, so broadcasts without an action are dropped first.
            if (intent.getAction() == null)
                return;
            switch (intent.getAction()) {
                case "action_play":
                    // The class list fragment may not exist yet, since the adapter gets data only
                    // in setData, so both lookups are checked before refreshing.
                    if (mPagerAdapter.getItem(0) != null)
                        if (mPagerAdapter.getFmClassListFragment() != null)
                            mPagerAdapter.getFmClassListFragment().updateListPlayState();
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the sharing library, which needs them to finish the share screens
        // it started and call back to the panel.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
