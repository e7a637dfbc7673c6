/*
 * Array adapter of plain items shown with the spinner dropdown layout, built directly or from a
 * text array resource.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.content.Context;
import android.support.annotation.ArrayRes;
import android.support.annotation.NonNull;
import android.widget.ArrayAdapter;

import com.zaldevo.ch.fd.mobile.android.demo.R;

public class TextArrayAdapter extends ArrayAdapter
{
  public TextArrayAdapter(Context context, int layoutId)
  {
    // Starts empty with the given item layout.
    super(context, layoutId);
  }

  public TextArrayAdapter(Context context, int layoutId, Object[] items)
  {
    super(context, R.layout.spinner_dropdown_item, items);
  }

  @NonNull
  public static TextArrayAdapter createFromResource(@NonNull Context context, @ArrayRes int textArrayResId)
  {
    CharSequence[] texts = context.getResources().getTextArray(textArrayResId);
    return new TextArrayAdapter(context, R.layout.spinner_dropdown_item, texts);
  }

  public String getItemLabel(int position)
  {
    Object item = getItem(position);
    // Returns the item's toString text, or null when the item is null.
    return item != null ? item.toString() : null;
  }
}
