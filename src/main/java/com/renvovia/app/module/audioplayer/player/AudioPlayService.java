/*
 * Runs audio playback as a started foreground service around the AudioPlayerManager singleton.
 * Other code sends commands through the static intentTo helpers, which start the service with an
 * action that onStartCommand maps onto manager calls. The service registers itself as the
 * manager's state listener and turns each player callback into a local broadcast. Each broadcast
 * carries a matching action and, where the callback has one, a value extra. While the service
 * lives, a timer broadcasts the playback position every 500 ms. onDestroy releases the player,
 * cancels that timer and leaves the foreground state.
 */
package com.renvovia.app.module.audioplayer.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.renvovia.app.app.App;

import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@SuppressWarnings("all")
public class AudioPlayService extends Service implements IAudioPlayer.StateChangeListener {

    private final static String TAG = "AudioPlayService";
    //广播Action常量
    private static final String ACTION_PLAY = "action_play";
    private static final String ACTION_PAUSE = "action_pause";
    private final static String ACTION_FORWARD = "action_forward";
    private final static String ACTION_BACKWARD = "action_backward";
    private final static String ACTION_PROGRESS_UPDAYE = "action_position_update";
    private final static String ACTION_ERROR = "action_error";
    private final static String ACTION_BUFFER_UPDATE = "action_buffer_update";
    private static final String ACTION_RESET = "action_reset";
    private static final String ACTION_RELEASE = "action_release";
    private final static String ACTION_CHANGE_DATA = "action_change_data";
    private static final String ACTION_LAST_ONE = "action_last_one";
    private static final String ACTION_NEXT_ONE = "action_next_one";
    private static final String ACTION_FINAL_STOP = "action_final stop";

    /**
     * Created in initTimer and cancelled in onDestroy; the task runs on the timer's own thread,
     * not the main thread.
     */
    private Timer mTimer;
    private TimerTask mTask;
    private IntentFilter mPhoneStatusIntentFilter;

    private AudioPlayerManager mAudioPlayerManager;

    public AudioPlayService() {
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, AudioPlayService.class);
    }

    /**
     * Each helper goes through startService, so the first call also creates the service, and
     * onCreate runs before the command reaches onStartCommand.
     */
    public static void intentToStart(Context context) {
        context.startService(newIntent(context).setAction(ACTION_PLAY));
    }

    public static void intentToPause(Context context) {
        context.startService(newIntent(context).setAction(ACTION_PAUSE));
    }

    public static void intentToBackward(Context context) {
        context.startService(newIntent(context).setAction(ACTION_BACKWARD));
    }

    public static void intentToForward(Context context) {
        context.startService(newIntent(context).setAction(ACTION_FORWARD));
    }

    public static void intentToPlayNext(Context context) {
        context.startService(newIntent(context).setAction(ACTION_NEXT_ONE));
    }

    public static void intentToPlayLast(Context context) {
        context.startService(newIntent(context).setAction(ACTION_LAST_ONE));
    }

    /**
     * The intent names this service class explicitly, so the call stops this service and leads to
     * onDestroy, which releases the player.
     */
    public static void intentToStopService(Context context) {
        context.stopService(newIntent(context).setAction(ACTION_FINAL_STOP));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mAudioPlayerManager == null) {
            mAudioPlayerManager = AudioPlayerManager.getAudioManager();
        }
        // A play list set before the service existed has set the player up already.
        if (mAudioPlayerManager.getCurrentState() == -1 || mAudioPlayerManager.getCurrentState() == IAudioPlayer.STATE_RELEASED) {
            mAudioPlayerManager.initPlayer();
        }
        // From here on, every player callback arrives at the listener methods below and goes out
        // as a broadcast.
        mAudioPlayerManager.setStateChangeListener(this);
        initTimer();
        // Delay 0 and period 500: the first position broadcast goes out at once, then one follows
        // every half second until onDestroy cancels the timer.
        mTimer.schedule(mTask, 0, 500);

        // 新版本系统需要通过渠道显示通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建通知渠道
            String id = IAudioPlayer.NOTIFICATION_CHANNEL;
            String name = "好好学农";
            NotificationChannel notificationChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
            //向notificationmanager 提交创建通知渠道
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // When no notification manager is returned, onCreate ends here: startForeground is not
            // called and the phone filter below is not built.
            if (notificationManager == null) {
                return;
            }
            notificationManager.createNotificationChannel(notificationChannel);

            //构建兼容库通知
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, id);
            builder.setAutoCancel(true);
            builder.setCategory(NotificationCompat.CATEGORY_SERVICE);
            builder.setOngoing(true);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            //以前台服务方式运行
            startForeground(Integer.MAX_VALUE, builder.build());
        } else {
            //以前台服务方式运行
            startForeground(Integer.MAX_VALUE, new Notification());
        }

        mPhoneStatusIntentFilter = new IntentFilter();
        mPhoneStatusIntentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        mPhoneStatusIntentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A null intent, which a sticky restart can deliver, or an intent without an action
            // goes straight to the default handling with no player call.
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return super.onStartCommand(intent, flags, startId);
            }

            switch (intent.getAction()) {
                case ACTION_PLAY:
                    // Paused or completed playback resumes directly. In the prepare state, the
                    // manager's prepare is called with the current play list index instead. Any
                    // other state leaves the command without effect.
                    if (mAudioPlayerManager.getCurrentState() == IAudioPlayer.State.PAUSE_INDEX || mAudioPlayerManager.getCurrentState() == IAudioPlayer.State.COMPLETION_INDEX) {
                        mAudioPlayerManager.startPlay();
                    } else if (mAudioPlayerManager.getCurrentState() == IAudioPlayer.State.PREPARE_INDEX) {
                        mAudioPlayerManager.prepare(mAudioPlayerManager.getPlayListIndex());
                    }
                    break;
                case ACTION_PAUSE:
                    mAudioPlayerManager.pausePlay();
                    break;
                case ACTION_FORWARD:
                    mAudioPlayerManager.forward();
                    break;
                case ACTION_BACKWARD:
                    mAudioPlayerManager.backward();
                    break;

                case ACTION_NEXT_ONE:
                    playNextOne();
                    break;

                case ACTION_LAST_ONE:
                    playLastOne();
                    break;
            }
        } catch (Exception e) {
            // Any exception from a command is logged and dropped, so one failing command does not
            // end the service, and the default return below still runs.
            Log.w(TAG, "onStartCommand: ", e);
        }
        // The default Service result is returned for every intent, handled or not.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; clients reach the service only through start intents and
        // broadcasts.
        return null;
    }

    public void initTimer() {
        // One intent is built once and reused on every tick; putExtra replaces the
        // "current_position" value each time instead of adding another.
        final Intent intent = new Intent();
        intent.setPackage(getPackageName());
        intent.setAction(ACTION_PROGRESS_UPDAYE);

        mTimer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                intent.putExtra("current_position", mAudioPlayerManager.getCurrentPosition());
                LocalBroadcastManager.getInstance(App.appContext).sendBroadcast(intent);
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this release, the next onCreate finds the player in its released state and
        // initialises it again.
        mAudioPlayerManager.releasePlayer();
        mTimer.cancel();
        // Passing true also removes the notification shown by startForeground.
        stopForeground(true);
    }

    /**
     * 播放下一首
     */
    private void playNextOne() {
        Intent intent = new Intent();
        intent.setPackage(getPackageName());
        intent.setAction(ACTION_NEXT_ONE);
        // Receivers hear of the track change before the manager switches tracks, so this action
        // reaches them ahead of any broadcasts the switch itself triggers.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        mAudioPlayerManager.playNextOne();
    }

    /**
     * 播放上一首
     */
    private void playLastOne() {
        Intent intent = new Intent();
        intent.setPackage(getPackageName());
        intent.setAction(ACTION_LAST_ONE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // Same order as playNextOne: the broadcast goes out before the manager moves to the
        // previous track.
        mAudioPlayerManager.playLastOne();
    }

    @Override
    public void onStart() {
        try {
            final Intent intent = new Intent();
            intent.setPackage(getPackageName());
            intent.putExtra("progress_duration", mAudioPlayerManager.getDuration());
            intent.setAction(ACTION_PLAY);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } catch (Exception e) {
            Log.w(TAG, "onStart: ", e);
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        Intent intent = new Intent();
        intent.setPackage(getPackageName());
        // Unlike onStart, this ACTION_PLAY broadcast has no duration extra. Playback then begins
        // at once, so a prepared track never waits for a play command.
        intent.setAction(ACTION_PLAY);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        mAudioPlayerManager.startPlay();
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        Intent intent = new Intent();
        intent.setPackage(getPackageName());
        // Completion goes out as ACTION_RESET, the same action onReset uses, so receivers see both
        // events alike.
        intent.setAction(ACTION_RESET);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int bufferedMs) {
        Intent intent = new Intent();
        intent.setPackage(getPackageName());
        // The value passed in by the player goes out as received, under "buffer_progress".
        intent.putExtra("buffer_progress", bufferedMs);
        intent.setAction(ACTION_BUFFER_UPDATE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


    @Override
    public void onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        Intent it = new Intent();
        it.setPackage(getPackageName());
        // Only the what code is sent, under "error_sg"; the extra code is not forwarded.
        it.putExtra("error_sg", what);
        it.setAction(ACTION_ERROR);
        LocalBroadcastManager.getInstance(this).sendBroadcast(it);
    }

    @Override
    public void onPause() {
        Intent intent = new Intent();
        intent.setPackage(getPackageName());
        intent.setAction(ACTION_PAUSE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onReset() {
        Intent intent = new Intent();
        intent.setPackage(getPackageName());
        intent.setAction(ACTION_RESET);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onChangeData() {
        Intent intent = new Intent();
        intent.setPackage(getPackageName());
        intent.setAction(ACTION_CHANGE_DATA);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onRelease() {
        Intent intent = new Intent();
        intent.setPackage(getPackageName());
        intent.setAction(ACTION_RELEASE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
