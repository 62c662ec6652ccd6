/*
 * Drives the audio player through its service, floating panel and full-screen activity, checking
 * player state and the local broadcasts it sends. setUp prepares the media shadows via Fm.media()
 * and registers recorder for every "action_" action the tests read; each broadcast is appended to
 * got, and last() picks the newest one of an action. Service commands only run when Fm.services()
 * or Fm.idle() delivers the started-service intents, so each command is followed by one of them.
 * tearDown ends the activities and the service opened through Fm, then unregisters the recorder.
 */
package com.renvovia.app.fm;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.renvovia.app.R;
import com.renvovia.app.TestSupport;
import com.renvovia.app.module.audioplayer.player.AudioPlayService;
import com.renvovia.app.module.audioplayer.player.AudioPlayerManager;
import com.renvovia.app.module.audioplayer.playeractivity.AudioPlayerActivity;
import com.renvovia.app.module.fm.courseinfo.FMCourseMainActivity;
import com.renvovia.app.module.fm.main.FMActivity;
import com.renvovia.app.module.fm.manuscript.FMManuscriptActivity;
import com.renvovia.stub.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AudioPlayerTest {
    /**
     * Filled by recorder on the main thread; it grows over a whole test unless cleared.
     */
    private final List<Intent> got = new ArrayList<>();
    private final BroadcastReceiver recorder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            got.add(intent);
        }
    };
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The single player manager instance whose state, position and play list the tests assert on.
     */
    private final AudioPlayerManager m = AudioPlayerManager.getAudioManager();

    @Before
    public void setUp() {
        Fm.media();
        IntentFilter f = new IntentFilter();
        // Each short name gets the "action_" prefix, so "play" is registered as "action_play".
        for (String a : "play pause reset release buffer_update position_update next_one last_one change_data error".split(" ")) {
            f.addAction("action_" + a);
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(recorder, f);
    }

    @After
    public void tearDown() {
        Fm.tearDown();
        LocalBroadcastManager.getInstance(app).unregisterReceiver(recorder);
    }

    /**
     * Scans the whole list and keeps the latest match, so a repeated action returns its newest
     * intent; null if none was recorded.
     */
    private Intent last(String action) {
        Intent found = null;
        for (Intent i : got) {
            found = ("action_" + action).equals(i.getAction()) ? i : found;
        }
        return found;
    }

    /** Taps class `row` of the free course 21 (3 classes) and waits until it plays. */
    private FMCourseMainActivity play(int row) {
        // Course 21 has three classes, ids 2101 to 2103, so row 0 plays 2101 and row 2 plays 2103.
        FMCourseMainActivity a = FmCourseTest.open("21");
        Fm.row(FmCourseTest.classes(a), row).performClick();
        // Waits first for state 1 with the tapped row as list index, and only then for state 2, so
        // the wait cannot pass on a state left by an earlier track.
        TestSupport.waitFor("play list", () -> m.getCurrentState() == 1 && m.getPlayListIndex() == row);
        Fm.waitState("plays", 2);
        return a;
    }

    /** AudioPlayService: play, pause, ±15 s, next, previous, buffer, error, and their broadcasts. */
    @Test
    public void serviceObeysCommandsAndBroadcasts() {
        play(0);
        // 60000 is the duration Fm.media() gives every source.
        assertEquals(60000L, last("play").getLongExtra("progress_duration", 0));
        TestSupport.waitFor("position", () -> last("position_update") != null);
        // Two seconds of clock time give a position from which 15 s forward still lies inside the
        // 60 s track.
        Fm.idle(2000);
        long at = m.getCurrentPosition();
        AudioPlayService.intentToForward(app);
        Fm.services();
        // Allows 100 ms of drift; the backward step must then return to the same point.
        assertEquals(at + 15000, m.getCurrentPosition(), 100);
        AudioPlayService.intentToBackward(app);
        Fm.services();
        assertEquals(at, m.getCurrentPosition(), 100);
        AudioPlayService.intentToPause(app);
        Fm.idle(10);
        assertEquals(3, m.getCurrentState());
        assertNotNull(last("pause"));
        AudioPlayService.intentToStart(app);
        Fm.idle(10);
        assertEquals(2, m.getCurrentState());

        AudioPlayService.intentToPlayNext(app);
        Fm.waitState("next plays", 2);
        assertEquals(2102, m.getCurrentFMData().getId());
        assertNotNull(last("next_one"));
        AudioPlayService.intentToPlayLast(app);
        Fm.waitState("previous plays", 2);
        assertEquals(2101, m.getCurrentFMData().getId());
        assertNotNull(last("last_one"));

        // The callbacks are called on the manager directly with a null player; the buffer percent
        // is turned into milliseconds of the track, 50 % of 60000 ms being 30000.
        m.onBufferingUpdate(null, 50);
        m.onError(null, 1, 0);
        Fm.idle(10);
        assertEquals(30000, last("buffer_update").getIntExtra("buffer_progress", 0));
        assertEquals(1, last("error").getIntExtra("error_sg", 0));
        // After the error the manager's state must be 0.
        assertEquals(0, m.getCurrentState());
    }

    /** The end of a track plays the next, the end of the last resets; after the service stops, another list plays. */
    @Test
    public void playListAdvancesAndPlaysAgainAfterStop() {
        play(1);
        // 61 s is past the 60 s track, so playback of class 2102 ends and moves on to 2103 with a
        // change_data broadcast.
        Fm.idle(61000);
        Fm.waitState("next after the end", 2);
        assertEquals(2103, m.getCurrentFMData().getId());
        assertNotNull(last("change_data"));
        // Cleared so that the reset found below comes from the end of the last track, not from
        // earlier events.
        got.clear();
        Fm.idle(61000);
        assertNotNull(last("reset"));
        // After the last track ends the list index stays on the last item, 2.
        assertEquals(2, m.getPlayListIndex());

        // Destroys the service, which must broadcast release; playing course 22 afterwards checks
        // that a new service starts cleanly.
        Fm.stop();
        assertNotNull(last("release"));
        FMCourseMainActivity b = FmCourseTest.open("22");
        Fm.row(FmCourseTest.classes(b), 0).performClick();
        Fm.waitState("a one-class list plays after stop", 2);
        assertEquals(2201, m.getCurrentFMData().getId());
    }

    /** AudioPlayPanel: over the playing screen, then the next one; play/pause, title opens the player, close. */
    @Test
    public void floatingBarFollowsTheScreens() {
        FMCourseMainActivity a = play(0);
        Fm.idle(100);
        // The panel is shown over the course screen that started playback.
        assertEquals("第1讲 每天十分钟经济学（1）", Fm.text(a, R.id.tv_audio_play_panel_title));
        FMActivity next = Fm.open(FMActivity.class, null);
        // Once another screen opens, the panel's views are gone from the first screen.
        assertNull(a.findViewById(R.id.tv_audio_play_panel_title));
        CheckBox play = next.findViewById(R.id.cb_audio_play_panel_play);
        assertTrue(play.isChecked());
        play.performClick();
        Fm.idle(10);
        assertEquals(3, m.getCurrentState());
        assertFalse(play.isChecked());
        // Tapping the panel title must start the full player.
        next.findViewById(R.id.tv_audio_play_panel_title).performClick();
        Fm.started(next, AudioPlayerActivity.class);
        next.findViewById(R.id.btn_audio_play_panel_close).performClick();
        Fm.idle(10);
        // After close, the panel is removed from the current screen as well.
        assertNull(next.findViewById(R.id.tv_audio_play_panel_title));
    }

    /** AudioPlayerActivity: info, collect check and toggle, controls, seeking, play-list popup, manuscript, Back. */
    @Test
    public void fullPlayerControlsPlayback() {
        int uid = TestSupport.login().getId();
        Store st = TestSupport.server().store;
        // Class 2101 is marked collected before playback so that the player must load the checked
        // state from the server.
        st.setCollected(uid, 1, 2101, true);
        play(0);
        AudioPlayerActivity p = Fm.open(AudioPlayerActivity.class, null);
        ToggleButton collect = p.findViewById(R.id.btn_audio_player_collection);
        TestSupport.waitFor("collect check", collect::isChecked);
        assertEquals("第1讲 每天十分钟经济学（1）", Fm.text(p, R.id.tv_audio_player_title));
        // "1/3" is the list index plus one over the class count; "01:00" is the 60000 ms duration.
        assertEquals("1/3", Fm.text(p, R.id.btn_audio_player_play_list));
        assertEquals("01:00", Fm.text(p, R.id.tv_audio_player_total_time));
        // Each toggle must change the server's record, first to uncollected and then back.
        collect.performClick();
        TestSupport.waitFor("uncollected", () -> !st.collected(uid, 1, 2101));
        collect.performClick();
        TestSupport.waitFor("collected", () -> st.collected(uid, 1, 2101));

        CheckBox playBox = p.findViewById(R.id.btn_audio_player_play);
        assertTrue(playBox.isChecked());
        playBox.performClick();
        Fm.idle(10);
        // The tap pauses playback and unchecks the box; the next track then re-checks it.
        assertFalse(playBox.isChecked());
        p.findViewById(R.id.btn_audio_player_next).performClick();
        Fm.waitState("next", 2);
        assertEquals("2/3", Fm.text(p, R.id.btn_audio_player_play_list));
        assertTrue(playBox.isChecked());
        SeekBar bar = p.findViewById(R.id.sb_audio_player_progress);
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        // The seek goes through the listener's start/stop calls as a drag would; the position may
        // differ by 200 ms.
        l.onStartTrackingTouch(bar);
        bar.setProgress(40000);
        l.onStopTrackingTouch(bar);
        Fm.idle(10);
        assertEquals(40000, m.getCurrentPosition(), 200);
        TestSupport.waitFor("position 00:40", () -> "00:40".equals(Fm.text(p, R.id.tv_audio_player_current_time)));

        p.findViewById(R.id.btn_audio_player_play_list).performClick();
        // The play-list popup is fetched as the app's latest popup window; row 2 plays class 2103.
        RecyclerView list = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rc_audio_player_play_list);
        Fm.row(list, 2).performClick();
        Fm.waitState("tapped item", 2);
        assertEquals(2103, m.getCurrentFMData().getId());

        // Two leave-and-return cycles, then the activity's receiver must appear exactly once in
        // LocalBroadcastManager's private mReceivers map, so starting again does not add a second
        // registration.
        Fm.restart(p);
        Fm.restart(p);
        Map<BroadcastReceiver, List<?>> registered = ReflectionHelpers.getField(LocalBroadcastManager.getInstance(app), "mReceivers");
        assertEquals("registered once, however often the player was left", 1,
                registered.get(ReflectionHelpers.<BroadcastReceiver>getField(p, "mReceiver")).size());

        p.findViewById(R.id.btn_audio_player_manuscript).performClick();
        // The manuscript screen receives the current class id and two further extras as strings.
        Intent ms = Fm.started(p, FMManuscriptActivity.class);
        assertEquals("2103", ms.getStringExtra("classId"));
        assertEquals("3", ms.getStringExtra("parentId"));
        assertEquals("3", ms.getStringExtra("audioType"));
        // Back is sent through onKeyDown, which must finish the player.
        p.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(p.isFinishing());
    }
}
