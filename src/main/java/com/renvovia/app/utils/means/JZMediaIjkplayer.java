/*
 * Plays video for the JZ player framework on an IjkMediaPlayer. prepare creates a fresh player,
 * applies looping, headers and the data source, and prepares asynchronously. onPrepared then marks
 * the player ready, starts it and tells the current JZ view. Every Ijk callback is relayed to
 * JZVideoPlayerManager's current view on JZMediaManager's main-thread handler. The prepared flag
 * gates start, pause, seek, position and duration, so these do nothing or return 0 before
 * preparation or after release. A requested speed is kept in speed and sent to the player only
 * when it differs from appliedSpeed, which resets to 1.0 with each new player.
 */
package com.renvovia.app.utils.means;

import android.media.AudioManager;
import android.net.Uri;
import android.view.Surface;

import java.util.Map;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * JZ media engine over IjkMediaPlayer, with a playback speed that is kept across videos.
 */
public class JZMediaIjkplayer extends JZMediaInterface implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener {
    /**
     * Volatile so that a player swapped or cleared by prepare or release is seen by other threads.
     * Each method reads it once into a local, so its null check and its calls use the same object.
     */
    private volatile IjkMediaPlayer ijkMediaPlayer;
    private volatile boolean prepared;
    private float speed = 1.0f;
    /**
     * The speed last sent to the current player; a new IjkMediaPlayer starts at normal speed, so
     * prepare resets this to 1.0.
     */
    private float appliedSpeed = 1.0f;

    @Override
    public void start() {
        IjkMediaPlayer player = ijkMediaPlayer;
        if (player != null && prepared) {
            player.start();
            applySpeed(player);
        }
    }

    @Override
    public void prepare() {
        IjkMediaPlayer player = new IjkMediaPlayer();
        ijkMediaPlayer = player;
        // Cleared before the listeners are attached, so the new player is unusable until its own
        // onPrepared.
        prepared = false;
        appliedSpeed = 1.0f;
        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnSeekCompleteListener(this);
        try {
            // Index 1, when it holds a Boolean, sets looping; index 2, when it holds a Map,
            // supplies request headers, but only if a current JZ view exists to provide a Context.
            if (dataSourceObjects != null && dataSourceObjects.length > 1
                    && dataSourceObjects[1] instanceof Boolean) {
                player.setLooping((Boolean) dataSourceObjects[1]);
            }
            // A null currentDataSource throws here; the catch below takes it, and the player stays
            // unprepared.
            String url = currentDataSource.toString();
            JZVideoPlayer jzvd = JZVideoPlayerManager.getCurrentJzvd();
            if (dataSourceObjects != null && dataSourceObjects.length > 2
                    && dataSourceObjects[2] instanceof Map && jzvd != null) {
                @SuppressWarnings("unchecked")
                Map<String, String> headers = (Map<String, String>) dataSourceObjects[2];
                player.setDataSource(jzvd.getContext(), Uri.parse(url), headers);
            } else {
                player.setDataSource(url);
            }
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setScreenOnWhilePlaying(true);
            // Returns at once; readiness arrives later in onPrepared.
            player.prepareAsync();
        } catch (Exception e) {
            // Failures are only printed, and prepared stays false, so the playback calls remain
            // no-ops.
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        IjkMediaPlayer player = ijkMediaPlayer;
        if (player != null && prepared) {
            player.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        IjkMediaPlayer player = ijkMediaPlayer;
        return player != null && prepared && player.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        IjkMediaPlayer player = ijkMediaPlayer;
        if (player != null && prepared) {
            player.seekTo(time);
        }
    }

    @Override
    public void release() {
        IjkMediaPlayer player = ijkMediaPlayer;
        // The field is cleared before the release, so later calls and a late onPrepared from this
        // player find no player.
        ijkMediaPlayer = null;
        prepared = false;
        if (player != null) {
            player.release();
        }
    }

    @Override
    public long getCurrentPosition() {
        IjkMediaPlayer player = ijkMediaPlayer;
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        IjkMediaPlayer player = ijkMediaPlayer;
        return player != null && prepared ? player.getDuration() : 0;
    }

    @Override
    public void setSurface(Surface surface) {
        IjkMediaPlayer player = ijkMediaPlayer;
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        IjkMediaPlayer player = ijkMediaPlayer;
        if (player != null) {
            player.setVolume(leftVolume, rightVolume);
        }
    }

    /** Playback speed (1.0 = normal); applied now if playing, else when playback starts. */
    public void setSpeed(float speed) {
        // For example, setSpeed(1.5f) while paused only stores 1.5; the next start calls
        // applySpeed, sees 1.5 != 1.0, and sends it.
        this.speed = speed;
        IjkMediaPlayer player = ijkMediaPlayer;
        if (player != null && prepared && player.isPlaying()) {
            applySpeed(player);
        }
    }

    public float getSpeed() {
        return speed;
    }

    /** Stops the current video, before another one is set up. */
    public void stopPlay() {
        IjkMediaPlayer player = ijkMediaPlayer;
        if (player != null && prepared) {
            player.stop();
        }
        // The player object stays in place; the next prepare replaces it.
        prepared = false;
    }

    /** Drops the player of the previous URL, so the next prepare() opens the new one. */
    public void changeUrl() {
        // Releasing clears the player, so calls before the next prepare do nothing.
        release();
    }

    private void applySpeed(IjkMediaPlayer player) {
        // An exact comparison is enough, because appliedSpeed only ever takes the value of speed
        // or 1.0.
        if (speed != appliedSpeed) {
            player.setSpeed(speed);
            appliedSpeed = speed;
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Ignores a late onPrepared from a player that a newer prepare has replaced or release has
        // cleared.
        if (iMediaPlayer != ijkMediaPlayer) {
            return;
        }
        prepared = true;
        // start runs after prepared is set, because start checks it; it also sends any pending
        // speed.
        start();
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onPrepared();
                }
            }
        });
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
        // The size is stored on JZMediaManager before the view is notified, so the view reads the
        // new values.
        JZMediaManager.instance().currentVideoWidth = width;
        JZMediaManager.instance().currentVideoHeight = height;
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onVideoSizeChanged();
                }
            }
        });
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onAutoCompletion();
                }
            }
        });
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, final int what, final int extra) {
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onError(what, extra);
                }
            }
        });
        // Returning true marks the error as handled, so Ijk does not follow it with onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, final int what, final int extra) {
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onInfo(what, extra);
                }
            }
        });
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, final int percent) {
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    // The buffered percentage goes unchanged to the current view's progress bar.
                    JZVideoPlayerManager.getCurrentJzvd().setBufferProgress(percent);
                }
            }
        });
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onSeekComplete();
                }
            }
        });
    }
}
