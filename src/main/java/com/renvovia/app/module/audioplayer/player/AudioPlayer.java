/*
 * Wraps one shared IjkMediaPlayer in a state machine: each command checks the tracked state and
 * reaches the player only when that state allows it. The usual order is setDataPath in the default
 * state, then changeDataPath to enter the prepare state and start asynchronous preparation, then
 * startPlay. stopPlay, resetPlayer and releasePlayer move the state to stop, default and release.
 * Failures while setting the source, preparing or seeking reset the player and return to the
 * default state. The player lives in a static holder, so all instances of this class share it, and
 * releasePlayer puts a new one in its place.
 */
package com.renvovia.app.module.audioplayer.player;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

@SuppressWarnings("all")
public class AudioPlayer implements IAudioPlayer.Player {
    private final static String TAG = "AudioPlayer";
    private int currentState = IAudioPlayer.State.DEFAULT_INDEX;

    @Override
    public IjkMediaPlayer getPlayerInstance() {
        return PlayerInstanceHolder.playerInstance;
    }

    @Override
    public int getCurrentState() {
        return currentState;
    }

    @Override
    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    @Override
    public long getDuration() {
        return getPlayerInstance().getDuration();
    }

    @Override
    public void startPlay() {
        // Starting needs the prepare, pause or completion state and a non-empty data source; in
        // any other case the call does nothing and the state is unchanged.
        if ((currentState == IAudioPlayer.State.PREPARE_INDEX || currentState == IAudioPlayer.State.PAUSE_INDEX || currentState == IAudioPlayer.State.COMPLETION_INDEX)
                && !TextUtils.isEmpty(getPlayerInstance().getDataSource())) {
            getPlayerInstance().start();
            currentState = IAudioPlayer.State.PLAYING_INDEX;
        }
    }

    @Override
    public void prepare() {
        // This only begins preparation: prepareAsync returns at once, and readiness is reported
        // later through the player's prepared callback.
        if (currentState == IAudioPlayer.State.PREPARE_INDEX && getPlayerInstance().getDataSource() != null) {
            getPlayerInstance().prepareAsync();
        }
    }

    @Override
    public void stopPlay() {
        if (currentState == IAudioPlayer.State.PLAYING_INDEX
                || currentState == IAudioPlayer.State.PAUSE_INDEX
                || currentState == IAudioPlayer.State.PREPARE_INDEX) {
            getPlayerInstance().stop();
        }
        // The state becomes stop even when the player was not told to stop, for example when
        // called from the default state.
        currentState = IAudioPlayer.State.STOP_INDEX;
    }

    @Override
    public void pausePlay() {
        if (currentState == IAudioPlayer.State.PLAYING_INDEX) {
            getPlayerInstance().pause();
        }
    }

    @Override
    public void resetPlayer() {
        getPlayerInstance().reset();
        currentState = IAudioPlayer.State.DEFAULT_INDEX;
    }

    @Override
    public void releasePlayer() {
        // The player is reset and released; a fresh one takes its place for the next start.
        getPlayerInstance().reset();
        getPlayerInstance().release();
        PlayerInstanceHolder.playerInstance = new IjkMediaPlayer();
        currentState = IAudioPlayer.State.RELEASE_INDEX;
    }

    @Override
    public void backward(long deltaTime) {
        if (currentState == IAudioPlayer.State.PREPARE_INDEX
                || currentState == IAudioPlayer.State.PLAYING_INDEX
                || currentState == IAudioPlayer.State.PAUSE_INDEX) {
            // Seeks are clamped at zero. At position 3000 with delta 5000, 3000 - 5000 is -2000,
            // which is not above zero, so the seek goes to 0.
            if (getPlayerInstance().getCurrentPosition() - deltaTime > 0) {
                getPlayerInstance().seekTo(getPlayerInstance().getCurrentPosition() - deltaTime);
            } else {
                getPlayerInstance().seekTo(0);
            }
        }
    }

    @Override
    public void forward(long deltaTime) {
        if (currentState == IAudioPlayer.State.PREPARE_INDEX
                || currentState == IAudioPlayer.State.PLAYING_INDEX
                || currentState == IAudioPlayer.State.PAUSE_INDEX) {
            // Seeks are clamped at the duration. At 58000 with delta 5000 and duration 60000,
            // 63000 is past the end, so the seek goes to 60000.
            if (getPlayerInstance().getCurrentPosition() + deltaTime <= getPlayerInstance().getDuration()) {
                getPlayerInstance().seekTo(getPlayerInstance().getCurrentPosition() + deltaTime);
            } else {
                getPlayerInstance().seekTo(getPlayerInstance().getDuration());
            }
        }
    }

    @Override
    public void changeDataPath() {
        // The path must already be set by setDataPath, since this acts only in the default state;
        // in any other state the call does nothing.
        if (currentState == IAudioPlayer.State.DEFAULT_INDEX) {
            try {
                // prepare only runs in the prepare state.
                currentState = IAudioPlayer.State.PREPARE_INDEX;
                prepare();
            } catch (Exception e) {
                Log.w(TAG, "changeDataPath: ", e);
                getPlayerInstance().reset();
                currentState = IAudioPlayer.State.DEFAULT_INDEX;
            }
        }
    }

    @Override
    public void seekTo(long snMs) {
        if (currentState == IAudioPlayer.State.PREPARE_INDEX
                || currentState == IAudioPlayer.State.STOP_INDEX
                || currentState == IAudioPlayer.State.PLAYING_INDEX
                || currentState == IAudioPlayer.State.PAUSE_INDEX) {
            try {
                getPlayerInstance().seekTo(snMs);
            } catch (IllegalStateException e) {
                Log.w(TAG, "seekTo: ", e);
                getPlayerInstance().reset();
                currentState = IAudioPlayer.State.DEFAULT_INDEX;
            }
        }
    }

    @Override
    public void setDataPath(String dataPath) {
        // On success the state stays default, which changeDataPath needs next; an empty path, or
        // any state other than default, is ignored.
        if (currentState == IAudioPlayer.State.DEFAULT_INDEX
                && !TextUtils.isEmpty(dataPath)) {
            try {
                getPlayerInstance().setDataSource(dataPath);
            } catch (IOException e) {
                Log.w(TAG, "setDataPath: ", e);
                getPlayerInstance().reset();
                currentState = IAudioPlayer.State.DEFAULT_INDEX;
            }
        }
    }

    // 静态内部类实现的单例，类加载时创建，释放后换新
    private static class PlayerInstanceHolder {
        /**
         * Java initialises this holder on the first getPlayerInstance call, so the first player is
         * created then.
         */
        private static IjkMediaPlayer playerInstance = new IjkMediaPlayer();
    }
}
