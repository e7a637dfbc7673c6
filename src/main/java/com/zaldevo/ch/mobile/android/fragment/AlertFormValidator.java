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
}
