package com.renvovia.app.utils;

import android.content.Context;
import android.widget.Toast;

/**
 *  描述：统一管理Toast 防止Toast重复显示
 **/
public class ToastUtil {
    /**
     * One shared Toast, so new text replaces the one showing instead of queuing another. It keeps
     * the application context of the first call's context.
     */
    private static Toast mToast;

    public static void showShort(Context context, String text) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public static void showLong(Context context, String text) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
        } else {
            mToast.setText(text);
            // Switches the shared toast to long; the next showShort sets it back to short.
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
    }
}
