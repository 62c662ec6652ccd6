/*
 * Shows the coin account records in a list. initView sets up the title bar with a back action,
 * attaches the adapter to the data list and asks AccountDetailPresenter for the current user's
 * records. The presenter answers through onAccountDetailSuccess, which refills that same list in
 * place, notifies the adapter and switches between the list and the empty text.
 */
package com.renvovia.app.module.home.mine.myaccount;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.renvovia.app.R;
import com.renvovia.app.api.iview.AccountDetailView;
import com.renvovia.app.api.presenter.AccountDetailPresenter;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.model.entity.AccountDetailBean;
import com.renvovia.app.utils.LoginUtil;
import com.renvovia.app.utils.TitleXML;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户明细: the records of the user's coin account, from getaccountdetail.
 */
public class MyAccountDetailActivity extends BaseActivity implements AccountDetailView {
    @BindView(R.id.account_detail_lv)
    ListView accountDetailLv;
    @BindView(R.id.account_detail_empty)
    TextView accountDetailEmpty;

    /**
     * The adapter reads this very list, so it is changed in place and never reassigned; a new list
     * would leave the adapter on the old one.
     */
    private List<AccountDetailBean.DataBean> data = new ArrayList<>();
    private AccountDetailAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account_detail;
    }

    @Override
    protected void initView() {
        new TitleXML(this, "账户明细", true)
                .init()
                .setListener(new TitleXML.TitleXMLClick() {
                    @Override
                    public void onImage() {
                        finish();
                    }
                });
        adapter = new AccountDetailAdapter(data);
        accountDetailLv.setAdapter(adapter);
        // The stored user id must be a decimal integer, or parseInt throws before any request is
        // made.
        new AccountDetailPresenter(this).getAccountDetailPresenter(Integer.parseInt(LoginUtil.getInstance().getUserId(this)));
    }

    @Override
    public void onAccountDetailSuccess(AccountDetailBean bean) {
        data.clear();
        // A null list counts as empty. With 0 records the empty text shows and the list hides;
        // with 3 records it is the other way round.
        if (bean.getData() != null) {
            data.addAll(bean.getData());
        }
        adapter.notifyDataSetChanged();
        accountDetailEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        accountDetailLv.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
