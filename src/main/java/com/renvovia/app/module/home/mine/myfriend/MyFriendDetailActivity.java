/*
 * Shows the signed-in user's invite records in a pull-to-refresh list, and the title bar's right
 * tag opens an invite-rules dialog. onCreate reads the user id from the "user" preferences, using
 * 0 when it is absent, and passes it as a string to MyFriendDetailPresenter, which reports back
 * through onMyFriendDetailSuccess. That callback builds the adapter and registers the refresh
 * listener, so pulling to refresh does nothing before the first success. The rules text is built
 * at the end of onCreate and is read only when the rules tag is tapped.
 */
package com.renvovia.app.module.home.mine.myfriend;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.renvovia.app.R;
import com.renvovia.app.api.iview.MyFriendDetailView;
import com.renvovia.app.api.presenter.MyFriendDetailPresenter;
import com.renvovia.app.app.App;
import com.renvovia.app.model.entity.MyFriendDetailBean;
import com.renvovia.app.module.home.mine.myfriend.adapter.MyFriendDetailAdapter;
import com.renvovia.app.utils.TitleXML;

import java.util.List;

public class MyFriendDetailActivity extends AppCompatActivity implements MyFriendDetailView {

    private MyFriendDetailAdapter adapter;
    private RecyclerView mFriendDetailRv;
    private SwipeRefreshLayout mFriendDetailSr;
    /**
     * Kept as a field so the refresh listener can read the stored user id again on each pull.
     */
    private SharedPreferences user;
    /**
     * HTML rule text for the dialog. It is set in onCreate after the request is sent, and it is
     * read only on a rules-tag tap, by which time it is filled.
     */
    private String text;
    private AlertDialog dialog;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friend_detail);
        initView();
        new TitleXML(this, "邀请记录", true, "邀请规则").init().setListener(new TitleXML.TitleXMLClick() {
            @Override
            public void onImage() {
                finish();
            }
        }, new TitleXML.OnRightTagClickListener() {
            @Override
            public void onClick() {
                // Each tap builds a new dialog and inflates a new view, so nothing from an earlier
                // tap is reused.
                dialog = new AlertDialog.Builder(MyFriendDetailActivity.this, R.style.custom_dialog).create();
                LayoutInflater layoutInflater = LayoutInflater.from(MyFriendDetailActivity.this);
                view = layoutInflater.inflate(R.layout.dialog_yqrule_layout, null);
                dialog.show();
                // The custom view is put on the window only after show(), once the dialog has
                // created its window, and the window is then centred.
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setGravity(Gravity.CENTER);
                TextView mTextView = view.findViewById(R.id.rule_tv);
                // fromHtml applies the font colour tags, and the br tags added in onCreate are
                // what put the rules on separate lines.
                mTextView.setText(Html.fromHtml(text));
            }
        });
        user = App.appContext.getSharedPreferences("user", MODE_PRIVATE);
        int id = user.getInt("id", 0);
        new MyFriendDetailPresenter(this).getMyFriendDetailPresenter(String.valueOf(id));
        text = "<font color=\"#666666\" >感谢您选择好好学农，与我们一起传递农技知识，我们以你为荣！\n" +
                "作为好好学农的推广大使，我们赋予您传播知识并可获得相应回报的权益。具体如下：</font> \r\n" +
                "<font color=\"#666666\" >1.好友通过您的邀请链接，领取奖励并注册成为用户后，您可获得19金谷粒奖励，可直接在好好学农App进行消费（仅限虚" +
                "拟课程），具体可在“我的账户”中查看；</font> \r\n" +
                "<font color=\"#666666\" >2.通过奖励获得的金谷粒，请在有效期限内使用（自领取之日起90个自然日内），否则视为自动放弃奖励哦。</font>" +
                " \r\n" + "<font color=\"#666666\" >3.若有好友在App内购买了课程，您可从每笔交易中获得10%的推广分成，若有其他人通过您的" +
                "好友分享购买了相关课程，您可再次从中获取5%的推广分成哦，具体可在“我的收益”中查看（消费金谷粒奖励的部分不计算分成哦）；" +
                "</font> \r\n" + "<font color=\"#666666\" >4.所有奖励数额依据好好学农App月度营收状况而定，“好好学农”保留该项" +
                "奖励数额微调权利，请您理解。</font> \r\n" + "<font color=\"#666666\" ></font>";
        // Html.fromHtml treats raw line breaks as plain whitespace, so each \r\n separator becomes
        // a br tag to keep the numbered rules on their own lines.
        text = text.replace("\r\n", "<br />");


    }

    private void initView() {
        mFriendDetailRv = findViewById(R.id.friend_detail_rv);
        mFriendDetailSr = findViewById(R.id.friend_detail_sr);
    }

    /**
     * Refresh asks the presenter for the list again.
     */
    @Override
    public void onMyFriendDetailSuccess(MyFriendDetailBean bean) {
        // Every successful response installs a new layout manager and a new adapter over the
        // returned list, and it registers the refresh listener again, replacing the earlier one.
        final List<MyFriendDetailBean.DataBean> data = bean.getData();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mFriendDetailRv.setLayoutManager(manager);
        adapter = new MyFriendDetailAdapter(data, this);
        mFriendDetailRv.setAdapter(adapter);
        mFriendDetailSr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The id is read again at refresh time, so the request uses whatever id is
                // currently stored. The spinner is stopped at once, not when the response arrives.
                new MyFriendDetailPresenter(MyFriendDetailActivity.this).getMyFriendDetailPresenter(String.valueOf(user.getInt("id", 0)));
                mFriendDetailSr.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
