/*
 * Robolectric tests of AllActivity, the start shell, and the screens it opens: the more-lists, the
 * banner web page, and the section, search, event and course pages. Expected rows come from the
 * stub store's own ordered lists (coursesByViews or coursesByTime with a predicate), so child r of
 * a list is compared with element r. Tests that rename or reprice store courses put the values
 * back in finally. Helpers fill the gaps Robolectric leaves: refresh fires the pull-to-refresh
 * listener by reflection, clickBanner finds the page actually on screen, and recycledOldPrice
 * rebinds one holder to check recycling.
 */
package com.renvovia.app.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.module.audioplayer.player.AudioPlayService;
import com.renvovia.app.module.fm.courseinfo.FMCourseMainActivity;
import com.renvovia.app.module.fm.main.FMActivity;
import com.renvovia.app.module.home.AllActivity;
import com.renvovia.app.module.home.activity.ActivityRegistrationActivity;
import com.renvovia.app.module.home.toclass.HomeBannerWebviewActivity;
import com.renvovia.app.module.home.toclass.more.LimitFreeMoreActivity;
import com.renvovia.app.module.home.toclass.more.TjCoursesActivity;
import com.renvovia.app.module.homesearch.HomeSearchActivity;
import com.renvovia.app.module.lecturehall.main.LectureHallMainActivity;
import com.renvovia.app.module.unicorn.UnicornCourseInformationActivity;
import com.renvovia.app.module.unicorn.unicornhome.UnicornActivity;
import com.renvovia.app.utils.PermissionsUtils;
import com.renvovia.stub.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static com.renvovia.app.TestSupport.server;
import static com.renvovia.app.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start's home tab: app shell, lists, banner and row routing, shortcuts, the "more" lists. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeTest {
    /**
     * Shared stub store; tests read expected data from it and temporarily change entries in it.
     */
    private Store store;

    @Before
    public void setUp() {
        store = server().store;
    }

    /**
     * Builds and sets up the shell, then waits until the new-course list has laid out rows, which
     * marks the home data as loaded.
     */
    private AllActivity home() {
        AllActivity a = Robolectric.buildActivity(AllActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.home_new_course_rv);
        waitFor("home data", () -> rv.getChildCount() > 0);
        return a;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads SwipeRefreshLayout's private mListener and calls onRefresh directly, as a pull gesture
     * would. This fails with NoSuchFieldException if the support library names the field
     * differently.
     */
    private static void refresh(SwipeRefreshLayout srl) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
    }

    /** The old price of one holder bound to the first row with equal prices, then, as recycling does, to the first discounted row. */
    public static View recycledOldPrice(RecyclerView rv, List<Store.Course> rows) {
        // Scanning from the end leaves each index at its lowest match. For example, equal prices
        // at rows 0 and 2 and discounts at rows 1 and 3 give equal=0 and discount=1. Rows must
        // contain both kinds, or an index stays -1 and is used as a position.
        int equal = -1, discount = -1;
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i).sale_price.equals(rows.get(i).ori_price)) {
                equal = i;
            } else {
                discount = i;
            }
        }
        RecyclerView.Adapter adapter = rv.getAdapter();
        // The holder is created with the equal row's view type, bound to the equal row and then
        // rebound to the discounted row, so it must show the old price again after hiding it.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(equal));
        adapter.bindViewHolder(holder, equal);
        adapter.bindViewHolder(holder, discount);
        return holder.itemView.findViewById(R.id.less_rv_old_price);
    }

    /**
     * Each call takes the next intent from the activity's queue, so successive calls return
     * successive starts.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertOpens(Intent i, Class<?> cls) {
        assertEquals(cls.getName(), i.getComponent().getClassName());
    }

    @Test
    public void shellAsksPermissionsSwitchesTabsStartsPlayerAndExitsOnDoubleBack() {
        AllActivity a = home();
        // The shell requests exactly PermissionsUtils.permissions. Denying all of them shows the
        // failure toast and opens the app's settings page.
        assertArrayEquals(PermissionsUtils.permissions, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        int[] denied = new int[PermissionsUtils.permissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        a.onRequestPermissionsResult(PermissionsUtils.REQUEST_CODE, PermissionsUtils.permissions, denied);
        assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(a).getAction());

        // The shell also starts AudioPlayService on launch.
        assertOpens(shadowOf(a.getApplication()).getNextStartedService(), AudioPlayService.class);

        BottomNavigationView nav = a.findViewById(R.id.bnv_all_activity);
        String[] tags = {"HomeFragment", "ActivityFragment", "MyFragment"};
        // Items and shown pair up by index: circle shows tag 1 (ActivityFragment), my shows 2,
        // index shows 0, and circle again shows 1. Each step allows exactly one visible fragment.
        int[] items = {R.id.item_bottom_nv_circle, R.id.item_bottom_nv_my, R.id.item_bottom_nv_index, R.id.item_bottom_nv_circle};
        int[] shown = {1, 2, 0, 1};
        for (int k = 0; k < items.length; k++) {
            nav.setSelectedItemId(items[k]);
            shadowOf(a.getMainLooper()).idle();
            for (int t = 0; t < tags.length; t++) {
                Fragment f = a.getSupportFragmentManager().findFragmentByTag(tags[t]);
                assertEquals(tags[t] + " after item " + k, t == shown[k], f != null && f.isVisible());
            }
        }
        // After every tab has been visited and circle reselected, the frame holds three fragments,
        // so none was added twice.
        int inFrame = 0;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            inFrame += f.getId() == R.id.frame ? 1 : 0;
        }
        assertEquals(3, inFrame);

        // The first back press only toasts; a second one finishes the shell.
        a.onBackPressed();
        assertEquals(" 再按一次退出程序 ", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** Recreated (as on rotation) on the my tab while events load, the shell keeps the restored fragments and adds none again; the gone tab's answers are dropped. */
    @Test
    public void recreatedShellKeepsItsRestoredFragments() {
        ActivityController<AllActivity> c = Robolectric.buildActivity(AllActivity.class).setup();
        BottomNavigationView nav = c.get().findViewById(R.id.bnv_all_activity);
        AllActivity a;
        // Both tab switches and the recreation happen while the store is locked, so the events
        // tab's requests are still unanswered when the old activity goes away.
        synchronized (store) { // the events tab's answers come after the recreation
            nav.setSelectedItemId(R.id.item_bottom_nv_circle);
            nav.setSelectedItemId(R.id.item_bottom_nv_my);
            shadowOf(c.get().getMainLooper()).idle();
            a = c.recreate().get();
        }
        // Waits in the recreated activity until the restored events list gets its adapter.
        waitFor("events", () -> ((ListView) a.findViewById(R.id.activity_lv)).getAdapter() != null);
        ((BottomNavigationView) a.findViewById(R.id.bnv_all_activity)).setSelectedItemId(R.id.item_bottom_nv_index);
        shadowOf(a.getMainLooper()).idle();
        List<String> frame = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frame) {
                frame.add(f.getTag() + (f.isVisible() ? "" : " hidden"));
            }
        }
        // In order, the frame must hold the three restored fragments, with only the home fragment
        // visible; any extra or duplicate entry fails the list comparison.
        assertEquals(Arrays.asList("HomeFragment", "ActivityFragment hidden", "MyFragment hidden"), frame);
    }

    @Test
    public void homeTabShowsThreeRowsPerListAndRefreshAsksAgain() throws Exception {
        AllActivity a = home();
        RecyclerView tj = a.findViewById(R.id.tj_course_rv);
        // The banner view's first child is the ViewPager, which has five pages; each list shows
        // three rows.
        assertEquals(5, ((ViewPager) ((ViewGroup) a.findViewById(R.id.banner1id)).getChildAt(0)).getAdapter().getCount());
        List<Store.Course> rec = store.coursesByViews(c -> c.recommend == 1);
        assertEquals(3, tj.getChildCount());
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.limit_free_rv)).getChildCount());
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.home_new_course_rv)).getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(rec.get(i).name, text(tj.getChildAt(i), R.id.less_rv_title));
        }

        // Renames the first recommended course and sets the newest course's sale price to "49".
        // Unless that course's original price is also 49, this makes it discounted in the
        // new-course list.
        Store.Course first = rec.get(0), newest = store.coursesByTime(c -> c.is_new == 1).get(0);
        String name = first.name, sale = newest.sale_price;
        first.name = name + "（新版）";
        newest.sale_price = "49";
        try {
            refresh(a.findViewById(R.id.home_srv));
            // Waiting on row 0's title shows that the refresh asked the store again rather than
            // reusing the earlier answer.
            waitFor("refreshed row", () -> text(tj.getChildAt(0), R.id.less_rv_title).equals(first.name));
            RecyclerView fresh = a.findViewById(R.id.home_new_course_rv);
            assertEquals(View.VISIBLE, recycledOldPrice(fresh, store.coursesByTime(c -> c.is_new == 1)).getVisibility());
        } finally {
            first.name = name;
            newest.sale_price = sale;
        }
    }

    @Test
    public void linkBannerOpensItsPageWithTheTitle() throws Exception {
        AllActivity a = home();
        clickBanner(a, 2);
        Intent i = next(a);
        assertOpens(i, HomeBannerWebviewActivity.class);
        String url = i.getStringExtra("link_url");
        assertEquals("http://app.example/pages/spring-plan", url);
        // Reads the page at the banner's URL and checks its <title>; the "\A" delimiter makes
        // Scanner return the whole stream as one token.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<title>春季学习计划</title>"));
        }

        HomeBannerWebviewActivity web = Robolectric.buildActivity(HomeBannerWebviewActivity.class, i).setup().get();
        WebView wv = web.findViewById(R.id.home_banner_web);
        assertEquals(url, shadowOf(wv).getLastLoadedUrl());
        // Robolectric's WebView does not run pages, so onPageFinished is called by hand; the
        // header must then show the WebView's title.
        shadowOf(wv).getWebViewClient().onPageFinished(wv, url);
        assertEquals(wv.getTitle(), ((TextView) web.findViewById(R.id.home_banner_title)).getText().toString());
    }

    /** Taps the banner page at position p (the page laid out where the pager now scrolls). */
    private static void clickBanner(AllActivity a, int p) {
        // Jumps without a smooth scroll and idles so the pager lays out. The page on screen is the
        // child whose left edge equals scrollX, because the children also include neighbouring
        // pages and are not kept in position order.
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.banner1id)).getChildAt(0);
        pager.setCurrentItem(p, false);
        shadowOf(a.getMainLooper()).idle();
        for (int k = 0; k < pager.getChildCount(); k++) {
            if (pager.getChildAt(k).getLeft() == pager.getScrollX()) {
                pager.getChildAt(k).performClick();
                return;
            }
        }
        throw new AssertionError("no banner page at " + p);
    }

    @Test
    public void shortcutsOpenSectionsSearchAndHotlineDial() {
        AllActivity a = home();
        // ids and to pair up by index: the three section shortcuts and the search box, each
        // checked against the activity it starts.
        int[] ids = {R.id.home_image_a_text, R.id.home_image_b_text, R.id.home_image_c_text, R.id.home_ev};
        Class<?>[] to = {LectureHallMainActivity.class, UnicornActivity.class, FMActivity.class, HomeSearchActivity.class};
        for (int k = 0; k < ids.length; k++) {
            a.findViewById(ids[k]).performClick();
            shadowOf(a.getMainLooper()).idle();
            assertOpens(next(a), to[k]);
        }
        a.findViewById(R.id.tv_kf).performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The hotline dialog's call button starts a dial intent for the number and closes the
        // dialog.
        d.findViewById(R.id.callid).performClick();
        Intent dial = next(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:100-0000-0000", dial.getDataString());
        assertFalse(d.isShowing());
    }

    @Test
    public void moreListsShowAllRowsAndTjRefreshAsksAgain() throws Exception {
        AllActivity a = home();
        a.findViewById(R.id.tj_more).performClick();
        Intent i = next(a);
        assertOpens(i, TjCoursesActivity.class);
        TjCoursesActivity tj = Robolectric.buildActivity(TjCoursesActivity.class, i).setup().get();
        RecyclerView rv = tj.findViewById(R.id.tj_course_rv);
        List<Store.Course> rec = store.coursesByViews(c -> c.recommend == 1);
        // The more-list lays out every recommended course, one child per store row, unlike the
        // three rows on home.
        waitFor("tj rows", () -> rv.getChildCount() == rec.size());
        assertEquals("推荐课程", ((TextView) tj.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, recycledOldPrice(rv, rec).getVisibility());

        Store.Course last = rec.get(rec.size() - 1);
        String name = last.name;
        last.name = name + "（新版）";
        try {
            // Renames the last recommended course and refreshes, then waits for the last row to
            // show the new name.
            refresh(tj.findViewById(R.id.tj_course_swipe));
            waitFor("tj refreshed", () -> text(rv.getChildAt(rec.size() - 1), R.id.less_rv_title).equals(last.name));
        } finally {
            last.name = name;
        }

        a.findViewById(R.id.limit_free_more).performClick();
        i = next(a);
        assertOpens(i, LimitFreeMoreActivity.class);
        LimitFreeMoreActivity lf = Robolectric.buildActivity(LimitFreeMoreActivity.class, i).setup().get();
        RecyclerView lrv = lf.findViewById(R.id.rv_limit_free);
        List<Store.Course> free = store.coursesByTime(c -> c.limit_free == 1);
        // Compares the adapter's item count, not the child count, with the number of limit-free
        // courses.
        waitFor("limit free rows", () -> lrv.getAdapter() != null && lrv.getAdapter().getItemCount() == free.size());
        assertEquals(free.get(0).name, text(lrv.getChildAt(0), R.id.less_rv_title));
    }

    @Test
    public void bannersAndRowsRouteByTypeAndSection() {
        AllActivity a = home();
        // banner: {type, course or event id}; each seeded banner's expected screen and extras
        for (int p = 0; p < store.banners().size(); p++) {
            Store.Banner b = store.banners().get(p);
            clickBanner(a, p);
            Intent i = next(a);
            // Banner type 2 opens event registration, with course_id passed as cityId; type 3
            // opens the web page; any other type routes like a course row.
            if (b.type == 2) {
                assertOpens(i, ActivityRegistrationActivity.class);
                assertEquals(b.course_id, i.getIntExtra("cityId", -1));
            } else if (b.type == 3) {
                assertOpens(i, HomeBannerWebviewActivity.class);
            } else {
                assertCourseRoute(i, store.course(b.course_id));
            }
        }
        int[] lists = {R.id.tj_course_rv, R.id.limit_free_rv, R.id.home_new_course_rv};
        List<List<Store.Course>> data = Arrays.asList(store.coursesByViews(c -> c.recommend == 1),
                store.coursesByTime(c -> c.limit_free == 1), store.coursesByTime(c -> c.is_new == 1));
        for (int l = 0; l < lists.length; l++) {
            RecyclerView rv = a.findViewById(lists[l]);
            // Only rows that are laid out are clicked, each checked against the store course at
            // the same index.
            for (int r = 0; r < rv.getChildCount(); r++) {
                rv.getChildAt(r).performClick();
                assertCourseRoute(next(a), data.get(l).get(r));
            }
        }
    }

    /** Video courses of sections 1/2 open the course page (sign "2"/"1"), audio and FM courses the FM page. */
    private static void assertCourseRoute(Intent i, Store.Course c) {
        String what = "course " + c.id;
        // Example: a video course in section 1 opens the unicorn page with sign "2"; a section-3
        // course of any type opens the FM page with audiotype "3".
        if (c.parent_id != 3 && c.course_type == 1) {
            assertOpens(i, UnicornCourseInformationActivity.class);
            assertEquals(what, c.id, i.getIntExtra("cid", -1));
            assertEquals(what, c.parent_id == 2 ? "1" : "2", i.getStringExtra("sign"));
        } else {
            assertOpens(i, FMCourseMainActivity.class);
            assertEquals(what, String.valueOf(c.id), i.getStringExtra("courseId"));
            assertEquals(what, String.valueOf(c.parent_id), i.getStringExtra("audiotype"));
        }
    }

    @Test
    public void rowsShowPriceOldPriceAndMediaBadge() {
        AllActivity a = home();
        int[] lists = {R.id.tj_course_rv, R.id.limit_free_rv, R.id.home_new_course_rv};
        List<List<Store.Course>> data = Arrays.asList(store.coursesByViews(c -> c.recommend == 1),
                store.coursesByTime(c -> c.limit_free == 1), store.coursesByTime(c -> c.is_new == 1));
        for (int l = 0; l < lists.length; l++) {
            RecyclerView rv = a.findViewById(lists[l]);
            for (int r = 0; r < rv.getChildCount(); r++) {
                View row = rv.getChildAt(r);
                Store.Course c = data.get(l).get(r);
                String what = "course " + c.id;
                // A course of type 0 reads "免费听"; otherwise the price is sale_price plus "金谷粒".
                // The old price shows only when the sale and original prices differ. A course_type
                // other than 1 or 2 shows neither badge.
                assertEquals(what, c.type == 0 ? "免费听" : c.sale_price + "金谷粒", text(row, R.id.less_rv_price));
                boolean discount = !c.sale_price.equals(c.ori_price);
                assertEquals(what, discount, row.findViewById(R.id.less_rv_old_price).getVisibility() == View.VISIBLE);
                assertEquals(what, c.course_type == 1, row.findViewById(R.id.hotcourse_rv_type_video).getVisibility() == View.VISIBLE);
                assertEquals(what, c.course_type == 2, row.findViewById(R.id.hotcourse_rv_type_audio).getVisibility() == View.VISIBLE);
            }
        }
    }
}
