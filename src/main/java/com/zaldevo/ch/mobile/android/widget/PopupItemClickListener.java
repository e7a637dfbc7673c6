/*
 * Receives row clicks from ListPopupMenu with the row's position and its item's type code.
 */
package com.zaldevo.ch.mobile.android.widget;

public abstract interface PopupItemClickListener
{
  public abstract void onItemClick(ListPopupMenu listPopupMenu, int itemPosition, int itemType);
}
