/*
 * Stores the application context at startup and, through activity lifecycle callbacks, tracks the
 * newest activity. It keeps SysApplication's activity list in step with creation and destruction.
 * It also attaches the audio play panel to each activity on resume and detaches it on pause.
 */
package com.renvovia.app.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.renvovia.app.module.audioplayer.player.AudioPlayerManager;
import com.renvovia.app.utils.means.SysApplication;

/**
 * Holds the application context and the current activity, registers every activity with
 * SysApplication and moves the floating audio bar to the activity in front.
 */
public class App extends Application {

    /**
     * Set in onCreate; it is null until the application has been created.
     */
    public static Context appContext;
    /** The activity created or resumed last. */
    public static Activity context;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Also set on resume, so returning to an older activity points context back at
                // that activity.
                context = activity;
                SysApplication.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The new activity resumes after the old one has paused, so the panel is detached
                // from the old activity before it is attached to the new one.
                context = activity;
                AudioPlayerManager.getAudioManager().getAudioPlayPanel().onAttach(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                AudioPlayerManager.getAudioManager().getAudioPlayPanel().onDetach(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Pairs with addActivity in onActivityCreated, so the list holds only activities
                // that have not been destroyed.
                SysApplication.getInstance().removeActivity(activity);
            }
        });
    }
}
