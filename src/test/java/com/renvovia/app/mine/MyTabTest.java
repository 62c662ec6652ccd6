/*
 * Exercises the user tab of the home screen and the screens it leads to under Robolectric, against
 * the same stub store the server reads from. The package-level helpers are shared with the coin
 * account tests. fresh() creates a store user, signedIn() writes that user's id, token and mobile
 * into the "user" preferences, prefs() reads them back, and text() reads a TextView inside an
 * activity or a row. Most tests seed the store, build a screen, wait for it to load, then click
 * and check which intent was started, taking each one off with next(). List tests lay out
 * RecyclerViews by hand so that row holders exist.
 */
package com.renvovia.app.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.renvovia.app.R;
import com.renvovia.app.TestSupport;
import com.renvovia.app.app.App;
import com.renvovia.app.module.fm.manuscript.FMManuscriptActivity;
import com.renvovia.app.module.home.AllActivity;
import com.renvovia.app.module.home.activity.ActivityRegistrationActivity;
import com.renvovia.app.module.home.mine.myaccount.MyAccountActivity;
import com.renvovia.app.module.home.mine.myactivity.MyActivityActivity;
import com.renvovia.app.model.entity.MyCollectionBean;
import com.renvovia.app.module.home.mine.mycollection.MyCollectionActivity;
import com.renvovia.app.module.home.mine.mycollection.MyCollectionCourseFragment;
import com.renvovia.app.module.home.mine.mycourse.MyCourseActivity;
import com.renvovia.app.module.home.mine.myfriend.MyFriendActivity;
import com.renvovia.app.module.home.mine.myfriend.MyFriendDetailActivity;
import com.renvovia.app.module.home.mine.myorder.MyOrderActivity;
import com.renvovia.app.module.home.mine.myprofit.ProfitActivity;
import com.renvovia.app.module.home.mine.myset.SetActivity;
import com.renvovia.app.module.home.mine.myset.aboutus.companyprofile.CompanyProfileActivity;
import com.renvovia.app.module.home.mine.myset.personinfo.PersonalActivity;
import com.renvovia.app.module.login.LoginActivity;
import com.renvovia.app.module.postsharer.SharerPosterActivity;
import com.renvovia.app.module.unicorn.UnicornCourseInformationActivity;
import com.renvovia.app.utils.PermissionsUtils;
import com.renvovia.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Random;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MyTabTest {
    /**
     * Static because the static helpers fresh() and signedIn() use it too.
     */
    private static final Store st = TestSupport.server().store;

    static SharedPreferences prefs() {
        return App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /** A new user invited by inviter (0: nobody). */
    static Store.User fresh(int inviter) {
        // The mobile is "171" followed by a number in 10000000..99999998, so always eight more
        // digits; for example nextInt returning 5 gives "17110000005".
        Store.User u = st.addUser("171" + (10000000 + new Random().nextInt(89999999)), "pw123456");
        u.invited_by = inviter;
        u.bind_time = System.currentTimeMillis();
        return u;
    }

    /** The user signed in and saved to the "user" preferences. */
    static Store.User signedIn(Store.User u) {
        // clear() first drops any id or coin value an earlier test left behind, and commit()
        // writes synchronously, so a screen built right after sees the new user.
        prefs().edit().clear().putInt("id", u.id).putString("token", st.signIn(u)).putString("mobile", u.mobile).commit();
        return u;
    }

    private Store.Order order(String kind, int user, String pay, int status) {
        Store.Order o = st.addOrder(kind, user, pay);
        // Sets the status on the stored record directly, so a test can have paid or unpaid orders
        // without going through payment.
        o.status = status;
        return o;
    }

    private static Intent next(Activity a, Class<?> expected) {
        // Takes the oldest started intent not yet read, so each call checks exactly one
        // navigation; any intent a test leaves unread is returned by the next call.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // The always-true condition means the call is made only for the pass waitFor takes, not to
        // wait for some state.
        TestSupport.waitFor("idle", () -> true);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        // Searching from the decor view also finds ids inside fragments in the window.
        return text(a.getWindow().getDecorView(), id);
    }

    private static AllActivity myTab() {
        AllActivity a = Robolectric.buildActivity(AllActivity.class).setup().get();
        ((BottomNavigationView) a.findViewById(R.id.bnv_all_activity)).setSelectedItemId(R.id.item_bottom_nv_my);
        TestSupport.waitFor("my tab", () -> a.findViewById(R.id.my_fragment_head_edit) != null);
        return a;
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // An exact 480×2000 measure and layout give the RecyclerView a size; without it no row
        // views are created and findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    /** Answers the screen's open permission request as the system dialog does. */
    private static void answerPermissions(Activity a, boolean grant) {
        // Robolectric records a permission request as an activity started for result, with the
        // names under the request-permissions extra.
        ShadowActivity.IntentForResult ask = shadowOf(a).getNextStartedActivityForResult();
        String[] names = ask.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Granting in the application shadow as well makes later permission checks pass, as
            // they would after a real grant.
            shadowOf(a.getApplication()).grantPermissions(names);
        }
        shadowOf(a).receiveResult(ask.intent, Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    private static void refresh(SwipeRefreshLayout sr) throws Exception {
        // The listener is private with no getter, so it is read by reflection and called directly
        // in place of a pull-down gesture.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(sr)).onRefresh();
    }

    @Test
    public void headerShowsTheUserAndEveryEntryOpensItsScreen() {
        TestSupport.login();
        Store.User u = st.user(1);
        AllActivity a = myTab();
        TestSupport.waitFor("header", () -> u.name.equals(text(a, R.id.my_fragment_head_name)));
        // The saved coin value is String.valueOf of the store's zz_coin, so a balance of 100 is
        // saved as "100.0".
        assertEquals(String.valueOf(u.zz_coin), prefs().getString("zz_coin", null));
        assertEquals("去编辑", text(a, R.id.my_fragment_head_edit));
        click(a, R.id.my_fragment_profit_name);
        // The profit screen receives the saved gold_coin preference unchanged.
        assertEquals(prefs().getString("gold_coin", null), next(a, ProfitActivity.class).getStringExtra("gold_coin"));
        // Entries whose intents carry nothing checked here; each click must start the screen
        // paired with it.
        Object[][] plain = {{R.id.my_fragment_order_name, MyOrderActivity.class}, {R.id.my_fragment_collection_name, MyCollectionActivity.class},
                {R.id.my_fragment_activity_name, MyActivityActivity.class}, {R.id.my_fragment_course_name, MyCourseActivity.class}, {R.id.my_fragment_head_set, SetActivity.class}};
        for (Object[] e : plain) {
            click(a, (Integer) e[0]);
            next(a, (Class<?>) e[1]);
        }
        click(a, R.id.my_fragment_account_name);
        // User 1's id is expected as the string "1" in the userid extra.
        assertEquals("1", next(a, MyAccountActivity.class).getStringExtra("userid"));
        click(a, R.id.my_fragment_friend_name);
        Intent friend = next(a, MyFriendActivity.class);
        assertEquals(u.mobile + u.my_invite_code, friend.getStringExtra("mobile") + friend.getStringExtra("my_invite_code"));
        // The avatar, the name and the edit text each open the profile screen with the user's
        // avatar.
        for (int id : new int[]{R.id.my_fragment_head_img, R.id.my_fragment_head_name, R.id.my_fragment_head_edit}) {
            click(a, id);
            assertEquals(u.avatar, next(a, PersonalActivity.class).getStringExtra("avatar"));
        }
    }

    @Test
    public void loggedOutEveryEntryAsksForLogin() {
        // With no id in the preferences the user counts as logged out.
        prefs().edit().clear().commit();
        AllActivity a = myTab();
        assertEquals("去登录", text(a, R.id.my_fragment_head_edit));
        for (int id : new int[]{R.id.my_fragment_head_edit, R.id.my_fragment_order_name, R.id.my_fragment_account_name, R.id.my_fragment_friend_name}) {
            // Reset before each click, so the toast checked is the one this click showed.
            ShadowToast.reset();
            click(a, id);
            next(a, LoginActivity.class);
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void settingsOpenProfileWhoseSavedNameTheHeaderShows() {
        TestSupport.login();
        String old = st.user(1).name;
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(set, R.id.set_about);
        next(set, CompanyProfileActivity.class);
        click(set, R.id.set_personal);
        Intent toPersonal = next(set, PersonalActivity.class);
        PersonalActivity p = Robolectric.buildActivity(PersonalActivity.class, toPersonal).setup().get();
        EditText name = p.findViewById(R.id.personal_name);
        assertEquals(old, name.getText().toString());
        // A name of only spaces is refused just like an empty one.
        name.setText("  ");
        click(p, R.id.personal_save);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // With user 1's id appended, the new name is "明明1".
        name.setText("明明" + st.user(1).id);
        click(p, R.id.personal_save);
        TestSupport.waitFor("saved", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("明明1", st.user(1).name);
        AllActivity a = myTab();
        // A new tab instance loads the name again, so it shows the value the server saved.
        TestSupport.waitFor("header", () -> "明明1".equals(text(a, R.id.my_fragment_head_name)));
        // The store record was changed in place, so the old name is put back.
        st.user(1).name = old;
    }

    @Test
    public void profitShowsCoinsAndInviteEarnings() {
        // a invites b and b invites c, so c sits one level below a.
        Store.User a = signedIn(fresh(0)), b = fresh(a.id), c = fresh(b.id);
        // Two paid course orders (b for 99, c for 49) and one unpaid one (b for 199).
        order("course", b.id, "99", 1);
        order("course", b.id, "199", 0);
        order("course", c.id, "49", 1);
        ProfitActivity p = Robolectric.buildActivity(ProfitActivity.class, new Intent().putExtra("gold_coin", "12.35")).setup().get();
        // Only b was invited by a directly, so the invite count is 1.
        TestSupport.waitFor("totals", () -> "1".equals(text(p, R.id.profit_invite_num)));
        // Both totals show the gold_coin extra as passed in.
        assertEquals("12.35", text(p, R.id.profit_total_income));
        assertEquals("12.35", text(p, R.id.profit_gold_coin));
    }

    @Test
    public void myEventsListsSignedUpEventsAndOpensThem() {
        Store.User u = signedIn(fresh(0));
        // Only the status-0 signup for event 4 is expected in the list; the status-2 one for event
        // 5 is not.
        order("activity", u.id, "99", 0).activity_id = 4;
        order("activity", u.id, "99", 2).activity_id = 5;
        MyActivityActivity a = Robolectric.buildActivity(MyActivityActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.my_activity_lv);
        TestSupport.waitFor("events", () -> lv.getAdapter().getCount() > 0);
        assertEquals(1, lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals(st.event(4).name, text(row, R.id.my_activity_item_title));
        row.performClick();
        // The event id travels in the cityId extra.
        assertEquals(4, next(a, ActivityRegistrationActivity.class).getIntExtra("cityId", 0));
        // A second new user with no signups must get the empty view.
        signedIn(fresh(0));
        MyActivityActivity none = Robolectric.buildActivity(MyActivityActivity.class).setup().get();
        TestSupport.waitFor("empty", () -> none.findViewById(R.id.my_activity_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void collectionsRouteBySectionAndRefreshAsksAgain() throws Exception {
        Store.User u = signedIn(fresh(0));
        // A second argument of 1 puts an item in the course section and 2 in the event section, as
        // the checks below show; courses 1 and 13 and event 3 are collected first.
        st.setCollected(u.id, 1, 1, true);
        st.setCollected(u.id, 1, 13, true);
        st.setCollected(u.id, 2, 3, true);
        MyCollectionActivity a = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        View courses = a.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rv = courses.findViewById(R.id.rv_my_collections);
        TestSupport.waitFor("courses", () -> rv.getAdapter() != null);
        // Course 22 is added after the first load, so a count of 3 shows the refresh asked the
        // server again.
        st.setCollected(u.id, 1, 22, true);
        refresh(courses.findViewById(R.id.sfl_my_collections));
        TestSupport.waitFor("refreshed", () -> rv.getAdapter().getItemCount() == 3);
        laidOut(rv);
        java.util.Set<String> routes = new java.util.HashSet<>();
        for (int i = 0; i < 3; i++) {
            rv.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent go = shadowOf(a).getNextStartedActivity();
            // Each route is the class name with its package stripped by the greedy regex, then
            // cid, sign, courseId and audiotype, with missing extras read as "null"; course 13
            // gives "FMCourseMainActivity0null132".
            routes.add(go.getComponent().getShortClassName().replaceAll(".*\\.", "") + go.getIntExtra("cid", 0) + go.getStringExtra("sign")
                    + go.getStringExtra("courseId") + go.getStringExtra("audiotype"));
        }
        // Course 1 opens the video course screen with cid 1 and sign "2"; courses 13 and 22 open
        // the FM screen with audiotype 2 and 3. A set is compared because row order is not
        // checked.
        assertEquals(new java.util.HashSet<>(Arrays.asList("UnicornCourseInformationActivity12nullnull",
                "FMCourseMainActivity0null132", "FMCourseMainActivity0null223")), routes);
        Fragment events = a.getSupportFragmentManager().getFragments().get(1);
        RecyclerView erv = events.getView().findViewById(R.id.rv_my_collections);
        TestSupport.waitFor("events", () -> erv.getAdapter() != null);
        laidOut(erv).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The single collected event, 3, is passed on as cityId.
        assertEquals(3, next(a, ActivityRegistrationActivity.class).getIntExtra("cityId", 0));
    }

    /** A holder bound to a course of parent category 4 and an unknown sub category, then, as recycling does, to another. */
    @Test
    public void collectionRowsBindEachEntryAfresh() {
        signedIn(fresh(0));
        MyCollectionActivity a = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        MyCollectionCourseFragment courses = (MyCollectionCourseFragment) a.getSupportFragmentManager().getFragments().get(0);
        String course = "{name:'课程',ori_price:'99',sale_price:'49',lecturer:'讲师',position:'职位'}";
        // Gson's fromJson accepts the unquoted keys and single quotes; the two entries differ only
        // in parent_category_id.
        courses.onMyCollectionsSuccess(new Gson().fromJson("{data:[{type:1,parent_category_id:4,sub_category_id:3,course:" + course
                + "},{type:1,parent_category_id:1,sub_category_id:3,course:" + course + "}]}", MyCollectionBean.class));
        RecyclerView rv = courses.getView().findViewById(R.id.rv_my_collections);
        // The holder is created and bound by hand, so no layout is needed.
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, 0);
        // Binding the same holder again to entry 1 must set the price views afresh instead of
        // keeping what entry 0 left there.
        rv.getAdapter().bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.course_lv_timesc).getVisibility());
        assertEquals("原价:99元|49元", text(holder.itemView, R.id.course_lv_timesc) + "|" + text(holder.itemView, R.id.course_lv_time2sc));
    }

    @Test
    public void myCoursesListBoughtCoursesAndRouteEachRow() {
        Store.User u = signedIn(fresh(0));
        order("course", u.id, "49", 1).course_id = 2;
        Store.Order fm = order("course", u.id, "9", 1);
        fm.course_id = 22;
        fm.class_id = 2202;
        // Course 9999 is not in the store and course 1 is unpaid; three rows are expected, so the
        // unpaid order is left out.
        order("course", u.id, "99", 1).course_id = 9999;
        order("course", u.id, "99", 0).course_id = 1;
        MyCourseActivity a = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.mycourse_lv);
        TestSupport.waitFor("courses", () -> lv.getAdapter().getCount() == 3);
        View video = lv.getAdapter().getView(0, null, lv), fmRow = lv.getAdapter().getView(1, null, lv);
        View gone = lv.getAdapter().getView(2, null, lv);
        assertEquals(st.course(2).name, text(video, R.id.course_lv_title));
        // The FM row is titled after its class, the second of course 22's classes.
        assertEquals(st.course(22).classes.get(1).name, text(fmRow, R.id.course_lv_title));
        // The unknown course's row shows an empty title.
        assertEquals("", text(gone, R.id.course_lv_title));
        video.performClick();
        Intent i = next(a, UnicornCourseInformationActivity.class);
        // cid 2 and sign "2" are checked together as "22".
        assertEquals(2 + "2", i.getIntExtra("cid", 0) + i.getStringExtra("sign"));
        fmRow.performClick();
        i = next(a, FMManuscriptActivity.class);
        assertEquals("2202/3", i.getStringExtra("classId") + "/" + i.getStringExtra("parentId"));
        gone.performClick();
        // Clicking the unknown course's row starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void myCoursesShowAnEmptyListAndAnErrorOnce() {
        signedIn(fresh(0));
        MyCourseActivity a = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        TestSupport.waitFor("empty", () -> a.findViewById(R.id.my_course).getVisibility() == View.VISIBLE);
        // An id the server does not know makes the load fail with a user-not-found toast.
        prefs().edit().putInt("id", 999999).commit();
        ShadowToast.reset();
        Robolectric.buildActivity(MyCourseActivity.class).setup();
        TestSupport.waitFor("error", () -> ShadowToast.shownToastCount() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("用户不存在"));
    }

    @Test
    public void inviteFriendsSharesTheCardAndListsInvitedFriends() throws Exception {
        Store.User u = signedIn(fresh(0));
        Intent in = new Intent().putExtra("name", "小明").putExtra("my_invite_code", u.my_invite_code);
        MyFriendActivity a = Robolectric.buildActivity(MyFriendActivity.class, in).setup().get();
        assertEquals("我是小明", text(a, R.id.friend_name));
        // The invite QR code is shown as a bitmap.
        assertTrue(((android.widget.ImageView) a.findViewById(R.id.friend_erweima)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        click(a, R.id.btn_sharer_wx);
        assertEquals("权限获取失败", ShadowToast.getTextOfLatestToast());
        // Once PermissionsUtils.permissions are granted, sharing gets past the permission check
        // and stops at the missing app.
        shadowOf(a.getApplication()).grantPermissions(PermissionsUtils.permissions);
        click(a, R.id.btn_sharer_wx);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        click(a, R.id.btn_sharer_save);
        assertEquals("已保存至本地", ShadowToast.getTextOfLatestToast());
        // Takes off one started intent, if saving left one, so the next check reads the one the
        // title button starts.
        shadowOf(a).getNextStartedActivity();
        click(a, R.id.title_tv_right);
        next(a, MyFriendDetailActivity.class);

        // A friend invited by u, named so the row can be matched.
        fresh(u.id).name = "好友甲";
        MyFriendDetailActivity d = Robolectric.buildActivity(MyFriendDetailActivity.class).setup().get();
        RecyclerView rv = d.findViewById(R.id.friend_detail_rv);
        TestSupport.waitFor("friends", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        assertEquals("好友甲", text(laidOut(rv).findViewHolderForAdapterPosition(0).itemView, R.id.friend_detail_rv_name));
        fresh(u.id);
        // A second invitee is added before the refresh, so a count of 2 shows the list was fetched
        // again.
        refresh(d.findViewById(R.id.friend_detail_sr));
        TestSupport.waitFor("refreshed", () -> rv.getAdapter().getItemCount() == 2);
        click(d, R.id.title_tv_right);
        // The rules dialog text must mention 19 coins.
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rule_tv).contains("19金谷粒"));
    }

    @Test
    public void posterLoadsItsPageAndSavesOnlyWithPermission() throws Exception {
        Intent in = new Intent().putExtra("cuuid", "course-002").putExtra("cid", "2").putExtra("uname", "张明")
                .putExtra("invitecode", "ZM1001").putExtra("extra", "sharedjt");
        SharerPosterActivity a = Robolectric.buildActivity(SharerPosterActivity.class, in).setup().get();
        String url = shadowOf((WebView) a.findViewById(R.id.wb_content)).getLastLoadedUrl();
        // extra becomes the path, cuuid and cid become c1 and c2, uname is percent-encoded as
        // UTF-8 into n, and invitecode becomes iv; page and audiotype are fixed.
        assertEquals("http://poster-share.example/sharedjt?page=1&c1=course-002&c2=2&n=%E5%BC%A0%E6%98%8E&iv=ZM1001&audiotype=fm", url);
        // The page is really fetched from the stub host and must name course 2 and the invite
        // code.
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page, page.contains(st.course(2).name) && page.contains("ZM1001"));
        // The screen asks for permissions as soon as it opens; a denial shows the failure toast.
        answerPermissions(a, false);
        assertEquals("权限获取失败", ShadowToast.getTextOfLatestToast());
        // The first save click raises a request, which is answered with a grant; the second click
        // runs with the permissions held.
        click(a, R.id.btn_sharer_save);
        answerPermissions(a, true);
        click(a, R.id.btn_sharer_save);
        // saving asks for storage alone
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
        // Past the permission gate; the host's WebView never gets a size, so its capture is empty.
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }
}
