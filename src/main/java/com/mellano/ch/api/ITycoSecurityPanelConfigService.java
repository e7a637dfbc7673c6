/*
 * Declares storage and lookup of security panel configuration text keyed by panel version, plus
 * per-device configuration for a site. It also covers the motion-disarm activity flag and the
 * site's security locations as a String map.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.model.Context;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.SecurityPanelConfiguration;
import com.mellano.ch.api.search.TycoSPanelSearchCriteria;
import com.mellano.ch.api.search.TycoSPanelSearchResult;

import java.util.List;
import java.util.Map;

public interface ITycoSecurityPanelConfigService {
    TycoSPanelSearchResult getBySearchCriteria(TycoSPanelSearchCriteria criteria);

    String getByPanelVersion(String version);

    boolean isSecurityPanelConfigurationSupported(Id siteId);

    /**
     * Declares plain Exception, so callers must catch Exception itself. The disarmingConfigOnly
     * flag narrows the returned list.
     */
    List<SecurityPanelConfiguration> getDeviceSecurityConfigurations(Id siteId, Id deviceId, boolean disarmingConfigOnly, Context context) throws Exception;

    boolean hasDeviceSecurityConfigurations(Id siteId, Id deviceId);

    boolean hasMotionDisarmActivityConfiguration(Id siteId, Id deviceId);

    List<SecurityPanelConfiguration> setDeviceSecurityConfigurations(Id siteId, Id deviceId, List<SecurityPanelConfiguration> configurations) throws Exception;

    boolean addNewConfiguration(String panelVersion, String configuration);

    void removeConfiguration(String panelVersion);

    List<String> getListByPanelVersion(String version);

    /**
     * The enable and disable methods return boxed Boolean, while the has-checks above return
     * primitive boolean.
     */
    Boolean enableMotionDisarmActivity(Id siteId, Id deviceId);

    Boolean disableMotionDisarmActivity(Id siteId, Id deviceId);

    Map<String, String> getSecurityLocations(Id siteId) throws Exception;

    /**
     * Single-configuration counterpart of setDeviceSecurityConfigurations. It returns one
     * SecurityPanelConfiguration and also declares Exception.
     */
    SecurityPanelConfiguration setDeviceSecurityConfiguration(Id siteId, Id deviceId, SecurityPanelConfiguration configurations) throws Exception;
}
