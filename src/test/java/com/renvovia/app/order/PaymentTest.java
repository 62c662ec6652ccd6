/*
 * Drives the screens that buy a course, an event or the unicorn products, building each from an
 * intent with open() and pressing buttons with click(), against the stub server's store. Coin
 * payments lower the user's zz_coin and mark the order paid in the store. The Alipay and WeChat
 * paths are checked only up to the order being recorded and still unpaid once the screen finishes.
 * MyOrderTest imports open, click and text, which is why they are package-visible. orders() and
 * the tests treat index 0 as the user's newest order for a course.
 */
package com.renvovia.app.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.TestSupport;
import com.renvovia.app.activity.UnicornOrderActivity;
import com.renvovia.app.module.confirmorder.ConfirmOrderActivity;
import com.renvovia.app.module.home.mine.mycourse.MyCourseActivity;
import com.renvovia.app.module.payment.PaymentActivity;
import com.renvovia.app.module.payment.PaymentSuccessActivity;
import com.renvovia.app.module.unicorn.unicornorder.UnicornOrderStudyActivity;
import com.renvovia.stub.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.renvovia.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirm order, coin / Alipay / WeChat payment, event payment, payment success, the unicorn order screens. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PaymentTest {
    private Store store;
    private Store.User user;

    @Before
    public void setUp() {
        store = TestSupport.server().store;
        user = store.user(TestSupport.login().getId());
    }

    static <T extends Activity> T open(Class<T> cls, Bundle extras) {
        // setup() takes the activity through creation to a resumed, visible state, so its first
        // requests have already started when it returns.
        return Robolectric.buildActivity(cls, new Intent().putExtras(extras)).setup().get();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted to the main thread before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The extras ConfirmOrderActivity reads for a course: price is the sale price as a string,
     * courseid the uuid and moduletype the section (parent_id); classid and yearpayid are left
     * empty.
     */
    static Bundle course(Store.Course c) {
        Bundle b = new Bundle();
        b.putString("name", c.name);
        b.putString("lecturer", c.lecturer);
        b.putString("position", c.position);
        b.putString("price", c.sale_price);
        b.putString("courseid", c.uuid);
        b.putString("classid", "");
        b.putString("moduletype", String.valueOf(c.parent_id));
        b.putString("yearpayid", "");
        return b;
    }

    private List<Store.Order> orders(int courseId) {
        // All of the user's orders for one course; the tests read index 0 as the one just made.
        return store.orders(o -> o.user_id == user.id && o.course_id == courseId);
    }

    private static String nextStarted(Activity a) {
        // getNextStartedActivity gives null when nothing was started, so the test then fails with
        // a NullPointerException.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freeCourseIsTakenByCoins() {
        // Zero coins still cover the free course 4, so coin payment stays offered and recharge is
        // hidden.
        user.zz_coin = 0;
        Store.Course free = store.course(4);
        ConfirmOrderActivity a = open(ConfirmOrderActivity.class, course(free));
        waitFor("balance", () -> text(a, R.id.tv_confirmorder_coinpay).contains(":0.0金谷粒"));
        assertEquals(View.GONE, a.findViewById(R.id.btn_confirmorder_recharge).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.cb_confirmorder_coinpay).getVisibility());
        // Exactly one new order must follow, paid with zzcoin, after which the store counts course
        // 4 as bought.
        int before = orders(4).size();
        click(a, R.id.btn_confirmorder_pay);
        waitFor("success screen", () -> a.isFinishing());
        assertEquals(PaymentSuccessActivity.class.getName(), nextStarted(a));
        assertEquals(before + 1, orders(4).size());
        assertEquals("zzcoin", orders(4).get(0).pay_way);
        assertTrue(store.bought(user.id, 4));
    }

    @Test
    public void paymentSuccessOpensMyCoursesWithTheBoughtCourse() {
        // A coin-paid order for course 15 made in the store, so the course list fetched later
        // should include it.
        Store.Order o = store.addOrder("course", user.id, "0");
        o.course_id = 15;
        store.markPaid(o, "zzcoin");
        PaymentSuccessActivity s = open(PaymentSuccessActivity.class, new Bundle());
        click(s, R.id.success_btn);
        assertEquals(MyCourseActivity.class.getName(), nextStarted(s));
        MyCourseActivity m = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        ListView lv = m.findViewById(R.id.mycourse_lv);
        waitFor("my courses", () -> lv.getCount() > 0);
        boolean shown = false;
        for (int i = 0; i < lv.getCount(); i++) {
            // Each row is built through the adapter's getView and checked for course 15's title;
            // one match is enough.
            View row = lv.getAdapter().getView(i, null, lv);
            shown |= ((TextView) row.findViewById(R.id.course_lv_title)).getText().toString().equals(store.course(15).name);
        }
        assertTrue(shown);
    }

    /** Too few coins: recharge offered, Alipay chosen; the order is recorded, Alipay answers unpaid and it stays so. */
    @Test
    public void shortOfCoinsPaysByAlipayWhichStaysUnpaid() {
        // 10 coins are below course 1's price of 99, so the screen warns with a toast, shows
        // recharge, hides coin payment and preselects Alipay.
        user.zz_coin = 10;
        ConfirmOrderActivity a = open(ConfirmOrderActivity.class, course(store.course(1)));
        waitFor("balance", () -> "金谷粒余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_confirmorder_recharge).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.cb_confirmorder_coinpay).getVisibility());
        assertTrue(((CheckBox) a.findViewById(R.id.cb_confirmorder_alipay)).isChecked());
        int before = orders(1).size();
        // The order is recorded even though Alipay answers that it failed: one more order for
        // course 1, for 99, still status 0, and the coins are untouched.
        click(a, R.id.btn_confirmorder_pay);
        waitFor("alipay answer", () -> a.isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Store.Order o = orders(1).get(0);
        assertEquals(before + 1, orders(1).size());
        assertEquals("99", o.pay);
        assertEquals(0, o.status);
        assertEquals(10, user.zz_coin, 0);

        // A second screen chooses WeChat instead; it also records a new order (before + 2) and
        // leaves it unpaid.
        ConfirmOrderActivity w = open(ConfirmOrderActivity.class, course(store.course(1)));
        waitFor("balance", () -> text(w, R.id.tv_confirmorder_coinpay).contains(":10.0"));
        click(w, R.id.cb_confirmorder_wxpay);
        click(w, R.id.btn_confirmorder_pay);
        waitFor("wechat request", () -> w.isFinishing());
        assertEquals(before + 2, orders(1).size());
        assertEquals(0, orders(1).get(0).status);
    }

    /** Coins enough: the price is taken; spent elsewhere before paying: refused, nothing taken, the order unpaid. */
    @Test
    public void coinPaymentTakesThePriceOnlyWhenCovered() {
        // 100 coins cover course 9, so coin payment is preselected; the balance of 41 after paying
        // means 100 - 59 was taken.
        user.zz_coin = 100;
        ConfirmOrderActivity a = open(ConfirmOrderActivity.class, course(store.course(9)));
        waitFor("balance", () -> text(a, R.id.tv_confirmorder_coinpay).contains(":100.0"));
        assertTrue(((CheckBox) a.findViewById(R.id.cb_confirmorder_coinpay)).isChecked());
        assertFalse(((CheckBox) a.findViewById(R.id.cb_confirmorder_alipay)).isChecked());
        click(a, R.id.btn_confirmorder_pay);
        waitFor("paid", () -> a.isFinishing());
        assertEquals(41, user.zz_coin, 0);
        assertEquals(1, orders(9).get(0).status);

        user.zz_coin = 100;
        ConfirmOrderActivity b = open(ConfirmOrderActivity.class, course(store.course(27)));
        waitFor("balance", () -> text(b, R.id.tv_confirmorder_coinpay).contains(":100.0"));
        // Coins drop to 20 after the screen has shown 100, so only the check made at pay time can
        // refuse. The screen stays open, the coins stay at 20 and the recorded order for course 27
        // stays unpaid.
        user.zz_coin = 20;
        click(b, R.id.btn_confirmorder_pay);
        waitFor("refusal", () -> "金谷粒余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(b.isFinishing());
        assertEquals(20, user.zz_coin, 0);
        assertEquals(0, orders(27).get(0).status);
    }

    @Test
    public void eventPaymentShowsAmountAndCountdownAndStaysUnpaid() {
        // An unpaid event order for 198; PaymentActivity receives its number, amount and creation
        // time as extras.
        Store.Order o = store.addOrder("activity", user.id, "198");
        o.activity_id = 1;
        Bundle b = new Bundle();
        b.putInt("id", 2);
        b.putInt("cityId", 1);
        b.putString("name", store.event(1).name);
        b.putString("out_trade_no", o.order_num);
        b.putString("pay", o.pay);
        b.putString("create_time", String.valueOf(o.create_time));
        PaymentActivity a = open(PaymentActivity.class, b);
        assertEquals("¥198", text(a, R.id.payment_pay));
        // The countdown runs from create_time; the prefix 14:5 accepts any time left from 14:50 to
        // 14:59, leaving the test a few seconds after the order was made.
        waitFor("countdown", () -> text(a, R.id.payment_time).startsWith("距离支付结束仅剩14:5"));
        click(a, R.id.payment_btn);
        waitFor("alipay answer", () -> a.isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        PaymentActivity w = open(PaymentActivity.class, b);
        // Tapping the WeChat icon switches the method before paying; the order is still unpaid
        // afterwards.
        click(w, R.id.payment_wechat_iv);
        click(w, R.id.payment_btn);
        waitFor("wechat request", () -> w.isFinishing());
        assertEquals(0, o.status);
    }

    /** UnicornOrderActivity: checkBuy, order, Alipay unpaid; the year study by coins, then bought. */
    @Test
    public void unicornOrderScreens() {
        // Course 11 is sold through UnicornOrderActivity; upayid pays by Alipay, which answers
        // failed but leaves one new unpaid order.
        Store.Course c = store.course(11);
        Bundle b = new Bundle();
        b.putString("title", c.name);
        b.putString("sale_price", c.sale_price);
        b.putString("courseid", c.uuid);
        b.putString("classid", "");
        b.putString("productid", "2");
        b.putString("moduletype", "2");
        b.putInt("key", 2);
        UnicornOrderActivity u = open(UnicornOrderActivity.class, b);
        assertEquals("99元/套", text(u, R.id.unicorn_lv_price));
        int before = orders(11).size();
        click(u, R.id.upayid);
        waitFor("alipay answer", () -> u.isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, orders(11).size());
        assertEquals(0, orders(11).get(0).status);

        // 2000 coins pay the 1980 year study and leave 2000 - 1980 = 20; the price comes from the
        // yeadprice extra, spelled as the screen reads it.
        user.zz_coin = 2000;
        Bundle y = new Bundle();
        y.putString("name", "独角兽学院 年度学习");
        y.putString("yeadprice", "1980");
        UnicornOrderStudyActivity s = open(UnicornOrderStudyActivity.class, y);
        waitFor("balance", () -> text(s, R.id.tv_unicornorder_coin).contains(":2000.0金谷粒"));
        click(s, R.id.payid_study);
        waitFor("paid", () -> s.isFinishing());
        assertEquals(PaymentSuccessActivity.class.getName(), nextStarted(s));
        assertEquals(20, user.zz_coin, 0);

        // Reopened with 20 coins, the screen warns of a low balance on load, yet paying is
        // answered with 已经购买, since the study was bought above.
        UnicornOrderStudyActivity again = open(UnicornOrderStudyActivity.class, y);
        waitFor("balance", () -> "金谷粒余额不足".equals(ShadowToast.getTextOfLatestToast()));
        click(again, R.id.payid_study);
        waitFor("bought", () -> "已经购买".equals(ShadowToast.getTextOfLatestToast()));
    }
}
