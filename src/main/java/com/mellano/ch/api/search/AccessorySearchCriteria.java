package com.mellano.ch.api.search;

import com.mellano.ch.api.model.Accessory;

/**
 * Search criteria for {@link Accessory}.<br/>
 * Supported input fields: <br/>
 * {@link #EAN}<br/>
 * {@link #STATUS}<br/>
 * {@link #TYPE}<br/>
 * {@link #MANUFACTURER}<br/>
 * {@link #PROTOCOL}<br/>
 * {@link #PROTOCOLS}<br/>
 * {@link #VENDOR}<br/>
 * {@link #ID}<br/>
 * {@link #IDs}
 */
public class AccessorySearchCriteria extends SearchCriteria<Accessory> {

    private static final long serialVersionUID = 1L;

    /**
     * EAN matches exactly and PROTOCOL matches by substring; the other string fields take the
     * default option.
     */
    public static StringField<Accessory> EAN = new StringField<>(Accessory.class, "EAN", StringMatchingOption.EXACT_MATCH);
    public static EnumField<Accessory> STATUS = new EnumField<>(Accessory.class, "STATUS");
    public static EnumField<Accessory> VENDOR = new EnumField<>(Accessory.class, "VENDOR");
    /**
     * TYPE is the only field here given an extra name argument, "type".
     */
    public static StringField<Accessory> TYPE = new StringField<>(Accessory.class, "TYPE", "type");
    public static StringField<Accessory> MANUFACTURER = new StringField<>(Accessory.class, "MANUFACTURER");
    public static StringField<Accessory> PROTOCOL = new StringField<>(Accessory.class, "PROTOCOL", StringMatchingOption.CONTAINS);
    /**
     * List form wrapping PROTOCOL, which therefore must be declared above it.
     */
    public static ListField<Accessory> PROTOCOLS = new ListField<>(Accessory.class, "PROTOCOLS", PROTOCOL);
    public static LongField<Accessory> ID = new LongField<>(Accessory.class, "ID");
    /**
     * List form wrapping ID, for searching by several ids at once.
     */
    public static ListField<Accessory> IDs = new ListField<>(Accessory.class, "IDs", ID);
}
