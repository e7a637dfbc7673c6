/*
 * Binds a list of customer devices to rows with a name, an icon, an on/off or lock check box, a
 * dimmer seek bar and a bypass button, and serves as the change listener for every row's seek bar.
 * setDevices stores and sorts the list and refreshes. getView reads the device at a position and
 * shows only the controls it supports, greying them out when the device, security panel, box or
 * list is unavailable. The seek bar carries its row position as a tag, which onStopTrackingTouch
 * uses to find the device. After a drag ends, that device's dimmer.level attribute is rewritten
 * and a DimmerLevelThread is started.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.fragment.BaseFragment;
import com.zaldevo.ch.mobile.android.task.DimmerLevelThread;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.widget.MySeekBar;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.enums.DeviceStatus;

import java.util.List;

@SuppressLint("DefaultLocale")
public final class DeviceAdapter extends BaseAdapter implements OnSeekBarChangeListener {

	/**
	 * The context must be a CHActivity, or the cast throws ClassCastException; the gateway
	 * snapshot is obtained with the application context.
	 */
	public  DeviceAdapter(Context context, Handler handler, BaseFragment panel) {
		this.handler = handler;
		this.activity = (CHActivity) context;
		this.panel = panel;
		gateway = GatewaySnapshot.getInstance(activity.getApplicationContext());
	}
	
	private GatewaySnapshot gateway = null;
	/**
	 * Starts true; whenever it is false, getView disables the controls of every row it binds.
	 */
	private boolean online = true;
	/**
	 * The list is kept by reference and passed to UiUtils.sortListByName, and row positions and
	 * position tags index this stored list.
	 */
	public final void setDevices(final List devices) {		
		this.devices = devices;
		UiUtils.sortListByName(this.devices);
		this.notifyDataSetChanged();
	}
	

	@Override
	public final int getCount() {
		// Before the first setDevices call the list is null, which shows as zero rows.
		return devices == null ? 0 : devices.size();
	}

	@Override
	public final Object getItem(final int position) {
		return this.devices.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// The position doubles as the id, so ids change when setDevices reorders the list.
		return position;
	}

	@SuppressLint({ "NewApi"})
	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {

		// A recycled row keeps the state of whatever device it showed last, so every branch below
		// sets visibility, checked state and enabled state explicitly.
		View view = convertView;

		if (view == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			view = inflater.inflate(R.layout.camera_right_panel_item, parent, false);
		}
		UiUtils.applyFontRecursive(activity, view, 0, "sans-serif");
		TextView sensorName = (TextView) view.findViewById(R.id.sensor_name);
		ImageView deviceIcon = (ImageView) view.findViewById(R.id.icon);
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);		
		final MySeekBar seekBar = (MySeekBar) view.findViewById(R.id.seek_bar);
		final View seekBarLayout = view.findViewById(R.id.seek_bar_layout);
		final ImageButton bypassButton = (ImageButton) view.findViewById(R.id.bypass_btn);
		ImageView mask = (ImageView) view.findViewById(R.id.bypass_mask);
		// Any Throwable while binding, such as a non-numeric dimmer.level, is printed, and
		// the row is returned with its controls hidden.
		try{
			final CustomerDevice device = (CustomerDevice) this.devices.get(position);
			final List<String> groups = device.getDeviceProductGroups();
			// A bypassed device gets the unbypass icon and a visible mask over the row; otherwise
			// it gets the bypass icon and the mask is hidden.
			if(this.panel.isBypassAllowed(device)){
				if (BaseFragment.isBypassed(device)) {
					bypassButton.setBackgroundResource(R.drawable.ic_action_unbypass);			
					mask.setVisibility(View.VISIBLE);
				} else {
					bypassButton.setBackgroundResource(R.drawable.ic_action_bypass);		
					mask.setVisibility(View.INVISIBLE);
				}
				int textColor = AppHelper.getColorCompat(activity.getResources(), android.R.color.white);		
				bypassButton.getBackground().setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP);
				bypassButton.setVisibility(View.VISIBLE);
				// A new listener is attached on each bind, replacing the one left by the row's
				// previous device.
				bypassButton.setOnClickListener(new MosaicDeviceBypassClickListener(this, device));
			}else{
				bypassButton.setVisibility(View.GONE);
				mask.setVisibility(View.INVISIBLE);
			}
			deviceIcon.setImageResource(UiUtils.getDeviceIcon(device));
			deviceIcon.setColorFilter(AppHelper.getColorCompat(activity.getResources(), android.R.color.white), PorterDuff.Mode.SRC_ATOP);		
			
			if (device.getName() != null)
				sensorName.setText(UiUtils.capitalize(device.getName()));
			else
				sensorName.setText(R.string.undefined);
			
			// Door locks are checked when LOCK and other switchable devices when ON, so the same
			// check box means locked or on depending on the device.
			if (UiUtils.isSwitchable(device)) {
				
				checkBox.setVisibility(View.VISIBLE);
				if(UiUtils.isDoorLockDevice(device)){	
					checkBox.setBackgroundResource(R.drawable.selector_ckbox_sensor_door_lock);			
					checkBox.setChecked(device.getStatus() == DeviceStatus.LOCK);
				}else{
					checkBox.setBackgroundResource(R.drawable.selector_ckbox_sensor);					
					checkBox.setChecked(device.getStatus() == DeviceStatus.ON);
				}
			
				
				// The position is stored again on every bind because a recycled row may now stand
				// for another position.
				checkBox.setTag(position);
				checkBox.setOnClickListener(new MosaicDeviceToggleClickListener(this));
			
			} else {
				checkBox.setVisibility(View.GONE);
			}		
			
			if(UiUtils.containsDimmer(groups)){
				seekBar.setTag(position);
				seekBarLayout.setVisibility(View.VISIBLE);
				seekBar.setOnSeekBarChangeListener(this);
				// The first dimmer.level attribute sets the progress, so a value of "40" gives 40;
				// a missing attribute or null value leaves it at 0.
				int level = 0;
				List<DeviceAttribute> attributes = device.getAttributes();
				if (attributes != null) {
					for (DeviceAttribute attr : attributes) {
						if (attr.getName().equals("dimmer.level")) {
							level = attr.getValue() != null ? Integer
									.parseInt(attr.getValue()) : 0;
							break;
						}
					}
				}
				seekBar.setProgress(level);
			}else{
				seekBarLayout.setVisibility(View.GONE);
			}
			
			// controls are only usable while the device, the security panel and the box are reachable
			boolean disable = !this.online;
			if(!device.isActive() || !gateway.isSecurityPanelConnected() 
					|| !M2MBox.isBoxConnected()){
				disable = true;				
			}
			// A disabled parent list also disables the row; disabled controls are drawn at alpha
			// 128 of 255, and enabling restores 255 and clears the check box's color filter.
			if(disable || !parent.isEnabled()){
				seekBar.setEnabled(false);
				checkBox.setEnabled(false);
				bypassButton.setEnabled(false);
				
				// Each drawable is checked for null because a control may have no progress
				// drawable or background.
				if(seekBar.getProgressDrawable() != null)
					seekBar.getProgressDrawable().setAlpha(128);
				if(checkBox.getBackground() != null)
					checkBox.getBackground().setAlpha(128);
				if(bypassButton.getBackground() != null)
					bypassButton.getBackground().setAlpha(128);
			}else{
				seekBar.setEnabled(true);
				checkBox.setEnabled(true);
				bypassButton.setEnabled(true);
				if(seekBar.getProgressDrawable() != null)
					seekBar.getProgressDrawable().setAlpha(255);
				if(checkBox.getBackground() != null){
					checkBox.getBackground().clearColorFilter();
					checkBox.getBackground().setAlpha(255);
				}
				if(bypassButton.getBackground() != null)
					bypassButton.getBackground().setAlpha(255);
			}
		}catch (Throwable t) {
			t.printStackTrace();
			checkBox.setVisibility(View.GONE);
			seekBarLayout.setVisibility(View.GONE);
			bypassButton.setVisibility(View.GONE);
			mask.setVisibility(View.INVISIBLE);
		}
		return view;
	}

	@Override
	public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
		// Finds the dimmer_value label among the seek bar's siblings and shows progress as a
		// percentage, so 75 becomes "75%"; this also runs when setProgress in getView changes the
		// value.
		View parent = (View) seekBar.getParent();
		TextView dimmerValue = (TextView) parent.findViewById(R.id.dimmer_value);
		dimmerValue.setText(String.format("%d%%", progress));
	}

	@Override
	public final void onStartTrackingTouch(final SeekBar seekBar) {
		// The label fades in when a drag begins and stays visible until the drag ends.
		View parent = (View) seekBar.getParent();
		final View tooltip = parent.findViewById(R.id.dimmer_value);
		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
		tooltip.setVisibility(View.VISIBLE);
		tooltip.startAnimation(animation);
	}

	@Override
	public final void onStopTrackingTouch(final SeekBar seekBar) {
		// The label is hidden only when the fade-out ends, so it stays visible while fading.
		View parent = (View) seekBar.getParent();
		final View tooltip = parent.findViewById(R.id.dimmer_value);
		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
		animation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				tooltip.setVisibility(View.GONE);
			}
		});
		tooltip.startAnimation(animation);
		// The position tag set in getView maps the seek bar back to its device in the stored list.
		CustomerDevice device = (CustomerDevice) devices.get((Integer) seekBar.getTag());
		
		// Message 101 with arguments 0 and 0, then message 102 with false, are posted to the
		// handler before the level is stored and the thread started.
		handler.sendMessage(handler.obtainMessage(101,0, 0));
		handler.sendMessage(handler.obtainMessage(102,false));
		
		// The thread is built here but started only after the loop below, so the device already
		// holds the new level when it runs.
		final DimmerLevelThread thread = new DimmerLevelThread(seekBar, device, activity.getApplicationContext(), this.panel);
		final List<DeviceAttribute> attributes = device.getAttributes();	
		// Only an existing dimmer.level attribute is updated; with none, the device is left as it
		// was and the thread still starts.
		if (attributes != null) {
			for (DeviceAttribute attr : attributes) {
				if (attr.getName().equals("dimmer.level")) {
					attr.setValue(String.valueOf(seekBar.getProgress()));	
					device.setAttributes(attributes);
					// With mock data the level field is set too, alongside the attribute.
					if(M2MBox.mIsMockData)
						device.setLevel(seekBar.getProgress());				
					devices.set((Integer) seekBar.getTag(), device);					
					break;
				}
			}
		}
		thread.start();
	}

	/**
	 * Null until setDevices is called; package-visible, like the three fields below, so classes in
	 * this package can reach it.
	 */
	List devices;

	CHActivity activity;
	Handler handler;
	BaseFragment panel ;

}
