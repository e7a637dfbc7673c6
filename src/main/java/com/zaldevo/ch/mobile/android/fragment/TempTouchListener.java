package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;

/**
 * Shared by + and −. A press starts the set point repeat in the button's direction and a release
 * stops it. A release after at least one repeated step sends the reached value and consumes the
 * event, so no extra click step follows; a short tap is left to the click listener.
 */
final class TempTouchListener implements View.OnTouchListener {
    private ThermostatFragment fragment;

    TempTouchListener(ThermostatFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ThermostatFragment.startUpdating(fragment, view.getId() == R.id.btnDegreePlus);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean repeated;
                synchronized (fragment.stateLock) {
                    repeated = fragment.schedulerRunning;
                }
                ThermostatFragment.stopUpdating(fragment);
                if (repeated) {
                    SetPointStepTask.sendSetPoint(fragment);
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // A cancelled tap gets no click, so nothing else clears the update flag.
                    synchronized (ThermostatFragment.updateLock) {
                        fragment.updating = false;
                    }
                }
                break;
            }
            default:
                break;
        }
        // Not consumed otherwise, so the button's own press and click handling still run.
        return false;
    }
}
