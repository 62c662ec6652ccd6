/*
 * Wires an AudioPlayerActivity's view fields and click handlers to the views in its layout, and
 * undoes that wiring on unbind. The one-argument constructor uses the activity window's decor view
 * as the lookup root. Each view is looked up by id as required, so a missing id or a wrong type
 * fails at bind time, and the quoted field or method name appears in the message. Eight clickable
 * views are kept in fields so that unbind can detach their listeners. Seven of them route to
 * onPlayerActionClick with the clicked view, and the play checkbox routes to playClick with no
 * argument.
 */
package com.renvovia.app.module.audioplayer.playeractivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvovia.app.R;

public class AudioPlayerActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private AudioPlayerActivity target;

    /**
     * These clickable views are held so unbind can remove their listeners. Last, back15, forward15
     * and manuscript have no matching field on the activity.
     */
    private View viewCollection;
    private View viewPlay;
    private View viewNext;
    private View viewPlayList;
    private View viewLast;
    private View viewBack15;
    private View viewForward15;
    private View viewManuscript;

    @UiThread
    public AudioPlayerActivity_ViewBinding(AudioPlayerActivity target) {
        // Binds against the whole window, so every id must be found under the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AudioPlayerActivity_ViewBinding(final AudioPlayerActivity target, View source) {
        this.target = target;

        // Display-only views are found and cast in one step; the quoted string only names the
        // field in the failure message.
        target.ivAudioPlayerBackground = Utils.findRequiredViewAsType(source, R.id.iv_audio_player_background, "field 'ivAudioPlayerBackground'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_audio_player, "field 'toolbar'", Toolbar.class);
        target.tvAudioPlayerTitle = Utils.findRequiredViewAsType(source, R.id.tv_audio_player_title, "field 'tvAudioPlayerTitle'", TextView.class);
        target.ivAudioPlayerStylusArm = Utils.findRequiredViewAsType(source, R.id.iv_audio_player_stylus_arm, "field 'ivAudioPlayerStylusArm'", ImageView.class);
        target.ivAudioPlayerDisk = Utils.findRequiredViewAsType(source, R.id.iv_audio_player_disk, "field 'ivAudioPlayerDisk'", ImageView.class);
        target.ivAudioPlayerCover = Utils.findRequiredViewAsType(source, R.id.iv_audio_player_cover, "field 'ivAudioPlayerCover'", ImageView.class);
        // Views with a click handler are found first as a plain View so the listener can be
        // attached, then cast separately for the activity field.
        viewCollection = Utils.findRequiredView(source, R.id.btn_audio_player_collection, "field 'btnAudioPlayerCollection' and method 'onPlayerActionClick'");
        target.btnAudioPlayerCollection = Utils.castView(viewCollection, R.id.btn_audio_player_collection, "field 'btnAudioPlayerCollection'", ToggleButton.class);
        // ButterKnife's debouncing listener ignores clicks that arrive before its re-enable post
        // runs on the main thread, so a fast double tap reaches the handler once.
        viewCollection.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayerActionClick(v);
            }
        });
        target.sbAudioPlayerProgress = Utils.findRequiredViewAsType(source, R.id.sb_audio_player_progress, "field 'sbAudioPlayerProgress'", SeekBar.class);
        target.tvAudioPlayerCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_player_current_time, "field 'tvAudioPlayerCurrentTime'", TextView.class);
        target.tvAudioPlayerTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_player_total_time, "field 'tvAudioPlayerTotalTime'", TextView.class);
        // The play control is bound as a CheckBox and dispatches to playClick, which takes no
        // view, unlike the other buttons.
        viewPlay = Utils.findRequiredView(source, R.id.btn_audio_player_play, "field 'cbAudioPlayerPlay' and method 'playClick'");
        target.cbAudioPlayerPlay = Utils.castView(viewPlay, R.id.btn_audio_player_play, "field 'cbAudioPlayerPlay'", CheckBox.class);
        viewPlay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.playClick();
            }
        });
        viewNext = Utils.findRequiredView(source, R.id.btn_audio_player_next, "field 'btnAudioPlayerNext' and method 'onPlayerActionClick'");
        target.btnAudioPlayerNext = Utils.castView(viewNext, R.id.btn_audio_player_next, "field 'btnAudioPlayerNext'", Button.class);
        viewNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayerActionClick(v);
            }
        });
        viewPlayList = Utils.findRequiredView(source, R.id.btn_audio_player_play_list, "field 'btnAudioPlayerPlayList' and method 'onPlayerActionClick'");
        target.btnAudioPlayerPlayList = Utils.castView(viewPlayList, R.id.btn_audio_player_play_list, "field 'btnAudioPlayerPlayList'", Button.class);
        viewPlayList.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayerActionClick(v);
            }
        });
        target.tvAudioPlayerAuthor = Utils.findRequiredViewAsType(source, R.id.tv_audio_player_author, "field 'tvAudioPlayerAuthor'", TextView.class);
        // These four buttons have no activity field. The view passed to onPlayerActionClick is the
        // only link to which button was pressed.
        viewLast = Utils.findRequiredView(source, R.id.btn_audio_player_last, "method 'onPlayerActionClick'");
        viewLast.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayerActionClick(v);
            }
        });
        viewBack15 = Utils.findRequiredView(source, R.id.btn_audio_player_back15, "method 'onPlayerActionClick'");
        viewBack15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayerActionClick(v);
            }
        });
        viewForward15 = Utils.findRequiredView(source, R.id.btn_audio_player_forward15, "method 'onPlayerActionClick'");
        viewForward15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayerActionClick(v);
            }
        });
        viewManuscript = Utils.findRequiredView(source, R.id.btn_audio_player_manuscript, "method 'onPlayerActionClick'");
        viewManuscript.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayerActionClick(v);
            }
        });
    }

    /**
     * Subclasses that override unbind must call super so these references are released.
     */
    @CallSuper
    @Override
    public void unbind() {
        AudioPlayerActivity target = this.target;
        // A second unbind throws instead of passing silently, because target was cleared by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the binding no longer holds the activity.
        this.target = null;

        // Only fields assigned in the constructor are reset, which drops the activity's references
        // to its views.
        target.ivAudioPlayerBackground = null;
        target.toolbar = null;
        target.tvAudioPlayerTitle = null;
        target.ivAudioPlayerStylusArm = null;
        target.ivAudioPlayerDisk = null;
        target.ivAudioPlayerCover = null;
        target.btnAudioPlayerCollection = null;
        target.sbAudioPlayerProgress = null;
        target.tvAudioPlayerCurrentTime = null;
        target.tvAudioPlayerTotalTime = null;
        target.cbAudioPlayerPlay = null;
        target.btnAudioPlayerNext = null;
        target.btnAudioPlayerPlayList = null;
        target.tvAudioPlayerAuthor = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // activity reachable.
        viewCollection.setOnClickListener(null);
        viewCollection = null;
        viewPlay.setOnClickListener(null);
        viewPlay = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewPlayList.setOnClickListener(null);
        viewPlayList = null;
        viewLast.setOnClickListener(null);
        viewLast = null;
        viewBack15.setOnClickListener(null);
        viewBack15 = null;
        viewForward15.setOnClickListener(null);
        viewForward15 = null;
        viewManuscript.setOnClickListener(null);
        viewManuscript = null;
    }
}
