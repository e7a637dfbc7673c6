package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class EventRowHolder {

	View rowView;
	ImageButton deleteButton, mediaButton;
	TextView textField;
	/**
	 * -1 means no user or user site is set. The click listeners reset both ids to -1 when they clear the last
	 * row.
	 */
	long userId = -1, userSiteId = -1;
	
	EventRowHolder(View rowView) {
		this.rowView = rowView;
		this.textField = (TextView) this.rowView.findViewById(R.id.editText);
		this.mediaButton = (ImageButton) this.rowView.findViewById(R.id.media_button);
		this.deleteButton = (ImageButton) this.rowView.findViewById(R.id.delete);
	}

}
