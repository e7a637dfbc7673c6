/*
 * Opens user details for the tapped row. It reads the UserSite at the stored position and fills a
 * new UserDetailsFragment with mode 2, the site id and the user name. It then replaces R.id.screen
 * with that fragment and calls the list fragment's onFilterChanged(true, true).
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.UserDetailsFragment;
import com.mellano.ch.api.model.UserSite;

final class UserSiteClickListener implements View.OnClickListener {
	
	private int position;
	
	private UserSiteListAdapter adapter;
	
	UserSiteClickListener(UserSiteListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View view) {
		UserDetailsFragment userModificationFragment = new UserDetailsFragment();
		userModificationFragment.mode = 2;

		// The position is captured at bind time, and getView sets a fresh listener on each bind. A
		// null item leaves the screen unchanged.
		UserSite userSite = this.adapter.getItem(this.position);

		if (userSite != null) {
			userModificationFragment.userSiteId = userSite.getUserSiteId().getLongId();
			userModificationFragment.userName = userSite.getUserName();

			FragmentTransaction transaction = this.adapter.settingsActivity.getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.screen, userModificationFragment);
			transaction.commitAllowingStateLoss();

			this.adapter.fragment.onFilterChanged(true, true);
		}
	}

}
