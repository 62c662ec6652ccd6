/*
 * Shows one FM class's manuscript (title, lecturer and HTML content) and lets a buyer play its
 * audio, or sends a non-buyer to order confirmation. On each onStart the presenter fetches the
 * class and hands it back through setData, which stores it in fmClass and unlocks play and
 * scrolling only when it is bought. Play taps drive the shared AudioPlayerManager: they either
 * toggle the current track through AudioPlayService or load this class as a one-item play list. A
 * local broadcast receiver keeps the play check box in step with the player, and the toolbar share
 * item builds a web link from fmClass for a share panel.
 */
package com.renvovia.app.module.fm.manuscript;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.renvovia.app.R;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.module.audioplayer.player.AudioPlayService;
import com.renvovia.app.module.audioplayer.player.AudioPlayerManager;
import com.renvovia.app.module.audioplayer.player.IAudioPlayer;
import com.renvovia.app.module.confirmorder.ConfirmOrderActivity;
import com.renvovia.app.module.fm.bean.FMClassData;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.LoginUtil;
import com.renvovia.app.utils.RichTextUtil;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.means.FlingNestedScrollView;
import com.renvovia.app.utils.means.SharerPanel;
import com.renvovia.app.utils.means.WebViewNoScroll;

import java.util.ArrayList;

public class FMManuscriptActivity extends BaseActivity implements FMManuscriptContract.FMManuscriptView {
    @SuppressWarnings({"unused", "WeakerAccess"})
    @BindView(R.id.pb_fm_manuscript)
    ProgressBar pbFmManuscript;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.tv_fm_manuscript_title)
    TextView tvFmManuscriptTitle;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.tv_fm_manuscript_class_title)
    TextView tvFmManuscriptClassTitle;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.cb_fm_manuscript_play)
    CheckBox cbFmManuscriptPlay;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.wb_fm_manuscript_content)
    WebViewNoScroll wbFmManuscriptContent;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.tv_fm_manuscript_author)
    TextView tvFmManuscriptAuthor;
    @BindView(R.id.sc_fm_manuscript)
    FlingNestedScrollView scFmManuscript;
    @BindView(R.id.btn_fm_class_buy)
    Button btnFmClassBuy;

    private static final String TAG = "FMManuscriptActivity";

    /**
     * Set through setPresenter while the presenter is constructed in initView, then started on
     * every onStart.
     */
    private FMManuscriptContract.FMManuscriptPresenter mPresenter;

    /**
     * Null until the first setData; checkCurrent, buying and sharing all read it, and the share
     * item is ignored while it is still null.
     */
    private FMClassData fmClass;

    private SharerPanel mSharerPanel;

    private AudioPlayerReceiver mReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fm_manuscript;
    }

    @Override
    protected void initView() {
        // Play and scrolling stay off until setData reports the class as bought, so an unbought
        // or not yet loaded manuscript can be neither played nor scrolled.
        cbFmManuscriptPlay.setEnabled(false);
        scFmManuscript.setScrollEnable(false);

        Toolbar toolbar = findViewById(R.id.toolbar_fm_manuscript);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null)
            actionBar.setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        wbFmManuscriptContent.setBackgroundColor(Color.TRANSPARENT);

        // Wide viewport with overview mode fits the page to the view's width instead of a narrow
        // default viewport.
        wbFmManuscriptContent.getSettings().setUseWideViewPort(true);
        wbFmManuscriptContent.getSettings().setLoadWithOverviewMode(true);

        WebSettings webSettings = wbFmManuscriptContent.getSettings();
        webSettings.setSupportZoom(false);

        webSettings.setBuiltInZoomControls(false);
        // 设置文字显示大小
        webSettings.setTextZoom(280);
        // 禁止缩放
        webSettings.setDisplayZoomControls(false);

        wbFmManuscriptContent.setHorizontalScrollBarEnabled(false);
        wbFmManuscriptContent.setVerticalScrollBarEnabled(true);

        // The presenter's constructor calls setPresenter, so mPresenter is set before this line
        // returns. Class id and parent id come from the starting intent, and the user id comes
        // from the login helper.
        new FMManuscriptPresenter(this, getIntent().getStringExtra("classId"), LoginUtil.getInstance().getUserId(this), getIntent().getStringExtra("parentId"));

        // Registered here once and unregistered in onDestroy.
        mReceiver = new AudioPlayerReceiver();
        initReceiver(LocalBroadcastManager.getInstance(this));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so the class is fetched again and setData runs again each time the
        // screen comes back to the foreground.
        mPresenter.start();

        // state 2 means the player is playing
        if (AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_STARTED && checkCurrent())
            cbFmManuscriptPlay.setChecked(true);
    }

    private void initReceiver(LocalBroadcastManager manager) {
        // Local broadcasts reach only receivers in this app process; these four actions are the
        // ones AudioPlayerReceiver handles.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_play");
        filter.addAction("action_pause");
        filter.addAction("action_release");
        filter.addAction("action_reset");
        manager.registerReceiver(mReceiver, filter);
    }

    @OnClick(R.id.cb_fm_manuscript_play)
    public void onPlayClick() {
        // The check box is enabled only after setData has stored a bought class, so fmClass is set
        // whenever a tap reaches this line.
        if (!fmClass.getCheckBuy())
            return;

        // This class is already loaded, so the tap toggles it: a paused, playable or completed
        // track starts, a started one pauses, and any other state does nothing.
        if (checkCurrent()) {
            if (AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_PAUSED ||
                    AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_PLAYABLE ||
                    AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_COMPLETED)
                AudioPlayService.intentToStart(this);
            else if (AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_STARTED)
                AudioPlayService.intentToPause(this);
        } else {
            // Another class, or nothing, is loaded: the play list is replaced by a list holding
            // only this class, and its only entry, index 0, is prepared.
            ArrayList<FMClassData> list = new ArrayList<>();
            list.add(fmClass);
            AudioPlayerManager.getAudioManager().setPlayList(list);
            AudioPlayerManager.getAudioManager().prepare(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sharer_toolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_sharer && fmClass != null) {
            // When the login check fails, the activity closes instead of showing the share panel.
            if (LoginUtil.getInstance().checkLoginStatus(this)) {
                initSharerPanel();
                mSharerPanel.showPanel();
            } else
                finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPresenter(FMManuscriptContract.FMManuscriptPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setData(FMClassData data) {
        if (data.getCheckBuy()) {
            btnFmClassBuy.setVisibility(View.GONE);
            cbFmManuscriptPlay.setEnabled(true);
            scFmManuscript.setScrollEnable(true);
        } else {
            cbFmManuscriptPlay.setEnabled(false);
            btnFmClassBuy.setVisibility(View.VISIBLE);
            scFmManuscript.setScrollEnable(false);
        }

        tvFmManuscriptTitle.setText(data.getCourseName());

        tvFmManuscriptClassTitle.setText(data.getName());

        tvFmManuscriptAuthor.setText(data.getLecturer());

        // With a null base URL the adapted HTML is loaded as if from about:blank; RichTextUtil
        // reshapes the raw content before it is shown.
        wbFmManuscriptContent.loadDataWithBaseURL(null, RichTextUtil.getAdaptationContent(data.getContent()), "text/html", "utf-8", null);

        // Must be assigned before the checkCurrent call below, which compares the player's current
        // item against this class's uuid.
        fmClass = data;

        // Restores the checked state when this class is already playing, for example when the
        // screen is reopened during playback.
        if (AudioPlayerManager.getAudioManager().getCurrentState() == IAudioPlayer.STATE_STARTED && checkCurrent())
            cbFmManuscriptPlay.setChecked(true);
    }

    @OnClick(R.id.btn_fm_class_buy)
    public void classBuy() {
        if (!LoginUtil.getInstance().checkLoginStatus(this))
            return;

        // Keys for ConfirmOrderActivity: course id and yearly-pay id go empty, the class uuid goes
        // as classid, and the class's parent id travels as moduletype.
        Bundle bundle = new Bundle();
        bundle.putString("courseid", "");
        bundle.putString("avatar", fmClass.getCoverImg());
        bundle.putString("name", fmClass.getName());
        bundle.putString("lecturer", fmClass.getLecturer());
        bundle.putString("position", fmClass.getPosition());
        bundle.putString("price", fmClass.getSalePrice());
        bundle.putString("yearpayid", "");
        bundle.putString("classid", fmClass.getUuid());
        bundle.putString("moduletype", fmClass.getParentId());
        IntentUtils.getIntents().Intent(this, ConfirmOrderActivity.class, bundle);
        // Finishing removes this screen from the back stack, so leaving the order page does not
        // return here.
        finish();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void showLoading() {
        pbFmManuscript.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        pbFmManuscript.setVisibility(View.GONE);
    }

    /**
     * True only when a class is loaded, the shared play list has at least one entry, and the
     * player's current item has the same uuid as fmClass. For example, with list [A] and A
     * current, fmClass A gives true and fmClass B gives false. The list check comes first, so
     * getCurrentFMData is only asked when a list exists.
     */
    private boolean checkCurrent() {
        if (fmClass == null)
            return false;

        if (AudioPlayerManager.getAudioManager().getPlayList() == null || AudioPlayerManager.getAudioManager().getPlayList().size() <= 0)
            return false;

        return AudioPlayerManager.getAudioManager().getCurrentFMData().getUuid().equals(fmClass.getUuid());

    }

    /**
     * A new panel is built on each share tap. Each of the five platform buttons shares and then
     * dismisses it; any other id is ignored.
     */
    private void initSharerPanel() {
        mSharerPanel = new SharerPanel(this, null);
        mSharerPanel.setShowSaveBtn(false);
        mSharerPanel.setOnSharerBtnClickListener(new SharerPanel.OnSharerBtnClickListener() {
            @Override
            public void onSharerClick(View view) {
                switch (view.getId()) {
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
                    case R.id.btn_sharer_qzone:
                        callSharerQZone();
                        mSharerPanel.dismiss();
                        break;
                    case R.id.btn_sharer_weibo:
                        callSharerWeibo();
                        mSharerPanel.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Each share method builds fresh media from the current fmClass and differs only in the target
     * platform.
     */
    private void callWxLinkShare() {
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(getUMSharerMedia()).share();
    }

    private void callWxLinkShareCircle() {
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(getUMSharerMedia()).share();
    }

    private void callSharerQZone() {
        new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).withMedia(getUMSharerMedia()).share();
    }

    private void callSharerQQ() {
        new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(getUMSharerMedia()).share();
    }

    private void callSharerWeibo() {
        new ShareAction(this).setPlatform(SHARE_MEDIA.SINA).withMedia(getUMSharerMedia()).share();
    }

    /**
     * Link id, image, title and parent id all come from fmClass, this manuscript's class. The
     * invite code is sent as iv.
     */
    @NonNull
    private UMWeb getUMSharerMedia() {
        UMImage image = new UMImage(this, fmClass.getFangtuImg());
        UMWeb web = new UMWeb("http://share.example/aplayer?classid=" + fmClass.getId() + "&audiotype=fm&iv=" + LoginUtil.getInstance().getInviteCode(this) + "&parentid=" + fmClass.getParentId());
        web.setTitle(fmClass.getName());
        web.setThumb(image);
        web.setDescription("上好好学农课堂，精进农业种植、管理、营销技术，做科技创新农业！");
        return web;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager holds the receiver, and the inner receiver holds this activity, so leaving
        // it registered would keep the destroyed activity reachable.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    /**
     * Inner class, so it can read fmClass through checkCurrent and update the check box directly.
     * setChecked does not fire the click listener, so these updates never call onPlayClick. Play
     * and pause change the box only when the player's current item is this class; reset and
     * release always clear it.
     */
    class AudioPlayerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "action_play":
                        if (checkCurrent())
                            cbFmManuscriptPlay.setChecked(true);
                        break;
                    case "action_pause":
                        if (checkCurrent())
                            cbFmManuscriptPlay.setChecked(false);
                        break;
                    case "action_reset":
                        cbFmManuscriptPlay.setChecked(false);
                        break;
                    case "action_release":
                        cbFmManuscriptPlay.setChecked(false);
                        break;
                }
            }
        }
    }
}
