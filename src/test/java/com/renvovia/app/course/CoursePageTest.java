/*
 * Robolectric tests for the course page opened with cid and sign extras: price and buy button,
 * class tabs and list rows, preview versus bought playback, moving on when a class ends, the speed
 * popup, buying, collecting and sharing. setUp clears the "user" preferences so each test starts
 * signed out, and signIn writes a new stub user into them. open builds the page and waits for
 * course data; the fields a, player, tabs and rows are reassigned by every open and read by the
 * helpers row, color, freeLabel and fragment. The media info provider gives every source a length
 * of 60 seconds, which playToEnd idles past.
 */
package com.renvovia.app.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvovia.app.app.App;
import com.renvovia.app.R;
import com.renvovia.app.module.confirmorder.ConfirmOrderActivity;
import com.renvovia.app.module.login.LoginActivity;
import com.renvovia.app.module.postsharer.SharerPosterActivity;
import com.renvovia.app.module.unicorn.UnicornCourseInformationActivity;
import com.renvovia.app.module.unicorn.unicornfragment.Fragment_ViewPager1;
import com.renvovia.app.module.unicorn.unicornfragment.Fragment_ViewPager2;
import com.renvovia.app.utils.PermissionsUtils;
import com.renvovia.app.utils.means.JZMediaIjkplayer;
import com.renvovia.app.utils.means.JZVideoPlayerStandardView;
import com.renvovia.stub.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jzvd.JZMediaManager;

import static android.os.Looper.getMainLooper;
import static com.renvovia.app.TestSupport.server;
import static com.renvovia.app.TestSupport.waitFor;
import static com.renvovia.app.course.ChannelsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CoursePageTest {
    /**
     * Title text colours, compared with getCurrentTextColor: the selected class's title is
     * expected in GREEN and the others in GREY.
     */
    static final int GREEN = 0xff8cc63f, GREY = 0xff333333;
    Store st;
    UnicornCourseInformationActivity a;
    JZVideoPlayerStandardView player;
    TabLayout tabs;
    ListView rows;

    @Before
    public void setUp() {
        st = server().store;
        // Every data source reports 60000 ms duration and 0 ms preparation, so playToEnd's
        // 61-second idle reaches completion.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // commit writes synchronously, so the preferences are empty before any activity reads
        // them.
        App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** A new user, signed in as the login screen leaves it. */
    Store.User signIn() {
        // The phone is "177" plus 8 digits from nanoTime modulo 100000000, zero-padded, e.g. a
        // remainder of 42 gives "17700000042"; it varies between calls, so repeated sign-ins in
        // one test make different users.
        Store.User u = st.addUser("177" + String.format("%08d", System.nanoTime() % 100000000L), "pw123456");
        // The token issued by the store for this user is written next to its id, name and invite
        // code.
        App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putInt("id", u.id)
                .putString("token", st.signIn(u)).putString("name", u.name)
                .putString("my_invite_code", u.my_invite_code).commit();
        return u;
    }

    /**
     * classes is the number of class tabs the page is expected to show once loaded.
     */
    void open(int cid, String sign, int classes) {
        a = Robolectric.buildActivity(UnicornCourseInformationActivity.class,
                new Intent().putExtra("cid", cid).putExtra("sign", sign)).setup().get();
        player = a.findViewById(R.id.videoplayer);
        TextView study = a.findViewById(R.id.unicorn_study);
        // tabs and rows are looked up again on each poll, since they appear only after course data
        // arrives; a non-empty study count means the details were bound.
        waitFor("course page", () -> {
            tabs = a.findViewById(R.id.unicorn_tab);
            rows = a.findViewById(R.id.course_lv_d);
            return study.length() > 0 && tabs != null && tabs.getTabCount() == classes;
        });
    }

    /** The video surface appears and the player runs until its media is at the end. */
    void playToEnd() {
        // Handing the media manager a surface lets the prepared player start; the wait label calls
        // state 3 playing.
        JZMediaManager.instance().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 220);
        waitFor("playing", () -> player.currentState == 3);
        // 61 s of main looper time passes the 60 s media length, so completion fires.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
    }

    String row(int i) {
        // Each call inflates a fresh row from the adapter, so it reflects current data rather than
        // a recycled view.
        return texts(rows.getAdapter().getView(i, null, rows));
    }

    int color(int i) {
        return ((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.unicorn_lv_title_cid)).getCurrentTextColor();
    }

    boolean freeLabel(int i) {
        return rows.getAdapter().getView(i, null, rows).findViewById(R.id.unicorn_lv_try_cid).getVisibility() == View.VISIBLE;
    }

    String latestToast() {
        // A toast with a custom view is read from its view tree, in texts' "|" format; a plain
        // toast falls back to its text.
        return ShadowToast.getLatestToast().getView() != null ? texts(ShadowToast.getLatestToast().getView()) : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns the first fragment of the given class, or null when none is attached.
     */
    Fragment fragment(Class<?> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void notBoughtPlaysPreviewAndAsksToBuyForPaidClass() {
        signIn();
        // Course 11 with sign "1" and 5 tabs; the user is signed in but has not bought it.
        open(11, "1", 5);
        assertEquals(st.course(11).viewed_num + "正在学习", ((TextView) a.findViewById(R.id.unicorn_study)).getText().toString());
        assertEquals("99金谷粒", ((TextView) a.findViewById(R.id.tprice_id)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.unicorn_buy).getVisibility());
        // Tab 0 carries the preview label and tab n shows the number n, e.g. tab 4 shows "4".
        assertEquals("预", texts(tabs.getTabAt(0).getCustomView()).replace("|", ""));
        assertEquals("4", texts(tabs.getTabAt(4).getCustomView()).replace("|", ""));
        assertEquals("http://media.example/video/11/1.mp4", player.getCurrentUrl());
        assertTrue(row(0), row(0).startsWith("第1讲 从零到一的创业路（1）|免费|13:17"));
        assertTrue(freeLabel(0));
        assertFalse(freeLabel(1));
        // For an unbought course, class 1 in the first fragment's data has an empty video url.
        assertEquals("", ((Fragment_ViewPager1) fragment(Fragment_ViewPager1.class)).data.get(1).getVideo_url());

        // Choosing a paid class unbought only toasts; a row tap toasts once more, the preview url
        // stays, yet row 2 is highlighted.
        tabs.getTabAt(2).select();
        assertEquals("购买课程后才能观看|", latestToast());
        int toasts = ShadowToast.shownToastCount();
        rows.performItemClick(null, 2, 2);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("http://media.example/video/11/1.mp4", player.getCurrentUrl());
        assertEquals(GREEN, color(2));
        assertEquals(GREY, color(0));

        // The third speed option sets the ijk player to 1.5x and closes the popup.
        a.findViewById(R.id.video_beisu).performClick();
        PopupWindow panel = shadowOf(a.getApplication()).getLatestPopupWindow();
        panel.getContentView().findViewById(R.id.rb_video_speed3).performClick();
        assertEquals(1.5f, ((JZMediaIjkplayer) JZMediaManager.instance().jzMediaInterface).getSpeed(), 0.001);
        assertFalse(panel.isShowing());

        ((ViewPager) a.findViewById(R.id.unicorn_lv)).setCurrentItem(1);
        // Idling lets the second page's fragment create its view before it is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("从零到一的创业路", ((TextView) fragment(Fragment_ViewPager2.class).getView().findViewById(R.id.content_title)).getText().toString());
    }

    @Test
    public void boughtCoursePlaysPaidClassesAndMovesOnAtTheEnd() {
        Store.User u = signIn();
        // The order is marked paid before open, so the page loads as bought.
        Store.Order o = st.addOrder("course", u.id, "99");
        o.course_id = 14;
        st.markPaid(o, "zzcoin");
        open(14, "1", 5);
        assertEquals(View.GONE, a.findViewById(R.id.unicorn_buy).getVisibility());
        assertEquals("http://media.example/video/14/1.mp4", player.getCurrentUrl());

        tabs.getTabAt(1).select();
        waitFor("paid class", () -> "http://media.example/video/14/2.mp4".equals(player.getCurrentUrl()));
        assertEquals(GREEN, color(1));
        // When class 2 ends, the page selects tab 2, plays class 3 and moves the highlight from
        // row 1 to row 2.
        playToEnd();
        waitFor("next class", () -> "http://media.example/video/14/3.mp4".equals(player.getCurrentUrl()));
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals(GREEN, color(2));
        assertEquals(GREY, color(1));
    }

    @Test
    public void freeClassPlaysWhenChosen() {
        // No sign-in: course 12 needs no purchase, so the buy button is gone and any class plays.
        open(12, "1", 3);
        assertEquals(View.GONE, a.findViewById(R.id.unicorn_buy).getVisibility());
        assertEquals("http://media.example/video/12/1.mp4", player.getCurrentUrl());
        tabs.getTabAt(2).select();
        assertEquals("http://media.example/video/12/3.mp4", player.getCurrentUrl());
        JZMediaManager.instance().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 220);
        waitFor("playing", () -> player.currentState == 3);
        assertEquals(GREEN, color(2));
        assertTrue(freeLabel(2));
    }

    @Test
    public void lectureHallPageMarksFreeClassesAndStopsBeforeUnboughtOne() {
        signIn();
        // Lecture hall course 1 with sign "2" and 4 tabs; after the free class ends, tab 1 is
        // selected but unbought, so it toasts and the url stays.
        open(1, "2", 4);
        assertTrue(freeLabel(0));
        assertFalse(freeLabel(1));
        assertEquals("http://media.example/video/1/1.mp4", player.getCurrentUrl());
        playToEnd();
        waitFor("next tab", () -> tabs.getSelectedTabPosition() == 1);
        assertEquals("购买课程后才能观看|", latestToast());
        assertEquals("http://media.example/video/1/1.mp4", player.getCurrentUrl());
        assertEquals(GREEN, color(1));
        assertEquals(GREY, color(0));
    }

    /** A row tap selects its tab, and the class it plays starts once, for a bought class and a preview, on both pages. */
    @Test
    public void rowTapPlaysItsClassOnce() {
        Store.User u = signIn();
        for (int cid : new int[]{14, 2}) {
            Store.Order o = st.addOrder("course", u.id, "99");
            o.course_id = cid;
            st.markPaid(o, "zzcoin");
            // The lecture hall page is opened with sign "2", the Unicorn page with "1"; both
            // courses are bought first.
            open(cid, cid == 14 ? "1" : "2", 5);
            List<Integer> plays = new ArrayList<>();
            Fragment_ViewPager1 f = (Fragment_ViewPager1) fragment(Fragment_ViewPager1.class);
            // The fragment's callbacks are replaced with recorders of positions from both the paid
            // and the try paths, so each tap must add exactly one entry.
            f.setonFragmentToActivity((url, name, position) -> plays.add(position));
            f.setontryFragmentToActivity((url, name, position) -> plays.add(position));
            rows.performItemClick(null, 2, 2);
            rows.performItemClick(null, 0, 0);
            assertEquals(Arrays.asList(2, 0), plays);
            assertEquals(0, tabs.getSelectedTabPosition());
        }
    }

    @Test
    public void buyAsksForLoginThenOpensOrder() {
        // Opened signed out, so the buy click sends the user to login.
        open(11, "1", 5);
        a.findViewById(R.id.unicorn_buy).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Signing in after the page is open; the second click reads the new preferences.
        signIn();
        a.findViewById(R.id.unicorn_buy).performClick();
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("从零到一的创业路", order.getStringExtra("name"));
        assertEquals("99", order.getStringExtra("price"));
        assertEquals(st.course(11).uuid, order.getStringExtra("courseid"));
        assertEquals("2", order.getStringExtra("moduletype"));
        assertEquals(2, order.getIntExtra("key", 0));
        // Opening the order screen also finishes the course page.
        assertTrue(a.isFinishing());
    }

    @Test
    public void collectTogglesAndIsKept() {
        open(12, "1", 3);
        // Signed out, a collect click only toasts.
        a.findViewById(R.id.unicorn_video_sc).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Store.User u = signIn();
        for (boolean on : new boolean[]{true, false}) {
            // Each pass reopens the page, so the icon's starting state comes from the server's
            // record: first not collected, then collected.
            open(12, "1", 3);
            ImageView icon = a.findViewById(R.id.unicorn_video_sc);
            assertEquals(on ? R.drawable.ic_collection_default : R.drawable.ic_orange_collected, shadowOf(icon.getDrawable()).getCreatedFromResId());
            icon.performClick();
            waitFor("collect " + on, () -> st.collected(u.id, 1, 12) == on);
            waitFor("icon", () -> shadowOf(icon.getDrawable()).getCreatedFromResId() == (on ? R.drawable.ic_orange_collected : R.drawable.ic_collection_default));
        }
    }

    @Test
    public void shareGoesToUmengOrPoster() {
        Store.User u = signIn();
        open(11, "1", 5);
        shadowOf(a.getApplication()).grantPermissions(PermissionsUtils.permissions);
        a.findViewById(R.id.unicorn_video_share).performClick();
        PopupWindow panel = shadowOf(a.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        panel.getContentView().findViewById(R.id.btn_sharer_wx).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // The save button opens the poster screen carrying the course uuid, the cid as a string
        // and the user's invite code.
        panel.getContentView().findViewById(R.id.btn_sharer_save).performClick();
        Intent poster = shadowOf(a).getNextStartedActivity();
        assertEquals(SharerPosterActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals(st.course(11).uuid, poster.getStringExtra("cuuid"));
        assertEquals("11", poster.getStringExtra("cid"));
        assertEquals("sharesxy", poster.getStringExtra("extra"));
        assertEquals(u.my_invite_code, poster.getStringExtra("invitecode"));
    }
}
