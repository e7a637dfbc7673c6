/*
 * Returns a map from device Id to ViewOnDemandMode alongside the inherited success and fault
 * fields. The setter stores the map as given.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.enums.ViewOnDemandMode;

import java.util.Map;

public class MobileViewOnDemandDevicesResponse extends MobileHomeServiceResponse {


	private static final long serialVersionUID = -8711328292166117293L;
	
	/**
	 * The map starts null rather than empty, so readers must handle a missing map, and toString
	 * then prints viewOnDemandModeDevicesMap=null.
	 */
	private Map<Id, ViewOnDemandMode> viewOnDemandModeDevicesMap = null;

	/**
	 * @return the viewOnDemandModeDevicesMap
	 */
	public Map<Id, ViewOnDemandMode> getViewOnDemandModeDevicesMap() {
		return viewOnDemandModeDevicesMap;
	}

	/**
	 * @param viewOnDemandModeDevicesMap
	 *            the viewOnDemandModeDevicesMap to set
	 */
	public void setViewOnDemandModeDevicesMap(Map<Id, ViewOnDemandMode> viewOnDemandModeDevicesMap) {
		this.viewOnDemandModeDevicesMap = viewOnDemandModeDevicesMap;
	}

	@Override
	public String toString() {
		return "MobileViewOnDemandDevicesResponse [viewOnDemandModeDevicesMap=" + viewOnDemandModeDevicesMap + ", "
				+ super.toString() + "]";
	}

}
