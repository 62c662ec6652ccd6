package com.renvovia.app.fm;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvovia.app.TestSupport;
import com.renvovia.app.module.audioplayer.player.AudioPlayService;
import com.renvovia.app.module.audioplayer.player.AudioPlayerManager;
import com.renvovia.stub.Store;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** What the FM tests share: the system's part for the audio service and media, clock time, lists. */
final class Fm {
    private static ServiceController<AudioPlayService> service;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private Fm() {
    }

    /** The server; sources hold 60 s and prepare in 100 ms; players act as on a device; animations off. */
    static void media() {
        TestSupport.server();
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, 0f));
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 100));
        ShadowMediaPlayer.setCreateListener((p, sp) -> sp.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
    }

    /** Runs ms of clock time on the main looper, then hands started services on as the system does. */
    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
        services();
    }

    static void services() {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(AudioPlayService.class, i).create();
            }
            service.withIntent(i).startCommand(0, 1);
            shadowOf(getMainLooper()).idle();
        }
    }

    static void waitState(String what, int state) {
        TestSupport.waitFor(what, () -> {
            idle(50);
            return AudioPlayerManager.getAudioManager().getCurrentState() == state;
        });
    }

    /** Starts the activity; tearDown() ends it (and its receivers). */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Sends an activity open() started to the background and brings it back, as leaving and returning does. */
    static void restart(Activity a) {
        for (ActivityController<?> c : opened) {
            if (c.get() == a) {
                c.pause().stop().restart().start().resume();
            }
        }
    }

    static void tearDown() {
        shadowOf(getMainLooper()).idle(); // lets ButterKnife's click debounce re-enable clicks
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
        stop();
    }

    static void stop() {
        if (service != null) {
            service.destroy();
            service = null;
        }
    }

    /** A paid course order, as only a test may make; the caller sets its status to 2 (cancelled) afterwards. */
    static Store.Order buy(int uid, int course) {
        Store st = TestSupport.server().store;
        Store.Order o = st.addOrder("course", uid, st.course(course).sale_price);
        o.course_id = course;
        st.markPaid(o, "zzcoin");
        return o;
    }

    /** The activity a started last, which must be of the type. */
    static Intent started(Activity a, Class<?> type) {
        Intent i = shadowOf(a).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle(100);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Scrolls to the bottom as a user would, so the list's scroll listener sees it stop there. */
    static void scrollToEnd(RecyclerView rv) {
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle(3000);
    }
}
