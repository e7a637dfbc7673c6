/*
 * Clears the fragment's menusReady flag each time the safety-alert target-type popup menu is
 * dismissed, so menu state is reset after every close.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.widget.MenuDismissListener;

final class SafetyAlertDismissListener implements MenuDismissListener 
{
  private DestinationAlertsFragment fragment;

  SafetyAlertDismissListener(final DestinationAlertsFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onDismissed()
  {
    this.fragment.menusReady = false;
  }
}
