/*
 * An edit text that tells its parent fragment when the back key is released on a tablet, before
 * the input method handles the key.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.zaldevo.ch.mobile.android.fragment.BaseFragment;
import com.zaldevo.ch.mobile.android.util.UiUtils;

public class PartitionEditText extends EditText {
	private BaseFragment parentFragment = null;
	private Context context = null;
	
	public PartitionEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	public void setParentFragment(BaseFragment parent) {
		this.parentFragment = parent;
	}
	
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// setParentFragment must be called first or this throws NullPointerException on tablets;
		// false is returned in every case, so the input method still handles back.
		if ((UiUtils.isTablet(context)) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
			this.parentFragment.onItemSelected(4);
			return false;
		} else {
			return false;
		}
	}
}
