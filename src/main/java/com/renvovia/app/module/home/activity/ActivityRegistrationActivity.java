/*
 * Shows one event's detail page: banner, title, time, address, a map marker, HTML description, one
 * admission ticket type with a count selector, and a toggle for saving the event. initView reads
 * the stored login token and user id, builds an ActivityPresenter and starts it; the presenter's
 * reply arrives in setResult, which fills the page, loads tickets and attaches the save toggle.
 * The ticket request's callback is what wires the sign-up button. Sign-up asks for attendee
 * details through RegistrationFormActivity (onActivityResult stores them in userBean), then posts
 * an order and hands over to PaymentActivity.
 */
package com.renvovia.app.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.model.entity.ActivityBean;
import com.renvovia.app.model.entity.AdmissionTicketBean;
import com.renvovia.app.model.entity.CancelCourseOrdersBean;
import com.renvovia.app.model.entity.PlaceOrderBean;
import com.renvovia.app.model.entity.RegistrationBean;
import com.renvovia.app.model.entity.UserBean;
import com.renvovia.app.module.login.LoginActivity;
import com.renvovia.app.module.payment.PaymentActivity;
import com.renvovia.app.presenter.ActivityPresenter;
import com.renvovia.app.presenter.contract.ActivityContract;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.PriceUtils;
import com.renvovia.app.utils.RichTextUtil;
import com.renvovia.app.utils.TitleXML;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.callback.HttpCallback;
import com.renvovia.app.utils.means.MapContainer;
import com.renvovia.app.utils.means.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ActivityRegistrationActivity extends BaseActivity implements ActivityContract.View {

    private static final String TAG = "ActivityRegistrationAct";
    /**
     * Request code sent to RegistrationFormActivity; onActivityResult accepts a reply only when it
     * comes back with this code and RESULT_GODE.
     */
    private final int REQUEST_GODE = 100;
    private final int RESULT_GODE = 200;
    @BindView(R.id.registration_iv)
    ImageView registrationIv;
    @BindView(R.id.registration_title)
    TextView registrationTitle;
    @BindView(R.id.registration_time)
    TextView registrationTime;
    @BindView(R.id.registration_address)
    TextView registrationAddress;
    @BindView(R.id.registration_map)
    MapView registrationMap;
    @BindView(R.id.registration_details)
    WebView registrationDetails;
    @BindView(R.id.ticket_total_price)
    TextView ticketTotalPrice;
    @BindView(R.id.ticket_left_count)
    TextView ticketLeftCount;
    @BindView(R.id.ticket_price)
    TextView ticketPrice;
    @BindView(R.id.registration_co_btn)
    Button registrationCoBtn;
    @BindView(R.id.registration_bm)
    Button registrationBm;
    @BindView(R.id.map_container)
    MapContainer mapContainer;
    @BindView(R.id.registration_sv)
    ScrollView registrationSv;
    Unbinder unbinder;
    @BindView(R.id.tv_ticket_count)
    TextView ticketTotalCount;
    /**
     * number is the count the user has selected and leftNumber the tickets still available; each
     * add or reduce moves one unit between them, so their sum stays at the stock loaded in
     * getAdmissionTicket.
     */
    private int number = 0, leftNumber = 0;
    private ActivityContract.Presenter presenter;
    private AMap aMap;
    private View viewActivity;
    /**
     * 1 when a non-empty token was stored at startup, else 0; passed to the presenter as the
     * "iflogin" argument.
     */
    private int iflogin;
    /**
     * 入场券
     */
    private List<AdmissionTicketBean.DataBean> dataTicket;

    /**
     * Upper limit on selected tickets; the lower limit 0 also serves as the "sold out" and
     * "nothing selected" threshold in several checks below.
     */
    private static int MAX_TICKET_NUM = 99;
    private static int MIN_TICKET_NUM = 0;
    private double tmpTotalPrice = 0.00;

    private ArrayList<HashMap<String, Object>> data = new ArrayList<>();

    /**
     * Reused buffer for the total-price label; modifyTicketCount empties it before each new value
     * so earlier totals are not appended.
     */
    private StringBuilder resultStrBuilder = new StringBuilder();
    private String token;
    private int cityId;
    /**
     * Event detail set by setResult; the save toggle and the payment bundle read its id and name,
     * so both depend on setResult having run.
     */
    private ActivityBean.DataBean data1;

    private Marker marker;
    private SharedPreferences user;
    private UserBean userBean;
    /**
     * Save state of this event: 1 saved, 0 not saved; isCollection and changeCollectionIcon do
     * nothing for any other value.
     */
    private int collect;

    private MyLocationStyle myLocationStyle;

    private Drawable btnCollected, btnNoCollect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registration;
    }

    @Override
    protected void initView() {

        new TitleXML(this, "活动详情", true).init().setListener(new TitleXML.TitleXMLClick() {

            @Override
            public void onImage() {
                finish();
            }
        });

        // The token is read once here; every later login check in this screen uses this stored
        // value.
        user = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        token = user.getString("token", null);

        userBean = new UserBean();

        mapContainer.setScrollView(registrationSv);

        // getExtras() is dereferenced directly, so the launching intent must carry extras; a
        // missing "cityId" yields 0.
        cityId = this.getIntent().getExtras().getInt("cityId");

        //判断是否登陆
        if (!TextUtils.isEmpty(token)) {
            //1为有帐号，并登入成功
            iflogin = 1;
        } else {
            iflogin = 0;
        }

        ticketTotalCount.setText("0");
        ticketPrice.setText("0元/张");
        ticketLeftCount.setText("0张");
        ticketTotalPrice.setText("0.00元");

        // Arguments for the detail request; user id falls back to 0 when none is stored.
        Map<String, String> mAgrs = new TreeMap<>();
        mAgrs.put("iflogin", String.valueOf(iflogin));
        mAgrs.put("userid", String.valueOf(user.getInt("id", 0)));
        // The presenter is created but not kept here; presenter.start() below works only if this
        // construction has already passed it back through setPresenter.
        new ActivityPresenter(this, mAgrs, cityId);

        // setCompoundDrawables draws using each drawable's bounds, so both icons get bounds equal
        // to their intrinsic minimum size before use.
        btnCollected = App.appContext.getResources().getDrawable(R.mipmap.collection_yellow);
        btnCollected.setBounds(0, 0, btnCollected.getMinimumWidth(), btnCollected.getMinimumHeight());

        btnNoCollect = App.appContext.getResources().getDrawable(R.mipmap.collection_white);
        btnNoCollect.setBounds(0, 0, btnNoCollect.getMinimumWidth(), btnNoCollect.getMinimumHeight());

        presenter.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must receive the activity's lifecycle calls; onResume, onPause,
        // onSaveInstanceState and onDestroy below forward theirs for the same reason.
        registrationMap.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = registrationMap.getMap();
        }
        // aMap is fetched only after the map view is created; setResult relies on it to add the
        // marker.
        aMap.getUiSettings().setZoomControlsEnabled(false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (registrationMap != null) {
            registrationMap.onDestroy();
        }
        data = null;

    }

    @Override
    public void onResume() {
        super.onResume();
        registrationMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        registrationMap.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        registrationMap.onSaveInstanceState(outState);
    }


    /**
     * Called with the event detail; fills the page, then calls getAdmissionTicket, which wires
     * sign-up, and sets up the save toggle.
     */
    @Override
    public void setResult(ActivityBean data) {
        data1 = data.getData();
        int id = data1.getId();

        GlideApp.with(this)
                .load(data1.getBanner())
                .error(R.mipmap.load_diagram_2)
                .into(registrationIv);

        registrationTitle.setText(data1.getName());
        // The event time is converted to a long and formatted for display.
        String time = TimeUtils.getDateFromMillisecond2Str(Long.valueOf(data1.getTime()));
        registrationTime.setText(time);
        registrationAddress.setText(data1.getAddress());

        registrationDetails.getSettings().setUseWideViewPort(true);
        registrationDetails.getSettings().setLoadWithOverviewMode(true);

        WebSettings webSettings = registrationDetails.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Text is scaled to 260 percent, on top of wide-viewport and overview mode, so the
        // description stays readable once the page is fitted to the screen width.
        webSettings.setTextZoom(260);
        webSettings.setDisplayZoomControls(false);

        registrationDetails.setHorizontalScrollBarEnabled(false);//水平不显示
        registrationDetails.setVerticalScrollBarEnabled(false); //垂直不显示


        String content = data1.getContent();
        String adaptationContent = RichTextUtil.getAdaptationContent(content);
        // RichTextUtil adapts the HTML first; it is loaded with no base URL as UTF-8 text.
        registrationDetails.loadDataWithBaseURL(null, adaptationContent, "text/html", "utf-8", null);

        // A marker is placed only when both coordinates are non-empty; each must parse as a double
        // or Double.valueOf throws.
        if (!(TextUtils.isEmpty(data1.getLatitude())) && !(TextUtils.isEmpty(data1.getLongitude()))) {

            LatLng latLng = new LatLng(Double.valueOf(data1.getLatitude()), Double.valueOf(data1.getLongitude()));

            marker = aMap.addMarker(new MarkerOptions().position(latLng).title(data1.getName()).draggable(false));

            // Centres the camera on the event without changing zoom.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map));
            marker.setIcon(bitmap);
        }

        getAdmissionTicket(id);
        // Saved state is cached so isCollection can decide between saving and unsaving without
        // asking the server.
        collect = data1.getCollect();
        //1是收藏，0是未收藏
        changeCollectionIcon(data1.getCollect());

        // The save listener is attached only here, so before the detail arrives taps on the button
        // do nothing from this class.
        registrationCoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCollection();
            }
        });

    }

    /**
     * Handles both counter buttons; signed-out users are sent to login and nothing changes.
     */
    @OnClick({R.id.btn_ticket_add, R.id.btn_ticket_reduce})
    public void modifyTicketCount(View view) {
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showShort(App.appContext, "请先登录");
            //登录页面
            IntentUtils.getIntents().Intent(App.appContext, LoginActivity.class, null);
            return;
        }

        // The displayed count is parsed back as the current selection, so the label and number
        // always start each tap in agreement.
        number = Integer.valueOf(ticketTotalCount.getText().toString());

        // Clears the previous total text, since the builder only appends.
        if (MIN_TICKET_NUM < resultStrBuilder.length()) {
            resultStrBuilder.delete(0, resultStrBuilder.length());
        }

        switch (view.getId()) {
            case R.id.btn_ticket_reduce:
                // Reduce works only above 0: e.g. count 3, left 4 becomes count 2, left 5, and the
                // total is the first ticket's price times 2 followed by 元.
                if (MIN_TICKET_NUM < number) {
                    ticketTotalCount.setText(String.valueOf(--number));
                    ticketLeftCount.setText(++leftNumber + "张");

                    // Total is computed through PriceUtils.mul on doubles from the first ticket's
                    // price; this needs dataTicket loaded.
                    tmpTotalPrice = PriceUtils.mul(Double.valueOf(String.valueOf(dataTicket.get(0).getPrice())), Double.valueOf(String.valueOf(number)));

                    resultStrBuilder.append(tmpTotalPrice);
                    resultStrBuilder.append("元");

                    ticketTotalPrice.setText(resultStrBuilder.toString());
                }
                break;
            case R.id.btn_ticket_add:
                // The sold-out toast shows when no stock remains; the next check also blocks the
                // increment in that case.
                if (leftNumber <= MIN_TICKET_NUM) {
                    ToastUtil.showShort(App.appContext, "门票已售完");
                }
                // Adds one only while under 99 and stock remains: e.g. count 2, left 5, price 30
                // gives count 3, left 4, total 30 times 3 followed by 元.
                if (MAX_TICKET_NUM > number && leftNumber > MIN_TICKET_NUM) {
                    ticketTotalCount.setText(String.valueOf(++number));
                    ticketLeftCount.setText(--leftNumber + "张");

                    tmpTotalPrice = PriceUtils.mul(Double.valueOf(String.valueOf(dataTicket.get(0).getPrice())), Double.valueOf(String.valueOf(number)));

                    resultStrBuilder.append(tmpTotalPrice);
                    resultStrBuilder.append("元");
                    ticketTotalPrice.setText(resultStrBuilder.toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads the event's ticket list and, in the success callback, shows stock and price and
     * attaches the sign-up listener.
     */
    private void getAdmissionTicket(int id) {
        OkHttpUtils.getInstance().get("http://api.example/api/v1/activity/" + id + "/activitytickets", null, new HttpCallback<AdmissionTicketBean>() {
            @Override
            public void onSuccess(AdmissionTicketBean data) {
                dataTicket = data.getData();

                // Only the first ticket counts, and only when its type is 1; otherwise stock and
                // price show as zero and leftNumber stays at its previous value, 0 on a first
                // load.
                if (dataTicket.size() > 0 && dataTicket.get(0) != null && 1 == dataTicket.get(0).getType()) {
                    // 剩余门票数量
                    leftNumber = dataTicket.get(0).getNumber();

                    String number = String.valueOf(dataTicket.get(0).getNumber()) + "张";
                    String price = dataTicket.get(0).getPrice() + "元/张";

                    ticketLeftCount.setText(number);
                    ticketPrice.setText(price);

                } else {
                    ticketLeftCount.setText("0张");
                    ticketPrice.setText("0元/张");
                }

                //点击报名
                registrationBm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(token)) {
                            ToastUtil.showShort(App.appContext, "请先登录");
                            //登录页面
                            IntentUtils.getIntents().Intent(App.appContext, LoginActivity.class, null);
                        } else {

                            // Sign-up needs at least one selected ticket; with none, the toast
                            // distinguishes sold out from nothing selected.
                            if (MIN_TICKET_NUM < number) {

                                // Attendee details are required first; an empty name opens
                                // RegistrationFormActivity, whose reply fills userBean, so the
                                // second tap places the order.
                                if (!TextUtils.isEmpty(userBean.getName())) {

                                    // Order arguments: empty "pay" and "id", zero bonus points,
                                    // the first ticket's id and the selected count, plus trimmed
                                    // attendee fields; every userBean field must be non-null here
                                    // for trim to succeed.
                                    Map<String, String> args = new TreeMap<>();
                                    args.put("user_id", String.valueOf(user.getInt("id", 0)));
                                    args.put("pay", "");
                                    args.put("id", "");
                                    args.put("bonus_points", "0");
                                    args.put("activity_id", String.valueOf(id));
                                    args.put("ticket_id", String.valueOf(dataTicket.get(0).getId()));
                                    args.put("ticket_num", String.valueOf(number));
                                    args.put("name", userBean.getName().trim());
                                    args.put("mobile", userBean.getPhone().trim());
                                    args.put("email", userBean.getMailbox().trim());
                                    args.put("company", userBean.getCompany().trim());
                                    args.put("position", userBean.getPosition().trim());
                                    args.put("device", "android");

                                    OkHttpUtils.getInstance().post("http://api.example/api/v1/activityOrders", args, new HttpCallback<PlaceOrderBean>() {
                                        @Override
                                        public void onSuccess(PlaceOrderBean data) {
                                            // Only a successful order moves on: PaymentActivity
                                            // receives the fixed id 2, city, event name, order
                                            // number, pay value and creation time, and this screen
                                            // then closes.
                                            if (data.isSuccess()) {
                                                //支付
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("id", 2);
                                                bundle.putInt("cityId", cityId);
                                                bundle.putString("name", data1.getName());
                                                bundle.putString("out_trade_no", data.getData().getOrder_num());
                                                bundle.putString("pay", data.getData().getPay());
                                                bundle.putString("create_time", data.getData().getCreate_time());
                                                IntentUtils.getIntents().Intent(App.appContext, PaymentActivity.class, bundle);

                                                finish();
                                            }
                                        }

                                        @Override
                                        public void onError(int errcode, String msg) {
                                            ToastUtil.showShort(ActivityRegistrationActivity.this, msg);
                                        }
                                    });

                                } else {
                                    Intent intentActivity = new Intent(ActivityRegistrationActivity.this, RegistrationFormActivity.class);
                                    startActivityForResult(intentActivity, REQUEST_GODE);
                                }
                            } else {
                                if (MIN_TICKET_NUM == leftNumber) {
                                    ToastUtil.showShort(App.appContext, "门票已售完");
                                } else {
                                    ToastUtil.showShort(App.appContext, "请选择门票数量");
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(int errcode, String msg) {
                ToastUtil.showShort(ActivityRegistrationActivity.this, msg);
            }
        });

    }

    /**
     * Maps the save flag to the yellow or white icon; any other value leaves the icon unchanged.
     */
    private void changeCollectionIcon(int flag) {
        if (flag == 0) {
            registrationCoBtn.setCompoundDrawables(btnNoCollect, null, null, null);
        } else if (flag == 1) {
            registrationCoBtn.setCompoundDrawables(btnCollected, null, null, null);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void setPresenter(ActivityContract.Presenter presenter) {
        // Receives the presenter; initView calls start() on whatever has been stored here.
        this.presenter = presenter;
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        传递过来的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //请求码和结果码对应
        if (requestCode == REQUEST_GODE && resultCode == RESULT_GODE && data != null) {
            Bundle bundle = data.getExtras();
            String name = bundle.getString("name");
            String phone = bundle.getString("phone");
            String mailbox = bundle.getString("mailbox");
            String company = bundle.getString("company");
            String position = bundle.getString("position");

            userBean.setName(name);
            userBean.setPhone(phone);
            userBean.setMailbox(mailbox);
            userBean.setCompany(company);
            userBean.setPosition(position);

            // Button text changes to signal that the next tap will place the order.
            registrationBm.setText("立即支付");

        }
    }

    /**
     * Toggles the saved state by server call: if saved, unsave without a token check; if not
     * saved, save only when signed in. Type "2" with the event id sent as "course_id" identifies
     * the item, and the category ids are fixed at 0.
     */
    public void isCollection() {
        if (collect == 1) {
            Map<String, String> args = new TreeMap<>();
            args.put("type", "2");
            //课程Id
            args.put("course_id", String.valueOf(data1.getId()));
            args.put("user_id", String.valueOf(user.getInt("id", 0)));
            args.put("parent_category_id", "0");
            args.put("sub_category_id", "0");
            OkHttpUtils.getInstance().post("http://api.example/api/v2/ClassCancelCollection", args, new HttpCallback<CancelCourseOrdersBean>() {
                @Override
                public void onSuccess(CancelCourseOrdersBean cancelCourse) {
                    // Local state and icon flip only when the server reports success.
                    if (cancelCourse.isSuccess()) {
                        collect = 0;
                        changeCollectionIcon(0);
                        ToastUtil.showShort(App.appContext, "取消收藏");
                    }
                }

                @Override
                public void onError(int errcode, String msg) {
                    ToastUtil.showShort(App.appContext, msg);
                }
            });
        } else if (collect == 0) {
            if (!TextUtils.isEmpty(token)) {
                Map<String, String> args = new TreeMap<>();
                args.put("type", "2");
                //课程Id
                args.put("course_id", String.valueOf(data1.getId()));
                args.put("user_id", String.valueOf(user.getInt("id", 0)));
                args.put("parent_category_id", "0");
                args.put("sub_category_id", "0");
                OkHttpUtils.getInstance().post("http://api.example/api/v2/ClassCollection", args, new HttpCallback<RegistrationBean>() {
                    @Override
                    public void onSuccess(RegistrationBean registration) {
                        // Any successful response marks the event saved; the body's own status is
                        // not checked on this path.
                        collect = 1;
                        changeCollectionIcon(1);
                        ToastUtil.showShort(App.appContext, "收藏成功");
                    }

                    @Override
                    public void onError(int errcode, String msg) {
                        ToastUtil.showShort(App.appContext, msg);
                    }
                });
            } else{
                // Saving while signed out sends the user to login instead.
                ToastUtil.showShort(App.appContext, "请先登录");
                IntentUtils.getIntents().Intent(App.appContext, LoginActivity.class, null);
            }
        }
    }
}
