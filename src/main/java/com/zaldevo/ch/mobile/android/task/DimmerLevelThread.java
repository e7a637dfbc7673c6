package com.zaldevo.ch.mobile.android.task;

import android.content.Context;
import android.widget.SeekBar;

import com.zaldevo.ch.mobile.android.fragment.BaseFragment;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.MBoxAwareActivityThread;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.DeviceAttribute;

import java.util.Iterator;
import java.util.List;

/**
 * Spawned Thread used to change the dimmer level of a given
 * gateway device.
 */
public final class DimmerLevelThread extends MBoxAwareActivityThread {

	Long deviceId = null;
	private SeekBar seekBar = null;
	List attributes = null;
	private String initialLevel = null;
	private String currentLevel = null;
	private String targetLevel = null;

	// Listener stuff
	BaseFragment fragment = null;

	/**
	 * It sets the new Attributes list to be used by the remote UpdateAttribute
	 * service.
	 *
	 * @param context
	 *            The Android application context (supports MBox bind)
	 * @param fragment The calling fragment to Handler messages.
	 */
	public DimmerLevelThread(SeekBar seekBar, CustomerDevice device, Context context, BaseFragment fragment) {
		super(context);
		this.seekBar = seekBar;
		deviceId = device.getDeviceId().getLongId();
		this.fragment = fragment;
		this.attributes = device.getAttributes();
		// The target is the SeekBar progress as a decimal string, e.g. progress 40 gives "40", so
		// it compares directly with the attribute's string value.
		this.targetLevel = "" + this.seekBar.getProgress();

		if (attributes != null) {
			for (Iterator<DeviceAttribute> i = attributes.iterator(); i.hasNext();) {
				DeviceAttribute attribute = i.next();

				if ("dimmer.level".equals(attribute.getName())) {
					this.initialLevel = attribute.getValue();
					this.currentLevel = initialLevel;

					// Only the first "dimmer.level" attribute is changed, in place, so the
					// device's own list already holds the target when SetAttributesCallback sends
					// it. Without that attribute, initialLevel and currentLevel stay null.
					attribute.setValue(this.targetLevel);

					break;
				}
			}
		}
	}

	/**
	 * Sends the new Attributes list to the remote UpdateAttribute
	 * service and polls until the dimmer level changes.
	 */
	@Override
	public final void run() {
		M2MBox box = super.getBox();
		M2MBoxResponse response = new M2MBoxResponse();

		try {
			// Error 31 is reported without any MBox call. An unchanged level also makes no call
			// and reports the fresh response's default code.
			if (!UiUtils.initialized) {
				response.mErrorCode = 31;
			}
			// Nothing to do, the target and initial level are the same.
			else if(targetLevel.equals(initialLevel)) {
				//Nothing to do, just send the clean response for correct flow.
			} else {
				response = box.executor(true, new SetAttributesCallback(this, box));

				// A null or unsuccessful set response ends as error 47 without polling.
				if (response == null || !response.mSuccess) {
					if (response == null) {
						response = new M2MBoxResponse();
					}
					response.mErrorCode = 47;

					// The set did not take effect, so the level changed in the constructor goes back.
					if (this.attributes != null) {
						for (Iterator<DeviceAttribute> i = this.attributes.iterator(); i.hasNext();) {
							DeviceAttribute attribute = i.next();
							if ("dimmer.level".equals(attribute.getName())) {
								attribute.setValue(initialLevel);
								break;
							}
						}
					}
				}
				// Poll the device attributes until the dimmer level changes
				else {
					int attempts = 0;

					// Polls once per second; an interrupted sleep is only logged and polling goes
					// on.
					while (true) {
						try {
							sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

						// Issues getDeviceAttribute to the MBox
						response = box.executor(true, new GetAttributeCallback(this, box));

						// A null or failed poll leaves currentLevel as it was, so that round
						// counts as unchanged.
						if (response != null && response.mSuccess) {
							List attributes = (List) response.mResponse;

							if (attributes != null) {
								for (Iterator<DeviceAttribute> i = attributes.iterator(); i.hasNext();) {
									DeviceAttribute attribute = i.next();
									if ("dimmer.level".equals(attribute.getName())) {
										this.currentLevel = attribute.getValue();
										break;
									}
								}
							}
						}

						// Stops at any level different from the initial one, not only the target.
						// attempts++ >= 6 allows at most 7 polls, about 7 seconds. A null
						// currentLevel throws here and ends as error 47.
						if (!currentLevel.equals(initialLevel) || attempts++ >= 6) {
							break;
						}
					}

					// The cached device with the same id gets the last polled level, even when it
					// never changed.
					List devices = mGatewaySnapshot.getDevices(true, false);

					for (int i = 0; i < devices.size(); i++) {
						CustomerDevice device = (CustomerDevice) devices.get(i);
						if(device.getDeviceId().getLongId() == deviceId.longValue()) {
							List<DeviceAttribute> attributes = device.getAttributes();

							if (attributes != null) {
								for (Iterator<DeviceAttribute> j = attributes.iterator(); j.hasNext();) {
									DeviceAttribute attribute = j.next();
									if("dimmer.level".equals(attribute.getName())) {
										attribute.setValue(currentLevel);

										if(M2MBox.mIsMockData) {
											// In mock mode the level is parsed from the string; a
											// non-numeric value throws and ends as error 47.
											device.setLevel(Integer.parseInt(currentLevel));
										}

										devices.set(i, device);
										break;
									}
								}
							}
							break;
						}
					}

					// A level still equal to the initial one after polling is reported as error
					// 47.
					if(currentLevel.equals(initialLevel)) {
						if (response == null) {
							response = new M2MBoxResponse();
						}

						response.mErrorCode = 47;
					}

				}

			}
		} catch (Exception e) {
			// response can be null here when an executor call returned null before the exception.
			if (response == null) {
				response = new M2MBoxResponse();
			}

			response.mErrorCode = 47;
		}

		int errorCode = response.mErrorCode;

		// The result is dropped when the fragment is null or no longer attached.
		if (fragment != null && fragment.isAdded()) {
			fragment.onDeviceAction(new DimmerResultCallback(this, errorCode));
		}
	}
}
