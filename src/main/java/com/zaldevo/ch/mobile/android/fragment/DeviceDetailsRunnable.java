package com.zaldevo.ch.mobile.android.fragment;

import android.support.v4.app.FragmentTransaction;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.mellano.ch.api.model.HomeDevice;

import java.util.List;

/**
 * Runs on the main looper and opens the pairing result screen for the device that was found.
 */
final class DeviceDetailsRunnable implements Runnable {

    /**
     * @type PairingPollThread
     */
    private PairingPollThread pollThread;

    /**
     * @type HomeDevice
     */
    private HomeDevice device;

    /**
     * @type List
     */
    private List deviceList;

    /**
     * Constructor for class DeviceDetailsRunnable.
     *
     * @param pollThread
     * @param device
     * @param deviceList
     */
    DeviceDetailsRunnable(PairingPollThread pollThread, HomeDevice device, List deviceList) {
        this.pollThread = pollThread;
        this.device = device;
        this.deviceList = deviceList;
    }

    @Override
    public final void run() {
        //moving into device details
        DevicePairingResultFragment pairingResultFragment = new DevicePairingResultFragment();
        // deviceIndex is passed on so the result screen can return to the same list
        // position, and pairingMode carries the step.
        pairingResultFragment.deviceIndex = pollThread.fragment.deviceIndex;
        pairingResultFragment.pairingMode = pollThread.fragment.pairingStep;
        pairingResultFragment.device = device;
        // Sorted location ids, which may be empty.
        pairingResultFragment.locations = deviceList;

        FragmentTransaction transaction = pollThread.fragment.activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        transaction.replace(R.id.screen, pairingResultFragment);
        transaction.commitAllowingStateLoss();
    }
}
