/*
 * Click handler for the cloud storage screen's recordings button; it starts the main activity
 * through AppHelper, passing the fragment's activity and false.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.AppHelper;

final class RecordingsButtonClickListener implements View.OnClickListener
{
  private CloudStorageSettingsFragment fragment;

  RecordingsButtonClickListener(final CloudStorageSettingsFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View v)
  {
    AppHelper.startMainActivity(fragment.activity, false);
  }
}
