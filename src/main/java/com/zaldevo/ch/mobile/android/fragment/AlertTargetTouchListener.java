/*
 * Opens the user-site dialog when an alert target view is touched. On press it hides the soft
 * keyboard. On release it shows a UserSiteDialog built from the gateway snapshot's user sites and
 * a SummaryUpdater wrapping this listener. Every event then calls performClick and clears the form
 * focus.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.mobile.api.model.ScenarioActionAlert;

// Listener to handle a touch event on Alert target values
final class AlertTargetTouchListener implements View.OnTouchListener {

		final ScenarioDetailFragment fragment;
		private ScenarioActionAlert alert;
		final TextView targetView;
		final int index;

		AlertTargetTouchListener(
				ScenarioDetailFragment fragment,
				ScenarioActionAlert alert,
				TextView targetView,
				int index) {
			this.fragment = fragment;
			this.alert = alert;
			this.targetView = targetView;
			this.index = index;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				fragment.activity.hideSoftKeyboard();
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// creating dialog for edit alert user site
				UiUtils.showDialog(new UserSiteDialog(
						fragment,
						fragment.activity,
						v,
						fragment.gatewaySnapshot.getUserSites(false),
						alert,
						new SummaryUpdater(this)
						));
			}
			v.performClick();
			fragment.clearFormFocus();
			// Returning false leaves the event unconsumed, so the view's own touch handling still
			// runs.
			return false;
		}
	}
