package com.renvovia.app.utils.means;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats millisecond timestamps and play times.
 */
public class TimeUtils {

    /** "yyyy-MM-dd" of a millisecond timestamp. */
    public static String getDateFromMillisecond2Str(long millisecond) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millisecond));
    }

    /** Same as the long form for a numeric string; empty or non-numeric text gives "". */
    public static String getDateFromMillisecond2Str(String millisecond) {
        if (TextUtils.isEmpty(millisecond)) {
            return "";
        }
        try {
            return getDateFromMillisecond2Str(Long.parseLong(millisecond.trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" of a millisecond timestamp. */
    public static String getDateTimeFromMillisecond(long millisecond) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millisecond));
    }

    /** A play time in milliseconds as "mm:ss", or "H:mm:ss" from one hour on. */
    public static String formatterTime(int millisecond) {
        int totalSeconds = Math.max(0, millisecond) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds % 3600 / 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }
}
