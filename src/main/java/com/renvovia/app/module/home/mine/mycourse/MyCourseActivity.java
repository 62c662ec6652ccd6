/*
 * Shows the signed-in user's courses in a ListView sized to its full content height, loading pages
 * through a presenter and appending each result. initView reads the user id from the private user
 * preferences, builds a page 1 request and starts the presenter, which reports back through
 * setResult or showMessage. Every result is added to dataZ, the list the adapter displays, and the
 * list height is then recomputed by measuring every row. A result with no items shows the
 * my_course view instead. A refresh clears both lists and requests page 1 again.
 */
package com.renvovia.app.module.home.mine.mycourse;

import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.model.entity.MyCourseBean;
import com.renvovia.app.module.home.mine.mycourse.adapter.MyCourseAdapter;
import com.renvovia.app.presenter.MyCoursePresenter;
import com.renvovia.app.presenter.contract.MyCourseContract;
import com.renvovia.app.utils.TitleXML;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.means.GrapeListview;
import com.renvovia.app.utils.means.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MyCourseActivity extends BaseActivity implements MyCourseContract.View {

    @BindView(R.id.mycourse_srv)
    SwipeRefreshView mycourseSrv;
    @BindView(R.id.mycourse_lv)
    ListView mycourseLv;
    @BindView(R.id.course_li_layout)
    RelativeLayout course_li_layout;
    @BindView(R.id.my_course)
    RelativeLayout my_course;
    private TextView courseLoad;
    /**
     * Request parameters; TreeMap keeps the keys sorted, and a new map is built for every request.
     */
    private Map<String, String> mMap;
    private SharedPreferences user;
    /**
     * data is the last page received, while dataZ accumulates every page and is shared with the
     * adapter, so it is changed in place.
     */
    private List<MyCourseBean.DataBean> data;
    private List<MyCourseBean.DataBean> dataZ = new ArrayList<>();
    private MyCourseAdapter adapter;
    /**
     * presenter is assigned only through setPresenter.
     */
    private MyCourseContract.Presenter presenter, myCoursePresenter;
    /**
     * page is reset to 1 on refresh; requests take their page from getOkHttpData's argument
     * instead.
     */
    private int page, type = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    protected void initView() {
        mycourseSrv.setEnabled(false);
        TitleXML titleXML = new TitleXML(this, "我的课程", true);
        titleXML.init().setListener(new TitleXML.TitleXMLClick() {
            @Override
            public void onImage() {
                finish();
            }
        });

        user = App.appContext.getSharedPreferences("user", MODE_PRIVATE);
        mMap = new TreeMap<>();
        mMap.put("page", "1");
        // start() runs on whatever presenter setPresenter last stored, so it relies on that call
        // having happened by this point.
        new MyCoursePresenter(this, mMap, user.getInt("id", 0));
        presenter.start();
        user.getString("token", null);
        courseLoad = findViewById(R.id.course_load);
        // The spinner stays on until setResult or showMessage turns it off.
        mycourseSrv.setRefreshing(true);
        mycourseSrv.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mycourseSrv.setColorSchemeResources(R.color.blue, R.color.green, R.color.colorAccent);

        // The adapter is given dataZ itself, so later addAll and clear calls appear after
        // notifyDataSetChanged.
        adapter = new MyCourseAdapter(dataZ);
        mycourseLv.setAdapter(adapter);
        GrapeListview.getTotalHeightofListView(mycourseLv);
        mycourseLv.setVerticalScrollBarEnabled(false);
        if (dataZ != null && dataZ.size() > 0) {
            adapter = new MyCourseAdapter(dataZ);
            mycourseLv.setAdapter(adapter);
            GrapeListview.getTotalHeightofListView(mycourseLv);
        }

        mycourseSrv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both lists are cleared and the adapter notified before the request, so the list
                // stays empty until setResult appends page 1.
                page = 1;
                dataZ.clear();
                if (data != null)
                    data.clear();
                getOkHttpData(1);
                adapter.notifyDataSetChanged();
                mycourseSrv.setRefreshing(false);

            }
        });

    }

    @Override
    public void setPresenter(MyCourseContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void setResult(final MyCourseBean bean) {


        mycourseSrv.setRefreshing(true);
        // Results are appended to dataZ, so each page adds to what is shown; an empty or null page
        // shows my_course but keeps any earlier rows.
        data = bean.getData();
        if (data != null && data.size() > 0) {
            dataZ.addAll(data);

            my_course.setVisibility(View.GONE);
        } else {
            my_course.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        // Calls this class's own static height method, not GrapeListview's, after the adapter has
        // been told about the new rows.
        getTotalHeightofListView(mycourseLv);

        mycourseSrv.setRefreshing(false);
    }


    /**
     * Builds a fresh request map and a fresh presenter for the given page; the page field is not
     * read here.
     */
    public void getOkHttpData(int page) {
        mMap = new TreeMap<>();
        mMap.put("page", String.valueOf(page));
        new MyCoursePresenter(this, mMap, user.getInt("id", 0));
        presenter.start();
    }

    /**
     * Measures every row unconstrained and sets the list height to their sum plus the dividers
     * between rows, so the whole list shows inside a scrolling parent. Example: three rows of 100
     * px with 2 px dividers give a height of 304, but 300 is returned, because the return value
     * leaves out dividers. Returns 0 without touching the layout when the list has no adapter.
     */
    public static int getTotalHeightofListView(ListView listView) {
        ListAdapter mAdapter = listView.getAdapter();
        if (mAdapter == null) {
            return 0;
        }
        int totalHeight = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Passing null as convertView makes the adapter create a fresh row for each
            // measurement.
            View mView = mAdapter.getView(i, null, listView);
            mView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            totalHeight += mView.getMeasuredHeight();

        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (mAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.requestLayout();
        return totalHeight;
    }


    @Override
    public void showMessage(String msg) {
        mycourseSrv.setRefreshing(false);
        ToastUtil.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the list and adapter references when the activity is destroyed.
        data = null;
        dataZ = null;
        adapter = null;
    }
}
