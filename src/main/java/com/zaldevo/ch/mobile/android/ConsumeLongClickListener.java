/*
 * Long-click listener that returns true, consuming every long click so no default long-click
 * action runs.
 */
package com.zaldevo.ch.mobile.android;

import android.view.View;

final class ConsumeLongClickListener implements View.OnLongClickListener {
	public boolean onLongClick(View v) {
		return true;
	}
}
