package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.NotificationCategory;

/**
 *	OnClickListener for the add button of the security alarm section.
 *	
 *	Appends a blank row of the category's default type, set up as the rebuilt rows are.
 */
final class SectionOwner3 implements View.OnClickListener {

	/* ______________________________ Stored Objects _______________________________ */
	final DestinationAlertsFragment fragment;

	/* ________________________ Constructor / Initialization _________________________ */
	SectionOwner3(DestinationAlertsFragment fragment) {
		this.fragment = fragment;
	}

	/* _____________________________ Utility/Control Methods _________________________ */
	@Override
	public final void onClick(View v) {
		// A fragment without a view has no section to add to.
		if (this.fragment.getView() == null)
			return;

		final LinearLayout sectionLayout = (LinearLayout) this.fragment.getView().findViewById(R.id.security_alarm_layout);
		final EventNotificationTargetType type = this.fragment.defaultTargetType(NotificationCategory.SECURITY_ALARM);
		final TargetTag tag = new TargetTag();
		tag.category = NotificationCategory.SECURITY_ALARM;
		tag.type = type;
		tag.position = type.ordinal();
		tag.index = this.fragment.textWatchers.size();

		final View newTarget = this.fragment.inflater.inflate(R.layout.notification_target_item, sectionLayout, false);
		sectionLayout.addView(newTarget);
		final EventRowHolder eventHolder = new EventRowHolder(newTarget);
		newTarget.setTag(eventHolder);
		final TextView edit = this.fragment.createTargetEditor(newTarget, null, type, NotificationCategory.SECURITY_ALARM, eventHolder);
		eventHolder.textField = edit;
		UiUtils.applyFontRecursive(this.fragment.activity, edit, 0, "sans-serif");

		final ImageButton mediaButton = (ImageButton) newTarget.findViewById(R.id.media_button);
		final ImageButton deleteButton = (ImageButton) newTarget.findViewById(R.id.delete);
		mediaButton.setTag(tag);
		mediaButton.setOnClickListener(new SecurityItemClickListener(this, tag));
		deleteButton.setOnClickListener(new SecurityAlarmClickListener2(this.fragment, (byte) 0));
		this.fragment.alarmRows.add(eventHolder);

		final TargetTextWatcher onChange = new TargetTextWatcher(this.fragment, edit, type);
		this.fragment.textWatchers.addElement(onChange);
		edit.addTextChangedListener(onChange);
		edit.setOnFocusChangeListener(new TargetFocusListener(this.fragment, edit, type));
		this.fragment.configureTargetInput(edit, type, -1);
		this.fragment.setTargetIcon(mediaButton, type);

		this.fragment.changed = true;
		/** Turns the add button off once the section reaches its type limit */
		this.fragment.updateAddButtons(true);
	}
}
