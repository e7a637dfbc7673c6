package com.zaldevo.ch.mobile.android.webservice;

import android.content.Context;
import android.graphics.Bitmap;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.exception.M2MBoxException;
import com.zaldevo.ch.mobile.android.util.BitmapLoader;
import com.zaldevo.ch.mobile.android.util.ImageSaver;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.util.linereader.BitmapCache;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.BasePartition;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.api.model.VideoRecord;
import com.mellano.ch.api.model.enums.BypassArmMode;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.api.model.enums.GatewayArmingMode;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.UserStatus;
import com.mellano.ch.api.model.enums.UserType;
import com.mellano.ch.api.model.enums.ViewOnDemandMode;
import com.mellano.ch.mobile.api.model.Scenario;
import com.mellano.ch.mobile.api.model.UserPersonalDetails;
import com.mellano.ch.mobile.api.model.response.AvailableCodesResponse;
import com.mellano.ch.mobile.api.model.response.PropertyAttribute;
import com.mellano.ch.mobile.api.model.response.UserPersonalDetailsResponse;
import com.mellano.ch.utils.DeviceAttributeNames;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

/**
 * The cached state of the current gateway: configuration, user, partitions, devices, scenarios,
 * records and sites. The update methods read it from the back end through M2MBox and throw an
 * M2MBoxException with the error code when the call could not be made.
 */
public class GatewaySnapshot {

	private static GatewaySnapshot instance = null;

	private Context mContext;

	private HashMap mConfigurationProperties = null;

	private boolean mMaintenanceMode = false;

	private UserPersonalDetails mUserPersonalDetails = null;

	private List mUserVerticals = null;

	private boolean mNotificationCategoriesExist = false;

	private CustomerDevice mSecurityPanel = null;

	private boolean mSecurityPanelConnected = false;

	private List mPartitions = null;

	private Long mCurrentPartitionId = null;

	/** Background of each partition: a drawable id or a file name in partition_backgrounds. */
	private HashMap mBackgroundResources = new HashMap();

	/** Background each partition's cached bitmap was loaded from. */
	private HashMap mPartitionBackgroundFileNames = new HashMap();

	private List mDevices = null;

	/** Guards mDevices. */
	private final Object mDevicesLock = new Object();

	private long mGatewayId = -1;

	private List mSecurityDevicesHavingAdvancedSettings = null;

	/** Guards mCamerasWifiStatusDetails. */
	final Object mCamerasWifiStatusDetailsLock = new Object();

	List mCamerasWifiStatusDetails = new ArrayList();

	private ViewOnDemandMode mViewOnDemandMode = null;

	private List mUserSites = null;

	private List mAvailableUserCodes = null;

	private List mScenarios = null;

	private List mVideoRecords = new ArrayList();

	private Boolean mWPSSupported = null;

	/**
	 * Constructor
	 * 
	 * @param context
	 */
	private GatewaySnapshot(Context context) {
		mContext = context.getApplicationContext();
	}

	public static synchronized GatewaySnapshot getInstance(Context context) {
		if (instance == null) {
			instance = new GatewaySnapshot(context);
		}
		return instance;
	}

	/**
	 * The next getInstance builds an empty snapshot.
	 */
	public static synchronized void reset() {
		instance = null;
	}

	private M2MBox getBox() {
		return M2MBoxSingleton.getInstance(mContext);
	}

	/**
	 * Runs the call; a call that could not be made throws its error code.
	 */
	private M2MBoxResponse execute(M2MBoxCallback callback) {
		M2MBoxResponse response = getBox().executor(false, callback);
		if (!response.mSuccess && response.mErrorCode != 30) {
			throw new M2MBoxException(response.mErrorCode);
		}
		return response;
	}

	/**
	 * @return whether the snapshot belongs to an open session
	 */
	public boolean isRelevant() {
		M2MBox box = getBox();
		return box != null && box.isConnected() && mConfigurationProperties != null;
	}

	/* ______________________________ Configuration _______________________________ */

	public void updateConfigurationProperties() {
		M2MBoxResponse response = execute(new PropertyAttributesCallback(this, getBox()));
		if (response.mSuccess && response.mResponse != null) {
			HashMap properties = new HashMap();
			for (PropertyAttribute attribute : (List<PropertyAttribute>) response.mResponse) {
				properties.put(attribute.getName(), attribute.getValue());
			}
			mConfigurationProperties = properties;
		}
	}

	/**
	 * @return the value of the back end's configuration property, or null
	 */
	public String getConfigurationProperty(String name) {
		return mConfigurationProperties != null ? (String) mConfigurationProperties.get(name) : null;
	}

	public boolean isLocationSharingSupported() {
		return "true".equals(getConfigurationProperty("supportLocationSharing"));
	}

	/* ______________________________ Maintenance _______________________________ */

	public void updateMaintenanceMode() {
		M2MBoxResponse response = execute(new MaintenanceCallback(this, getBox()));
		mMaintenanceMode = response.mSuccess;
	}

	public boolean isMaintenanceMode() {
		return mMaintenanceMode;
	}

	public void setMaintenanceMode(boolean maintenanceMode) {
		mMaintenanceMode = maintenanceMode;
	}

	/* ______________________________ User _______________________________ */

	public void updateUserPersonalDetails() {
		M2MBoxResponse response = execute(new UserPersonalDetailsCallback(this, getBox()));
		if (response.mSuccess && response.mResponse != null) {
			mUserPersonalDetails = ((UserPersonalDetailsResponse) response.mResponse).getPersonalDetails();
		}
	}

	public UserPersonalDetails getUserPersonalDetails() {
		return mUserPersonalDetails;
	}

	/**
	 * Takes the location sharing choice of pushed personal details, when they are for the current
	 * site.
	 */
	public void updateLocationSharingData(UserPersonalDetails details, Long siteId) {
		if (details != null && mUserPersonalDetails != null
				&& (siteId == null || getBox().isCurrentSite(siteId.longValue()))) {
			mUserPersonalDetails.setAuthorizeLocationSharing(details.getAuthorizeLocationSharing());
		}
	}

	/**
	 * @return the user's permissions, null before the personal details are read
	 */
	public List<CustomerPermissions> getUserPermissions() {
		return mUserPersonalDetails != null ? mUserPersonalDetails.getPermissions() : null;
	}

	public boolean isUserPermissionsContains(CustomerPermissions permission) {
		List<CustomerPermissions> permissions = getUserPermissions();
		return permissions != null && permissions.contains(permission);
	}

	/**
	 * @return whether the user has more than one site to switch to
	 */
	public boolean hasSeveralSites() {
		return mUserPersonalDetails != null && mUserPersonalDetails.getOtherUserSites() != null
				&& mUserPersonalDetails.getOtherUserSites().size() > 1;
	}

	public void updateUserVerticals() {
		M2MBoxResponse response = execute(new UserVerticalsCallback(this, getBox()));
		if (response.mSuccess && response.mResponse != null) {
			mUserVerticals = (List) response.mResponse;
		}
	}

	/**
	 * @return the user's verticals, empty before they are read
	 */
	public List<String> getUserVerticals() {
		return mUserVerticals != null ? mUserVerticals : new ArrayList<String>();
	}

	public boolean isUserVerticalsContains(String vertical) {
		return mUserVerticals != null && mUserVerticals.contains(vertical);
	}

	public boolean isUserVerticalsEmpty() {
		return mUserVerticals == null || mUserVerticals.isEmpty();
	}

	public void checkNotificationCategoriesAndTargetTypes() {
		M2MBoxResponse response = execute(new NotificationCategoriesCallback(this, getBox()));
		mNotificationCategoriesExist = response.mSuccess && response.mResponse != null
				&& ((List) response.mResponse).size() > 0;
	}

	public boolean isNotificationCategoriesAndTargetTypesExist() {
		return mNotificationCategoriesExist;
	}

	public int getPushMessageCounter() {
		M2MBoxResponse response = execute(new PushMessageCounterCallback(this, getBox()));
		return (response.mSuccess && response.mResponse != null) ? ((Integer) response.mResponse).intValue() : 0;
	}

	/* ______________________________ Security panel _______________________________ */

	public void updateSecurityPanelState() {
		M2MBoxResponse response = execute(new SecurityPanelDevicesCallback(this, getBox()));
		if (response.mSuccess) {
			List panels = (List) response.mResponse;
			saveSecurityPanelState(panels != null && panels.size() > 0 ? (CustomerDevice) panels.get(0) : null);
		}
	}

	/**
	 * Keeps the security panel device and whether it is connected.
	 */
	public void saveSecurityPanelState(CustomerDevice panel) {
		mSecurityPanel = panel;
		mSecurityPanelConnected = panel != null && panel.isActive();
	}

	public boolean isSecurityPanelConnected() {
		return mSecurityPanelConnected;
	}

	public void setSecurityPanelConnected(boolean connected) {
		mSecurityPanelConnected = connected;
	}

	/**
	 * @return whether a partition reports the panel's maintenance mode
	 */
	public boolean isSecurityPanelInMaintenanceMode() {
		if (mPartitions != null) {
			for (ArmingPartition partition : (List<ArmingPartition>) mPartitions) {
				if (GatewayArmingMode.MAINTENANCE.equals(partition.getArmingMode())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * @return whether a partition needs an engineer reset before it can be armed
	 */
	public boolean isEngineerResetNeeded() {
		if (mPartitions != null) {
			for (ArmingPartition partition : (List<ArmingPartition>) mPartitions) {
				if (partition.isNeedEngReset()) {
					return true;
				}
			}
		}
		return false;
	}

	private String getSecurityPanelAttribute(String name) {
		if (mSecurityPanel != null && mSecurityPanel.getAttributes() != null) {
			for (DeviceAttribute attribute : mSecurityPanel.getAttributes()) {
				if (name.equals(attribute.getName())) {
					return attribute.getValue();
				}
			}
		}
		return null;
	}

	public boolean isManualBypassSupported() {
		return BypassArmMode.MANUAL_BYPASS.name().equals(getSecurityPanelAttribute(DeviceAttributeNames.DEVICE_PANEL_BYPASS_MODE));
	}

	/**
	 * @return the panel's exit delay in milliseconds, 0 when not known
	 */
	public int getExitDelay() {
		return parseDelay(getSecurityPanelAttribute(DeviceAttributeNames.DEVICE_PANEL_EXIT_DELAY));
	}

	/**
	 * @return the panel's entry delay in milliseconds, 0 when not known
	 */
	public int getEntryDelay() {
		return parseDelay(getSecurityPanelAttribute(DeviceAttributeNames.DEVICE_PANEL_ENTRY_DELAY1));
	}

	private static int parseDelay(String value) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/* ______________________________ Gateway _______________________________ */

	/**
	 * Reads the gateway details again; M2MBox keeps them as the latest ones.
	 */
	public void updateGatewayDetails() {
		execute(new BoxDetailsCallback(this, getBox()));
	}

	/**
	 * @param refresh false takes the gateway details already read, if any
	 */
	public void updateWifiSettings(boolean refresh) {
		execute(new BoxDetailsWithRefreshCallbackVariant(this, getBox(), refresh));
	}

	/**
	 * @return null until the WPS status was read
	 */
	public Boolean isWPSSupported() {
		return mWPSSupported;
	}

	public void setWPSSupported(boolean supported) {
		mWPSSupported = Boolean.valueOf(supported);
	}

	public void updateViewOnDemandMode() {
		M2MBoxResponse response = execute(new ViewOnDemandModeCallback(this, getBox()));
		if (response.mSuccess) {
			mViewOnDemandMode = (ViewOnDemandMode) response.mResponse;
		}
	}

	public ViewOnDemandMode getViewOnDemandMode() {
		return mViewOnDemandMode;
	}

	/* ______________________________ Partitions _______________________________ */

	/**
	 * @param refresh false takes the gateway details already read, if any
	 */
	public void updateArmingPartitions(boolean refresh) {
		M2MBoxResponse response = execute(new BoxDetailsWithRefreshCallback(this, getBox(), refresh));
		if (response.mSuccess && response.mResponse != null) {
			setPartitions(((com.mellano.ch.api.model.CustomerGatewayDetails) response.mResponse).getPartitions());
		}
	}

	public List<ArmingPartition> getPartitions() {
		return mPartitions;
	}

	public void setPartitions(List<ArmingPartition> partitions) {
		mPartitions = partitions;
	}

	public int getNumberOfPartitions() {
		return mPartitions != null ? mPartitions.size() : 0;
	}

	/**
	 * @param index index in the partition list; -1 is the page of all partitions
	 * @return mResponse: the ArmingPartition, null for -1; fails for any other index out of the
	 *         list
	 */
	public M2MBoxResponse getPartition(int index) {
		M2MBoxResponse response = new M2MBoxResponse();
		if (index == -1) {
			response.mSuccess = true;
		} else if (index >= 0 && index < getNumberOfPartitions()) {
			response.mSuccess = true;
			response.mResponse = mPartitions.get(index);
		}
		return response;
	}

	/**
	 * @return the partition with this id, or null
	 */
	public ArmingPartition getPartition(Long partitionId) {
		if (mPartitions != null && partitionId != null) {
			for (ArmingPartition partition : (List<ArmingPartition>) mPartitions) {
				if (UiUtils.getPartitionLongId(partition).longValue() == partitionId.longValue()) {
					return partition;
				}
			}
		}
		return null;
	}

	/**
	 * @return the pager position of the partition: with several partitions the page of all
	 *         partitions comes first; 0 for null or an unknown id
	 */
	public int indexOfPartition(Long partitionId) {
		if (mPartitions != null && partitionId != null) {
			for (int i = 0; i < mPartitions.size(); i++) {
				if (UiUtils.getPartitionLongId((ArmingPartition) mPartitions.get(i)).longValue() == partitionId.longValue()) {
					return mPartitions.size() > 1 ? i + 1 : i;
				}
			}
		}
		return 0;
	}

	public Long getCurrentPartitionId() {
		return mCurrentPartitionId;
	}

	public void setCurrentPartitionId(Long partitionId) {
		mCurrentPartitionId = partitionId;
	}

	/**
	 * @return the name of the partition with this id, or null
	 */
	public String getPartitionName(Long partitionId) {
		ArmingPartition partition = getPartition(partitionId);
		return partition != null ? partition.getPartitionName() : null;
	}

	/**
	 * Sets the name shown for the partition with this id.
	 */
	public void setPartitionName(Long partitionId, String displayName) {
		ArmingPartition partition = getPartition(partitionId);
		if (partition != null) {
			partition.setDisplayName(displayName);
		}
	}

	public void setPartitionArmingMode(long partitionId, GatewayArmingMode mode, Date timestamp) {
		ArmingPartition partition = getPartition(Long.valueOf(partitionId));
		if (partition != null) {
			partition.setArmingMode(mode);
			partition.setTimestamp(timestamp);
		}
	}

	/**
	 * @return the devices in the partition
	 */
	public List getDevicesInPartition(ArmingPartition partition) {
		List result = new ArrayList();
		if (mDevices != null && partition != null) {
			long partitionId = UiUtils.getPartitionLongId(partition).longValue();
			for (CustomerDevice device : (List<CustomerDevice>) mDevices) {
				if (device.getPartitions() != null) {
					for (BasePartition devicePartition : device.getPartitions()) {
						long devicePartitionId = devicePartition.getPartitionId() != null ? devicePartition.getPartitionId().getLongId() : 1L;
						if (devicePartitionId == partitionId) {
							result.add(device);
							break;
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Works out each partition's background from its picture name: the gallery image of this
	 * device if there is one, else the default drawable.
	 */
	public void updateBackgroundResources() {
		HashMap resources = new HashMap();
		if (mPartitions != null) {
			for (ArmingPartition partition : (List<ArmingPartition>) mPartitions) {
				Object resource = decodeBackground(partition.getBackgroundPictureName());
				if (resource != null) {
					resources.put(UiUtils.getPartitionLongId(partition), resource);
				}
			}
		}
		mBackgroundResources = resources;
	}

	private Object decodeBackground(String pictureName) {
		if (pictureName == null) {
			return null;
		}
		String gallery = UiUtils.getGalleryValue(pictureName);
		if (gallery != null) {
			return gallery;
		}
		try {
			String name = new JSONObject(pictureName).getString("default");
			if (name.lastIndexOf('.') > 0) {
				name = name.substring(0, name.lastIndexOf('.'));
			}
			int resourceId = mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());
			return resourceId != 0 ? Integer.valueOf(resourceId) : null;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Works out the backgrounds and loads their bitmaps into the cache.
	 */
	public void decodePartitionBackgrounds() {
		updateBackgroundResources();
		if (mPartitions != null) {
			for (ArmingPartition partition : (List<ArmingPartition>) mPartitions) {
				Long partitionId = UiUtils.getPartitionLongId(partition);
				Object value = getBackgroundResource(partitionId);
				if (value == null) {
					value = Integer.valueOf(UiUtils.getDefaultBackground(mContext));
				}
				Bitmap bitmap;
				if (value instanceof Integer) {
					bitmap = BitmapLoader.decodeResourceScaled(mContext, ((Integer) value).intValue(), 1.0F);
				} else {
					bitmap = new ImageSaver(mContext).setFileName(value.toString()).setDirectoryName("partition_backgrounds").load();
				}
				BitmapCache.getInstance(mContext).put(partitionId.toString(), bitmap);
				addPartitionBackgroundFileName(partitionId, value);
			}
		}
	}

	/**
	 * @return the partition's background: a drawable id (Integer) or a file name, or null
	 */
	public Object getBackgroundResource(Long partitionId) {
		return mBackgroundResources.get(partitionId);
	}

	/**
	 * Records the background the partition's cached bitmap was loaded from.
	 */
	public void addPartitionBackgroundFileName(Long partitionId, Object value) {
		mPartitionBackgroundFileNames.put(partitionId, value);
	}

	/**
	 * @return whether the partition's cached bitmap was loaded from this background
	 */
	public boolean isPartitionBackgroundMatch(Long partitionId, Object resource) {
		Object loaded = mPartitionBackgroundFileNames.get(partitionId);
		return loaded != null && loaded.equals(resource);
	}

	public void setPartitionBackground(Long partitionId, String backgroundName) {
		ArmingPartition partition = getPartition(partitionId);
		if (partition != null) {
			partition.setBackgroundPictureName(backgroundName);
		}
		Object resource = decodeBackground(backgroundName);
		if (resource != null) {
			mBackgroundResources.put(partitionId, resource);
		} else {
			mBackgroundResources.remove(partitionId);
		}
	}

	/* ______________________________ User codes _______________________________ */

	public List getAvailableUserCodes() {
		return mAvailableUserCodes;
	}

	public void setAvailableUserCodes(List<AvailableCodesResponse.AvailableCode> availableUserCodes) {
		mAvailableUserCodes = availableUserCodes;
	}

	/**
	 * @param partitionName name of the partition, or null for every partition
	 * @return the ids of the user codes that can arm the partition, in numeric order
	 */
	public List getAvailableUserCodesForPartition(String partitionName) {
		List codes = new ArrayList();
		if (mAvailableUserCodes != null) {
			for (AvailableCodesResponse.AvailableCode code : (List<AvailableCodesResponse.AvailableCode>) mAvailableUserCodes) {
				boolean matches = partitionName == null;
				if (!matches && code.getPartitions() != null) {
					for (BasePartition partition : code.getPartitions()) {
						if (partitionName.equals(partition.getPartitionName())) {
							matches = true;
							break;
						}
					}
				}
				if (matches && !codes.contains(code.getUserCodeId())) {
					codes.add(code.getUserCodeId());
				}
			}
		}
		Collections.sort(codes, new IntegerStringComparator(this));
		return codes;
	}

	/* ______________________________ Devices _______________________________ */

	public void updateDevicesList() {
		M2MBox box = getBox();
		M2MBoxResponse response = execute(new DevicesCallback(this, box));
		if (response.mSuccess && response.mResponse != null) {
			setDevices((List) response.mResponse, true, box.getGatewayId());
		}
	}

	/**
	 * Replaces the cached device with that id by the given one, or adds it.
	 */
	public void updateDevicesList(long deviceId, CustomerDevice device) {
		synchronized (mDevicesLock) {
			if (mDevices == null) {
				mDevices = new ArrayList();
			}
			for (int i = 0; i < mDevices.size(); i++) {
				if (((CustomerDevice) mDevices.get(i)).getDeviceId().getLongId() == deviceId) {
					mDevices.set(i, device);
					return;
				}
			}
			mDevices.add(device);
		}
	}

	/**
	 * @param replace whether the list replaces the cached devices; else its devices replace or
	 *        join the cached ones with the same id
	 * @param gatewayId gateway of the devices; devices of another gateway replace the cache
	 */
	public void setDevices(List devices, boolean replace, long gatewayId) {
		synchronized (mDevicesLock) {
			if (replace || mDevices == null || gatewayId != mGatewayId) {
				mDevices = new ArrayList(devices);
				mGatewayId = gatewayId;
			} else {
				for (CustomerDevice device : (List<CustomerDevice>) devices) {
					updateDevicesList(device.getDeviceId().getLongId(), device);
				}
			}
		}
	}

	/**
	 * @param load whether the devices are read when none are cached yet
	 * @param copy whether a list of its own is returned instead of the cached one
	 * @return the cached devices, an empty list when there are none
	 */
	public List getDevices(boolean load, boolean copy) {
		if (load && mDevices == null) {
			updateDevicesList();
		}
		if (mDevices == null) {
			return new ArrayList();
		}
		return copy ? new ArrayList(mDevices) : mDevices;
	}

	/**
	 * @return the cached device with this id, or null
	 */
	public CustomerDevice getDeviceById(long deviceId) {
		if (mDevices != null) {
			for (CustomerDevice device : (List<CustomerDevice>) new ArrayList(mDevices)) {
				if (device.getDeviceId() != null && device.getDeviceId().getLongId() == deviceId) {
					return device;
				}
			}
		}
		return null;
	}

	public boolean isDeviceExist(Long deviceId) {
		return deviceId != null && getDeviceById(deviceId.longValue()) != null;
	}

	public void removeDevice(long deviceId) {
		synchronized (mDevicesLock) {
			CustomerDevice device = getDeviceById(deviceId);
			if (device != null) {
				mDevices.remove(device);
			}
		}
	}

	/**
	 * @return the cached devices of the group
	 */
	public List<CustomerDevice> getDevicesByProductGroup(ProductGroup productGroup) {
		return getDevicesByProductGroup(productGroup, false);
	}

	/**
	 * @param activeOnly whether inactive devices are left out
	 * @return the cached devices of the group
	 */
	public List<CustomerDevice> getDevicesByProductGroup(ProductGroup productGroup, boolean activeOnly) {
		List<CustomerDevice> result = new ArrayList<CustomerDevice>();
		if (mDevices != null) {
			for (CustomerDevice device : (List<CustomerDevice>) new ArrayList(mDevices)) {
				if (device.getGroups() != null && device.getGroups().contains(productGroup.name())
						&& (!activeOnly || device.isActive())) {
					result.add(device);
				}
			}
		}
		return result;
	}

	public int countDevicesByProductGroup(ProductGroup productGroup) {
		return getDevicesByProductGroup(productGroup).size();
	}

	public void updateSecurityDevicesHavingAdvancedSettings() {
		M2MBoxResponse response = execute(new AdvancedSecurityDevicesCallback(this, getBox()));
		if (response.mSuccess) {
			mSecurityDevicesHavingAdvancedSettings = (List) response.mResponse;
		}
	}

	/**
	 * @return the ids of the security devices with advanced settings, empty when not known
	 */
	public List getSecurityDevicesHavingAdvancedSettings() {
		return mSecurityDevicesHavingAdvancedSettings != null ? mSecurityDevicesHavingAdvancedSettings : new ArrayList();
	}

	public void updateCamerasWifiStatusDetails() {
		M2MBoxResponse response = execute(new CamerasWifiStatusCallback(this, getBox()));
		if (response.mSuccess && response.mResponse != null) {
			synchronized (mCamerasWifiStatusDetailsLock) {
				mCamerasWifiStatusDetails = (List) response.mResponse;
			}
		}
	}

	/**
	 * Reads the cameras' Wi-Fi status in the background, then runs the follow-up call.
	 */
	public void updateCamerasWifiStatusDetailsAsync(M2MBoxCallback followUp) {
		M2MBox box = getBox();
		box.executorAsync(false, new CamerasWifiStatusAsyncCallback(this, followUp, box));
	}

	public List getCamerasWifiStatusDetails() {
		synchronized (mCamerasWifiStatusDetailsLock) {
			return mCamerasWifiStatusDetails;
		}
	}

	/* ______________________________ Sites _______________________________ */

	public void updateAllUserSites() {
		M2MBoxResponse response = execute(new UserSitesCallback(this, getBox()));
		if (response.mSuccess) {
			setUserSites((List) response.mResponse);
		}
	}

	public void setUserSites(List userSites) {
		mUserSites = userSites;
	}

	/**
	 * @param includeInactive whether users that are not active are listed too
	 * @return the users of the site, null before they are read
	 */
	public List getUserSites(boolean includeInactive) {
		if (mUserSites == null || includeInactive) {
			return mUserSites;
		}
		List result = new ArrayList();
		for (UserSite userSite : (List<UserSite>) mUserSites) {
			if (userSite.getUserSiteStatus() == UserStatus.ACTIVE) {
				result.add(userSite);
			}
		}
		return result;
	}

	/**
	 * Adds the user to the cached users of the site, in place of the one with the same id.
	 */
	public void addUserSite(UserSite userSite) {
		if (mUserSites == null) {
			mUserSites = new ArrayList();
		}
		UserSite old = userSite.getUserSiteId() != null ? getUserSite(userSite.getUserSiteId().getLongId()) : null;
		if (old != null) {
			mUserSites.set(mUserSites.indexOf(old), userSite);
		} else {
			mUserSites.add(userSite);
		}
	}

	public int getUserSitesCount() {
		return mUserSites != null ? mUserSites.size() : 0;
	}

	/**
	 * @return the user of the site with this id, or null
	 */
	public UserSite getUserSite(long userSiteId) {
		if (mUserSites != null) {
			for (UserSite userSite : (List<UserSite>) mUserSites) {
				if (userSite.getUserSiteId() != null && userSite.getUserSiteId().getLongId() == userSiteId) {
					return userSite;
				}
			}
		}
		return null;
	}

	/**
	 * @return the main user of the site, or null
	 */
	public UserSite getMainUser() {
		if (mUserSites != null) {
			for (UserSite userSite : (List<UserSite>) mUserSites) {
				if (userSite.getUserType() == UserType.MAIN) {
					return userSite;
				}
			}
		}
		return null;
	}

	public void removeUserSite(long userSiteId) {
		UserSite userSite = getUserSite(userSiteId);
		if (userSite != null) {
			mUserSites.remove(userSite);
		}
	}

	/* ______________________________ Scenarios _______________________________ */

	public void setScenarios(List scenarios) {
		mScenarios = scenarios;
	}

	public List getGatewayScenarios() {
		return mScenarios;
	}

	/**
	 * @return whether scenarios and devices are cached
	 */
	public boolean isScenarioDataComplete() {
		return mScenarios != null && mDevices != null;
	}

	/**
	 * @return the cached scenario with this id, or null
	 */
	public Scenario getScenarioById(long scenarioId) {
		if (mScenarios != null) {
			for (Scenario scenario : (List<Scenario>) mScenarios) {
				if (scenario.getScenarioId() == scenarioId) {
					return scenario;
				}
			}
		}
		return null;
	}

	/**
	 * Replaces the cached scenario with the same id, or adds it.
	 */
	public void updateScenario(Scenario scenario) {
		if (mScenarios == null) {
			return;
		}
		for (int i = 0; i < mScenarios.size(); i++) {
			if (((Scenario) mScenarios.get(i)).getScenarioId() == scenario.getScenarioId()) {
				mScenarios.set(i, scenario);
				return;
			}
		}
		mScenarios.add(scenario);
	}

	public void deleteScenario(long scenarioId) {
		Scenario scenario = getScenarioById(scenarioId);
		if (scenario != null) {
			mScenarios.remove(scenario);
		}
	}

	/* ______________________________ Records _______________________________ */

	public List getVideoRecords() {
		return mVideoRecords;
	}

	public void setVideoRecords(List records) {
		mVideoRecords = records != null ? records : new ArrayList();
	}

	public void clearVideoRecords() {
		mVideoRecords = new ArrayList();
	}

	/**
	 * @return the cached record with this id, or null
	 */
	public VideoRecord getVideoRecord(long recordId) {
		for (VideoRecord record : (List<VideoRecord>) mVideoRecords) {
			if (record.getId() != null && record.getId().getLongId() == recordId) {
				return record;
			}
		}
		return null;
	}

	/**
	 * Removes the record from the cache.
	 * 
	 * @return the removed record, or null
	 */
	public VideoRecord deleteVideoRecord(Long recordId) {
		VideoRecord record = getVideoRecord(recordId.longValue());
		if (record != null) {
			mVideoRecords.remove(record);
		}
		return record;
	}

	public List getAllVideoRecordIds() {
		List ids = new ArrayList();
		for (Iterator it = mVideoRecords.iterator(); it.hasNext();) {
			ids.add(Long.valueOf(((VideoRecord) it.next()).getId().getLongId()));
		}
		return ids;
	}

	/**
	 * @return the record's date in the list format and the gateway's time zone, or an empty text
	 */
	public String getVideoRecordFormattedDate(Long recordId) {
		VideoRecord record = getVideoRecord(recordId.longValue());
		if (record == null || record.getDate() == null) {
			return "";
		}
		SimpleDateFormat format = new SimpleDateFormat(mContext.getString(R.string.list_item_date_format), M2MBox.mLocale);
		String timeZone = getBox().getTimeZone();
		if (timeZone != null) {
			format.setTimeZone(TimeZone.getTimeZone(timeZone));
		}
		return format.format(record.getDate());
	}
}
