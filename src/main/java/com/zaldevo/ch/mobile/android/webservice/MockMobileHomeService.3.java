package com.zaldevo.ch.mobile.android.webservice;

import android.content.Context;
import android.support.v4.util.LongSparseArray;
import com.zaldevo.ch.mobile.android.R;
import com.zaldevo.ch.mobile.android.service.MaintenanceModeNotifier;
import com.zaldevo.ch.mobile.android.storage.EnergyDao;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.BasePartition;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.DevicePowerSummary;
import com.mellano.ch.api.model.PowerTuple;
import com.mellano.ch.api.model.ScenarioBaseDetails;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.api.model.enums.DeviceStatus;
import com.mellano.ch.api.model.enums.GatewayArmingMode;
import com.mellano.ch.api.model.enums.MeasurementUnitType;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.ScenarioExecutionStatus;
import com.mellano.ch.api.model.enums.ScenarioStatus;
import com.mellano.ch.mobile.api.IMobileHomeService;
import com.mellano.ch.mobile.api.model.EnergyInstantPowerSummaryRequest;
import com.mellano.ch.mobile.api.model.MobileHomeMeasurementsRequest;
import com.mellano.ch.mobile.api.model.ProductMetadataSetRequest;
import com.mellano.ch.mobile.api.model.Scenario;
import com.mellano.ch.mobile.api.model.ScenarioExecutionCommand;
import com.mellano.ch.mobile.api.model.SecurityDeviceBypassRequest;
import com.mellano.ch.mobile.api.model.UIRelatedDevicesRequest;
import com.mellano.ch.mobile.api.model.response.AcceptedTermsAndConditionsResponse;
import com.mellano.ch.mobile.api.model.response.AllScenariosExecutionStatusResponse;
import com.mellano.ch.mobile.api.model.response.CustomerVerticalsResponse;
import com.mellano.ch.mobile.api.model.response.EnergyInstantPowerSummaryResponse;
import com.mellano.ch.mobile.api.model.response.GatewayArmingModeResponse;
import com.mellano.ch.mobile.api.model.response.ImageSnapshotResponse;
import com.mellano.ch.mobile.api.model.response.MobileHomeServiceResponse;
import com.mellano.ch.mobile.api.model.response.ProductMetadata;
import com.mellano.ch.mobile.api.model.response.ProductMetadataSetResponse;
import com.mellano.ch.mobile.api.model.response.ScenarioExecutionStatusResponse;
import com.mellano.ch.mobile.api.model.response.SingleValueMeasurementsResponse;
import com.mellano.ch.mobile.api.model.response.UIRelatedDevicesResponse;
import com.mellano.ch.mobile.api.model.response.UIRelatedHomeDevicesResponse;
import com.mellano.ch.mobile.api.model.response.UserPermissionsResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Mock implementation of the mobile home web service
 * */
public class MockMobileHomeService implements IMobileHomeService {
	/**
	 * All state is static, so every instance of this mock shares the same devices, partitions and
	 * scenarios. The fields that start as null must be set before any method that reads them is
	 * called.
	 */
	private static Context mContext = null; 
	private static List mPartitions = null;
	private static List mDevices = null;
	/**
	 * mLightIds and mBlindIds hold indexes into mDevices, not device ids.
	 */
	private static List mLightIds = new ArrayList();
	private static List mBlindIds = new ArrayList();
	/**
	 * Stays -1 until assigned. Only a bypass request whose device id equals this value changes the
	 * second partition's arming mode.
	 */
	private static int mKitchenWindowId = -1;
	private static List mScenarios = null;
	/**
	 * Keyed by scenario id. Holds the wall-clock time of the last RUN command for that scenario.
	 */
	private static LongSparseArray mScenariosStartTime = new LongSparseArray();
	/**
	 * Shared scratch calendar. It only turns an incremented millisecond value into a Date.
	 */
	private static Calendar mCalendar = Calendar.getInstance();
	/**
	 * Keys must be Integer because lookups cast the device id to int before autoboxing. A Long key
	 * would never match.
	 */
	private static Hashtable mDeviceAttributeList = new Hashtable();
	private static Hashtable mProductMetadata = new Hashtable();
	private static EnergyDao mEnergyDatabase = null;
	private static boolean mIsMaintenanceMode = false;

	@Override
	public SingleValueMeasurementsResponse getSingleValueMeasurements(MobileHomeMeasurementsRequest request) {
		SingleValueMeasurementsResponse response = new SingleValueMeasurementsResponse();

		List sMmeasurements = new ArrayList();

		// A null serial list means every serial known to the energy database.
		List sDeviceSerial = request.getDeviceSerialNumbers();
		if(sDeviceSerial == null)
			sDeviceSerial = mEnergyDatabase.getDeviceSerials();
        for(Iterator it = sDeviceSerial.iterator(); it.hasNext();) {
 	        String sCurSerial = (String) it.next();
 	        // The gateway id is fixed at 1. Devices with no data return null and are skipped, so
 	        // the total count is the merged size.
 	        List currentMeasurements = getMeasurements(1L, request.getYear(), request.getMonth(), request.getDay(), sCurSerial, request.getMeasurementUnitType());
	        if(currentMeasurements != null) {
		        sMmeasurements.addAll(currentMeasurements);
	        }
        }
        response.setSuccess(true);
        response.setResults(sMmeasurements);
        response.setTotalResultCount(sMmeasurements.size());
		return response;
	}

	@Override
	public ImageSnapshotResponse getImageSnapshot(long arg0) {
		ImageSnapshotResponse snapshotResponse = new ImageSnapshotResponse();
		
		String sUrl = "";
		// Ids 0 to 2 map to bundled drawables, and the "URL" is the resource id as a string. Any
		// other id yields an empty string.
		if(arg0 == 0) {
			sUrl = String.valueOf(R.drawable.trinigy);
		} else if(arg0 == 1) {
			sUrl = String.valueOf(R.drawable.helifoto);
		} else if(arg0 == 2) {
			sUrl = String.valueOf(R.drawable.towerview);
		}
		snapshotResponse.setUrl(sUrl);
		return snapshotResponse;
	}

	@Override
	public MobileHomeServiceResponse saveImageSnapshot(long arg0) {
		return null;
	}

	public static List getMeasurements(long gatewayId, int year, int month, int day,
			String deviceSerialNumber, MeasurementUnitType measurementUnitType) {
    	List sResults = null;
    	
        // A year of 0 or less loads all measurements. Otherwise, a negative month loads the whole
        // year, month 0 counts as a real month, and a day of 0 or less loads the whole month.
        if (year > 0) {
	    	if(month >= 0) {
		    	if(day > 0) {
		        	sResults = mEnergyDatabase.loadDayMeasurements(gatewayId, year, month, day, deviceSerialNumber);
				} else {
		        	sResults = mEnergyDatabase.loadMonthMeasurements(gatewayId, year, month, deviceSerialNumber);
				}
	    	} else {
	    		sResults = mEnergyDatabase.loadYearMeasurements(gatewayId, year, deviceSerialNumber);
			}
		} else {
        	sResults = mEnergyDatabase.loadEnergyMeasurements(gatewayId, deviceSerialNumber);
		}
        return sResults;
	}

	@Override
	public EnergyInstantPowerSummaryResponse getEnergyInstantPower(EnergyInstantPowerSummaryRequest arg0) {
		EnergyInstantPowerSummaryResponse outputResponse = new EnergyInstantPowerSummaryResponse();
		try {
		    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		    DocumentBuilder db = dbf.newDocumentBuilder();
		    // Values come from a bundled asset, so mContext must be set.
		    Document doc = db.parse(mContext.getAssets().open("energy_demo_data/instant-energy-database.xml"));
		    Element root = (Element) doc.getElementsByTagName("devices").item(0);
		    // A missing or non-numeric attribute makes Double.valueOf throw. The whole response
		    // then reports failure, keeping any total already set.
		    Double totalInstantEnergy = Double.valueOf(root.getAttribute("totalInstantEnergy"));
		    outputResponse.setTotalInstantPower(totalInstantEnergy);
		    NodeList nl = doc.getElementsByTagName("deviceInfo");
		    List devicesPowerSum = new ArrayList();
	        for(int i = 0; i < nl.getLength(); i++) {
	            Element curEntry = (Element) nl.item(i);
	            DevicePowerSummary devicePowerSummary = DevicePowerSummary.createEmptyDevicePowerSummary();
	            devicePowerSummary.setDeviceSerial(curEntry.getAttribute("serial"));
	            Double instantEnergyValue = Double.valueOf(curEntry.getAttribute("instantValue"));
	            // nextInt(10) - 5 adds jitter in the range -5 to +4. For example, a stored value
	            // of 100 becomes 95 to 104.
	            instantEnergyValue += new Random().nextInt(10) - 5;
	            devicePowerSummary.setInstantPower(new PowerTuple(instantEnergyValue.doubleValue(), null));
	            devicePowerSummary.setMaxTodayPower(new PowerTuple(Double.valueOf(curEntry.getAttribute("maxD")).doubleValue(), null));
	            devicePowerSummary.setMaxMonthPower(new PowerTuple(Double.valueOf(curEntry.getAttribute("maxM")).doubleValue(), null));
	            devicePowerSummary.setMaxYearPower(new PowerTuple(Double.valueOf(curEntry.getAttribute("maxY")).doubleValue(), null));
	            devicePowerSummary.setMinTodayPower(new PowerTuple(Double.valueOf(curEntry.getAttribute("minD")).doubleValue(), null));
	            devicePowerSummary.setMinMonthPower(new PowerTuple(Double.valueOf(curEntry.getAttribute("minM")).doubleValue(), null));
	            devicePowerSummary.setMinYearPower(new PowerTuple(Double.valueOf(curEntry.getAttribute("minY")).doubleValue(), null));
	            devicesPowerSum.add(devicePowerSummary);
	        }
		    outputResponse.setDeviceInstantPower(devicesPowerSum);
		} catch (Exception e) {
		    e.printStackTrace();
		    outputResponse.setSuccess(false);
		}
		return outputResponse;
	}

	@Override
	public CustomerVerticalsResponse getAllCustomerVerticals(String arg0) {
		return null;
	}

	@Override
	public ProductMetadataSetResponse getProductMetadataSet(ProductMetadataSetRequest arg0)
	{
		ProductMetadataSetResponse productMetadataSetResponse = new ProductMetadataSetResponse();
		productMetadataSetResponse.setSuccess(true);
		List listProductMetaData = new ArrayList();
		// Hashtable gives no iteration order, so the metadata order can differ between calls.
		for(Iterator i = mProductMetadata.values().iterator(); i.hasNext();) {
			ProductMetadata currentMetadata = (ProductMetadata) i.next();
			listProductMetaData.add(currentMetadata);
		}
		productMetadataSetResponse.setProductMetadatas(listProductMetaData);
		return productMetadataSetResponse;
	}

	@Override
	public UIRelatedDevicesResponse getUIRelatedDevices(UIRelatedDevicesRequest arg0) {
		return null;
	}

	@Override
	public UIRelatedHomeDevicesResponse getUIRelatedHomeDevices(UIRelatedDevicesRequest arg0) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse resetEnergyInstantPower(long arg0, String arg1) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse sendScenarioExecutionCommand(long gatewayId, long scenarioId, ScenarioExecutionCommand command) {
        // An unknown scenario id changes nothing but still reports success.
        List sScenarios = mScenarios;
		for(Iterator it = sScenarios.iterator(); it.hasNext();) {
 	        Scenario sCurScenario = (Scenario) it.next();
 	        if(sCurScenario.getScenarioId() == scenarioId) {
 		        if(ScenarioExecutionCommand.RUN.equals(command)) {
 		        	long currentTime = System.currentTimeMillis();
 		        	// RUN records the start time and marks the scenario IN_PROGRESS before
 		        	// applying its device side effects.
 		        	mScenariosStartTime.put(scenarioId, currentTime);
	 		        sCurScenario.setCurrentExecutionStatus(ScenarioExecutionStatus.IN_PROGRESS);
	 		        sCurScenario.setFinalExecutionDate(new Date(System.currentTimeMillis()));
 		        	// Scenario 1 turns every blind ON, scenario 3 turns every light OFF and
 		        	// scenario 4 turns every light ON. Other ids only change the status.
 		        	if(scenarioId == 1) {
 				        for(Iterator itLight = mBlindIds.iterator(); itLight.hasNext();) {
 		 			        int index = (Integer) itLight.next();
 		 			        CustomerDevice currentDevice = (CustomerDevice)mDevices.get(index);
 		 			        currentDevice.setStatus(DeviceStatus.ON);
	 					}
 		        	} else if(scenarioId == 3) {
 				        for(Iterator itBlind = mLightIds.iterator(); itBlind.hasNext();) {
 		 			        int index = (Integer) itBlind.next();
 		 			        CustomerDevice currentDevice = (CustomerDevice)mDevices.get(index);
 		 			        currentDevice.setStatus(DeviceStatus.OFF);
	 					}
 		        	} else if(scenarioId == 4) {
 				        for(Iterator itBlind = mLightIds.iterator(); itBlind.hasNext();) {
 		 			        int index = (Integer) itBlind.next();
 		 			        CustomerDevice currentDevice = (CustomerDevice)mDevices.get(index);
 		 			        currentDevice.setStatus(DeviceStatus.ON);
	 					}
 		        	}
 		        } else if(ScenarioExecutionCommand.STOP.equals(command)) {
 		        	sCurScenario.setCurrentExecutionStatus(ScenarioExecutionStatus.IDLE);
 		        }
				break;
 	        }
	    }
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
        response.setSuccess(true);
		return response;
	}

	@Override
	public MobileHomeServiceResponse setSecurityDeviceBypass(SecurityDeviceBypassRequest arg0) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(false);
		
		// The device must have an attribute list, or the iterator call fails on null.
		List deviceAttributes = (List) mDeviceAttributeList.get((int) arg0.getDeviceId());
		for(Iterator attributeIter = deviceAttributes.iterator(); attributeIter.hasNext();) {
			DeviceAttribute currentAttribute = (DeviceAttribute) attributeIter.next();
			if("device.bypass".equals(currentAttribute.getName())) {
				// Stored as the string "true" or "false". Success is reported only if the device
				// has a device.bypass attribute.
				currentAttribute.setValue(arg0.isByPass() + "");
		        response.setSuccess(true);

		        // Bypassing the kitchen window sets the second partition to OFF, and removing the
		        // bypass sets it to OFF_NOT_READY. If that partition cannot be read or cast, the
		        // error is ignored and the bypass still succeeds.
		        if (arg0.getDeviceId() == mKitchenWindowId)
		        {
		        try{
		        	if (arg0.isByPass()) {
		        		((ArmingPartition)mPartitions.get(1)).setArmingMode(GatewayArmingMode.OFF);
		        	} else {
		        		((ArmingPartition)mPartitions.get(1)).setArmingMode(GatewayArmingMode.OFF_NOT_READY);
		        	}
		        	} catch(Exception e) {}
		        }
			}
		}
		return response;
	}

	@Override
	public MobileHomeServiceResponse updateScenarioStatus(long arg0, ScenarioStatus arg1) {
        List sScenarios = mScenarios;
		for(Iterator it = sScenarios.iterator(); it.hasNext();) {
 	        Scenario sCurScenario = (Scenario) it.next();
 	        // Only the first scenario with this id is updated. An unknown id still reports
 	        // success.
 	        if(sCurScenario.getScenarioId() == arg0) {
	            sCurScenario.setStatus(arg1);
	            break;
 	        }
		}
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
        response.setSuccess(true);
		return response;
	}

	@Override
	public MobileHomeServiceResponse triggerExternalScenarioEvent(long arg0, long arg1) {
		return null;
	}

	@Override
	public AllScenariosExecutionStatusResponse getAllScenariosExecutionStatus(long arg0) {
		return null;
	}

	@Override
	public ScenarioExecutionStatusResponse getScenarioExecutionStatus(long arg0, long arg1) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse deleteScenario(long arg0) {
        List sScenarios = mScenarios;
		for(Iterator it = sScenarios.iterator(); it.hasNext();) {
 	        Scenario sCurScenario = (Scenario) it.next();
 	        if(sCurScenario.getScenarioId() == arg0) {
	            // The list is changed outside the iterator, so the loop must break at once. Taking
	            // another step would throw ConcurrentModificationException.
	            sScenarios.remove(sCurScenario);
	            break;
 	        }
		}
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
        response.setSuccess(true);
		return response;
	}

	@Override
	public MobileHomeServiceResponse updateScenarioDetails(ScenarioBaseDetails arg0) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse upsertScenarios(Scenario[] arg0) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse deleteScenarios(long[] arg0) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse acceptTermsAndConditions(String arg0) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
        response.setSuccess(true);
		return response;
	}

	@Override
	public AcceptedTermsAndConditionsResponse isAcceptedTermsAndConditions(String arg0) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse callProfessionalSupport(long arg0) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
        // Always reports failure.
        response.setSuccess(false);
		return response;
	}

	@Override
	public CustomerVerticalsResponse getUserVerticals(String arg0) {
		CustomerVerticalsResponse response = new CustomerVerticalsResponse();
		response.setSuccess(true);
		List verticals = new ArrayList();
		verticals.add(ProductGroup.Security.name());
		verticals.add(ProductGroup.HomeAutomation.name());
		verticals.add(ProductGroup.Thermostats.name());
		verticals.add(ProductGroup.Energy.name());
		verticals.add(ProductGroup.Video.name());
		response.setVerticals(verticals);
		return response;
	}

	@Override
	public UserPermissionsResponse getUserPermissions(String arg0) {
		UserPermissionsResponse response = new UserPermissionsResponse();
		response.setSuccess(true);
		List permissions = new ArrayList();
		permissions.add(CustomerPermissions.SECURITY);
		permissions.add(CustomerPermissions.AUTOMATION);
		permissions.add(CustomerPermissions.ENERGY);
		permissions.add(CustomerPermissions.NOTIFICATION);
		permissions.add(CustomerPermissions.SCENARIO_OPERATE);
		permissions.add(CustomerPermissions.SCENARIO_VIEW_EDIT);
		permissions.add(CustomerPermissions.DEVICE_OPERATE);
		permissions.add(CustomerPermissions.DEVICE_MODIFY);
		permissions.add(CustomerPermissions.VIDEO);
		permissions.add(CustomerPermissions.MANAGE_ALERT);
		permissions.add(CustomerPermissions.MANAGE_USERS);
		permissions.add(CustomerPermissions.SET_UNSET_ARMING_MODE);
		response.setPermissions(permissions);
		return response;
	}

	@Override
	public MobileHomeServiceResponse isInMaintenance(long arg0) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		// The success flag carries the maintenance state itself, not the outcome of the call.
		response.setSuccess(mIsMaintenanceMode);
		return response;
	}

	@Override
	public MobileHomeServiceResponse isProfessionalSupportServiceActive(long arg0) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	@Override
	public MobileHomeServiceResponse isSupportRequestExist(long arg0, Set arg1) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	@Override
	public MobileHomeServiceResponse startMaintenanceMode(long gatewayId) {
		// The flag is set before the notifier runs. Stopping maintenance sends no notification.
		mIsMaintenanceMode = true;
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		new MaintenanceModeNotifier(mContext).notifyMaintenanceStarted();
		return response;
	}

	@Override
	public MobileHomeServiceResponse stopMaintenanceMode(long gatewayId) {
		mIsMaintenanceMode = false;
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	@Override
	public MobileHomeServiceResponse finishMaintenance(long arg0) {
		return null;
	}

	@Override
	public GatewayArmingModeResponse getGatewayPartitionArmingMode(long gatewayId, BasePartition partition) {
		GatewayArmingModeResponse response = new GatewayArmingModeResponse();
	    GatewayArmingMode armingMode = GatewayArmingMode.OFF;
	    ArmingPartition retPartition = new ArmingPartition();
	    Date timestamp = null;
	    
	    // i is declared outside the loop so the matched index is reused after it. The requested
	    // partition id must match a stored partition.
	    int i = 0;
	    for (i=0; i < mPartitions.size(); i++)
	    {
		    if(((ArmingPartition)mPartitions.get(i)).getPartitionId().equals(partition.getPartitionId()))
		    {	
		      	armingMode = ((ArmingPartition)mPartitions.get(i)).getArmingMode();
		    	timestamp = ((ArmingPartition)mPartitions.get(i)).getTimestamp();
		    	//we want to change the "delay..." Arming Modes into "Armed" state only after 30 sec
		    	if ((timestamp!=null) && (System.currentTimeMillis()-timestamp.getTime()) >= 30000)
		    	{
		    		if(armingMode.name().equals(GatewayArmingMode.ON_EXIT_DELAY.name()))
			    	{
			    			armingMode = GatewayArmingMode.ON;
			    	}
		    		else if(armingMode.name().equals(GatewayArmingMode.PRESENCE_EXIT_DELAY.name()))
			    	{
			    			armingMode = GatewayArmingMode.PRESENCE;
			    	}
			    }
		    	break;
		    }
		}
	    
	    retPartition.setArmingMode(armingMode);
	    retPartition.setPartitionId(partition.getPartitionId());
	    retPartition.setPartitionName(partition.getPartitionName());
	    // The display name is taken from the stored partition before it is replaced, while id and
	    // name come from the request.
	    retPartition.setDisplayName(UiUtils.getPartitionDisplayName((BasePartition)mPartitions.get(i)));
	    retPartition.setTimestamp(timestamp);
	    // The stored partition is replaced by the resolved copy, so an expired exit delay is saved
	    // as ON or PRESENCE.
	    mPartitions.set(i, retPartition);
		response.setSuccess(true);
		response.setPartition(retPartition);

		
		return response;
	}

	@Override
	public MobileHomeServiceResponse setGatewayPartitionArmingMode(long gatewayId, ArmingPartition armingPartition) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
	    GatewayArmingMode armingMode = armingPartition.getArmingMode();
        // A null partition id means all partitions. Arming them ON turns every blind ON even if
        // the rejection below keeps the partitions unarmed.
        if (armingPartition.getPartitionId() == null && GatewayArmingMode.ON.equals(armingMode)) {
	        for(Iterator itBlind = mBlindIds.iterator(); itBlind.hasNext();) {
			        int index = (Integer) itBlind.next();
			        CustomerDevice currentDevice = (CustomerDevice)mDevices.get(index);
			        currentDevice.setStatus(DeviceStatus.ON);
			    }
        	}
		
	    boolean isValid = false;
	    // Evaluated once before the loop, so changes made inside the loop do not affect it.
	    boolean rejectionScenario = isOnePartitionIsNotReadyToArm(mPartitions);
	    long time = System.currentTimeMillis();
	    for (int i=0; i < mPartitions.size(); i++)
	    {
		    GatewayArmingMode currentArmingMode = ((ArmingPartition)mPartitions.get(i)).getArmingMode();
	        // isValid becomes true only if at least one partition matches. With a null id, every
	        // partition matches.
	        if (armingPartition.getPartitionId() == null || armingPartition.getPartitionId().equals(((ArmingPartition)mPartitions.get(i)).getPartitionId())) {
                //Add at least 1 ms for every new event to get different timestamps
		        isValid = true;
		        // Each matched partition gets a distinct time. For example, three partitions
		        // handled at time t get t, t+1 and t+2 as history times.
		        mCalendar.setTimeInMillis(time++);
		        // When arming all partitions while one is not ready, every partition keeps its
		        // current mode and no history is added.
		        if((armingPartition.getPartitionId() == null) && (rejectionScenario==true) && (!armingMode.equals(GatewayArmingMode.OFF)))
		        {
		        	((ArmingPartition)mPartitions.get(i)).setArmingMode(currentArmingMode);					
		        }
		        else
		        {	
			        // A partition in OFF_NOT_READY stays in that mode whatever mode was requested.
			        if(currentArmingMode.equals(GatewayArmingMode.OFF_NOT_READY))
			        {	
			    	    ((ArmingPartition)mPartitions.get(i)).setArmingMode(GatewayArmingMode.OFF_NOT_READY);
			        }
			        else if (armingMode.equals(GatewayArmingMode.ON)) {
				        // A partition not yet ON goes to ON_EXIT_DELAY. History records the
				        // requested mode, not the delay mode.
				        if(!((ArmingPartition)mPartitions.get(i)).getArmingMode().equals(GatewayArmingMode.ON)) {
					        ((ArmingPartition)mPartitions.get(i)).setArmingMode(GatewayArmingMode.ON_EXIT_DELAY);
							addHistoryEntry((ArmingPartition)mPartitions.get(i), armingMode, mCalendar.getTime());
				        }
			        } else if (armingMode.equals(GatewayArmingMode.PRESENCE)) {
				        if(!((ArmingPartition)mPartitions.get(i)).getArmingMode().equals(GatewayArmingMode.PRESENCE)) {
					        ((ArmingPartition)mPartitions.get(i)).setArmingMode(GatewayArmingMode.PRESENCE_EXIT_DELAY);
							addHistoryEntry((ArmingPartition)mPartitions.get(i), armingMode, mCalendar.getTime());
				        }
			        } else {
				        ((ArmingPartition)mPartitions.get(i)).setArmingMode(armingMode);
						addHistoryEntry((ArmingPartition)mPartitions.get(i), armingMode, mCalendar.getTime());
			        }
			        // Every request other than OFF restarts the timestamp, even when the mode did
			        // not change. This restarts the 30-second exit delay.
			        if (!armingMode.equals(GatewayArmingMode.OFF))
			        {	
			        	((ArmingPartition)mPartitions.get(i)).setTimestamp(new Date(System.currentTimeMillis()));
			        }
			    }
	        }
	    }
		response.setSuccess(isValid);
		
		return response;
	}
}
