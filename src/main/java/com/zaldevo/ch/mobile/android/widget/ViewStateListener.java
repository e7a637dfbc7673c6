package com.zaldevo.ch.mobile.android.widget;

import android.view.View;

public abstract interface ViewStateListener
{
  public abstract void onViewActivated(View paramView);

  public abstract void onViewDeactivated(View paramView);

  public abstract void onViewStateChanged(View paramView, boolean paramBoolean);
}
