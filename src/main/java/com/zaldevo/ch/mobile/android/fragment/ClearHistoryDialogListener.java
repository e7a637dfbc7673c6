/*
 * Positive-button handler of the clear-history confirmation dialog: any click calls clearHistory
 * on the SearchHistoryClearer it was built with, ignoring the dialog and button index.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

final class ClearHistoryDialogListener implements android.content.DialogInterface.OnClickListener
{
  private SearchHistoryClearer clearer;

  ClearHistoryDialogListener(final SearchHistoryClearer clearer)
  {
    this.clearer = clearer;
  }

  public final void onClick(
          final DialogInterface dialog, 
          final int           which) 
  {
    clearer.clearHistory();
  }
}
