package com.renvovia.app.fm;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.app.module.audioplayer.player.AudioPlayService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** What the FM tests share: the system's part for the audio service, media, frames, lists. */
final class Fm {
    static ServiceController<AudioPlayService> service;
    private static final java.util.List<ActivityController<?>> opened = new java.util.ArrayList<>();

    private Fm() {
    }

    /** The stub server; every source holds 60 s of audio and takes 100 ms to prepare; players act as a device's; animations off. */
    static void media() {
        com.renvovia.app.TestSupport.server();
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, 0f));
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 100));
        ShadowMediaPlayer.setCreateListener((p, sp) -> sp.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
    }

    /** Runs the main looper for ms of clock time (frames, delayed posts), delivering started/stopped services. */
    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
        services();
    }

    /** Does what the system does with startService/stopService of AudioPlayService. */
    static void services() {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(AudioPlayService.class, i).create();
            }
            service.withIntent(i).startCommand(0, 1);
            shadowOf(getMainLooper()).idle();
        }
        if (shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null) {
            stop();
        }
    }

    /** Waits (in 50 ms steps of clock time) until the player is in the state. */
    static void waitState(String what, int state) {
        com.renvovia.app.TestSupport.waitFor(what, () -> {
            idle(50);
            return com.renvovia.app.module.audioplayer.player.AudioPlayerManager.getAudioManager().getCurrentState() == state;
        });
    }

    /** Starts the activity; stop() destroys it (its receivers go with it). */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Ends the opened activities and the service. */
    static void tearDown() {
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

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type, int index) {
        int n = 0;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && n++ == index) {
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

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Scrolls to the bottom as a user would, so the list's scroll listener sees it stop there. */
    static void scrollToEnd(RecyclerView rv) {
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle(3000);
    }

    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
