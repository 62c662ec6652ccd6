package com.umeng.analytics;

import android.content.Context;

/** Stand-in for Umeng analytics (not served by any registry): page statistics are not collected. */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
