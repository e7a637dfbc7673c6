/*
 * Turns every touch on the overlay into a click and consumes it.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.MotionEvent;
import android.view.View;

final class InterceptTouchListener implements View.OnTouchListener {
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    v.performClick();
    return true;
  }
}
