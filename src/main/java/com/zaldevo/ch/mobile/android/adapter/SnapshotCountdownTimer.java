/*
 * Counts down a snapshot for one device, updating a seconds label and a wheel's sweep angle on
 * each tick. The first tick redraws the owner's list; finishing resets the views, removes the
 * device from the adapter's static pendingAnimations and redraws again. rebind moves the running
 * timer onto new views.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.widget.CountDownWheelView;

/**
 * Drives a 15 second snapshot countdown that ticks every 50 ms.
 */
final class SnapshotCountdownTimer extends CountDownTimer {
    private long deviceId = -1;
    private TextView countdownText = null;
    private CountDownWheelView wheel = null;
    private long secondsLeft = 15;
    private float angle = 0;
    private DeviceListFragmentAdapter owner = null;
    public boolean started = false;

    public SnapshotCountdownTimer(long deviceId, TextView countdownText, CountDownWheelView wheel, DeviceListFragmentAdapter owner) {
        super(15 * 1000, 50);
        this.countdownText = countdownText;
        this.wheel = wheel;
        this.deviceId = deviceId;
        this.owner = owner;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (!this.started) {
            owner.notifyDataSetChanged();
        }
        this.started = true;
        // Rounds up: 14980 ms left shows 15, and 7500 ms shows 8.
        this.secondsLeft = (millisUntilFinished / 1000) + 1;
        this.countdownText.setText("" + this.secondsLeft);
        // The wheel sweeps from 0 to 360 as time runs out: 7500 ms left gives 180 degrees.
        this.angle = 360 - ((millisUntilFinished / (float) 1000) / 15 * 360);
        this.wheel.setSweepAngle(angle);
    }

    @Override
    public final void onFinish() {
        countdownText.setText("15");
        wheel.setSweepAngle(0);
        DeviceListFragmentAdapter.pendingAnimations.remove(deviceId);
        owner.notifyDataSetChanged();
    }

    public final void rebind(TextView countdownText, CountDownWheelView wheel, DeviceListFragmentAdapter owner) {
        this.countdownText = countdownText;
        this.wheel = wheel;
        this.owner = owner;

        // Shows the last computed values at once rather than waiting for the next tick.
        this.countdownText.setText("" + this.secondsLeft);
        this.wheel.setSweepAngle(angle);
    }
}
