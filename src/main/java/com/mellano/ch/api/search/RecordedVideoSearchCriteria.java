package com.mellano.ch.api.search;

import com.mellano.ch.api.model.VideoRecord;

/**
 * SearchCriteria for recorded clips.
 */

public class RecordedVideoSearchCriteria extends SearchCriteria<VideoRecord> {

	/**
	 * Fixed serialization version id. Each list field below takes a single-value field as its
	 * third argument: PIR_CAMERAS_DEVICE_IDS takes DEVICE_ID and TRIGGER_TYPES takes TRIGGER_TYPE.
	 * Keep each pair in step when a single-value field changes. SENSOR_NAME and RECORDING_NAME get
	 * no matching option, so they use StringField's default, CONTAINS.
	 */
	private static final long serialVersionUID = 1L;

	/** The field is of type Date. */
	public static DateField<VideoRecord> DATE = new DateField<VideoRecord>(
	        VideoRecord.class, "DATE");

	/** The gateway id field. */
	public static LongField<VideoRecord> GATEWAY_ID = new LongField<VideoRecord>(
	        VideoRecord.class, "GATEWAY_ID");

	/** The device id field. */
	public static LongField<VideoRecord> DEVICE_ID = new LongField<VideoRecord>(
	        VideoRecord.class, "DEVICE_ID");

	/** The pir device ids field. */
	public static ListField<VideoRecord> PIR_CAMERAS_DEVICE_IDS = new ListField<VideoRecord>(
	        VideoRecord.class, "PIR_CAMERAS_DEVICE_IDS", DEVICE_ID);

	/** The trigger type field. */
	public static EnumField<VideoRecord> TRIGGER_TYPE = new EnumField<VideoRecord>(
	        VideoRecord.class, "TRIGGER_TYPE");

	/** The trigger types field. */
	public static ListField<VideoRecord> TRIGGER_TYPES = new ListField<VideoRecord>(
	        VideoRecord.class, "TRIGGER_TYPES", TRIGGER_TYPE);

	/** The sensor name field. */
	public static StringField<VideoRecord> SENSOR_NAME = new StringField<VideoRecord>(
	        VideoRecord.class, "SENSOR_NAME");

	/** The recording status field. */
	public static EnumField<VideoRecord> STATUS = new EnumField<VideoRecord>(
	        VideoRecord.class, "STATUS");

	/** The recording name field. */
	public static StringField<VideoRecord> RECORDING_NAME = new StringField<VideoRecord>(
	        VideoRecord.class, "RECORDING_NAME");

}
