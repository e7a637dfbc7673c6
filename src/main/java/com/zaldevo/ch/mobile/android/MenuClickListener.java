package com.zaldevo.ch.mobile.android;

import android.support.v4.app.Fragment;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.BaseSettingsFragment;

/**
 * Menu button handler for CHActivity.
 */
final class MenuClickListener implements View.OnClickListener {	
	private CHActivity activity;

	MenuClickListener(CHActivity activity) {
		this.activity = activity;}

	@Override
	public final void onClick(View view) {
		CHActivity.menuNavigation = true;
		Fragment fr = activity.fragmentManager.findFragmentById(R.id.screen);
		if(fr != null) {
			if(fr instanceof BaseSettingsFragment) {
				// A settings fragment gets option -2; if it returns false, the user is logged out.
				// Any other screen only sets menuNavigation.
				if(!((BaseSettingsFragment)fr).onOptionSelected(-2)) {
					activity.logout(true);}
			}
		}
	}
}
