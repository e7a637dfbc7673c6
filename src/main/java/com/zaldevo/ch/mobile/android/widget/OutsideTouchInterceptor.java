package com.zaldevo.ch.mobile.android.widget;

import android.view.MotionEvent;
import android.view.View;

final class OutsideTouchInterceptor
  implements View.OnTouchListener
{
  private PopupWindowBase popupBase;

  OutsideTouchInterceptor(PopupWindowBase paramPopupWindowBase)
  {
    popupBase = paramPopupWindowBase;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    int action = paramMotionEvent.getAction();
    boolean handled = false;
    // ACTION_OUTSIDE
    if (action == 4)
    {
      popupBase.popupWindow.dismiss();
      handled = true;
    }
    return handled;
  }
}
