package com.zaldevo.ch.mobile.android.webservice;

import android.content.Context;
import android.support.v4.util.LongSparseArray;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.enums.EntryReason;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.EmailNotificationTarget;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.IvrNotificationTarget;
import com.mellano.ch.api.model.MobilePushNotificationTarget;
import com.mellano.ch.api.model.SmsNotificationTarget;
import com.mellano.ch.api.model.VideoRecord;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.GatewayArmingMode;
import com.mellano.ch.api.model.enums.LogCategory;
import com.mellano.ch.api.model.enums.NotificationCategory;
import com.mellano.ch.api.model.enums.ProductType;
import com.mellano.ch.api.model.enums.ScenarioExecutionStatus;
import com.mellano.ch.api.model.enums.VideoRecordingTriggerType;
import com.mellano.ch.api.model.enums.ViewOnDemandMode;
import com.mellano.ch.mobile.api.IMobileHomeService;
import com.mellano.ch.mobile.api.model.AvailableCodesRequest;
import com.mellano.ch.mobile.api.model.NotificationTarget;
import com.mellano.ch.mobile.api.model.NotificationTargets;
import com.mellano.ch.mobile.api.model.NotificationTargetsRequest;
import com.mellano.ch.mobile.api.model.RecordedVideoRequest;
import com.mellano.ch.mobile.api.model.ResetMobileRequest;
import com.mellano.ch.mobile.api.model.Scenario;
import com.mellano.ch.mobile.api.model.UserPreferenceRequest;
import com.mellano.ch.mobile.api.model.VideoRecordsRequest;
import com.mellano.ch.mobile.api.model.response.AvailableCodesResponse;
import com.mellano.ch.mobile.api.model.response.CamerasWifiStatusResponse;
import com.mellano.ch.mobile.api.model.response.CreateScenarioResponse;
import com.mellano.ch.mobile.api.model.response.GatewayScenarioResponse;
import com.mellano.ch.mobile.api.model.response.GatewayScenariosResponse;
import com.mellano.ch.mobile.api.model.response.MobileHomeServiceResponse;
import com.mellano.ch.mobile.api.model.response.MobilePushBadgeResponse;
import com.mellano.ch.mobile.api.model.response.MobilePushHistoryResponse;
import com.mellano.ch.mobile.api.model.response.MobileTokenUserIdResponse;
import com.mellano.ch.mobile.api.model.response.MobileViewOnDemandDevicesResponse;
import com.mellano.ch.mobile.api.model.response.MobileViewOnDemandResponse;
import com.mellano.ch.mobile.api.model.response.NotificationCategoriesAndTargetTypesResponse;
import com.mellano.ch.mobile.api.model.response.NotificationCategoryTargets;
import com.mellano.ch.mobile.api.model.response.NotificationTargetsResponse;
import com.mellano.ch.mobile.api.model.response.ProductMetadataResponse;
import com.mellano.ch.mobile.api.model.response.RecordedVideosCamerasNamesResponse;
import com.mellano.ch.mobile.api.model.response.UserPreferenceResponse;
import com.mellano.ch.mobile.api.model.response.VideoRecordsResponse;
import com.mellano.ch.notification.MobilePushUserID;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements IMobileHomeService on static in-memory lists, so state is shared by every instance.
 * Many calls return null, and most others report success whatever their input.
 */
public class MockMobileHomeService implements IMobileHomeService {

	/**
	 * Shared by all instances and kept for the life of the process; deleteVideoRecords and
	 * startMotionCameraViewOnDemand change it in place.
	 */
	public static List mRecords = new ArrayList();

    /**
     * Records an arming history entry. Only OFF, PRESENCE and ON produce one; any other mode, such
     * as OFF_NOT_READY, adds nothing.
     */
    private void addHistoryEntry(ArmingPartition partition, GatewayArmingMode newState, Date date)
    {
        // Null when the partition id is not in mPartitions; it is then passed to the format string
        // as is.
        String name = getPartitionDisplayName(partition.getPartitionId().getLongId());
        switch (newState)
        {
            case OFF:
                addHistoryEvent(date, mContext.getString(R.string.history_partition_disarm, name), "Gateway", EntryReason.PROTECTION_DISARMED, LogCategory.ARM, ProductType.SERCOMM_BOX, 100);
                break;
            case PRESENCE:
                addHistoryEvent(date, mContext.getString(R.string.history_partition_home, name), "Gateway", EntryReason.PERSONALIZED_PROTECTION_ARMED, LogCategory.ARM, ProductType.SERCOMM_BOX, 100);
                break;
            case ON:
                addHistoryEvent(date, mContext.getString(R.string.history_partition_away, name), "Gateway", EntryReason.PROTECTION_ARMED, LogCategory.ARM, ProductType.SERCOMM_BOX, 100);
                break;
        }
    }

    /**
     * Linear search by partition id; returns null when no partition matches.
     */
    private String getPartitionDisplayName(long partitionId)
    {
        for (ArmingPartition p : (List<ArmingPartition>) mPartitions)
        {
            if (p.getPartitionId().getLongId() == partitionId)
                return p.getDisplayName();
        }
        return null;
    }
    
    /**
     * True as soon as any partition is OFF_NOT_READY; an empty list gives false.
     */
    private boolean isOnePartitionIsNotReadyToArm(List collection)
    {
    	for(ArmingPartition p : (List<ArmingPartition>)collection)
        {
            // Calling equals on the constant keeps a partition with a null arming mode from
            // throwing.
            if(GatewayArmingMode.OFF_NOT_READY.equals(p.getArmingMode()))
            {
                return true;
            }
        }
    	return false; 
    }

	@Override
	public MobileHomeServiceResponse deleteVideoRecords(List videoIdList) {
		MobileHomeServiceResponse resp = new MobileHomeServiceResponse();
		// Walks from the end so removing index i does not shift records that are still to be
		// checked; walking forward would skip the element after each removal.
		for (int i = mRecords.size() - 1; i >= 0; i--) {
			// contains() compares boxed objects, so videoIdList must hold Long values: an Integer
			// 5 never equals a Long 5 and would leave that record in place.
			if (videoIdList.contains(((VideoRecord)mRecords.get(i)).getId().getLongId())) {
				mRecords.remove(i);
			}
		}
		resp.setSuccess(true);
		return resp;
	}

    private static List mNotificationTargets = null;
    
    @Override
    public NotificationTargetsResponse getGatewayNotificationTargets(NotificationTargetsRequest notificationTargetsRequest)
    {
        NotificationTargetsResponse res = new NotificationTargetsResponse();
        // Seeded only on the first call; after that the list holds whatever
        // setGatewayNotificationTargets last stored.
        if (mNotificationTargets == null) {
	        mNotificationTargets = new ArrayList();
	        
	        IvrNotificationTarget ivrNotificationTarget = new IvrNotificationTarget();
	        ivrNotificationTarget.setUserSiteId(new Id(123));
	        ivrNotificationTarget.setUserId(new Id(123));
	        ivrNotificationTarget.setPhoneNumber("+447700 900 123");
	        ivrNotificationTarget.setNotificationCategory(NotificationCategory.SECURITY_ALARM);
	        mNotificationTargets.add(ivrNotificationTarget);
	
	        SmsNotificationTarget smsNotificationTarget = new SmsNotificationTarget();
	        smsNotificationTarget.setUserSiteId(new Id(123));
	        smsNotificationTarget.setUserId(new Id(123));
	        smsNotificationTarget.setPhoneNumber("+447700 900 123");
	        smsNotificationTarget.setNotificationCategory(NotificationCategory.SECURITY_ALARM);
	        mNotificationTargets.add(smsNotificationTarget);
	        
	        SmsNotificationTarget SAFETY_ALERTsmsNotificationTarget = new SmsNotificationTarget();
	        SAFETY_ALERTsmsNotificationTarget.setUserSiteId(new Id(123));
	        SAFETY_ALERTsmsNotificationTarget.setUserId(new Id(123));
	        SAFETY_ALERTsmsNotificationTarget.setPhoneNumber("+447700 900 123");
	        SAFETY_ALERTsmsNotificationTarget.setNotificationCategory(NotificationCategory.SAFETY_ALERT);
	        mNotificationTargets.add(SAFETY_ALERTsmsNotificationTarget);
	        
	        SmsNotificationTarget TECHNICALsmsNotificationTarget = new SmsNotificationTarget();
	        TECHNICALsmsNotificationTarget.setUserSiteId(new Id(123));
	        TECHNICALsmsNotificationTarget.setUserId(new Id(123));
	        TECHNICALsmsNotificationTarget.setPhoneNumber("+447700 900 123");
	        TECHNICALsmsNotificationTarget.setNotificationCategory(NotificationCategory.TECHNICAL);
	        mNotificationTargets.add(TECHNICALsmsNotificationTarget);
	        
	        SmsNotificationTarget MONITORED_ENTRANCEsmsNotificationTarget = new SmsNotificationTarget();
	        MONITORED_ENTRANCEsmsNotificationTarget.setUserSiteId(new Id(123));
	        MONITORED_ENTRANCEsmsNotificationTarget.setUserId(new Id(123));
	        MONITORED_ENTRANCEsmsNotificationTarget.setPhoneNumber("+447700 900 123");
	        MONITORED_ENTRANCEsmsNotificationTarget.setNotificationCategory(NotificationCategory.MONITORED_ENTRANCE);
	        mNotificationTargets.add(MONITORED_ENTRANCEsmsNotificationTarget);
	        
	        EmailNotificationTarget emailNotificationTarget = new EmailNotificationTarget();
	        emailNotificationTarget.setUserSiteId(new Id(123));
	        emailNotificationTarget.setUserId(new Id(123));
	        emailNotificationTarget.setEmail("user@home.example");
	        emailNotificationTarget.setNotificationCategory(NotificationCategory.TECHNICAL);
	        mNotificationTargets.add(emailNotificationTarget);
	
	        List collection = new ArrayList();
	        collection.add(mContext.getString(R.string.demo_login));
	
	        MobilePushNotificationTarget pushNotificationTarget = new MobilePushNotificationTarget();
	        pushNotificationTarget.setNotificationCategory(NotificationCategory.SECURITY_ALARM);
	        pushNotificationTarget.setUserSiteId(new Id(123));
	        pushNotificationTarget.setUserId(new Id(123));
	        mNotificationTargets.add(pushNotificationTarget);        
	        
	        MobilePushNotificationTarget mobilePushNotificationTarget = new MobilePushNotificationTarget();
	        mobilePushNotificationTarget.setNotificationCategory(NotificationCategory.MONITORED_ENTRANCE);
	        mobilePushNotificationTarget.setUserSiteId(new Id(123));
	        mobilePushNotificationTarget.setUserId(new Id(123));
	        mNotificationTargets.add(mobilePushNotificationTarget);   
        }
        // Hands out a new list, so adding to or removing from the response's list leaves the
        // stored one untouched; the target objects themselves are shared.
        List results = new ArrayList();
        results.addAll(mNotificationTargets);
        res.setTargets(results);
        res.setSuccess(true);
        return res;
    }

	@Override
	public VideoRecordsResponse getRecordedVideos(
			VideoRecordsRequest videoRecordsRequest) {
		VideoRecordsResponse res = new VideoRecordsResponse();
		res.setSuccess(true);
		res.setRecordedVideos(mRecords);
		return res;
	}

	@Override
	public VideoRecordsResponse getRecordedVideo(
			RecordedVideoRequest recordedVideoRequest) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse setGatewayNotificationTargets(
			NotificationTargets notificationTargets) {
		MobileHomeServiceResponse res = new MobileHomeServiceResponse();
		res.setSuccess(true);
		
		// Every stored target is dropped before the request's targets are added, so this replaces
		// the whole set. Its precondition is that getGatewayNotificationTargets has run first,
		// because only that method creates the list.
		mNotificationTargets.clear();
		// Only VOICE, SMS, EMAIL and PUSH are kept; any other target type is silently dropped. The
		// rebuilt targets carry no user or site id, unlike the seeded ones.
		for (NotificationTarget each : notificationTargets.getTargets()) {
			if (each.getTargetType() == EventNotificationTargetType.VOICE) {
			    IvrNotificationTarget ivrNotificationTarget = new IvrNotificationTarget();
			    ivrNotificationTarget.setPhoneNumber(each.getTarget());
			    ivrNotificationTarget.setNotificationCategory(each.getNotificationCategory());
			    mNotificationTargets.add(ivrNotificationTarget);
			}
			else if (each.getTargetType() == EventNotificationTargetType.SMS){
			    SmsNotificationTarget smsNotificationTarget = new SmsNotificationTarget();
			    smsNotificationTarget.setPhoneNumber(each.getTarget());
			    smsNotificationTarget.setNotificationCategory(each.getNotificationCategory());
			    mNotificationTargets.add(smsNotificationTarget);
			}
			else if (each.getTargetType() == EventNotificationTargetType.EMAIL){
				EmailNotificationTarget emailNotificationTarget = new EmailNotificationTarget();
				emailNotificationTarget.setEmail(each.getTarget());
				emailNotificationTarget.setNotificationCategory(each.getNotificationCategory());
				mNotificationTargets.add(emailNotificationTarget);
				
			}
			else if (each.getTargetType() == EventNotificationTargetType.PUSH) {
                MobilePushNotificationTarget pushNotificationTarget = new MobilePushNotificationTarget();
                pushNotificationTarget.setNotificationCategory(each.getNotificationCategory());
			    mNotificationTargets.add(pushNotificationTarget);			    
			}
		}
		return res;
	}

	@Override
	public MobileHomeServiceResponse updateGatewayPartitions(long gatewayId,
			List partitions) {
		// Each stored partition is replaced by the first request partition with the same id.
		// Request partitions with no stored match are ignored, so the list never grows or shrinks.
		for (int i = 0; i < mPartitions.size(); i++) {
			Long id = ((ArmingPartition)mPartitions.get(i)).getPartitionId().getLongId();
			for(ArmingPartition p :  (List<ArmingPartition>)partitions) {
				if(id.equals(p.getPartitionId().getLongId())) {
					mPartitions.set(i, p);
					break;
				}	
			}			
		}
		
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	/**
	 * Fixed table of five categories and the target types each allows. Only SECURITY_ALARM and
	 * SAFETY_ALERT offer VOICE, and the order of types differs from category to category.
	 */
	@Override
	public NotificationCategoriesAndTargetTypesResponse getNotificationCategoriesAndTargetTypes(long gatewayId) {
		NotificationCategoriesAndTargetTypesResponse response = new NotificationCategoriesAndTargetTypesResponse();
		NotificationCategoryTargets notificationCategoryTargets;
		List<EventNotificationTargetType> targetTypes;
		
		notificationCategoryTargets = new NotificationCategoryTargets();
		targetTypes = new ArrayList<EventNotificationTargetType>();
		notificationCategoryTargets.setCategory(NotificationCategory.SECURITY_ALARM);
		targetTypes.add(EventNotificationTargetType.VOICE);
		targetTypes.add(EventNotificationTargetType.SMS);
		targetTypes.add(EventNotificationTargetType.EMAIL);
		targetTypes.add(EventNotificationTargetType.PUSH);
		notificationCategoryTargets.setTargetTypes(targetTypes);
	    response.addCategoryToTargets(notificationCategoryTargets);
	    
	    notificationCategoryTargets = new NotificationCategoryTargets();
		targetTypes = new ArrayList<EventNotificationTargetType>();
		notificationCategoryTargets.setCategory(NotificationCategory.SAFETY_ALERT);
		targetTypes.add(EventNotificationTargetType.VOICE);
		targetTypes.add(EventNotificationTargetType.SMS);
		targetTypes.add(EventNotificationTargetType.EMAIL);
		targetTypes.add(EventNotificationTargetType.PUSH);
		notificationCategoryTargets.setTargetTypes(targetTypes);
	    response.addCategoryToTargets(notificationCategoryTargets);
	    
	    notificationCategoryTargets = new NotificationCategoryTargets();
		targetTypes = new ArrayList<EventNotificationTargetType>();
		notificationCategoryTargets.setCategory(NotificationCategory.ARM_DISARM);
		targetTypes.add(EventNotificationTargetType.SMS);
		targetTypes.add(EventNotificationTargetType.EMAIL);
		targetTypes.add(EventNotificationTargetType.PUSH);
		notificationCategoryTargets.setTargetTypes(targetTypes);
	    response.addCategoryToTargets(notificationCategoryTargets);

	    notificationCategoryTargets = new NotificationCategoryTargets();
		targetTypes = new ArrayList<EventNotificationTargetType>();
		notificationCategoryTargets.setCategory(NotificationCategory.MONITORED_ENTRANCE);
		targetTypes.add(EventNotificationTargetType.SMS);
		targetTypes.add(EventNotificationTargetType.PUSH);
		targetTypes.add(EventNotificationTargetType.EMAIL);
		notificationCategoryTargets.setTargetTypes(targetTypes);
	    response.addCategoryToTargets(notificationCategoryTargets);
	    
	    notificationCategoryTargets = new NotificationCategoryTargets();
		targetTypes = new ArrayList<EventNotificationTargetType>();
		notificationCategoryTargets.setCategory(NotificationCategory.TECHNICAL);
		targetTypes.add(EventNotificationTargetType.EMAIL);
		targetTypes.add(EventNotificationTargetType.SMS);
		targetTypes.add(EventNotificationTargetType.PUSH);
		notificationCategoryTargets.setTargetTypes(targetTypes);
	    response.addCategoryToTargets(notificationCategoryTargets);
	    
	    return response;
	}

	@Override
	public MobileHomeServiceResponse registerForPush(MobilePushUserID userID) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	@Override
	public MobileHomeServiceResponse unregisterForPush(MobilePushUserID userID) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	@Override
	public MobileHomeServiceResponse resetPushMessageCounter(
			ResetMobileRequest resetMobileRequest) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	@Override
	public MobileTokenUserIdResponse getMobileTokensByCustomerId(
			long customerId) {
		return null;
	}

	@Override
	public MobileTokenUserIdResponse getMobileTokensByGatewayId(long gatewayId) {
		// Always one token, holding the demo login as its user name, whatever the gateway id.
		MobileTokenUserIdResponse response = new MobileTokenUserIdResponse();
		response.setSuccess(true);
		List tokens = new ArrayList();
		MobilePushUserID id = new MobilePushUserID();
		id.setUserName(mContext.getString(R.string.demo_login));
		tokens.add(id);
		response.setTokens(tokens);
		return response;
	}

	@Override
	public MobileTokenUserIdResponse getMobileTokensByUserId(long userId) {
		return null;
	}

	@Override
	public MobileTokenUserIdResponse getMobileTokensByUserName(String userName) {
		return null;
	}

	@Override
	public UserPreferenceResponse getUserPreferencesByUserName(String userName) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse updateUserPreferences(
			UserPreferenceRequest userPreferenceRequest) {
		return null;
	}

	@Override
	public MobileViewOnDemandResponse getViewOnDemandMode(long gatewayId) {
		MobileViewOnDemandResponse response = new MobileViewOnDemandResponse();
		response.setSuccess(true);
		// The same mode is returned for every gateway.
		response.setViewOnDemandMode(ViewOnDemandMode.VIEW_IN_ALL_MODES);
		return response;
	}

	@Override
	public MobileViewOnDemandDevicesResponse getViewOnDemandModeDevices(
			long gatewayId) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse startMotionCameraViewOnDemand(
			long gatewayId, long deviceId) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		
		List images = new ArrayList();
		
		images.clear();
		// Each entry is a drawable resource id written as a decimal string, not a file name.
		images.add(String.valueOf(R.drawable.outdoor_video_720p_1));
		images.add(String.valueOf(R.drawable.outdoor_video_720p_2));
		images.add(String.valueOf(R.drawable.outdoor_video_720p_3));
		images.add(String.valueOf(R.drawable.outdoor_video_720p_4));
		images.add(String.valueOf(R.drawable.outdoor_video_720p_5));
		images.add(String.valueOf(R.drawable.outdoor_video_720p_6));	
		Date now = new Date(System.currentTimeMillis());
		addImageRecord(mRecords.size(), 0, now, "outdoorcam_image_rec", images, VideoRecordingTriggerType.ON_DEMAND);
		
		return response;
	}


	private static Context mContext = null;
	
	private static List mPartitions = null;
	private static List mScenarios = null;
	/**
	 * Keyed by scenario id; each value is the start time in epoch milliseconds as a boxed Long,
	 * read back by getAllGatewayScenarios.
	 */
	private static LongSparseArray mScenariosStartTime = new LongSparseArray();

	@Override
	public CreateScenarioResponse createScenario(Scenario scenario) {
		// Every created scenario is placed on gateway 1, whatever the request held.
		scenario.setGatewayId(1);
		// Ids are the list size plus one: with 3 scenarios the new one gets id 4. No method here
		// removes scenarios, so ids stay unique and increasing.
		scenario.setScenarioId(mScenarios.size() + 1);
		mScenarios.add(scenario);
		CreateScenarioResponse response = new CreateScenarioResponse();
		response.setSuccess(true);
		return response;
	}

	@Override
	public GatewayScenariosResponse getAllGatewayScenarios(long gatewayId) {
		GatewayScenariosResponse res = new GatewayScenariosResponse();
		res.setSuccess(true);
		// The scenarios are set on the response before their statuses are refreshed below; the
		// same objects are updated.
		res.setScenarios(mScenarios);
		// a scenario started 15 seconds ago or more is reported idle again
		for (Scenario each : (List<Scenario>)mScenarios) {
			long index = each.getScenarioId();
			Long time = (Long)mScenariosStartTime.get(index);
			if (time != null) {
				if (System.currentTimeMillis() - time >= 15 * 1000) {
					each.setCurrentExecutionStatus(ScenarioExecutionStatus.IDLE);
					// Removing the start time makes the reset happen once; the next call sees no
					// time for this id and leaves its status alone. 15 * 1000 is 15000 ms.
					mScenariosStartTime.remove(index);
				}
			}
		}
		return res;
	}

	@Override
	public GatewayScenarioResponse getGatewayScenario(long scenarioId) {
		GatewayScenarioResponse res = new GatewayScenarioResponse();
		res.setSuccess(false);
		// No break: if two scenarios share an id, the last one wins. Success stays false when none
		// match.
		for (Scenario each : (List<Scenario>)mScenarios) {
			if (each.getScenarioId() == scenarioId) {
				res.setSuccess(true);
				res.setScenario(each);
			}
		}
		return res; 
	}

	@Override
	public RecordedVideosCamerasNamesResponse getRecordedVideosCamerasNames(
			long gatewayId) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse updateScenario(Scenario scenario) {
		// Only the name and background picture are copied; other fields of the request are
		// ignored. An unknown id changes nothing, yet success is still reported.
		for (Scenario each : (List<Scenario>)mScenarios) {
			if (each.getScenarioId() == scenario.getScenarioId()) {
				each.setName(scenario.getName());
				each.setBackgroundPictureName(scenario.getBackgroundPictureName());
				break;
			}
		}
		
		MobileHomeServiceResponse res = new MobileHomeServiceResponse();
		res.setSuccess(true);
		return res;
	}

	@Override
	public CamerasWifiStatusResponse getCamerasWifiStatus(long gatewayId) {
		return null;
	}

	@Override
	public MobilePushHistoryResponse getPushHistory(String category,
			int pageNumber) {
		return null;
	}

	@Override
	public ProductMetadataResponse getProductMetadataById(long productMetadataId) {
		return null;
	}

	@Override
	public MobilePushHistoryResponse getPushHistoryData(String category) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse sendNotificationMobilePush(String category,
			String username, String message, String to) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse sendNotificationMobilePushMessage(
			String category, String type, String username, String message,
			int badge) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse sendUpdateMobilePush() {
		return null;
	}

	@Override
	public MobilePushBadgeResponse getBadge(String username) {
		return null;
	}
	@Override
	public AvailableCodesResponse getAvailableUserCodes(AvailableCodesRequest req) {
		AvailableCodesResponse res = new AvailableCodesResponse();
		List<AvailableCodesResponse.AvailableCode> arg = new ArrayList<AvailableCodesResponse.AvailableCode>();
		AvailableCodesResponse.AvailableCode res1 = new AvailableCodesResponse.AvailableCode();
		res1.setUserCodeId("1");
		List ar = new ArrayList();
		// Requires at least four entries in mPartitions; with fewer, get() throws
		// IndexOutOfBoundsException. Code "1" gets partitions 0 to 2 and code "2" gets 1 to 3, so
		// partitions 1 and 2 appear under both codes.
		ar.add(mPartitions.get(0));
		ar.add(mPartitions.get(1));
		ar.add(mPartitions.get(2));
		res1.setPartitions(ar);		
		arg.add(res1);
		AvailableCodesResponse.AvailableCode res2 = new AvailableCodesResponse.AvailableCode();
		res2.setUserCodeId("2");
		ar = new ArrayList();
		ar.add(mPartitions.get(1));
		ar.add(mPartitions.get(2));
		ar.add(mPartitions.get(3));
		res2.setPartitions(ar);
		arg.add(res2);
		res.setAvailableCodes(arg);
		return res;
	}


}
