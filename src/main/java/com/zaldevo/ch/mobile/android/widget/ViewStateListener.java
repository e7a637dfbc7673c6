/*
 * Reports when a view becomes active or inactive, plus a combined change callback that carries the
 * new state as a flag.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.View;

public abstract interface ViewStateListener
{
  public abstract void onViewActivated(View view);

  public abstract void onViewDeactivated(View view);

  public abstract void onViewStateChanged(View view, boolean active);
}
