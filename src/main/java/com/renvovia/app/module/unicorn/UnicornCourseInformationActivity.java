/*
 * Shows the detail page of one course, either of two kinds picked by the "sign" extra ("1" or
 * "2"), and plays its lessons in an embedded video player. onCreate reads the user id and token
 * from the "user" preferences and asks the matching presenter for the course. The success callback
 * fills shared fields (title, price, uuid, lecturer, beans) that the buy button, share panel,
 * poster and collection toggle read later, so those actions rely on a callback having run first.
 * Free lessons play their URL directly; paid lessons go through setJC, which asks the server for a
 * playable address first. classPosition holds the current lesson index, and auto-advance, the
 * pager fragment callbacks and the public getter and setter all share it.
 */
package com.renvovia.app.module.unicorn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.renvovia.app.R;
import com.renvovia.app.adapter.LectureHallCidAdapter;
import com.renvovia.app.api.iview.IUnicornCidView;
import com.renvovia.app.api.iview.LectureHallCidView;
import com.renvovia.app.api.presenter.LectureHallCidPresenter;
import com.renvovia.app.api.presenter.UniornCidPresenter;
import com.renvovia.app.app.App;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.model.entity.CancelCourseOrdersBean;
import com.renvovia.app.model.entity.LectureHallCidBean;
import com.renvovia.app.model.entity.RegistrationBean;
import com.renvovia.app.model.entity.UnicornCidBean;
import com.renvovia.app.model.entity.UnicornPriceBean;
import com.renvovia.app.model.entity.VidoeUrlBean;
import com.renvovia.app.module.audioplayer.player.AudioPlayService;
import com.renvovia.app.module.audioplayer.player.AudioPlayerManager;
import com.renvovia.app.module.confirmorder.ConfirmOrderActivity;
import com.renvovia.app.module.login.LoginActivity;
import com.renvovia.app.module.postsharer.SharerPosterActivity;
import com.renvovia.app.module.unicorn.unicornfragment.Fragment_ViewPager1;
import com.renvovia.app.module.unicorn.unicornfragment.adapter.UnicornCidRecyclerviewAdapter;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.LoginUtil;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.PermissionsUtils;
import com.renvovia.app.utils.ShareUtil;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.callback.HttpCallback;
import com.renvovia.app.utils.means.JZMediaIjkplayer;
import com.renvovia.app.utils.means.JZVideoPlayerStandardView;
import com.renvovia.app.utils.means.SharerPanel;
import com.renvovia.app.utils.means.VideoPanel;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 描述：独角兽课堂 课程信息页面
 */

public class UnicornCourseInformationActivity extends BaseActivity implements IUnicornCidView, LectureHallCidView {
    private JZVideoPlayerStandardView mVideoplayer;//视频播放器
    private TabLayout tl_unicorn_course_main;
    private VideoPanel mVideoSpeedPanel;
    /**
     * Price label next to the buy button; courseT fills it only when the course is not bought.
     */
    private TextView mUpriceId;
    /**
     * Buy button; courseT hides it for a bought course and gives it an order-placing click
     * listener otherwise.
     */
    private Button mUnicornTprice;
    private ViewPager mUnicornViewPager;
    private ImageView mVideo_sc;//收藏
    private ImageView mVideo_share;//分享
    private TextView mUnicornStudy;
    /**
     * The one ijkplayer-backed media engine given to the player in initView; speed changes,
     * stopPlay and changeUrl all go through this instance.
     */
    private JZMediaIjkplayer mJzMediaIjkplayer;
    private SensorManager sensorManager;
    private JZVideoPlayer.JZAutoFullscreenListener sensorEventListener;
    private SharedPreferences user;
    /**
     * User id read once in onCreate, 0 when none is stored; it is sent with both course-detail
     * requests.
     */
    private int userid;
    /**
     * Login token read once in onCreate, empty when none is stored; isCollection uses it to decide
     * whether adding to the collection is allowed.
     */
    private String token;
    /**
     * Share panel built once in onCreate and shown again on every share click, so its listener is
     * set again each time.
     */
    private SharerPanel pw;
    private UMImage image;
    private UMWeb web;
    private String title;
    private String avatar;
    private String uuid;
    private String lecturer;
    private String position;
    /**
     * Sale price from the last success callback; used in the price label and passed on to the
     * order page.
     */
    private String price;
    /**
     * Course kind from the launching intent: "1" loads through UniornCidPresenter and uses
     * dataBean, "2" loads through LectureHallCidPresenter and uses lecturedataBean. Any other
     * value loads nothing.
     */
    private String sign;
    private int cid;
    private String coverimg;
    private TextView textView;
    private TextView courseLoad;
    private TextView mHallLoad;
    private RecyclerView course_rv;
    private LinearLayout mLe;
    private RelativeLayout mNoLayout;
    private RadioButton mUnicornLb;
    private int oldScrollOffSet;
    private boolean tagFlag = false;
    private int lastTagIndex = 0;
    /***************************独角兽****************************/
    private UniornCidPresenter presenter;
    /**
     * First data element of the "1" course response; share, poster and collection read it when
     * sign is "1".
     */
    private UnicornCidBean.DataBean dataBean;
    private UnicornCourseMainPagerAdapter mPagerAdapter;
    /**
     * Lesson list of the "1" course; auto-advance indexes it with classPosition.
     */
    private List<UnicornCidBean.DataBean.ClasslistBean> classlist;
    private UnicornCidRecyclerviewAdapter adapter;
    private UnicornCidBean.DataBean.ClasslistBean classlistBean;
    private UMMin unMin;
    /**
     * Index of the lesson now playing in the current lesson list. It starts at 0, so the first
     * lesson plays when data arrives. setJC, the try-play callback and auto-advance update it, and
     * auto-advance moves on from it.
     */
    private int classPosition = 0;
    private String video;
    private int tabposition;
    /**
     * Set by onPause when it pauses a playing video, and cleared by onResume when it starts the
     * video again. A video the user had paused is therefore not resumed.
     */
    private boolean isResume;
    /**
     * Last playback rate picked in the speed panel, such as "1.25"; null until the first pick.
     * initSpeedPanel uses it to preselect the matching option.
     */
    private String speed;
    /**
     * Collection state from the server: 1 means collected and 0 means not. isCollection reads it
     * to choose between the cancel and add requests, and flips it after a successful request.
     */
    private int collect;
    /***************************大讲堂*****************/
    private  ImageView mImgid;
    private LectureHallCidAdapter lectureAdapter;
    /**
     * First data element of the "2" course response; share, poster and collection read it when
     * sign is "2".
     */
    private LectureHallCidBean.DataBean lecturedataBean;
    private LectureHallCidBean.DataBean.ClasslistBean classlistBeanDjt;
    private LectureHallCidPresenter lectureHallCidPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unicorn_course_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Login data is read from the private "user" preferences; a user who is not logged in gets
        // id 0 and an empty token.
        user = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        userid = user.getInt("id", 0);
        token = user.getString("token", "");
        pw = new SharerPanel(this, "生成海报");
        // getExtras is read directly, so the launching intent must carry both "sign" and "cid".
        sign = getIntent().getExtras().getString("sign");
        cid = getIntent().getExtras().getInt("cid");
        presenter = new UniornCidPresenter(this);
        lectureHallCidPresenter = new LectureHallCidPresenter(this);
        // Only one of the two presenters gets a request, picked by sign; its success callback
        // later attaches the pager adapter.
        if (sign != null && sign.equals("1")) {
            presenter.getUnicornPresenter(cid, userid);
        } else if (sign != null && sign.equals("2")) {
            lectureHallCidPresenter.getLectureHallCidPresenter(cid, userid);
        }
        //创建适配器
        mPagerAdapter = new UnicornCourseMainPagerAdapter(getSupportFragmentManager());
        // The adapter gets cid and sign now, but it is attached to the ViewPager only in a success
        // callback, after the intro content is known.
        mPagerAdapter.setData(cid, sign);
        // These two listeners link the pager and the tab layout both ways: a swipe selects the
        // tab, and a tab click switches the page.
        mUnicornViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tl_unicorn_course_main));
        tl_unicorn_course_main.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mUnicornViewPager));
        //课程第一次进来的地址获取
        mPagerAdapter.getUnicornClassListFragment().setonFragmentToActivity(new Fragment_ViewPager1.fragmentToActivity() {
            @Override
            public void video_urlSuccess(String url, String video_title, int position) {
                // The fragment supplies a lesson key that is not yet playable; setJC resolves it
                // through the server before playing.
                setJC(url, video_title, position);
            }
        });
        // Trial playback: the fragment already supplies a playable URL, so it is played straight
        // away with no server lookup.
        mPagerAdapter.getUnicornClassListFragment().setontryFragmentToActivity(new Fragment_ViewPager1.tryFragmentToActivity() {
            @Override
            public void tryVideo_urlSuccess(String url, String video_title, int position) {
                // A null trial URL is ignored, and the current video keeps its state.
                if (url == null) return;
                //正在播放或暂停时先停止
                if (mVideoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING
                        || mVideoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PAUSE) {
                    // Clicking start while the video is playing toggles it to paused. stopPlay
                    // then halts the engine so the old stream stops before the source changes.
                    mVideoplayer.startButton.performClick();
                    mJzMediaIjkplayer.stopPlay();
                }
                // The URL is wrapped as a one-entry map under the default key, because the
                // player's dataSourceObjects expects an array of such maps.
                Map<String, String> map = new LinkedHashMap<>();
                map.put("URL_KEY_DEFAULT", url);
                LinkedHashMap[] list = {(LinkedHashMap) map};
                // A currentScreen of -1 is mapped to 0, so setUp always keeps the screen mode it
                // was already in, or gets mode 0.
                mVideoplayer.setUp(url, mVideoplayer.currentScreen == -1 ? 0 :
                        mVideoplayer.currentScreen, video_title);
                mJzMediaIjkplayer.changeUrl();
                // This overwrites the data source of the player that JZVideoPlayerManager reports
                // as current. Unlike setJC, this path does not call setFirstFloor first.
                JZVideoPlayerManager.getCurrentJzvd().dataSourceObjects = list;
                mVideoplayer.startVideo();
                // Recording the index means auto-advance continues from the lesson that was tried.
                classPosition = position;
            }
        });
        //返回关闭视频
        mVideoplayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Binds every view that onCreate and the callbacks use, so this has to run before the body
        // of onCreate touches mUnicornViewPager or mVideoplayer.
        mVideoplayer = findViewById(R.id.videoplayer);
        tl_unicorn_course_main = findViewById(R.id.tl_unicorn_course_main);
        mUpriceId = findViewById(R.id.tprice_id);
        mUnicornTprice = findViewById(R.id.unicorn_buy);
        mUnicornViewPager = findViewById(R.id.unicorn_lv);
        mVideo_sc = findViewById(R.id.unicorn_video_sc);
        mVideo_share = findViewById(R.id.unicorn_video_share);
        mUnicornStudy = findViewById(R.id.unicorn_study);
        //空白图片
        GlideApp.with(UnicornCourseInformationActivity.this)
                .asDrawable()
                .load(R.drawable.loading_video_null)
                .placeholder(R.drawable.loading_video_null)
                .error(R.drawable.loading_video_null)
                .into(mVideoplayer.thumbImageView);
        /***************************ijkPlayer****************************/
        mJzMediaIjkplayer = new JZMediaIjkplayer();
        // setMediaInterface is static, so this engine serves every JZVideoPlayer in the process,
        // not only this page's player.
        JZVideoPlayer.setMediaInterface(mJzMediaIjkplayer);
        //设置方向
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // The custom return control also closes the page.
        mVideoplayer.setReturnClickListener(new JZVideoPlayerStandardView.ReturnClickListener() {
            @Override
            public void onReturnClick(View view) {
                finish();
            }
        });
        /***************************AutoFullScreen****************************/
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorEventListener = new JZVideoPlayer.JZAutoFullscreenListener();
    }

    @Override
    public void onUnicornCidSuccess(final UnicornCidBean bean) {
        // Only the first element of the response's data list is read.
        dataBean = bean.getData().get(0);
        price = dataBean.getSale_price();//课程价格
        uuid = dataBean.getUuid();//课程id
        title = dataBean.getName();
        avatar = dataBean.getCover_img();
        lecturer = dataBean.getLecturer();
        position = dataBean.getPosition();
        price = dataBean.getSale_price();
        // viewed_num is a string, and the learning-count label is appended to it as-is.
        mUnicornStudy.setText(dataBean.getViewed_num().concat("正在学习"));
        //判断课程是否购买
        courseT(dataBean.getCheckbuy());
        classlist = dataBean.getClasslist();
        // The intro text and name go to the adapter before it is attached, so the intro page has
        // content when it is created.
        mPagerAdapter.setIntroContent(dataBean.getContent(), dataBean.getName());
        mUnicornViewPager.setAdapter(mPagerAdapter);
        //独角兽的播放
        if (dataBean.getClasslist() != null && dataBean.getClasslist().size() > 0) {
            adapter = new UnicornCidRecyclerviewAdapter(mPagerAdapter.getUnicornClassListFragment().data);
            // Starts the lesson at classPosition, which is 0 on first load, through autoPlayNext's
            // type rules.
            autoPlayNext(classlist.get(classPosition));
            // The completion listener advances through the lessons one by one until the last one.
            mVideoplayer.setStateChangeListener(new JZVideoPlayerStandardView.StateChangeListener() {
                @Override
                public void onAutoCompletion() {
                    // Stops after the last lesson; for example, with 5 lessons and classPosition 4
                    // the check 4 >= 4 returns, and no next lesson is played.
                    if (classlist == null || classPosition >= classlist.size() - 1)
                        return;//越界判断
                    // The pre-increment moves the index before the lookup, so the lesson at the
                    // new index is played and recorded.
                    classlistBean = classlist.get(++classPosition);
                    autoPlayNext(classlistBean);//下一节播放
                    Toast.makeText(UnicornCourseInformationActivity.this, "播放完成,自动为你播放下一节", Toast.LENGTH_SHORT).show();
                    // The saved playback progress is cleared after a lesson finishes, so the next
                    // lesson is not resumed from a stored position.
                    JZUtils.clearSavedProgress(UnicornCourseInformationActivity.this, null);
                    //选中
                    final TabLayout.Tab tab = mPagerAdapter.getUnicornClassListFragment().mUnicornTab.getTabAt(classPosition);
                    if (tab != null) {
                        tab.select();
                        UnicornCidBean.DataBean.ClasslistBean classlistBeans = classlist.get(tab.getPosition());
                        // Types -1 and 0 only highlight the row. For type 1, an unbought lesson
                        // shows the not-bought toast and is highlighted, while a bought one is
                        // handed to the fragment's selectTabsxy. Any other type changes nothing in
                        // the list.
                        switch (classlistBeans.getType()) {
                            case -1:
                                mPagerAdapter.getUnicornClassListFragment().adapter.setTabposition(tab.getPosition());
                                mPagerAdapter.getUnicornClassListFragment().adapter.notifyDataSetChanged();
                                break;
                            case 0:
                                mPagerAdapter.getUnicornClassListFragment().adapter.setTabposition(tab.getPosition());
                                mPagerAdapter.getUnicornClassListFragment().adapter.notifyDataSetChanged();
                                break;
                            case 1:
                                if (classlistBeans.getCheckbuy().equals("false")) {//未购买
                                    toast();
                                    mPagerAdapter.getUnicornClassListFragment().adapter.setTabposition(tab.getPosition());
                                    mPagerAdapter.getUnicornClassListFragment().adapter.notifyDataSetChanged();
                                } else if (classlistBeans.getCheckbuy().equals("true")) {//已经购买
                                    mPagerAdapter.getUnicornClassListFragment().selectTabsxy(tab);
                                }
                                break;
                        }
                    }
                }
            });
        }else {
            // With no lessons, the player is set up with an empty URL and title, so it shows no
            // source.
            mVideoplayer.setUp("", mVideoplayer.currentScreen == -1 ?
                    0 : mVideoplayer.currentScreen, "");
        }
        // The server's collection flag sets both the toggle state and the icon, so the two start
        // in agreement.
        collect = dataBean.getIscollect();
        changeCollectionIcon(dataBean.getIscollect());
    }

    /**********************************************************************************实现大讲堂业务**********************/

    @Override
    public void onLectureHallCidSuccess(final LectureHallCidBean bean) {
        // A null response only blanks the player; the fields, buy UI and pager adapter stay unset.
        if(bean==null){
            mVideoplayer.setUp("", mVideoplayer.currentScreen == -1 ?
                    0 : mVideoplayer.currentScreen, "");
            return;
        }
        // Follows the same steps as onUnicornCidSuccess, but with the "2" course bean and its own
        // lesson list and adapter.
        lecturedataBean = bean.getData().get(0);
        uuid = lecturedataBean.getUuid();
        price = lecturedataBean.getSale_price();//课程价格
        title = lecturedataBean.getName();
        avatar = lecturedataBean.getCover_img();
        lecturer = lecturedataBean.getLecturer();
        position = lecturedataBean.getPosition();
        price = lecturedataBean.getSale_price();
        mUnicornStudy.setText(lecturedataBean.getViewed_num().concat("正在学习"));
        //判断课程是否购买
        courseT(lecturedataBean.getCheckbuy());
        final List<LectureHallCidBean.DataBean.ClasslistBean> classlistDjt = lecturedataBean.getClasslist();
        mPagerAdapter.setIntroContent(lecturedataBean.getContent(), lecturedataBean.getName());
        mUnicornViewPager.setAdapter(mPagerAdapter);
        if (lecturedataBean.getClasslist() != null && lecturedataBean.getClasslist().size() > 0) {
            lectureAdapter = new LectureHallCidAdapter(lecturedataBean.getClasslist());
            // classPosition is shared with the other course kind, but only one kind loads on a
            // page, so here it starts at 0.
            autoPlayNextDjt(classlistDjt.get(classPosition));
            mVideoplayer.setStateChangeListener(new JZVideoPlayerStandardView.StateChangeListener() {
                @Override
                public void onAutoCompletion() {
                    // classlistDjt is captured as a final local, so this listener always walks the
                    // list from this response.
                    if (classlistDjt == null || classPosition >= classlistDjt.size() - 1) return;//越界判断
                    // The pre-increment moves the index before the lookup, so the new lesson plays
                    // and classPosition records it.
                    classlistBeanDjt = classlistDjt.get(++classPosition);
                    autoPlayNextDjt(classlistBeanDjt);//下一节播放
                    Toast.makeText(UnicornCourseInformationActivity.this, "播放完成,将为你播放下一节", Toast.LENGTH_SHORT).show();
                    JZUtils.clearSavedProgress(UnicornCourseInformationActivity.this, null);
                    //选中
                    final TabLayout.Tab tab = mPagerAdapter.getUnicornClassListFragment().mUnicornTab.getTabAt(classPosition);
                    if (tab != null) {
                        tab.select();
                        LectureHallCidBean.DataBean.ClasslistBean classlistBeans = classlistDjt.get(tab.getPosition());
                        // Same type rules as the other course kind, but the fragment's
                        // lectureHallCidAdapter and selectTabdjt are used.
                        switch (classlistBeans.getType()) {
                            case -1:
                                mPagerAdapter.getUnicornClassListFragment().lectureHallCidAdapter.setTabposition(tab.getPosition());
                                mPagerAdapter.getUnicornClassListFragment().lectureHallCidAdapter.notifyDataSetChanged();
                                break;
                            case 0:
                                mPagerAdapter.getUnicornClassListFragment().lectureHallCidAdapter.setTabposition(tab.getPosition());
                                mPagerAdapter.getUnicornClassListFragment().lectureHallCidAdapter.notifyDataSetChanged();
                                break;
                            case 1:
                                if (classlistBeans.getCheckbuy().equals("false")) {//未购买
                                    toast();
                                    mPagerAdapter.getUnicornClassListFragment().lectureHallCidAdapter.setTabposition(tab.getPosition());
                                    mPagerAdapter.getUnicornClassListFragment().lectureHallCidAdapter.notifyDataSetChanged();
                                } else if (classlistBeans.getCheckbuy().equals("true")) {//已经购买
                                    mPagerAdapter.getUnicornClassListFragment().selectTabdjt(tab);
                                }
                                break;
                        }
                    }
                }
            });
        }else {
            mVideoplayer.setUp("", mVideoplayer.currentScreen == -1 ?
                    0 : mVideoplayer.currentScreen, "");
        }

        // The collection toggle state and the icon both come from the server flag.
        collect = lecturedataBean.getIscollect();
        changeCollectionIcon(lecturedataBean.getIscollect());
    }

    /********************************************自动播放独角兽*****************************************************************************/
    private void autoPlayNext(UnicornCidBean.DataBean.ClasslistBean classlistBean) {
        // Types -1 and 0 are free lessons and play their video_url at once. Type 1 plays only if
        // its bought flag parses as true, and then goes through setJC. Other types play nothing.
        switch (classlistBean.getType()) {
            case -1:
                mVideoplayer.setUp(classlistBean.getVideo_url(), mVideoplayer.currentScreen
                        == -1 ? 0
                        : mVideoplayer.currentScreen, classlistBean.getName());
                mVideoplayer.startVideo();
                break;
            case 0:
                mVideoplayer.setUp(classlistBean.getVideo_url(), mVideoplayer.currentScreen
                        == -1 ?
                        0 : mVideoplayer.currentScreen
                        , classlistBean.getName());
                mVideoplayer.startVideo();
                break;
            case 1://需要购买后获取播放地址
                // Boolean.valueOf gives true only for "true" in any letter case, and false for
                // null or any other text.
                boolean checkbuy = Boolean.valueOf(classlistBean.getCheckbuy());//转换类型
                if (checkbuy) {
                    // The current classPosition is passed so that setJC writes back the same index
                    // once the address has been resolved.
                    setJC(classlistBean.getVideo_url(), classlistBean.getName(), classPosition);
                }
                break;
        }
    }
    /********************************************自动播放大讲堂*******************************************************************************/
    private void autoPlayNextDjt(LectureHallCidBean.DataBean.ClasslistBean classlistBean) {
        // Cases -1 and 0 share one branch here; otherwise this follows the same rules as
        // autoPlayNext.
        switch (classlistBean.getType()) {
            case -1:
            case 0:
                mVideoplayer.setUp(classlistBean.getVideo_url(), mVideoplayer.currentScreen
                        == -1 ?
                        0 : mVideoplayer.currentScreen
                        , classlistBean.getName());
                mVideoplayer.startVideo();
                break;
            case 1://需要购买后获取播放地址
                boolean checkbuy = Boolean.valueOf(classlistBean.getCheckbuy());//转换类型
                if (checkbuy) {
                    setJC(classlistBean.getVideo_url(), classlistBean.getName(), classPosition);
                }
                break;
        }
    }

    //横竖切换
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    //设置收藏图标界面状态
    private void changeCollectionIcon(int isCollection) {
        // 0 shows the default icon and 1 the collected icon; any other value leaves the icon as it
        // is.
        if (isCollection == 0) {
            mVideo_sc.setImageResource(R.drawable.ic_collection_default);
        } else if (isCollection == 1) {
            mVideo_sc.setImageResource(R.drawable.ic_orange_collected);
        }
    }

    /**
     * "true" hides the buy button and price label, and "false" shows them, sets the price text and
     * attaches the order click. Any other string changes nothing.
     */
    public void courseT(String checkbuy) {
        if (checkbuy.equals("true")) {//已购买隐藏购买按钮
            mUnicornTprice.setVisibility(View.GONE);
            mUpriceId.setVisibility(View.GONE);
        } else if (checkbuy.equals("false")) {
            mUnicornTprice.setVisibility(View.VISIBLE);
            mUpriceId.setVisibility(View.VISIBLE);
            // For example, price "99" gives "99金谷粒". indexOf("金") is 2, so the 1.2x span covers
            // only "99" and the price stands out from its unit.
            SpannableString text = new SpannableString(price.concat("金谷粒"));
            text.setSpan(new RelativeSizeSpan(1.2f), 0, text.toString().indexOf("金"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mUpriceId.setText(text);
            mUnicornTprice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login check comes first; if it fails, no order is started.
                    if (!LoginUtil.getInstance().checkLoginStatus(UnicornCourseInformationActivity.this)) {
                        return;
                    }
                    // The order bundle is filled from the fields the success callback set, with
                    // empty class and year-pay ids and key 2.
                    Bundle b = new Bundle();
                    b.putString("name", title);
                    b.putString("position", position);
                    b.putString("price", price);
                    b.putString("lecturer", lecturer);
                    b.putString("courseid", uuid);
                    b.putString("classid", "");
                    b.putString("avatar", avatar);
                    // sign "1" is sent as moduletype "2", and any other sign as moduletype "1".
                    if (sign.equals("1"))
                        b.putString("moduletype", "2");
                    else b.putString("moduletype", "1");
                    b.putString("yearpayid", "");
                    b.putInt("key", 2);
                    IntentUtils.getIntents().Intent(UnicornCourseInformationActivity.this, ConfirmOrderActivity.class, b);
                    // The page closes after the order page is launched, so going back from the
                    // order does not return here.
                    finish();
                }
            });
        }
    }


    //返回键
    @Override
    public void onBackPressed() {
        // All players are released before the page closes, so no video keeps playing after going
        // back.
        JZVideoPlayer.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Any background audio panel is hidden and audio is paused, so it does not play over the
        // video.
        AudioPlayerManager.getAudioManager().dismissPlayPanel();
        AudioPlayService.intentToPause(UnicornCourseInformationActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (isResume) {//视频重新播放
            isResume = false;
            // Clicking start here resumes only the video that onPause had paused.
            mVideoplayer.startButton.performClick();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Only a playing video is paused, and only then is it marked for resuming.
        if (mVideoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
            isResume = true;//视频暂停
            mVideoplayer.startButton.performClick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The share API and all player instances, including those of the custom player class, are
        // released when the page is destroyed.
        UMShareAPI.get(UnicornCourseInformationActivity.this).release();
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayerStandardView.releaseAllVideos();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity result is passed to the share API so it can finish the share callbacks that
        // return through this page.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * Public click handler that picks the action by view id. The speed panel needs no login, but
     * collection and sharing both check the login first.
     */
    public void panelClick(View view) {
        switch (view.getId()) {
            case R.id.video_beisu://倍速控制面板
                initSpeedPanel();
                break;
            case R.id.unicorn_video_sc://收藏
                if(!LoginUtil.getInstance().checkLoginStatus(UnicornCourseInformationActivity.this)){
                    return;
                }
                isCollection();
                break;
            case R.id.unicorn_video_share://分享
                if(!LoginUtil.getInstance().checkLoginStatus(UnicornCourseInformationActivity.this)){
                    return;
                }
                initSharerPanel();
                break;
        }
    }
    /*******************************倍速设置***************************************************************************************************************************************************************/
    private void initSpeedPanel() {
        // A new panel is made on each open, and it is shown at the full-screen button below.
        mVideoSpeedPanel = new VideoPanel(this);
        mVideoSpeedPanel.setOnCheckedChangedListener(new VideoPanel.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each option sets the engine rate, stores its text in speed for the next open,
                // and closes the panel.
                switch (checkedId) {
                    case R.id.rb_video_speed1:
                        mJzMediaIjkplayer.setSpeed(1.0f);
                        speed = "1.0";
                        mVideoSpeedPanel.dismiss();
                        break;
                    case R.id.rb_video_speed2:
                        mJzMediaIjkplayer.setSpeed(1.25f);
                        speed = "1.25";
                        mVideoSpeedPanel.dismiss();
                        break;
                    case R.id.rb_video_speed3:
                        mJzMediaIjkplayer.setSpeed(1.5f);
                        speed = "1.5";
                        mVideoSpeedPanel.dismiss();
                        break;
                    case R.id.rb_video_speed4:
                        mJzMediaIjkplayer.setSpeed(1.75f);
                        speed = "1.75";
                        mVideoSpeedPanel.dismiss();
                        break;
                    case R.id.rb_video_speed5:
                        speed = "2.0";
                        mJzMediaIjkplayer.setSpeed(2f);
                        mVideoSpeedPanel.dismiss();
                        break;
                }
            }
        });
        // Preselects the stored rate: "1.25" through "2.0" map to options 2 to 5. "1.0" or no
        // stored rate leaves the panel's default option.
        if (!TextUtils.isEmpty(speed)) {
            switch (speed) {
                case "1.25":
                    mVideoSpeedPanel.setCurrentSpeed(2);
                    break;
                case "1.5":
                    mVideoSpeedPanel.setCurrentSpeed(3);
                    break;
                case "1.75":
                    mVideoSpeedPanel.setCurrentSpeed(4);
                    break;
                case "2.0":
                    mVideoSpeedPanel.setCurrentSpeed(5);
                    break;
            }
        }
        // The button's float coordinates are cut to int to use them as the popup offset.
        mVideoSpeedPanel.showAtLocation(
                mVideoplayer.fullscreenButton, Gravity.CENTER,
                Float.valueOf(mVideoplayer.fullscreenButton.getX()).intValue(),
                Float.valueOf(mVideoplayer.fullscreenButton.getY()).intValue());
    }

    /*******************************分享面板******************************************************************************************************************************************/
    private void initSharerPanel() {
        // The panel is shown first and its button listener is replaced after that; every button
        // handler below runs only on a click.
        pw.showPanel();
        pw.setOnSharerBtnClickListener(new SharerPanel.OnSharerBtnClickListener() {
            @Override
            public void onSharerClick(View v) {
                // If any required permission is missing, the user gets a toast and is sent to the
                // permission settings, and nothing is shared.
                if (!EasyPermissions.hasPermissions(UnicornCourseInformationActivity.this, PermissionsUtils.permissions)) {
                    ToastUtil.showShort(UnicornCourseInformationActivity.this, "权限获取失败");
                    PermissionsUtils.SettingPermissions(UnicornCourseInformationActivity.this, Arrays.asList(PermissionsUtils.permissions));
                    return;
                }
                switch (v.getId()) {
                    case R.id.btn_sharer_wx:
                        callWxLinkShare();
                        pw.dismiss();
                        break;
                    case R.id.btn_sharer_moments:
                        callWxLinkShareCircle();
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
                    case R.id.btn_sharer_save:
                        // The poster page gets the course uuid and id from the bean matching sign,
                        // the stored user name (with a default), a share-type extra and the invite
                        // code.
                        Intent intent = new Intent(UnicornCourseInformationActivity.this, SharerPosterActivity.class);
                        if (sign.equals("1")) {
                            intent.putExtra("cuuid", dataBean.getUuid());
                            intent.putExtra("cid", String.valueOf(dataBean.getId()));
                            intent.putExtra("uname", user.getString("name", "好好学农"));
                            intent.putExtra("extra", "sharesxy");
                        } else if (sign.equals("2")) {
                            intent.putExtra("cuuid", lecturedataBean.getUuid());
                            intent.putExtra("cid", String.valueOf(lecturedataBean.getId()));
                            intent.putExtra("uname", user.getString("name", "好好学农"));
                            intent.putExtra("extra", "sharedjt");
                        }
                        // The invite code is added for both course kinds and is empty when none is
                        // stored.
                        intent.putExtra("invitecode", user.getString("my_invite_code", ""));
                        startActivity(intent);
                        pw.dismiss();
                        break;
                }
            }
        });

    }

    /**
     * Sharing to a contact and to moments both check for the WeChat app, because both go through
     * it.
     */
    private void callWxLinkShare() {
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtil.showShort(this, "未安装微信");
            return;
        }
        // The share panel is the share callback, so it receives the share result.
        ShareUtil.getShareUtilInstance()
                .initSharerAction(this, SHARE_MEDIA.WEIXIN)
                .setCallback(pw)
                .withMedia(getUMSharerMedia())
                .share();
    }

    private void callWxLinkShareCircle() {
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

    private void callSharerQZone() {
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QZONE)) {
            ToastUtil.showShort(this, "未安装QQ空间");
            return;
        }
        ShareUtil.getShareUtilInstance()
                .initSharerAction(this, SHARE_MEDIA.QZONE)
                .withMedia(getUMSharerMedia())
                .setCallback(pw)
                .share();
    }

    private void callSharerQQ() {
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
            ToastUtil.showShort(this, "未安装QQ");
            return;
        }
        ShareUtil.getShareUtilInstance()
                .initSharerAction(this, SHARE_MEDIA.QQ)
                .withMedia(getUMSharerMedia())
                .setCallback(pw)
                .share();
    }

    private void callSharerWeibo() {
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {
            ToastUtil.showShort(this, "未安装微博");
            return;
        }
        ShareUtil.getShareUtilInstance()
                .initSharerAction(this, SHARE_MEDIA.SINA)
                .withMedia(getUMSharerMedia())
                .setCallback(pw)
                .share();
    }

    @NonNull
    private UMWeb getUMSharerMedia() {
        if (sign.equals("1")) {
            if (dataBean.getFangtuImg() == null) {
                image = new UMImage(this, R.mipmap.ic_launcher);
            } else {
                image = new UMImage(this, dataBean.getFangtuImg());
            }
            web = new UMWeb("http://share.example/sxyvideo?c1=" + dataBean.getUuid() + "&c2="
                    + dataBean.getId() + "&page=1&iv=" + user.getString("my_invite_code", ""));
            web.setTitle(dataBean.getName());
        } else if (sign.equals("2")) {
            if (lecturedataBean.getFangtuImg() == null) {
                image = new UMImage(this, R.mipmap.ic_launcher);
            } else {
                image = new UMImage(this, lecturedataBean.getFangtuImg());
            }
            web = new UMWeb("http://share.example/djtvideo?c1=" + lecturedataBean.getUuid() + "&c2="
                    + lecturedataBean.getId() + "&page=1&iv=" + user.getString("my_invite_code", ""));
            web.setTitle(lecturedataBean.getName());
        }
        // Thumbnail and description are set on whichever link the sign branch built.
        web.setThumb(image);
        web.setDescription("上好好学农课堂，精进农业种植、管理、营销技术，做科技创新农业！");
        return web;
    }

    //收藏
    public void isCollection() {
        if (collect == 1) {
            Map<String, String> map = new TreeMap<>();
            map.put("type", "1");
            map.put("user_id", String.valueOf(user.getInt("id", 0)));
            map.put("sub_category_id", "1");
            if (sign.equals("1")) {
                map.put("course_id", String.valueOf(dataBean.getId()));
                map.put("parent_category_id", "2");
            } else if (sign.equals("2")) {
                map.put("course_id", String.valueOf(lecturedataBean.getId()));
                map.put("parent_category_id", "1");
            }
            OkHttpUtils.getInstance().post("http://api.example/api/v2/ClassCancelCollection", map, new
                    HttpCallback<CancelCourseOrdersBean>() {
                        @Override
                        public void onSuccess(CancelCourseOrdersBean cancelCourseOrdersBean) {
                            // The cancel path clears collect and the icon only when the server
                            // reports success; on failure the state stays collected.
                            if (cancelCourseOrdersBean.isSuccess()) {
                                collect = 0;
                                changeCollectionIcon(0);
                                ToastUtil.showShort(App.appContext, "取消收藏");
                            }
                        }
                        @Override
                        public void onError(int i, String s) {
                            ToastUtil.showShort(App.appContext, s);
                        }
                    });
        } else if (collect == 0) {
            // Adding requires a stored token; without one the user is sent to the login page
            // instead.
            if (!TextUtils.isEmpty(token)) {
                Map<String, String> map = new TreeMap<>();
                map.put("type", "1");
                map.put("user_id", String.valueOf(user.getInt("id", 0)));
                map.put("sub_category_id", "1");
                if (sign.equals("1")) {
                    map.put("course_id", String.valueOf(dataBean.getId()));
                    map.put("parent_category_id", "2");
                } else if (sign.equals("2")) {
                    map.put("course_id", String.valueOf(lecturedataBean.getId()));
                    map.put("parent_category_id", "1");
                }
                OkHttpUtils.getInstance().post("http://api.example/api/v2/ClassCollection", map, new
                        HttpCallback<RegistrationBean>() {
                            @Override
                            public void onSuccess(RegistrationBean registrationBean) {
                                // The add path sets collect to 1 on any success callback, so a
                                // later click sends the cancel request.
                                collect = 1;
                                changeCollectionIcon(1);
                                ToastUtil.showShort(App.appContext, "收藏成功");
                            }
                            @Override
                            public void onError(int i, String s) {
                                ToastUtil.showShort(App.appContext, s);
                            }
                        });
            } else {
                ToastUtil.showShort(App.appContext, "请先登录");
                IntentUtils.getIntents().Intent(App.appContext, LoginActivity.class, null);
            }
        }
    }

    /**
     * Sends the lesson URL as "key" to the server and plays the address returned in data. The old
     * stream is stopped first, and classPosition is set to the given position. On error nothing
     * changes.
     */
    public void setJC(final String url, final String title, final int position) {
        Map<String, String> map = new TreeMap<>();
        map.put("key", url);
        OkHttpUtils.getInstance().get("http://api.example/api/getVidoeUrl", map, new HttpCallback<VidoeUrlBean>() {
            @Override
            public void onSuccess(VidoeUrlBean vidoeUrlBean) {
                //正在播放或暂停时先停止
                if (mVideoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING
                        || mVideoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PAUSE) {
                    mVideoplayer.startButton.performClick();
                    mJzMediaIjkplayer.stopPlay();
                }
                Map<String, String> map = new LinkedHashMap<>();
                map.put("URL_KEY_DEFAULT", vidoeUrlBean.getData());
                LinkedHashMap[] list = {(LinkedHashMap) map};
                mVideoplayer.setUp(vidoeUrlBean.getData(), mVideoplayer.currentScreen
                                == -1
                                ? 0
                                 : mVideoplayer.currentScreen, title);
                mJzMediaIjkplayer.changeUrl();
                // The player is made the current one before its data source is replaced, so the
                // replacement lands on this player.
                JZVideoPlayerManager.setFirstFloor(mVideoplayer);
                JZVideoPlayerManager.getCurrentJzvd().dataSourceObjects = list;//设置视频流
                mVideoplayer.startVideo();//播放视频
                // classPosition is updated only after a successful lookup, so a failed lookup
                // leaves auto-advance on the previous lesson.
                classPosition = position;
            }
            @Override
            public void onError(int i, String s) {
            }
        });
    }


    /*******************未购买提示**********************************************************/
    public void toast() {
        // Shows the not-bought notice from a custom layout, placed with no gravity and a zero
        // offset.
        Toast toast = new Toast(this);
        View view = LayoutInflater.from(this).inflate(R.layout.toast_layout, null);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.NO_GRAVITY, 0, 0);
        toast.show();
    }

    /**
     * Lets other components read the current lesson index.
     */
    public int getClassPosition() {
        return classPosition;
    }

    /**
     * Changing the index changes the lesson that auto-advance moves on from at the next
     * completion.
     */
    public void setClassPosition(int classPosition) {
        this.classPosition = classPosition;
    }

    @Override
    public void onUnicornPriceSuccess(UnicornPriceBean bean) {

    }
}
