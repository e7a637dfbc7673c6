/*
 * Copies the subject input into the ScenarioActionAlert on each text change, then re-renders the
 * action summary and recomputes the save button. The summary and enable logic match the other
 * alert watchers. ScenarioUtils.actionHtml reads the fragment's scenario, customer devices and
 * blocked action types at the stored index. The button needs every visible AlertFormValidator
 * field filled and, whenever the target row is shown, a target that UiUtils.isValidTarget accepts.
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

final class AlertSubjectTextWatcher implements TextWatcher {

	private ScenarioDetailFragment fragment;
	private ScenarioActionAlert alert;
	/**
	 * Source of the subject text; read with toString on every change, so an emptied field sets an
	 * empty subject.
	 */
	private EditText subjectInput;
	private TextView summary;
	private int index;
	private AlertFormValidator validator;
	private EditText targetInput;
	private EventNotificationTargetType targetType;
	private Button button;

	AlertSubjectTextWatcher(ScenarioDetailFragment fragment,
			ScenarioActionAlert alert, EditText subjectInput,
			TextView summary, int position, AlertFormValidator validator,
			EditText targetInput, EventNotificationTargetType targetType,
			Button button) {
		this.fragment = fragment;
		this.alert = alert;
		this.subjectInput = subjectInput;
		this.summary = summary;
		this.index = position;
		this.validator = validator;
		this.targetInput = targetInput;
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
		// update data model and then summary
		alert.setAlertSubject(subjectInput.getText().toString());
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

		// Example: subjectGroup visible and validator.subjectText just emptied → its length 0
		// makes the field check false, so the button is disabled at once whatever the target
		// holds.
		button.setEnabled(isValid);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// not implemented
	}
}
