/*
 * Builds a details screen for the CustomerDevice held in the device field, as one group of
 * name/value rows filled from its attributes, battery status and the camera Wi-Fi snapshot. After
 * the rows exist, onCreateView starts a refresh loop: WifiStatusRefreshTask updates the snapshot,
 * posts message 1 so handleMessage rewrites the quality and RSSI rows, and posts a delayed message
 * 0 that submits the next task. onPause shuts the executor down to stop the loop, and onResume
 * creates a new one. canSave leaves the screen by swapping in the device list.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.DeviceAttributeAdapter;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.WifiStatusDetails;
import com.mellano.ch.api.model.enums.BatteryStatus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SensorDetailsFragment extends BaseFragment {
	/**
	 * Must be assigned before onCreateView runs; if it is null, the first attribute read throws
	 * inside the try, so the screen shows an empty group.
	 */
	public CustomerDevice device = null;
	
	/**
	 * Method triggered in response to the creation of the view associated with this fragment.  This
	 * method is overridden to provide an implementation specific to this fragment.
	 * @param inflater An object which has the ability to inflate views for this fragment.
	 * @param container The parent view to which your fragment's UI should be attached.
	 * @param savedInstanceState Opaque state needed to restore the fragment's UI.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Assigned before the super call, so that call sees this fragment's layout rather than any
		// earlier value.
		layoutId = R.layout.sensor_details;
		
		View view = super.onCreateView(inflater, container, savedInstanceState);
		TextView titleView = getTitleView();
		if (titleView != null) {
			titleView.setText(R.string.information_title);
		}
		
		// One try wraps the whole build, so an exception stops any further rows from being added,
		// but the partly built view is still returned.
		try {
			if (view != null) {
				LinearLayout container_view = (LinearLayout) view.findViewById(R.id.sensor_details);

				// Inflated without attaching so the row can be added with explicit params: full
				// width, wrapped height and a 10 dp bottom gap.
				LinearLayout group_view_container = (LinearLayout) inflater.inflate(R.layout.sensor_details_group, container_view, false);
				LayoutParams group_layout_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				group_layout_params.setMargins(0, 0, 0, UiUtils.dpToPx(getContext(), 10));
				container_view.addView(group_view_container, group_layout_params);
				
				// Only one group is built, so its heading and the separator under it are hidden.
				TextView group_label = (TextView)group_view_container.findViewById(R.id.group_label);
				group_label.setVisibility(View.GONE);
				View seperator = group_view_container.findViewById(R.id.label_separator);
				seperator.setVisibility(View.GONE);
				
				LinearLayout group_details_view = (LinearLayout) group_view_container.findViewById(R.id.group_details);
				
				List<DeviceAttribute> deviceAttributes = device.getAttributes();
				// Every optional row below reads the device's attributes by key through this
				// adapter and treats a null result as an absent attribute.
				DeviceAttributeAdapter deviceAttributeAdapter = new DeviceAttributeAdapter(deviceAttributes);
				
				// Each row repeats the same steps: inflate, set name and value, add with a 10 dp
				// bottom margin, register a LabelWidthAdjuster and tint. The name row is added
				// unconditionally, so the group always has at least one child when the last margin
				// is cleared.
				LinearLayout detailed_item = (LinearLayout) inflater.inflate(R.layout.sensor_details_item, group_details_view, false);
				TextView detailed_item_name = (TextView) detailed_item.findViewById(R.id.name);
				TextView detailed_item_value = (TextView) detailed_item.findViewById(R.id.value);

				detailed_item_name.setText(getString(R.string.device_info_name_label));
				detailed_item_value.setText(device.getName());
				LayoutParams detailed_layout_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				detailed_layout_params.setMargins(0, 0, 0, UiUtils.dpToPx(getContext(), 10));
				group_details_view.addView(detailed_item, detailed_layout_params);
				
				// The adjuster removes itself after its first pre-draw pass, so one listener per
				// row does not build up over frames.
				ViewTreeObserver vto = ((View)detailed_item).getViewTreeObserver();
				vto.addOnPreDrawListener(new LabelWidthAdjuster(detailed_item));
				UiUtils.tintViewRecursive(detailed_item);				

				// Falls back to the serial attribute when the zwave home id is absent; the row is
				// skipped only when both are missing.
				String raw_home_id = deviceAttributeAdapter.lookup("zwave.home_id");
				if (raw_home_id == null) {
					raw_home_id = deviceAttributeAdapter.lookup("device.external.serial");
				}
				if (raw_home_id != null) {
					detailed_item = (LinearLayout) inflater.inflate(R.layout.sensor_details_item, group_details_view, false);
					detailed_item_name = (TextView) detailed_item.findViewById(R.id.name);
					detailed_item_value = (TextView) detailed_item.findViewById(R.id.value);

					detailed_item_name.setText(getString(R.string.device_info_device_id_label));
					detailed_item_value.setText(raw_home_id);
					detailed_layout_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					detailed_layout_params.setMargins(0, 0, 0, UiUtils.dpToPx(getContext(), 10));
					group_details_view.addView(detailed_item, detailed_layout_params);
					
					vto = ((View)detailed_item).getViewTreeObserver();
					vto.addOnPreDrawListener(new LabelWidthAdjuster(detailed_item));
					UiUtils.tintViewRecursive(detailed_item);
				}
				
				String device_number = null;
				// The number defaults to "1" when only the type is present, so type "Camera" with
				// no number shows "Camera - 1".
				if (deviceAttributeAdapter.containsKey("device.external.type")) {
					String number = "1";
					if (deviceAttributeAdapter.containsKey("device.external.number")) {
						number = deviceAttributeAdapter.lookup("device.external.number");
					}
					device_number = deviceAttributeAdapter.lookup("device.external.type") + " - " + number;
				}
				
				if (device_number != null) {
					detailed_item = (LinearLayout) inflater.inflate(R.layout.sensor_details_item, group_details_view, false);
					detailed_item_name = (TextView) detailed_item.findViewById(R.id.name);
					detailed_item_value = (TextView) detailed_item.findViewById(R.id.value);

					detailed_item_name.setText(getString(R.string.device_info_device_number_label));
					detailed_item_value.setText(device_number);
					detailed_layout_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					detailed_layout_params.setMargins(0, 0, 0, UiUtils.dpToPx(getContext(), 10));
					group_details_view.addView(detailed_item, detailed_layout_params);

					vto = ((View)detailed_item).getViewTreeObserver();
					vto.addOnPreDrawListener(new LabelWidthAdjuster(detailed_item));
					UiUtils.tintViewRecursive(detailed_item);
				}
				
				String formatted_device_model = null;
				// Both keys must be present; a maker "Acme" and model "X2" display as "Acme X2".
				if (deviceAttributeAdapter.containsKey("manufacturer.name") && deviceAttributeAdapter.containsKey("manufacturer.product.model")) {
					formatted_device_model = deviceAttributeAdapter.lookup("manufacturer.name") + " " + deviceAttributeAdapter.lookup("manufacturer.product.model");
				}
				if (formatted_device_model != null) {
					detailed_item = (LinearLayout) inflater.inflate(R.layout.sensor_details_item, group_details_view, false);
					detailed_item_name = (TextView) detailed_item.findViewById(R.id.name);
					detailed_item_value = (TextView) detailed_item.findViewById(R.id.value);

					detailed_item_name.setText(getString(R.string.device_info_device_model_label));
					detailed_item_value.setText(formatted_device_model);
					detailed_layout_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					detailed_layout_params.setMargins(0, 0, 0, UiUtils.dpToPx(getContext(), 10));
					group_details_view.addView(detailed_item, detailed_layout_params);

					vto = ((View)detailed_item).getViewTreeObserver();
					vto.addOnPreDrawListener(new LabelWidthAdjuster(detailed_item));
					UiUtils.tintViewRecursive(detailed_item);
				}
				
				String room_name = null;
				// The location row takes the room attribute as it is stored.
				room_name = deviceAttributeAdapter.lookup("room");
				if (room_name != null) {
					detailed_item = (LinearLayout) inflater.inflate(R.layout.sensor_details_item, group_details_view, false);
					detailed_item_name = (TextView) detailed_item.findViewById(R.id.name);
					detailed_item_value = (TextView) detailed_item.findViewById(R.id.value);

					detailed_item_name.setText(getString(R.string.device_info_location_label));
					detailed_item_value.setText(room_name);
					detailed_layout_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					detailed_layout_params.setMargins(0, 0, 0, UiUtils.dpToPx(getContext(), 10));
					group_details_view.addView(detailed_item, detailed_layout_params);

					vto = ((View)detailed_item).getViewTreeObserver();
					vto.addOnPreDrawListener(new LabelWidthAdjuster(detailed_item));
					UiUtils.tintViewRecursive(detailed_item);
				}

				// Shown as stored, with no formatting.
				String firmware_version = deviceAttributeAdapter.lookup("device.firmware.version");
				if (firmware_version != null) {
					detailed_item = (LinearLayout) inflater.inflate(R.layout.sensor_details_item, group_details_view, false);
					detailed_item_name = (TextView) detailed_item.findViewById(R.id.name);
					detailed_item_value = (TextView) detailed_item.findViewById(R.id.value);

					detailed_item_name.setText(getString(R.string.device_info_firmware_version_label));
					detailed_item_value.setText(firmware_version);
					detailed_layout_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					detailed_layout_params.setMargins(0, 0, 0, UiUtils.dpToPx(getContext(), 10));
					group_details_view.addView(detailed_item, detailed_layout_params);

					vto = ((View)detailed_item).getViewTreeObserver();
					vto.addOnPreDrawListener(new LabelWidthAdjuster(detailed_item));
					UiUtils.tintViewRecursive(detailed_item);
				}
				
				// Shown as stored, with no validation of the address format.
				String ip_address = deviceAttributeAdapter.lookup("device.ip.address");
				if (ip_address != null) {
					detailed_item = (LinearLayout) inflater.inflate(R.layout.sensor_details_item, group_details_view, false);
					detailed_item_name = (TextView) detailed_item.findViewById(R.id.name);
					detailed_item_value = (TextView) detailed_item.findViewById(R.id.value);

					detailed_item_name.setText(getString(R.string.device_info_ip_address_label));
					detailed_item_value.setText(ip_address);
					detailed_layout_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					detailed_layout_params.setMargins(0, 0, 0, UiUtils.dpToPx(getContext(), 10));
					group_details_view.addView(detailed_item, detailed_layout_params);

					vto = ((View)detailed_item).getViewTreeObserver();
					vto.addOnPreDrawListener(new LabelWidthAdjuster(detailed_item));
					UiUtils.tintViewRecursive(detailed_item);
				}

				String added_on_string = null;
				try {
					// Expects epoch milliseconds. A missing attribute makes Long.parseLong(null)
					// throw NumberFormatException, and non-numeric text throws the same way; the
					// empty catch then leaves added_on_string null and the row is skipped.
					long added_on = Long.parseLong(deviceAttributeAdapter.lookup("device.timestamp.added"));
					// The pattern comes from a string resource and the locale from M2MBox.mLocale,
					// while the zone is forced to UTC so the displayed date does not move with the
					// phone's zone.
					SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.device_added_date_format), M2MBox.mLocale);
					sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
					
					Calendar cal = null;
					// The calendar uses the formatter's UTC zone, so the formatted value matches
					// the stored instant.
					cal = Calendar.getInstance(sdf.getTimeZone());
					cal.setTimeInMillis(added_on);
					
					added_on_string = sdf.format(cal.getTime());
				}
				catch (Exception e) {}
				if (added_on_string != null) {
					detailed_item = (LinearLayout) inflater.inflate(R.layout.sensor_details_item, group_details_view, false);
					detailed_item_name = (TextView) detailed_item.findViewById(R.id.name);
					detailed_item_value = (TextView) detailed_item.findViewById(R.id.value);

					detailed_item_name.setText(getString(R.string.device_info_added_on_label));
					detailed_item_value.setText(added_on_string);
					detailed_layout_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					detailed_layout_params.setMargins(0, 0, 0, UiUtils.dpToPx(getContext(), 10));
					group_details_view.addView(detailed_item, detailed_layout_params);

					vto = ((View)detailed_item).getViewTreeObserver();
					vto.addOnPreDrawListener(new LabelWidthAdjuster(detailed_item));
					UiUtils.tintViewRecursive(detailed_item);
				}
				
				// Taken directly from the device instead of the attribute map, and displayed with
				// the enum's toString.
				BatteryStatus battery_status = device.getBatteryStatus();
				if (battery_status != null) {
					detailed_item = (LinearLayout) inflater.inflate(R.layout.sensor_details_item, group_details_view, false);
					detailed_item_name = (TextView) detailed_item.findViewById(R.id.name);
					detailed_item_value = (TextView) detailed_item.findViewById(R.id.value);

					detailed_item_name.setText(getString(R.string.device_info_battery_status_label));
					detailed_item_value.setText(battery_status.toString());
					detailed_layout_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					detailed_layout_params.setMargins(0, 0, 0, UiUtils.dpToPx(getContext(), 10));
					group_details_view.addView(detailed_item, detailed_layout_params);

					vto = ((View)detailed_item).getViewTreeObserver();
					vto.addOnPreDrawListener(new LabelWidthAdjuster(detailed_item));
					UiUtils.tintViewRecursive(detailed_item);
				}
				
				// Reads whatever the shared snapshot holds at build time; later values arrive
				// through message 1 in handleMessage.
				List<WifiStatusDetails> cameras_signal_details = gatewaySnapshot.getCamerasWifiStatusDetails();
				if (cameras_signal_details != null && cameras_signal_details.size() > 0) {
					for (WifiStatusDetails details : cameras_signal_details) {
						// Entries are matched on the numeric long id of this device.
						if (details.getDeviceId().getLongId() == device.getDeviceId().getLongId()) {
							// The quality and RSSI rows are created only when the matching entry
							// has a non-empty SSID.
							if (details.getSsid() != null && details.getSsid().length() > 0) {
								detailed_item = (LinearLayout) inflater.inflate(R.layout.sensor_details_item, group_details_view, false);
								// Tags the row with this resource value as its view id;
								// handleMessage looks the row up with the same value to update it
								// in place.
								detailed_item.setId(R.string.device_info_quality_label);
								detailed_item_name = (TextView) detailed_item.findViewById(R.id.name);
								detailed_item_value = (TextView) detailed_item.findViewById(R.id.value);

								detailed_item_name.setText(getString(R.string.device_info_quality_label));
								// A quality of 73 is shown as "73 %".
								detailed_item_value.setText(String.valueOf(details.getQuality() + " %"));
								detailed_layout_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
								detailed_layout_params.setMargins(0, 0, 0, UiUtils.dpToPx(getContext(), 10));
								group_details_view.addView(detailed_item, detailed_layout_params);

								vto = ((View)detailed_item).getViewTreeObserver();
								vto.addOnPreDrawListener(new LabelWidthAdjuster(detailed_item));
								UiUtils.tintViewRecursive(detailed_item);

								detailed_item = (LinearLayout) inflater.inflate(R.layout.sensor_details_item, group_details_view, false);
								detailed_item.setId(R.string.device_info_rssi_label);
								detailed_item_name = (TextView) detailed_item.findViewById(R.id.name);
								detailed_item_value = (TextView) detailed_item.findViewById(R.id.value);

								detailed_item_name.setText(getString(R.string.device_info_rssi_label));
								// An RSSI of -61 is shown as "-61 dBm".
								detailed_item_value.setText(String.valueOf(details.getRssi() + " dBm"));
								detailed_layout_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
								detailed_layout_params.setMargins(0, 0, 0, UiUtils.dpToPx(getContext(), 10));
								group_details_view.addView(detailed_item, detailed_layout_params);

								vto = ((View)detailed_item).getViewTreeObserver();
								vto.addOnPreDrawListener(new LabelWidthAdjuster(detailed_item));
								UiUtils.tintViewRecursive(detailed_item);
							}
							// Stops at the first entry for this device, even when its SSID was
							// empty and no rows were added.
							break;
						}
					}
				}
				
				/* The last item gets no bottom margin */
				detailed_item = (LinearLayout) group_details_view.getChildAt(group_details_view.getChildCount() - 1);
				((LayoutParams) detailed_item.getLayoutParams()).bottomMargin = 0;
			}
		} catch (Exception e) {
			/* catching all exceptions */
		}
		
		try {
			// Core size 1, maximum 2, idle threads kept 10 s, fed by the fragment's taskQueue; the
			// first refresh is submitted at once instead of waiting for a message.
			executor = new ThreadPoolExecutor(1, 2, 10L, TimeUnit.SECONDS, taskQueue);
			WifiStatusRefreshTask wifiStatusRefreshTask = new WifiStatusRefreshTask(this);
			executor.submit(wifiStatusRefreshTask);
		} catch (Exception e) {
		}
		
		// Without this flag, onCreateOptionsMenu is not called for this fragment.
		setHasOptionsMenu(true);
		
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The true argument is passed on every resume, including the first one after the view is
		// created.
		activity.updateActionBar(true);

		// Polling was stopped in onPause; start it again with a new executor.
		if (executor != null && executor.isShutdown()) {
			try {
				// Only reached when an executor exists and is shut down, so the first resume after
				// onCreateView does not start a second loop.
				executor = new ThreadPoolExecutor(1, 2, 10L, TimeUnit.SECONDS, taskQueue);
				WifiStatusRefreshTask wifiStatusRefreshTask = new WifiStatusRefreshTask(this);
				executor.submit(wifiStatusRefreshTask);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Stops polling. onResume creates a new executor and restarts it.
		if (executor != null) {
			// shutdown does not interrupt a refresh already running; that task finishes, and its
			// finally block sees the fragment is no longer resumed and does not schedule another
			// tick.
			executor.shutdown();
		}
	}

	/**
	 * Returns to the device list.
	 * @return Always true.
	 */
	@Override
	public boolean canSave() {

		// Stores the value 64 through PreferenceStore before the switch.
		PreferenceStore.saveMenuItemType(activity.getApplicationContext(), 64);
		FragmentManager fragment_manager = activity.getSupportFragmentManager();
		FragmentTransaction transaction = fragment_manager.beginTransaction();
		Fragment fragment = new DeviceListFragment();
		// The device list replaces whatever is in R.id.screen; no back-stack entry is added.
		transaction.replace(R.id.screen, fragment);
		// Unlike commit, this does not throw IllegalStateException when the activity has already
		// saved its state.
		transaction.commitAllowingStateLoss();
		
		return true;
	}
	
	/**
	 * Called to provide the contextual menu options for this activity.
	 * @param menu The menu that is to be inflated.
	 * @param inflater The menu inflater for this activity.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The shared main menu is inflated, then logout, settings and search are hidden and
		// disabled; each lookup is null-checked so a menu without one of them still works.
		inflater.inflate(R.menu.main_menu, menu);
		try {
			MenuItem menu_item = menu.findItem(R.id.menu_item_logout);
			if (menu_item != null) {
				menu_item.setEnabled(false);
				menu_item.setVisible(false);
			}
			menu_item = menu.findItem(R.id.menu_item_settings);
			if (menu_item != null) {
				menu_item.setEnabled(false);
				menu_item.setVisible(false);
			}
			menu_item = menu.findItem(R.id.menu_item_search);
			if (menu_item != null) {
				menu_item.setEnabled(false);
				menu_item.setVisible(false);
			}
		} catch (Exception e) {
			/* catch all exceptions */
		}
		// Called after the items are hidden, with the same menu.
		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * Method triggered in response to a message event.  This method is overwritten to include
	 * logic that is specific to this fragment.
	 * @param msg The message to be handled.
	 * @return True, if the message was handled, otherwise false.
	 */
	@Override
	public boolean handleMessage (Message msg) {
		try {
			// Code 0 is the delayed tick posted by WifiStatusRefreshTask and starts the next
			// refresh; code 1 means the snapshot was just updated.
			switch (msg.what) {
			
			case 0:
			{
				// After onPause has shut the executor down this submit throws; the catch below
				// swallows it and polling stops until onResume.
				WifiStatusRefreshTask wifiStatusRefreshTask = new WifiStatusRefreshTask(this);
				executor.submit(wifiStatusRefreshTask);
				break;
			}
			
			case 1:
				// Repeats the matching rule used in onCreateView (same long id, non-empty SSID)
				// and rewrites the values of the two tagged rows.
				List<WifiStatusDetails> cameras_signal_details = gatewaySnapshot.getCamerasWifiStatusDetails();
				// getView is null once the view is gone, in which case no rows are touched.
				if (getView() != null) {
					if (cameras_signal_details != null && cameras_signal_details.size() > 0) {
						for (WifiStatusDetails details: cameras_signal_details) {
							if (details.getDeviceId().getLongId() == device.getDeviceId().getLongId()) {
								if (details.getSsid() != null && details.getSsid().length() > 0) {
									LinearLayout layout = (LinearLayout) getView().findViewById(R.string.device_info_quality_label);
									TextView value = (TextView) layout.findViewById(R.id.value);
									value.setText(String.valueOf(details.getQuality() + " %"));

									layout = (LinearLayout) getView().findViewById(R.string.device_info_rssi_label);
									value = (TextView) layout.findViewById(R.id.value);
									value.setText(String.valueOf(details.getRssi() + " dBm"));
								}
								break;
							}
						}
					}
				}
				break;
				
			default:
				// Any other code goes to the base class, and its result is returned unchanged.
				return super.handleMessage(msg);
			}
		}
		catch (Exception e) { /* catching all exceptions */ }
		
		// Codes 0 and 1 report the message as handled, even when the catch swallowed an exception.
		return true;
	}
}
