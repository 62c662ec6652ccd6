/*
 * Lists the events the user signed up for. initView sets up the title bar with a back action,
 * attaches MyActivityAdapter to the data list and asks MyActivityPresenter for the first page.
 * onMyActivitySuccess replaces the list's contents with the answer and switches between the list
 * and the empty text.
 */
package com.renvovia.app.module.home.mine.myactivity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.renvovia.app.R;
import com.renvovia.app.api.iview.MyActivityView;
import com.renvovia.app.api.presenter.MyActivityPresenter;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.model.entity.MyActivityBean;
import com.renvovia.app.utils.LoginUtil;
import com.renvovia.app.utils.TitleXML;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的活动: the events the user signed up for, from user/{userid}/activities.
 */
public class MyActivityActivity extends BaseActivity implements MyActivityView {
    @BindView(R.id.my_activity_lv)
    ListView myActivityLv;
    @BindView(R.id.my_activity_empty)
    TextView myActivityEmpty;

    /**
     * This list is handed to the adapter at creation and later filled in place, with the adapter
     * told of each change through notifyDataSetChanged.
     */
    private List<MyActivityBean.DataBean> data = new ArrayList<>();
    private MyActivityAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_activity;
    }

    @Override
    protected void initView() {
        new TitleXML(this, "我的活动", true)
                .init()
                .setListener(new TitleXML.TitleXMLClick() {
                    @Override
                    public void onImage() {
                        finish();
                    }
                });
        adapter = new MyActivityAdapter(data);
        myActivityLv.setAdapter(adapter);
        // The stored user id must parse as a decimal int, or initView throws before the request is
        // sent.
        int userId = Integer.parseInt(LoginUtil.getInstance().getUserId(this));
        // The presenter's parameters are, in request order, the user id, the page and the token.
        new MyActivityPresenter(this).getMyActivityPresenter(userId, 1, LoginUtil.getInstance().getToken(this));
    }

    @Override
    public void onMyActivitySuccess(MyActivityBean bean) {
        // Each answer replaces the list rather than appending to it, matching the single page
        // requested; a null list counts as empty.
        data.clear();
        if (bean.getData() != null) {
            data.addAll(bean.getData());
        }
        adapter.notifyDataSetChanged();
        myActivityEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        myActivityLv.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
