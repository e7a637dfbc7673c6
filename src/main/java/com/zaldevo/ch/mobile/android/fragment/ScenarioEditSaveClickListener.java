/*
 * Checks the scenario held in ScenarioEditFragment's static currentScenario before it is saved. It
 * needs an event type, at least one action and a type on every action, and a mode action may only
 * disarm or toggle when ScenarioUtils allows it against the fragment's blockedActionTypes. The
 * first failed check shows an OK-only dialog and stops the save. When every check passes, the
 * fragment's progress bar is shown and a ScenarioSaveTask is started.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.task.ScenarioSaveTask;
import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.enums.GatewayArmingMode;
import com.mellano.ch.api.model.enums.ScenarioActionType;
import com.mellano.ch.mobile.api.model.ScenarioAction;

final class ScenarioEditSaveClickListener implements View.OnClickListener {
  private ScenarioEditFragment owner;

  ScenarioEditSaveClickListener(ScenarioEditFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(final View v) {
    // Validate the event and every action before saving
    boolean save = true;
    if (this.owner.getContext() != null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.getContext());
      // A null listener means OK only dismisses the dialog; the user stays on the edit screen to
      // correct the scenario.
      builder.setPositiveButton(R.string.ok_button, null);
      if (ScenarioEditFragment.currentScenario.getType() == null) {
        save = false;
        builder.setMessage(this.owner.getString(R.string.scenario_event_empty_error));
        UiUtils.showDialog(builder.create());
      } else if (ScenarioEditFragment.currentScenario.getActions() == null || ScenarioEditFragment.currentScenario.getActions().size() <= 0) {
        save = false;
        builder.setMessage(this.owner.getString(R.string.scenario_action_no_action_error));
        UiUtils.showDialog(builder.create());
      } else {
        for (ScenarioAction action : ScenarioEditFragment.currentScenario.getActions()) {
          if (action.getType() == null) {
            save = false;
            builder.setMessage(this.owner.getString(R.string.scenario_action_empty_error));
            UiUtils.showDialog(builder.create());
            // Each failure breaks out of the loop, so at most one dialog shows and later actions
            // go unchecked.
            break;
          }
          if (action.getType() == ScenarioActionType.MODE) {
            // Only the OFF and TOGGLE states are tested. A MODE action with any other state passes
            // without a ScenarioUtils check.
            if ((GatewayArmingMode.OFF.name().equals(action.getState())
                && !ScenarioUtils.isDisarmAllowed(ScenarioEditFragment.currentScenario, this.owner.blockedActionTypes)) ||
                ("TOGGLE".equals(action.getState())
                    && !ScenarioUtils.isToggleAllowed(ScenarioEditFragment.currentScenario, this.owner.blockedActionTypes))) {
              save = false;
              builder.setMessage(this.owner.getString(R.string.scenario_action_invalid_error));
              UiUtils.showDialog(builder.create());
              break;
            }
          }
        }
      }
    } else {
      // With no context no dialog can be built, so the click does nothing.
      save = false;
    }
    if (save) {
      this.owner.progressBar.setVisibility(View.VISIBLE);
      (new ScenarioSaveTask(this.owner, ScenarioEditFragment.currentScenario)).execute(new Integer[]{-1});
    }
  }
}
