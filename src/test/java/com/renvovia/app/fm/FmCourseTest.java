package com.renvovia.app.fm;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.TestSupport;
import com.renvovia.app.module.audioplayer.player.AudioPlayerManager;
import com.renvovia.app.module.confirmorder.ConfirmOrderActivity;
import com.renvovia.app.module.fm.courseinfo.FMCourseMainActivity;
import com.renvovia.app.module.fm.courseinfo.classlist.FMClassListFragment;
import com.renvovia.app.module.fm.courseinfo.intro.FMCourseIntroFragment;
import com.renvovia.app.module.login.LoginActivity;
import com.renvovia.stub.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

    static FMCourseMainActivity open(String courseId) {
        Intent i = new Intent().putExtra("courseId", courseId).putExtra("audiotype", "3");
        FMCourseMainActivity a = Fm.open(FMCourseMainActivity.class, i);
        TestSupport.waitFor("course " + courseId, () -> Fm.fragment(a, FMClassListFragment.class, 0) != null
                && classes(a).getAdapter().getItemCount() > 0);
        Fm.idle(100);
        return a;
    }

    static RecyclerView classes(FMCourseMainActivity a) {
        return Fm.fragment(a, FMClassListFragment.class, 0).getView().findViewById(R.id.rc_fm_class_list);
    }

    /** FMCourseMainActivity: course, price, tabs; collect flips with the store; buy goes to the order after login. */
    @Test
    public void coursePageShowsCourseCollectsAndBuys() {
        FMCourseMainActivity guest = open("22");
        guest.findViewById(R.id.btn_fm_class_buy).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        int uid = TestSupport.login().getId();
        Store st = TestSupport.server().store;
        st.setCollected(uid, 1, 22, false);
        FMCourseMainActivity a = open("22");
        assertEquals("晨读诗词", ((TextView) a.findViewById(R.id.tv_fm_course_main_course_title)).getText().toString());
        assertEquals("4418次播放", ((TextView) a.findViewById(R.id.tv_fm_course_main_play_count)).getText().toString());
        assertEquals("99金谷粒", ((TextView) a.findViewById(R.id.btn_fm_class_buy_price)).getText().toString());
        assertEquals("(共4节)", ((TextView) Fm.fragment(a, FMClassListFragment.class, 0).getView()
                .findViewById(R.id.tv_fm_class_count)).getText().toString());
        assertEquals(5, classes(a).getAdapter().getItemCount());
        View row = Fm.row(classes(a), 1);
        assertEquals("第2讲 晨读诗词（2）", Fm.text(row, R.id.tv_fm_course_class_title));
        assertEquals("10:46", Fm.text(row, R.id.tv_fm_course_class_total_time));
        assertNotNull(Fm.fragment(a, FMCourseIntroFragment.class, 0));

        ImageButton collect = a.findViewById(R.id.btn_fm_course_main_collection);
        collect.performClick();
        TestSupport.waitFor("collected", () -> collect.getDrawable().getLevel() == 1);
        assertTrue(st.collected(uid, 1, 22));
        collect.performClick();
        TestSupport.waitFor("uncollected", () -> collect.getDrawable().getLevel() == 0);
        assertFalse(st.collected(uid, 1, 22));

        a.findViewById(R.id.btn_fm_class_buy).performClick();
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("course-022", order.getStringExtra("courseid"));
        assertEquals("99", order.getStringExtra("price"));
        assertEquals("3", order.getStringExtra("moduletype"));
        assertTrue(a.isFinishing());
    }

    /** Not bought: the preview plays, a paid class says 尚未购买; bought: every class plays from fmBoFangQi. */
    @Test
    public void classListPlaysWhatTheUserMayHear() {
        int uid = TestSupport.login().getId();
        Store st = TestSupport.server().store;
        FMCourseMainActivity a = open("22");
        Fm.row(classes(a), 1).performClick();
        assertEquals("尚未购买", ShadowToast.getTextOfLatestToast());
        Fm.row(classes(a), 0).performClick();
        Fm.waitState("preview plays", 2);
        assertEquals(2201, AudioPlayerManager.getAudioManager().getCurrentFMData().getId());
        assertEquals(1, AudioPlayerManager.getAudioManager().getPlayList().size());
        Fm.idle(100);
        assertEquals(ContextCompat.getColor(a, R.color.theme_green),
                ((TextView) Fm.row(classes(a), 0).findViewById(R.id.tv_fm_course_class_title)).getCurrentTextColor());

        Store.Order o = st.addOrder("course", uid, "99");
        o.course_id = 22;
        st.markPaid(o, "zzcoin");
        try {
            FMCourseMainActivity b = open("22");
            assertEquals(View.GONE, b.findViewById(R.id.btn_fm_class_buy).getVisibility());
            Fm.row(classes(b), 2).performClick();
            TestSupport.waitFor("class 3", () -> AudioPlayerManager.getAudioManager().getPlayList().size() == 4);
            Fm.waitState("class 3 plays", 2);
            assertEquals(2203, AudioPlayerManager.getAudioManager().getCurrentFMData().getId());
        } finally {
            o.status = 2;
        }
    }
}
