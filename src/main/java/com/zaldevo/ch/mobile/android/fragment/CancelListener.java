/*
 * Handles the No button of the unsaved-changes prompt: it drops pending edits by clearing the
 * dirty flag, then asks the activity to refresh.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener {
  private SiteDetailsFragment fragment;

  CancelListener(SiteDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    fragment.dirty = false;
    fragment.activity.onRefresh();
  }
}
