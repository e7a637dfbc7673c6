/*
 * Runs off the UI thread to set a partition's background picture, then returns the screen to
 * PartitionsFragment. It reads the partition from the fragment's gatewaySnapshot and writes the
 * new file name under the "default" key of the partition's background JSON value. It then sets the
 * "gallery_" plus deviceId entry to null and sends the partition through M2MBox with an
 * UpdatePartitionCallback. Only when the response reports success does it update the snapshot,
 * evict the partition's cached bitmap and delete the old gallery image file.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.CHApplication;
import com.zaldevo.ch.mobile.android.util.ImageSaver;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.util.linereader.BitmapCache;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.ArmingPartition;

final class BackgroundUploadThread extends Thread {
    private ResourcesMosaicFragment fragment;
    private Long partitionId = null;
    private String fileName = null;

    public BackgroundUploadThread(
            ResourcesMosaicFragment fragment,
            Long partitionId,
            String fileName) {
        super();
        this.fragment = fragment;
        this.partitionId = partitionId;
        // Callers pass a resource entry name without extension, so ".jpg" is appended here.
        this.fileName = fileName + ".jpg";
    }

    @Override
    public void run() {
        M2MBox m2m = M2MBoxSingleton.getInstance(fragment.activity.getApplicationContext());
        M2MBoxResponse m2mBoxResponse = new M2MBoxResponse();
        m2mBoxResponse.mSuccess = false;

        try {
            // A partitionId of 0 skips the whole update, yet the screen still switches below. A
            // null partitionId throws NullPointerException, which the catch logs.
            if (partitionId.longValue() != 0) {
                ArmingPartition partition = fragment.gatewaySnapshot.getPartition(partitionId);

                String oldBackgroundName = UiUtils.putJsonValue(
                        partition.getBackgroundPictureName(),
                        "default",
                        fileName);

                // Read before the gallery entry is cleared, so the old gallery file name is still
                // known for deletion after a successful update.
                String backgroundToDeleteName = UiUtils.getGalleryValue(oldBackgroundName);

                // new background
                String backgroundName = UiUtils.putJsonValue(
                        oldBackgroundName,
                        "gallery_" + CHApplication.deviceId,
                        null);
                partition.setBackgroundPictureName(backgroundName);
                if (m2m != null) {
                    // executor(true, ...) runs the callback's updateGatewayPartitions. With a null
                    // m2m the response keeps its default mSuccess of false.
                    m2mBoxResponse = m2m.executor(true, new UpdatePartitionCallback(m2m, partition));
                }

                if ((m2mBoxResponse != null) && (m2mBoxResponse.mSuccess)) {
                    // Snapshot, bitmap cache and file are touched only after the server accepted
                    // the change.
                    fragment.gatewaySnapshot.setPartitionBackground(partitionId, backgroundName);
                    BitmapCache.getInstance(fragment.activity.getApplicationContext()).remove(partitionId.toString());

                    // deleting the gallery background
                    (new ImageSaver(fragment.activity.getApplicationContext())).setFileName(backgroundToDeleteName).setDirectoryName("partition_backgrounds").delete();
                }
            }
        } catch (Exception e) {
            Log.e("BackgroundUploadThread", "Setting the partition background failed", e);
        }

        // Runs whether the update succeeded, failed, threw or was skipped; commitAllowingStateLoss
        // lets the commit go through even after the activity's state has been saved.
        PartitionsFragment pf = new PartitionsFragment();
        final FragmentManager fm = fragment.activity.getSupportFragmentManager();
        FragmentTransaction ftvp = fm.beginTransaction();
        ftvp.replace(R.id.screen, pf);
        ftvp.commitAllowingStateLoss();
    }
}
