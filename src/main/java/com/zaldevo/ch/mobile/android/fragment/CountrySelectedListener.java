/*
 * Handles a pick in the country popup: it marks the form dirty, stores the tapped position as the
 * selection (position 0 is the none label) and closes the popup.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;

final class CountrySelectedListener implements AdapterView.OnItemClickListener {
  private SiteDetailsLoader loader;

  CountrySelectedListener(SiteDetailsLoader loader) {
    this.loader = loader;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    loader.fragment.dirty = true;
    loader.fragment.countrySpinner.setSelectedIndex(position);
    loader.fragment.countrySpinner.dismiss();
  }
}
