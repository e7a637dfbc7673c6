/*
 * Groups a vertical's devices into dashboard groups keyed by DashboardDevicePriority. add files
 * each device into a group for its priority, held in tempMap. The ordered dashboardDevices list is
 * built lazily on the first getDashboardDevices call after a new priority appears. toString goes
 * through that getter, so printing can trigger the build.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.HomeDevice;
import com.mellano.ch.mobile.api.model.DashboardDevicePriority;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlTransient;

public class VerticalDevices<T extends HomeDevice> implements Serializable {

    private static final long serialVersionUID = 8632552363153735872L;

    private String verticalName;

    private List<BaseDashboardDevices<T>> dashboardDevices = null;

    /**
     * Working index from each priority to its group, excluded from JAXB so that only the ordered
     * list is written.
     */
    @XmlTransient
    private Map<DashboardDevicePriority, BaseDashboardDevices<T>> tempMap = new HashMap<>();

    public VerticalDevices() {
    }

    public VerticalDevices(String vertical) {
        super();
        this.verticalName = vertical;
    }

    /**
	 * @param dashboardDevices the dashboardDevices to set
	 */
	public void setDashboardDevices(List<BaseDashboardDevices<T>> dashboardDevices) {
		this.dashboardDevices = dashboardDevices;
	}

    @XmlAttribute(required=true)
    public String getVerticalName() {
        return this.verticalName;
    }

    @XmlElementWrapper(name = "verticalDashboardDevices")
    @XmlElements(value = {@XmlElement(name="dashboardDevices",type=BaseDashboardDevices.class)})
    public List<BaseDashboardDevices<T>> getDashboardDevices() {
        // An empty list is the signal to rebuild. A null list, before any add or setter call,
        // comes back as null, and a non-empty list is returned untouched.
        if (dashboardDevices != null && dashboardDevices.isEmpty()) {
            updateDashboardDevices();
        }
        return this.dashboardDevices;
    }

    private void updateDashboardDevices() {
        if ((dashboardDevices != null && dashboardDevices.isEmpty()) && !tempMap.isEmpty()) {
            // Walking values() fixes the order. If groups were added for priorities B then A, and
            // A is declared first in the enum, the list comes out A, B.
            for (DashboardDevicePriority next : DashboardDevicePriority.values()) {
                if (tempMap.containsKey(next)) {
                    dashboardDevices.add(tempMap.get(next));
                }
            }
        }
    }

    public void setVerticalName(final String verticalName) {
        this.verticalName = verticalName;
    }

    @Override
    public String toString() {
        return "VerticalDevices [verticalName=" + verticalName + ", dashboardDevices=" + getDashboardDevices() + "]";
    }

    public void add(DashboardDevicePriority ddPriority, T device) {
        if (!tempMap.containsKey(ddPriority)) {
            if(device instanceof HomeDevice) {
                tempMap.put(ddPriority, (BaseDashboardDevices) new DashboardHomeDevices(ddPriority));
            }
            else
            {
                tempMap.put(ddPriority, (BaseDashboardDevices) new DashboardDevices(ddPriority));
            }

            // A new priority discards the built list, so the next get rebuilds it with the new
            // group included. Devices added under an existing priority join a group object that is
            // already in the list.
            this.dashboardDevices = new ArrayList<>();
        }

        tempMap.get(ddPriority).addDevice(device);
    }

}
