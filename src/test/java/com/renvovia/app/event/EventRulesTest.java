/*
 * Checks the event registration rules against the stub server under Robolectric: the form's
 * validation toasts, the login prompt for guests, the ticket counter's bounds and total, and list
 * paging per city. Two tests change shared store data (a ticket's remaining number, the events
 * list) and restore it in a finally block, so later tests see the seeded store. The open, click,
 * text, rows and scrollToBottom helpers are shared with EventJobsTest.
 */
package com.renvovia.app.event;

import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.model.entity.PlaceOrderBean;
import com.renvovia.app.module.home.AllActivity;
import com.renvovia.app.module.home.activity.ActivityRegistrationActivity;
import com.renvovia.app.module.home.activity.RegistrationFormActivity;
import com.renvovia.app.module.login.LoginActivity;
import com.renvovia.app.utils.OkHttpUtils;
import com.renvovia.app.utils.callback.HttpCallback;
import com.renvovia.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.renvovia.app.TestSupport.login;
import static com.renvovia.app.TestSupport.server;
import static com.renvovia.app.TestSupport.waitFor;
import static com.renvovia.app.event.EventJobsTest.click;
import static com.renvovia.app.event.EventJobsTest.open;
import static com.renvovia.app.event.EventJobsTest.rows;
import static com.renvovia.app.event.EventJobsTest.scrollToBottom;
import static com.renvovia.app.event.EventJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The rules the events jobs rest on: form checks, ticket count bounds and total, paging per city. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class EventRulesTest {

    @Test
    public void formRefusesMissingOrMalformedFields() {
        RegistrationFormActivity f = Robolectric.buildActivity(RegistrationFormActivity.class).setup().get();
        // Each row gives name, phone, email, company and position, then the toast that next must
        // show. The cases are a blank (spaces only) name, a 10-digit phone, an 11-digit phone
        // starting with 12, and an email with no dot after the @.
        String[][] cases = {
                {"  ", "13912345678", "a@b.cn", "公司", "职位", "请填写相关信息"},
                {"韩梅梅", "1391234567", "a@b.cn", "公司", "职位", "请输入正确的手机号"},
                {"韩梅梅", "12912345678", "a@b.cn", "公司", "职位", "请输入正确的手机号"},
                {"韩梅梅", "13912345678", "a@b", "公司", "职位", "请输入正确的邮箱"},
        };
        int[] ids = {R.id.form_et_name, R.id.form_et_phone, R.id.form_et_mailbox, R.id.form_et_company, R.id.form_et_position};
        // All five fields are set in every case, so nothing is carried over from the previous
        // case.
        for (String[] c : cases) {
            for (int i = 0; i < ids.length; i++) {
                ((TextView) f.findViewById(ids[i])).setText(c[i]);
            }
            click(f, R.id.form_next);
            assertEquals(c[5], ShadowToast.getTextOfLatestToast());
            // A refused form must leave the activity open.
            assertFalse(f.isFinishing());
        }
    }

    @Test
    public void guestsGoToLoginAndTicketCountStaysWithinLeft() {
        // The user is not logged in yet, so both ticket buttons and the registration button should
        // only prompt for login.
        ActivityRegistrationActivity guest = open(9);
        click(guest, R.id.btn_ticket_add);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The guest's tap must not change the counter.
        assertEquals("0", text(guest, R.id.tv_ticket_count));
        guest.findViewById(R.id.registration_co_btn).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // The login happens after the guest screen was opened, so a fresh screen is opened below
        // to pick up the logged-in state.
        int user = login().getId();
        Store.Ticket t = server().store.event(9).tickets.get(0);
        int keep = t.number;
        // Only 2 tickets are left, so the counter's upper bound can be reached in a few taps; the
        // old value is restored in finally.
        t.number = 2;
        try {
            ActivityRegistrationActivity a = open(9);
            // Reducing from 0 must stay at 0, not go negative.
            click(a, R.id.btn_ticket_reduce);
            assertEquals("0", text(a, R.id.tv_ticket_count));
            a.findViewById(R.id.registration_bm).performClick();
            assertEquals("请选择门票数量", ShadowToast.getTextOfLatestToast());
            // Three taps against 2 left: the first two raise the count and the third is refused
            // with the sold-out toast.
            for (int i = 0; i < 3; i++) {
                click(a, R.id.btn_ticket_add);
            }
            assertEquals("门票已售完", ShadowToast.getTextOfLatestToast());
            // The left count falls to 0 as the chosen count rises to 2.
            assertEquals("2|0张", text(a, R.id.tv_ticket_count) + "|" + text(a, R.id.ticket_left_count));
            // The expected total is built from a double, so with a price of "30" it reads "60.0元".
            assertEquals(2 * Double.parseDouble(t.price) + "元", text(a, R.id.ticket_total_price));

            // The order is posted directly, bypassing the screen, and asks for 3 tickets while
            // only 2 are left.
            Map<String, String> args = new HashMap<>();
            String[] kv = {"user_id", "" + user, "activity_id", "9", "ticket_id", "" + t.id, "ticket_num", "3", "name", "韩梅梅",
                    "mobile", "13912345678", "email", "a@b.cn", "company", "公司", "position", "职位"};
            for (int i = 0; i < kv.length; i += 2) {
                args.put(kv[i], kv[i + 1]);
            }
            PlaceOrderBean[] got = new PlaceOrderBean[1];
            OkHttpUtils.getInstance().post("http://api.example/api/v1/activityOrders", args, new HttpCallback<PlaceOrderBean>() {
                @Override
                public void onSuccess(PlaceOrderBean b) {
                    got[0] = b;
                }

                @Override
                public void onError(int code, String msg) {
                }
            });
            // onError is empty, so a failed request never sets got[0] and the wait does not end
            // with an answer.
            waitFor("order answer", () -> got[0] != null);
            assertFalse(got[0].isSuccess());
            // The refused order must not take tickets from the store.
            assertEquals(2, t.number);
        } finally {
            t.number = keep;
        }
    }

    /** A pull to refresh while the city's first page has not come (its request failed on the server). */
    @Test
    public void refreshBeforeTheFirstPage() {
        // A null entry is added to the store's events list for this test and removed again in
        // finally.
        Store st = server().store;
        List<Store.Event> events = ReflectionHelpers.getField(st, "events");
        // The list is changed while holding the store's monitor.
        synchronized (st) {
            events.add(null);
        }
        AllActivity a = Robolectric.buildActivity(AllActivity.class).setup().get();
        try {
            ((BottomNavigationView) a.findViewById(R.id.bnv_all_activity)).setSelectedItemId(R.id.item_bottom_nv_circle);
            waitFor("cities", () -> a.findViewById(R.id.city_tab) != null && ((TabLayout) a.findViewById(R.id.city_tab)).getTabCount() > 0);
            // The refresh is triggered by calling SwipeRefreshLayout's private listener field
            // directly, with no pull gesture.
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(a.findViewById(R.id.activity_srv), "mListener").onRefresh();
            // rows must still report -1 after the refresh.
            assertEquals(-1, rows(a));
        } finally {
            synchronized (st) {
                events.remove(null);
            }
        }
    }

    @Test
    public void pagingFollowsTheSelectedCity() {
        AllActivity a = EventJobsTest.eventsTab();
        ListView lv = a.findViewById(R.id.activity_lv);
        // The first city shows one page; scrolling to the bottom loads the second, giving 10 rows.
        scrollToBottom(a);
        waitFor("city 1 page 2", () -> rows(a) == 10);
        // The sixth event of city 2 (index 5) is read from the store before the tab switch, to
        // compare with the last row of city 2's second page.
        Store.Event sh = server().store.events(e -> e.city_id == 2).get(5);
        ((TabLayout) a.findViewById(R.id.city_tab)).getTabAt(1).select();
        // Switching tab must start city 2 from its first page (5 rows), not continue city 1's page
        // count.
        waitFor("city 2 page 1", () -> rows(a) == 5);
        scrollToBottom(a);
        waitFor("city 2 page 2", () -> rows(a) == 6);
        // Row 5 is the sixth row, the one page 2 added.
        String last = ((TextView) lv.getAdapter().getView(5, null, lv).findViewById(R.id.activity_lv_title)).getText().toString();
        assertEquals(sh.name, last);

        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(a.findViewById(R.id.activity_srv), "mListener");
        // A refresh must reset paging to page 1, and a further scroll must load page 2 again
        // rather than page 3.
        refresh.onRefresh();
        waitFor("refreshed page 1", () -> rows(a) == 5);
        scrollToBottom(a);
        waitFor("page 2 again", () -> rows(a) == 6);
    }
}
