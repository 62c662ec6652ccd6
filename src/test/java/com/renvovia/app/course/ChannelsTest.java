/*
 * Robolectric tests for the two course channel screens (Unicorn and lecture hall) running against
 * the stub server. They check that tab lists load and rows render, that row clicks start the video
 * or audio course screen with the right extras, and that bottom-drag paging and pull-to-refresh
 * behave. The static helpers build on one another: list polls the fragment manager until the
 * matching tab's RecyclerView has rows; row scrolls to a position, settles the main looper and
 * flattens the holder's texts; click reuses row and then reads the next started activity. Tests
 * that add courses to the store through reflection remove them in a finally block, so the store
 * returns to its prior contents.
 */
package com.renvovia.app.course;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.adapter.LectureHallCidRecyclerviewAdapter;
import com.renvovia.app.model.entity.LectureHallBean;
import com.renvovia.app.module.fm.courseinfo.FMCourseMainActivity;
import com.renvovia.app.module.lecturehall.main.LectureHallMainActivity;
import com.renvovia.app.module.unicorn.UnicornCourseInformationActivity;
import com.renvovia.app.module.unicorn.unicornhome.UnicornActivity;
import com.renvovia.stub.Store;
import com.renvovia.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.renvovia.app.TestSupport.server;
import static com.renvovia.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ChannelsTest {

    /** The list of the tab fragment whose argument key holds id, once it shows rows. */
    static RecyclerView list(FragmentActivity a, String key, int id, int rvId) {
        // A one-element array, because the lambda can only capture effectively final locals; it
        // lets the poll hand the found view back out.
        RecyclerView[] rv = new RecyclerView[1];
        waitFor("list " + id, () -> {
            // Each poll rescans every fragment, since the tab fragment or its view may appear only
            // after later looper turns; if several fragments match, the last one wins.
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && f.getArguments().getInt(key) == id && f.getView() != null) {
                    rv[0] = f.getView().findViewById(rvId);
                }
            }
            // The wait needs a non-empty adapter, not just the view, so callers can index rows at
            // once; a tab that never gets rows keeps this condition false.
            return rv[0] != null && rv[0].getAdapter() != null && rv[0].getAdapter().getItemCount() > 0;
        });
        return rv[0];
    }

    /**
     * Flattens a view tree into the text of every TextView in depth-first child order, each
     * followed by "|", e.g. a row holding a title and a teacher TextView gives "title|teacher|".
     * The TextView check comes first, so a TextView returns only its own text, and other leaf
     * views add nothing.
     */
    static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        // The instanceof test inside the loop condition ends the loop at zero passes for plain
        // views instead of casting them.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    static void settle() {
        // Advances the paused main looper 200 ms and runs the tasks that fall due, so layout after
        // scrollToPosition and posted adapter work finish before views are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Scrolls to the last row and lets a slow drag end there, as a user reaching the bottom. */
    static void dragToBottom(RecyclerView rv) {
        // Jumping to the last position first puts the list at its end before the gesture, so the
        // scroll-end handling sees the bottom row.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle();
        // All three events share downTime t and form one gesture; the finger moves from y 200 to
        // 160, an upward drag that scrolls content down, spread over 4000 ms of event time.
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 50, 160, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_UP, 50, 160, 0));
    }

    /** What the pull-down gesture ends in once its spinner animation is over. */
    static void pullDown(View srl) throws Exception {
        // Reads SwipeRefreshLayout's private listener by reflection and calls onRefresh directly,
        // skipping touch handling and the spinner; getDeclaredField throws NoSuchFieldException if
        // no field has this name.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
    }

    /**
     * The scroll and settle make position i bound; findViewHolderForAdapterPosition returns null
     * for a position that is not laid out, which would throw on the next call.
     */
    static String row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        settle();
        return texts(rv.findViewHolderForAdapterPosition(i).itemView);
    }

    /**
     * Returns the intent the activity's shadow recorded for the click, or null if the click
     * started nothing.
     */
    static Intent click(FragmentActivity a, RecyclerView rv, int i) {
        row(rv, i);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void unicornChannelsOpenVideoAndAudioCourses() {
        server();
        UnicornActivity a = Robolectric.buildActivity(UnicornActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tl_unicorn_main);
        // Tabs are filled from a server response, so their count is polled rather than read once.
        waitFor("tabs", () -> tabs.getTabCount() == 4);
        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals("创业", tabs.getTabAt(1).getText());
        // The recommended tab's fragment carries Integer.MAX_VALUE as its categoryid argument,
        // while category tabs carry real ids, such as 21 below.
        RecyclerView rec = list(a, "categoryid", Integer.MAX_VALUE, R.id.rc_unicorn_content);
        assertEquals(11, rec.getAdapter().getItemCount());
        assertTrue(row(rec, 0), row(rec, 0).startsWith("人工智能商业化|"));
        RecyclerView.Adapter adapter = rec.getAdapter();
        // One holder is bound first to row 1 and then to row 9, as a recycled holder would be; the
        // check shows that binding row 9 leaves the old-price view visible.
        RecyclerView.ViewHolder reused = adapter.createViewHolder(rec, adapter.getItemViewType(1));
        adapter.bindViewHolder(reused, 1);
        adapter.bindViewHolder(reused, 9);
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.less_rv_old_price).getVisibility());
        // Row 0 is a video course and opens the course page with int cid 17 and sign "1"; row 2 is
        // an audio course and opens the audio page with string extras instead.
        Intent video = click(a, rec, 0);
        assertEquals(UnicornCourseInformationActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(17, video.getIntExtra("cid", 0));
        assertEquals("1", video.getStringExtra("sign"));
        Intent audio = click(a, rec, 2);
        assertEquals(FMCourseMainActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("20", audio.getStringExtra("courseId"));
        assertEquals("2", audio.getStringExtra("audiotype"));

        tabs.getTabAt(1).select();
        // Selecting tab 1 creates the fragment whose categoryid is 21; list waits until its rows
        // arrive.
        RecyclerView cat = list(a, "categoryid", 21, R.id.rc_unicorn_content);
        assertEquals(5, cat.getAdapter().getItemCount());
        assertTrue(row(cat, 2).startsWith("商业模式画布|孙立平|天使投资人|免费听|"));
        // Row 4, the last of 5, is the end tip rather than a course.
        assertEquals("没有更多了|", row(cat, 4));
        // The list's direct parent must be the SwipeRefreshLayout; the cast fails if the layout
        // nests it differently.
        SwipeRefreshLayout srl = (SwipeRefreshLayout) cat.getParent();
        // Reaching the bottom sets refreshing while the next page is requested; the count stays 5
        // afterwards, so that page added no rows.
        dragToBottom(cat);
        assertTrue(srl.isRefreshing());
        waitFor("page 2 of the channel", () -> !srl.isRefreshing());
        assertEquals(5, cat.getAdapter().getItemCount());
    }

    @Test
    public void lectureHallChannelsOpenVideoAndAudioCourses() {
        server();
        LectureHallMainActivity a = Robolectric.buildActivity(LectureHallMainActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tl_lecture_hall_main);
        waitFor("tabs", () -> tabs.getTabCount() == 4);
        assertEquals("管理", tabs.getTabAt(1).getText());
        // The same lookup with the lecture hall's "course_id" argument key.
        RecyclerView rec = list(a, "course_id", Integer.MAX_VALUE, R.id.rc_lecture_hall_content);
        assertEquals(11, rec.getAdapter().getItemCount());
        // Here row 0 is audio (courseId "5", audiotype "1") and row 1 is video (cid 10), and the
        // lecture hall passes sign "2" where the Unicorn screen passes "1".
        Intent audio = click(a, rec, 0);
        assertEquals(FMCourseMainActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("5", audio.getStringExtra("courseId"));
        assertEquals("1", audio.getStringExtra("audiotype"));
        Intent video = click(a, rec, 1);
        assertEquals(UnicornCourseInformationActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(10, video.getIntExtra("cid", 0));
        assertEquals("2", video.getStringExtra("sign"));

        tabs.getTabAt(3).select();
        // Tab 3 carries course_id 13, whose list holds 4 rows.
        RecyclerView cat = list(a, "course_id", 13, R.id.rc_lecture_hall_content);
        assertEquals(4, cat.getAdapter().getItemCount());
        assertTrue(row(cat, 0).startsWith("用户增长方法论|"));
    }

    /** A second page is appended under the first with the end tip; pull to refresh starts again at page 1. */
    @SuppressWarnings("unchecked")
    @Test
    public void pagingStopsAtTheLastPage() throws Exception {
        // Store keeps courses in a private list, reached by reflection; adding one course with
        // parent_id 2 gives the recommended list one row more than page 1 holds.
        Field f = Store.class.getDeclaredField("courses");
        f.setAccessible(true);
        List<Store.Course> all = (List<Store.Course>) f.get(server().store);
        Store.Course extra = new Store.Course();
        extra.id = 9701;
        extra.parent_id = 2;
        extra.name = "加课";
        extra.viewed_num = "0";
        extra.type = extra.course_type = 1;
        extra.sale_price = extra.ori_price = "9";
        // The course is added before the activity is built, so the first page request already sees
        // it.
        all.add(extra);
        try {
            UnicornActivity a = Robolectric.buildActivity(UnicornActivity.class).setup().get();
            RecyclerView rv = list(a, "categoryid", Integer.MAX_VALUE, R.id.rc_unicorn_content);
            SwipeRefreshLayout srl = (SwipeRefreshLayout) rv.getParent();
            // With one extra course, position 10 is the loading footer instead of the end tip: 10
            // courses plus the footer.
            assertEquals("正在加载…|", row(rv, 10));
            dragToBottom(rv);
            assertTrue(srl.isRefreshing());
            waitFor("page 2", () -> !srl.isRefreshing());
            // Settling after refreshing stops lets the appended rows be laid out before texts
            // reads the children.
            settle();
            assertTrue(texts(rv), texts(rv).contains("|加课|"));
            // After page 2 there are 11 courses, and position 11 holds the end tip.
            assertEquals("没有更多了|", row(rv, 11));
            dragToBottom(rv);
            // At the last page a further drag starts no request, so refreshing stays false.
            assertFalse(srl.isRefreshing());
            pullDown(srl);
            // The refresh reloads page 1 only: 10 courses plus the footer give 11 rows, and the
            // extra course is gone from the list.
            waitFor("page 1 again", () -> rv.getAdapter().getItemCount() == 11);
        } finally {
            all.remove(extra);
        }
    }

    /** A lecture hall category whose first page failed takes its next page; after a refresh it pages from page 2 again. */
    @SuppressWarnings("unchecked")
    @Test
    public void lectureHallCategoryPagesAfterAFailureAndARefresh() throws Exception {
        Store st = server().store;
        Field f = Store.class.getDeclaredField("courses");
        f.setAccessible(true);
        List<Store.Course> all = (List<Store.Course>) f.get(st);
        List<Store.Course> extra = new ArrayList<>();
        // Eight courses in category 13 with parent_id 1 raise that list from 3 courses to 11, one
        // more than a 10-course page: page 1 shows 11 rows with its footer and page 2 adds 1
        // course.
        for (int i = 0; i < 8; i++) {
            Store.Course c = new Store.Course();
            c.id = 9711 + i;
            c.parent_id = 1;
            c.category_id = 13;
            c.name = "加课" + i;
            c.viewed_num = "0";
            c.type = c.course_type = 1;
            c.sale_price = c.ori_price = "9";
            extra.add(c);
        }
        // Every change to the course list here is made inside synchronized on the store, so it
        // does not interleave with other code that locks the same store object.
        synchronized (st) {
            all.addAll(extra);
        }
        try {
            LectureHallMainActivity a = Robolectric.buildActivity(LectureHallMainActivity.class).setup().get();
            TabLayout tabs = a.findViewById(R.id.tl_lecture_hall_main);
            waitFor("tabs", () -> tabs.getTabCount() == 4);
            // Waiting for the recommended tab's rows and settling lets its request finish before
            // lists start failing; otherwise that tab's own load could be the one that fails.
            list(a, "course_id", Integer.MAX_VALUE, R.id.rc_lecture_hall_content);
            settle();
            synchronized (st) {
                all.add(null); // the server fails the next lists
            }
            tabs.getTabAt(3).select();
            RecyclerView[] cat = new RecyclerView[1];
            // list cannot be used here, since it waits for rows and a failed category has none;
            // this waits only for the view to exist and its spinner to stop.
            waitFor("category 13 failed", () -> {
                for (Fragment g : a.getSupportFragmentManager().getFragments()) {
                    if (g.getArguments() != null && g.getArguments().getInt("course_id") == 13 && g.getView() != null) {
                        cat[0] = g.getView().findViewById(R.id.rc_lecture_hall_content);
                    }
                }
                return cat[0] != null && !((SwipeRefreshLayout) cat[0].getParent()).isRefreshing();
            });
            synchronized (st) {
                // Later requests succeed again once the null is removed.
                all.remove(null);
            }
            RecyclerView rv = cat[0];
            dragToBottom(rv);
            // After the failed first page, the drag loads page 2: 2 rows, the 11th course and the
            // footer, so the page number moved on despite the failure.
            waitFor("page 2", () -> rv.getAdapter().getItemCount() == 2);
            pullDown((View) rv.getParent());
            // The refresh reloads page 1: 10 courses plus the footer make 11 rows.
            waitFor("page 1", () -> rv.getAdapter().getItemCount() == 11);
            dragToBottom(rv);
            // The next drag asks for page 2 again and adds the 11th course, making 12 rows.
            waitFor("page 2 after the refresh", () -> rv.getAdapter().getItemCount() == 12);
        } finally {
            synchronized (st) {
                all.removeAll(extra);
                // Also removes a null left behind if the test stopped between adding and removing
                // it.
                all.remove(null);
            }
        }
    }

    /** Each row of the lecture hall list over home data shows its own item's first banner. */
    @Test
    public void lectureHallRowsShowTheirBanner() {
        // Two items, each with one banner; row 1 must show the second item's banner name, not the
        // first's.
        LectureHallBean.DataBean[] items = StubServer.GSON.fromJson("[{\"banners\":[{\"name\":\"甲\"}]},{\"banners\":[{\"name\":\"乙\"}]}]",
                LectureHallBean.DataBean[].class);
        Robolectric.buildActivity(Activity.class).setup(); // the adapter inflates with the current activity
        // getView with a null convertView and null parent inflates a fresh row instead of reusing
        // one.
        View row = new LectureHallCidRecyclerviewAdapter(Arrays.asList(items)).getView(1, null, null);
        assertEquals("乙", ((TextView) row.findViewById(R.id.unicorn_lv_title_cid)).getText().toString());
    }
}
