package com.mellano.ch.api.managers;

import com.mellano.ch.api.model.enums.GatewayStatus;
import com.mellano.ch.api.model.enums.WhitelistStatus;

import java.util.Date;
import java.util.Locale;

/**
 * The activated gateways report provides information of the registered gateways 
 *
 */
public interface IActivatedGatewaysReportManager {

	/***
	 * Insert a row of activated gateway data into the report
	 * 
	 * @param customerId
	 * @param serialNumber
	 * @param siteName
	 * @param gatewayModel
	 * @param siteId
	 * @param siteAddress
	 * @param siteCity
	 * @param gatewayActivationDate
	 * @param whiteListStatus
	 * @param gatewayState
	 */
	public void insertData(Long customerId, String serialNumber, String siteName, String gatewayModel, Long siteId,
			String siteAddress, String siteCity, Date gatewayActivationDate, WhitelistStatus whiteListStatus, GatewayStatus gatewayState);
	
	/***
	 * Get activated gateways report in xlsx format
	 * 
	 * @param locale
	 * @param startDate
	 * @param endDate
	 * @param showActiveSites - includes sites that have at list one active subscriber
	 * @param showInactiveSites - includes sites that do not have any active subscribers 
	 * @return
	 */
	public String getActivatedGatewaysReportInXLSX(Locale locale, Date startDate, Date endDate, boolean showActiveSites, boolean showInactiveSites);
	
	/***
	 * Get activated gateways report in CSV format
	 * 
	 * @param locale
	 * @return
	 */
	public String getActivatedGatewaysReportInCSV(Locale locale);
}
