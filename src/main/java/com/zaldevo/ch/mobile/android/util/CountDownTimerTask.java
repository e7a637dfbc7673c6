/*
 * Drives one partition's arming countdown. A Timer ticks once per second on its own thread, and
 * each tick, under a lock, turns the remaining milliseconds into seconds, starts a
 * CountDownSoundThread for the spoken number and posts UI work to the Handler so that views change
 * only on the Handler's thread. Views, grid, pager and handler are attached through bindView and
 * the setters, which take the same lock as the tick. At zero it posts CountDownFinishRunnable,
 * reports onItemChanged to the listener and cancels itself; stop() instead reports onItemRemoved,
 * then cancels. Without a handler, no UI update is ever posted.
 */
package com.zaldevo.ch.mobile.android.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.callback.ItemCallback;
import com.zaldevo.ch.mobile.android.widget.CustomViewPager;
import com.zaldevo.ch.mobile.android.widget.PartitionMosaicGridLayout;
import com.mellano.ch.api.model.enums.GatewayArmingMode;

import java.util.Timer;
import java.util.TimerTask;

public final class CountDownTimerTask extends TimerTask {
    private Timer   timer           = null;
    /**
     * Reduced by 1000 after each tick that shows a second; it starts negative when processed
     * exceeds delay, which ends the countdown on the first tick.
     */
    private long    remainingMillis = 0;
    private Handler handler         = null;
    private LongSparseArray<CountDownTimerTask> pendingDelays = new LongSparseArray<>();

    private GatewayArmingMode armingMode = null;
    /**
     * This and the other package-private fields are read directly by the helper runnables and
     * listeners of this package, on the handler's thread or a sound thread.
     */
    Context context        = null;
    /**
     * 1 for ON_EXIT_DELAY and PRESENCE_EXIT_DELAY, 0 for every other mode; it picks the label, the
     * arrow order and whether seconds are shown.
     */
    private int     delayMode       = 0;
    /**
     * Value from the latest tick; 0 until the first tick runs.
     */
    private int     secondsLeft     = 0;
    Long partitionId      = null;
    View view             = null;
    private CustomViewPager viewPager = null;
    TextView  delayModeLabel   = null;
    TextView  countDownText    = null;
    PartitionMosaicGridLayout gridLayout = null;

    private final Object   lock                 = new Object();
    /**
     * Set by requestAccessibilityAnnounce, cleared by the tick that posts the announcement.
     */
    private       boolean  accessibilityPending = false;
    String exitDelayMessage       = null;
    private       String   entryDelayMessage      = null;
    private       String   leftArrowText          = null;
    private       String   rightArrowText         = null;
    String finishedText = null;

    /**
     * Created lazily by CountDownSoundThread, released and cleared in cancel().
     */
    MediaPlayer mediaPlayer = null;
    private AudioManager audioManager    = null;
    private boolean      soundEnabled    = true;

    private ItemCallback listener = null;

    CountDownTimerTask(Context cxt, int delay, GatewayArmingMode mode, Long partitionId, long processed) {
        // Caps the start at delay: delay 30000 with processed 5000 gives 25000, while processed
        // -2000 would give 32000, so 30000 is used instead.
        this.remainingMillis = ((delay - processed) <= delay) ? (delay - processed) : delay;
        this.context    = cxt;
        this.partitionId = partitionId;
        this.armingMode   = mode;
        // mode must not be null, or this throws.
        this.delayMode    = (mode.equals(GatewayArmingMode.ON_EXIT_DELAY) || mode.equals(GatewayArmingMode.PRESENCE_EXIT_DELAY)) ? 1 : 0;
        this.exitDelayMessage   = cxt.getString(R.string.security_panel_exit_delay_message);
        this.entryDelayMessage  = cxt.getString(R.string.security_panel_entry_delay_message);
        this.leftArrowText      = cxt.getString(R.string.delay_mode_left_arrow);
        this.rightArrowText     = cxt.getString(R.string.delay_mode_right_arrow);
        this.finishedText       = cxt.getString(R.string.accessibility_finished);
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * A TimerTask can be scheduled only once, so a second call or a call after cancel() throws
     * IllegalStateException; the first tick runs at once, then every 1000 ms.
     */
    public final void start() {
        this.timer = new Timer();
        this.timer.schedule(this, 0, 1000);
    }

    public final void stop() {
        // Reports removal first; a countdown that ends on its own reports onItemChanged instead.
        if (this.listener != null) {
            this.listener.onItemRemoved(this.partitionId);
        }

        this.cancel();
    }

    @Override
    public final boolean cancel() {
        // The Timer serves only this task, so cancelling it stops all further ticks; a tick
        // already running is allowed to finish.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
        }

        // stop and release are guarded separately, so a player in a state where stop throws is
        // still released.
        if (this.mediaPlayer != null) {
            try { this.mediaPlayer.stop(); } catch (Exception e) { }
            try { this.mediaPlayer.release(); } catch (Exception e) { }
        }
        this.mediaPlayer = null;

        return super.cancel();
    }

    @Override
    public final void run() {
        // An exception escaping run() would end the Timer thread, so any failure only skips this
        // tick.
        try {
            synchronized (this.lock) {
                // Rounds to the nearest second: 25400 gives 25, 500 gives 1 and 400 gives 0, so
                // the countdown ends on the tick with under half a second left.
                this.secondsLeft = Math.round((float) this.remainingMillis / 1000f);

                if (this.secondsLeft > 0) {

                    // One-element arrays carry values into runnables that read them later on the
                    // handler's thread.
                    String[] tmpTime = { "" + this.secondsLeft };

                    // Gets the current volume
                    int currentStreamVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    // The music stream is set to the app's voice-feedback volume on every tick, so
                    // any other volume lasts at most until the next second.
                    int currentAppVolume = PreferenceStore.getVoiceFeedbackVolume(this.context);
                    if (currentStreamVolume != currentAppVolume) {
                        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentAppVolume, 0);
                    }

                    // Raw sound resource for the current second, female or male voice
                    int voiceType = PreferenceStore.getVoiceFeedbackType(this.context);
                    // Voice type 0 picks the female recordings and any other value the male ones;
                    // 12 seconds with type 0 looks up count_down_12_vp_f.
                    String suffix = (voiceType == 0) ? "vp_f" : "vp_m";
                    String identifier = "count_down_" + tmpTime[0] + "_" + suffix;
                    int resourceId = this.context.getResources().getIdentifier(identifier, "raw", this.context.getPackageName());

                    // getIdentifier returns 0 when no such raw resource exists, so seconds without
                    // a recording stay silent.
                    if ((resourceId != 0) && (this.soundEnabled)) {
                        CountDownSoundThread cdSoundThread = new CountDownSoundThread(this, resourceId);
                        cdSoundThread.start();
                    }

                    // Only exit delays show the number in countDownText.
                    if ((this.countDownText != null) && (this.delayMode == 1) && (this.handler != null)) {
                        this.handler.post(new CountDownTextUpdater(this, tmpTime));
                    }

                    String[] tmpDelay = { this.exitDelayMessage };
                    // Entry delays send the entry message and null seconds to the grid;
                    // CountDownTextUpdater is posted only in exit mode, so nulling tmpTime here
                    // never reaches it.
                    if (this.delayMode == 0) {
                        tmpDelay[0] = this.entryDelayMessage;
                        tmpTime[0] = null;
                    }

                    if (this.gridLayout != null) {
                        // Stays -1 when there is no pager or reading it throws, and then no grid
                        // update is posted this tick.
                        int[] currentPosition = { -1 };
                        try {
                            currentPosition[0] = (this.viewPager != null) ? this.viewPager.getCurrentItem() : -1;
                        }
                        catch (Exception e) { }

                        if ((this.handler != null) && (currentPosition[0] >= 0)) {
                            this.handler.post(new CountDownValueUpdater(this, tmpDelay, tmpTime, currentPosition));
                        }
                    }

                    // Announces once per requestAccessibilityAnnounce(). The description is set
                    // only while the event is sent, then cleared again, on the handler's thread
                    // that the view belongs to.
                    if ((this.accessibilityPending) && (this.countDownText != null) && (this.handler != null) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && (UiUtils.isAccessibilityTouchEnabled(this.context))) {
                        // Cleared before posting, so one request yields one announcement; while
                        // any condition fails, the request stays pending for later ticks.
                        this.accessibilityPending = false;

                        final TextView announceView = this.countDownText;
                        // Built on the timer thread from the arming-mode label, the exit-delay
                        // message and the current seconds.
                        final String announcement = UiUtils.getArmingModeLabel(context, this.armingMode) + ", " + this.exitDelayMessage + " " + this.secondsLeft;
                        this.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                announceView.setContentDescription(announcement);
                                announceView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
                                announceView.setContentDescription(null);
                            }
                        });
                    }

                    this.remainingMillis -= 1000;
                }
                else {
                    // Order at zero: the UI finish is posted, the listener gets onItemChanged with
                    // 1, and then the task cancels its own Timer from inside this tick.
                    if (this.handler != null) {
                        this.handler.post(new CountDownFinishRunnable(this));
                    }

                    this.pendingDelays.remove(this.partitionId);
                    if (this.listener != null) {
                        this.listener.onItemChanged(this.partitionId, 1);
                    }

                    this.cancel();
                }
            }
        }
        catch (Exception e) { }
    }

    final boolean isInArmingMode(GatewayArmingMode mode) {
        // False when no mode is set.
        return ((this.armingMode != null) ? this.armingMode.equals(mode) : false);
    }

    /**
     * Changes views directly, so it belongs on the thread that owns them; the tick's posted
     * updaters then keep these views current.
     */
    public final void bindView(View view) {
        synchronized (this.lock) {
            this.view = view;

            if (this.view != null) {
                this.delayModeLabel = (TextView) this.view.findViewById(R.id.delay_mode);
                TextView leftArrow  = (TextView) this.view.findViewById(R.id.delay_mode_left_arrow);
                TextView rightArrow = (TextView) this.view.findViewById(R.id.delay_mode_right_arrow);

                // One-shot listener that narrows the label before drawing so it fits beside both
                // arrows.
                ViewTreeObserver.OnPreDrawListener observerListener = new LabelWidthPreDrawListener(this, leftArrow);
                this.delayModeLabel.getViewTreeObserver().addOnPreDrawListener(observerListener);

                if (this.delayModeLabel != null) {
                    // Exit delays show the arrows in resource order; entry delays swap them.
                    if (this.delayMode == 1) {
                        this.delayModeLabel.setText(this.exitDelayMessage);
                        leftArrow.setText(this.leftArrowText);
                        rightArrow.setText(this.rightArrowText);
                    }
                    else {
                        this.delayModeLabel.setText(this.entryDelayMessage);
                        leftArrow.setText(this.rightArrowText);
                        rightArrow.setText(this.leftArrowText);
                    }
                }

                this.countDownText = (TextView) this.view.findViewById(R.id.count_down);
                if (this.countDownText != null) {
                    // Visibility is set only here; the tick's updaters change just the text.
                    if ((this.delayMode == 1) && (this.secondsLeft > 0)) {
                        this.countDownText.setText(String.valueOf(this.secondsLeft));
                        this.countDownText.setVisibility(View.VISIBLE);
                    }
                    else {
                        this.countDownText.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public final int getSecondsLeft() {
        // Last tick's value, 0 before the first tick.
        synchronized (this.lock) {
            return this.secondsLeft;
        }
    }

    /**
     * The setters take the lock, so a field never changes in the middle of a tick that reads it.
     */
    public final void setViewPager(CustomViewPager viewPager) {
        synchronized (this.lock) {
            this.viewPager = viewPager;
        }
    }

    public final void setGridLayout(PartitionMosaicGridLayout gridLayout) {
        synchronized (this.lock) {
            this.gridLayout = gridLayout;
        }
    }

    public final void setHandler(Handler handler) {
        // Without a handler, ticks still play sounds and notify the listener, but post no view
        // updates, announcements or finish runnable.
        synchronized (this.lock) {
            this.handler = handler;
        }
    }

    public final void requestAccessibilityAnnounce() {
        // Not locked; the next tick that meets the announcement conditions consumes it.
        this.accessibilityPending = true;
    }

    public final Long getPartitionId() {
        return this.partitionId;
    }

    public final GatewayArmingMode getArmingMode() {
        return this.armingMode;
    }

    public final void setListener(ItemCallback listener) {
        // Gets onItemChanged(partitionId, 1) when the countdown ends and
        // onItemRemoved(partitionId) from stop().
        this.listener = listener;
    }

    final void setSoundEnabled(boolean enabled) {
        // Read on each tick; false only stops new sounds from starting, while a sound already
        // started keeps playing.
        this.soundEnabled = enabled;
    }
}
