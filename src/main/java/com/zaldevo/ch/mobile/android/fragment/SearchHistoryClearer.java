/*
 * Performs the confirmed clear. It removes entries of the click listener's history type from a
 * SearchHistoryStore built on the fragment's activity, then shows a confirmation toast. The
 * activity is reached through the listener, its adapter and the adapter's fragment.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.widget.Toast;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.storage.SearchHistoryStore;

class SearchHistoryClearer
{
  private SearchHistoryItemClickListener itemListener;

  public void clearHistory()
  {
    SearchHistoryStore historyStore = new SearchHistoryStore(itemListener.adapter.fragment.activity);
    historyStore.removeEntriesOfType(itemListener.historyType);
    
    Toast.makeText(itemListener.adapter.fragment.activity, R.string.search_history_cleared_message, Toast.LENGTH_SHORT).show();
  }

  SearchHistoryClearer(final SearchHistoryItemClickListener itemListener)
  {
    this.itemListener = itemListener;
  }
}
