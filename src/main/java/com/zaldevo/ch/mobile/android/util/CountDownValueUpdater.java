package com.zaldevo.ch.mobile.android.util;

/**
 * Pushes the delay message and the seconds for partitionId to the grid. The seconds are null for
 * entry delays. The last flag is true only when the pager shows page 0.
 */
final class CountDownValueUpdater implements Runnable {
    private CountDownTimerTask owner;
    private String[] primaryValues;
    private String[] secondaryValues;
    private int[] pagePosition;

    CountDownValueUpdater(CountDownTimerTask task, String[] textOne, String[] textTwo, int[] position) {
        this.owner = task;
        this.primaryValues = textOne;
        this.secondaryValues = textTwo;
        this.pagePosition = position;
    }

    @Override
    public final void run() {
        this.owner.gridLayout.setCountDownValues(this.owner.partitionId, this.primaryValues[0], this.secondaryValues[0], (this.pagePosition[0] == 0));
    }
}
