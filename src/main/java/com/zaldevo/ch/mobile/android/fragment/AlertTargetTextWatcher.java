/*
 * Handles edits of the alert target field. Each change writes the text into the
 * ScenarioActionAlert, re-renders the action summary and colors the field by whether
 * UiUtils.isValidTarget accepts the target for targetType. Unlike the other alert watchers, it
 * decides the button state two ways. With the target row shown, the field checks and the format
 * check must both pass; with it hidden, only AlertFormValidator.isValid counts.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.mobile.api.model.ScenarioActionAlert;

// Updates the alert target, its text color and the button state as the target text changes
final class AlertTargetTextWatcher implements TextWatcher {
	private ScenarioDetailFragment fragment;
	private ScenarioActionAlert alert;
	private EditText targetInput;
	private TextView summary;
	private int index;
	private AlertFormValidator validator;
	private EventNotificationTargetType targetType;
	private Button button;

	AlertTargetTextWatcher(ScenarioDetailFragment fragment,
			ScenarioActionAlert alert, EditText targetInput,
			TextView summary, int position, AlertFormValidator validator,
			EventNotificationTargetType targetType, Button button) {
		this.fragment = fragment;
		this.alert = alert;
		this.targetInput = targetInput;
		this.summary = summary;
		this.index = position;
		this.validator = validator;
		this.targetType = targetType;
		this.button = button;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// not implemented
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Update model and then summary for alerts
		alert.setAlertTarget(targetInput.getText().toString());
		summary.setText(ScenarioUtils.actionHtml(fragment
				.getContext(), fragment.scenario, fragment.customerDevices, index,
				fragment.blockedActionTypes));
		// verify if alert is valid for saving
		boolean isValid = validator.targetText.getText().length() > 0
				&& (validator.targetGroup.getVisibility() != View.VISIBLE || (((View) validator.targetHintText
						.getParent()).getVisibility() != View.VISIBLE || validator.targetHintText
						.getText().length() > 0))
				&& (validator.subjectGroup.getVisibility() != View.VISIBLE || validator.subjectText
						.getText().length() > 0)
				&& (validator.contentText.getVisibility() != View.VISIBLE || validator.contentText
						.getText().length() > 0);
		// The format check reads the target back from the alert, so it sees the text just written
		// above; the color changes even while the target row is hidden.
		if (UiUtils.isValidTarget(alert.getAlertTarget(), targetType)) {
			targetInput.setTextColor(AppHelper.getColorCompat(
					fragment.getResources(),
					R.color.text_h6));
		} else {
			targetInput.setTextColor(AppHelper.getColorCompat(
					fragment.getResources(),
					R.color.wrong_format_text_color));
			// An invalid target vetoes the button here, but this only counts while the row is
			// visible, as the lines below decide.
			isValid = false;
		}
		// If the target row is hidden, the fields above decide the button state without the
		// format check, as in the other alert watchers.
		boolean isTargetVisible = ((View) targetInput.getParent())
				.getVisibility() == View.VISIBLE;
		// Example: all visible fields filled and isValidTarget false → with the row visible,
		// isValid is false and the button is disabled. With the row hidden,
		// AlertFormValidator.isValid returns true and the button is enabled, though the text keeps
		// the wrong-format color.
		button.setEnabled(isTargetVisible ? isValid : AlertFormValidator.isValid(validator));
	}

	@Override
	public void afterTextChanged(Editable s) {
		// not implemented
	}
}
