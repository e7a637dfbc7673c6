/*
 * Builds the screen shown after pairing, where the user edits the name, room and assigned user.
 * onCreateView flattens the device's attributes into a map and fills or reveals fields according
 * to pairingMode. The Save button's listener gathers the edits and runs an asynchronous save.
 * canSave and a finished save both leave through showDevicePicker.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.adapter.TextArrayAdapter;
import com.zaldevo.ch.mobile.android.util.ContactHelper;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.PopupListPanel;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.HomeDevice;
import com.mellano.ch.api.model.UserSite;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Device details screen. pairingMode decides which sections are shown, and deviceIndex is handed
 * to the device list when leaving.
 */
public final class DevicePairingResultFragment extends BaseFragment {

	/**
	 * Hidden at creation and shown by the save listener. Its touch listener consumes touches only
	 * while it is visible, and SaveAsyncCallback hides it again.
	 */
	View progressBar = null;
	public int deviceIndex = -1;
	/**
	 * Chooses the sections in onCreateView: 0, 1, 3 and 4 have their own branches, and any other
	 * value, including the -1 default, takes the default branch.
	 */
	public int pairingMode = -1;
	/**
	 * Must be set before onCreateView in every mode except 4, which reads neither its name nor its
	 * attributes. The save callback also reads its device id.
	 */
	public HomeDevice device = null;
	/**
	 * A list of location strings. It must be non-null for mode 0 and the default branch, which
	 * call size() on it.
	 */
	public List locations = null;
	/**
	 * Created only in mode 1. Both save classes treat null as meaning there is no user section, so
	 * they skip the user lookup and assignDeviceUserName.
	 */
	PopupMenu userAssignSpinner = null;
	EditText deviceNameEdit = null;

	public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		this.layoutId = R.layout.device_pairing_result;
		View view = super.onCreateView(inflater, parent, savedInstanceState);
		TextView textView = this.getTitleView();
		if (textView != null) {
			textView.setText(R.string.device_pairing_device_details_title);
		}
		// When the base class returns null, all setup is skipped, but the options menu is still
		// enabled below.
		if (view != null) {
			this.progressBar = view.findViewById(R.id.progress_bar);
			this.progressBar.setVisibility(View.GONE);
			this.progressBar.setOnTouchListener(new DeviceResultTouchListener(this));
			Button saveButton = (Button) view.findViewById(R.id.btn_save);
			UiUtils.disableAllCaps(saveButton);
			UiUtils.applyFontRecursive(this.activity, saveButton, 0, "sans-serif");
			saveButton.setOnClickListener(new DevicePairingResultSaveClickListener(this, view));
			HashMap attributes;
			// Mode 4 never reads device, so no attributes, name or mode sections are set up.
			if (this.pairingMode == 4) {
				view.findViewById(R.id.device_brand_layout).setVisibility(View.GONE);
			} else {
				// A repeated attribute name keeps its last value.
				attributes = new HashMap();
				if (device.getAttributes() != null) {
					Iterator it = device.getAttributes().iterator();
					while (it.hasNext()) {
						DeviceAttribute attribute = (DeviceAttribute) it.next();
						attributes.put(attribute.getName(), attribute.getValue());
					}
				}
				textView = (TextView) view.findViewById(R.id.device_brand_text_view);
				if (attributes.containsKey("manufacturer.name")) {
					textView.setText((CharSequence) attributes.get("manufacturer.name"));
				}
				textView = (TextView) view.findViewById(R.id.device_model_text_view);
				if (attributes.containsKey("manufacturer.product.model")) {
					textView.setText((CharSequence) attributes.get("manufacturer.product.model"));
				}
				EditText editText = (EditText) view.findViewById(R.id.device_name_edit_text);
				editText.setText(this.device.getName());
				TextArrayAdapter adapter;
				List userSites;
				UserSite site;
				switch (this.pairingMode) {
					case 0:
						view.findViewById(R.id.device_locations_layout).setVisibility(View.VISIBLE);
						ImageView searchImageView = (ImageView) view.findViewById(R.id.device_locations_search);
						// With no locations, the search icon keeps its layout visibility and gets
						// no click listener.
						if (this.locations.size() > 0) {
							searchImageView.setVisibility(View.VISIBLE);
							this.showLocationPicker(searchImageView);
						}
						break;
					case 1:
						view.findViewById(R.id.device_id_layout).setVisibility(View.VISIBLE);
						view.findViewById(R.id.device_number_layout).setVisibility(View.VISIBLE);
						view.findViewById(R.id.user_assign_layout).setVisibility(View.VISIBLE);
						textView = (TextView) view.findViewById(R.id.device_id_text_view);
						if (attributes.containsKey("device.external.serial")) {
							textView.setText((CharSequence) attributes.get("device.external.serial"));
						}
						TextView textView1 = (TextView) view.findViewById(R.id.device_number_text_view);
						if (attributes.containsKey("device.external.subtype")) {
							// The number defaults to 1, so subtype A without a number shows as
							// A-1. Without a subtype the field is not set at all.
							String deviceExternalNumber = "1";
							if (attributes.containsKey("device.external.number")) {
								deviceExternalNumber = (String) attributes.get("device.external.number");
							}
							textView1.setText((String) attributes.get("device.external.subtype") + "-" + deviceExternalNumber);
						}
						Button spinner = (Button) view.findViewById(R.id.user_assign_spinner);
						this.userAssignSpinner = UiUtils.setupPopupButton(this.activity, spinner);
						adapter = new TextArrayAdapter(this.getContext(), R.layout.spinner_dropdown_item);
						this.userAssignSpinner.setAdapter(adapter);
						String selectedUserName = (String) attributes.get("username");
						// Index 0 is the "none" entry, so site i sits at adapter position i + 1.
						// DevicePairingResultSaveClickListener subtracts this offset again.
						adapter.clear();
						adapter.add(this.activity.getString(R.string.device_info_user_none));
						// The save listener maps the selected index back through a new
						// getUserSites(false) call, so that list must keep the same order until
						// the save.
						userSites = this.gatewaySnapshot.getUserSites(false);
						if (userSites != null) {
							// Stays 0, the none entry, when no site's user name matches. If
							// several sites match, the last one wins. Example: a match at i = 2
							// selects position 3.
							int selectedPosition = 0;
							for (int i = 0; i < userSites.size(); i++) {
								site = (UserSite) userSites.get(i);
								adapter.add(ContactHelper.getSiteDisplayName(site));
								if (selectedUserName != null && selectedUserName.equals(site.getUserName())) {
									selectedPosition = i + 1;
								}
							}
							// With a null site list only the none entry exists and no selection is
							// set.
							this.userAssignSpinner.setSelectedIndex(selectedPosition);
						}
						this.userAssignSpinner.setOnItemClickListener(new UserSpinnerItemClickListener(this));
						break;
					case 3:
						view.findViewById(R.id.device_id_layout).setVisibility(View.VISIBLE);
						TextView textView2 = (TextView) view.findViewById(R.id.device_id_text_view);
						if (attributes.containsKey("device.external.serial")) {
							textView2.setText((CharSequence) attributes.get("device.external.serial"));
						}
						break;
					// Any other mode, such as 2 or -1, also shows the model row and location
					// picking.
					default:
						view.findViewById(R.id.device_model_layout).setVisibility(View.VISIBLE);
						view.findViewById(R.id.device_locations_layout).setVisibility(View.VISIBLE);
						ImageView imageView = (ImageView) view.findViewById(R.id.device_locations_search);
						if (this.locations.size() > 0) {
							imageView.setVisibility(View.VISIBLE);
							showLocationPicker(imageView);
						}
				}
			}
		}
		this.setHasOptionsMenu(true);
		return view;
	}

	public final void onResume() {
		super.onResume();
		this.activity.updateActionBar(true);
	}

	/**
	 * Leaves for the device list without checking any field and always reports true.
	 */
	public final boolean canSave() {
		this.showDevicePicker();
		return true;
	}

	public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		// Clears earlier items so the settings menu is not added twice, then hides and disables
		// logout. Errors here are only logged.
		menu.clear();
		menuInflater.inflate(R.menu.settings_menu, menu);
		try {
			MenuItem logoutMenu = menu.findItem(R.id.menu_item_logout);
			if (logoutMenu != null) {
				logoutMenu.setEnabled(false);
				logoutMenu.setVisible(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onCreateOptionsMenu(menu, menuInflater);
	}

	/**
	 * Replaces this screen with a new device list that carries deviceIndex.
	 * commitAllowingStateLoss lets this run from the save callback even after the activity state
	 * was saved.
	 */
	final void showDevicePicker() {
		this.activity.hideSoftKeyboard();
		DevicePairingPickerFragment deviceListFragment = new DevicePairingPickerFragment();
		deviceListFragment.selectedPosition = deviceIndex;
		FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
		fragmentTransaction.replace(R.id.screen, deviceListFragment);
		fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * Builds one popup per call. The icon's listener fills it from locations and shows it, and the
	 * item listener writes the pick and dismisses it.
	 */
	private void showLocationPicker(ImageView search) {
		final PopupListPanel popup = new PopupListPanel(this.activity, R.string.label_location, false);
		popup.setOnItemClickListener(new LocationItemClickListener(this, popup));
		search.setOnClickListener(new LocationsButtonClickListener(this, popup));
	}

}
