package com.zaldevo.ch.mobile.android.widget;

import android.view.View;

final class ItemClickListener
  implements View.OnClickListener
{
  private boolean closeOnClick;
  private ListPopupMenu menu;
  private int position;
  private int value;

  ItemClickListener(ListPopupMenu paramListPopupMenu, int position, int value, boolean paramBoolean)
  {
    menu = paramListPopupMenu;
    this.position = position;
    this.value = value;
    closeOnClick = paramBoolean;
  }

  public final void onClick(View paramView)
  {
    if (menu.itemSelectedListener != null)
      menu.itemSelectedListener.onItemClick(menu, position, value);
    if ((menu.getItem(position) != null) && (!closeOnClick))
    {
      menu.itemClicked = true;
      menu.dismiss();
    }
  }
}
