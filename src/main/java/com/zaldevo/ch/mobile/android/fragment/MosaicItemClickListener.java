/*
 * Handles a tap on a background tile in the mosaic grid: it shows the fragment's progress bar and
 * starts a BackgroundUploadThread with the fragment's partitionId and the tapped image's resource
 * entry name.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.zaldevo.ch.mobile.android.adapter.ItemHolder;

final class MosaicItemClickListener implements AdapterView.OnItemClickListener
{
  private ResourcesMosaicFragment fragment;

  MosaicItemClickListener(final ResourcesMosaicFragment fragment) 
  { 
    this.fragment=fragment; 
  }

  @Override
  public final void onItemClick(
          final AdapterView parent, 
          final View        view, 
          final int         position,
          final long        id)
  {
    fragment.progressBar.setVisibility(View.VISIBLE);
    // The holder carries the background's resource id. Its entry name becomes the file name,
    // without the extension.
    int      index = ((ItemHolder)view.getTag()).resourceId;
    String newBackgroundFileName = fragment.getResources().getResourceEntryName(index);
    // The thread runs on its own, so this handler returns at once; the thread switches the screen
    // when it finishes.
    Thread backgroundUpdaterThread = new BackgroundUploadThread(fragment, fragment.partitionId, newBackgroundFileName);
    backgroundUpdaterThread.start();
  }
}
