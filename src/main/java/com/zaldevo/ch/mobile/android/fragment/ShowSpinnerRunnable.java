/*
 * A deferred show step posted by CountryButtonClickListener: it opens that listener's popup
 * anchored on the clicked view.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class ShowSpinnerRunnable implements Runnable {
  private CountryButtonClickListener listener;
  private View view;

  ShowSpinnerRunnable(CountryButtonClickListener listener, View view) {
    this.listener = listener;
    this.view = view;
  }

  @Override
  public final void run() {
    this.listener.menu.show(this.view);
  }
}
