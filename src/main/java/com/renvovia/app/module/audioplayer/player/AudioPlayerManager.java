/*
 * Keeps one process-wide audio player, a play list of FMClassData with a current index, and a
 * floating play panel, and drives all three together. A caller hands over a list with setPlayList,
 * then calls prepare to load the current item's URL and startPlay to begin. Pause, seeking and
 * moving between tracks go through this object, which updates the player's state number, the panel
 * and the single registered StateChangeListener in step. It listens to the underlying IMediaPlayer
 * itself: completion moves to the next item when one is left, and an error resets the player. Most
 * failing calls are logged and end in resetPlayer, which also sends the index back to 0.
 */
package com.renvovia.app.module.audioplayer.player;

import android.text.TextUtils;
import android.util.Log;

import com.renvovia.app.app.App;
import com.renvovia.app.module.audioplayer.view.AudioPlayPanel;
import com.renvovia.app.module.fm.bean.FMClassData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 音频播放器
 */
public class AudioPlayerManager implements IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener {

    private static final String TAG = "AudioPlayerManager";

    /**
     * Private so the only instance is the one the holder class builds.
     */
    private AudioPlayerManager() {
    }

    /**
     * Created along with the manager and kept for its whole life; initPlayer initialises it again
     * on every call.
     */
    private IAudioPlayer.IPlayPanel mAudioPlayPanel = new AudioPlayPanel();//悬浮播放控制面板

    /**
     * Holder idiom: the instance is built once, on the first getAudioManager call, and class
     * loading needs no explicit lock.
     */
    private static class AudioManagerInstanceHolder {
        private static final AudioPlayerManager managerInstance = new AudioPlayerManager();//播放管理器
    }

    public static AudioPlayerManager getAudioManager() {
        return AudioManagerInstanceHolder.managerInstance;
    }

    public IAudioPlayer.IPlayPanel getAudioPlayPanel() {
        return mAudioPlayPanel;
    }

    public void initPlayer() {
        try {
            // Each call replaces the play list with an empty one (index 0) and attaches this manager
            // again as all four player listeners. The holder always hands back the same AudioPlayer
            // object.
            mPlayList = new ArrayList<>();
            mPlayListIndex = 0;
            // The player is only looked up again when none is held yet or the held one reports
            // released.
            if (mPlayer == null || getCurrentState() == IAudioPlayer.STATE_RELEASED) {
                mPlayer = AudioPlayerInstanceHolder.audioPlayerInstance;
            }
            mPlayer.getPlayerInstance().setLogEnabled(false);//关闭日志
            mPlayer.getPlayerInstance().setLooping(false);//不循环播放
            mAudioPlayPanel.initPanel();//初始化悬浮面板
            //监听
            mPlayer.getPlayerInstance().setOnBufferingUpdateListener(this);
            mPlayer.getPlayerInstance().setOnCompletionListener(this);
            mPlayer.getPlayerInstance().setOnErrorListener(this);
            mPlayer.getPlayerInstance().setOnPreparedListener(this);

            mPlayer.setCurrentState(IAudioPlayer.STATE_IDLE);
        } catch (Exception e) {
            Log.w(TAG, "initPlayer: ", e);
            resetPlayer();
            mPlayer.setCurrentState(IAudioPlayer.STATE_IDLE);
        }
    }

    /**
     * Needs a non-empty play list and an index inside it, because there is no bounds check here.
     */
    public FMClassData getCurrentFMData() {
        return mPlayList.get(mPlayListIndex);
    }

    public void showPlayPanel() {
        mAudioPlayPanel.showPanel();
    }

    public void dismissPlayPanel() {
        mAudioPlayPanel.dismissPanel();
    }

    public long getCurrentPosition() {
        return mPlayer.getPlayerInstance().getCurrentPosition();
    }

    /**
     * -1 means initPlayer has never run, and setPlayList treats that like a released player.
     */
    public int getCurrentState() {
        if (mPlayer != null) {
            return mPlayer.getCurrentState();
        } else {
            return -1;
        }
    }

    public void setPlayList(List<FMClassData> playList) {
        // No player before the service first starts or after it stops: set one up and start the service.
        if (getCurrentState() == -1 || getCurrentState() == IAudioPlayer.STATE_RELEASED) {
            initPlayer();
            App.appContext.startService(AudioPlayService.newIntent(App.appContext));
        }
        mPlayList = playList;
        // The source is only set when the player has none, so a new list does not replace a stream
        // that is already loaded. Right after initPlayer the index is 0, so the first item is
        // used.
        if (TextUtils.isEmpty(mPlayer.getPlayerInstance().getDataSource())) {
            mPlayer.setDataPath(mPlayList.get(mPlayListIndex).getSoundUrl());
        }
        // The state becomes playable even when the existing source was kept.
        mPlayer.setCurrentState(IAudioPlayer.STATE_PLAYABLE);
    }

    public List<FMClassData> getPlayList() {
        return mPlayList;
    }

    public int getPlayListIndex() {
        return mPlayListIndex;
    }

    /**
     * No range check, so later reads through getCurrentFMData depend on the caller passing a valid
     * index.
     */
    public void setPlayListIndex(int playListIndex) {
        mPlayListIndex = playListIndex;
    }

    public void setDataPath(String dataPath) {
        try {
            mPlayer.setDataPath(dataPath);
            mPlayer.setCurrentState(IAudioPlayer.STATE_PLAYABLE);
        } catch (Exception e) {
            Log.w(TAG, "setDataPath: ", e);
        }
    }

    public void setStateChangeListener(IAudioPlayer.StateChangeListener stateChangeListener) {
        mStateChangeListener = stateChangeListener;
    }

    /**
     * Prepares again whatever source the player already holds, without changing the index.
     */
    public void prepare() {
        try {
            mPlayer.setCurrentState(IAudioPlayer.STATE_PLAYABLE);
            mPlayer.prepare();
        } catch (Exception e) {
            resetPlayer();
            Log.w(TAG, "startPlayer: ", e);
        }
    }

    /**
     * Negative positions are ignored. resetPlayer sets the index to 0 and must run before
     * setPlayListIndex, or the new position would be lost. It also fires the listener's onReset.
     */
    public void prepare(int position) {
        if (position >= 0) {
            try {
                resetPlayer();
                setPlayListIndex(position);
                mPlayer.setDataPath(mPlayList.get(position).getSoundUrl());
                mPlayer.setCurrentState(IAudioPlayer.STATE_PLAYABLE);
                mPlayer.prepare();
            } catch (Exception e) {
                resetPlayer();
                Log.w(TAG, "prepare: ", e);
            }
        }
    }

    /**
     * The player starts first and only then are the state and panel updated. If any step throws,
     * the whole player is reset.
     */
    public void startPlay() {
        try {
            mPlayer.startPlay();
            mPlayer.setCurrentState(IAudioPlayer.STATE_STARTED);
            mAudioPlayPanel.updateCurrentInfo(getCurrentFMData().getName(), getCurrentFMData().getFangtuImg());
            mAudioPlayPanel.showPanel();
            mAudioPlayPanel.startPlay();
            if (mStateChangeListener != null) {
                mStateChangeListener.onStart();
            }
        } catch (Exception e) {
            Log.w(TAG, "startPlay: ", e);
            resetPlayer();
        }
    }

    public void pausePlay() {
        try {
            mPlayer.pausePlay();
            mPlayer.setCurrentState(IAudioPlayer.STATE_PAUSED);
            mAudioPlayPanel.stopPlay();
            if (mStateChangeListener != null) {
                mStateChangeListener.onPause();
            }
        } catch (Exception e) {
            Log.w(TAG, "pausePlay: ", e);
            resetPlayer();
        }
    }

    public void seekTo(long msec) {
        try {
            mPlayer.seekTo(msec);
        } catch (Exception e) {
            Log.w(TAG, "seekTo: ", e);
            resetPlayer();
        }
    }

    /**
     * The guard keeps the index inside the list. With 3 items and index 1, the index moves to 2
     * and that item is prepared. At index 2 nothing happens. The item is prepared here but not
     * started.
     */
    public void playNextOne() {
        if (mPlayList != null && mPlayListIndex < mPlayList.size() - 1) {
            mPlayListIndex++;
            prepare(mPlayListIndex);
            mAudioPlayPanel.updateCurrentInfo(getCurrentFMData().getName(), getCurrentFMData().getFangtuImg());
            if (mStateChangeListener != null) {
                mStateChangeListener.onChangeData();
            }
        }
    }

    public void playLastOne() {
        if (mPlayList != null && mPlayListIndex > 0) {
            // The panel is blanked before the previous item is prepared, then filled once the new
            // index is set.
            mAudioPlayPanel.updateCurrentInfo("", "");
            mPlayListIndex--;
            prepare(mPlayListIndex);
            mAudioPlayPanel.updateCurrentInfo(mPlayList.get(mPlayListIndex).getName(), mPlayList.get(mPlayListIndex).getFangtuImg());
            if (mStateChangeListener != null) {
                mStateChangeListener.onChangeData();
            }
        }
    }

    /**
     * Forward and backward both jump a fixed 15000 ms.
     */
    public void forward() {
        try {
            mPlayer.forward(15000);
        } catch (Exception e) {
            Log.w(TAG, "forward: ", e);
            resetPlayer();
        }
    }

    public void backward() {
        try {
            mPlayer.backward(15000);
        } catch (Exception e) {
            Log.w(TAG, "backward: ", e);
            resetPlayer();
        }
    }

    /**
     * This is the recovery step for most methods. Because it sets the index to 0, getCurrentFMData
     * returns the first item after any failure.
     */
    public void resetPlayer() {
        mPlayer.resetPlayer();
        setPlayListIndex(0);
        mPlayer.setCurrentState(IAudioPlayer.STATE_IDLE);
        if (mStateChangeListener != null) {
            mStateChangeListener.onReset();
        }
    }

    /**
     * The panel is dismissed before the player is released, and the listener hears onRelease last.
     */
    public void releasePlayer() {
        try {
            mAudioPlayPanel.dismissPanel();
            mPlayer.releasePlayer();
            if (mStateChangeListener != null) {
                mStateChangeListener.onRelease();
            }
        } catch (Exception e) {
            Log.w(TAG, "releasePlayer: ", e);
            resetPlayer();
        }
    }

    private static class AudioPlayerInstanceHolder {
        private static final AudioPlayer audioPlayerInstance = new AudioPlayer();
    }

    /**
     * Null until initPlayer first runs, and getCurrentState reports -1 until then.
     */
    private IAudioPlayer.Player mPlayer;//音频播放器

    /**
     * Position in mPlayList. initPlayer and resetPlayer both set it back to 0.
     */
    private int mPlayListIndex = 0; //播放列表索引

    /**
     * initPlayer replaces it with an empty list. setPlayList stores the caller's list reference.
     */
    private List<FMClassData> mPlayList;//播放列表

    public long getDuration() {
        return mPlayer.getDuration();
    }

    //缓冲监听
    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        //得到当前已经缓冲的音频时长ms
        if (mStateChangeListener != null) {
            // percent is a buffer percentage, converted here to milliseconds of buffered audio. For
            // example, 40 percent of a 300000 ms track gives 120000. intValue drops any fraction.
            double buffTime = percent * 0.01 * mPlayer.getDuration();
            mStateChangeListener.onBufferingUpdate(iMediaPlayer, BigDecimal.valueOf(buffTime).intValue());
        }
    }

    //播放完成监听
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Example: with 3 items, index 1 gives 2 < 3, so the next item is prepared. At index 2 the
        // listener is told, and the stream is sought back to 0 only when a listener is set.
        mPlayer.setCurrentState(IAudioPlayer.STATE_COMPLETED);
        if (mPlayListIndex + 1 < mPlayList.size()) {
            playNextOne();
        } else {
            if (mStateChangeListener != null) {
                mStateChangeListener.onCompletion(iMediaPlayer);
                iMediaPlayer.seekTo(0);
            }
        }
    }

    //错误监听
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        Log.d(TAG, "onError: " + what + "\t" + extra);
        // resetPlayer already notifies onReset, so a listener hears onReset before onError.
        // Returning true reports the error as handled to the player.
        resetPlayer();
        mPlayer.setCurrentState(IAudioPlayer.STATE_IDLE);
        if (mStateChangeListener != null) {
            mStateChangeListener.onError(iMediaPlayer, what, extra);
        }
        return true;
    }

    //准备完成监听
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Readiness only sets the state. Starting playback is left to whoever receives onPrepared.
        mPlayer.setCurrentState(IAudioPlayer.STATE_PLAYABLE);
        if (mStateChangeListener != null) {
            mStateChangeListener.onPrepared(iMediaPlayer);
        }
    }

    /**
     * One listener at a time: a new one replaces the old one, and every call site checks it for
     * null.
     */
    private IAudioPlayer.StateChangeListener mStateChangeListener;

}
