package com.zaldevo.ch.mobile.android.adapter;

import android.content.Context;
import android.support.annotation.ArrayRes;
import android.support.annotation.NonNull;
import android.widget.ArrayAdapter;

import com.zaldevo.ch.fd.mobile.android.demo.R;

public class TextArrayAdapter extends ArrayAdapter
{
  public TextArrayAdapter(Context paramContext, int paramInt)
  {
    super(paramContext, paramInt);
  }

  /**
   * Always uses spinner_dropdown_item, whatever layout id is passed.
   */
  public TextArrayAdapter(Context paramContext, int paramInt, Object[] paramArrayOfObject)
  {
    super(paramContext, R.layout.spinner_dropdown_item, paramArrayOfObject);
  }

  /**
   * Builds an adapter whose items are the entries of a text-array resource.
   */
  @NonNull
  public static TextArrayAdapter createFromResource(@NonNull Context paramContext, @ArrayRes int paramInt)
  {
    CharSequence[] arrayOfCharSequence = paramContext.getResources().getTextArray(paramInt);
    return new TextArrayAdapter(paramContext, R.layout.spinner_dropdown_item, arrayOfCharSequence);
  }

  /**
   * The label is the item's toString(), or null when the item is null.
   */
  public String getItemLabel(int paramInt)
  {
    Object localObject = getItem(paramInt);
    return localObject != null ? localObject.toString() : null;
  }
}
