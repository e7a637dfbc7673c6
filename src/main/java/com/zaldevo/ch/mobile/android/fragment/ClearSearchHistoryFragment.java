/*
 * Settings screen listing search-history categories the user can clear. onCreateView inflates the
 * list layout, sets the title, attaches a SearchHistoryAdapter and fills searchTypes with item
 * codes. Code 0 is always present, and codes 1 to 5 are each added only when their CHBaseActivity
 * flag is set. The adapter turns each code into a label and history key, and a row click leads to
 * a confirmation dialog.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.CHBaseActivity;
import com.zaldevo.ch.mobile.android.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public final class ClearSearchHistoryFragment extends BaseSettingsFragment
{
    /**
     * Holds Integer item codes, and SearchHistoryAdapter casts each entry to Integer. onCreateView
     * clears this list and then refills it each time it runs.
     */
    List 
                          searchTypes     = new ArrayList();

    @Override
    public final View onCreateView(
            LayoutInflater inflater, 
            ViewGroup      container, 
            Bundle         savedInstanceState)
    {
      // Assigned before super.onCreateView so the base class inflates this screen's layout.
      layoutId         = R.layout.clear_search_history_list;
      View mainView    = super.onCreateView(inflater, container, savedInstanceState);
      TextView titleTV = getTitleView();
      if(titleTV != null)
      {
        titleTV.setText(R.string.clear_search_history_label);
        UiUtils.applyFontRecursive(getActivity(), titleTV, Typeface.NORMAL, "sans-serif");
      }
      final ListView          listView = (ListView) mainView.findViewById(R.id.listview);
      final SearchHistoryAdapter adapter = new SearchHistoryAdapter(this);
      // The adapter reads searchTypes on demand, so filling the list after setAdapter still shows
      // every entry when the list first lays out.
      listView.setAdapter(adapter);
      
      // Item codes are resolved to history types in SearchHistoryAdapter.getView
      searchTypes.clear();
      // Code 0 falls to the adapter's default branch, the clear-all entry, and always comes first.
      searchTypes.add(Integer.valueOf(0));
      
      // Example: with only flags 64 and 1 set, searchTypes becomes [0, 1, 5].
      if(CHBaseActivity.hasFlag(64))
      {
        searchTypes.add(Integer.valueOf(1));
      }
      if(CHBaseActivity.hasFlag(16))
      {
        searchTypes.add(Integer.valueOf(2));
      }
      if(CHBaseActivity.hasFlag(8))
      {
        searchTypes.add(Integer.valueOf(3));
      }
      if(CHBaseActivity.hasFlag(2))
      {
        searchTypes.add(Integer.valueOf(4));
      }
      if(CHBaseActivity.hasFlag(1))
      {
        searchTypes.add(Integer.valueOf(5));
      }
      return mainView;
   }
}
