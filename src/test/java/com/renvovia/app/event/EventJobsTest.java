/*
 * Robolectric tests for the events tab against the stub server: the city-paged event list, an
 * event page with details, map marker and ticket counter, sign-up through the form into an unpaid
 * order and its cancellation from the order list, collecting, and the ticket, share and success
 * screens. eventsTab and open build screens and wait for server data, click resets the debounce
 * flag before each press, and rows and text read views. Results are checked both on screen and
 * directly on the stub store's objects, such as order status and ticket stock.
 */
package com.renvovia.app.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps2d.model.Marker;
import com.renvovia.app.R;
import com.renvovia.app.activity.RegistrationTicketActivity;
import com.renvovia.app.activity.ShareActivity;
import com.renvovia.app.activity.SuccessfulActivity;
import com.renvovia.app.model.entity.LoginBean;
import com.renvovia.app.module.home.AllActivity;
import com.renvovia.app.module.home.activity.ActivityRegistrationActivity;
import com.renvovia.app.module.home.activity.RegistrationFormActivity;
import com.renvovia.app.module.home.mine.myorder.MyOrderActivity;
import com.renvovia.app.module.home.mine.myorder.adapter.ActivityOrderAdapter;
import com.renvovia.app.module.payment.PaymentActivity;
import com.renvovia.app.utils.means.SmartScrollView;
import com.renvovia.stub.Store;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static com.renvovia.app.TestSupport.login;
import static com.renvovia.app.TestSupport.server;
import static com.renvovia.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The events tab's jobs through the real screens and the stub server. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class EventJobsTest {

    /** The events tab of the launcher, loaded with the first city's page 1. */
    static AllActivity eventsTab() {
        // Selecting the bottom navigation item loads the events tab; the wait needs one city tab
        // per store city and the first 5 rows, one page.
        server();
        AllActivity a = Robolectric.buildActivity(AllActivity.class).setup().get();
        ((BottomNavigationView) a.findViewById(R.id.bnv_all_activity)).setSelectedItemId(R.id.item_bottom_nv_circle);
        waitFor("cities and page 1", () -> a.findViewById(R.id.city_tab) != null
                && ((TabLayout) a.findViewById(R.id.city_tab)).getTabCount() == server().store.cities().size() && rows(a) == 5);
        return a;
    }

    /**
     * Returns -1 while no adapter is set, so a wait can tell "not loaded" from an empty list.
     */
    static int rows(Activity a) {
        ListView lv = a.findViewById(R.id.activity_lv);
        return lv.getAdapter() == null ? -1 : lv.getAdapter().getCount();
    }

    /**
     * Scrolling to 0 first makes the second scrollTo a real position change even if the view
     * already sits at the bottom; View.scrollTo does nothing when the position is unchanged.
     */
    static void scrollToBottom(Activity a) {
        SmartScrollView sv = a.findViewById(R.id.activity_msv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        sv.scrollTo(0, 0);
        sv.scrollTo(0, sv.getChildAt(0).getHeight());
    }

    static ActivityRegistrationActivity open(int eventId) {
        server();
        // The extra named "cityId" carries the event id to the event page.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityRegistrationActivity.class).putExtra("cityId", eventId);
        ActivityRegistrationActivity a = Robolectric.buildActivity(ActivityRegistrationActivity.class, i).setup().get();
        TextView price = a.findViewById(R.id.ticket_price);
        // The price view shows a zero price until the tickets arrive, so any other text means both
        // loads finished.
        waitFor("event and tickets", () -> !"0元/张".contentEquals(price.getText()));
        return a;
    }

    /** A click; ButterKnife's debounce flag is static and stays off when a test ends before its re-enabling post runs. */
    static void click(Activity a, int id) {
        // Re-enabling it before every press lets several clicks in one test each reach their
        // handler.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        a.findViewById(id).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEventsByCityPagesAndOpensSignUp() {
        AllActivity a = eventsTab();
        ListView lv = a.findViewById(R.id.activity_lv);
        // The first city-1 event in store order is expected as row 0.
        Store.Event first = server().store.events(e -> e.city_id == 1).get(0);
        assertEquals(first.name, ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.activity_lv_title)).getText());
        scrollToBottom(a);
        // The scroll to the bottom loads page 2, taking the list from 5 to 10 rows.
        waitFor("page 2", () -> rows(a) == 10);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.activity_lv_signup).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityRegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.id, next.getIntExtra("cityId", 0));
    }

    @Test
    public void eventPageShowsDetailsMapAndTicketCount() {
        login();
        Store.Event e = server().store.event(3);
        Store.Ticket t = e.tickets.get(0);
        ActivityRegistrationActivity a = open(e.id);
        assertEquals(e.name, text(a, R.id.registration_title));
        assertEquals(e.address, text(a, R.id.registration_address));
        assertFalse(text(a, R.id.registration_time).isEmpty());
        assertTrue(shadowOf((WebView) a.findViewById(R.id.registration_details)).getLastLoadDataWithBaseURL().data.contains(e.name));
        // The marker is a private field read through ReflectionHelpers; its latitude must match
        // the event's string value parsed as a double.
        Marker m = ReflectionHelpers.getField(a, "marker");
        assertEquals(Double.parseDouble(e.latitude), m.getPosition().latitude, 1e-6);
        assertEquals(t.price + "元/张", text(a, R.id.ticket_price));
        int left = t.number;
        assertEquals(left + "张", text(a, R.id.ticket_left_count));
        // From 0 tickets, add, add, reduce leaves 1: the left count drops by 1 and the total is
        // price × 1 as a double, e.g. price "50" gives "50.0元".
        click(a, R.id.btn_ticket_add);
        click(a, R.id.btn_ticket_add);
        click(a, R.id.btn_ticket_reduce);
        assertEquals("1", text(a, R.id.tv_ticket_count));
        assertEquals((left - 1) + "张", text(a, R.id.ticket_left_count));
        assertEquals(Double.parseDouble(t.price) + "元", text(a, R.id.ticket_total_price));
    }

    @Test
    public void signUpFillsFormAndCreatesUnpaidOrder() {
        LoginBean.DataBean user = login();
        Store.Ticket t = server().store.event(5).tickets.get(0);
        ActivityRegistrationActivity a = open(5);
        int left = t.number;
        // Two tickets, so the order below carries number 2.
        click(a, R.id.btn_ticket_add);
        click(a, R.id.btn_ticket_add);
        a.findViewById(R.id.registration_bm).performClick();
        // The sign-up button opens the form for a result.
        Intent toForm = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(RegistrationFormActivity.class.getName(), toForm.getComponent().getClassName());

        RegistrationFormActivity form = Robolectric.buildActivity(RegistrationFormActivity.class, toForm).setup().get();
        String[] in = {"李雷", "13912345678", "lilei@example.com", "示例公司", "经理"};
        int[] ids = {R.id.form_et_name, R.id.form_et_phone, R.id.form_et_mailbox, R.id.form_et_company, R.id.form_et_position};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) form.findViewById(ids[i])).setText(in[i]);
        }
        click(form, R.id.form_next);
        assertTrue(form.isFinishing());
        assertEquals(200, shadowOf(form).getResultCode());
        // The form's result is handed back to the event page, which then turns its button into the
        // pay button.
        shadowOf(a).receiveResult(toForm, 200, shadowOf(form).getResultIntent());
        assertEquals("立即支付", text(a, R.id.registration_bm));

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Earlier intents are cleared so the wait picks up only the payment screen.
        app.clearNextStartedActivities();
        a.findViewById(R.id.registration_bm).performClick();
        Intent[] pay = new Intent[1];
        waitFor("payment screen", () -> (pay[0] = app.getNextStartedActivity()) != null);
        assertEquals(PaymentActivity.class.getName(), pay[0].getComponent().getClassName());
        assertEquals(2, pay[0].getIntExtra("id", 0));
        assertEquals(5, pay[0].getIntExtra("cityId", 0));
        assertTrue(a.isFinishing());
        Store.Order o = server().store.orderByNum(pay[0].getStringExtra("out_trade_no"));
        // The amount is 2 × the ticket price; creating the order already took 2 tickets from
        // stock.
        assertEquals(String.valueOf(2 * Integer.parseInt(t.price)), pay[0].getStringExtra("pay"));
        assertEquals(String.valueOf(o.create_time), pay[0].getStringExtra("create_time"));
        assertEquals("activity", o.kind);
        assertEquals(0, o.status);
        assertEquals(user.getId(), o.user_id);
        assertEquals(t.id, o.ticket_id);
        assertEquals(2, o.number);
        assertEquals("13912345678|lilei@example.com|经理", o.phone + "|" + o.mailbox + "|" + o.position);
        assertEquals(left - 2, t.number);

        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // Switches the order list to event orders; the first row's button cancels the order,
        // setting status 2 and returning both tickets.
        orders.findViewById(R.id.my_order_hd).performClick();
        RecyclerView rv = orders.findViewById(R.id.my_order_lv);
        waitFor("event orders", () -> rv.getAdapter() instanceof ActivityOrderAdapter && rv.getChildCount() > 0);
        rv.getChildAt(0).findViewById(R.id.btn).performClick();
        waitFor("cancelled", () -> o.status == 2);
        assertEquals(left, t.number);
    }

    @Test
    public void collectFlipsIconAndKeepsRecord() {
        LoginBean.DataBean user = login();
        Store st = server().store;
        // Forces the record off, so the page starts with the uncollected drawable.
        st.setCollected(user.getId(), 2, 7, false);
        ActivityRegistrationActivity a = open(7);
        TextView co = a.findViewById(R.id.registration_co_btn);
        // assertSame compares against the drawable objects the activity holds in fields, not
        // resource ids.
        assertSame(ReflectionHelpers.getField(a, "btnNoCollect"), co.getCompoundDrawables()[0]);
        co.performClick();
        waitFor("collected", () -> st.collected(user.getId(), 2, 7) && "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(ReflectionHelpers.getField(a, "btnCollected"), co.getCompoundDrawables()[0]);
        assertTrue(st.collections(user.getId(), 2).stream().anyMatch(c -> c.target_id == 7));
        ActivityRegistrationActivity again = open(7);
        TextView co2 = again.findViewById(R.id.registration_co_btn);
        assertSame(ReflectionHelpers.getField(again, "btnCollected"), co2.getCompoundDrawables()[0]);
        co2.performClick();
        waitFor("uncollected", () -> !st.collected(user.getId(), 2, 7) && "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(ReflectionHelpers.getField(again, "btnNoCollect"), co2.getCompoundDrawables()[0]);
    }

    @Test
    public void ticketShareAndSuccessScreens() {
        // The ticket screen needs no server; its button opens the form and finishes the screen.
        RegistrationTicketActivity ticket = Robolectric.buildActivity(RegistrationTicketActivity.class).setup().get();
        ticket.findViewById(R.id.ticket_bm).performClick();
        assertEquals(RegistrationFormActivity.class.getName(), shadowOf(ticket).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ticket.isFinishing());

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertNotNull(ReflectionHelpers.getField(share, "bitmapImageviewQ"));
        click(share, R.id.share_btn);
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pw.isShowing());
        pw.getContentView().findViewById(R.id.sharer_wx).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(pw.isShowing());

        Intent i = new Intent(RuntimeEnvironment.getApplication(), SuccessfulActivity.class).putExtra("content_fx", "分享");
        ActivityController<SuccessfulActivity> c = Robolectric.buildActivity(SuccessfulActivity.class, i).setup();
        c.get().findViewById(R.id.successful_tv_fx).performClick();
        PopupWindow pw2 = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pw2 != pw && pw2.isShowing());
        // Resetting toasts makes the next check see only the second popup's toast.
        ShadowToast.reset();
        pw2.getContentView().findViewById(R.id.sharer_moments).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(pw2.isShowing());
        click(c.get(), R.id.successful_btn);
        assertTrue(c.get().isFinishing());
        // Destroying the controller runs the success screen's teardown.
        c.destroy();
    }
}
