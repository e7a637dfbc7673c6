/*
 * List adapter for the clear-search-history screen, backed directly by the fragment's searchTypes
 * list of Integer codes. Each row shows a label for its code and gets a
 * SearchHistoryItemClickListener carrying the matching history type key. Codes 1 to 5 map to
 * specific categories, and any other code, including 0, maps to the clear-all entry.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class SearchHistoryAdapter extends BaseAdapter
{
  final ClearSearchHistoryFragment fragment;

  SearchHistoryAdapter(final ClearSearchHistoryFragment fragment) 
  { 
    this.fragment=fragment; 
  }

  @Override 
  public final int getCount() 
  { 
    // Reads the fragment's list live rather than a copy.
    return fragment.searchTypes.size(); 
  }

  @Override 
  public final Object getItem(final int position) 
  { 
    return fragment.searchTypes.get(position); 
  }

  @Override 
  public final long getItemId(int position)
  {
    // The code itself serves as the item id; an entry that is not an Integer would throw
    // ClassCastException.
    return ((Integer)fragment.searchTypes.get(position)).intValue();
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // Fonts are applied only when a row is first inflated; recycled rows keep them.
    if (convertView == null) 
    {
      convertView = LayoutInflater.from(fragment.activity).inflate(R.layout.clear_search_history_list_item, parent, false);
      UiUtils.applyFontRecursive(fragment.activity, convertView, Typeface.NORMAL, "sans-serif");
    }
    TextView label=(TextView)convertView.findViewById(R.id.label);
    String   type;

    // Example: code 3 sets the history label and the key "KEY_HISTORY_TYPE", while code 0 takes
    // the default branch and "KEY_ALL_TYPE".
    switch((Integer)getItem(position))
    {
      case 1:
      {
        label.setText(fragment.getString(R.string.clear_accessories_search_history_label));
        type  = "KEY_SENSORS_TYPE";
        break;
      }
      case 2:
      {
        label.setText(fragment.getString(R.string.clear_pics_and_clips_search_history_label));
        type  = "KEY_RECORDS_TYPE";
        break;
      }
      case 3:
      {
        label.setText(fragment.getString(R.string.clear_history_search_history_label));
        type  = "KEY_HISTORY_TYPE";
        break;
      }
      case 4:
      {
        label.setText(fragment.getString(R.string.clear_scenario_search_history_label));
        type  = "KEY_SCENARIO_LOCATION_TYPE";
        break;
      }
      case 5:
      {
        label.setText(fragment.getString(R.string.clear_contacts_search_history_label));
        type  = "KEY_CONTACTS_TYPE";
        break;
      }
      default:
      {
        label.setText(fragment.getString(R.string.clear_all_search_history_label));
        type  = "KEY_ALL_TYPE";
        break;
      }
    };
    // A new listener is set on each bind, so a recycled row always clears the type of its current
    // position.
    convertView.setOnClickListener(new SearchHistoryItemClickListener(this, type));
    
    return convertView;
  }
}
