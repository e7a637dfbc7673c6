/*
 * Click handler on a recording's icon that flips its selection state in the shared selectedStates
 * map and then refreshes the fragment and the list.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.widget.ImageView;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class RecordIconClickListener implements View.OnClickListener {
	private RecordingsExpandableAdapter adapter;

	private RecordIconClickListener(RecordingsExpandableAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The byte argument is not read.
	 */
	RecordIconClickListener(RecordingsExpandableAdapter adapter, byte ignored) {
		this(adapter);
	}

	@Override
	public final void onClick(View view) {
		// The fragment is told of the toggle even when the state below turns out to be locked.
		adapter.fragment.onStateToggled(true);

		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		Long recordId = (Long)icon.getTag(R.string.record_id_tag_key);
		Integer selected;
		selected = (Integer) RecordingsExpandableAdapter.selectedStates.get(recordId);
		boolean canToggle;
		// States 3 and 4 cannot be toggled; otherwise null or 2 becomes 1 and any other value
		// becomes 2, so 1 turns into 2 and 2 into 1.
		if ((selected != null) && ((selected == 3) || (selected == 4)))
			canToggle = false;
		else
			canToggle = true;
		
		if (canToggle) {
			if ((selected == null) || (selected == 2)) {
				selected = 1;
			} else {
				selected = 2;
			}
			RecordingsExpandableAdapter.selectedStates.put(recordId, selected);

			adapter.fragment.onReload();

			if (adapter.fragment.hasPendingChanges())
				adapter.fragment.onTitleChanged("ACTION_MODE_KEEP_SELECTED");
			adapter.fragment.updateSelection(RecordingsExpandableAdapter.countSelected(), true);

			adapter.notifyDataSetChanged();
		}
	}
}
