/*
 * Shows the course being bought, lets the user pick exactly one of Alipay, WeChat or coin payment,
 * and hands order placing to a presenter. initView copies course and order fields from the intent
 * extras, plus the stored user id, into a parameter map. It gives that map, mHandler and the order
 * number to a new presenter, then calls start(). The presenter then drives this screen through the
 * ConfirmOrderContract.view methods. Alipay results come back as message 1 on mHandler, which
 * closes the screen on success and on failure alike.
 */
package com.renvovia.app.module.confirmorder;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvovia.app.R;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.module.home.mine.myaccount.MyAccountActivity;
import com.renvovia.app.module.payment.PaymentSuccessActivity;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.TitleXML;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.zf.PayResult;

import java.util.Map;

/**
 * Class：确认订单
 */
public class ConfirmOrderActivity extends BaseActivity implements ConfirmOrderContract.view {
    @BindView(R.id.tv_confirmorder_alipay)
    TextView tvAliPay;
    @BindView(R.id.cb_confirmorder_alipay)
    CheckBox cbAliPay;
    @BindView(R.id.tv_confirmorder_wxpay)
    TextView tvWxPay;
    @BindView(R.id.cb_confirmorder_wxpay)
    CheckBox cbWxPay;
    @BindView(R.id.tv_confirmorder_coinpay)
    TextView tvCoinPay;
    @BindView(R.id.cb_confirmorder_coinpay)
    CheckBox cbCoinPay;
    @BindView(R.id.btn_confirmorder_pay)
    TextView btnConfirmPay;
    @BindView(R.id.tv_confirmorder_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_confirmorder_lecturer_name)
    TextView tvLectureName;
    @BindView(R.id.tv_confirmorder_price)
    TextView tvCoursePrice;
    @BindView(R.id.iv_confirmorder_course_img)
    ImageView ivCourseImg;
    @BindView(R.id.btn_confirmorder_recharge)
    Button btnRecharge;

    /**
     * Assigned only in setPresenter; start, postOrder and changePaymentMethod are all called
     * through it, so it must be set before initView reaches start().
     */
    private ConfirmOrderContract.presenter mPresenter;
    private SharedPreferences mSharedPreferences;
    /**
     * Request fields for the order; stays null when the intent carries no extras, and is then
     * passed to the presenter as null.
     */
    private ArrayMap<String, String> orderparams;
    /**
     * Existing order number taken from the extras; left null when the extra is absent or empty.
     */
    private String strOrderNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    /**
     * Built by the no-argument Handler constructor while the activity is constructed, so
     * handleMessage runs on that thread's looper; it is passed to the presenter in initView.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled; any other message code is ignored.
            switch (msg.what) {
                // 支付宝支付结果
                case 1:
                    PayResult payResult = null;
                    try {
                        // msg.obj is cast to Map<String, String> and wrapped in PayResult, whose
                        // getResultStatus is compared below.
                        payResult = new PayResult((Map<String, String>) msg.obj);
                    } catch (Exception e) {
                        Log.w("payment handle", "handleMessage: ", e);
                    }
                    // resultStatus 为"9000"表示支付成功
                    String resultStatus = payResult.getResultStatus();
                    // TextUtils.equals is null-safe, so a missing status takes the failure branch.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showShort(ConfirmOrderActivity.this, "支付成功");
                        //页面跳转
                        IntentUtils.getIntents().Intent(ConfirmOrderActivity.this, PaymentSuccessActivity.class, null);
                        // Finishing after starting the success screen takes the order page off the
                        // back stack.
                        ConfirmOrderActivity.this.finish();
                    } else {
                        // resultStatus 为非"9000"则视为支付失败
                        ToastUtil.showShort(ConfirmOrderActivity.this, "支付失败");
                        // A failed payment also closes this screen and returns to the previous
                        // page.
                        ConfirmOrderActivity.this.finish();
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        //初始化标题栏UI
        new TitleXML(this, "确认订单", true).init().setListener(new TitleXML.TitleXMLClick() {
            @Override
            public void onImage() {
                ConfirmOrderActivity.this.finish();
            }
        });
        //获取用户ID
        mSharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        //获取intent接收的参数Map
        Bundle infoBundle = this.getIntent().getExtras();
        if (infoBundle != null) {
            tvCourseName.setText(infoBundle.getString("name"));
            tvCoursePrice.setText(infoBundle.getString("price"));
            // For example, lecturer "A" and position "B" give "主讲人:A B"; a missing extra is joined
            // in as the text "null".
            String name = "主讲人:" + infoBundle.getString("lecturer") + " " + infoBundle.getString("position");
            tvLectureName.setText(name);
            //动态加载课程图片
            GlideApp.with(this).load(infoBundle.getString("avatar"))
                    .error(R.drawable.loading_heng).placeholder(R.drawable.loading_heng)
                    .thumbnail(0.5f).into(ivCourseImg);
            orderparams = new ArrayMap<>();
            orderparams.put("uid", String.valueOf(mSharedPreferences.getInt("id", 0)));
            orderparams.put("moduletype", infoBundle.getString("moduletype"));
            orderparams.put("yearpayid", infoBundle.getString("yearpayid"));
            orderparams.put("courseid", infoBundle.getString("courseid"));
            orderparams.put("classid", infoBundle.getString("classid"));
            orderparams.put("price", infoBundle.getString("price"));
            orderparams.put("coursename", infoBundle.getString("name"));
            // Fixed value, added to every order request built here.
            orderparams.put("device", "android");
            // ordernum and orderId are optional and copied only when non-empty, so an empty string
            // is treated the same as an absent one.
            if (!TextUtils.isEmpty(infoBundle.getString("ordernum"))) {
                strOrderNum = infoBundle.getString("ordernum");
            }
            if (!TextUtils.isEmpty(infoBundle.getString("orderId"))) {
                orderparams.put("orderId", infoBundle.getString("orderId"));
            }
        }
        //初始化Presenter对象
        new ConfirmOrderPresenter(this, orderparams, this, mHandler, strOrderNum);
        // The presenter built above is not kept here; mPresenter comes only from setPresenter,
        // which must already have been called when start() runs.
        mPresenter.start();
    }

    @Override
    public void setCoinBalance(String msg) {
        // Appends to the label's current text instead of replacing it, e.g. label "P" and msg "20"
        // give "P:20金谷粒"; a second call appends again.
        String str = tvCoinPay.getText().toString() + ":" + msg + "金谷粒";
        tvCoinPay.setText(str);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void lockWindow() {
        // FLAG_NOT_TOUCHABLE makes the whole window ignore touches until releaseWindow clears the
        // same flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager
                .LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void releaseWindow() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void showRechargeBtn() {
        btnRecharge.setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenRechargeBtn() {
        btnRecharge.setVisibility(View.GONE);
    }

    @Override
    public void lockConfirmBtn() {
        // Only clickability changes here; the checkbox handlers also toggle it directly when a
        // method is chosen or cleared.
        btnConfirmPay.setClickable(false);
    }

    @Override
    public void releaseConfirmBtn() {
        btnConfirmPay.setClickable(true);
    }

    @Override
    public void showCoinCheckBox() {
        cbCoinPay.setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenCoinCheckBox() {
        //隐藏金谷粒支付checkbox
        cbCoinPay.setVisibility(View.GONE);
    }

    @Override
    public void setAliPayAsDefault() {
        //恢复默认选中选项
        cbAliPay.setChecked(true);
        // Follows the same colour rule as the checkbox handlers (gray_cc for the chosen label,
        // gray for the others), but does not uncheck the other boxes.
        tvCoinPay.setTextColor(getResources().getColor(R.color.gray));
        tvAliPay.setTextColor(getResources().getColor(R.color.gray_cc));
    }

    @Override
    public void setPresenter(ConfirmOrderContract.presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Both buttons share this handler and are told apart by view id; recharge opens the account
     * page and closes this one.
     */
    @OnClick({R.id.btn_confirmorder_pay, R.id.btn_confirmorder_recharge})
    public void postOrder(Button button) {
        switch (button.getId()) {
            case R.id.btn_confirmorder_pay:
                //立即支付
                mPresenter.postOrder();
                break;
            case R.id.btn_confirmorder_recharge:
                //立即充值
                IntentUtils.getIntents().Intent(ConfirmOrderActivity.this, MyAccountActivity.class, null);
                ConfirmOrderActivity.this.finish();
                break;
        }
    }

    /**
     * The click arrives after the CheckBox has already toggled, so isChecked reports its new
     * state.
     */
    @OnClick({R.id.cb_confirmorder_alipay, R.id.cb_confirmorder_wxpay, R.id.cb_confirmorder_coinpay})
    public void onPayMethodChange(CheckBox checkBox) {
        switch (checkBox.getId()) {
            case R.id.cb_confirmorder_alipay:
                // Checking a method clears all three boxes, then re-checks this one, so exactly
                // one stays selected. With Alipay checked, tapping WeChat leaves only WeChat
                // checked and its label gray_cc. Unchecking the current method leaves none
                // selected, so the pay button is disabled and a prompt is shown.
                if (checkBox.isChecked()) {
                    btnConfirmPay.setClickable(true);
                    //支付宝支付
                    this.resetCheckStatus();
                    checkBox.setChecked(true);
                    tvAliPay.setTextColor(getResources().getColor(R.color.gray_cc));
                    // The presenter gets the matching ConfirmOrderPresenter constant; the other
                    // two branches pass their own.
                    mPresenter.changePaymentMethod(ConfirmOrderPresenter.PAYMENT_MENTHOD_ALIPAY);
                } else {
                    btnConfirmPay.setClickable(false);
                    this.showToast("请选择支付方式");
                }
                break;
            case R.id.cb_confirmorder_wxpay:
                if (checkBox.isChecked()) {
                    btnConfirmPay.setClickable(true);
                    //微信支付
                    this.resetCheckStatus();
                    checkBox.setChecked(true);
                    tvWxPay.setTextColor(getResources().getColor(R.color.gray_cc));
                    mPresenter.changePaymentMethod(ConfirmOrderPresenter.PAYMENT_MENTHOD_WXPAY);
                } else {
                    btnConfirmPay.setClickable(false);
                    this.showToast("请选择支付方式");
                }
                break;
            case R.id.cb_confirmorder_coinpay:
                if (checkBox.isChecked()) {
                    btnConfirmPay.setClickable(true);
                    //金谷粒支付
                    this.resetCheckStatus();
                    checkBox.setChecked(true);
                    tvCoinPay.setTextColor(getResources().getColor(R.color.gray_cc));
                    mPresenter.changePaymentMethod(ConfirmOrderPresenter.PAYMENT_METHOD_COIN);
                } else {
                    btnConfirmPay.setClickable(false);
                    this.showToast("请选择支付方式");
                }
                break;
        }
    }

    /**
     * 重置所有选项图标及字体状态
     */
    private void resetCheckStatus() {
        // Resets every box and label; callers re-check the chosen box and recolour its label
        // afterwards.
        cbAliPay.setChecked(false);
        cbWxPay.setChecked(false);
        cbCoinPay.setChecked(false);
        tvCoinPay.setTextColor(getResources().getColor(R.color.gray));
        tvAliPay.setTextColor(getResources().getColor(R.color.gray));
        tvWxPay.setTextColor(getResources().getColor(R.color.gray));
    }
}
