/*
 * Shows an order confirmation screen for a yearly course and lets the user pay by Alipay, WeChat
 * Pay or a coin balance. initView fills the labels and starts refreshCoinBalance, which stores the
 * balance in the "user" preferences and lets checkCoinEnough preselect coins or fall back to
 * Alipay. The field method holds the chosen channel and is shared by the icon clicks,
 * checkCoinEnough and the order callback. The pay button checks login, asks whether the purchase
 * exists, places an order, then passes it to callAliPay, callWXPay or callCoinPay; Alipay results
 * return through mHandler.
 */
package com.renvovia.app.module.unicorn.unicornorder;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvovia.app.R;
import com.renvovia.app.activity.SuccessfulActivity;
import com.renvovia.app.app.App;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.model.entity.AlipayBean;
import com.renvovia.app.model.entity.CheckCourseBean;
import com.renvovia.app.model.entity.CodeBean;
import com.renvovia.app.model.entity.PlaceOrderBean;
import com.renvovia.app.model.entity.WXZFBean;
import com.renvovia.app.model.entity.ZzCoinPaymentBean;
import com.renvovia.app.module.home.mine.myaccount.MyAccountActivity;
import com.renvovia.app.module.login.LoginActivity;
import com.renvovia.app.module.payment.PaymentSuccessActivity;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.TitleXML;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.callback.HttpCallback;
import com.renvovia.app.zf.PayResult;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

public class UnicornOrderStudyActivity extends BaseActivity {
    @BindView(R.id.return_iv)
    ImageView returnIv;
    @BindView(R.id.tv_title)
    TextView returnTv;
    /**
     * WeChat API handle, assigned in the order callback just before callWXPay posts; that
     * request's success callback uses it, so the assignment must come first.
     */
    private IWXAPI api;
    /**
     * Selected payment channel: 1 Alipay, 2 WeChat Pay, 3 coin balance. It starts at 1 and is
     * overwritten by the icon clicks and by checkCoinEnough once the balance arrives; a value
     * outside 1 to 3 would place an order but start no payment.
     */
    private int method = 1;
    /**
     * The "user" preferences: token decides whether the user counts as logged in, id is sent as
     * uid, name labels the screen and zz_coin caches the coin balance.
     */
    private SharedPreferences user;
    /**
     * Filled from the intent extras in initView; name labels the payment requests and yeadprice is
     * both shown and compared with the coin balance, while uid is taken from the order response.
     */
    private String courseid, moduletype, classid, productid, name, yeadprice, uuid, uid, course_id;
    @BindView(R.id.payment_alipay_name_study)
    TextView paymentAlipayNameStudy;
    @BindView(R.id.payment_alipay_tv_study)
    TextView paymentAlipayTvStudy;
    @BindView(R.id.payment_alipay_iv_study)
    ImageView paymentAlipayIvStudy;
    @BindView(R.id.payment_wechat_tv_study)
    TextView paymentWechatTvStudy;
    @BindView(R.id.payment_wechat_iv_study)
    ImageView paymentWechatIvStudy;
    @BindView(R.id.payid_study)
    Button payidStudy;
    @BindView(R.id.payment_alipay_yeadprice_study)
    TextView paymentAlipayYeadpriceStudy;
    /**
     * Static and set by other code; after an Alipay success, 1 opens PaymentSuccessActivity and 2
     * opens SuccessfulActivity, while any other value leaves this screen open.
     */
    public static int id;
    /**
     * what code of the message that carries the Alipay result from the payment thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.btn_unicornorder_recharge)
    Button btnRecharge;
    @BindView(R.id.iv_unicornorder_coin)
    ImageView ivCoinPay;
    @BindView(R.id.tv_unicornorder_coin)
    TextView tvCoinPay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unicorn_order_study;
    }


    /**
     * Sets up the title bar, copies the extras, writes the labels and starts the balance request;
     * getExtras() must be non-null, so the screen has to be opened with a bundle.
     */
    @Override
    protected void initView() {

        new TitleXML(UnicornOrderStudyActivity.this, "确认订单", true).init().setListener(new TitleXML.TitleXMLClick() {
            @Override
            public void onImage() {
                finish();
            }
        });
        user = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        courseid = getIntent().getExtras().getString("courseid");
        moduletype = getIntent().getExtras().getString("moduletype");
        classid = getIntent().getExtras().getString("classid");
        productid = getIntent().getExtras().getString("productid");
        name = getIntent().getExtras().getString("name");
        yeadprice = getIntent().getExtras().getString("yeadprice");
        uuid = getIntent().getExtras().getString("uuid");

        paymentAlipayYeadpriceStudy.setText("学费: " + yeadprice + "元/年");
        String name1 = user.getString("name", null);
        paymentAlipayNameStudy.setText(name1 + "先生/女士");
        // The balance arrives asynchronously; until then method stays 1 and the coin row shows its
        // plain label.
        refreshCoinBalance();
    }
    /**
     * The text labels and the name label are bound here too but do nothing. Each icon case sets
     * method, paints its own row dark with the selected icon and turns the other two rows grey
     * with the unselected icon.
     */
    @OnClick({R.id.payment_alipay_tv_study, R.id.payment_alipay_iv_study, R.id.payment_wechat_tv_study, R.id.payment_wechat_iv_study, R.id.payid_study,R.id.payment_alipay_name_study,R.id.btn_unicornorder_recharge,R.id.iv_unicornorder_coin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payment_alipay_iv_study:
                method = 1;
                paymentAlipayTvStudy.setTextColor(Color.parseColor("#333333"));
                paymentAlipayIvStudy.setImageResource(R.mipmap.xdui);
                tvCoinPay.setTextColor(Color.parseColor("#999999"));
                ivCoinPay.setImageResource(R.mipmap.mdui);
                paymentWechatTvStudy.setTextColor(Color.parseColor("#999999"));
                paymentWechatIvStudy.setImageResource(R.mipmap.mdui);
                break;
            case R.id.payment_alipay_tv_study:
                break;
            case R.id.payment_wechat_iv_study:
                method = 2;
                paymentWechatTvStudy.setTextColor(Color.parseColor("#333333"));
                paymentWechatIvStudy.setImageResource(R.mipmap.xdui);
                paymentAlipayTvStudy.setTextColor(Color.parseColor("#999999"));
                paymentAlipayIvStudy.setImageResource(R.mipmap.mdui);
                tvCoinPay.setTextColor(Color.parseColor("#999999"));
                ivCoinPay.setImageResource(R.mipmap.mdui);
                break;
            case R.id.payment_wechat_tv_study:
                break;
            case R.id.payid_study:
                // A non-empty token counts as logged in; otherwise the user gets a toast and the
                // login screen.
                if (!TextUtils.isEmpty(user.getString("token", null))) {
                    // Sorted map for the purchase check: uid from preferences (0 when absent) plus
                    // fixed product and type ids.
                    Map<String, String> map4 = new TreeMap<>();
                    map4.put("uid", String.valueOf(user.getInt("id", 0)));
                    map4.put("productid", "2");
                    map4.put("typeid", "1");
                    OkHttpUtils.getInstance().post("http://api.example/api/v1/checkBuy", map4, new HttpCallback<CheckCourseBean>() {
                        @Override
                        public void onSuccess(CheckCourseBean bean) {
                            // The server answers with the string "false" when there is no purchase
                            // yet; any other value ends with the already-bought toast.
                            if (bean.getData().equals("false")) {
                                // Order request for the yearly plan with empty course and class
                                // ids; its response supplies the order number, amount, id and user
                                // id used by the payment channels.
                                Map<String, String> map1 = new TreeMap<>();
                                map1.put("uid", String.valueOf(user.getInt("id", 0)));
                                map1.put("moduletype", "2");
                                map1.put("courseid", "");
                                map1.put("classid", "");
                                map1.put("yearpayid", "2");
                                map1.put("device", "android");
                                OkHttpUtils.getInstance().post("http://api.example/api/v1/courseOrders", map1, new HttpCallback<PlaceOrderBean>() {
                                    @Override
                                    public void onSuccess(PlaceOrderBean bean) {
                                        if (bean.isSuccess()) {
                                            ToastUtil.showShort(App.appContext, "下单成功");
                                            uid = bean.getData().getUser_id();
                                            // method is read only when the order response arrives,
                                            // so a channel tapped after the pay button still
                                            // decides which payment starts.
                                            if (method == 1) {
                                                //支付宝支付
                                                Map<String, String> map2 = new TreeMap<>();
                                                map2.put("subject", name);
                                                map2.put("out_trade_no", bean.getData().getOrder_num());
                                                map2.put("total_amount", bean.getData().getPay());
                                                callAliPay(map2);
                                            } else if (method == 2) {
                                                //微信支付
                                                api = WXAPIFactory.createWXAPI(App.appContext, "YOUR_WX_APP_ID", false);
                                                api.registerApp("YOUR_WX_APP_ID");
                                                Map<String, String> map3 = new TreeMap<>();
                                                map3.put("body", name);
                                                map3.put("out_trade_no", bean.getData().getOrder_num());
                                                map3.put("total_fee", bean.getData().getPay());
                                                map3.put("spbill_create_ip", "0.0.0.0");
                                                callWXPay(map3);
                                            } else if (method == 3) {
                                                //金谷粒支付
                                                ArrayMap<String, String> zzCoinPaymentMap = new ArrayMap<>();
                                                zzCoinPaymentMap.put("uid", bean.getData().getUser_id());
                                                zzCoinPaymentMap.put("ordernum", bean.getData().getId());
                                                zzCoinPaymentMap.put("coursename", name);
                                                zzCoinPaymentMap.put("courseid", "2");
                                                callCoinPay(zzCoinPaymentMap);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(int code, String msg) {

                                    }
                                });
                            } else {
                                ToastUtil.showShort(App.appContext, "已经购买");
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {

                        }
                    });
                } else {

                    ToastUtil.showShort(App.appContext, "请先登录");
                    IntentUtils.getIntents().Intent(App.appContext, LoginActivity.class, null);
                }
                break;

            case R.id.payment_alipay_name_study:

                break;

            case R.id.iv_unicornorder_coin:
                method = 3;
                tvCoinPay.setTextColor(Color.parseColor("#333333"));
                ivCoinPay.setImageResource(R.mipmap.xdui);
                paymentAlipayTvStudy.setTextColor(Color.parseColor("#999999"));
                paymentAlipayIvStudy.setImageResource(R.mipmap.mdui);
                paymentWechatTvStudy.setTextColor(Color.parseColor("#999999"));
                paymentWechatIvStudy.setImageResource(R.mipmap.mdui);
                break;
            case R.id.btn_unicornorder_recharge:
                IntentUtils.getIntents().Intent(this, MyAccountActivity.class, null);
                finish();
                break;

        }
    }

    /**
     * Posts the coin payment; on success shows the server message, opens PaymentSuccessActivity
     * and closes this screen, otherwise only shows the message so another channel can be picked.
     */
    private void callCoinPay(ArrayMap<String, String> zzCoinPaymentMap) {
        OkHttpUtils.getInstance().post("http://api.example/api/v1/paymentbyzzcoin", zzCoinPaymentMap, new HttpCallback<ZzCoinPaymentBean>() {

            @Override
            public void onSuccess(ZzCoinPaymentBean httpResponse) {
                if (httpResponse.isSuccess()) {
                    ToastUtil.showShort(UnicornOrderStudyActivity.this, httpResponse.getMsg());
                    IntentUtils.getIntents().Intent(UnicornOrderStudyActivity.this, PaymentSuccessActivity.class, null);
                    finish();
                } else {
                    ToastUtil.showShort(UnicornOrderStudyActivity.this, httpResponse.getMsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(UnicornOrderStudyActivity.this, msg);
            }
        });
    }

    /**
     * Runs after the balance is stored: appends the cached zz_coin value to the coin label and
     * compares it with the yearly price. For example, a balance of 120.5 against a price of 98
     * selects coins (method 3), hides the recharge button and shows the coin icon; a balance of 50
     * selects Alipay, shows recharge, hides the coin icon and toasts that the balance is too low.
     * Both strings must parse as numbers or Double.valueOf throws NumberFormatException.
     */
    public void checkCoinEnough() {
        String text = tvCoinPay.getText().toString() +":"+ user.getString("zz_coin", "0.0") + "金谷粒";
        tvCoinPay.setText(text);
        // BigDecimal.compareTo ignores scale, so a balance of 98 and a price of 98.0 count as
        // enough.
        BigDecimal fistPrice = BigDecimal.valueOf(Double.valueOf(user.getString("zz_coin", "0.0")));
        BigDecimal unicornPrice = BigDecimal.valueOf(Double.valueOf(yeadprice));
        if (fistPrice.compareTo(unicornPrice) >= 0) {

            payidStudy.setClickable(true);
            method = 3;
            btnRecharge.setVisibility(View.GONE);
            ivCoinPay.setVisibility(View.VISIBLE);
            tvCoinPay.setTextColor(Color.parseColor("#333333"));
            ivCoinPay.setImageResource(R.mipmap.xdui);
            paymentAlipayTvStudy.setTextColor(Color.parseColor("#999999"));
            paymentAlipayIvStudy.setImageResource(R.mipmap.mdui);
            paymentWechatTvStudy.setTextColor(Color.parseColor("#999999"));
            paymentWechatIvStudy.setImageResource(R.mipmap.mdui);
        } else {
            method = 1;
            btnRecharge.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the icon's space in the layout, and a hidden icon takes no taps, so
            // coins cannot be picked while the balance is short.
            ivCoinPay.setVisibility(View.INVISIBLE);
            ToastUtil.showShort(this, "金谷粒余额不足");
            paymentAlipayTvStudy.setTextColor(Color.parseColor("#333333"));
            paymentAlipayIvStudy.setImageResource(R.mipmap.xdui);
            tvCoinPay.setTextColor(Color.parseColor("#999999"));
            ivCoinPay.setImageResource(R.mipmap.mdui);
            paymentWechatTvStudy.setTextColor(Color.parseColor("#999999"));
            paymentWechatIvStudy.setImageResource(R.mipmap.mdui);
        }

    }

    /**
     * Fetches the balance for the stored user id (0 if none), caches it as zz_coin, then calls
     * checkCoinEnough, which reads it back from the same preferences; apply() updates the
     * in-memory values at once, so the read sees the new balance.
     */
    private void refreshCoinBalance() {
        String url = "http://api.example/api/v1/myZZCoin/" + user.getInt("id", 0);
        OkHttpUtils.getInstance().get(url, null, new HttpCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean httpResponse) {
                SharedPreferences.Editor edit = user.edit();
                edit.putString("zz_coin", httpResponse.getData());
                edit.apply();

                checkCoinEnough();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(UnicornOrderStudyActivity.this, msg);
            }

        });
    }

    /**
     * Posts the order for signed prepay fields, copies them into a PayReq with the fixed package
     * value the WeChat SDK expects, sends it through api and closes this screen at once, so the
     * payment outcome is not handled here.
     */
    private void callWXPay(Map<String, String> map3) {
        OkHttpUtils.getInstance().post("http://api.example/api/v1/wxpay2", map3, new HttpCallback<WXZFBean>() {


            @Override
            public void onSuccess(WXZFBean httpResponse) {
                WXZFBean.DataBean data = httpResponse.getData();
                PayReq req = new PayReq();
                req.appId = data.getAppid();
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.nonceStr = data.getNoncestr();
                req.timeStamp = data.getTimestamp();
                req.packageValue = "Sign=WXPay";
                req.sign = data.getSign();
                api.sendReq(req);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(UnicornOrderStudyActivity.this, msg);
            }
        });
    }

    /**
     * Posts the order for a signed order string, then runs PayTask.payV2 on a new thread because
     * it blocks until the Alipay flow ends; the result map reaches mHandler as an SDK_PAY_FLAG
     * message so the UI work happens on the main thread.
     */
    private void callAliPay(Map<String, String> map2) {
        OkHttpUtils.getInstance().post("http://api.example/api/v1/alipay", map2, new HttpCallback<AlipayBean>() {
            // Holds the signed order string so the payment runnable can read it.
            private String info;

            @Override
            public void onSuccess(AlipayBean httpResponse) {

                info = httpResponse.getData().getData();
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(UnicornOrderStudyActivity.this);
                        // The second argument asks the SDK to show its own loading indicator.
                        Map<String, String> result = alipay.payV2(info, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();

            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(UnicornOrderStudyActivity.this, msg);
            }
        });
    }

    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so it runs
     * on the main thread's looper and may show toasts and start activities.
     */
    private Handler mHandler = new Handler() {

        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Any status other than the success code toasts a failure and closes the screen;
                // on success the next screen depends on the static id.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showShort(App.appContext, "支付成功");
                        if (id == 1) {
                            IntentUtils.getIntents().Intent(App.appContext, PaymentSuccessActivity.class, null);
                            finish();
                        } else if (id == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("content_fx", "好好学农");
                            IntentUtils.getIntents().Intent(App.appContext, SuccessfulActivity.class, bundle);
                            finish();
                        }
                    } else {
                        ToastUtil.showShort(App.appContext, "支付失败");
                        finish();
                    }
                    break;
                }
                default:
                    break;

            }
        }

        ;
    };

}
