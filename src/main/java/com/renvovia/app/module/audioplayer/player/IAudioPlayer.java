/*
 * Declares the contracts the playback code is built on. Player wraps an IjkMediaPlayer and holds a
 * state number, StateChangeListener receives playback events, and IPlayPanel controls a floating
 * panel that attaches to and detaches from activities. The state numbers run from 0 to 6, State
 * repeats them under other names, and string constants name a notification channel and the
 * playback actions.
 */
package com.renvovia.app.module.audioplayer.player;

import android.app.Activity;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 音频播放基类
 */
public interface IAudioPlayer {

    /**
     * getCurrentState and setCurrentState hold one of the STATE_ values. AudioPlayerManager sets
     * the value itself after most calls.
     */
    interface Player {
        void setDataPath(String dataPath);

        void prepare();

        void startPlay();

        void pausePlay();

        void stopPlay();

        /**
         * Times are in milliseconds. The manager passes 15000 to forward and backward.
         */
        void seekTo(long time);

        void forward(long time);

        void backward(long time);

        void changeDataPath();

        void resetPlayer();

        void releasePlayer();

        int getCurrentState();

        void setCurrentState(int state);

        IjkMediaPlayer getPlayerInstance();

        long getDuration();
    }

    interface StateChangeListener {
        void onStart();

        void onPause();

        void onReset();

        void onRelease();

        void onPrepared(IMediaPlayer mp);

        /**
         * AudioPlayerManager passes buffered milliseconds here, computed from the percentage, not
         * the raw percentage.
         */
        void onBufferingUpdate(IMediaPlayer mp, int percent);

        void onCompletion(IMediaPlayer mp);

        void onError(IMediaPlayer mp, int what, int extra);

        void onChangeData();
    }

    interface IPlayPanel {
        void onAttach(Activity activity);

        void onDetach(Activity activity);

        void initPanel();

        void showPanel();

        void dismissPanel();

        void startPlay();

        void stopPlay();

        /**
         * The manager passes an item's name and image. Empty strings blank the panel while the
         * item changes.
         */
        void updateCurrentInfo(String proName, String itemImg);
    }

    /**
     * AudioPlayerManager.getCurrentState adds -1 outside this range to mean that no player is held
     * yet.
     */
    int STATE_IDLE = 0;  //空闲状态
    int STATE_PLAYABLE = 1; //可播放状态
    int STATE_STARTED = 2;//开始播放
    int STATE_PAUSED = 3;//暂停播放
    int STATE_STOPPED = 4;//停止播放
    int STATE_COMPLETED = 5;//播放完成
    int STATE_RELEASED = 6;//释放播放器

    /**
     * The same states under the names AudioPlayer uses.
     */
    interface State {
        /**
         * Each alias equals the STATE_ constant with the matching meaning, so the two sets can be
         * compared directly.
         */
        int DEFAULT_INDEX = STATE_IDLE;
        int PREPARE_INDEX = STATE_PLAYABLE;
        int PLAYING_INDEX = STATE_STARTED;
        int PAUSE_INDEX = STATE_PAUSED;
        int STOP_INDEX = STATE_STOPPED;
        int COMPLETION_INDEX = STATE_COMPLETED;
        int RELEASE_INDEX = STATE_RELEASED;
    }

    String NOTIFICATION_CHANNEL = "notification_channel_one";

    String ACTION_PLAY = "action_play";
    String ACTION_PAUSE = "action_pause";
    String ACTION_NEXT_ONE = "action_next_one";
    String ACTION_LAST_ONE = "action_last_one";
    String ACTION_FORWARD = "action_forward";
    String ACTION_BACKWARD = "action_backward";
    String ACTION_FINAL_STOP = "action_final stop";
    String ACTION_BUFFER_UPDATE = "action_buffer_update";
    String ACTION_POSITION_UPDATE = "action_position_update";
    String ACTION_CHANGE_DATA = "action_change_data";
    String ACTION_RESET = "action_reset";
    String ACTION_RELEASE = "action_release";
    String ACTION_ERROR = "action_error";
}
