/*
 * Shows an order confirmation screen for a course product whose details arrive as Intent extras,
 * lets the user pick Alipay or WeChat Pay, and on the pay button runs a chain of POST requests.
 * The chain is checkBuy to see whether the product is already owned, then courseOrders to create
 * the order, then alipay or wxpay2 to fetch payment data. Fields filled in initView, plus the
 * method choice, are shared state that the nested callbacks read later. The Alipay result comes
 * back through mHandler, which picks a success screen by the static id. The WeChat path hands a
 * request to the WeChat app and closes this screen.
 */
package com.renvovia.app.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.model.entity.AlipayBean;
import com.renvovia.app.model.entity.CheckCourseBean;
import com.renvovia.app.model.entity.PlaceOrderBean;
import com.renvovia.app.model.entity.WXZFBean;
import com.renvovia.app.module.login.LoginActivity;
import com.renvovia.app.module.payment.PaymentSuccessActivity;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.TitleXML;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.callback.HttpCallback;
import com.renvovia.app.zf.PayResult;

import java.util.Map;
import java.util.TreeMap;

public class UnicornOrderActivity extends BaseActivity {
    /**
     * Message code for an Alipay result; mHandler acts only on messages carrying this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.return_iv)
    ImageView returnIv;
    @BindView(R.id.tv_title)
    TextView returnTv;
    @BindView(R.id.order_img)
    ImageView orderImg;
    @BindView(R.id.unicorn_lv_title)
    TextView unicornLvTitle;
    @BindView(R.id.unicorn_lv_name)
    TextView unicornLvName;
    @BindView(R.id.unicorn_lv_price)
    TextView unicornLvPrice;
    @BindView(R.id.payment_alipay_tv)
    TextView paymentAlipayTv;
    @BindView(R.id.payment_alipay_iv)
    ImageView paymentAlipayIv;
    @BindView(R.id.payment_wechat_tv)
    TextView paymentWechatTv;
    @BindView(R.id.payment_wechat_iv)
    ImageView paymentWechatIv;
    @BindView(R.id.upayid)
    Button payid;
    @BindView(R.id.unicorn_lv_position)
    TextView unicornLvPosition;
    private SharedPreferences user;
    /**
     * Shared by all instances. After a successful Alipay payment, 1 opens PaymentSuccessActivity
     * and 2 opens SuccessfulActivity with a bundle. Any other value shows only the toast and
     * leaves this screen open.
     */
    public static int id = 1;
    /**
     * 1 means Alipay and 2 means WeChat Pay; it stays Alipay until the WeChat icon is tapped.
     */
    private int method = 1;//支付方式
    /**
     * Shown on screen and sent unchanged as the Alipay total_amount, so it must be a string the
     * payment endpoint accepts as an amount.
     */
    private String price;
    private String title;
    private String course_id;
    private String uuidx;
    private String moduletype;
    private String classid;
    private String uuidt;
    /**
     * Created in the courseOrders callback just before callWXPay runs, because the wxpay2 success
     * callback sends its request through it.
     */
    private IWXAPI api;
    private String productid;
    /**
     * Carries the order string from the alipay response into the worker thread that calls PayTask.
     */
    private String info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unicorn_order;
    }
    @Override
    protected void initView() {
        new TitleXML(this, "确认订单", true).init().setListener(new TitleXML.TitleXMLClick() {
            @Override
            public void onImage() {
                finish();
            }
        });
        // The "user" preferences supply the login token that gates payment and the user id sent to
        // the server; that id falls back to 0 when absent.
        user = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
         // The launching Intent must carry an extras Bundle, since getExtras() is called without a
         // null check on every read here.
         String imgurl=getIntent().getExtras().getString("avatar");
        String toString = getIntent().getExtras().getString("avatar");
        String name=getIntent().getExtras().getString("position");
        String jobs = getIntent().getExtras().getString("speechmaker");
          price = getIntent().getExtras().getString("sale_price");
          title = getIntent().getExtras().getString("title");
          course_id = getIntent().getExtras().getString("courseid");
          classid = getIntent().getExtras().getString("classid");
          productid = getIntent().getExtras().getString("productid");
          moduletype = getIntent().getExtras().getString("moduletype");
          uuidt = getIntent().getExtras().getString("uuidt");
          uuidx = getIntent().getExtras().getString("uuidx");
        // 1 labels the price per lesson and 2 per set; the default 0, or any other value, leaves
        // the price text as the layout set it.
        int type = getIntent().getExtras().getInt("key", 0);
        Glide.with(this)
                .load(toString)
                .into(orderImg);
        unicornLvTitle.setText(title);
        unicornLvName.setText(jobs);
        if (type == 1) {
            // For example, a sale_price of "99" with key 1 displays "99元/节".
            unicornLvPrice.setText(price+"元/节");
        } else if (type == 2) {
            unicornLvPrice.setText(price+"元/套");
        }
        unicornLvPosition.setText(name);
    }
    @OnClick({R.id.payment_alipay_iv, R.id.payment_wechat_iv, R.id.upayid})
    public void onViewClicked(View v) {
        // The two icon cases only record the method and swap the dark and light text colours and
        // check images; only upayid starts a purchase.
        switch (v.getId()) {
            case R.id.payment_alipay_iv:
                method = 1;
                paymentAlipayTv.setTextColor(Color.parseColor("#333333"));
                paymentAlipayIv.setImageResource(R.mipmap.xdui);
                paymentWechatTv.setTextColor(Color.parseColor("#999999"));
                paymentWechatIv.setImageResource(R.mipmap.mdui);
                break;
            case R.id.payment_wechat_iv:
                method = 2;
                paymentAlipayTv.setTextColor(Color.parseColor("#999999"));
                paymentAlipayIv.setImageResource(R.mipmap.mdui);
                paymentWechatTv.setTextColor(Color.parseColor("#333333"));
                paymentWechatIv.setImageResource(R.mipmap.xdui);
                break;
            case R.id.upayid:
                // A missing or empty token counts as logged out, which sends the user to
                // LoginActivity instead of calling the server.
                if (!TextUtils.isEmpty(user.getString("token", null))) {
                    // TreeMap keeps the request parameters in key-sorted order, as every request
                    // map built here does.
                    Map<String, String> checkBuy = new TreeMap();
                    checkBuy.put("userid", String.valueOf(user.getInt("id", 0)));
                    checkBuy.put("productid", productid);
                    checkBuy.put("typeid", "1");
                    OkHttpUtils.getInstance().post("http://api.example/api/v1/checkBuy", checkBuy, new HttpCallback<CheckCourseBean>() {
                        @Override
                        public void onSuccess(CheckCourseBean checkCourseBean) {
                            String data = checkCourseBean.getData();
                            // Only the exact string "false" means the product is not owned yet and
                            // an order should be placed; any other value shows the
                            // already-purchased toast.
                            if (data.equals("false")) {
                                Map<String, String> orderParams = new TreeMap();
                                orderParams.put("uid", String.valueOf(user.getInt("id", 0)));
                                orderParams.put("moduletype", moduletype);
                                orderParams.put("courseid", course_id);
                                orderParams.put("classid", classid);
                                orderParams.put("yearpayid", "");
                                orderParams.put("device", "android");
                                OkHttpUtils.getInstance().post("http://api.example/api/v1/courseOrders", orderParams, new HttpCallback<PlaceOrderBean>() {
                                    @Override
                                    public void onSuccess(PlaceOrderBean placeOrderBean) {
                                        String msg = placeOrderBean.getMsg();
                                        boolean success = placeOrderBean.isSuccess();
                                        // When success is false, nothing is shown and no payment
                                        // starts.
                                        if (success) {
                                            ToastUtil.showShort(App.appContext, "下单成功");
                                            //成功执行支付
                                            if (method == 1) {
                                                Map<String, String> aliPayParams = new TreeMap();
                                                aliPayParams.put("subject", title);
                                                // The server-issued order number is passed as
                                                // out_trade_no, tying the payment to the order just
                                                // created.
                                                aliPayParams.put("out_trade_no", placeOrderBean.getData().getOrder_num());
                                                // The Alipay amount is the price string from the
                                                // extras, while the WeChat amount below is the pay
                                                // value returned with the order.
                                                aliPayParams.put("total_amount", price);
                                                callAliPay(aliPayParams);
                                            } else if (method == 2) {
                                                // Registers with WeChat first; the instance assigned
                                                // to api on the next line is the one callWXPay later
                                                // uses to send the request.
                                                WXAPIFactory.createWXAPI(App.appContext, null).registerApp("YOUR_WECHAT_APP_ID");
                                                api = WXAPIFactory.createWXAPI(App.appContext, "YOUR_WECHAT_APP_ID", false);
                                                Map<String, String> WXPayParams = new TreeMap<>();
                                                WXPayParams.put("body", title);
                                                WXPayParams.put("out_trade_no", placeOrderBean.getData().getOrder_num());
                                                WXPayParams.put("total_fee", placeOrderBean.getData().getPay());
                                                WXPayParams.put("spbill_create_ip", "0.0.0.0");
                                                callWXPay(WXPayParams);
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
        }
    }

    //微信支付
    private void callWXPay(Map<String, String> params) {
        // Copies the prepay fields returned by wxpay2 into a PayReq; packageValue is the fixed
        // value the WeChat SDK expects for app payments.
        OkHttpUtils.getInstance().post("http://api.example/api/v1/wxpay2", params, new HttpCallback<WXZFBean>() {
            @Override
            public void onSuccess(final WXZFBean wxzfBean) {
                WXZFBean.DataBean data = wxzfBean.getData();
                PayReq req = new PayReq();
                req.appId = data.getAppid();
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.nonceStr = data.getNoncestr();
                req.timeStamp = data.getTimestamp();
                req.packageValue = "Sign=WXPay";
                req.sign = data.getSign();
                api.sendReq(req);
                // The screen closes right after the request is handed to WeChat, so this class
                // never sees the WeChat payment outcome.
                finish();
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    //支付宝呼起支付
    private void callAliPay(Map<String, String> payParams) {
        OkHttpUtils.getInstance().post("http://api.example/api/v1/alipay", payParams, new HttpCallback<AlipayBean>() {
            @Override
            public void onSuccess(AlipayBean alipayBean) {
                // Stored in a field before the thread starts so the runnable can read it.
                info = alipayBean.getData().getData();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow returns, so it runs on this separate
                        // thread rather than the main thread.
                        PayTask alipay = new PayTask(UnicornOrderActivity.this);
                        Map<String, String> result = alipay.payV2(info, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        // The result map travels to mHandler so the toast, navigation and finish()
                        // happen on the main thread.
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Created with no Looper argument while the activity is constructed, so it is tied to the main
     * thread's looper and may touch the UI.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult splits the raw result map into its status and result fields.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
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
                        // Every status other than 9000, including a user cancel, shows the failure
                        // toast and closes the screen.
                        ToastUtil.showShort(App.appContext, "支付失败");
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };
}
