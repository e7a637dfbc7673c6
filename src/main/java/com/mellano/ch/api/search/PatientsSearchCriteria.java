/*
 * Declares the searchable fields for PatientProfile queries and an ascending and a descending sort
 * key for each string field, and sets retrieveTotalCount to true on every new instance. DOCTOR_ID
 * can be filtered on but has no ordering constant.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.health.PatientProfile;
import com.mellano.ch.api.search.OrderByItem.SearchOrder;

public class PatientsSearchCriteria extends SearchCriteria<PatientProfile> {

    private static final long serialVersionUID = 1L;

    /**
     * The static fields below are initialized when the class is initialized, before this
     * constructor can run, so their position after it has no effect.
     */
    public PatientsSearchCriteria() {
        super();
        setRetrieveTotalCount(true);
    }

    public static StringField<PatientProfile> FIRST_NAME = new StringField<PatientProfile>(PatientProfile.class, "FIRST_NAME");
    public static StringField<PatientProfile> LAST_NAME = new StringField<PatientProfile>(PatientProfile.class, "LAST_NAME");
    /**
     * EXTERNAL_PATIENT_ID and EMAIL use EXACT_MATCH; FIRST_NAME, LAST_NAME and PHONE use the
     * two-argument constructor with no matching option.
     */
    public static StringField<PatientProfile> EXTERNAL_PATIENT_ID = new StringField<PatientProfile>(PatientProfile.class, "EXTERNAL_PATIENT_ID", StringMatchingOption.EXACT_MATCH);
    public static StringField<PatientProfile> EMAIL = new StringField<PatientProfile>(PatientProfile.class, "EMAIL", StringMatchingOption.EXACT_MATCH);
    public static StringField<PatientProfile> PHONE = new StringField<PatientProfile>(PatientProfile.class, "PHONE");
    public static LongField<PatientProfile> DOCTOR_ID = new LongField<PatientProfile>(PatientProfile.class, "DOCTOR_ID");
   
	/**
	 * Each ordering constant references a field declared above it, so these must stay below their
	 * fields; they are shared OrderByItem instances that the setters can change for every caller.
	 */
	public static OrderByItem<PatientProfile> ORDER_BY_FIRST_NAME_ASC = new OrderByItem<PatientProfile>(FIRST_NAME, SearchOrder.ASC);
	public static OrderByItem<PatientProfile> ORDER_BY_FIRST_NAME_DESC = new OrderByItem<PatientProfile>(FIRST_NAME, SearchOrder.DESC);

	public static OrderByItem<PatientProfile> ORDER_BY_LAST_NAME_ASC = new OrderByItem<PatientProfile>(LAST_NAME, SearchOrder.ASC);
	public static OrderByItem<PatientProfile> ORDER_BY_LAST_NAME_DESC = new OrderByItem<PatientProfile>(LAST_NAME, SearchOrder.DESC);

	public static OrderByItem<PatientProfile> ORDER_BY_EXTERNAL_PATIENT_ID_ASC = new OrderByItem<PatientProfile>(EXTERNAL_PATIENT_ID, SearchOrder.ASC);
	public static OrderByItem<PatientProfile> ORDER_BY_EXTERNAL_PATIENT_ID_DESC = new OrderByItem<PatientProfile>(EXTERNAL_PATIENT_ID, SearchOrder.DESC);

	public static OrderByItem<PatientProfile> ORDER_BY_EMAIL_ASC = new OrderByItem<PatientProfile>(EMAIL, SearchOrder.ASC);
	public static OrderByItem<PatientProfile> ORDER_BY_EMAIL_DESC = new OrderByItem<PatientProfile>(EMAIL, SearchOrder.DESC);

	public static OrderByItem<PatientProfile> ORDER_BY_PHONE_ASC = new OrderByItem<PatientProfile>(PHONE, SearchOrder.ASC);
	public static OrderByItem<PatientProfile> ORDER_BY_PHONE_DESC = new OrderByItem<PatientProfile>(PHONE, SearchOrder.DESC);

}
