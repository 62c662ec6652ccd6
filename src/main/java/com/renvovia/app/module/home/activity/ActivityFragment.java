/*
 * Shows a list of activities for one city at a time, under a row of city tabs. Cities arrive
 * through setResult(CitiesBean), which builds one tab per city tagged with its id; selecting a tab
 * puts that id in citiesId and reloads page 1. getOkHttpData puts the page number in mMap, builds
 * an ActivitiesPresenter for the current city and starts the presenter. Pages come back through
 * setResult(ActivitiesBean), which appends them to dataZ. Reaching the bottom asks for the next
 * page, and a pull to refresh clears the lists and asks for page 1.
 */
package com.renvovia.app.module.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.renvovia.app.R;
import com.renvovia.app.adapter.ActivityLvAdapter;
import com.renvovia.app.base.BaseFragment;
import com.renvovia.app.model.entity.ActivitiesBean;
import com.renvovia.app.model.entity.CitiesBean;
import com.renvovia.app.presenter.ActivitiesPresenter;
import com.renvovia.app.presenter.contract.ActivitiesCitoesContract;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.means.GrapeListview;
import com.renvovia.app.utils.means.SmartScrollView;
import com.renvovia.app.utils.means.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 活动界面
 */
@SuppressWarnings("ALL")
public class ActivityFragment extends BaseFragment  implements  ActivitiesCitoesContract.View, ActivitiesCitoesContract.ViewCitie {
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.city_tab)
    TabLayout  cityTabLayout; //切换城市
    TextView cityTabTag; //city标签
    @BindView(R.id.activity_srv)
    SwipeRefreshView  activitySrv; //刷新
    @BindView(R.id.activity_lv)
    ListView acyivityLv;
    @BindView(R.id.activity_msv)
    SmartScrollView activitySsv;
    @BindView(R.id.home_load)
    TextView acyivityLoad;
    private AMap aMap;
    private Marker marker;
    private ActivitiesCitoesContract.Presenter presenter;
    /**
     * Position of the tab selected before, used by onTabUnselected to turn that tab's label back
     * to black.
     */
    private int  lastTagPosi=0; //切换城市最后一次Tab标识
    private List<CitiesBean.DataBean> data; //数据源
    /**
     * dataA holds only the latest page, while dataZ gathers every page since the last reset and
     * backs the adapter.
     */
    private List<ActivitiesBean.DataBean> dataA; //数据源
    private CitiesBean.DataBean dataBean;
    private Map<String,String> mMap;
    /**
     * page is the number of the last page requested, starting at 1; citiesId is the city id sent
     * with each request.
     */
    private int  page =1,citiesId = 1;
    private ActivityLvAdapter adapter;
    private List<ActivitiesBean.DataBean> dataZ=new ArrayList<>();
    private static final String TAG = "ActivityFragment";


    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void init(View view) {
        titleTv.setText("活动");
        activitySsv.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                // The loading hint is shown at once and hidden by a posted runnable two seconds
                // later, whatever the request returns.
                acyivityLoad.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        //2秒后隐藏加载提示
                        acyivityLoad.setVisibility(View.GONE);
                    }
                }, 2000);
                // dataA stays null until a first page has arrived, so reaching the bottom before
                // that requests nothing. Example: after page 1 has loaded, reaching the bottom
                // raises page to 2 and requests page 2 for the current city.
                if (dataA!=null){
                    dataA.clear();
                    page++;
                    getOkHttpData(page);
                    if (dataA.size()>0){
                        acyivityLoad.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onScrolledToTop() {

            }
        });
        cityTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selection made before the first page has arrived changes nothing, not even the
                // label color.
                if (adapter!=null){
                    if (dataZ!=null){
                        dataZ.clear();
                    }
                    // The tag holds the city id set in setResult(CitiesBean); it is turned back
                    // into an int through its string form.
                    citiesId =Integer.valueOf(String.valueOf(tab.getTag()));
                    new ActivitiesPresenter(ActivityFragment.this,ActivityFragment.this,mMap,citiesId);
                    cityTabTag = tab.getCustomView().findViewById(R.id.city_tag);
                    cityTabTag.setTextColor(Color.WHITE);
                    dataA.clear();
                    // page goes back to 1 so the new city's list starts from its first page.
                    getOkHttpData(page = 1);
                    adapter.notifyDataSetChanged();
                    //位置记录后用于记录上一次的位置
                    lastTagPosi = tab.getPosition();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The label to reset is found by lastTagPosi, the tab selected before, not from
                // the tab passed in.
                cityTabTag = cityTabLayout.getTabAt(lastTagPosi).getCustomView().findViewById(R.id.city_tag);
                cityTabTag.setTextColor(Color.BLACK);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        acyivityLv.setVerticalScrollBarEnabled(false);
        activitySrv.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //设置刷新动画颜色
        activitySrv.setColorSchemeResources(R.color.blue,R.color.green,R.color.colorAccent);
        acyivityLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The list is enabled only when row 0 is the first visible row and its top is
                // exactly at 0; any scroll, or a list with no rows, leaves it disabled.
                boolean refreshEnable = false;
                if (acyivityLv != null && acyivityLv.getChildCount() > 0) {
                    boolean firstItemVisible = acyivityLv.getFirstVisiblePosition() == 0;
                    boolean topOfFirstItemVisible = acyivityLv.getChildAt(0).getTop() == 0;
                    refreshEnable = firstItemVisible && topOfFirstItemVisible;
                }
                acyivityLv.setEnabled(refreshEnable);

            }
        });

        // The first request asks for page 1 of city id 1, the starting value of citiesId.
        getOkHttpData(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setPresenter(ActivitiesCitoesContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void setResult(CitiesBean list) {
        // Dropped, like a late page, once the view is gone.
        if (cityTabLayout == null) {
            return;
        }
        data = list.getData();
        // Tabs are built only when their count differs from the number of cities, and new tabs are
        // appended to any existing ones.
        if (cityTabLayout.getTabCount()!=data.size()){
            for (int i=0;i<data.size();i++) {
                dataBean = data.get(i);
                View customView = LayoutInflater.from(getContext()).inflate(R.layout.activity_city_tab_item, null);
                TextView cityTag = customView.findViewById(R.id.city_tag);
                TabLayout.Tab tab = cityTabLayout.newTab();
                tab.setCustomView(customView);
                tab.setTag(dataBean.getId());
                cityTag.setText(dataBean.getName());
                //Tab 加载完后显示第一个
                if (i==0){
                    if (cityTabLayout.getTabAt(0)!=null) {
                        cityTabLayout.getTabAt(0).select();
                    }
                    // addTab with true selects the first city's tab, and its label is made white
                    // to mark it.
                    cityTabLayout.addTab(tab,true);
                    cityTag.setTextColor(Color.WHITE);
                }else{
                    cityTabLayout.addTab(tab);
                }
            }

        }
        // The refresh listener is set again on every city result; the latest one replaces the
        // earlier one.
        activitySrv.setRefreshing(false);
        activitySrv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh empties the city list and the collected activities, then asks again
                // for page 1. The adapter exists only once a first page has arrived.
                data.clear();
                dataZ.clear();
                getOkHttpData(page = 1);
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }
                activitySrv.setRefreshing(false);
            }
        });
    }


    @Override
    public void setResult(ActivitiesBean data) {
         // An empty page shows "no more data". A non-empty page is appended to dataZ. If nothing
         // at all has been collected, "being prepared" is shown. A new adapter over dataZ is set
         // every time, and the list height is then recomputed. An answer that comes after the
         // view is gone (the screen was closed or recreated) is dropped.
         if (acyivityLv == null) {
             return;
         }
         if (data!=null && data.getData()!=null) {
                dataA = data.getData();

                if (dataA.size() == 0) {
                    // Example: pages of 10 and 10 rows, then an empty page, leave dataZ at 20 rows
                    // and show the no-more-data hint.
                    ToastUtil.showShort(getContext(), "暂无更多数据");
                } else {
                    dataZ.addAll(dataA);
                }
                if (dataZ.size() == 0) {
                    ToastUtil.showShort(getContext(), "活动正在筹备中");
                }
                adapter = new ActivityLvAdapter(dataZ);
                acyivityLv.setAdapter(adapter);
                GrapeListview.getTotalHeightofListView(acyivityLv);
            }else{
                // A null answer or one without a data list shows the hint and leaves the shown
                // list as it was.
                ToastUtil.showShort(getContext(), "活动正在筹备中");
            }
        }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only data and mMap are cleared here; dataZ and the adapter keep their rows.
        data=null;
        mMap=null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 获取页面
     */

     public void getOkHttpData( int page) {
        // A new TreeMap per request holds only the page number as a string; the city id goes to
        // the presenter separately.
        mMap = new TreeMap<>();
        mMap.put("page",String.valueOf(page));
        new ActivitiesPresenter(this,this,mMap,citiesId);
        // start() is called on the presenter last passed to setPresenter.
        presenter.start();
    }
}
