/*
 * Routes a cancel button click to its edit fragment as code -1, which returns to the scenario
 * list.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
  private ScenarioEditFragment owner;

  CancelClickListener(ScenarioEditFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(final View v) {
    this.owner.onOptionSelected(-1);
  }
}
