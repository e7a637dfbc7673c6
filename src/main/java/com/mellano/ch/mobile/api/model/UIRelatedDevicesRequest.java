/*
 * Request holding three plain parameters: a gateway id, a vertical name and a dashboard priority.
 * Each field is read and written through its own accessor, with no checks.
 */
package com.mellano.ch.mobile.api.model;

import java.io.Serializable;

public class UIRelatedDevicesRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Gateway ID
	 */
	private long gatewayId;

	/**
	 * Vertical name
	 */
	private String verticalName;

    /**
	 * Priority
	 */
    private DashboardDevicePriority dashboardPriority;

	/**
	 * Returns a primitive, so a request whose id was never set reports 0 rather than null.
	 */
	public long getGatewayId() {
		return gatewayId;
	}

	public void setGatewayId(long gatewayId) {
		this.gatewayId = gatewayId;
	}

	public String getVerticalName() {
        return this.verticalName;
    }

	public void setVerticalName(String verticalName) {
		this.verticalName = verticalName;
	}

	public DashboardDevicePriority getDashboardPriority() {
		return dashboardPriority;
	}

	public void setDashboardPriority(DashboardDevicePriority dashboardPriority) {
        this.dashboardPriority = dashboardPriority;
    }

    @Override
    public String toString() {
        // All three fields are always printed and unset references appear as null, e.g.
        // UIRelatedDevicesRequest [gatewayId=3, verticalName=null, dashboardPriority=null].
        final StringBuilder sb = new StringBuilder("UIRelatedDevicesRequest [gatewayId=");
        sb.append(gatewayId);
        sb.append(", verticalName=");
        sb.append(verticalName);
        sb.append(", dashboardPriority=");
        sb.append(dashboardPriority);
        sb.append("]");
        return sb.toString();
    }

}
