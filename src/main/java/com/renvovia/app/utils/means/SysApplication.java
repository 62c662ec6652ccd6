/*
 * A lazily created singleton that keeps a list of registered activities without duplicates or
 * nulls. exit takes a copy, empties the list and finishes each activity that is not already
 * finishing.
 */
package com.renvovia.app.utils.means;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities so the whole app can be closed at once.
 */
public class SysApplication {

    private static SysApplication instance;
    private final List<Activity> mList = new ArrayList<>();

    private SysApplication() {
    }

    /**
     * Synchronized so that two threads calling this at once cannot create two instances.
     */
    public static synchronized SysApplication getInstance() {
        if (instance == null) {
            instance = new SysApplication();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activity != null && !mList.contains(activity)) {
            mList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mList.remove(activity);
    }

    /** Finishes every registered activity. */
    public void exit() {
        // The loop runs on a copy and the list is emptied first, so removeActivity calls made
        // while activities finish cannot change the list being iterated.
        List<Activity> activities = new ArrayList<>(mList);
        mList.clear();
        for (Activity activity : activities) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
