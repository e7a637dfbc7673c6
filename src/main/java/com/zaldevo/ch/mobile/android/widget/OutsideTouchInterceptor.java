/*
 * Closes the owning popup window when a touch lands outside it and consumes that event; every
 * other touch returns false and goes through normal handling.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.MotionEvent;
import android.view.View;

final class OutsideTouchInterceptor
  implements View.OnTouchListener
{
  private PopupWindowBase popupBase;

  OutsideTouchInterceptor(PopupWindowBase popupBase)
  {
    this.popupBase = popupBase;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    int action = event.getAction();
    boolean handled = false;
    // ACTION_OUTSIDE
    if (action == MotionEvent.ACTION_OUTSIDE)
    {
      popupBase.popupWindow.dismiss();
      handled = true;
    }
    return handled;
  }
}
