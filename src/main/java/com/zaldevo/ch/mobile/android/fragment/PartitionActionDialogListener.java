/*
 * Handles a pick in a partition action dialog. The picked row is mapped through options to an
 * action code: 0 opens ResourcesMosaicFragment for the partition, 1 starts a gallery image picker,
 * 2 starts camera capture after a storage-permission check, and 3 removes the partition's cached
 * bitmap. The dialog is dismissed after every pick, including unknown codes.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.util.linereader.BitmapCache;
import com.mellano.ch.api.model.ArmingPartition;

import java.util.List;

final class PartitionActionDialogListener implements DialogInterface.OnClickListener
{
    private PartitionsFragment fragment;

    /**
     * Maps dialog row position to action code, so the dialog can show a subset. For example,
     * options [1, 3] makes row 1 run case 3.
     */
    private List<Integer> options;

    private ArmingPartition partition;

    PartitionActionDialogListener(PartitionsFragment fragment, List<Integer> options, ArmingPartition partition)
    {
        this.fragment = fragment;
        this.options = options;
        this.partition = partition;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch (options.get(which))
        {
        case 0:
        {
            Long longPartitionId = UiUtils.getPartitionLongId(partition);
            Fragment selectDevicesFragment = new ResourcesMosaicFragment();
            Bundle bundle = new Bundle();
            // putLong takes a primitive, so the Long is unboxed here and a null id would throw
            // NullPointerException.
            bundle.putLong("partition_id", longPartitionId);
            selectDevicesFragment.setArguments(bundle);

            FragmentTransaction fts = fragment.activity.fragmentManager.beginTransaction();
            fts.replace(R.id.screen, selectDevicesFragment);
            // This commits even after the activity has saved its state; in that case the
            // replacement can be lost on restore.
            fts.commitAllowingStateLoss();
            break;
        }
        case 1:
        {
            // isTaskRoot is set before the picker starts; request code 1 identifies the result.
            fragment.activity.isTaskRoot = true;

            Intent pickIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Started from the fragment so that the picker's result returns through the fragment
            // with request code 1.
            fragment.startActivityForResult(pickIntent, 1);
            break;
        }
        case 2:
        {
            // Runtime permission checks apply only from API 23; on older releases capture starts
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                if ( fragment.activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED)
                {
                    // When permission is missing, only the request (code 0) is made; this path
                    // does not launch the camera itself.
                    fragment.activity.requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                }
                else
                {
                    fragment.launchCameraCapture();
                }
            }
            else
            {
                fragment.launchCameraCapture();
            }
            break;
        }
        case 3:
            // The cache key is the partition's long id as a string, for example id 42 gives "42".
            BitmapCache.getInstance(fragment.activity.getApplicationContext()).remove(String.valueOf(UiUtils.getPartitionLongId(partition)));
            break;
        default:
            break;
        }

        dialog.dismiss();
    }
}
