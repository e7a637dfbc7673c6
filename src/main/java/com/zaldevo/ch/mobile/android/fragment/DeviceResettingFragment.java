/*
 * Shows the screen that puts the gateway into unpairing mode and waits for a device to be reset or
 * removed. Creating the view asks the gateway, off the UI thread, to enter unpairing mode.
 * UnpairingCallback then either reports failure and exits, or starts a PairingWatcherThread that
 * reads and writes this fragment's fields. unpairingMode, deviceIndex and deviceId must be set
 * before the view is created, since they choose the title, the Next button, the watcher's device
 * checks and where exitPairingMode navigates.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

public final class DeviceResettingFragment extends BaseFragment {

	Button nextButton = null;
	/**
	 * Set by the watcher once the gateway first reports UNPAIRING; after that a report of OFF ends
	 * the watch.
	 */
	boolean pairingStarted = false;
	
	View progressBar;
	View mainLayout;

	/**
	 * True when removing a known device rather than resetting one; it hides Next, lifts the screen
	 * above the bottom menu and sends exits to the device list.
	 */
	public boolean unpairingMode = false;

	/**
	 * Current polling thread, replaced on each successful unpairing request and cancelled on stop
	 * or exit.
	 */
	PairingWatcherThread watcher;

	/**
	 * Passed back to the pairing picker as its selection, or forward to the pairing screen; -1
	 * until set.
	 */
	public int deviceIndex = -1;
    /**
     * Used by the watcher in unpairing mode to confirm the device is gone, and to remove it if it
     * stays.
     */
    public long deviceId = -1;

	@Override
	public View onCreateView(LayoutInflater inf, ViewGroup container, Bundle savedInstance) {
		layoutId = R.layout.device_resetting_mode;
		View root = super.onCreateView(inf, container, savedInstance);

		TextView title = getTitleView();
		if (title != null) {
			title.setText(unpairingMode ? R.string.device_pairing_unpairing_mode_title
					: R.string.device_pairing_resetting_mode_title);
		}
		if (root != null) {
			progressBar = root.findViewById(R.id.progress_bar);
			mainLayout = root.findViewById(R.id.device_resetting_main_layout);
			nextButton = (Button) root.findViewById(R.id.btn_next);
			UiUtils.disableAllCaps(nextButton);
			UiUtils.applyFontRecursive(activity, nextButton, 0, "sans-serif");
			nextButton.setOnClickListener(new ResettingNextClickListener(this));
			if (unpairingMode) {
				nextButton.setVisibility(View.GONE);
			}
			M2MBox webService = M2MBoxSingleton.getInstance(activity.getApplicationContext());
			webService.executorAsync(false, new UnpairingCallback(this, webService));
			if (unpairingMode) {
				// Keep the screen above the bottom menu
				FrameLayout fl = (FrameLayout)activity.findViewById(R.id.screen);
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)fl.getLayoutParams();
				params.bottomMargin = BottomMenuFragment.menuHeight;
				fl.setLayoutParams(params);
			}
			setHasOptionsMenu(true);
		}
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		activity.updateActionBar(true);
	}

	@Override
	public boolean canSave() {
		// Acts as a leave hook: it turns pairing off and replaces the screen before returning
		// true.
		exitPairingMode();
		return true;
	}


	@Override
	public void onStop (){
		super.onStop();
		// Only stops polling; the thread notices at its next loop check.
		if (watcher != null) {
			watcher.cancel();
		}
	}


	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clears any inherited items so only settings_menu shows, with logout then hidden and
		// disabled.
		menu.clear();
		inflater.inflate(R.menu.settings_menu, menu);
		try{
			MenuItem item = menu.findItem(R.id.menu_item_logout);
			if (item != null) {
				item.setEnabled(false);
				item.setVisible(false);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * Cancels a live watcher and asks the gateway to turn pairing OFF without waiting for the
	 * result. It then replaces the screen: the device list in unpairing mode, otherwise the
	 * pairing picker with deviceIndex preselected and a slide-back animation.
	 */
	void exitPairingMode() {
		if (watcher != null && watcher.isAlive()) {
			watcher.cancel();
		}
		M2MBox webService = M2MBoxSingleton.getInstance(activity.getApplicationContext());
		webService.executorAsync(false, new PairingOffCallback(webService));
		if (unpairingMode) {
			DeviceListFragment fragment = new DeviceListFragment();
			FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.screen, fragment);
			// commitAllowingStateLoss lets the replacement go through even after the activity's
			// state was saved.
			transaction.commitAllowingStateLoss();
		}else{
			DevicePairingPickerFragment fragment = new DevicePairingPickerFragment();
			fragment.selectedPosition = deviceIndex;
			FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
			transaction.replace(R.id.screen, fragment);
			transaction.commitAllowingStateLoss();
		}
	}

}
