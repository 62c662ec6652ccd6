package com.renvovia.app.utils.means;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.renvovia.app.R;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * JZ standard player with a speed button (video_beisu, handled by the host's panelClick), a
 * listener for the back button outside full screen and a listener for playback completion.
 */
public class JZVideoPlayerStandardView extends JZVideoPlayerStandard {
    private ReturnClickListener mReturnClickListener;
    private StateChangeListener mStateChangeListener;

    public JZVideoPlayerStandardView(Context context) {
        super(context);
    }

    public JZVideoPlayerStandardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_standard_beisu;
    }

    public void setReturnClickListener(ReturnClickListener listener) {
        mReturnClickListener = listener;
    }

    public void setStateChangeListener(StateChangeListener listener) {
        mStateChangeListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back && currentScreen != SCREEN_WINDOW_FULLSCREEN
                && mReturnClickListener != null) {
            mReturnClickListener.onReturnClick(v);
            return;
        }
        super.onClick(v);
    }

    @Override
    public void onAutoCompletion() {
        StateChangeListener listener = mStateChangeListener;
        // The full-screen copy made by JZ has no listener of its own: use the one of the player it
        // was opened from (looked up first, as leaving full screen clears the floors).
        JZVideoPlayer first = JZVideoPlayerManager.getFirstFloor();
        if (listener == null && first instanceof JZVideoPlayerStandardView && first != this) {
            listener = ((JZVideoPlayerStandardView) first).mStateChangeListener;
        }
        super.onAutoCompletion();
        if (listener != null) {
            listener.onAutoCompletion();
        }
    }

    public interface ReturnClickListener {
        void onReturnClick(View view);
    }

    public interface StateChangeListener {
        void onAutoCompletion();
    }
}
