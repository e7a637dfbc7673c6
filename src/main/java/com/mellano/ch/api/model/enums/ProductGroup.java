/*
 * Enumerates product groups, each with a numeric id, a dashboard-category flag, a
 * functionality-group flag and a priority that defaults to 99. Static helpers filter values() by
 * these flags, map an id or a constant name back to a group, and turn lists of groups into lists
 * of names. A lookup by id falls back to NULL, while a lookup by name returns null.
 */
package com.mellano.ch.api.model.enums;

import java.util.ArrayList;
import java.util.List;

public enum ProductGroup {

	/**
	 * Returned by getProductGroup(long) when no id matches.
	 */
	NULL(0L),
	Accessories(1L),
	Box(2L),
	SecurityDevices(3L),
	Sensors(4L),
	Protection(true, 5L),
	Security(true, 33L),
	ProtectionSensors(6L),
	OtherSensors(7L),
	ScenarioActivated(8L),
	ScenarioTrigger(9L),
	HomeAutomation(true, 10L),
	/**
	 * Ids need not follow declaration order; lookups compare values, so the order here only
	 * affects values() and the order of the filtered lists.
	 */
	Thermostats(true,true, 22L,13),
	Energy(true, 11L),
	Health(true, 12L),
	MotionDetectors(false,true, 13L,2),
	DoorSensors(false,true, 14L,1),
	SafetySensors(false,true, 15L,3),
	WarningSignals(16L),
	/**
	 * Gets no explicit priority, so it keeps the default of 99.
	 */
	Cameras(false,true, 17L),
    RemotesAndTags(false,true,18L,4),
    Plugs(false,true,19L,11),
    Keypads(false,true,20L,5),
    Sirens(false,true,21L,0),
    Dimmers(false,true,23L,12),
    DoorLocks(false,true,24L,10),
    EnergyHomeMeter(false,true,25L),
    BloodPressure(false,true,26L),
    OxiMeter(false,true,27L),
    WeightScale(false,true,28L),
    ECG(false,true,29L),
    Spirometer(false,true,30L),
    GlucoseMonitor(false,true,31L),
	RemoteControllers(false,true,32L,6),
	/**
	 * Shares priority 1 with DoorSensors, so priority alone does not order these two.
	 */
	SecurityPanel(false,true,34L,1),
    Video(35L),
	AncillaryDevices(36L),
	MultiLevelSensors(37L);

	boolean isDashboardCategory = false;
	boolean isFunctionalityGroup = false;
	private long id = 0;
	/**
	 * Groups that use the shorter constructors keep 99.
	 */
	private int functionalityPriority = 99;

	ProductGroup(long id) {
		this.id = id;
	}

	ProductGroup(boolean isDashboardCategory, long id) {
		this.isDashboardCategory = isDashboardCategory;
		this.id = id;
	}

	ProductGroup(boolean isDashboardCategory, boolean isFunctionalityGroup, long id) {
		this.isDashboardCategory = isDashboardCategory;
		this.isFunctionalityGroup = isFunctionalityGroup;
		this.id = id;
	}

	ProductGroup(boolean isDashboardCategory, boolean isFunctionalityGroup, long id,int functionalityPriority) {
		this.isDashboardCategory = isDashboardCategory;
		this.isFunctionalityGroup = isFunctionalityGroup;
		this.id = id;
		this.functionalityPriority = functionalityPriority;
	}

	public boolean isDashboard() {
		return isDashboardCategory;
	}


	public int getFunctionalityPriority() {
		return functionalityPriority;
	}
	
    public long getId() {
		return id;
	}

	public static List<ProductGroup> getDashboardCategories() {
		List<ProductGroup> result = new ArrayList<ProductGroup>();
		// Iterating values() keeps the declaration order in the result.
		for (ProductGroup pc : values()) {
			if (pc.isDashboard()) {
				result.add(pc);
			}
		}
		return result;
	}
	
	public boolean isFunctionalityGroup() {
		return isFunctionalityGroup;
	}
	
	
	public static List<ProductGroup> getFunctionalityGroups() {
		List<ProductGroup> result = new ArrayList<ProductGroup>();
		for (ProductGroup pc : values()) {
			if (pc.isFunctionalityGroup()) {
				result.add(pc);
			}
		}
		return result;
	}
	public static ProductGroup getProductGroup(long id)
    {
        // Linear scan; the ids are distinct, so at most one group matches, and an unknown id such
        // as 99 returns NULL.
        for(ProductGroup s : values()) {
            if(s.id == id) {
                return s;
            }
        }
        return NULL;
    }
	
	public boolean isVertical(){
        // Video counts as vertical even though it is not a dashboard category.
        if(this == HomeAutomation || this == Protection || this == Security || this == Energy || this == Health || this == Video){
            return true;
        }
        return false;
    }
	
	public static ProductGroup getProductGroup(String id){
	    ProductGroup p = null;
	    
	    try {
	        // Exact, case-sensitive name match; an unknown name or null makes valueOf throw, the
	        // catch absorbs that, and the method returns null rather than NULL.
	        p = ProductGroup.valueOf(id);
	      } 
	      catch (Exception e) {
	      } 
	    
	    return p;
	}
	
    public static List<String> toNames(List<ProductGroup> groups)
    {
        // A null list gives null, not an empty list; each element must be non-null because name()
        // is called on it.
        if(groups == null)
        {
            return null;
        }
        List<String> r = new ArrayList<String>();
        for(ProductGroup g : groups)
        {
            r.add(g.name());
        }
        return r;
    }
}
