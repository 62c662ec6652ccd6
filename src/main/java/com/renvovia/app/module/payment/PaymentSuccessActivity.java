/*
 * Shows a payment-success screen with a title bar whose image click closes it, and a button that
 * opens MyCourseActivity.
 */
package com.renvovia.app.module.payment;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.renvovia.app.R;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.module.home.mine.mycourse.MyCourseActivity;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.TitleXML;

public class PaymentSuccessActivity extends BaseActivity {
    @BindView(R.id.success_btn)
    Button successBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_success;
    }

    @Override
    protected void initView() {
        new TitleXML(this,"支付成功",true)
                .init()
                .setListener(new TitleXML.TitleXMLClick() {
                    @Override
                    public void onImage() {
                        finish();
                    }
                });
        successBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.getIntents().Intent(PaymentSuccessActivity.this,MyCourseActivity.class,null);
                // finish runs after the course screen is started, so back from the course list
                // does not return to this success page.
                finish();
            }
        });
    }

}
