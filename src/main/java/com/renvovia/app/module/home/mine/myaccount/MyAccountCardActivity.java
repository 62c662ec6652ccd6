/*
 * Redeems a card code for the user. The button reads the typed code and, when it is not empty,
 * sends it with the stored user id through CardBindPresenter, whose reply message is shown as a
 * toast.
 */
package com.renvovia.app.module.home.mine.myaccount;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.renvovia.app.R;
import com.renvovia.app.api.iview.CardBindView;
import com.renvovia.app.api.presenter.CardBindPresenter;
import com.renvovia.app.app.App;
import com.renvovia.app.model.entity.MyAccountCardBean;
import com.renvovia.app.utils.TitleXML;

/**
 * description: 卡券兑换
 */
public class MyAccountCardActivity extends AppCompatActivity implements CardBindView {
    private EditText mAccountCard;
    private Button mAccountCardBtn;
    private SharedPreferences user;
    private String cardtext;
    private String msg;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_card);
        initView();
        TitleXML xml = new TitleXML(this, "卡券兑换", true);
        xml.init()
                .setListener(new TitleXML.TitleXMLClick() {
                    @Override
                    public void onImage() {
                        finish();
                    }
                });
        user = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Defaults to 0 when no id is stored, and it is sent as its string form.
        id = user.getInt("id", 0);
        mAccountCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardtext = mAccountCard.getText().toString();
                // Only an empty entry is rejected; the code is sent exactly as typed, spaces
                // included.
                if (TextUtils.isEmpty(cardtext)) {
                    Toast.makeText(MyAccountCardActivity.this, "请输入兑换码", Toast.LENGTH_SHORT).show();
                } else {
                    // The reply arrives in onCardBindSuccess, and the input stays filled, so the
                    // user can edit it and retry.
                    new CardBindPresenter(MyAccountCardActivity.this).getCardBindPresenter(String.valueOf(id), cardtext);
                }
            }
        });
    }

    private void initView() {
        mAccountCard = findViewById(R.id.account_card);
        mAccountCardBtn = findViewById(R.id.account_card_btn);
    }

    @Override
    public void onCardBindSuccess(MyAccountCardBean response) {
        // Shows the server's message as it is; success and failure are not told apart here.
        msg = response.getMsg();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Analytics session tracking, paired with onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
