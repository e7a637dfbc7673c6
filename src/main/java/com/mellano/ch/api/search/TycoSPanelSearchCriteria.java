/*
 * Declares search fields for panel configuration details: one string field and three date fields,
 * each keyed by a literal name, plus a shared ordering.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.TycoSPanelConfigDetails;

import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Names the string, long and date range item classes for JAXB to bind alongside this criteria.
 */
@XmlSeeAlso({StringSearchCriteriaItem.class, LongSearchCriteriaItem.class, DateRangeSearchCriteriaItem.class})
public class TycoSPanelSearchCriteria extends SearchCriteria<TycoSPanelConfigDetails> {

	private static final long serialVersionUID = 1L;

	public static StringField<TycoSPanelConfigDetails> PANEL_VERSION = new StringField<TycoSPanelConfigDetails>(TycoSPanelConfigDetails.class, "PANEL_VERSION");
	public static DateField<TycoSPanelConfigDetails> UPDATE_DATE = new DateField<TycoSPanelConfigDetails>(TycoSPanelConfigDetails.class, "UPDATE_DATE");
	public static DateField<TycoSPanelConfigDetails> XML_CONFIGURATION = new DateField<TycoSPanelConfigDetails>(TycoSPanelConfigDetails.class, "XML_CONFIGURATION");
	public static DateField<TycoSPanelConfigDetails> CREATION_DATE = new DateField<TycoSPanelConfigDetails>(TycoSPanelConfigDetails.class, "CREATION_DATE");
	
	// Shared ordering that sorts on UPDATE_DATE with the latest first.
	public static OrderByItem<TycoSPanelConfigDetails> ORDER_BY_UPDATE_DATE_DESC = new OrderByItem<TycoSPanelConfigDetails>(UPDATE_DATE, OrderByItem.SearchOrder.DESC);
}
