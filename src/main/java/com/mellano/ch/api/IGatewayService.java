/*
 * Declares operations on customer gateways and their devices. These include registration, pairing,
 * remote maintenance modes (SSH, debug, log), Z-Wave and HAN controller commands, OSGi framework
 * restarts, firmware updates, environment and tenant switching, inventory upload and search, and
 * report files. Most operations are keyed by a gateway Id and declare GatewayNotFoundException;
 * several command methods take only the id and declare nothing. Some report methods list or
 * produce report names, and matching getters return a named report's bytes.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.CountryCodeNotFoundException;
import com.mellano.ch.api.exception.CustomerNotFoundException;
import com.mellano.ch.api.exception.DeviceNotFoundException;
import com.mellano.ch.api.exception.GatewayNotFoundException;
import com.mellano.ch.api.exception.GatewayUploadException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.LocalAreaCodeNotFoundException;
import com.mellano.ch.api.exception.NoPrimarySubscriptionException;
import com.mellano.ch.api.exception.UserSiteNotFoundException;
import com.mellano.ch.api.gateway.GatewayDebugMode;
import com.mellano.ch.api.gateway.GatewayLogMode;
import com.mellano.ch.api.gateway.GatewaySSHMode;
import com.mellano.ch.api.gatewayService.Gateway;
import com.mellano.ch.api.model.Context;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.CustomerGatewayDetails;
import com.mellano.ch.api.model.GatewayDetails;
import com.mellano.ch.api.model.GatewaysUploadResult;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.ScenarioDetails;
import com.mellano.ch.api.model.SiteGatewayDetails;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.api.model.VideoRecordPaginatedList;
import com.mellano.ch.api.model.WifiStatusDetails;
import com.mellano.ch.api.model.enums.AlertMode;
import com.mellano.ch.api.model.enums.GatewayArmingMode;
import com.mellano.ch.api.model.enums.GatewayConnectionType;
import com.mellano.ch.api.model.enums.GatewayPairingMode;
import com.mellano.ch.api.search.GatewaySearchCriteria;
import com.mellano.ch.api.search.GatewaySearchResult;
import com.mellano.ch.api.search.RecordedVideoSearchCriteria;
import com.mellano.ch.api.search.SiteGatewaySearchCriteria;
import com.mellano.ch.api.search.SiteGatewaySearchResult;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.jws.WebParam;

public interface IGatewayService {

    void registerGateway(Id gatewayId) throws GatewayNotFoundException;

    /**
     * Returns nothing and declares no exception; the SSH state can be read back through
     * requestSSHStatus, isSSHEnabled and isRemoteSSHEnabled.
     */
    void requestSSH(Id gatewayId, boolean isUtCustomer);

    /**
     * Returns a boolean and declares no exception, so a false result is the only failure signal in
     * the signature.
     */
    boolean setPairingMode(Id gatewayId, GatewayPairingMode pairingMode, boolean allowSecurityAlarms);

    List<CustomerDevice> getPairedDevices(Id gatewayId);

    boolean isMinimoteAvailable(Id gatewayId);

    String getGatewayStatistics(Id gatewayId) throws GatewayNotFoundException;

    /**
     * Declares UserSiteNotFoundException rather than a gateway exception, since the search
     * criteria are site-based.
     */
    SiteGatewaySearchResult searchCustomerGateways(SiteGatewaySearchCriteria criteria) throws UserSiteNotFoundException;

    @Deprecated
    CustomerGatewayDetails getCustomerGatewayDetailsById(Id gatewayId);

    /**
     * Country and area are passed as plain strings and the outcome is reported only through the
     * boolean.
     */
    boolean addCameraDeviceForIp(Id gatewayId, String cameraIp, String deviceName, String country, String area);

    /**
     * Returns controller details as a list of string-to-string maps. The parameter is named
     * deviceId, yet the declared exception is GatewayNotFoundException.
     */
    List<Map<String, String>> getControllersInfo(Id deviceId) throws GatewayNotFoundException;

    void syncDevices(Id gatewayId) throws GatewayNotFoundException;

    /**
     * syncScenarios also declares UserSiteNotFoundException, which syncDevices does not.
     */
    void syncScenarios(Id gatewayId) throws GatewayNotFoundException, UserSiteNotFoundException;

    /**
     * Callers must handle five checked exceptions here, including the country-code and
     * local-area-code lookups, even though the result is a boolean.
     */
    boolean removeDevice(Id gatewayId) throws GatewayNotFoundException, DeviceNotFoundException,
            CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException;

    /**
     * Each mode setter declares GatewayNotFoundException, matching the isXxxEnabled getters below.
     */
    void setDebugMode(Id gatewayId, GatewayDebugMode debugMode) throws GatewayNotFoundException;

    void setSSHMode(Id gatewayId, GatewaySSHMode sshMode) throws GatewayNotFoundException;

    /**
     * Remote SSH also takes a port and credentials, passed as a plain int and strings.
     */
    void setRemoteSSHMode(Id gatewayId, GatewaySSHMode remoteSshMode, int port, String sshUser, String sshPassword)
            throws GatewayNotFoundException;

    void setLogMode(Id gatewayId, GatewayLogMode logMode) throws GatewayNotFoundException;

    /**
     * Unlike isSSHEnabled, requestSSHStatus declares no exception.
     */
    boolean requestSSHStatus(Id gatewayId);

    boolean isSSHEnabled(Id gatewayId) throws GatewayNotFoundException;

    boolean isRemoteSSHEnabled(Id gatewayId) throws GatewayNotFoundException;

    boolean isDebugEnabled(Id gatewayId) throws GatewayNotFoundException;

    boolean isLogEnabled(Id gatewayId) throws GatewayNotFoundException;

    String getLogs(Id gatewayId) throws GatewayNotFoundException;

    String getLogsPath(Id gatewayId) throws GatewayNotFoundException;

    /**
     * The Z-Wave and HAN controller commands all return void and declare no exception, so nothing
     * in their signatures reports failure.
     */
    void setZwaveLearnMode(Id gatewayId);

    void setZwaveShiftMode(Id gatewayId);

    void resetHanController(Id gatewayId);

    void runZwaveNetworkUpdate(Id gatewayId);

    void restartHanController(Id gatewayId);

    /**
     * Returns a Long wrapper rather than a primitive, so callers must allow for null.
     */
    Long getGatewayUsedStorage(Id gatewayId);

    List<WifiStatusDetails> getCamerasWifiStatus(Id gatewayId) throws GatewayNotFoundException;

    /**
     * The CSV arrives as raw bytes together with a Context, and failure is declared as
     * GatewayUploadException.
     */
    GatewaysUploadResult uploadGatewaysCSVToInventory(byte[] csvContent,Context context) throws GatewayUploadException;

    void resetGateway(Id gatewayId) throws GatewayNotFoundException;

    byte[] getUsageBehaviorReport(String reportName);

    /**
     * File producers such as this one take a date range and return a String, while the byte
     * getters take a report name.
     */
    String getUsageBehaviorReportFile(Date eventDateFrom, Date eventDateTo);

    List<String> getUsageBehaviorReportsList();

    void restartOsgiFramework(Id gatewayId) throws GatewayNotFoundException;

    void resetOsgiFramework(Id gatewayId) throws GatewayNotFoundException;

    byte[] getActivatedGatewaysReport(String reportName);

    /**
     * canRunNow and forAllCustomers are flags passed in with the locale and date range.
     */
    String getActiveGatewaysReportFile(Locale locale, Date eventDateFrom, Date eventDateTo, boolean canRunNow,
            boolean forAllCustomers);

    List<String> getActivatedGatewaysUploadReportsList();

    byte[] getWhiteListReports(String reportName);

    List<String> getWhiteListUploadReportsList();

    /**
     * Returns the site gateway details for the given user name.
     * 
     * @param userName
     * @return 
     * @throws CustomerNotFoundException
     * @throws NoPrimarySubscriptionException
     * @throws UserSiteNotFoundException
     */
    SiteGatewayDetails getGatewayByUsername(String userName) throws CustomerNotFoundException, NoPrimarySubscriptionException, UserSiteNotFoundException;

    /**
     * Returns the site gateway details for the given site.
     * 
     * @param siteId
     * @return 
     * @throws UserSiteNotFoundException
     */
	SiteGatewayDetails getGatewayBySiteId(Id siteId) throws UserSiteNotFoundException;

	/**
	 * @param gatewayId
	 * @return GatewayArmingMode of the gateway
	 * @throws GatewayNotFoundException
	 */
	GatewayArmingMode getGatewayArmingMode(Id gatewayId) throws GatewayNotFoundException;

	/**
	 * Has the same signature as getGatewayBySiteId above.
	 */
	SiteGatewayDetails getSiteGatewayDetailsById(Id siteId) throws UserSiteNotFoundException;

	String getGatewayStatus(Id gatewayId) throws GatewayNotFoundException;

	/**
	 * The List return allows several user sites for one gateway id.
	 */
	List<UserSite> getAllGatewayUserSites(Id gwId);

    GatewayConnectionType getGatewayConnectionType(Id gatewayId) throws GatewayNotFoundException;

    String switchGatewayEnvironment(Id gatewayId, @WebParam(name = "envHost") String envHost) throws GatewayNotFoundException;

    String switchGatewayTenant(Id gatewayId, @WebParam(name = "tenantId") String tenantId) throws GatewayNotFoundException;

    void resetGatewaySecurityToken(Id gatewayId) throws GatewayNotFoundException;

    List<ScenarioDetails> getAllGatewayScenarios(Id gatewayId, boolean onlyEnabled);

    /**
     * Returns a map from AlertMode to a string for the given alertModeKey.
     */
    Map<AlertMode, String> getAlertModeForGateway(Id gatewayId, String alertModeKey)
            throws GatewayNotFoundException;

    /**
     * One overload takes a subscriber email and canRunReportNow; the other, below, takes
     * forAllCustomers. Both return a String.
     */
    String getSubscribersReportFile(Locale locale, Date eventDateFrom, Date eventDateTo, String subscriberEmail,
            boolean canRunReportNow);

    String rebootGateway(Id gatewayId) throws GatewayNotFoundException;

    /**
     * rebootDevice declares DeviceNotFoundException on top of GatewayNotFoundException, while
     * rebootGateway returns a String.
     */
    boolean rebootDevice(Id deviceId) throws GatewayNotFoundException, DeviceNotFoundException;

    String getSubscribersReportFile(Locale locale, Date eventDateFrom, Date eventDateTo,
            boolean forAllCustomers);

    List<String> getSubscriberMonthlyReportsList();

    byte[] getSubscriberMonthlyReport(String fileName);

    /**
     * Unlike the name-based report getters, this returns the report bytes directly for a locale.
     */
    byte[] getActiveGatewaysReport(Locale locale);

    VideoRecordPaginatedList getVideoRecords(Id deviceId, RecordedVideoSearchCriteria searchCriteria);
    
    /**
     * The public modifier is implicit for interface members.
     */
    public  void updateGatewayFrimware(Id gatewayId) throws GatewayNotFoundException;

    /**
     * Inventory lookups work by serial number or by search criteria rather than by gateway Id.
     */
    GatewayDetails getGatewayFromInventoryBySerial(String serialNumber);
    
    GatewaySearchResult searchGatewaysInInventory(GatewaySearchCriteria searchCriteria);

    void deleteGateway(Id gwId) throws GatewayNotFoundException;
    
    /**
     * Clear old Gateway action objects.
     * 
     */
     Gateway clearActionsGatewayServiceObject(Id gateWayId);
     
     /**
      * Like clearActionsGatewayServiceObject, these return a Gateway service object and declare no
      * exception.
      */
     Gateway requestSSHAction(Id gateWayId) ;
     
     Gateway refreshGatewayServiceObject(Id gateWayId) ;

}
