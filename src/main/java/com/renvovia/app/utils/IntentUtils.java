package com.renvovia.app.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Starts activities; the bundle, when given, becomes the intent's extras.
 */
public class IntentUtils {

    private static IntentUtils intentUtils;

    private IntentUtils() {
    }

    public static synchronized IntentUtils getIntents() {
        if (intentUtils == null) {
            intentUtils = new IntentUtils();
        }
        return intentUtils;
    }

    public void Intent(Context context, Class<?> cls, Bundle bundle) {
        android.content.Intent intent = new android.content.Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting from a non-activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
