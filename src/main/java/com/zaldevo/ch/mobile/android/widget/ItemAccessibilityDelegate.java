/*
 * Changes what accessibility services read for a popup menu item's icon. On hover enter, the item
 * description gets a double-tap-to-select hint added; on hover exit, it goes back to the bare
 * description.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class ItemAccessibilityDelegate extends View.AccessibilityDelegate
{
  private PopupItem item;
  private ListPopupMenu parentMenu;
  private ImageView iconView;

  ItemAccessibilityDelegate(ListPopupMenu parentMenu, ImageView iconView, PopupItem item)
  {
    this.parentMenu = parentMenu;
    this.iconView = iconView;
    this.item = item;
  }

  public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event)
  {
    // The superclass fills the event first. Event types other than hover enter and exit leave the
    // description unchanged.
    super.onInitializeAccessibilityEvent(host, event);
    if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
      iconView.setContentDescription(item.getDescription() + ". " + parentMenu.context.getString(R.string.accessibility_hint_double_tap_to_select) + ".");
    else if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_HOVER_EXIT)
      iconView.setContentDescription(item.getDescription());
  }
}
