/*
 * Shows the user's income screen. initView sets the title bar, fills the coin count from the
 * starting intent and asks GetMyCountPresenter for the user's statistics. Those statistics arrive
 * in ongetMyCountSuccess, which fills the total income and the invite count.
 */
package com.renvovia.app.module.home.mine.myprofit;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.renvovia.app.R;
import com.renvovia.app.api.iview.GetMyCountView;
import com.renvovia.app.api.presenter.GetMyCountPresenter;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.model.entity.MyCountBean;
import com.renvovia.app.utils.LoginUtil;
import com.renvovia.app.utils.TitleXML;

/**
 * 我的收益: the gold coins passed in as "gold_coin" and the user's totals from mystatistic/{id}.
 */
public class ProfitActivity extends BaseActivity implements GetMyCountView {
    @BindView(R.id.profit_gold_coin)
    TextView profitGoldCoin;
    @BindView(R.id.profit_total_income)
    TextView profitTotalIncome;
    @BindView(R.id.profit_invite_num)
    TextView profitInviteNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profit;
    }

    @Override
    protected void initView() {
        new TitleXML(this, "我的收益", true)
                .init()
                .setListener(new TitleXML.TitleXMLClick() {
                    @Override
                    public void onImage() {
                        finish();
                    }
                });
        String goldCoin = getIntent().getStringExtra("gold_coin");
        // A missing or empty extra shows 0.
        profitGoldCoin.setText(TextUtils.isEmpty(goldCoin) ? "0" : goldCoin);
        new GetMyCountPresenter(this).getMyCountPresenter(LoginUtil.getInstance().getUserId(this));
    }

    @Override
    public void ongetMyCountSuccess(MyCountBean bean) {
        MyCountBean.DataBean data = bean.getData();
        // An answer without data leaves both totals as the layout set them.
        if (data == null) {
            return;
        }
        // A null or empty income string also shows 0.
        profitTotalIncome.setText(TextUtils.isEmpty(data.getTotal_income()) ? "0" : data.getTotal_income());
        // valueOf turns the number into text, because setText with a bare int would be read as a
        // string resource id.
        profitInviteNum.setText(String.valueOf(data.getInvite_num()));
    }
}
