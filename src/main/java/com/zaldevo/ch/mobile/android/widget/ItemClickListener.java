/*
 * Handles a click on one popup menu row. It passes the row position and the item's type code to
 * the menu's selection listener, then closes the menu unless the row is set to keep it open.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.View;

final class ItemClickListener
  implements View.OnClickListener
{
  private boolean keepOpenOnClick;
  private ListPopupMenu menu;
  private int position;
  private int value;

  ItemClickListener(ListPopupMenu menu, int position, int value, boolean keepOpenOnClick)
  {
    this.menu = menu;
    this.position = position;
    this.value = value;
    this.keepOpenOnClick = keepOpenOnClick;
  }

  public final void onClick(View view)
  {
    if (menu.itemSelectedListener != null)
      menu.itemSelectedListener.onItemClick(menu, position, value);
    if ((menu.getItem(position) != null) && (!keepOpenOnClick))
    {
      // Set before dismiss so that the menu's onDismiss treats this close as a selection and does
      // not call the plain-dismiss listener.
      menu.itemClicked = true;
      menu.dismiss();
    }
  }
}
