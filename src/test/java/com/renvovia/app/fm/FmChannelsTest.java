/*
 * Checks the FM channel screen against the stub server: tabs built from fmHome, paging of the
 * newest-courses list up to its footer, a category's own list, and the category adapter's row
 * recycling. list() locates a tab's RecyclerView by the categoryid argument of its
 * FMContentFragment, since the fragments are only found through the fragment manager. The paging
 * test adds one course to the store's private list and removes it in finally, so the other tests
 * see the seeded store. The last test runs the adapter alone on a bare Activity, without the
 * server.
 */
package com.renvovia.app.fm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.TestSupport;
import com.renvovia.app.adapter.FMCategoryListAdapter;
import com.renvovia.app.model.entity.FMCategoryListBean;
import com.renvovia.app.module.fm.content.FMContentFragment;
import com.renvovia.app.module.fm.courseinfo.FMCourseMainActivity;
import com.renvovia.app.module.fm.main.FMActivity;
import com.renvovia.stub.StubServer;
import com.renvovia.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FmChannelsTest {

    /** The list of the tab showing the category (Integer.MAX_VALUE: 新课上架). */
    private static RecyclerView list(FMActivity a, int category) {
        // Returns null until the fragment for that category exists, which is why the callers wait
        // before using the result.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The tab's fragment is matched by its categoryid argument, not by tab position.
            if (f instanceof FMContentFragment && f.getArguments().getInt("categoryid") == category) {
                return f.getView().findViewById(R.id.rc_unicorn_content);
            }
        }
        return null;
    }

    /** FMActivity: tabs from fmHome, the newest FM courses first, a row opens the course page. */
    @Test
    public void channelsListCoursesAndOpenOne() {
        TestSupport.server();
        FMActivity a = Robolectric.buildActivity(FMActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tl_fm_main);
        // Waits for both the four tabs and the newest list's adapter, since they arrive from the
        // same fmHome answer.
        TestSupport.waitFor("fmHome", () -> tabs.getTabCount() == 4 && list(a, Integer.MAX_VALUE).getAdapter() != null);
        assertEquals("新课上架", tabs.getTabAt(0).getText());
        assertEquals("早读", tabs.getTabAt(1).getText());
        assertEquals("人文", tabs.getTabAt(3).getText());
        RecyclerView rv = list(a, Integer.MAX_VALUE);
        // The seeded store gives 11 adapter items on the newest list.
        assertEquals(11, rv.getAdapter().getItemCount());
        View first = Fm.row(rv, 0);
        assertEquals("职场心理学", Fm.text(first, R.id.less_rv_title));
        first.performClick();
        Intent next = Fm.started(a, FMCourseMainActivity.class);
        // Tapping the first row must pass course 30 and audio type "3" as string extras.
        assertEquals("30", next.getStringExtra("courseId"));
        assertEquals("3", next.getStringExtra("audiotype"));
    }

    /** A next page reaches the list and a short page ends it (an 11th FM course is added for it); a category lists its own. */
    @Test
    @SuppressWarnings("unchecked")
    public void pagesUntilTheEnd() throws Exception {
        Store st = TestSupport.server().store;
        Field f = Store.class.getDeclaredField("courses");
        f.setAccessible(true);
        List<Store.Course> all = (List<Store.Course>) f.get(st);
        // The new course is a deep copy of course 21 made by a Gson round trip, so course 21
        // itself is not changed; it keeps course 21's title, which row 10 shows below.
        Store.Course extra = StubServer.GSON.fromJson(StubServer.GSON.toJson(st.course(21)), Store.Course.class);
        extra.id = 9801;
        // update_time 1 makes the copy the oldest entry.
        extra.update_time = 1;
        synchronized (st) {
            // The list is changed while holding the store's monitor and removed again in finally.
            all.add(extra);
        }
        try {
            FMActivity a = Robolectric.buildActivity(FMActivity.class).setup().get();
            TestSupport.waitFor("fmHome", () -> list(a, Integer.MAX_VALUE) != null && list(a, Integer.MAX_VALUE).getAdapter() != null);
            RecyclerView rv = list(a, Integer.MAX_VALUE);
            Fm.scrollToEnd(rv);
            // Scrolling to the end loads page 2, raising the adapter count from 11 to 12.
            TestSupport.waitFor("page 2", () -> rv.getAdapter().getItemCount() == 12);
            Fm.scrollToEnd(rv);
            // A second scroll must stop at index 11: page 2 was short, so no page 3 is requested.
            assertEquals(11, ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition());
            assertEquals("每天十分钟经济学", Fm.text(rv.findViewHolderForAdapterPosition(10).itemView, R.id.less_rv_title));
            // Index 10 is the added course and index 11 the footer that marks the end.
            assertEquals("没有更多了", Fm.text(rv.findViewHolderForAdapterPosition(11).itemView, R.id.tv_list_footer));

            ((TabLayout) a.findViewById(R.id.tl_fm_main)).getTabAt(2).select();
            // Half a second lets the tab switch create the category's fragment before waiting for
            // its list.
            Fm.idle(500);
            TestSupport.waitFor("category 32", () -> list(a, 32) != null && list(a, 32).getAdapter() != null);
            RecyclerView cat = list(a, 32);
            // Category 32 shows 4 items, the last being the footer, so three courses come first.
            assertEquals(4, cat.getAdapter().getItemCount());
            assertEquals("品牌背后的故事", Fm.text(Fm.row(cat, 0), R.id.less_rv_title));
            assertEquals("没有更多了", Fm.text(Fm.row(cat, 3), R.id.tv_list_footer));
        } finally {
            synchronized (st) {
                all.remove(extra);
            }
        }
    }

    /** A category row recycled from a free-trial course to a subscription shows its price without the strike-through. */
    @Test
    public void recycledCategoryRowDropsTheStrikeThrough() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Two beans are built from JSON: a type 0 row with sale_price 0 and a type 1 row with
        // sale_price 30.
        FMCategoryListAdapter adapter = new FMCategoryListAdapter(Arrays.asList(StubServer.GSON.fromJson(
                "[{\"type\":0,\"sale_price\":\"0\",\"create_time\":\"1741392000000\"},"
                        + "{\"type\":1,\"sale_price\":\"30\",\"create_time\":\"1741392000000\"}]", FMCategoryListBean.DataBean[].class)));
        // The first row is inflated fresh; its origin price must carry the strike-through flag.
        View row = adapter.getView(0, null, new FrameLayout(host));
        TextView price = row.findViewById(R.id.tv_origin_price);
        // Masking with the flag tests only that bit of the paint flags.
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        // Passing the same row as convertView makes the adapter reuse it for the second bean, so
        // the price view from the first row is checked again.
        adapter.getView(1, row, new FrameLayout(host));
        assertEquals("30元/节", price.getText().toString());
        // The reused view must show "30元/节" with the strike-through bit cleared.
        assertEquals(0, price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
