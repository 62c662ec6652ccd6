/*
 * The radio group's listener forwards user choices to the host's listener. setCurrentSpeed lets
 * the host mark the speed that is already playing, using mSilent to keep that change from echoing
 * back. SPEED_IDS maps the 1-based index to a button id.
 */
package com.renvovia.app.utils.means;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.renvovia.app.R;

/**
 * Popup for the playback speed: radio buttons rb_video_speed1..5 stand for 1.0, 1.25, 1.5, 1.75
 * and 2.0. A user's choice goes to the OnCheckedChangedListener.
 */
public class VideoPanel extends PopupWindow {
    private static final int[] SPEED_IDS = {R.id.rb_video_speed1, R.id.rb_video_speed2,
            R.id.rb_video_speed3, R.id.rb_video_speed4, R.id.rb_video_speed5};

    private final RadioGroup mSpeedGroup;
    private OnCheckedChangedListener mListener;
    /**
     * True only while setCurrentSpeed's check call runs. RadioGroup calls its listener inside
     * check(), so the listener sees the flag.
     */
    private boolean mSilent;

    public VideoPanel(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.panel_video_speed, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        mSpeedGroup = getContentView().findViewById(R.id.rg_video_speed);
        mSpeedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!mSilent && mListener != null) {
                    mListener.onCheckedChanged(group, checkedId);
                }
            }
        });
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener listener) {
        mListener = listener;
    }

    /** Marks speed 1..5 as the current one without reporting it to the listener. */
    public void setCurrentSpeed(int index) {
        // Out-of-range values such as 0 or 6 leave the selection as it is. Index 3 checks
        // SPEED_IDS[2], the third button.
        if (index < 1 || index > SPEED_IDS.length) {
            return;
        }
        // The flag is cleared right after check returns, so later taps by the user reach the
        // listener again.
        mSilent = true;
        mSpeedGroup.check(SPEED_IDS[index - 1]);
        mSilent = false;
    }

    public interface OnCheckedChangedListener {
        void onCheckedChanged(RadioGroup group, int checkedId);
    }
}
