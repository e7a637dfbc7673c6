/*
 * Declares the searchable fields for MeasurementDto queries, plus an ascending event-timestamp
 * ordering and two plain string constants. Most fields pass a document field name as a third
 * argument, such as YEAR with "year" and EVENT_TS with "timestamp", while USER_ID, ID, PERIOD,
 * UNIT_TYPE, DEVICE_TYPE and EVENT_ID give only a name.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.MeasurementDto;
import com.mellano.ch.api.search.OrderByItem.SearchOrder;

import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * XmlSeeAlso makes JAXB bind these criteria item subclasses together with this class; an item type
 * left off the list is unknown to that JAXB context unless registered elsewhere.
 */
@XmlSeeAlso({ LongSearchCriteriaItem.class, StringSearchCriteriaItem.class, FloatSearchCriteriaItem.class,
		LongRangeSearchCriteriaItem.class, EnumSearchCriteriaItem.class })
public class MeasurementSearchCriteria extends SearchCriteria<MeasurementDto> {
	// Plain string constants, not searchable fields; nothing in this class reads them.
	public static final String SAMPLES_QUANTITY = "quantity";
	public static final String SAMPLES_SUM = "sum";
	private static final long serialVersionUID = 6002201555451431159L;
	public static LongField<MeasurementDto> USER_ID = new LongField<MeasurementDto>(MeasurementDto.class, "USER_ID");
	public static LongField<MeasurementDto> ID = new LongField<MeasurementDto>(MeasurementDto.class, "ID");
	public static LongField<MeasurementDto> YEAR = new LongField<MeasurementDto>(MeasurementDto.class, "YEAR", "year");
	public static LongField<MeasurementDto> MONTH = new LongField<MeasurementDto>(MeasurementDto.class, "MONTH",
			"month");
	public static LongField<MeasurementDto> WEEK = new LongField<MeasurementDto>(MeasurementDto.class, "WEEK", "week");
	public static LongField<MeasurementDto> DAY = new LongField<MeasurementDto>(MeasurementDto.class, "DAY", "day");
	public static LongField<MeasurementDto> HOUR = new LongField<MeasurementDto>(MeasurementDto.class, "HOUR", "hour");

	public static LongField<MeasurementDto> GATEWAY_ID = new LongField<MeasurementDto>(MeasurementDto.class,
			"GATEWAY_ID", "gatewayId");
	// Uses the four-argument form: name, document field name "deviceSerial", and EXACT_MATCH.
	public static StringField<MeasurementDto> DEVICE_SERIAL = new StringField<MeasurementDto>(MeasurementDto.class,
			"DEVICE_SERIAL", "deviceSerial", StringMatchingOption.EXACT_MATCH);

	public static EnumField<MeasurementDto> TYPE = new EnumField<MeasurementDto>(MeasurementDto.class, "TYPE", "type");
	public static DateField<MeasurementDto> EVENT_TS = new DateField<MeasurementDto>(MeasurementDto.class, "EVENT_TS",
			"timestamp");

	public static EnumField<MeasurementDto> PERIOD = new EnumField<MeasurementDto>(MeasurementDto.class, "PERIOD");
	public static EnumField<MeasurementDto> UNIT_TYPE = new EnumField<MeasurementDto>(MeasurementDto.class,
			"UNIT_TYPE");
	public static EnumField<MeasurementDto> DEVICE_TYPE = new EnumField<MeasurementDto>(MeasurementDto.class,
			"DEVICE_TYPE");

	public static StringField<MeasurementDto> EVENT_ID = new StringField<MeasurementDto>(MeasurementDto.class,
			"EVENT_ID", StringMatchingOption.EXACT_MATCH);

	// Ascending on EVENT_TS, so it must stay below that field; the instance is shared and mutable
	// through OrderByItem setters.
	public static OrderByItem<MeasurementDto> ORDER_BY_EVENT_TS = new OrderByItem<MeasurementDto>(EVENT_TS,
			SearchOrder.ASC);

}
