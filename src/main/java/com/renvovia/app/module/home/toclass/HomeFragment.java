/*
 * Home tab screen: init reads the stored user id, creates a HomePresenter bound to this fragment
 * and asks it for the home data, then wires the search box, help dialog, section tiles and "more"
 * buttons and makes the three course lists non-scrolling. When the data arrives, homeSuccess keeps
 * its four lists in fields, feeds the banner image URLs to the carousel, sends banner taps by type
 * to a course, event registration or web page screen, sets a new adapter on each list and installs
 * pull-to-refresh, which asks the presenter again.
 */
package com.renvovia.app.module.home.toclass;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renvovia.app.R;
import com.renvovia.app.api.iview.HomeView;
import com.renvovia.app.api.presenter.HomePresenter;
import com.renvovia.app.app.App;
import com.renvovia.app.base.BaseFragment;
import com.renvovia.app.model.entity.HomeBean;
import com.renvovia.app.module.fm.bean.FMClassData;
import com.renvovia.app.module.fm.courseinfo.FMCourseMainActivity;
import com.renvovia.app.module.fm.main.FMActivity;
import com.renvovia.app.module.home.activity.ActivityRegistrationActivity;
import com.renvovia.app.module.home.toclass.adapter.HomeHotCourseAdapter;
import com.renvovia.app.module.home.toclass.adapter.HomeLimitFreeCourseAdapter;
import com.renvovia.app.module.home.toclass.adapter.HomenewCourseAdapter;
import com.renvovia.app.module.home.toclass.more.LimitFreeMoreActivity;
import com.renvovia.app.module.home.toclass.more.TjCoursesActivity;
import com.renvovia.app.module.homesearch.HomeSearchActivity;
import com.renvovia.app.module.lecturehall.main.LectureHallMainActivity;
import com.renvovia.app.module.unicorn.UnicornCourseInformationActivity;
import com.renvovia.app.module.unicorn.unicornhome.UnicornActivity;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.means.FlingNestedScrollView;
import com.renvovia.app.utils.means.GlideImageLoader;
import com.renvovia.app.utils.means.MItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeView {

    @BindView(R.id.banner1id)
    Banner mBanner1id;
    @BindView(R.id.home_ev)
    TextView mHomeEv;
    @BindView(R.id.tv_kf)
    ImageView mTvKf;
    @BindView(R.id.home_image_a_text)
    TextView mHomeImageAText;
    @BindView(R.id.home_image_b_text)
    TextView mHomeImageBText;
    @BindView(R.id.home_image_c_text)
    TextView mHomeImageCText;
    @BindView(R.id.tj_course_text)
    TextView mTjCourseText;
    @BindView(R.id.tj_more)
    Button mTjMore;
    @BindView(R.id.tj_course_rv)
    RecyclerView mTjCourseRv;
    @BindView(R.id.limit_free_text)
    TextView mLimitFreeText;
    @BindView(R.id.limit_free_more)
    Button mLimitFreeMore;
    @BindView(R.id.limit_free_rv)
    RecyclerView mLimitFreeRv;
    @BindView(R.id.home_new_course_text)
    TextView mHomeNewCourseText;
    @BindView(R.id.home_new_course_rv)
    RecyclerView mHomeNewCourseRv;
    @BindView(R.id.home_ssv)
    FlingNestedScrollView mHomeSsv;
    @BindView(R.id.home_srv)
    SwipeRefreshLayout mHomeSrv;
    private Unbinder unbinder;

    /**
     * Read from the "user" preferences in init; 0 when no id has been stored.
     */
    private int id;
    private HomePresenter homePresenter;
    private View view;
    private SharedPreferences user;
    /**
     * Held as a field because the banner click listener runs later and indexes this list with the
     * tapped position; it is replaced on each successful load.
     */
    private List<HomeBean.DataBean.BannerBean> banner;
    private List<HomeBean.DataBean.RecommendcourseBean> recommendcourse;
    private List<HomeBean.DataBean.LimitfreeBean> limitfree;
    private List<HomeBean.DataBean.NewcourseBean> newcourse;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(View view) {
        user = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        id = user.getInt("id", 0);
        //实例Presenter
        homePresenter = new HomePresenter(this);
        // The presenter was given this fragment as its HomeView, so the data it fetches comes back
        // through homeSuccess below; nothing else in init waits for it.
        homePresenter.getHomePresenter();
        //搜索
        mHomeEv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.getIntents().Intent(getActivity(),HomeSearchActivity.class,null);
            }
        });
        // All three lists are set up the same way so that the outer scroll view, not each list,
        // scrolls the page.
        setlinearLayoutManager(mTjCourseRv);
        mTjCourseRv.addItemDecoration(new MItemDecoration(view.getContext(),OrientationHelper.VERTICAL));


        setlinearLayoutManager(mLimitFreeRv);
        mLimitFreeRv.addItemDecoration(new MItemDecoration(view.getContext(),OrientationHelper.VERTICAL));

        setlinearLayoutManager(mHomeNewCourseRv);
        mHomeNewCourseRv.addItemDecoration(new MItemDecoration(view.getContext(),OrientationHelper.VERTICAL));


        mTvKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder=new AlertDialog.Builder(getContext(),R.style.custom_dialog);
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_kf_layout, null);
                // The dialog is created and shown before its window content is set, since an
                // AlertDialog builds its own default layout when first shown and would otherwise
                // replace this one.
                final  AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(inflate);
                dialog.getWindow().setGravity(Gravity.CENTER);
                TextView callid = inflate.findViewById(R.id.callid);
                callid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the dialer with the number, then closes the dialog so it is not
                        // left on top when the user returns.
                        call("100-0000-0000");
                        dialog.dismiss();
                    }
                });
            }
        });

        //热门课程
        mTjMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.getIntents().Intent(getActivity(), TjCoursesActivity.class,null);

            }
        });
        //limitFree
        mLimitFreeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.getIntents().Intent(getActivity(), LimitFreeMoreActivity.class,null);


            }
        });

        //刷新
        mHomeSrv.setColorSchemeResources(R.color.theme_green);
        

    }
    /**
     * ACTION_DIAL only fills the number into the phone app; the user still places the call, so no
     * call permission is needed.
     */
    private void call(String num){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + num);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * One handler for the three section tiles; the view id picks the screen, and no extras are
     * passed.
     */
    @OnClick({R.id.home_image_a_text, R.id.home_image_b_text, R.id.home_image_c_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_image_a_text:
                IntentUtils.getIntents().Intent(getActivity(), LectureHallMainActivity.class,null);
                break;
            case R.id.home_image_b_text:
                IntentUtils.getIntents().Intent(getActivity(), UnicornActivity.class,null);
                break;
            case R.id.home_image_c_text:
                IntentUtils.getIntents().Intent(getActivity(), FMActivity.class,null);
                break;
        }
    }

    /**
     * Left empty because the first request is already started from init.
     */
    @Override
    protected void loadData() {
    }

    @Override
    public void homeSuccess(HomeBean resultBean) {
        //刷新
        mHomeSrv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The listener is attached only inside homeSuccess, so pull-to-refresh does
                // nothing before the first successful load; each later success attaches a fresh
                // one in its place.
                homePresenter.getHomePresenter();//刷新数据
                // The spinner is stopped right after the request is sent, not when the new data
                // arrives.
                mHomeSrv.setRefreshing(false);
            }
        });

        List<String> image = new ArrayList<>();

        banner = resultBean.getData().getBanner();
        recommendcourse = resultBean.getData().getRecommendcourse();
        limitfree = resultBean.getData().getLimitfree();
        newcourse = resultBean.getData().getNewcourse();


        // Image URLs are added in banner order, so carousel position i and banner.get(i) in the
        // click handler refer to the same entry.
        for (HomeBean.DataBean.BannerBean bannerBean : banner) {
            String pic_url = bannerBean.getPic_url();
            image.add(pic_url);
        }

        mBanner1id.setImageLoader(new GlideImageLoader()); //设置图片加载器
        mBanner1id.setImages(image); //设置图片集合
        mBanner1id.isAutoPlay(true);  //设置自动轮播，默认为true
        mBanner1id.setDelayTime(3500);  //设置轮播时间
        mBanner1id.setIndicatorGravity(6);  //设置指示器位置（当banner模式中有指示器时）
        mBanner1id.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);  //设置指示器样式
        // start() comes last so the loader, images and style set above are all in place when the
        // carousel first draws.
        mBanner1id.start(); //开始调用的方法，启动轮播图

        mBanner1id.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // Reads the field at tap time, so it uses the list from the most recent load.
                HomeBean.DataBean.BannerBean bean = banner.get(i);
                int type = bean.getType();

                // Type 1 opens a course, type 2 an event registration screen and type 3 a web
                // page; any other type is ignored.
                if (type == 1) {
                    Bundle bundle_course = new Bundle();
                    bundle_course.putInt("cid", bean.getCourse_id());
                    // For parent ids 1 and 2, course_type decides the screen: 1 opens the course
                    // information screen with sign "1" for parent 2 and "2" for parent 1, 2 opens
                    // the FM player screen; other course types do nothing.
                    if (bean.getParent_id() == 1 || bean.getParent_id() == 2) {
                        if (bean.getCourse_type() == 1) {
                            bundle_course.putString("sign", bean.getParent_id() == 2 ? "1":"2");
                            IntentUtils.getIntents().Intent(getContext(), UnicornCourseInformationActivity.class, bundle_course);

                        } else if(bean.getCourse_type() == 2){
                            Intent intent = new Intent(getContext(), FMCourseMainActivity.class);
                            // This screen takes the course id as a string under "courseId", while
                            // the course information screen above takes an int under "cid".
                            intent.putExtra("courseId", String.valueOf(bean.getCourse_id()));
                            // Parent 1 plays as lecture-hall audio and parent 2 as unicorn audio;
                            // for example parent_id 2 with course_type 2 opens the player with
                            // AuDIO_TYPE_UNICORN.
                            intent.putExtra("audiotype", bean.getParent_id() == 1 ?
                                    FMClassData.AUDIO_TYPE_LECTURE_HALL : FMClassData.AuDIO_TYPE_UNICORN);
                            getContext().startActivity(intent);
                        }
                    } else if (bean.getParent_id() == 3) {
                        Intent intent = new Intent(getActivity(), FMCourseMainActivity.class);
                        intent.putExtra("courseId", String.valueOf(bean.getCourse_id()));
                        intent.putExtra("audiotype", FMClassData.AUDIO_TYPE_FM);
                        getActivity().startActivity(intent);
                    }
                } else if (type == 2) {
                    Bundle bundle_city = new Bundle();
                    // course_id is passed on as the city id for the registration screen.
                    bundle_city.putInt("cityId", bean.getCourse_id());
                    IntentUtils.getIntents().Intent(getContext(), ActivityRegistrationActivity.class, bundle_city);

                } else if (type == 3) {
                    Bundle bundle_new = new Bundle();
                    // HomeBannerWebviewActivity reads the page address back from this "link_url"
                    // extra.
                    bundle_new.putString("link_url", bean.getLink_url());
                    IntentUtils.getIntents().Intent(getContext(), HomeBannerWebviewActivity.class, bundle_new);
                }
            }
        });

        //精品课程
        HomeLimitFreeCourseAdapter limitFreeCourseAdapter = new HomeLimitFreeCourseAdapter(getActivity(),limitfree);
        // Each success builds new adapters over the lists just received and replaces the previous
        // ones, which is how a refresh shows new content.
        mLimitFreeRv.setAdapter(limitFreeCourseAdapter);
        //热门课程
        HomeHotCourseAdapter homeHotCourseAdapter = new HomeHotCourseAdapter(getActivity(),recommendcourse);
        mTjCourseRv.setAdapter(homeHotCourseAdapter);
        //最新课程
        HomenewCourseAdapter homenewCourseAdapter = new HomenewCourseAdapter(getActivity(),newcourse);
        mHomeNewCourseRv.setAdapter(homenewCourseAdapter);
    }

    /**
     * Shared setup for the three course lists: a LinearLayoutManager that refuses vertical
     * scrolling plus disabled nested scrolling leave all scroll gestures to the enclosing
     * FlingNestedScrollView.
     */
    public void setlinearLayoutManager(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Tells the RecyclerView that adapter changes do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps the list from taking focus on its own within the scroll view.
        recyclerView.setFocusable(false);
    }
}
