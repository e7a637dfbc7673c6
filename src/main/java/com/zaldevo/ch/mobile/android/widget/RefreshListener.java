/*
 * Refresh callbacks: RefreshExpandableListTask calls onRefreshStart on its background thread, and
 * onRefreshEnd runs from the task it posts.
 */
package com.zaldevo.ch.mobile.android.widget;

public abstract interface RefreshListener
{
  public abstract void onRefreshCancel();

  public abstract void onRefreshEnd();

  public abstract void onRefreshStart();
}
