package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.TextView;

// Holds UI element references for the alert form
final class AlertFormValidator {
	/**
	 * The alert text watchers read these fields directly to decide whether saving is allowed.
	 */
	TextView contentText, targetHintText, subjectText, targetText;
	/**
	 * A group's visibility decides whether its text is required.
	 */
	View targetGroup, subjectGroup;

	AlertFormValidator(TextView targetTextView, View targetGroup,
			TextView targetHintText, View subjectGroup, TextView subjectText,
			TextView contentText) {
		this.contentText = contentText;
		this.targetText = targetTextView;
		this.targetGroup = targetGroup;
		this.targetHintText = targetHintText;
		this.subjectGroup = subjectGroup;
		this.subjectText = subjectText;
	}

	/**
	 * The fields' part of the check the alert text watchers make: the target text is filled, and
	 * every visible group has its text.
	 */
	static boolean isValid(AlertFormValidator validator) {
		return validator.targetText.getText().length() > 0
				&& (validator.targetGroup.getVisibility() != View.VISIBLE || (((View) validator.targetHintText
						.getParent()).getVisibility() != View.VISIBLE || validator.targetHintText
						.getText().length() > 0))
				&& (validator.subjectGroup.getVisibility() != View.VISIBLE || validator.subjectText
						.getText().length() > 0)
				&& (validator.contentText.getVisibility() != View.VISIBLE || validator.contentText
						.getText().length() > 0);
	}
}
