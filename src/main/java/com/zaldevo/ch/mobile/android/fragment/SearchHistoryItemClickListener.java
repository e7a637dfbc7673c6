/*
 * Asks for confirmation before clearing one search-history category. A click builds an AlertDialog
 * whose positive button, through ClearHistoryDialogListener, makes a SearchHistoryClearer clear
 * this listener's historyType. The negative button just closes the dialog.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class SearchHistoryItemClickListener implements View.OnClickListener
{
  final SearchHistoryAdapter adapter;
  /**
   * A key such as "KEY_ALL_TYPE", chosen by SearchHistoryAdapter.getView for the row's code.
   */
  final String  historyType;

  SearchHistoryItemClickListener(
          SearchHistoryAdapter adapter, 
          final String       historyType)
  {
    this.adapter      = adapter;
    this.historyType = historyType;
  }

  @Override
  public final void onClick(
          final View v)
  {
    ClearSearchHistoryFragment fragment = adapter.fragment;
    AlertDialog.Builder  builder  = new AlertDialog.Builder(fragment.activity);
    builder.setTitle(fragment.getString(R.string.clear_search_history_dialog_title));
    builder.setMessage(fragment.getString(R.string.clear_search_history_dialog_message));
    SearchHistoryClearer clearer = new SearchHistoryClearer(this);
    builder.setPositiveButton(R.string.clear_button, new ClearHistoryDialogListener(clearer));
    builder.setNegativeButton(R.string.cancel_button, null);
    AlertDialog dialog = builder.create();

    // The dialog is built first but never shown once the activity is finishing.
    if(fragment.activity.isFinishing())
    {
      return;
    }
    UiUtils.showDialog(dialog);
  }
}
