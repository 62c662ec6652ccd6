/*
 * Validates entered phone numbers and email addresses with precompiled patterns, trimming
 * surrounding whitespace first and rejecting null or empty input.
 */
package com.renvovia.app.utils.means;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class CommonUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /** A mainland China mobile number: 11 digits starting with 13-19. */
    public static boolean checkMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }
}
