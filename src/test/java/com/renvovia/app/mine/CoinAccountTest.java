/*
 * Drives the coin account screens of the app under Robolectric against a stub server's store,
 * checking both the views and the store records. Each test first creates and signs in a new user.
 * user() does the seeding and sign-in, account() opens the balance screen and waits until its
 * balance text has loaded, and pay() goes through the payment popup. Orders that the screens place
 * are read back from the store, filtered to the current user's coin recharges.
 */
package com.renvovia.app.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.renvovia.app.R;
import com.renvovia.app.TestSupport;
import com.renvovia.app.module.home.mine.myaccount.MyAccountActivity;
import com.renvovia.app.module.home.mine.myaccount.MyAccountCardActivity;
import com.renvovia.app.module.home.mine.myaccount.MyAccountDetailActivity;
import com.renvovia.app.module.studycard.active.StudyCardActiveActivity;
import com.renvovia.app.module.studycard.intro.StudyCardIntroActivity;
import com.renvovia.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.List;

import static com.renvovia.app.mine.MyTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CoinAccountTest {
    /**
     * Records added here are expected to be what the screens load, and orders the screens place
     * are read back from here.
     */
    private final Store st = TestSupport.server().store;

    private static Store.User user() {
        // A user with no inviter (0), written as the signed-in user to the preferences before any
        // screen is built.
        return MyTabTest.signedIn(MyTabTest.fresh(0));
    }

    private List<Store.Order> recharges(Store.User u) {
        // Only orders of kind "coin" that belong to u count, so the same user's course orders are
        // left out.
        return st.orders(o -> o.user_id == u.id && "coin".equals(o.kind));
    }

    private static MyAccountActivity account() {
        MyAccountActivity a = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // The balance counts as loaded once its text holds a decimal point, as in "100.0".
        TestSupport.waitFor("balance", () -> text(a, R.id.account_price).contains("."));
        return a;
    }

    /** Opens the pay popup, picks the channel (null: the default) and pays. */
    private static void pay(MyAccountActivity a, Integer channel) {
        a.findViewById(R.id.account_btn).performClick();
        // The button opens a popup window; the application shadow returns the latest one, whose
        // content holds the channel choices and the pay button.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        if (channel != null) {
            popup.findViewById(channel).performClick();
        }
        popup.findViewById(R.id.account_pay_btn).performClick();
    }

    @Test
    public void balanceIsTheServersRecordAndIsSaved() {
        // The balance is set on the store record before the screen is built, so 100 can only
        // appear if the screen read it from the server.
        user().zz_coin = 100;
        MyAccountActivity a = account();
        assertEquals("100.0", text(a, R.id.account_price));
        // The same value is also expected as a string under zz_coin in the user preferences.
        assertEquals("100.0", MyTabTest.prefs().getString("zz_coin", null));
    }

    @Test
    public void rechargeRecordsAnUnpaidOrderOfTheTierAndLeavesTheBalance() {
        Store.User u = user();
        MyAccountActivity a = account();
        // The default tier's price shows before anything is picked.
        assertEquals("98人民币", text(a, R.id.account_payprice));
        pay(a, null);
        // Waiting for a toast as well means the screen has reacted to the reply, not just that the
        // order was stored.
        TestSupport.waitFor("order", () -> recharges(u).size() == 1 && ShadowToast.shownToastCount() > 0);
        // Picking checkbox5 switches the tier, moving the shown price from 98 to 298.
        a.findViewById(R.id.checkbox5).performClick();
        assertEquals("298人民币", text(a, R.id.account_payprice));
        pay(a, R.id.payment_wechat_iv);
        TestSupport.waitFor("second order", () -> recharges(u).size() == 2);
        Store.Order wx = recharges(u).get(0), ali = recharges(u).get(1);
        // Both pay/chargetypeid pairs are checked in one string, so a failure shows all four
        // values: the 98 order carries 4 and the 298 order carries 5.
        assertEquals("98/4 298/5", ali.pay + "/" + ali.chargetypeid + " " + wx.pay + "/" + wx.chargetypeid);
        assertEquals(0, ali.status + wx.status);
        assertFalse("支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // Placing orders must not credit coins: the balance stays 0, compared with zero tolerance.
        assertEquals(0, u.zz_coin, 0);
    }

    @Test
    public void aRefusedRechargeOrderLeavesTheScreenAsItWas() {
        // Id 999999 is written without a token, so the server does not know this user and refuses
        // the order.
        MyTabTest.prefs().edit().clear().putInt("id", 999999).commit();
        MyAccountActivity a = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        pay(a, null);
        // There is no on-screen change to wait for, so the wait is a fixed 1.5 s window in which a
        // toast could appear.
        long end = System.currentTimeMillis() + 1500;
        TestSupport.waitFor("the refusal", () -> System.currentTimeMillis() > end);
        // The latest toast text is passed as the failure message, so any unexpected toast is named
        // in the report.
        assertEquals(ShadowToast.getTextOfLatestToast(), 0, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
    }

    @Test
    public void accountRecordsListRechargesAndCoinPayments() {
        Store.User u = user();
        // Four orders: an unpaid recharge of 30, a recharge of 68 paid by alipay, course 2 bought
        // for 49 with coins, and a course of 99 paid by alipay, which must not appear in the
        // records.
        st.addOrder("coin", u.id, "30");
        st.markPaid(st.addOrder("coin", u.id, "68"), "alipay");
        Store.Order course = st.addOrder("course", u.id, "49");
        course.course_id = 2;
        st.markPaid(course, "zzcoin");
        st.markPaid(st.addOrder("course", u.id, "99"), "alipay");
        MyAccountActivity a = account();
        a.findViewById(R.id.title_tv_right).performClick();
        // The title button only starts the detail screen; the test then builds that screen itself,
        // because started intents are recorded rather than launched.
        assertEquals(MyAccountDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        MyAccountDetailActivity d = Robolectric.buildActivity(MyAccountDetailActivity.class).setup().get();
        ListView lv = d.findViewById(R.id.account_detail_lv);
        TestSupport.waitFor("records", () -> lv.getAdapter().getCount() == 3);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            rows.append(text(row, R.id.account_detail_item)).append(text(row, R.id.account_detail_coin)).append(';');
        }
        // Rows come in reverse order of insertion: the coin purchase as -49, then the recharges as
        // positive amounts marked paid or unpaid.
        assertEquals("购买课程《从经理到领导者》-49;充值68金谷粒（已支付）+68;充值30金谷粒（未支付）+30;", rows.toString());
    }

    @Test
    public void cardRedemptionIsRefusedAndAnEmptyCodeIsChecked() {
        Store.User u = user();
        MyAccountActivity a = account();
        a.findViewById(R.id.account_card).performClick();
        assertEquals(MyAccountCardActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        MyAccountCardActivity c = Robolectric.buildActivity(MyAccountCardActivity.class).setup().get();
        c.findViewById(R.id.account_card_btn).performClick();
        // An empty code is rejected on the screen itself, so the toast is there without waiting.
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        ((EditText) c.findViewById(R.id.account_card)).setText("ZZ-2024-0001");
        c.findViewById(R.id.account_card_btn).performClick();
        // A non-empty code is sent on and turned down with a not-yet-available message, and the
        // balance stays 0.
        TestSupport.waitFor("refusal", () -> ShadowToast.getTextOfLatestToast().contains("暂未开通"));
        assertEquals(0, u.zz_coin, 0);
    }

    @Test
    public void studyCardActivationIsRefusedAndItsIntroLoadsFromAssets() throws Exception {
        user();
        StudyCardActiveActivity a = Robolectric.buildActivity(StudyCardActiveActivity.class).setup().get();
        View confirm = a.findViewById(R.id.btn_study_card_active_confirm), loading = a.findViewById(R.id.pg_study_card_active_loading);
        confirm.performClick();
        assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast());
        // The condition is already true; the call only gives waitFor its pass between the two
        // clicks, which the label ties to a debounce.
        TestSupport.waitFor("debounce", () -> true);
        ((EditText) a.findViewById(R.id.et_study_card_active_code)).setText("LC-8888");
        confirm.performClick();
        // While the request is out, the progress view shows and the button is disabled.
        assertTrue(loading.getVisibility() == View.VISIBLE && !confirm.isEnabled());
        TestSupport.waitFor("refusal", () -> "学习卡激活暂未开通，激活码无法使用".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, both the progress view and the button are restored.
        assertTrue(loading.getVisibility() == View.GONE && confirm.isEnabled());
        a.findViewById(R.id.title_tv_right).performClick();
        assertEquals(StudyCardIntroActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        StudyCardIntroActivity intro = Robolectric.buildActivity(StudyCardIntroActivity.class).setup().get();
        String url = shadowOf((android.webkit.WebView) intro.findViewById(R.id.wb_study_card_intro)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/android_asset/study_card_intro.html"));
        // 14 is the length of "android_asset/", so the substring is the asset path, here
        // "study_card_intro.html".
        try (InputStream in = intro.getAssets().open(url.substring(url.indexOf("android_asset/") + 14))) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("学习卡使用说明"));
        }
        TestSupport.waitFor("debounce", () -> true);
    }
}
