/*
 * Keeps a small now-playing bar over whichever activity is in front, by adding its view directly
 * to that activity's content FrameLayout. onAttach and onDetach move the bar between activities.
 * onAttach re-adds it only while playback is started or paused, skips a fixed set of activity
 * types, and adds it only if the bar is not marked closed. isClose records that choice: showPanel
 * clears it, and dismissPanel sets it after removing the view. Play and close taps send start or
 * pause intents to AudioPlayService, and a tap on the title opens AudioPlayerActivity. initPanel
 * must run first, because it creates the view and finds the child widgets.
 */
package com.renvovia.app.module.audioplayer.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.module.audioplayer.player.AudioPlayService;
import com.renvovia.app.module.audioplayer.player.AudioPlayerManager;
import com.renvovia.app.module.audioplayer.player.IAudioPlayer;
import com.renvovia.app.module.audioplayer.playeractivity.AudioPlayerActivity;
import com.renvovia.app.module.home.activity.ActivityRegistrationActivity;
import com.renvovia.app.module.home.activity.RegistrationFormActivity;
import com.renvovia.app.module.home.mine.myset.SetActivity;
import com.renvovia.app.module.home.toclass.HomeBannerWebviewActivity;
import com.renvovia.app.module.login.LoginActivity;
import com.renvovia.app.module.unicorn.UnicornCourseInformationActivity;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.IntentUtils;

/**
 * 音频播放控制面板
 */
public class AudioPlayPanel extends PopupWindow implements View.OnClickListener, IAudioPlayer.IPlayPanel {
    private static final String TAG = "AudioPlayPanel";
    private View mPopupView;
    /**
     * Content FrameLayout of the activity that currently hosts the bar; null after that activity
     * detaches.
     */
    private FrameLayout mContainer;
    private ImageButton btnAudioPlayPanelClose;
    private TextView tvAudioPlayPanelTitle;
    private CheckBox cbAudioPlayPanelPlay;
    private ImageView ivCurrentCover;
    /**
     * Starts true, so onAttach adds nothing until showPanel has run once.
     */
    private boolean isClose = true;
    private FrameLayout.LayoutParams params;

    public AudioPlayPanel() {
        // Built on the application context, so one instance is not tied to any activity.
        super(App.appContext);
    }


    @Override
    public void initPanel() {
        params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // A 160-pixel bottom margin lifts the bar above the bottom edge of the content area.
        params.setMargins(0, 0, 0, 160);
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        mPopupView = LayoutInflater.from(App.appContext).inflate(R.layout.content_audio_play_panel, null);
        setContentView(mPopupView);
        // The same params are reused by every addView in showPanel and onAttach.
        mPopupView.setLayoutParams(params);
        btnAudioPlayPanelClose = mPopupView.findViewById(R.id.btn_audio_play_panel_close);
        btnAudioPlayPanelClose.setOnClickListener(this);
        cbAudioPlayPanelPlay = mPopupView.findViewById(R.id.cb_audio_play_panel_play);
        cbAudioPlayPanelPlay.setOnClickListener(this);
        tvAudioPlayPanelTitle = mPopupView.findViewById(R.id.tv_audio_play_panel_title);
        tvAudioPlayPanelTitle.setOnClickListener(this);
        ivCurrentCover = mPopupView.findViewById(R.id.iv_audio_play_panel_current_cover);
    }

    @Override
    public void updateCurrentInfo(String title, String cover) {
        tvAudioPlayPanelTitle.setText(title);
        GlideApp.with(mPopupView)
                .asDrawable()
                .load(cover)
                .thumbnail(0.5f)
                .placeholder(R.drawable.square_place_holder)
                .error(R.drawable.square_place_holder)
                .into(ivCurrentCover);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_audio_play_panel_close:
                dismissPanel();
                // Closing hides the bar and also pauses playback through the service.
                AudioPlayService.intentToPause(mPopupView.getContext());
                break;
            case R.id.cb_audio_play_panel_play:
                onClickPlayBtn();
                break;
            case R.id.tv_audio_play_panel_title:
                IntentUtils.getIntents().Intent(App.context, AudioPlayerActivity.class, null);
                break;
        }
    }

    private void onClickPlayBtn() {
        // Toggles based on the manager's state, not on the checkbox's checked state.
        if (AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_STARTED) {
            AudioPlayService.intentToPause(App.appContext);
        } else {
            AudioPlayService.intentToStart(App.appContext);
        }
    }

    @Override
    public void dismissPanel() {
        // Posted to the main looper so callers off the main thread can use it. The removal happens
        // after this method returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mPopupView == null) {
                    return;
                }
                // If the view is not attached or there is no container, nothing changes and
                // isClose keeps its value.
                if (ViewCompat.isAttachedToWindow(mPopupView)) {
                    if (mContainer != null) {
                        mContainer.removeView(mPopupView);
                        isClose = true;
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void startPlay() {
        // The close button is hidden while playing; stopPlay shows it again.
        btnAudioPlayPanelClose.setVisibility(View.GONE);
        if (AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_STARTED) {
            cbAudioPlayPanelPlay.setChecked(true);
        }
    }


    @Override
    public void stopPlay() {
        // Paused, playable and completed all count as stopped; any other state leaves the controls
        // as they are.
        if (AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_PAUSED
                || AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_PLAYABLE
                || AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_COMPLETED
        ) {
            cbAudioPlayPanelPlay.setChecked(false);
            btnAudioPlayPanelClose.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void showPanel() {
        if (mContainer != null) {
            // The attach check keeps the view from being added to the container twice.
            if (!ViewCompat.isAttachedToWindow(mPopupView)) {
                mContainer.addView(mPopupView, params);
                isClose = false;
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // With playback started or paused, these activities never get the bar. The method returns
        // before mContainer is switched, so the bar stays in the previous container.
        if ((AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_STARTED ||
                AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_PAUSED)
                && (activity instanceof AudioPlayerActivity ||
                activity instanceof UnicornCourseInformationActivity||
                activity instanceof LoginActivity ||
                        activity instanceof HomeBannerWebviewActivity ||
                        activity instanceof ActivityRegistrationActivity ||
                        activity instanceof SetActivity ||
                        activity instanceof RegistrationFormActivity)
                ) {
            return;
        }
        if (mContainer != null && mPopupView != null) {
            // The bar is already on this activity, so there is nothing to do.
            if (mPopupView.getParent() == getContentView(activity)) {
                return;
            }
            // Removes the bar from the previous activity before switching containers, because a
            // view can have only one parent.
            if (mContainer != null)
                if (mPopupView.getParent() == mContainer)
                    mContainer.removeView(mPopupView);
            mContainer = getContentView(activity);
            if (AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_STARTED ||
                    AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_PAUSED) {
                if (activity instanceof AudioPlayerActivity ||
                        activity instanceof UnicornCourseInformationActivity||
                        activity instanceof LoginActivity ||
                        activity instanceof HomeBannerWebviewActivity ||
                        activity instanceof ActivityRegistrationActivity ||
                        activity instanceof RegistrationFormActivity) {
                    return;
                }
                if (!isClose) {
                    mContainer.addView(mPopupView, params);
                }
            }
        } else {
            // First attach, or attach after onDetach cleared the container: adopt this activity,
            // and add the bar if playback is started or paused and the bar is not marked closed.
            mContainer = getContentView(activity);
            if ((AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_STARTED ||
                    AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_PAUSED) && !isClose) {
                mContainer.addView(mPopupView, params);
            }
        }
    }

    @Override
    public void onDetach(Activity activity) {
        // Removes the bar from this activity's content only when it is attached. isClose is left
        // unchanged, so a bar left open reappears on the next attach.
        if (mPopupView != null && getContentView(activity) != null) {
            if (ViewCompat.isAttachedToWindow(mPopupView)) {
                getContentView(activity).removeView(mPopupView);
            }
        }
        // Forgets the container only if it belongs to the detaching activity; detaching any other
        // activity keeps the current container.
        if (mContainer == getContentView(activity)) {
            mContainer = null;
        }

    }


    /**
     * Returns the activity's android.R.id.content frame, or null for a null activity.
     */
    private FrameLayout getContentView(Activity activity) {
        if (activity != null) {
            return activity.getWindow().getDecorView().findViewById(android.R.id.content);
        }
        return null;
    }

}
