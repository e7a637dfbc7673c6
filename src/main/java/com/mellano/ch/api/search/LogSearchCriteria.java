/*
 * Declares the searchable fields for LogRecord queries as static constants, each built from the
 * entity class and a name string, plus a descending log-date ordering. Several single-value fields
 * are paired with a ListField that takes the single-value field as its element, so a filter can
 * name one value or a list of them. The class adds no behaviour of its own to SearchCriteria.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.LogRecord;
import com.mellano.ch.api.search.OrderByItem.SearchOrder;

public class LogSearchCriteria extends SearchCriteria<LogRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * An ObjectField rather than a typed field, so any value can be attached to it through
	 * ObjectSearchCriteriaItem.
	 */
	public static ObjectField<LogRecord> GATEWAY_ID_NOT_NULL = new ObjectField<LogRecord>(
			LogRecord.class, "GATEWAY_ID_NOT_NULL");
	public static LongField<LogRecord> SITE_ID = new LongField<LogRecord>(
			LogRecord.class, "SITE_ID");
	public static LongField<LogRecord> GATEWAY_ID = new LongField<LogRecord>(
			LogRecord.class, "GATEWAY_ID");
	/**
	 * The third argument is GATEWAY_ID, so this must stay below it: static initializers run in
	 * source order, and naming GATEWAY_ID before its declaration does not compile. The same holds
	 * for every ListField here.
	 */
	public static final ListField<LogRecord> GATEWAY_IDS = new ListField<LogRecord>(
			LogRecord.class, "GATEWAY_IDS", GATEWAY_ID);
	public static final DateField<LogRecord> LOG_DATE = new DateField<LogRecord>(
			LogRecord.class, "LOG_DATE");
	public static EnumField<LogRecord> LOG_CATEGORY = new EnumField<LogRecord>(
			LogRecord.class, "LOG_CATEGORY");
	public static ListField<LogRecord> LOG_CATEGORIES = new ListField<LogRecord>(
			LogRecord.class, "LOG_CATEGORIES", LOG_CATEGORY);

	public static StringField<LogRecord> LOG_REASON = new StringField<LogRecord>(
			LogRecord.class, "LOG_REASON");
	public static ListField<LogRecord> LOG_REASONS = new ListField<LogRecord>(
			LogRecord.class, "LOG_REASONS", LOG_REASON);

	public static LongField<LogRecord> LOG_CONFIG_ID = new LongField<LogRecord>(
			LogRecord.class, "LOG_CONFIG_ID");

	/**
	 * LOG_RECORD_TYPE and its list form below are marked deprecated but are still initialized and
	 * usable.
	 */
	@Deprecated
	public static LongField<LogRecord> LOG_RECORD_TYPE = new LongField<LogRecord>(
			LogRecord.class, "LOG_RECORD_TYPE");
	@Deprecated
	public static ListField<LogRecord> LOG_RECORD_TYPES = new ListField<LogRecord>(
			LogRecord.class, "LOG_RECORD_TYPES", LOG_RECORD_TYPE);

	public static EnumField<LogRecord> NOTIFICATION_TARGET_TYPE = new EnumField<LogRecord>(
			LogRecord.class, "NOTIFICATION_TARGET_TYPE");
	public static LongField<LogRecord> DEVICE_ID = new LongField<LogRecord>(
			LogRecord.class, "DEVICE_ID");
	public static ListField<LogRecord> DEVICE_IDS = new ListField<LogRecord>(
			LogRecord.class, "DEVICE_IDS", DEVICE_ID);

	public static StringField<LogRecord> DEVICE_NAME = new StringField<LogRecord>(
			LogRecord.class, "DEVICE_NAME");

	public static StringField<LogRecord> USERNAME = new StringField<LogRecord>(
			LogRecord.class, "USERNAME");

	public static StringField<LogRecord> PARTITION_NAME = new StringField<LogRecord>(
			LogRecord.class, "PARTITION_NAME");

	public static ListField<LogRecord> PARTITION_NAMES = new ListField<LogRecord>(
			LogRecord.class, "PARTITION_NAMES", PARTITION_NAME);

	/**
	 * Built from LOG_DATE, so it must stay below that field; OrderByItem has setters, so changing
	 * this shared instance changes it for every caller.
	 */
	public static OrderByItem<LogRecord> ORDER_BY_LOG_DATE_DESC = new OrderByItem<LogRecord>(
			LOG_DATE, SearchOrder.DESC);
}
