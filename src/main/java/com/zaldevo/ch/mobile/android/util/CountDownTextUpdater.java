/*
 * Posted to the handler on each exit-delay tick to write the seconds, held in element 0 of the
 * array, into the countdown text view.
 */
package com.zaldevo.ch.mobile.android.util;

final class CountDownTextUpdater implements Runnable {
    private CountDownTimerTask owner;
    private String[] text;

    CountDownTextUpdater(CountDownTimerTask task, String[] text) {
        this.owner = task;
        this.text = text;
    }

    @Override
    public final void run() {
        this.owner.countDownText.setText(this.text[0]);
    }
}
