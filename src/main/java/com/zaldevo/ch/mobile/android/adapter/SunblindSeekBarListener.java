/*
 * Keeps a partition page's sunblind in step with its seek bar. Each progress change resizes the
 * sunblind weights, records the value in the adapter's shared map and saves the whole map through
 * PreferenceStore.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.widget.SeekBar;

import com.zaldevo.ch.mobile.android.storage.PreferenceStore;

final class SunblindSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private PartitionPagerAdapter adapter;
    private View itemView;
    private Long partitionId;

    SunblindSeekBarListener(PartitionPagerAdapter adapter, View itemView, Long partitionId) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.partitionId = partitionId;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PartitionPagerAdapter.setSunblindWeight(itemView, progress);
        adapter.sunblindValues.put(partitionId, progress);
        // fromUser is not checked, so progress changes made from code are saved as well.
        PreferenceStore.savePartitionsInfo(adapter.context, adapter.sunblindValues);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
