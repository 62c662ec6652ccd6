/*
 * Shows the user's course orders and activity orders in one pull-to-refresh list, switched by a
 * radio group. Course orders go through CourseOrderPresenter and come back in setResult, while
 * getActivityOrder fetches activity orders directly with OkHttpUtils. Two page counters, page for
 * courses and page2 for activities, decide whether a response replaces its list or extends it.
 * Each tab switch registers new refresh and load-more listeners on the shared SwipeRefreshView and
 * puts that tab's adapter on the shared RecyclerView. Two layouts serve as the empty-state views
 * for courses and activities.
 */
package com.renvovia.app.module.home.mine.myorder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.model.entity.ActivityOrderBean;
import com.renvovia.app.model.entity.CourseOrderBean;
import com.renvovia.app.module.home.mine.myorder.adapter.ActivityOrderAdapter;
import com.renvovia.app.module.home.mine.myorder.adapter.CourseOrderAdapter;
import com.renvovia.app.presenter.CourseOrderPresenter;
import com.renvovia.app.presenter.contract.CourseOrderContract;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.TitleXML;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.callback.HttpCallback;
import com.renvovia.app.utils.means.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MyOrderActivity extends BaseActivity implements CourseOrderContract.View {


    private static final String TAG = "MyOrderActivity";
    @BindView(R.id.my_order_lv)
    RecyclerView myOrderLv;
    /**
     * Backing list for CourseOrderAdapter. Adapters are rebuilt around this same instance, so the
     * list is cleared and refilled, never replaced.
     */
    private List<CourseOrderBean.DataBean> data = new ArrayList<>();
    private List<ActivityOrderBean.DataBean> dataActivity = new ArrayList<>();
    private CourseOrderAdapter adapter;
    private ActivityOrderAdapter activityOrderAdapter;
    @BindView(R.id.my_order_srv)
    SwipeRefreshView myOrderSrv;
    @BindView(R.id.my_order_kc)
    RadioButton myOrderKc;
    @BindView(R.id.my_order_hd)
    RadioButton myOrderHd;
    @BindView(R.id.course_rg)
    RadioGroup courseRg;
    @BindView(R.id.order_course)
    RelativeLayout order_course;
    @BindView(R.id.order_activity)
    RelativeLayout order_activity;
    private int id;
    /**
     * One TreeMap is reused for every course request, and getDatas overwrites its page entry each
     * time.
     */
    private Map<String, String> mMap;
    private CourseOrderContract.Presenter presenter;
    /**
     * Current course page. setResult reads this field to choose between replacing the rows and
     * appending to them.
     */
    private int page = 1;
    /**
     * Current activity page. The response callback in getActivityOrder checks its own page
     * parameter instead of this field.
     */
    private int page2 = 1;
    private SharedPreferences user;
    @BindView(R.id.order_li_layout)
    RelativeLayout orderlilayout;
    private List<ActivityOrderBean.DataBean> dataActivityZ = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView() {
        new TitleXML(this, "我的订单", true).init().setListener(new TitleXML.TitleXMLClick() {
            @Override
            public void onImage() {
                finish();
            }
        });
        // 隐藏滚动条
        myOrderLv.setVerticalScrollBarEnabled(false);
        myOrderSrv.setProgressBackgroundColorSchemeResource(android.R.color.white);
        myOrderSrv.setColorSchemeResources(R.color.blue, R.color.green, R.color.colorAccent);
        myOrderSrv.setRefreshing(true);
        user = App.appContext.getSharedPreferences("user",
                MODE_PRIVATE);
        mMap = new TreeMap<>();
        myOrderSrv.setRefreshing(true);
        id = user.getInt("id", 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        myOrderLv.setLayoutManager(manager);
        // Page 1 is requested before the adapter exists. setResult builds and sets its own adapter
        // when rows arrive, so the adapter set next only covers the list until then.
        getDatas(1);
        adapter = new CourseOrderAdapter(data, this);
        myOrderLv.setAdapter(adapter);
        // Until the tab changes, this is the only listener registered here, and it acts only while
        // the course tab is checked. No load-more listener is attached yet.
        myOrderSrv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (myOrderKc.isChecked()) {
                    page = 1;
                    data.clear();
                    getDatas(1);
                    // The spinner is stopped right after the request is sent, and setResult stops
                    // it again once the rows arrive.
                    adapter = new CourseOrderAdapter(data, MyOrderActivity.this);
                    myOrderLv.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    myOrderSrv.setRefreshing(false);
                }
            }
        });
        courseRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.my_order_kc) {
                    if (data != null) {
                        data.clear();
                    }
                    // Switching back lists the orders again from page 1.
                    getDatas(page = 1);
                    // Each tab switch replaces the previous tab's refresh and load-more listeners,
                    // so only the tab now shown reacts to pulls and to load-more.
                    myOrderSrv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            if (myOrderKc.isChecked()) {
                                myOrderSrv.setRefreshing(true);
                                page = 1;
                                data.clear();
                                getDatas(1);
                                adapter = new CourseOrderAdapter(data, MyOrderActivity.this);
                                myOrderLv.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                myOrderSrv.setRefreshing(false);
                            }
                        }
                    });
                    myOrderSrv.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
                        @Override
                        public void onLoad() {
                            if (data != null) {
                                // Load-more asks for the next page, which setResult appends to
                                // the pages already listed. For example, loading from page 2
                                // shows pages 1 to 3.
                                page += 1;
                                getDatas(page);
                                adapter.notifyDataSetChanged();
                                myOrderSrv.setLoading(false);
                            }
                        }
                    });

                    if (data.size() == 0) {
                        order_course.setVisibility(View.VISIBLE);
                        order_activity.setVisibility(View.GONE);

                    } else {
                        order_course.setVisibility(View.GONE);
                        order_activity.setVisibility(View.GONE);
                    }
                    // Puts the course adapter back on the shared list, which displaces any
                    // activity adapter set there.
                    myOrderLv.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else if (checkedId == R.id.my_order_hd) {
                    // 切换到活动订单数据

                    if (dataActivity != null) {
                        dataActivity.clear();
                    }
                    // The assignment resets page2 to 1 and requests that page, so the callback
                    // replaces the activity rows instead of appending.
                    getActivityOrder(page2 = 1);
                    myOrderSrv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            // The check keeps a pull from reloading activities if this listener is
                            // still registered after another tab is selected.
                            if (myOrderHd.isChecked()) {
                                myOrderSrv.setRefreshing(true);
                                page2 = 1;
                                dataActivity.clear();
                                getActivityOrder(page2);
                                activityOrderAdapter = new ActivityOrderAdapter(dataActivity, MyOrderActivity.this);
                                myOrderLv.setAdapter(activityOrderAdapter);
                                activityOrderAdapter.notifyDataSetChanged();
                                myOrderSrv.setRefreshing(false);
                            }
                        }
                    });
                    myOrderSrv.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
                        @Override
                        public void onLoad() {
                            if (dataActivity != null) {
                                // page2 advances before the request. For example, from page 2 the
                                // request is for page 3, and its rows are appended. The adapter is
                                // rebuilt now and again when the response arrives.
                                page2 += 1;
                                getActivityOrder(page2);
                                activityOrderAdapter = new ActivityOrderAdapter(dataActivity, MyOrderActivity.this);
                                myOrderLv.setAdapter(activityOrderAdapter);
                                activityOrderAdapter.notifyDataSetChanged();
                                myOrderSrv.setLoading(false);
                            }
                        }
                    });
                    // Shows the current activity list at once. The callback in getActivityOrder
                    // swaps in another adapter when the data comes back.
                    activityOrderAdapter = new ActivityOrderAdapter(dataActivity, MyOrderActivity.this);

                    myOrderLv.setAdapter(activityOrderAdapter);
                    activityOrderAdapter.notifyDataSetChanged();
                    if (dataActivityZ.size() == 0) {
                        order_activity.setVisibility(View.VISIBLE);
                        order_course.setVisibility(View.GONE);
                    } else {
                        order_activity.setVisibility(View.GONE);
                        order_course.setVisibility(View.GONE);
                    }
                }

            }
        });
    }


    /**
     * Stores the page in the shared map and builds a presenter with the map and the stored user
     * id. The new instance is not kept here, so presenter.start() runs whichever presenter
     * setPresenter last stored.
     */
    private void getDatas(int page) {
        mMap.put("page", String.valueOf(page));
        new CourseOrderPresenter(this, mMap, user.getInt("id", 0));
        presenter.start();
    }


    @Override
    public void showMessage(String s) {

    }

    @Override
    public void setPresenter(CourseOrderContract.Presenter presenter) {
        // getDatas depends on this being called with a presenter before it calls
        // presenter.start().
        this.presenter = presenter;
    }


    /**
     * Page 1 replaces the rows in data and a later page is appended to them. An empty list keeps
     * the current adapter and only shows the course empty-state.
     */
    @Override
    public void setResult(CourseOrderBean bean) {
        // The check reads the field page, not the page that getDatas was given, so the counter
        // must already hold the right value when the response arrives. After a refresh sets it to
        // 1, the old rows are dropped.
        if (page == 1) {
            data.clear();
        }
        data.addAll(bean.getData());
        if (data.size() == 0) {
            order_course.setVisibility(View.VISIBLE);
            order_activity.setVisibility(View.GONE);

        } else {
            adapter = new CourseOrderAdapter(data, this);
            myOrderLv.setAdapter(adapter);
            order_course.setVisibility(View.GONE);
            order_activity.setVisibility(View.GONE);

        }
        // When the list is empty no new adapter is built, so the notification goes to the adapter
        // already set.
        adapter.notifyDataSetChanged();
        myOrderSrv.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Emptied rather than dropped: a page still on its way is appended to it.
        data.clear();
        adapter = null;
    }

    /**
     * Builds a fresh parameter map per call and reads the user id each time. Page 1 replaces the
     * rows in dataActivity, a later page is appended, and each response gets a new adapter.
     */
    private void getActivityOrder(int page) {
        Map<String, String> map = new TreeMap<>();
        map.put("page", String.valueOf(page));
        int id = user.getInt("id", 0);
        // The user id goes into the request path, and the page goes in the parameter map.
        OkHttpUtils.getInstance().get("http://app.example/api/v1/user/" + id + "/activityOrders", map, new HttpCallback<ActivityOrderBean>() {
            @Override
            public void onSuccess(ActivityOrderBean obj) {
                // Here page is the method parameter, which hides the field page used for course
                // orders.
                if (page == 1) {
                    dataActivity.clear();
                }
                dataActivity.addAll(obj.getData());
                activityOrderAdapter = new ActivityOrderAdapter(dataActivity, MyOrderActivity.this);
                myOrderLv.setAdapter(activityOrderAdapter);
                activityOrderAdapter.notifyDataSetChanged();
                if (dataActivity.size() == 0) {
                    order_activity.setVisibility(View.VISIBLE);
                    order_course.setVisibility(View.GONE);
                } else {
                    order_activity.setVisibility(View.GONE);
                    order_course.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, final String msg) {
                // On failure only a toast is shown, and the list and page2 keep their current
                // values.
                ToastUtil.showShort(MyOrderActivity.this, msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reassigns user from the "user" preferences on every resume. Requests read the id from it
        // each time they are sent.
        user = App.appContext.getSharedPreferences("user",
                MODE_PRIVATE);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Clears the course rows, then runs initView again. That sets up a new title bar, a new
        // request map, a new adapter and new listeners, and sends a fresh page-1 course request.
        data.clear();
        initView();

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
