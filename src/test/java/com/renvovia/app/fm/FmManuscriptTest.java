package com.renvovia.app.fm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.TestSupport;
import com.renvovia.app.model.entity.MyCourseBean;
import com.renvovia.app.module.audioplayer.player.AudioPlayerManager;
import com.renvovia.app.module.confirmorder.ConfirmOrderActivity;
import com.renvovia.app.module.fm.manuscript.FMManuscriptActivity;
import com.renvovia.app.module.home.mine.mycourse.adapter.MyCourseAdapter;
import com.renvovia.stub.StubServer;
import com.renvovia.stub.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FmManuscriptTest {

    @Before
    public void setUp() {
        Fm.media();
    }

    @After
    public void tearDown() {
        Fm.tearDown();
    }

    private static FMManuscriptActivity open(Intent i) {
        FMManuscriptActivity a = Fm.open(FMManuscriptActivity.class, i);
        TestSupport.waitFor("manuscript", () -> ((TextView) a.findViewById(R.id.tv_fm_manuscript_class_title)).length() > 0);
        return a;
    }

    /** A bought class in My courses opens its manuscript; not bought: buy; bought: the play box plays it. */
    @Test
    public void manuscriptFromMyCoursesBuysOrPlays() {
        int uid = TestSupport.login().getId();
        Store st = TestSupport.server().store;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyCourseBean bean = StubServer.GSON.fromJson("{\"data\":[{\"parentid\":3,\"coursetype\":2,\"course\":[{\"id\":2202,"
                + "\"name\":\"第2讲 晨读诗词（2）\",\"update_time\":\"1741392000000\",\"course_type\":2}]}]}", MyCourseBean.class);
        new MyCourseAdapter(bean.getData()).getView(0, null, new FrameLayout(host)).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();

        FMManuscriptActivity a = open(intent);
        assertEquals("晨读诗词", ((TextView) a.findViewById(R.id.tv_fm_manuscript_title)).getText().toString());
        assertEquals("第2讲 晨读诗词（2）", ((TextView) a.findViewById(R.id.tv_fm_manuscript_class_title)).getText().toString());
        assertTrue(shadowOf((android.webkit.WebView) a.findViewById(R.id.wb_fm_manuscript_content)).getLastLoadDataWithBaseURL().data.contains("第2讲的文稿"));
        assertFalse(a.findViewById(R.id.cb_fm_manuscript_play).isEnabled());
        a.findViewById(R.id.btn_fm_class_buy).performClick();
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("cls-022-02", order.getStringExtra("classid"));
        assertEquals("3", order.getStringExtra("moduletype"));

        Store.Order o = st.addOrder("course", uid, "99");
        o.course_id = 22;
        st.markPaid(o, "zzcoin");
        try {
            FMManuscriptActivity b = open(intent);
            assertEquals(View.GONE, b.findViewById(R.id.btn_fm_class_buy).getVisibility());
            CheckBox play = b.findViewById(R.id.cb_fm_manuscript_play);
            play.performClick();
            Fm.waitState("class plays", 2);
            assertEquals(2202, AudioPlayerManager.getAudioManager().getCurrentFMData().getId());
            assertTrue(play.isChecked());
        } finally {
            o.status = 2;
        }
    }
}
