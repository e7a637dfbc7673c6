package com.mellano.ch.api.search;

import com.mellano.ch.api.model.Release;

import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Release search criteria
 * 
 * 
 */
@SuppressWarnings("deprecation")
@XmlSeeAlso({
	// Registers these item classes with the XML binding context so they can be marshalled and
	// unmarshalled as items of this criteria.
	StringSearchCriteriaItem.class, 
	ObjectSearchCriteriaItem.class,
	DateRangeSearchCriteriaItem.class
	}
)
public class ReleaseSearchCriteria extends SearchCriteria<Release> {

    // NAME's third argument is a localizable member name and is not checked against Release's
    // public fields. The CONTAINS matching noted for NAME and VERSION comes from StringField's
    // default.
    private static final long serialVersionUID = 1L;

    /** The release Name field. StringMatchingOption:CONTAINS */
 	public static StringField<Release> NAME = new StringField<Release>(Release.class, "NAME", "name");
	
    /** The release Creation Date field. */
 	public static DateField<Release> CREATION_DATE = new DateField<Release>(Release.class, "CREATION_DATE");
	
    /** The release Version field. StringMatchingOption:CONTAINS */
 	public static StringField<Release> VERSION = new StringField<Release>(Release.class, "VERSION");
	
    /** The release Level field. */
 	public static ObjectField<Release> LEVEL = new ObjectField<Release>(Release.class, "LEVEL");
	
    /** The release Status field. */
 	public static ObjectField<Release> STATUS = new ObjectField<Release>(Release.class, "STATUS");
	
    /** The ID field of Release is of type long. */
 	public static LongField<Release> ID = new LongField<Release>(Release.class, "ID");
	
	/** The field IDs  is of type List. */
	public static ListField<Release> IDs = new ListField<Release>(Release.class, "IDs", ID);
}
