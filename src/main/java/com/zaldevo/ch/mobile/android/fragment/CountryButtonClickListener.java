/*
 * Opens the country popup when the country button is tapped, but only if the popup's adapter holds
 * at least one entry. With the keyboard up, the show is deferred through ShowSpinnerRunnable,
 * which reads the package-visible menu field.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.Button;

import com.zaldevo.ch.mobile.android.adapter.TextArrayAdapter;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;

final class CountryButtonClickListener implements View.OnClickListener {

  final PopupMenu menu;
  private SiteDetailsFragment fragment;
  private Button button;

  CountryButtonClickListener(SiteDetailsFragment fragment, PopupMenu menu, Button button) {
    this.fragment = fragment;
    this.menu = menu;
    this.button = button;
  }

  @Override
  public final void onClick(View v) {
    TextArrayAdapter countryAdapter = this.menu.getAdapter();
    // A missing adapter counts as zero items, so the popup stays closed, but the keyboard is still
    // hidden below.
    int count = countryAdapter != null ? countryAdapter.getCount() : 0;
    if (count > 0) {
      this.menu.setSelectedIndex(this.menu.getSelectedIndex());
      final View view = v;
      // With the keyboard up the popup opens 250 ms later via a post on the button; elsewhere it
      // opens at once.
      if (fragment.keyboardVisible) {
        this.button.postDelayed(new ShowSpinnerRunnable(this, view), 250);
      } else {
        this.menu.show(view);
      }
    }
    fragment.activity.hideSoftKeyboard();
  }
}
