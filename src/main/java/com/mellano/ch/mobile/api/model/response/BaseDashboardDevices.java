/*
 * Abstract holder for a dashboard's HomeDevice list and its priority. Subclasses supply getDevices
 * and setDevices and can call sortDevices, which orders the list in two stable passes: first by
 * each device's best functional group priority, then with non-general devices ahead of general
 * ones. XmlSeeAlso registers the two concrete subclasses with JAXB.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.HomeDevice;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.mobile.api.model.DashboardDevicePriority;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 *
 * Wrapper object that contains list of devices BEAN
 *
 */
@XmlSeeAlso({ DashboardDevices.class, DashboardHomeDevices.class })
public abstract class BaseDashboardDevices<T extends HomeDevice> implements Serializable {

	private static final long serialVersionUID = -4757027487642671443L;

	protected List<T> devices;

	private DashboardDevicePriority dashboardPriority;

	/**
	 * Constructor
	 */
	public BaseDashboardDevices() {
		// Neither constructor creates a list, so devices stays null until a subclass or setDevices
		// fills it.
		devices = null;
	}

	/**
	 * Constructor
	 *
	 * @param dashboardPriority
	 */
	public BaseDashboardDevices(DashboardDevicePriority dashboardPriority) {
		this.dashboardPriority = dashboardPriority;
	}

	/**
	 * Get dashboard priority
	 *
	 * @return dashboardPriority
	 */
	public DashboardDevicePriority getDashboardPriority() {
		return dashboardPriority;
	}

	// A list must be present first; while devices is still null this call throws
	// NullPointerException.
	public void addDevice(T device) {
		devices.add(device);
	}

	@XmlElementWrapper(name = "devices")
	@XmlElements(@XmlElement(name = "device", type = HomeDevice.class))
	public abstract List<T> getDevices();

	public abstract void setDevices(List<T> devices);

	public void setDashboardPriority(DashboardDevicePriority dashboardPriority) {
		this.dashboardPriority = dashboardPriority;
	}

	protected void sortDevices() {
		if (devices == null) {
			return;
		}
		// Collections.sort is stable, so the second pass keeps the group order inside the
		// non-general and general blocks, e.g. A general priority 2, B non-general 99 and C
		// non-general 1 become C, A, B and then C, B, A.
		Collections.sort(devices, new CustomerDevicesComparator());
		Collections.sort(devices, new GeneralDevicesComparator());
	}

	protected class GeneralDevicesComparator implements Comparator<HomeDevice> {

		@Override
		public int compare(HomeDevice x, HomeDevice y) {
			int result = 0;
			if (x != null && y != null) {
				// Only a mixed pair differs, with the general device sorting after the non-general
				// one; any other pair, or any null, compares equal.
				if (!x.isGeneral() || !y.isGeneral()) {
					if (x.isGeneral() && !y.isGeneral()) {
						result = 1;
					} else if (!x.isGeneral() && y.isGeneral()) {
						result = -1;
					}
				}
			}
			return result;
		}
	}

	protected class CustomerDevicesComparator implements Comparator<HomeDevice> {

		@Override
		public int compare(HomeDevice x, HomeDevice y) {
			int result = 0;
			if (x != null && y != null) {
				int xGroupPriority = getFunctionalGroupPriority(x);
				int yGroupPriority = getFunctionalGroupPriority(y);
				if (xGroupPriority != yGroupPriority) {
					result = xGroupPriority < yGroupPriority ? -1 : 1;
				}
			}
			return result;
		}

		private int getFunctionalGroupPriority(HomeDevice x) {
			// Takes the lowest functionality priority among the device's groups that map to a
			// functionality ProductGroup, and stays 99 when none do.
			int result = 99;
			List<String> groups = x.getGroups();

			if (null != groups) {
				for (String nextGroup : groups) {
					ProductGroup nextProductGroup = ProductGroup.getProductGroup(nextGroup);

					if (null != nextProductGroup && nextProductGroup.isFunctionalityGroup()) {
						if (result > nextProductGroup.getFunctionalityPriority()) {
							result = nextProductGroup.getFunctionalityPriority();
						}
					}

				}

			}

			return result;
		}

	}

}
