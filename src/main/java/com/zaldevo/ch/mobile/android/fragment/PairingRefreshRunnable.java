/*
 * Posted by NewDevicePollTask to the picker's handler when its poll ends; run redraws the
 * available devices through DevicePairingPickerFragment.showAvailableDevices with the owner
 * fragment and its current view.
 */
package com.zaldevo.ch.mobile.android.fragment;

final class PairingRefreshRunnable implements Runnable {

    /**
     * @type NewDevicePollTask
     */
    private NewDevicePollTask task;

    /**
     * Constructor for class PairingRefreshRunnable.
     *
     * @param task
     */
    PairingRefreshRunnable(NewDevicePollTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        DevicePairingPickerFragment.showAvailableDevices(task.owner, task.owner.getView());
    }
}
