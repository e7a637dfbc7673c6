package com.zaldevo.ch.mobile.android.util;

import android.content.Context;
import android.support.v4.util.LongSparseArray;

import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.mellano.ch.api.model.enums.GatewayArmingMode;

/**
 * Keeps one running arming delay countdown per partition id.
 */
public final class CountDownManager {
    private static CountDownManager instance = null;

    private final LongSparseArray<CountDownTimerTask> countDowns = new LongSparseArray<CountDownTimerTask>();

    public static synchronized CountDownManager getInstance() {
        if (instance == null) {
            instance = new CountDownManager();
        }
        return instance;
    }

    /**
     * Starts the countdown of a partition that entered a delay at startTime (null when unknown,
     * then the whole delay runs), delay being in milliseconds. A countdown already running for the
     * partition in the same mode goes on and null is returned; one in another mode is replaced.
     */
    public final synchronized CountDownTimerTask startCountDown(Context context, Long partitionId, GatewayArmingMode mode, Long startTime, int delay) {
        CountDownTimerTask current = countDowns.get(partitionId);
        if (current != null) {
            if (current.isInArmingMode(mode)) {
                return null;
            }
            finishCountDown(partitionId);
        }
        long processed = (startTime != null) ? System.currentTimeMillis() - startTime : 0;
        CountDownTimerTask countDown = new CountDownTimerTask(context, delay, mode, partitionId, processed);
        countDown.setSoundEnabled(PreferenceStore.isVoiceFeedbackActivated(context));
        countDowns.put(partitionId, countDown);
        countDown.start();
        return countDown;
    }

    public final synchronized CountDownTimerTask getCountDown(Long partitionId) {
        return countDowns.get(partitionId);
    }

    /**
     * Stops the partition's countdown, if any, and forgets it.
     */
    public final synchronized void finishCountDown(Long partitionId) {
        CountDownTimerTask countDown = countDowns.get(partitionId);
        if (countDown != null) {
            countDown.stop();
            countDowns.remove(partitionId);
        }
    }

    public final synchronized void clearAll() {
        for (int i = 0; i < countDowns.size(); i++) {
            countDowns.valueAt(i).stop();
        }
        countDowns.clear();
    }
}
