package com.zaldevo.ch.mobile.android.webservice;

import android.content.Context;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.enums.EntryReason;
import com.zaldevo.ch.mobile.android.util.HistoryEntryComparator;
import com.mellano.ch.api.gateway.CameraCommand;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.CreditSummary;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.CustomerGatewayDetails;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.EmailNotificationTarget;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.ImageSession;
import com.mellano.ch.api.model.IvrNotificationTarget;
import com.mellano.ch.api.model.MmsNotificationTarget;
import com.mellano.ch.api.model.MobilePushNotificationTarget;
import com.mellano.ch.api.model.SmsNotificationTarget;
import com.mellano.ch.api.model.VideoRecord;
import com.mellano.ch.api.model.VideoSession;
import com.mellano.ch.api.model.VideoSessionInProgress;
import com.mellano.ch.api.model.enums.DeviceStatus;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.GatewayArmingMode;
import com.mellano.ch.api.model.enums.GatewayConnectionType;
import com.mellano.ch.api.model.enums.LogCategory;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.ProductType;
import com.mellano.ch.api.model.enums.VideoRecordingTriggerType;
import com.mellano.ch.api.model.enums.VideoRecordingType;
import com.mellano.ch.api.model.enums.VideoStreamProtocol;
import com.mellano.ch.mobile.api.IMobileHomeService;
import com.mellano.ch.mobile.api.model.GetHistoryRequest;
import com.mellano.ch.mobile.api.model.HistoryEntry;
import com.mellano.ch.mobile.api.model.MobileHomeMeasurementsRequest;
import com.mellano.ch.mobile.api.model.NotificationTarget;
import com.mellano.ch.mobile.api.model.NotificationTargetRequest;
import com.mellano.ch.mobile.api.model.response.DeviceAttributes;
import com.mellano.ch.mobile.api.model.response.DeviceAttributesResponse;
import com.mellano.ch.mobile.api.model.response.DevicesAttributesResponse;
import com.mellano.ch.mobile.api.model.response.DevicesByProductGroupResponse;
import com.mellano.ch.mobile.api.model.response.HistoryResponse;
import com.mellano.ch.mobile.api.model.response.MeasurementsStartTimestampResponse;
import com.mellano.ch.mobile.api.model.response.MobileHomeServiceResponse;
import com.mellano.ch.mobile.api.model.response.MultiValueMeasurementsResponse;
import com.mellano.ch.mobile.api.model.response.VideoSessionInProgressResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

/**
 * In-memory implementation of IMobileHomeService. Everything except the gateway details is static,
 * so all instances share the same devices, partitions, history, records and recording state.
 */
public class MockMobileHomeService implements IMobileHomeService {

    /**
     * Used to resolve string resources when history entries are written. It must be set before a
     * video recording or streaming session starts, because it is dereferenced there.
     */
    private static Context mContext = null;

    /**
     * Must be filled before any device is built or gateway details are requested, because both
     * call size() on it. A device's partition argument is a position in this list.
     */
    private static List mPartitions = null;
    /**
     * Several methods use the device id as a position in this list, so ids and list order must
     * stay aligned. getDevice and getDeviceBySerial search it instead.
     */
    private static List mDevices = null;

    private CustomerGatewayDetails mGatewayDetails = null;

    /**
     * Its size at the moment a recording starts becomes the id returned by startVideoRecording.
     */
    public static List mRecords = new ArrayList();

    private static ArrayList mHistory = new ArrayList();

    /**
     * Keys are Integer, from the int casts. A lookup with a Long key would never match, so every
     * access casts the id to int first.
     */
    private static Hashtable mDeviceAttributeList = new Hashtable();

    /**
     * Guards the recording flag and the recording name together, so readers never see one updated
     * without the other.
     */
    private static final Object mVideoIsRecordingSyncObject = new Object();
    private static boolean mVideoIsRecording = false;
    private static String mRecordingName = null;

    /**
     * Builds the device through the ProductType overload, so it gets the same serial, partitions
     * and fresh attribute list, then overwrites the type with the given string.
     */
    private static CustomerDevice customerDevice(String deviceName, String type, List groups,
                                                 DeviceStatus status, long deviceId, String room,
                                                 int partition) {

        CustomerDevice sensor = customerDevice(deviceName, ProductType.ZWAVE_RELAY_REMOTEC_ZRM_80SA,
                groups, status, deviceId, room, partition);

        sensor.setType(type);

        return sensor;
    }

    private static CustomerDevice customerDevice(String deviceName, ProductType type, List groups,
                                                 DeviceStatus status, long deviceId, String room,
                                                 int partition) {

        CustomerDevice sensor = new CustomerDevice();
        sensor.setActive(true);
        sensor.setName(deviceName);
        sensor.setGroups(groups);
        sensor.setType(type.getType());
        sensor.setDeviceId(new Id(deviceId));
        // The serial is derived from the id, e.g. id 3 gives "103". getDeviceBySerial matches
        // against this string.
        long serial = 100 + deviceId;
        sensor.setSerial(serial + "");
        sensor.setStatus(status);

        if (room != null) {
            sensor.setRoom(room);
        }

        List partitions = new ArrayList();
        // -1 means no partition. An index past the end also leaves the list empty instead of
        // throwing.
        if (partition != -1 && partition < mPartitions.size()) {
            partitions.add(mPartitions.get(partition));
        }

        sensor.setPartitions(partitions);

        List deviceAttributeList = (List) mDeviceAttributeList.get((int)deviceId);
        deviceAttributeList = new ArrayList();
        // Registers an empty attribute list for this id. Building a device again with the same id
        // discards any attributes stored under it.
        mDeviceAttributeList.put((int) deviceId,deviceAttributeList);
        return sensor;
    }

    /**
     * The timestamp is stored both as a Date and in milliseconds; getHistory filters on the
     * milliseconds. entryReason and deviceType must not be null.
     */
    private static void addHistoryEvent(Date dateLog, String message, String device, EntryReason entryReason, LogCategory category, ProductType deviceType, long user) {

        HistoryEntry entry = new HistoryEntry();
        entry.setEntryDate(dateLog);
        entry.setEntryDateTimestamp(dateLog.getTime());
        entry.setMessage(message);
        entry.setEntryReason(entryReason.name());
        entry.setDeviceName(device);
        entry.setDeviceType(deviceType.getType());
        entry.setCategory(category);
        entry.setTargetTypes(new ArrayList());
        entry.setDeviceId(user);

        mHistory.add(entry);
    }

    /**
     * deviceId is a position in mDevices and is used only to look up the sensor name.
     */
    private static void addVideoRecord(long index, long deviceId, Date date, String filePath, VideoRecordingTriggerType triggerType) {
        VideoRecord record = new VideoRecord();
        record.setId(new Id(index));
        record.setFileName("record_" + index + ".mp4");
        record.setFileUri(filePath);
        record.setDate(date);
        record.setTriggerType(triggerType);
        record.setSensorName(((CustomerDevice) mDevices.get((int) deviceId)).getName());
        record.setSensorType(ProductType.CAM_SERCOMM.getType());
        record.setRecordingType(VideoRecordingType.VIDEO);

        mRecords.add(record);
    }

    private static void addImageRecord(long index, long deviceId, Date date, String fileName, List urls, VideoRecordingTriggerType triggerType) {
        VideoRecord record = new VideoRecord();
        record.setId(new Id(index));
        record.setFileName(fileName);
        record.setImageUris(urls);
        record.setDate(date);
        record.setTriggerType(triggerType);
        record.setSensorName(((CustomerDevice) mDevices.get((int) deviceId)).getName());
        record.setSensorType(ProductType.TYCO_MOTION_CAMERA.getType());
        record.setRecordingType(VideoRecordingType.IMAGE);

        mRecords.add(record);
    }

    @Override
    public int getCreditCount(String arg0) {
        // number of available credits
        return 0;
    }

    @Override
    public CreditSummary getCreditUsageHistory(String arg0, Date startDate, Date endDate) {
        CreditSummary creditSummary = new CreditSummary();
        creditSummary.setConsumedCredits(12);
        creditSummary.setUnusedCredits(12);
        return creditSummary;
    }

    @Override
    public CustomerGatewayDetails getCustomerGatewayDetails(long gatewayId) {

        // Built once per instance and cached. The exit-delay promotion below therefore runs only
        // on the first call. Partitions are passed by reference, so later changes to mPartitions
        // still show through.
        if (mGatewayDetails == null) {

            mGatewayDetails = new CustomerGatewayDetails();
            mGatewayDetails.setVideoEnabled(true);
            mGatewayDetails.setGatewayId(new Id(gatewayId));
            mGatewayDetails.setTimeZone(TimeZone.getDefault().getID());

            // If arming delay is finished change arming mode from
            // ON_EXIT_DELAY to ON or -> PRESENCE_EXIT_DELAY to PRESENCE
            for (int i = 0; i < mPartitions.size(); i++) {
                Date armedTimeStamp = ((ArmingPartition) mPartitions.get(i)).getTimestamp();
                if (armedTimeStamp != null) {

                    long diff = (System.currentTimeMillis() - armedTimeStamp.getTime());
                    // After 30 s (30000 ms) an exit-delay mode is promoted. For example, a
                    // partition armed 31 s earlier in ON_EXIT_DELAY becomes ON. Modes are compared
                    // by name.
                    if (diff >= 30000) {
                        if (((ArmingPartition) mPartitions.get(i)).getArmingMode().name().equals(GatewayArmingMode.ON_EXIT_DELAY.name())) {
                            ((ArmingPartition) mPartitions.get(i)).setArmingMode(GatewayArmingMode.ON);
                        } else if (((ArmingPartition) mPartitions.get(i)).getArmingMode().name().equals(GatewayArmingMode.PRESENCE_EXIT_DELAY.name())) {
                            ((ArmingPartition) mPartitions.get(i)).setArmingMode(GatewayArmingMode.PRESENCE);
                        }
                    }
                }
            }

            mGatewayDetails.setPartitions(mPartitions);
            mGatewayDetails.setCustomerId(new Id(1));
            mGatewayDetails.setConnectionType(GatewayConnectionType.ETHERNET);
            mGatewayDetails.setDualWifiEnabled(false);

            // 1024 * 5 KB
            long usedStorage = 5 * 1024 * 1024;
            mGatewayDetails.setUsedStorage(usedStorage);
        }

        return mGatewayDetails;
    }

    @Override
    public String getDefaultLanguage(String arg0) {
        return "en_US";
    }

    @Override
    public CustomerDevice getDevice(long deviceId) {
        CustomerDevice sensor = null;
        // Linear search by id. Returns null when no device has that id.
        for (Iterator iter = mDevices.iterator(); iter.hasNext(); ) {
            CustomerDevice sensorTmp = (CustomerDevice) iter.next();
            if (sensorTmp.getDeviceId().getLongId() == deviceId) {
                sensor = sensorTmp;
                break;
            }
        }

        return sensor;
    }

    @Override
    public MobileHomeServiceResponse removeDevice(long deviceId) {
        return null;
    }

    @Override
    public DeviceAttributesResponse getDeviceAttributes(long deviceId) {
        DeviceAttributesResponse deviceAttributesResponse = new DeviceAttributesResponse();
        deviceAttributesResponse.setSuccess(true);

        // Returns the stored list itself, so changes made by the caller affect the mock's state.
        // An unregistered id yields null.
        deviceAttributesResponse.setDeviceAtrribute((List) mDeviceAttributeList.get((int)deviceId));


        return deviceAttributesResponse;
    }

    @Override
    public DevicesAttributesResponse getDevicesAttributes(List deviceIds, List attrName) {
        DevicesAttributesResponse devicesAttributesResponse = new DevicesAttributesResponse();
        List<DeviceAttributes> listDeviceAtrributes = new ArrayList<DeviceAttributes>();

        // The elements must be Long. A null element fails on unboxing.
        for (Long deviceId:(List<Long>)deviceIds) {
            List<DeviceAttribute> deviceAtrributes = new ArrayList<DeviceAttribute>();
            // An empty or missing name list means no filtering
            if(attrName!=null && attrName.size() > 0) {
                // Long cannot be cast straight to int, hence the double cast, and the Integer key
                // must match the one used in customerDevice. The id must already be registered,
                // because the list is iterated.
                List<DeviceAttribute> deviceAttributeList = (List)mDeviceAttributeList.get((int) (long) deviceId);
                for(int i=0;i<deviceAttributeList.size();i++) {
                    DeviceAttribute att = deviceAttributeList.get(i);
                    if(attrName.contains(att.getName())) {
                        deviceAtrributes.add(att);
                    }
                }
            }else{
                // Without a filter the stored list itself is handed out, not a copy.
                deviceAtrributes = (List) mDeviceAttributeList.get((int) (long) deviceId);
            }
            DeviceAttributes devA = new DeviceAttributes();
            devA.setDeviceId(deviceId);
            devA.setDeviceAtrributes(deviceAtrributes);
            listDeviceAtrributes.add(devA);
        }

        devicesAttributesResponse.setSuccess(true);
        devicesAttributesResponse.setListDeviceAtrributes(listDeviceAtrributes);


        return devicesAttributesResponse;
    }

    @Override
    public CustomerDevice getDeviceBySerial(long gatewayId, String serial) {
        CustomerDevice sensor = null;
        for (Iterator iter = mDevices.iterator(); iter.hasNext(); ) {
            CustomerDevice sensorTmp = (CustomerDevice) iter.next();
            // serial must not be null, since equals is called on it.
            if (serial.equals(sensorTmp.getSerial())) {
                sensor = sensorTmp;
                break;
            }
        }
        return sensor;
    }

    @Override
    public CustomerDevice[] getDevices(long gatewayId) {
        return (com.mellano.ch.api.model.CustomerDevice[]) mDevices.toArray(new CustomerDevice[mDevices.size()]);
    }

    @Override
    public CustomerDevice[] getDevicesByType(long gatewayId, ProductType[] types) {
        List ret = new ArrayList();
        for (Iterator iter = mDevices.iterator(); iter.hasNext(); ) {
            CustomerDevice device = (CustomerDevice) iter.next();
            for (int i = 0; i < types.length; i++) {
                // Matches on the enum constant name. The break ensures a device is added only once
                // even if several types match.
                if (device.getType().equals(types[i].name())) {
                    ret.add(device);
                    break;
                }
            }
        }

        return (com.mellano.ch.api.model.CustomerDevice[]) ret.toArray(new CustomerDevice[ret.size()]);
    }

    @Override
    public long getGatewayId(String arg0) {
        return 1;
    }

    @Override
    public HistoryResponse getHistory(GetHistoryRequest options) {

        List historyEvent = new ArrayList();

        // Filtering needs both bounds, and both are inclusive. If either bound is missing, all
        // history is returned.
        if (options.getStartDate() != null && options.getEndDate() != null) {
            for (Iterator iter = mHistory.iterator(); iter.hasNext(); ) {
                HistoryEntry entry = (HistoryEntry) iter.next();
                if (entry.getEntryDateTimestamp() >= options.getStartDate().getTime() && entry.getEntryDateTimestamp() <= options.getEndDate().getTime()) {
                    historyEvent.add(entry);
                }
            }
        } else {
            // This is the shared history list, so the sort below reorders mHistory itself and the
            // response holds the live list.
            historyEvent = mHistory;

        }

        HistoryResponse historyResponse = new HistoryResponse();

        Collections.sort(historyEvent, new HistoryEntryComparator());

        historyResponse.setHistoryEntries(historyEvent);

        return historyResponse;
    }

    @Override
    public Id getStreamingCamera(long deviceId) {
        return null;
    }

    @Override
    public ImageSession refreshImageSession(ImageSession img) {
        // The refreshed session carries only the image URL of the one passed in.
        ImageSession imgSession = new ImageSession();
        imgSession.setImageUrl(img.getImageUrl());
        return imgSession;
    }

    @Override
    public boolean sendCameraCommand(long deviceId, CameraCommand command) {
        return true;
    }

    @Override
    public MobileHomeServiceResponse setDeviceAttributes(long deviceId, DeviceAttribute[] attrdata) {
        MobileHomeServiceResponse mobileHomeServiceResponse = new MobileHomeServiceResponse();

        // Only attributes whose names already exist are updated. Unknown names are ignored, and
        // every entry with a matching name receives the value.
        List deviceAtrributes = (List) mDeviceAttributeList.get((int)deviceId);

        for (DeviceAttribute deviceAttribute : attrdata) {
            for(int i=0;i<deviceAtrributes.size();i++) {
                DeviceAttribute attrTmp = (DeviceAttribute)deviceAtrributes.get(i);
                if(deviceAttribute.getName().equals(attrTmp.getName())) {
                    attrTmp.setValue(deviceAttribute.getValue());
                }
            }
        }

        mobileHomeServiceResponse.setSuccess(true);

        return mobileHomeServiceResponse;
    }

    @Override
    public boolean setDeviceStatus(long deviceId, DeviceStatus status) {

        // deviceId is used as a position in mDevices, not compared with getDeviceId().
        CustomerDevice device = (CustomerDevice)mDevices.get((int)deviceId);
        device.setStatus(status);

        return true;
    }

    @Override
    public boolean setGatewayArmingMode(long gatewayId, GatewayArmingMode mode) {
        return false;
    }


    private List convert(NotificationTargetRequest notificationTargetRequest) {
        List<NotificationTarget> listOfInternalNotificationTarget = notificationTargetRequest.getNotificationTarget();
        List listOfExternalNotificationTarget = new ArrayList();

        for (int i = 0; i < listOfInternalNotificationTarget.size(); i++) {
            EventNotificationTargetType targetType = listOfInternalNotificationTarget.get(i).getTargetType();

            switch (targetType) {
                case EMAIL:
                    EmailNotificationTarget emailNotificationTarget = new EmailNotificationTarget(listOfInternalNotificationTarget.get(i).getNotificationCategory(), listOfInternalNotificationTarget.get(i).getTarget(), null);
                    emailNotificationTarget.setId(new Id(i));
                    listOfExternalNotificationTarget.add(emailNotificationTarget);
                    break;

                case SMS:
                    SmsNotificationTarget smsNotificationTarget = new SmsNotificationTarget(listOfInternalNotificationTarget.get(i).getNotificationCategory(), listOfInternalNotificationTarget.get(i).getTarget(), null);
                    smsNotificationTarget.setId(new Id(i));
                    listOfExternalNotificationTarget.add(smsNotificationTarget);
                    break;

                case VOICE:
                    IvrNotificationTarget ivrNotificationTarget = new IvrNotificationTarget(listOfInternalNotificationTarget.get(i).getNotificationCategory(), listOfInternalNotificationTarget.get(i).getTarget(), null);
                    ivrNotificationTarget.setId(new Id(i));
                    listOfExternalNotificationTarget.add(ivrNotificationTarget);
                    break;

                case MMS:
                    MmsNotificationTarget mmsNotificationTarget = new MmsNotificationTarget(listOfInternalNotificationTarget.get(i).getNotificationCategory(), listOfInternalNotificationTarget.get(i).getTarget(), null);
                    mmsNotificationTarget.setId(new Id(i));
                    listOfExternalNotificationTarget.add(mmsNotificationTarget);
                    break;

                case PUSH:
                    MobilePushNotificationTarget mobilePushNotificationTarget = new MobilePushNotificationTarget(listOfInternalNotificationTarget.get(i).getNotificationCategory(), listOfInternalNotificationTarget.get(i).getTarget(), null);
                    mobilePushNotificationTarget.setId(new Id(i));
                    listOfExternalNotificationTarget.add(mobilePushNotificationTarget);
                    break;

            }
        }

        return listOfExternalNotificationTarget;
    }


    @Override
    public ImageSession startImage(long deviceId) {
        ImageSession img = new ImageSession();

        String imageID = "";
        // Ids 0 to 2 map to drawable resource ids, turned into decimal strings. Any other id gives
        // an empty URL.
        if (deviceId == 0) {
            imageID = R.drawable.mock_dlink_video_shot + "";
        } else if (deviceId == 1) {
            imageID = R.drawable.mock_sercomm_video_shot + "";
        } else if (deviceId == 2) {
            imageID = R.drawable.mock_tyco_video_shot + "";
        }

        img.setImageUrl(imageID + "");

        return img;
    }

    @Override
    public ImageSession getImageSession(long imageId) {
        return null;
    }

    @Override
    public VideoSession startVideoPlayback(long deviceId, VideoStreamProtocol videoStreamProtocol) {
        return null;
    }

    @Override
    public String startVideoRecording(long deviceId, VideoSession videoSession) {
        // add history for this new video session
        synchronized (mVideoIsRecordingSyncObject) {
            mVideoIsRecording = true;
            // The recording name is the start time in milliseconds as a string.
            mRecordingName = System.currentTimeMillis() + "";
        }

        String sensorName = null;
        List devices = mDevices;
        for (Iterator iter = devices.iterator(); iter.hasNext(); ) {
            CustomerDevice device = (CustomerDevice) iter.next();
            if (device.getDeviceId().getLongId() == deviceId) {
                sensorName = device.getName();
                break;
            }
        }
        // Recorded as a gateway entry with device id 100. If no device matches, sensorName is null
        // in the message.
        addHistoryEvent(new Date(), mContext.getString(R.string.demo_history_entry_message_video_recording, sensorName, mContext.getString(R.string.demo_login)), "Gateway", EntryReason.VIDEO_SESSION_STARTED_FROM_WEB_PORTAL, LogCategory.INFO,
                ProductType.SERCOMM_BOX, 100);

        // The id is the record count at start time, e.g. "4" when four records exist.
        // stopVideoRecording adds the record under the id it is given.
        return mRecords.size() + "";
    }

    @Override
    public VideoSession startVideoStreaming(long deviceId, VideoStreamProtocol videoStreamProtocol) {
        // add history for this new video session
        VideoSession videoSession = new VideoSession();
        String sensorName = null;
        String url = "";
        // Same id-to-resource mapping as startImage. An unknown id yields an empty URL and a null
        // sensor name.
        if (deviceId == 0) {
            url = R.raw.mock_dlink_video + "";
            sensorName = mContext.getString(R.string.demo_sensor_backyard_camera);
        } else if (deviceId == 1) {
            url = R.raw.mock_sercomm_video + "";
            sensorName = mContext.getString(R.string.demo_sensor_kitchen_camera);
        } else if (deviceId == 2) {
            url = R.raw.mock_tyco_video + "";
            sensorName = mContext.getString(R.string.demo_sensor_living_room_camera);
        }

        videoSession.setStreamUrl(url);

        addHistoryEvent(new Date(), mContext.getString(R.string.demo_history_entry_message_video_streaming, sensorName, mContext.getString(R.string.demo_login)), "Gateway", EntryReason.VIDEO_SESSION_STARTED_FROM_WEB_PORTAL, LogCategory.INFO,
                ProductType.SERCOMM_BOX, 100);

        return videoSession;
    }

    @Override
    public boolean stopImageSession(long imageId) {
        return true;
    }

    @Override
    public boolean stopVideoRecording(long deviceId, VideoSession videoSession, String astraId) {

        // With a null id, the recording flag stays set and no record is added.
        if (astraId != null) {
            // stopped video session
            synchronized (mVideoIsRecordingSyncObject) {
                mVideoIsRecording = false;
                mRecordingName = null;
            }

            // add full video in records list
            String url = null;

            VideoRecord record = new VideoRecord();
            // The record id is built from the string passed in, not from the record count.
            record.setId(new Id(astraId));
            record.setFileName("record_" + astraId + ".mp4");
            if (deviceId == 0) {
                url = R.raw.mock_dlink_video + "";
            } else if (deviceId == 1) {
                url = R.raw.mock_sercomm_video + "";
            } else if (deviceId == 2) {
                url = R.raw.mock_tyco_video + "";
            }

            record.setFileUri(url);
            record.setDate(new Date());
            record.setTriggerType(VideoRecordingTriggerType.ON_DEMAND);
            // deviceId is again a position in mDevices, so it must be within range.
            record.setSensorName(((CustomerDevice) mDevices.get((int) deviceId)).getName());
            record.setSensorType(ProductType.CAM_SERCOMM.getType());
            record.setRecordingType(VideoRecordingType.VIDEO);
            mRecords.add(record);
        }

        return true;
    }

    @Override
    public boolean stopVideoStreaming(long deviceId, VideoSession videoSession) {
        return true;
    }

    @Override
    public VideoSessionInProgressResponse getVideoSessionInProgress(String customerName) {
        VideoSessionInProgressResponse response = new VideoSessionInProgressResponse();
        response.setSuccess(true);

        VideoSessionInProgress videoSessionInProgress = new VideoSessionInProgress();

        // Both values are read under the same lock that the start and stop paths use.
        synchronized (mVideoIsRecordingSyncObject) {
            videoSessionInProgress.setRecording(mVideoIsRecording);
            videoSessionInProgress.setRecordingName(mRecordingName);
        }

        response.setVideoSessionDetails(videoSessionInProgress);

        return response;
    }

    @Override
    public MobileHomeServiceResponse isValidNotificationTarget(NotificationTargetRequest notificationTargetRequest) {

        MobileHomeServiceResponse mobileHomeServiceResponse = new MobileHomeServiceResponse();
        mobileHomeServiceResponse.setSuccess(true);
        return mobileHomeServiceResponse;
    }

    @Override
    public DevicesByProductGroupResponse getDevicesByProductGroup(long gatewayId, ProductGroup productGroup) {

        DevicesByProductGroupResponse response = new DevicesByProductGroupResponse();

        List<CustomerDevice> customerDevice = (List<CustomerDevice>) new ArrayList<CustomerDevice>();

        for (CustomerDevice c : (List<CustomerDevice>) (mDevices)) {

            // Group membership is checked by the enum constant name.
            if (c.getDeviceProductGroups().contains(productGroup.name()))
                customerDevice.add(c);
        }

        response.setCustomerDevices(customerDevice);

        return response;
    }

    @Override
    public MeasurementsStartTimestampResponse getMeasurementsStartTimestamp(
            MobileHomeMeasurementsRequest mobileHomeMeasurementsRequest) {
        return null;
    }

    @Override
    public MultiValueMeasurementsResponse getMultiValueMeasurements(
            MobileHomeMeasurementsRequest mobileHomeMeasurementsRequest) {
        return null;
    }
}
