/*
 * Shows the user's 金谷粒 balance and runs a recharge. Six checkboxes that exclude each other pick a
 * package (charge type 1 to 6, priced 6 to 488 人民币), and a full-screen popup picks Alipay or
 * WeChat. The popup's pay button asks the server for an order, and onZhenzhibiSuccess forwards
 * that order's number and amount to a server endpoint that returns signed data for the chosen
 * payment SDK. Alipay runs on a worker thread and reports back through mHandler on the main
 * thread; the WeChat path sends its request and closes the screen. The balance is fetched through
 * GetZhenzhiPresenter and cached in the "user" preferences.
 */
package com.renvovia.app.module.home.mine.myaccount;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.renvovia.app.R;
import com.renvovia.app.api.iview.GetZhenzhiView;
import com.renvovia.app.api.iview.ZhenzhibiView;
import com.renvovia.app.api.presenter.GetZhenzhiPresenter;
import com.renvovia.app.api.presenter.ZhenzhibiPresenter;
import com.renvovia.app.app.App;
import com.renvovia.app.model.entity.AlipayBean;
import com.renvovia.app.model.entity.GetZhenzhiBean;
import com.renvovia.app.model.entity.WXZFBean;
import com.renvovia.app.model.entity.ZhenzhibiOrder;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.TitleXML;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.callback.HttpCallback;
import com.renvovia.app.zf.PayResult;

import java.util.Map;
import java.util.TreeMap;

/**
 * description: 用户账户
 */
public class MyAccountActivity extends AppCompatActivity implements ZhenzhibiView, View.OnClickListener,GetZhenzhiView {
    private Button mAccountBtn;
    private TextView mAccountCard;
    /**
     * The "user" preferences file, read for the user id and written with the latest balance in
     * onZhenzhiSuccess.
     */
    private SharedPreferences user;
    /**
     * Integer id from preferences turned into a string; it becomes "0" when no id is stored, and
     * that value is still sent to the server.
     */
    private String userid;
    private CheckBox mCheckbox1;
    private CheckBox mCheckbox2;
    private CheckBox mCheckbox3;
    private CheckBox mCheckbox4;
    private CheckBox mCheckbox5;
    private CheckBox mCheckbox6;
    /**
     * Labels for unselected packages, in green. onClick puts these back on every checkbox that
     * loses the selection, while the chosen one gets the same text in white.
     */
    private String html;
    private String html2;
    private String html3;
    private String html4;
    private String html5;
    private String html6;
    private PopupWindow pw;
    private View popupView;
    private SharedPreferences.Editor sp;
    private ZhenzhibiPresenter zhenzhibiPresenter;
    /**
     * Alipay order string returned by the server, kept in a field so the pay thread started in
     * callAliPay can read it.
     */
    private String info;
    /**
     * Package code from 1 to 6 sent with the order request. onClick keeps it in step with payprice
     * and the checked box, and it starts at 4.
     */
    private int chargetypeid;
    private String item;
    /**
     * Amount shown under the packages only; the amount actually charged comes from the order
     * response in onZhenzhibiSuccess.
     */
    private String payprice;
    private TextView mAccountPrice;
    private TextView mCurrentPrice;
    private TextView mAccountPayQuxiao;
    private ImageView mPaymentAlipayIv;
    private TextView mPaymentAlipayTv;
    private ImageView mPaymentWechatIv;
    private TextView mPaymentWechatTv;
    private Button mAccountPayBtn;
    /**
     * Created in onZhenzhibiSuccess just before callWXPay runs, then used by that call's success
     * callback to send the pay request.
     */
    private IWXAPI api;
    /**
     * 1 selects Alipay and 2 selects WeChat. It is not reset when a new popup opens, so the last
     * choice carries over even though the new popup starts from its layout's look.
     */
    private int method = 1;
    public static int payid = 1;
    /**
     * Message code that tags Alipay results posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private TextView mAccountPayprice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        TitleXML xml = new TitleXML(this, "我的账户", true, "账户明细");
        xml.init()
                .setListener(new TitleXML.TitleXMLClick() {
                    @Override
                    public void onImage() {
                        finish();
                    }
                }, new TitleXML.OnRightTagClickListener() {
                    @Override
                    public void onClick() {
                        IntentUtils.getIntents().Intent(MyAccountActivity.this, MyAccountDetailActivity.class, null);
                    }
                });
        // initView must run before the checkbox calls below, which would otherwise use null
        // fields.
        initView();
        user = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        userid = (user.getInt("id", 0)) + "";
        // First balance request; the reply lands in onZhenzhiSuccess. onResume issues the same
        // request, so it runs again as soon as the screen appears.
        new GetZhenzhiPresenter(this).getZhenzhiPresenter(userid);
        String zz_coin = user.getString("zz_coin", null);
        // The labels are only built here. The checkboxes keep their layout text until one of them
        // is clicked.
        html = "<font color=\"#8cc63f\" >" + 6 + "金谷粒</font>";
        html2 = "<font color=\"#8cc63f\" >" + 30 + "金谷粒</font>";
        html3 = "<font color=\"#8cc63f\" >" + 68 + "金谷粒</font>";
        html4 = "<font color=\"#8cc63f\" >" + 98 + "金谷粒</font>";
        html5 = "<font color=\"#8cc63f\" >" + 298 + "金谷粒</font>";
        html6 = "<font color=\"#8cc63f\" >" + 488 + "金谷粒</font>";
        // Start with the 98 package checked, which matches chargetypeid 4 and payprice "98" set
        // just after.
        mCheckbox1.setChecked(false);
        mCheckbox2.setChecked(false);
        mCheckbox3.setChecked(false);
        mCheckbox4.setChecked(true);
        mCheckbox5.setChecked(false);
        mCheckbox6.setChecked(false);
        chargetypeid = 4;
        payprice = "98";
        mAccountPayprice.setText(payprice+"人民币");
    }

    private void initView() {
        mCheckbox1 = findViewById(R.id.checkbox1);
        mCheckbox1.setOnClickListener(this);
        mCheckbox2 = findViewById(R.id.checkbox2);
        mCheckbox2.setOnClickListener(this);
        mCheckbox3 = findViewById(R.id.checkbox3);
        mCheckbox3.setOnClickListener(this);
        mCheckbox4 = findViewById(R.id.checkbox4);
        mCheckbox4.setOnClickListener(this);
        mCheckbox5 = findViewById(R.id.checkbox5);
        mCheckbox5.setOnClickListener(this);
        mCheckbox6 = findViewById(R.id.checkbox6);
        mCheckbox6.setOnClickListener(this);
        mCurrentPrice = findViewById(R.id.current_price);
        mAccountBtn = findViewById(R.id.account_btn);
        mAccountBtn.setOnClickListener(this);
        mAccountCard = findViewById(R.id.account_card);
        mAccountCard.setOnClickListener(this);
        mAccountPrice = findViewById(R.id.account_price);
        mAccountPayprice = findViewById(R.id.account_payprice);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_btn://账户充值
                // A fresh popup view is inflated on each press, so its widgets are looked up and
                // wired again every time and the fields below point into the newest popup.
                popupView = LayoutInflater.from(this).inflate(R.layout.account_pay_layout, null);
                pw = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                pw.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#3C000000")));
                pw.setFocusable(true); //设置此参数获得焦点，否则无法点击
                pw.showAtLocation(mAccountBtn, Gravity.BOTTOM, 0, 0);
                pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        pw.dismiss();
                    }
                });
                mPaymentAlipayTv = popupView.findViewById(R.id.payment_alipay_tv);
                mPaymentWechatTv = popupView.findViewById(R.id.payment_wechat_tv);
                mPaymentAlipayIv = popupView.findViewById(R.id.payment_alipay_iv);
                mPaymentWechatIv = popupView.findViewById(R.id.payment_wechat_iv);
                mAccountPayBtn = popupView.findViewById(R.id.account_pay_btn);
                mAccountPayQuxiao = popupView.findViewById(R.id.account_pay_quxiao);
                mAccountPayQuxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pw.dismiss();
                    }
                });
                mPaymentAlipayIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Alipay chosen: dark text and the selected icon on this side, grey text
                        // and the unselected icon on the WeChat side.
                        method = 1;
                        mPaymentAlipayTv.setTextColor(Color.parseColor("#333333"));
                        mPaymentAlipayIv.setImageResource(R.mipmap.xdui);
                        mPaymentWechatTv.setTextColor(Color.parseColor("#999999"));
                        mPaymentWechatIv.setImageResource(R.mipmap.mdui);
                    }
                });
                mPaymentWechatIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        method = 2;
                        mPaymentAlipayTv.setTextColor(Color.parseColor("#999999"));
                        mPaymentAlipayIv.setImageResource(R.mipmap.mdui);
                        mPaymentWechatTv.setTextColor(Color.parseColor("#333333"));
                        mPaymentWechatIv.setImageResource(R.mipmap.xdui);
                    }
                });
                mAccountPayBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order itself uses chargetypeid, not the checkbox states; this check
                        // only blocks ordering when no package is ticked.
                        if (!mCheckbox1.isChecked() && !mCheckbox2.isChecked() && !mCheckbox3.isChecked() & !mCheckbox4.isChecked() && !mCheckbox5.isChecked() && !mCheckbox6.isChecked()) {
                            Toast.makeText(MyAccountActivity.this, "请选择要充值的金谷粒", Toast.LENGTH_SHORT).show();
                        } else {
                            // The order result comes back through onZhenzhibiSuccess, which reads
                            // method at that moment to choose the payment path.
                            zhenzhibiPresenter = new ZhenzhibiPresenter(MyAccountActivity.this);
                            zhenzhibiPresenter.getZhenzhibiPresenter(userid, chargetypeid);
                        }

                    }
                });
                break;
            case R.id.account_card://卡券兑换
                IntentUtils.getIntents().Intent(this, MyAccountCardActivity.class, null);
                break;
            // Each checkbox case clears the other five by hand so that exactly one stays checked,
            // then recolours all labels and sets the package. For example, clicking checkbox 3
            // gives chargetypeid 3, payprice "68" and the text "68人民币".
            case R.id.checkbox1:
                // Forces this box on, since the click itself may have toggled it off.
                mCheckbox1.setChecked(true);
                mCheckbox2.setChecked(false);
                mCheckbox3.setChecked(false);
                mCheckbox4.setChecked(false);
                mCheckbox5.setChecked(false);
                mCheckbox6.setChecked(false);
                if (mCheckbox1.isChecked()) {
                    // Selected label: the same text as html, but in white.
                    String str = "<font color=\"#ffffff\" >" + 6 + "金谷粒</font>";
                    str = str.replace("\r\n", "<br />");
                    mCheckbox1.setText(Html.fromHtml(str));
                    mCheckbox2.setText(Html.fromHtml(html2));
                    mCheckbox3.setText(Html.fromHtml(html3));
                    mCheckbox4.setText(Html.fromHtml(html4));
                    mCheckbox5.setText(Html.fromHtml(html5));
                    mCheckbox6.setText(Html.fromHtml(html6));
                    chargetypeid = 1;
                    payprice = "6";
                    mAccountPayprice.setText(payprice+"人民币");
                } else {
                    mCheckbox1.setText(Html.fromHtml(html));
                }
                break;
            case R.id.checkbox2:
                mCheckbox1.setChecked(false);
                mCheckbox2.setChecked(true);
                mCheckbox3.setChecked(false);
                mCheckbox4.setChecked(false);
                mCheckbox5.setChecked(false);
                mCheckbox6.setChecked(false);
                if (mCheckbox2.isChecked()) {
                    String str = "<font color=\"#ffffff\" >" + 30 + "金谷粒</font>";
                    str = str.replace("\r\n", "<br />");
                    mCheckbox2.setText(Html.fromHtml(str));
                    mCheckbox1.setText(Html.fromHtml(html));
                    mCheckbox3.setText(Html.fromHtml(html3));
                    mCheckbox4.setText(Html.fromHtml(html4));
                    mCheckbox5.setText(Html.fromHtml(html5));
                    mCheckbox6.setText(Html.fromHtml(html6));
                    chargetypeid = 2;
                    payprice = "30";
                    mAccountPayprice.setText(payprice+"人民币");
                } else {
                    mCheckbox2.setText(Html.fromHtml(html2));
                }
                break;
            case R.id.checkbox3:
                mCheckbox1.setChecked(false);
                mCheckbox2.setChecked(false);
                mCheckbox3.setChecked(true);
                mCheckbox4.setChecked(false);
                mCheckbox5.setChecked(false);
                mCheckbox6.setChecked(false);
                if (mCheckbox3.isChecked()) {
                    String str = "<font color=\"#ffffff\" >" + 68 + "金谷粒</font>";
                    str = str.replace("\r\n", "<br />");
                    mCheckbox3.setText(Html.fromHtml(str));
                    mCheckbox1.setText(Html.fromHtml(html));
                    mCheckbox2.setText(Html.fromHtml(html2));
                    mCheckbox4.setText(Html.fromHtml(html4));
                    mCheckbox5.setText(Html.fromHtml(html5));
                    mCheckbox6.setText(Html.fromHtml(html6));
                    chargetypeid = 3;
                    payprice = "68";
                    mAccountPayprice.setText(payprice+"人民币");
                } else {
                    mCheckbox3.setText(Html.fromHtml(html3));
                }
                break;
            case R.id.checkbox4:
                mCheckbox1.setChecked(false);
                mCheckbox2.setChecked(false);
                mCheckbox3.setChecked(false);
                mCheckbox4.setChecked(true);
                mCheckbox5.setChecked(false);
                mCheckbox6.setChecked(false);
                if (mCheckbox4.isChecked()) {
                    String str = "<font color=\"#ffffff\" >" + 98 + "金谷粒</font>";
                    str = str.replace("\r\n", "<br />");
                    mCheckbox4.setText(Html.fromHtml(str));
                    mCheckbox1.setText(Html.fromHtml(html));
                    mCheckbox2.setText(Html.fromHtml(html2));
                    mCheckbox3.setText(Html.fromHtml(html3));
                    mCheckbox5.setText(Html.fromHtml(html5));
                    mCheckbox6.setText(Html.fromHtml(html6));
                    chargetypeid = 4;
                    payprice = "98";
                    mAccountPayprice.setText(payprice+"人民币");
                } else {
                    mCheckbox4.setText(Html.fromHtml(html4));
                }
                break;
            case R.id.checkbox5:
                mCheckbox1.setChecked(false);
                mCheckbox2.setChecked(false);
                mCheckbox3.setChecked(false);
                mCheckbox4.setChecked(false);
                mCheckbox5.setChecked(true);
                mCheckbox6.setChecked(false);
                if (mCheckbox5.isChecked()) {
                    String str = "<font color=\"#ffffff\" >" + 298 + "金谷粒</font>";
                    str = str.replace("\r\n", "<br />");
                    mCheckbox5.setText(Html.fromHtml(str));
                    mCheckbox1.setText(Html.fromHtml(html));
                    mCheckbox2.setText(Html.fromHtml(html2));
                    mCheckbox3.setText(Html.fromHtml(html3));
                    mCheckbox4.setText(Html.fromHtml(html4));
                    mCheckbox6.setText(Html.fromHtml(html6));
                    chargetypeid = 5;
                    payprice = "298";
                    mAccountPayprice.setText(payprice+"人民币");
                } else {
                    mCheckbox5.setText(Html.fromHtml(html5));
                }
                break;
            case R.id.checkbox6:
                mCheckbox1.setChecked(false);
                mCheckbox2.setChecked(false);
                mCheckbox3.setChecked(false);
                mCheckbox4.setChecked(false);
                mCheckbox5.setChecked(false);
                mCheckbox6.setChecked(true);
                if (mCheckbox6.isChecked()) {
                    String str = "<font color=\"#ffffff\" >" + 488 + "金谷粒</font>";
                    str = str.replace("\r\n", "<br />");
                    mCheckbox6.setText(Html.fromHtml(str));
                    mCheckbox1.setText(Html.fromHtml(html));
                    mCheckbox2.setText(Html.fromHtml(html2));
                    mCheckbox3.setText(Html.fromHtml(html3));
                    mCheckbox5.setText(Html.fromHtml(html5));
                    mCheckbox4.setText(Html.fromHtml(html4));
                    chargetypeid = 6;
                    payprice = "488";
                    mAccountPayprice.setText(payprice+"人民币");
                } else {
                    mCheckbox6.setText(Html.fromHtml(html6));
                }
                break;
        }
    }

    @Override
    public void onZhenzhibiSuccess(ZhenzhibiOrder response) {

        // When the order request reports failure, nothing is shown and no payment starts.
        if (response.isSuccess()) {
            // The server-side amount is what gets paid, whatever payprice displays.
            String price = response.getData().getPay();
            item = response.getData().getItem();
            if (method == 1) {
                // TreeMap keeps the parameter keys sorted by name before they are posted.
                Map<String, String> params = new TreeMap<>();
                /**
                 * subject商品名称
                 * out_trade_no商户内部订单号
                 * total_amount商品价格
                 */
                params.put("subject", item);
                params.put("out_trade_no", response.getData().getOrder_num());
                params.put("total_amount", price);
                //请求支付宝支付接口获取支付宝需要的info数据 将获取到的info数据带入下面的call方法发起支付页面
                this.callAliPay(params);
            } else if (method == 2) {
                //把appid注册到微信
                WXAPIFactory.createWXAPI(App.appContext, null).registerApp("YOUR_WECHAT_APP_ID");
                // api must be assigned here, before callWXPay, because its success callback sends
                // the request through this instance.
                api = WXAPIFactory.createWXAPI(App.appContext, "YOUR_WECHAT_APP_ID", false);
                Map<String, String> params = new TreeMap<>();
                params.put("body", item);
                params.put("out_trade_no", response.getData().getOrder_num());
                params.put("total_fee", response.getData().getPay());
                params.put("spbill_create_ip", "0.0.0.0");
                this.callWXPay(params);
            }
        }
    }


    /**
     * Posts the order fields to the server, which returns the signed prepay fields the WeChat SDK
     * needs. A PayReq is filled from them and sent, then the screen closes, so the payment result
     * is not handled in this class.
     */
    private void callWXPay(Map<String, String> params) {
        String _url = "https://app.example/api/v1/wxpay2";
        //请求方式 POST
        OkHttpUtils.getInstance().post(_url, params, new HttpCallback<WXZFBean>() {
            @Override
            public void onSuccess(WXZFBean response) {
                WXZFBean.DataBean info = response.getData();
                //微信支付
                final PayReq req = new PayReq();
                req.appId = info.getAppid();
                req.partnerId = info.getPartnerid();
                req.prepayId = info.getPrepayid();
                req.nonceStr = info.getNoncestr();
                req.timeStamp = info.getTimestamp();
                // Fixed package value that the WeChat SDK expects for app payments.
                req.packageValue = "Sign=WXPay";
                req.sign = info.getSign();
                // Tag that the SDK carries with this request and hands back in its pay response.
                req.extData = "coin";
                api.sendReq(req);
                // Closes right after sending, before any payment result is known.
                finish();
            }

            @Override
            public void onError(int statusCode, String message) {

            }
        });
    }

    /**
     * Posts subject, order number and amount to the server, which returns a signed order string.
     * payV2 then shows the Alipay pay screen and blocks until the user finishes, so it runs on a
     * new thread and hands its result map to mHandler.
     */
    private void callAliPay(Map<String, String> params) {
        String _url = "https://app.example/api/v1/alipay";
        //请求方式 POST
        OkHttpUtils.getInstance().post(_url, params, new HttpCallback<AlipayBean>() {
            @Override
            public void onSuccess(AlipayBean response) {
                info = response.getData().getData();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(MyAccountActivity.this);
                        // The true flag lets the SDK show a loading dialog while it starts.
                        Map<String, String> result = alipay.payV2(info, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        // Results cross back to the main thread through the handler, because this
                        // thread cannot touch views.
                        mHandler.sendMessage(msg);
                    }
                };
                /**
                 *  必须异步调用
                 */
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(int statusCode, String message) {
                ToastUtil.showShort(MyAccountActivity.this,message);
            }
        });
    }

    /**
     * Created on the main thread along with the activity, so handleMessage runs there and may show
     * toasts and call finish.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case SDK_PAY_FLAG:
                    // The cast holds because the only sender of SDK_PAY_FLAG is callAliPay's pay
                    // thread, which puts the payV2 result map in obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 返回结果
                     */
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功，
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the screen stays open, and the balance shown changes only
                        // through the request made in onResume.
                        ToastUtil.showShort(App.appContext, "支付成功");
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败

                        ToastUtil.showShort(App.appContext, "支付失败");
                        // Any status other than "9000" closes the screen after the toast.
                        finish();
                    }
                    break;
            }
        }
    };


    /**
     * 禁止APP字体大小跟随系统字体大小调节
     */
    @Override
    public Resources getResources() {
        // Each call resets the configuration to defaults, which sets the font scale back to 1 so
        // text ignores the system font size setting.
        Resources resources = super.getResources();
        //禁止APP字体大小跟随系统字体大小调节
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;

    }


    @Override
    public void onZhenzhiSuccess(GetZhenzhiBean response) {
        // Caches the balance even when it is null; with SharedPreferences, putString with a null
        // value removes the key.
        String zz_coin = response.getData();
        SharedPreferences.Editor editor = user.edit();
        editor.putString("zz_coin", zz_coin);
        editor.apply();
        // A null balance is shown as 0.
        if (zz_coin != null) {
            mAccountPrice.setText(zz_coin);
        } else {
            mAccountPrice.setText("0");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance each time the screen comes back to the front, for example after
        // another app's pay screen closes.
        new GetZhenzhiPresenter(this).getZhenzhiPresenter(userid);
        // Analytics session tracking, paired with onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
