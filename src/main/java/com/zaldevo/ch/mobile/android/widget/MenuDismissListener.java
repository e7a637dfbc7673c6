/*
 * Called when a popup menu closes without any row being clicked.
 */
package com.zaldevo.ch.mobile.android.widget;

public abstract interface MenuDismissListener
{
  public abstract void onDismissed();
}
