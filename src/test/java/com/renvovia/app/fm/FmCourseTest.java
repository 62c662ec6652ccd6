/*
 * Robolectric tests that drive the FM course page, its class list and the manuscript page against
 * the stub server's store, checking texts, toasts, started intents and the shared
 * AudioPlayerManager. Course pages come from open(...), which starts FMCourseMainActivity with
 * courseId and audiotype extras and returns only once the class-list fragment shows rows. Some
 * tests change shared state: collect clicks flip the store's collected flag, and Fm.buy returns an
 * order. That order's status is set to 2 in a finally block, so the change is made even when an
 * assertion fails.
 */
package com.renvovia.app.fm;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.TestSupport;
import com.renvovia.app.model.entity.MyCourseBean;
import com.renvovia.app.module.audioplayer.player.AudioPlayService;
import com.renvovia.app.module.audioplayer.player.AudioPlayerManager;
import com.renvovia.app.module.confirmorder.ConfirmOrderActivity;
import com.renvovia.app.module.fm.courseinfo.FMCourseMainActivity;
import com.renvovia.app.module.fm.courseinfo.classlist.FMClassListFragment;
import com.renvovia.app.module.fm.courseinfo.intro.FMCourseIntroFragment;
import com.renvovia.app.module.fm.manuscript.FMManuscriptActivity;
import com.renvovia.app.module.home.mine.mycourse.adapter.MyCourseAdapter;
import com.renvovia.app.module.login.LoginActivity;
import com.renvovia.app.module.postsharer.SharerPosterActivity;
import com.renvovia.app.utils.PermissionsUtils;
import com.renvovia.stub.Store;
import com.renvovia.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FmCourseTest {

    @Before
    public void setUp() {
        Fm.media();
    }

    @After
    public void tearDown() {
        Fm.tearDown();
    }

    /**
     * Defaults audiotype to "3", the value used with course 22 throughout this class; the section
     * test passes "1" and "2" explicitly.
     */
    static FMCourseMainActivity open(String courseId) {
        return open(courseId, "3");
    }

    static FMCourseMainActivity open(String courseId, String audiotype) {
        Intent i = new Intent().putExtra("courseId", courseId).putExtra("audiotype", audiotype);
        FMCourseMainActivity a = Fm.open(FMCourseMainActivity.class, i);
        // The && short-circuits, so classes(a) is called only after the fragment exists; calling
        // it earlier would dereference a null fragment, because the list loads asynchronously.
        TestSupport.waitFor("course " + courseId, () -> Fm.fragment(a, FMClassListFragment.class) != null
                && classes(a).getAdapter().getItemCount() > 0);
        Fm.idle(100);
        return a;
    }

    static RecyclerView classes(FMCourseMainActivity a) {
        // Dereferences the fragment and its view directly, so callers must first wait for the
        // fragment, as open does.
        return Fm.fragment(a, FMClassListFragment.class).getView().findViewById(R.id.rc_fm_class_list);
    }

    /** FMCourseMainActivity: course, price, tabs; collect flips with the store; poster; buy goes to the order after login. */
    @Test
    public void coursePageShowsCourseCollectsAndBuys() {
        // Without a login, the buy button only shows the toast and starts LoginActivity; the login
        // happens after this.
        FMCourseMainActivity guest = open("22");
        guest.findViewById(R.id.btn_fm_class_buy).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Fm.started(guest, LoginActivity.class);

        int uid = TestSupport.login().getId();
        Store st = TestSupport.server().store;
        // Starts from "not collected" whatever earlier tests left in the store, so the first click
        // must switch to collected.
        st.setCollected(uid, 1, 22, false);
        FMCourseMainActivity a = open("22");
        assertEquals("晨读诗词", Fm.text(a, R.id.tv_fm_course_main_course_title));
        assertEquals("4418次播放", Fm.text(a, R.id.tv_fm_course_main_play_count));
        assertEquals("99金谷粒", Fm.text(a, R.id.btn_fm_class_buy_price));
        assertEquals("(共4节)", Fm.text(a, R.id.tv_fm_class_count));
        assertEquals(5, classes(a).getAdapter().getItemCount());
        View row = Fm.row(classes(a), 1);
        assertEquals("第2讲 晨读诗词（2）", Fm.text(row, R.id.tv_fm_course_class_title));
        assertEquals("10:46", Fm.text(row, R.id.tv_fm_course_class_total_time));
        assertNotNull(Fm.fragment(a, FMCourseIntroFragment.class));

        ImageButton collect = a.findViewById(R.id.btn_fm_course_main_collection);
        collect.performClick();
        // The button's state is read from its drawable level (1 collected, 0 not); waitFor covers
        // the asynchronous request, and the store is then checked directly.
        TestSupport.waitFor("collected", () -> collect.getDrawable().getLevel() == 1);
        assertTrue(st.collected(uid, 1, 22));
        collect.performClick();
        TestSupport.waitFor("uncollected", () -> collect.getDrawable().getLevel() == 0);
        assertFalse(st.collected(uid, 1, 22));

        // Grants the same permission set that the home shell requests, before the share button is
        // used.
        shadowOf(a.getApplication()).grantPermissions(PermissionsUtils.permissions);
        a.findViewById(R.id.btn_fm_course_main_share).performClick();
        // The share click shows a popup; its save button starts SharerPosterActivity with the
        // course uuid and the page's audiotype.
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_sharer_save).performClick();
        Intent poster = Fm.started(a, SharerPosterActivity.class);
        assertEquals("course-022", poster.getStringExtra("cuuid"));
        assertEquals("3", poster.getStringExtra("audioType"));
        Fm.idle(10);
        // Logged in, buy starts ConfirmOrderActivity with price "99", matching the "99金谷粒" label,
        // and moduletype taken from audiotype; the course page then finishes.
        a.findViewById(R.id.btn_fm_class_buy).performClick();
        Intent order = Fm.started(a, ConfirmOrderActivity.class);
        assertEquals("course-022", order.getStringExtra("courseid"));
        assertEquals("99", order.getStringExtra("price"));
        assertEquals("3", order.getStringExtra("moduletype"));
        assertTrue(a.isFinishing());
    }

    /** Not bought: the preview plays, a paid class says 尚未购买; bought: every class plays from fmBoFangQi. */
    @Test
    public void classListPlaysWhatTheUserMayHear() {
        int uid = TestSupport.login().getId();
        FMCourseMainActivity a = open("22");
        // The page is restarted twice before playing; the refresh count asserted below must stay
        // at 2 regardless of these restarts.
        Fm.restart(a);
        Fm.restart(a);
        // Uses a one-element array because the anonymous observer can only capture effectively
        // final locals.
        int[] refreshed = {0};
        classes(a).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshed[0]++;
            }
        });
        // Row 1 is paid and not bought, so it only toasts; row 0 is the preview and plays alone,
        // which is why the play list has size 1.
        Fm.row(classes(a), 1).performClick();
        assertEquals("尚未购买", ShadowToast.getTextOfLatestToast());
        Fm.row(classes(a), 0).performClick();
        Fm.waitState("preview plays", 2);
        assertEquals(2201, AudioPlayerManager.getAudioManager().getCurrentFMData().getId());
        assertEquals(1, AudioPlayerManager.getAudioManager().getPlayList().size());
        Fm.idle(100);
        assertEquals("one refresh per play broadcast (prepared, started), however often the page was left", 2, refreshed[0]);
        // The row that is playing shows its title in theme_green.
        assertEquals(ContextCompat.getColor(a, R.color.theme_green),
                ((TextView) Fm.row(classes(a), 0).findViewById(R.id.tv_fm_course_class_title)).getCurrentTextColor());

        Store.Order o = Fm.buy(uid, 22);
        try {
            FMCourseMainActivity b = open("22");
            // Once bought, the buy button is gone, and tapping the third row queues all four
            // classes before 2203 plays.
            assertEquals(View.GONE, b.findViewById(R.id.btn_fm_class_buy).getVisibility());
            Fm.row(classes(b), 2).performClick();
            TestSupport.waitFor("class 3", () -> AudioPlayerManager.getAudioManager().getPlayList().size() == 4);
            Fm.waitState("class 3 plays", 2);
            assertEquals(2203, AudioPlayerManager.getAudioManager().getCurrentFMData().getId());
        } finally {
            o.status = 2;
        }
    }

    /** Lecture hall and unicorn audio: a free course's classes and a preview play; a paid class not bought doesn't. */
    @Test
    public void sectionAudioPlaysFreeCoursesAndPreviews() {
        TestSupport.login();
        // The expected ids follow courseId*100 plus the 1-based row: course 3 row 1 gives 302, and
        // course 13 row 0 gives 1301.
        FMCourseMainActivity free = open("3", "1");
        Fm.row(classes(free), 1).performClick();
        Fm.waitState("free class plays", 2);
        assertEquals(302, AudioPlayerManager.getAudioManager().getCurrentFMData().getId());
        FMCourseMainActivity unicorn = open("13", "2");
        Fm.row(classes(unicorn), 1).performClick();
        assertEquals("尚未购买", ShadowToast.getTextOfLatestToast());
        Fm.row(classes(unicorn), 0).performClick();
        // Waits on the id first, because 302 may still be current; checking the state alone could
        // pass on the earlier playback.
        TestSupport.waitFor("preview", () -> AudioPlayerManager.getAudioManager().getCurrentFMData().getId() == 1301);
        Fm.waitState("preview plays", 2);
    }

    /** Until their data has arrived (the server holds it back), share and play do nothing. */
    @Test
    public void shareAndPlayWaitForTheData() {
        TestSupport.login();
        Store st = TestSupport.server().store;
        FMCourseMainActivity a;
        FMManuscriptActivity m;
        // The assertions run while this thread holds the store's monitor, so any server answer
        // that needs it waits. The waitFor that follows must stay outside this block, or it could
        // not see the data arrive.
        synchronized (st) {
            a = Fm.open(FMCourseMainActivity.class, new Intent().putExtra("courseId", "22").putExtra("audiotype", "3"));
            a.findViewById(R.id.btn_fm_course_main_share).performClick();
            m = Fm.open(FMManuscriptActivity.class, new Intent().putExtra("classId", "2202").putExtra("parentId", "3"));
            shadowOf(m).clickMenuItem(R.id.menu_item_sharer);
            // No popup means the share tap did nothing without the course data, and the disabled
            // play box shows the same for the manuscript.
            assertNull(shadowOf(a.getApplication()).getLatestPopupWindow());
            assertFalse(m.findViewById(R.id.cb_fm_manuscript_play).isEnabled());
        }
        // Both titles fill in only after the lock is released, which shows that the lock was what
        // withheld them.
        TestSupport.waitFor("data", () -> Fm.text(a, R.id.tv_fm_course_main_course_title).length() > 0
                && Fm.text(m, R.id.tv_fm_manuscript_class_title).length() > 0);
    }

    /**
     * Opens a manuscript page from the given intent and waits for its class title; the same intent
     * is reused after buying.
     */
    private static FMManuscriptActivity manuscript(Intent i) {
        FMManuscriptActivity a = Fm.open(FMManuscriptActivity.class, i);
        TestSupport.waitFor("manuscript", () -> ((TextView) a.findViewById(R.id.tv_fm_manuscript_class_title)).length() > 0);
        return a;
    }

    /** A bought class in My courses opens its manuscript; not bought: buy; bought: share, and the play box plays it. */
    @Test
    public void manuscriptFromMyCoursesBuysOrPlays() {
        int uid = TestSupport.login().getId();
        // A plain host activity gives MyCourseAdapter a context and records the intent started by
        // a row click.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.startService(new Intent(host, AudioPlayService.class)); // as the home screen does; nothing played yet
        Fm.services();
        // One My-courses entry, parsed from JSON: section 3, class 2202, course_type 2. Clicking
        // its first row yields the manuscript intent.
        MyCourseBean bean = StubServer.GSON.fromJson("{\"data\":[{\"parentid\":3,\"coursetype\":2,\"course\":[{\"id\":2202,"
                + "\"name\":\"第2讲 晨读诗词（2）\",\"update_time\":\"1741392000000\",\"course_type\":2}]}]}", MyCourseBean.class);
        new MyCourseAdapter(bean.getData()).getView(0, null, new FrameLayout(host)).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();

        FMManuscriptActivity a = manuscript(intent);
        assertEquals("晨读诗词", Fm.text(a, R.id.tv_fm_manuscript_title));
        assertEquals("第2讲 晨读诗词（2）", Fm.text(a, R.id.tv_fm_manuscript_class_title));
        // The WebView is checked through the HTML last passed to loadDataWithBaseURL.
        assertTrue(shadowOf((android.webkit.WebView) a.findViewById(R.id.wb_fm_manuscript_content)).getLastLoadDataWithBaseURL().data.contains("第2讲的文稿"));
        // Before buying, play is disabled and buy targets the single class "cls-022-02", not the
        // course.
        assertFalse(a.findViewById(R.id.cb_fm_manuscript_play).isEnabled());
        a.findViewById(R.id.btn_fm_class_buy).performClick();
        Intent order = Fm.started(a, ConfirmOrderActivity.class);
        assertEquals("cls-022-02", order.getStringExtra("classid"));
        assertEquals("3", order.getStringExtra("moduletype"));

        Store.Order o = Fm.buy(uid, 22);
        try {
            // Opens a fresh page from the same intent, now that the course is bought.
            FMManuscriptActivity b = manuscript(intent);
            assertEquals(View.GONE, b.findViewById(R.id.btn_fm_class_buy).getVisibility());
            shadowOf(b).clickMenuItem(R.id.menu_item_sharer);
            // Shares through the popup's wx button first, so play is tested after a share.
            shadowOf(b.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_sharer_wx).performClick();
            CheckBox play = b.findViewById(R.id.cb_fm_manuscript_play);
            play.performClick();
            Fm.waitState("class plays", 2);
            assertEquals(2202, AudioPlayerManager.getAudioManager().getCurrentFMData().getId());
            // After playback starts, the play box is checked.
            assertTrue(play.isChecked());
        } finally {
            o.status = 2;
        }
    }
}
