/*
 * Re-renders the alert's action summary and recomputes the save button on every change of the
 * watched text, without writing that text into the alert model. The summary comes from
 * ScenarioUtils.actionHtml over the fragment's scenario, devices and blocked action types at the
 * stored index. The button is enabled only when the AlertFormValidator's visible fields are filled
 * and, if the target row is shown, UiUtils.isValidTarget accepts the alert's stored target for
 * targetType.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.mobile.api.model.ScenarioActionAlert;

final class AlertEnableTextWatcher implements TextWatcher {

	private ScenarioDetailFragment fragment;
	private TextView summary;
	private int index;
	private AlertFormValidator validator;
	/**
	 * Read only for its parent's visibility; when that row is hidden the target format check
	 * counts as passed.
	 */
	private EditText targetInput;
	private ScenarioActionAlert alert;
	private EventNotificationTargetType targetType;
	private Button button;

	AlertEnableTextWatcher(ScenarioDetailFragment fragment,
			TextView summary, int position, AlertFormValidator validator,
			EditText targetInput, ScenarioActionAlert alert,
			EventNotificationTargetType targetType, Button button) {
		this.fragment = fragment;
		this.summary = summary;
		this.index = position;
		this.validator = validator;
		this.targetInput = targetInput;
		this.alert = alert;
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
		// update summary
		summary.setText(ScenarioUtils.actionHtml(fragment
				.getContext(), fragment.scenario, fragment.customerDevices, index,
				fragment.blockedActionTypes));
		// verify if alert is valid for saving
		boolean isValid = validator.targetText.getText().length() > 0
				&& (validator.targetGroup.getVisibility() != View.VISIBLE
						|| (((View) validator.targetHintText.getParent())
								.getVisibility() != View.VISIBLE || validator.targetHintText
								.getText().length() > 0))
				&& (validator.subjectGroup.getVisibility() != View.VISIBLE || validator.subjectText
						.getText().length() > 0)
				&& (validator.contentText.getVisibility() != View.VISIBLE || validator.contentText
						.getText().length() > 0);
		// check if the current target is valid for the alert
		isValid = isValid
				& (((View) targetInput.getParent()).getVisibility() != View.VISIBLE || UiUtils
						.isValidTarget(alert.getAlertTarget(), targetType));
		// Because & does not short-circuit, isValidTarget runs even when the field check already
		// failed; the button still needs both parts true.
		button.setEnabled(isValid);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// not implemented
	}
}
