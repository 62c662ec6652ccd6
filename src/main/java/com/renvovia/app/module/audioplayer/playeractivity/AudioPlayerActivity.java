/*
 * Runs the full-screen audio player screen. It shows the current item from AudioPlayerManager,
 * sends play, pause, skip and seek commands to AudioPlayService, and redraws itself from the
 * service's local broadcasts. initView sets up the window, the seek bar, the broadcast receiver,
 * the presenter and the share panel. onStart then fills in the item and either restores the
 * spinning-disk look for a playing track or starts the service. Each broadcast action maps to one
 * UI step: setPlay, setStop or setReset, a seek bar update, or initInfo for a changed item.
 * Collection and sharing go through the presenter and the share SDK, and both first pass the login
 * check.
 */
package com.renvovia.app.module.audioplayer.playeractivity;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.renvovia.app.R;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.module.audioplayer.player.AudioPlayService;
import com.renvovia.app.module.audioplayer.player.AudioPlayerManager;
import com.renvovia.app.module.audioplayer.player.IAudioPlayer;
import com.renvovia.app.module.audioplayer.view.AudioPlayListPanel;
import com.renvovia.app.module.fm.bean.FMClassData;
import com.renvovia.app.module.fm.manuscript.FMManuscriptActivity;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.LoginUtil;
import com.renvovia.app.utils.PermissionsUtils;
import com.renvovia.app.utils.ShareUtil;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.means.SharerPanel;
import com.renvovia.app.utils.means.TimeUtils;

import java.util.Arrays;

import jp.wasabeef.glide.transformations.BlurTransformation;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the contract's view through showToast, setCollectState and setPresenter; setPresenter
 * is the only place mPresenter is assigned.
 */
public class AudioPlayerActivity extends BaseActivity implements AudioPlayerActivityContract.AudioPlayerActivityView {


    private static final String TAG = "AudioPlayerActivity";

    @BindView(R.id.toolbar_audio_player)
    Toolbar toolbar;
    @BindView(R.id.iv_audio_player_cover)
    ImageView ivAudioPlayerCover;
    @BindView(R.id.iv_audio_player_background)
    ImageView ivAudioPlayerBackground;
    @BindView(R.id.iv_audio_player_stylus_arm)
    ImageView ivAudioPlayerStylusArm;
    @BindView(R.id.iv_audio_player_disk)
    ImageView ivAudioPlayerDisk;
    @BindView(R.id.tv_audio_player_title)
    TextView tvAudioPlayerTitle;
    @BindView(R.id.tv_audio_player_author)
    TextView tvAudioPlayerAuthor;
    @BindView(R.id.tv_audio_player_current_time)
    TextView tvAudioPlayerCurrentTime;
    @BindView(R.id.sb_audio_player_progress)
    SeekBar sbAudioPlayerProgress;
    @BindView(R.id.tv_audio_player_total_time)
    TextView tvAudioPlayerTotalTime;
    @BindView(R.id.btn_audio_player_play)
    CheckBox cbAudioPlayerPlay;
    @BindView(R.id.btn_audio_player_next)
    Button btnAudioPlayerNext;
    @BindView(R.id.btn_audio_player_collection)
    ToggleButton btnAudioPlayerCollection;
    @BindView(R.id.btn_audio_player_play_list)
    Button btnAudioPlayerPlayList;


    /**
     * View animations that swing the stylus arm onto the disk when playback starts and away from
     * it when playback stops or resets.
     */
    private Animation animationIn;
    private Animation animationOut;
    /**
     * Two animators inflated from the same resource, one on the disk and one on the cover, so both
     * turn at the same rate and are always started, paused and resumed together.
     */
    private ObjectAnimator rotateAnimation;
    private ObjectAnimator rotateAnimation2;

    /**
     * Set true by a pause broadcast and false by a play broadcast; setPlay reads it to choose
     * between resuming the animators where they stopped and starting them from the beginning.
     */
    private boolean isPaused = false;
    /**
     * False while the user drags the seek bar, so position broadcasts don't move the thumb under
     * the finger; set back to true when the drag ends.
     */
    private boolean isReceiveProgress = true;
    /**
     * Assigned through setPresenter; initInfo and the collection click call it directly.
     */
    private AudioPlayerActivityContract.AudioPlayerActivityPresenter mPresenter;

    private SharerPanel mSharerPanel;
    private AudioPlayerReceiver mReceiver;
    private AudioPlayListPanel mAudioPlayListPanel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_player;
    }

    @Override
    protected void initView() {

        // On API 21 and up the translucent flags are cleared and the bars draw their own
        // transparent background, so the blurred background shows under the status bar; API 19 and
        // 20 fall back to the translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | localLayoutParams.flags);
        }
        // setSystemUiVisibility replaces the whole flag set, so on API 23 and up this leaves only
        // LAYOUT_FULLSCREEN and drops the LAYOUT_STABLE set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // The toolbar becomes the action bar without a title, keeping only the up arrow and the
        // share menu item.
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback lives in the service, so leaving the screen keeps it playing.
                finish();
                overridePendingTransition(R.anim.slide_in_form_left, R.anim.slide_out_to_right);
            }
        });

        ivAudioPlayerStylusArm.getDrawable().setLevel(1);
        initAnimation();


        // Seek bar progress uses the same units as the duration the service reports, because
        // onStart and the play broadcast set its max from that duration.
        sbAudioPlayerProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for the setProgress calls made by position broadcasts,
                // so the current-time label follows both.
                tvAudioPlayerCurrentTime.setText(TimeUtils.formatterTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops position broadcasts from overwriting the value the user is dragging to.
                isReceiveProgress = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress tracking resumes before the seek is issued, so the position updates
                // that follow the seek move the thumb again.
                isReceiveProgress = true;
                showToast("正在缓冲");
                // The seek is requested only when the finger lifts, not on every progress step of
                // the drag.
                AudioPlayerManager.getAudioManager().seekTo(seekBar.getProgress());
            }
        });

        // Registered here and unregistered in onDestroy, so the screen keeps receiving player
        // broadcasts while it is in the background.
        mReceiver = new AudioPlayerReceiver();
        initReceiver(LocalBroadcastManager.getInstance(this));
        // The play list panel is built once and reused by each tap on the play list button.
        mAudioPlayListPanel = new AudioPlayListPanel(this);
        // the presenter hands itself back through setPresenter
        new AudioPlayerActivityPresenter(this);

        initSharerPanel();
    }

    private void initSharerPanel() {
        // The panel is shared by all share buttons and is also passed as the callback of every
        // share action.
        mSharerPanel = new SharerPanel(this, null);
        mSharerPanel.setShowSaveBtn(false);
        mSharerPanel.setOnSharerBtnClickListener(new SharerPanel.OnSharerBtnClickListener() {
            @Override
            public void onSharerClick(View view) {
                // When the permissions are missing, the user gets a toast and the permission
                // settings and nothing is shared; the check runs again on the next tap.
                if (!EasyPermissions.hasPermissions(AudioPlayerActivity.this, PermissionsUtils.permissions)) {
                    ToastUtil.showShort(AudioPlayerActivity.this, "权限获取失败");
                    PermissionsUtils.SettingPermissions(AudioPlayerActivity.this,
                            Arrays.asList(PermissionsUtils.permissions));
                    return;
                }
                // Playback is paused before the button id is checked, so any tap that passes the
                // permission check pauses the audio, including one from an id the switch doesn't
                // handle.
                AudioPlayerManager.getAudioManager().pausePlay();
                switch (view.getId()) {
                    case R.id.btn_sharer_qzone:
                        callSharerQZone();
                        mSharerPanel.dismiss();
                        break;
                    case R.id.btn_sharer_weibo:
                        callSharerWeibo();
                        mSharerPanel.dismiss();
                        break;
                    case R.id.btn_sharer_wx:
                        callWxLinkShare();
                        mSharerPanel.dismiss();
                        break;
                    case R.id.btn_sharer_moments:
                        callWxLinkShareCircle();
                        mSharerPanel.dismiss();
                        break;
                    case R.id.btn_sharer_qq:
                        callSharerQQ();
                        mSharerPanel.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Refreshes every item-dependent view; a null item returns early and leaves the previous
     * item's views in place.
     */
    private void initInfo(FMClassData info) {
        if (info == null) {
            return;
        }
        // The collection query takes the user id together with the item id and parent id from the
        // manager's current item, not from the info argument.
        mPresenter.checkCollect(LoginUtil.getInstance().getUserId(this),
                String.valueOf(AudioPlayerManager.getAudioManager().getCurrentFMData().getId()),
                AudioPlayerManager.getAudioManager().getCurrentFMData().getParentId());
        // The button shows the one-based position in the play list; for example, index 2 in a list
        // of 5 reads "3/5".
        btnAudioPlayerPlayList.setText(String.valueOf(AudioPlayerManager.getAudioManager().getPlayListIndex() + 1).concat("/")
                .concat(String.valueOf(AudioPlayerManager.getAudioManager().getPlayList().size())));
        // A marquee only scrolls on a single-line TextView that is selected, so all of these
        // settings are needed for long titles to move.
        tvAudioPlayerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvAudioPlayerTitle.setSingleLine(true);
        tvAudioPlayerTitle.setSelected(true);
        tvAudioPlayerTitle.setFocusable(true);
        tvAudioPlayerTitle.setFocusableInTouchMode(true);
        tvAudioPlayerTitle.setText(info.getName());
        tvAudioPlayerAuthor.setText(info.getLecturer());
        // The same image is loaded twice: blurred with radius 260 and sampling 2 for the
        // background, and plain for the cover; thumbnail(0.5f) shows a half-size version while the
        // full one loads.
        GlideApp.with(this).asDrawable()
                .load(info.getFangtuImg())
                .apply(new RequestOptions().optionalTransform(new BlurTransformation(260, 2)))
                .thumbnail(0.5f)
                .into(ivAudioPlayerBackground);

        GlideApp.with(this).asDrawable()
                .load(info.getFangtuImg())
                .thumbnail(0.5f)
                .into(ivAudioPlayerCover);
    }

    /**
     * Animations are loaded once here and reused by setPlay, setStop and setReset, so those
     * methods must not run before initView.
     */
    private void initAnimation() {
        animationIn = AnimationUtils.loadAnimation(this, R.anim.rotate_in_player_stylus_arm);
        animationOut = AnimationUtils.loadAnimation(this, R.anim.rotate_out_player_stylus_arm);
        rotateAnimation = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.rotate_infinite_player_disk);
        rotateAnimation.setTarget(ivAudioPlayerDisk);
        rotateAnimation2 = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.rotate_infinite_player_disk);
        rotateAnimation2.setTarget(ivAudioPlayerCover);
    }

    /**
     * These action strings must match the actions AudioPlayService broadcasts; any action not
     * listed here never reaches onReceive.
     */
    private void initReceiver(LocalBroadcastManager localBroadcastManager) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_play");
        intentFilter.addAction("action_pause");
        intentFilter.addAction("action_release");
        intentFilter.addAction("action_buffer_update");
        intentFilter.addAction("action_reset");
        intentFilter.addAction("action_position_update");
        intentFilter.addAction("action_next_one");
        intentFilter.addAction("action_last_one");
        intentFilter.addAction("action_change_data");
        localBroadcastManager.registerReceiver(mReceiver, intentFilter);

    }


    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every onStart, including a return from another screen, not only on first open.
        overridePendingTransition(R.anim.slide_in_form_right, R.anim.slide_out_to_right);
        // Called on every onStart so that changes made while the screen was hidden, such as a new
        // item or a new collection state, show up again.
        initInfo(AudioPlayerManager.getAudioManager().getCurrentFMData());
        // state 2: playing, state 3: paused
        if (AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_STARTED) {
            setPlay();
            // The long duration is narrowed to int for the seek bar, which keeps values only up to
            // Integer.MAX_VALUE.
            sbAudioPlayerProgress.setMax(Long.valueOf(AudioPlayerManager.getAudioManager().getDuration()).intValue());
            tvAudioPlayerTotalTime.setText(TimeUtils.formatterTime(
                    Long.valueOf(AudioPlayerManager.getAudioManager().getDuration()).intValue()));
            // A track that is already playing skips the service start below; every other state,
            // including paused, falls through and starts the service.
            return;
        } else if (AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_PAUSED) {
            sbAudioPlayerProgress.setMax(Long.valueOf(AudioPlayerManager.getAudioManager().getDuration()).intValue());
            tvAudioPlayerTotalTime.setText(TimeUtils.formatterTime(
                    Long.valueOf(AudioPlayerManager.getAudioManager().getDuration()).intValue()));
        }
        // API 26 and up require startForegroundService to start a service while the app may be in
        // the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, AudioPlayService.class));
        } else {
            startService(new Intent(this, AudioPlayService.class));
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so it leaves the screen the same way as the toolbar arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.slide_in_form_left, R.anim.slide_out_to_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu's share icon is replaced with the white version so it shows against the dark
        // player background.
        getMenuInflater().inflate(R.menu.sharer_toolbar, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_item_sharer);
        menuItem.setIcon(R.drawable.ic_sharer_white);
        return true;
    }

    @OnClick(R.id.btn_audio_player_play)
    public void playClick() {
        // start from states 3, 1 and 5; pause while playing (state 2)
        if (AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_PAUSED ||
                AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_PLAYABLE ||
                AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_COMPLETED) {
            // The checkbox toggles itself on tap; setPlay and setStop set it again when the
            // service's play or pause broadcast arrives, so its final state follows the player.
            AudioPlayService.intentToStart(this);

        } else if (AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_STARTED) {
            AudioPlayService.intentToPause(this);
        }
    }


    /**
     * Navigation buttons only send intents to the service; the UI changes afterwards when the
     * service broadcasts next, previous, play or reset.
     */
    @OnClick({R.id.btn_audio_player_last, R.id.btn_audio_player_back15, R.id.btn_audio_player_next, R.id.btn_audio_player_forward15, R.id.btn_audio_player_collection, R.id.btn_audio_player_play_list, R.id.btn_audio_player_manuscript})
    public void onPlayerActionClick(View view) {
        switch (view.getId()) {
            case R.id.btn_audio_player_last:
                AudioPlayService.intentToPlayLast(this);
                break;
            case R.id.btn_audio_player_back15:
                AudioPlayService.intentToBackward(this);
                break;
            case R.id.btn_audio_player_next:
                AudioPlayService.intentToPlayNext(this);
                break;
            case R.id.btn_audio_player_forward15:
                AudioPlayService.intentToForward(this);
                break;
            // By the time this runs the ToggleButton has already flipped, so checked means the
            // user just asked to add the item and unchecked means to remove it.
            case R.id.btn_audio_player_collection:
                if (LoginUtil.getInstance().checkLoginStatus(this)) {
                    if (btnAudioPlayerCollection.isChecked()) {
                        mPresenter.addCollect(LoginUtil.getInstance().getUserId(this),
                                String.valueOf(AudioPlayerManager.getAudioManager().getCurrentFMData().getId()),
                                AudioPlayerManager.getAudioManager().getCurrentFMData().getParentId());
                    } else {
                        mPresenter.cancelCollect(LoginUtil.getInstance().getUserId(this),
                                String.valueOf(AudioPlayerManager.getAudioManager().getCurrentFMData().getId()),
                                AudioPlayerManager.getAudioManager().getCurrentFMData().getParentId());
                    }
                }

                break;
            case R.id.btn_audio_player_play_list:
                mAudioPlayListPanel.showPanel();
                break;
            // The transcript screen gets the current item's id as a string, its audio type and its
            // parent id as extras.
            case R.id.btn_audio_player_manuscript:
                Intent intent = new Intent(this, FMManuscriptActivity.class);
                intent.putExtra("classId",
                        String.valueOf(AudioPlayerManager.getAudioManager().getCurrentFMData().getId()));
                intent.putExtra("audioType", AudioPlayerManager.getAudioManager().getCurrentFMData().getAudioType());
                intent.putExtra("parentId", AudioPlayerManager.getAudioManager().getCurrentFMData().getParentId());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Always returns true, so the menu event counts as handled whether or not the share panel
     * opened.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.menu_item_sharer:
                if (LoginUtil.getInstance().checkLoginStatus(this)) {
                    mSharerPanel.showPanel();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * With isPaused true the animators continue from their paused angle; otherwise they start from
     * the beginning, as on first play or after a release.
     */
    private void setPlay() {
        if (isPaused) {
            rotateAnimation2.resume();
            rotateAnimation.resume();
        } else {
            rotateAnimation.start();
            rotateAnimation2.start();
        }
        // The arm animation runs on each call, so a repeated play broadcast swings the arm in
        // again.
        cbAudioPlayerPlay.setChecked(true);
        ivAudioPlayerStylusArm.startAnimation(animationIn);
    }

    /**
     * Pausing rather than cancelling keeps the disk and cover at their current angle for a later
     * resume.
     */
    private void setStop() {
        rotateAnimation.pause();
        rotateAnimation2.pause();
        cbAudioPlayerPlay.setChecked(false);
        ivAudioPlayerStylusArm.startAnimation(animationOut);
    }


    /**
     * The body matches setStop; the reset broadcast also zeroes the seek bar progress right after
     * calling it.
     */
    private void setReset() {
        rotateAnimation.pause();
        rotateAnimation2.pause();
        cbAudioPlayerPlay.setChecked(false);
        ivAudioPlayerStylusArm.startAnimation(animationOut);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the receiver no longer refers to this
        // finished screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets the activity result so it can complete share callbacks after the
        // target app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void setCollectState(boolean state) {
        // Acts only when the current checked state differs from state; for example, checked true
        // and state false gives !true == false, which is true, so the button is set to unchecked.
        if (!btnAudioPlayerCollection.isChecked() == state) {
            btnAudioPlayerCollection.setChecked(state);
        }
    }

    @Override
    public void setPresenter(AudioPlayerActivityContract.AudioPlayerActivityPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Both the chat share and the moments share check that SHARE_MEDIA.WEIXIN is installed; only
     * the share target differs between them.
     */
    private void callWxLinkShare() {
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtil.showShort(this, "未安装微信");
            return;
        }
        ShareUtil.getShareUtilInstance().initSharerAction(this, SHARE_MEDIA.WEIXIN)
                .withMedia(getUMSharerMediaWeb())
                .setCallback(mSharerPanel)
                .share();
    }


    private void callWxLinkShareCircle() {
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtil.showShort(this, "未安装微信");
            return;
        }
        ShareUtil.getShareUtilInstance().initSharerAction(this, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(getUMSharerMediaWeb())
                .setCallback(mSharerPanel)
                .share();
    }


    /**
     * Each share method follows the same steps: check that the target app is installed and show a
     * toast if it isn't, then send the web link from getUMSharerMediaWeb with the panel as
     * callback.
     */
    private void callSharerQZone() {
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QZONE)) {
            ToastUtil.showShort(this, "未安装QQ空间");
            return;
        }
        ShareUtil.getShareUtilInstance().initSharerAction(this, SHARE_MEDIA.QZONE)
                .withMedia(getUMSharerMediaWeb())
                .setCallback(mSharerPanel)
                .share();
    }

    private void callSharerQQ() {
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
            ToastUtil.showShort(this, "未安装QQ");
            return;
        }
        ShareUtil.getShareUtilInstance().initSharerAction(this, SHARE_MEDIA.QQ)
                .withMedia(getUMSharerMediaWeb())
                .setCallback(mSharerPanel)
                .share();
    }

    private void callSharerWeibo() {
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {
            ToastUtil.showShort(this, "未安装微博");
            return;
        }
        ShareUtil.getShareUtilInstance().initSharerAction(this, SHARE_MEDIA.SINA)
                .withMedia(getUMSharerMediaWeb())
                .setCallback(mSharerPanel)
                .share();
    }

    /**
     * Builds the shared link from the current item's id, audio type and parent id plus the user's
     * invite code, with the item name as title, the cover image as thumbnail and a fixed
     * description.
     */
    @NonNull
    private UMWeb getUMSharerMediaWeb() {
        UMImage image = new UMImage(this, AudioPlayerManager.getAudioManager().
                getCurrentFMData().getFangtuImg());
        UMWeb web = new UMWeb("http://share.example/aplayer?classid=" + AudioPlayerManager.getAudioManager().
                getCurrentFMData().getId() + "&audiotype=" + AudioPlayerManager.getAudioManager().
                getCurrentFMData().getAudioType() + "&iv=" + LoginUtil.getInstance().getInviteCode(this) +
                "&parentid=" + AudioPlayerManager.getAudioManager().
                getCurrentFMData().getParentId());
        web.setTitle(AudioPlayerManager.getAudioManager().
                getCurrentFMData().getName());
        web.setThumb(image);
        web.setDescription("上好好学农课堂，精进农业种植、管理、营销技术，做科技创新农业！");
        return web;
    }

    /**
     * Builds a music share from the same current-item fields, with the sound URL as the media and
     * the same link as its target URL.
     */
    private UMusic getUMSharerMediaMusic() {
        UMusic music = new UMusic(AudioPlayerManager.getAudioManager().
                getCurrentFMData().getSoundUrl());
        UMImage image = new UMImage(this, AudioPlayerManager.getAudioManager().
                getCurrentFMData().getFangtuImg());
        music.setTitle(AudioPlayerManager.getAudioManager().
                getCurrentFMData().getName());
        music.setThumb(image);
        music.setDescription("上好好学农课堂，精进农业种植、管理、营销技术，做科技创新农业！");
        music.setmTargetUrl("http://share.example/aplayer?classid=" + AudioPlayerManager.getAudioManager().
                getCurrentFMData().getId() + "&audiotype=" + AudioPlayerManager.getAudioManager().
                getCurrentFMData().getAudioType() + "&iv=" + LoginUtil.getInstance().getInviteCode(this) +
                "&parentid=" + AudioPlayerManager.getAudioManager().
                getCurrentFMData().getParentId());
        return music;
    }


    /**
     * Inner class, so it updates this activity's views directly; LocalBroadcastManager delivers to
     * it on the main thread.
     */
    public class AudioPlayerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action are ignored.
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "action_play":
                        setPlay();
                        // The duration comes from the broadcast extra rather than the manager; a
                        // missing extra gives 0, which sets both the seek bar max and the total
                        // time to 0.
                        sbAudioPlayerProgress.setMax(Long.valueOf(intent.getLongExtra(
                                "progress_duration", 0)).intValue());
                        tvAudioPlayerTotalTime.setText(TimeUtils.formatterTime(
                                Long.valueOf(intent.getLongExtra("progress_duration", 0)).intValue()));
                        // The item info is reloaded on every play broadcast, so a new item picked
                        // from the play list panel shows up once it starts.
                        initInfo(AudioPlayerManager.getAudioManager().getCurrentFMData());
                        // Cleared only after setPlay has read it, so a play that follows a pause
                        // resumes the animators before the flag resets.
                        isPaused = false;
                        break;
                    case "action_pause":
                        // Set before setStop so the next play broadcast resumes the animators
                        // instead of restarting them.
                        isPaused = true;
                        setStop();
                        break;
                    // A release stops the animation but leaves isPaused as it was.
                    case "action_release":
                        setStop();
                        break;
                    case "action_buffer_update":
                        // Buffered progress is drawn as secondary progress on the same scale as
                        // the duration max.
                        sbAudioPlayerProgress.setSecondaryProgress(intent.getIntExtra(
                                "buffer_progress", 0));
                        break;
                    case "action_reset":
                        setReset();
                        // Zeroing the progress also sets the current-time label through
                        // onProgressChanged.
                        sbAudioPlayerProgress.setProgress(0);
                        break;
                    case "action_position_update":
                        // Position updates are dropped while the user drags the thumb.
                        if (isReceiveProgress) {
                            sbAudioPlayerProgress.setProgress(Long.valueOf(intent.getLongExtra(
                                    "current_position", 0)).intValue());
                        }
                        break;
                    // Next, previous and data-change broadcasts only refresh the item's views; the
                    // play state changes with the play broadcast that follows.
                    case "action_next_one":
                    case "action_last_one":
                        initInfo(AudioPlayerManager.getAudioManager().getCurrentFMData());
                        break;
                    case "action_change_data":
                        initInfo(AudioPlayerManager.getAudioManager().getCurrentFMData());
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
