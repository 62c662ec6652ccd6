/*
 * Drives the my-orders list and the two order-details screens under Robolectric, using the store
 * of TestSupport's stub server. Tests create orders directly in the store with order(), build
 * MyOrderActivity, wait for its RecyclerView and lay it out with rows(), then read a row's status
 * label with state(). On the list, status 0 reads as unpaid, 1 as paid and 2 as cancelled. Rows
 * come newest first, so the last order made is row 0. Screens a button starts are read back with
 * nextStarted(), and the tests often build the next screen from that same intent.
 */
package com.renvovia.app.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.TestSupport;
import com.renvovia.app.module.confirmorder.ConfirmOrderActivity;
import com.renvovia.app.module.home.mine.myorder.MyOrderActivity;
import com.renvovia.app.module.home.mine.myorder.adapter.OrderDetailsActivity;
import com.renvovia.app.module.home.mine.myorder.adapter.OrderDetailsBActivity;
import com.renvovia.app.module.payment.PaymentActivity;
import com.renvovia.app.utils.means.TimeUtils;
import com.renvovia.stub.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.util.ReflectionHelpers;

import static com.renvovia.app.TestSupport.waitFor;
import static com.renvovia.app.order.PaymentTest.click;
import static com.renvovia.app.order.PaymentTest.open;
import static com.renvovia.app.order.PaymentTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My orders (both tabs, paging, states, cancel, pay) and the order details screens. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MyOrderTest {
    /**
     * The server shares this store, so order status and coins changed by the app's requests appear
     * on these same objects, and the asserts read them from here.
     */
    private Store store;
    private Store.User user;

    @Before
    public void setUp() {
        store = TestSupport.server().store;
        user = store.user(TestSupport.login().getId());
    }

    /**
     * Adds a course order, or an event order for any other kind, pointing at target; pay is the
     * amount as a string. Status 1 first goes through markPaid with coins so the store records a
     * payment, then status is written directly, so 0 and 2 skip payment entirely.
     */
    private Store.Order order(String kind, int target, String pay, int status) {
        Store.Order o = store.addOrder(kind, user.id, pay);
        if (kind.equals("course")) {
            o.course_id = target;
        } else {
            o.activity_id = target;
        }
        if (status == 1) {
            store.markPaid(o, "zzcoin");
        }
        o.status = status;
        return o;
    }

    /** The list's rows, laid out; the first order is the latest. */
    private static RecyclerView rows(Activity a, int count) {
        RecyclerView rv = a.findViewById(R.id.my_order_lv);
        // The list is filled by an asynchronous answer, so the adapter's item count is awaited
        // before any row is read.
        waitFor(count + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        // Measured and laid out by hand at 1080 px wide so the rows exist as children; 20000 px of
        // height leaves room for two 10-row pages, so child i is the order at position i.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    private static String state(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.tv)).getText().toString();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private int count(String kind) {
        // Rows the first page should hold: the user's orders of that kind, capped at one 10-row
        // page. Counting in the store also takes in orders the user already has; for example, 4
        // course orders give 4 and 13 give 10.
        return Math.min(10, store.orders(o -> o.user_id == user.id && kind.equals(o.kind)).size());
    }

    /** Pulls the list up, as a user does at its end to load the next page. */
    private static void pullUp(Activity a) {
        View srv = a.findViewById(R.id.my_order_srv);
        long t = SystemClock.uptimeMillis();
        // A drag from y 800 to y 200 over 50 ms, 600 px upward; both events share down time t, so
        // they form one gesture.
        srv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 800, 0));
        srv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 200, 0));
    }

    /** Course tab: states of the latest orders; cancel one (kept by the server); pay another by coins through ConfirmOrderActivity. */
    @Test
    public void courseOrdersShowStatesCancelAndPay() {
        // Made oldest first, so the list shows them reversed: row 0 toPay, 1 toCancel, 2 paid, 3
        // cancelled.
        Store.Order cancelled = order("course", 2, "49", 2), paid = order("course", 5, "99", 1);
        Store.Order toCancel = order("course", 10, "99", 0), toPay = order("course", 24, "59", 0);
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView rv = rows(a, count("course"));
        assertEquals("未支付", state(rv, 0));
        assertEquals("未支付", state(rv, 1));
        assertEquals("已支付", state(rv, 2));
        assertEquals("已取消", state(rv, 3));
        assertEquals(1080, rv.getChildAt(3).getWidth());
        assertEquals(store.course(24).name, ((TextView) rv.getChildAt(0).findViewById(R.id.mycourse_lv_title)).getText().toString());

        // btn on an unpaid row cancels it; the label changes in place and the store then holds
        // status 2.
        rv.getChildAt(1).findViewById(R.id.btn).performClick();
        waitFor("cancelled", () -> state(rv, 1).equals("已取消"));
        assertEquals(2, toCancel.status);
        // Rebinding every row, and then a fresh screen that asks the server again, must both still
        // show cancelled, so the change is more than a label set on one view.
        rv.getAdapter().notifyDataSetChanged();
        assertEquals("已取消", state(rows(a, count("course")), 1));
        MyOrderActivity again = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        assertEquals("已取消", state(rows(again, count("course")), 1));

        rv.getChildAt(0).findViewById(R.id.btn2).performClick();
        Intent pay = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(toPay.order_num, pay.getStringExtra("ordernum"));
        // All orders are counted before paying, so the last assert can show that paying an
        // existing order adds none.
        int before = store.orders(o -> true).size();
        // Exactly the order's price, so the coins cover it and end at 59 - 59 = 0.
        user.zz_coin = 59;
        ConfirmOrderActivity c = Robolectric.buildActivity(ConfirmOrderActivity.class, pay).setup().get();
        waitFor("balance", () -> text(c, R.id.tv_confirmorder_coinpay).contains(":59.0"));
        click(c, R.id.btn_confirmorder_pay);
        waitFor("paid", () -> toPay.status == 1);
        assertEquals(0, user.zz_coin, 0);
        assertEquals(before, store.orders(o -> true).size());
    }

    /** Event tab: states, an unpaid order's payment screen, cancel, paging by pulling up on both tabs. */
    @Test
    public void activityOrdersShowStatesPayAndPages() {
        // 11 paid event orders for event 2 and 11 cancelled course orders make both tabs longer
        // than one 10-row page.
        for (int i = 0; i < 11; i++) {
            order("activity", 2, "99", 1);
            order("course", 2, "49", 2);
        }
        // These two are the newest event rows: row 0 is the unpaid order for event 1, row 1 the
        // cancelled one for event 3, and row 2 onward the event-2 orders.
        order("activity", 3, "299", 2);
        Store.Order unpaid = order("activity", 1, "198", 0);
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        rows(a, count("course"));
        click(a, R.id.my_order_hd);
        RecyclerView rv = rows(a, 10);
        assertEquals("未支付", state(rv, 0));
        assertEquals("已取消", state(rv, 1));
        assertEquals("已支付", state(rv, 2));
        assertEquals(1080, rv.getChildAt(2).getWidth());
        assertEquals(store.event(1).name, ((TextView) rv.getChildAt(0).findViewById(R.id.mycourse_lv_title)).getText().toString());

        // Unpaid event orders pay through PaymentActivity, with the order number passed as
        // out_trade_no, unlike course orders.
        rv.getChildAt(0).findViewById(R.id.btn2).performClick();
        Intent pay = nextStarted();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid.order_num, pay.getStringExtra("out_trade_no"));
        assertEquals("¥198", text(Robolectric.buildActivity(PaymentActivity.class, pay).setup().get(), R.id.payment_pay));
        rv.getChildAt(0).findViewById(R.id.btn).performClick();
        // Both the store's status and the row's label must change before the test goes on.
        waitFor("cancelled", () -> unpaid.status == 2 && state(rv, 0).equals("已取消"));
        rv.getAdapter().notifyDataSetChanged();
        assertEquals("已取消", state(rows(a, 10), 0));

        // After a pull-up the list should hold two pages, 20 rows, or every event order if there
        // are fewer.
        int all = store.orders(o -> o.user_id == user.id && "activity".equals(o.kind)).size();
        pullUp(a);
        RecyclerView both = rows(a, Math.min(20, all));
        // Row 0 keeps its cancelled state once the second page is added; row 10 opens the second
        // page and is one of the paid event-2 orders.
        assertEquals("已取消", state(both, 0));
        assertEquals("已支付", state(both, 10));
        assertEquals(store.event(2).name, ((TextView) both.getChildAt(10).findViewById(R.id.mycourse_lv_title)).getText().toString());

        // The course tab also starts at a full page of 10, since 11 course orders exist, and a
        // pull-up pages it the same way.
        click(a, R.id.my_order_kc);
        rows(a, 10);
        pullUp(a);
        rows(a, Math.min(20, store.orders(o -> o.user_id == user.id && "course".equals(o.kind)).size()));
    }

    /** An event order whose event is gone, bound to a holder that showed another order, as recycling does. */
    @Test
    public void activityOrderWithoutItsEventKeepsNothingOfAnother() {
        order("activity", 2, "99", 1);
        // Points at event 9999, which the store is expected not to have; as the newest order it is
        // row 0, and row 1 is the event-2 order.
        Store.Order gone = order("activity", 9999, "59", 0);
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        rows(a, count("course"));
        click(a, R.id.my_order_hd);
        RecyclerView rv = rows(a, count("activity"));
        // A holder made by hand, bound first to row 1 and then to row 0 as recycling would, so any
        // title left over from the event-2 row would show.
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, 1);
        rv.getAdapter().bindViewHolder(holder, 0);
        View row = holder.itemView;
        // Joined as title|state, the expected "|未支付" means an empty title with the unpaid label.
        assertEquals("|未支付", ((TextView) row.findViewById(R.id.mycourse_lv_title)).getText() + "|" + ((TextView) row.findViewById(R.id.tv)).getText());
        row.findViewById(R.id.btn2).performClick();
        assertEquals(gone.order_num, nextStarted().getStringExtra("out_trade_no"));
    }

    /** Switching tabs while the first answer is still on its way (the server held up). */
    @Test
    public void tabsSwitchBeforeTheFirstAnswer() {
        MyOrderActivity a;
        SwipeRefreshLayout srv;
        // The screen's first request, the event-tab request and a refresh are all issued while the
        // store's monitor is held, so none of them is answered before the switch back to courses.
        synchronized (store) {
            a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
            srv = a.findViewById(R.id.my_order_srv);
            a.findViewById(R.id.my_order_hd).performClick();
            // SwipeRefreshLayout keeps its listener in the private field mListener; calling
            // onRefresh there does what a swipe would, without a gesture.
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(srv, "mListener").onRefresh();
            a.findViewById(R.id.my_order_kc).performClick();
        }
        // Once the monitor is released, the answers must end the refresh, which shows the list is
        // not left stuck refreshing.
        waitFor("course answer", () -> !srv.isRefreshing());
    }

    /** Details: unpaid course order with its pay button, paid event order with its pay time, cancelled. */
    @Test
    public void orderDetailsShowNumberAmountStateAndPay() {
        Store.Order c = order("course", 1, "99", 0);
        Bundle b = new Bundle();
        b.putString("classID", String.valueOf(c.id));
        OrderDetailsActivity d = open(OrderDetailsActivity.class, b);
        // The order number appearing marks the details answer as arrived; the other fields are
        // read after it.
        waitFor("details", () -> text(d, R.id.details_tv_d).equals(c.order_num));
        assertEquals("99元", text(d, R.id.details_tv_price));
        assertEquals("未支付", text(d, R.id.details_tv));
        assertEquals(store.course(1).name, text(d, R.id.details_lv_title));
        // Both sides format through TimeUtils, so the check is on which time is shown: creation
        // here, payment for the paid event order below.
        assertEquals(TimeUtils.getDateTimeFromMillisecond(c.create_time), text(d, R.id.details_tv_e));
        click(d, R.id.details_btn2);
        Intent pay = shadowOf(d).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(c.order_num, pay.getStringExtra("ordernum"));
        assertEquals(String.valueOf(c.id), pay.getStringExtra("orderId"));

        // e is paid and x cancelled, both for event 4; b is reused, and each putString replaces
        // classID.
        Store.Order e = order("activity", 4, "299", 1), x = order("activity", 4, "299", 2);
        b.putString("classID", String.valueOf(e.id));
        OrderDetailsBActivity p = open(OrderDetailsBActivity.class, b);
        // A paid event order reads 已完成 on this screen, not the list's 已支付 label, and its pay
        // button is gone.
        waitFor("details", () -> text(p, R.id.details_tv).equals("已完成"));
        assertEquals(store.event(4).name, text(p, R.id.details_lv_title));
        assertEquals(View.GONE, p.findViewById(R.id.details_btn2).getVisibility());
        assertEquals(TimeUtils.getDateTimeFromMillisecond(e.pay_time), text(p, R.id.details_tv_s));
        b.putString("classID", String.valueOf(x.id));
        OrderDetailsBActivity q = open(OrderDetailsBActivity.class, b);
        waitFor("details", () -> text(q, R.id.details_tv).equals("已取消"));
    }
}
