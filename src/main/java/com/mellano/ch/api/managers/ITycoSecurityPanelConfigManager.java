/*
 * Declares storage and lookup of security-panel configuration strings keyed by panel version,
 * search over them, and per-device reads and writes of panel configurations within a site. It also
 * offers site security locations as a string map and checks and toggles for motion-disarm activity
 * on a device.
 */
package com.mellano.ch.api.managers;

import com.mellano.ch.api.model.Context;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.SecurityPanelConfiguration;
import com.mellano.ch.api.search.TycoSPanelSearchCriteria;
import com.mellano.ch.api.search.TycoSPanelSearchResult;

import java.util.List;
import java.util.Map;

public interface ITycoSecurityPanelConfigManager {
	
	String getByPanelVersion (String panelVersion);
	
	List<String> getListByPanelVersion (String panelName);
	
	boolean addNewConfiguration (String panelVersion, String configStr);
	
	void removeConfiguration (String configStr);
	
	TycoSPanelSearchResult getBySearchCriteria(TycoSPanelSearchCriteria criteria);
	
	/**
	 * The getShallowModel flag picks a lighter result; like the other site-and-device setters and
	 * getters here, callers must handle a plain Exception.
	 */
	public List<SecurityPanelConfiguration> getDeviceSecurityConfigurations(
			Id siteId,
			Id deviceId,
			boolean getShallowModel,
			Context context) throws Exception;
	
	public SecurityPanelConfiguration setDeviceSecurityConfiguration(
			Id siteId,
			Id deviceId,
			SecurityPanelConfiguration securityPanelConfiguration) throws Exception;
	
	public List<SecurityPanelConfiguration> setDeviceSecurityConfigurations(
			Id siteId,
			Id deviceId,
			List<SecurityPanelConfiguration> securityPanelConfiguration) throws Exception;
	
	public Map<String, String> getSecurityLocations(Id siteId) throws Exception;
	
	boolean hasDeviceSecurityConfiguration(
			Id siteId,
			Id deviceId,
			String panelVersionName);
	
	/**
	 * The boxed Boolean return type lets implementations return null, unlike the primitive checks
	 * nearby.
	 */
	Boolean enableMotionDisarmActivity(Id siteId, Id deviceId);
	
	Boolean disableMotionDisarmActivity(Id siteId, Id deviceId);
	
	boolean isSecurityPanelConfigurationSupported(Id deviceId);
	
	boolean hasMotionDisarmActivityConfiguration(Id siteId, Id deviceId);
}
