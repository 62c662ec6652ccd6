package com.renvovia.app.utils;

import android.os.CountDownTimer;

/**
 * Count-down (e.g. for the SMS code button) that reports each tick and the end to a listener.
 */
public class CountDownTextUtils extends CountDownTimer {

    private final CountDownListener listener;

    public CountDownTextUtils(long millisInFuture, long countDownInterval, CountDownListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onCountDown(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onCountDownFinish();
        }
    }

    public interface CountDownListener {
        void onCountDown(long millisUntilFinished);

        void onCountDownFinish();
    }
}
