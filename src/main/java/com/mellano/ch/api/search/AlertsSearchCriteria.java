package com.mellano.ch.api.search;

import com.mellano.ch.api.model.health.Alert;

/**
 * Search criteria for {@link Alert}.<br/>
 * Supported input fields: <br/>
 * {@link #PATIENT_ID}<br/>
 * {@link #DOCTOR_ID}<br/>
 * {@link #ASSIGNED_USER_ID}<br/>
 * {@link #PATIENT_FIRST_NAME}<br/>
 * {@link #PATIENT_LAST_NAME}<br/>
 * {@link #HCP_NAME}<br/>
 * {@link #STATUS}, {@link #STATUSES}<br/>
 * {@link #SEVERITY}, {@link #SEVERITIES}<br/>
 * {@link #RULE_NAME}<br/>
 * {@link #ASSIGNED_TO_FIRST_NAME}<br/>
 * {@link #ASSIGNED_TO_LAST_NAME}<br/>
 */
public class AlertsSearchCriteria extends SearchCriteria<Alert> {

    private static final long serialVersionUID = 1L;

    /**
     * Key strings may differ from the constant names, e.g. PATIENT_FIRST_NAME uses "FIRST_NAME";
     * pass constants, never raw keys.
     */
    public static LongField<Alert> PATIENT_ID = new LongField<>(Alert.class, "PATIENT_ID");
    public static LongField<Alert> DOCTOR_ID = new LongField<>(Alert.class, "DOCTOR_ID");
    public static LongField<Alert> ASSIGNED_USER_ID = new LongField<>(Alert.class, "ASIGNED_USER_ID");
    public static ObjectField<Alert> ASSIGNED_USER_ID_NULL = new ObjectField<>(Alert.class, "ASIGNED_USER_ID_NULL");
    public static StringField<Alert> PATIENT_FIRST_NAME = new StringField<>(Alert.class, "FIRST_NAME");
    public static StringField<Alert> PATIENT_LAST_NAME = new StringField<>(Alert.class, "LAST_NAME");
    public static StringField<Alert> HCP_NAME = new StringField<>(Alert.class, "HCP_NAME");
    public static EnumField<Alert> STATUS = new EnumField<>(Alert.class, "STATUS");
    /**
     * STATUS must stay declared above this line, since static initializers run in order and this
     * list field is built from it.
     */
    public static ListField<Alert> STATUSES = new ListField<>(Alert.class, "STATUSES", STATUS);
    public static EnumField<Alert> SEVERITY = new EnumField<>(Alert.class, "SEVERITY");
    /**
     * Same ordering rule applies: SEVERITY must be declared before this list field.
     */
    public static ListField<Alert> SEVERITIES = new ListField<>(Alert.class, "SEVERITIES", SEVERITY);
    public static StringField<Alert> RULE_NAME = new StringField<>(Alert.class, "RULE_NAME");
    /**
     * Sort key for the ORDER_BY_DATE items declared below.
     */
    public static DateField<Alert> DATE = new DateField<>(Alert.class, "DATE");
    /**
     * Also backs the assigned-user ordering below, which sorts by first name alone.
     */
    public static StringField<Alert> ASSIGNED_TO_FIRST_NAME = new StringField<>(Alert.class, "ASSIGHED_TO_FIRST_NAME");
    public static StringField<Alert> ASSIGNED_TO_LAST_NAME = new StringField<>(Alert.class, "ASSIGHED_TO_LAST_NAME");

    /**
     * Order by severity ascending
     */
    public static OrderByItem<Alert> ORDER_BY_SEVERITY_ASC = new OrderByItem<>(SEVERITY, OrderByItem.SearchOrder.ASC);

    /**
     * Order by severity descending
     */
    public static OrderByItem<Alert> ORDER_BY_SEVERITY_DESC = new OrderByItem<>(SEVERITY, OrderByItem.SearchOrder.DESC);

    /**
     * Order by status ascending
     */
    public static OrderByItem<Alert> ORDER_BY_STATUS_ASC = new OrderByItem<>(STATUS, OrderByItem.SearchOrder.ASC);

    /**
     * Order by status descending
     */
    public static OrderByItem<Alert> ORDER_BY_STATUS_DESC = new OrderByItem<>(STATUS, OrderByItem.SearchOrder.DESC);

    /**
     * Order by patient first name ascending
     */
    public static OrderByItem<Alert> ORDER_BY_PATIENT_FIRST_NAME_ASC = new OrderByItem<>(PATIENT_FIRST_NAME, OrderByItem.SearchOrder.ASC);

    /**
     * Order by patient first name descending
     */
    public static OrderByItem<Alert> ORDER_BY_PATIENT_FIRST_NAME_DESC = new OrderByItem<>(PATIENT_FIRST_NAME, OrderByItem.SearchOrder.DESC);

    /**
     * Order by patient last name ascending
     */
    public static OrderByItem<Alert> ORDER_BY_PATIENT_LAST_NAME_ASC = new OrderByItem<>(PATIENT_LAST_NAME, OrderByItem.SearchOrder.ASC);

    /**
     * Order by patient last name descending
     */
    public static OrderByItem<Alert> ORDER_BY_PATIENT_LAST_NAME_DESC = new OrderByItem<>(PATIENT_LAST_NAME, OrderByItem.SearchOrder.DESC);

    /**
     * Order by date ascending
     */
    public static OrderByItem<Alert> ORDER_BY_DATE_ASC = new OrderByItem<>(DATE, OrderByItem.SearchOrder.ASC);

    /**
     * Order by date descending
     */
    public static OrderByItem<Alert> ORDER_BY_DATE_DESC = new OrderByItem<>(DATE, OrderByItem.SearchOrder.DESC);

    /**
     * Order by doctor name ascending
     */
    public static OrderByItem<Alert> ORDER_BY_HCP_NAME_ASC = new OrderByItem<>(HCP_NAME, OrderByItem.SearchOrder.ASC);

    /**
     * Order by doctor name descending
     */
    public static OrderByItem<Alert> ORDER_BY_HCP_NAME_DESC = new OrderByItem<>(HCP_NAME, OrderByItem.SearchOrder.DESC);

    /**
     * Order by rule name ascending
     */
    public static OrderByItem<Alert> ORDER_BY_RULE_NAME_ASC = new OrderByItem<>(RULE_NAME, OrderByItem.SearchOrder.ASC);

    /**
     * Order by rule name descending
     */
    public static OrderByItem<Alert> ORDER_BY_RULE_NAME_DESC = new OrderByItem<>(RULE_NAME, OrderByItem.SearchOrder.DESC);

    /**
     * Order by assigned user name ascending
     */
    public static OrderByItem<Alert> ORDER_BY_ASSIGNED_TO_FIRST_NAME_ASC = new OrderByItem<>(ASSIGNED_TO_FIRST_NAME, OrderByItem.SearchOrder.ASC);

    /**
     * Order by assigned user name descending
     */
    public static OrderByItem<Alert> ORDER_BY_ASSIGNED_TO_FIRST_NAME_DESC = new OrderByItem<>(ASSIGNED_TO_FIRST_NAME, OrderByItem.SearchOrder.DESC);

    /**
     * Flag indicating all rows should be searched. One should set this flag when performing a search for a numerous rows (e.g. get all, pageInfo) and disable it for more
     * specific search (e.g. during on the fly/scheduled task rule execution)
     */
    private boolean selectAll = true;

    /*
     * (non-Javadoc)
     * 
     * @see com.mellano.ch.api.search.SearchCriteria#SearchCriteria()
     */
    public AlertsSearchCriteria() {
	// Every new alert search requests the total count; call setRetrieveTotalCount(false)
	// afterwards to skip it.
	setRetrieveTotalCount(true);

    }

    /**
     * Set to false when performing search which should be limited to a reduced number of results (e.g alerts are searched in order to refresh an alert)
     * 
     * @param selectAll
     */
    public void setSelectAll(boolean selectAll) {
	// selectAll starts as true, so only callers that narrow the search need to call this.
	this.selectAll = selectAll;
    }

    /**
     * @return true if all rows should be searched. One should set this flag to true when performing a search for a numerous rows (e.g. get all, pageInfo) and disable it for
     *         more specific search (e.g. during on the fly refresh of an alert)
     */
    public boolean isSelectAll() {
	return selectAll;
    }

}
