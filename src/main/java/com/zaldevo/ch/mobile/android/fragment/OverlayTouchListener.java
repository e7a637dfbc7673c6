/*
 * Consumes touch events on the view it is attached to while the fragment's progress bar is
 * visible, blocking interaction during loading; otherwise it returns false and lets touches
 * through.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.MotionEvent;
import android.view.View;

final class OverlayTouchListener implements View.OnTouchListener 
{
  private DestinationAlertsFragment fragment; 
  
  OverlayTouchListener(final DestinationAlertsFragment fragment)
  {
    this.fragment = fragment; 
  }

  @Override
  public final boolean onTouch(final View v, final MotionEvent event) 
  {
    return this.fragment.progressBar.getVisibility() == View.VISIBLE;
  }
}
