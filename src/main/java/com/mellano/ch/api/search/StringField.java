package com.mellano.ch.api.search;

/**
 * The Class StringField.
 * Defaults to StringMatchingOption.CONTAINS
 * 
 * 
 * @param <E> the type of the element
 */
public class StringField<E> extends SearchableField<E> {
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Used when a constructor gets no option. CONTAINS has ignoreCase true.
	 */
	private StringMatchingOption defaultMatchingOption = StringMatchingOption.CONTAINS;
	
	/**
	 * Instantiates a new string field.
	 */
	public StringField(){}

	/**
	 * Instantiates a new string field.
	 *
	 * @param entityType the entity type
	 * @param name the name
	 */
	public StringField(Class<E> entityType, String name) {
		super(entityType, name);
	}
	
	/**
	 * Here the third string is the localizable member name. In the four-argument constructor the
	 * third string is the document field name instead.
	 */
	public StringField(Class<E> entityType, String name, String localizableMemberName) {
		super(entityType, name);
		// Assigned directly, not through setLocalizableMemberName, so an unknown or dotted name is
		// not checked and never throws.
		this.localizableMemberName = localizableMemberName;
	}
	
	
	/**
	 * Instantiates a new string field.
	 *
	 * @param entityType the entity type
	 * @param name the name
	 * @param documentFieldName the name of the field in the searchable document
	 * @param defaultMatchingOption the default matching option
	 */
	public StringField(Class<E> entityType, String name, String documentFieldName, StringMatchingOption defaultMatchingOption) {
		// Sets the document field name only; the localizable member name stays null.
		super(entityType, name, documentFieldName);
		this.defaultMatchingOption=defaultMatchingOption;
	}	
	
    /**
     * Instantiates a new string field.
     *
     * @param entityType
     *            the entity type
     * @param name
     *            the name
     * @param defaultMatchingOption
     *            the default matching option
     */
    public StringField(Class<E> entityType, String name, StringMatchingOption defaultMatchingOption) {
        this(entityType, name);
        this.defaultMatchingOption = defaultMatchingOption;
    }
    
    /**
     * Constructor of string field with localized member name.
     * 
     * @param entityType
     *            The entity type.
     * @param name
     *            The name.
     * @param defaultMatchingOption
     *            The default matching option.
     * @param localizableMemberName
     *            The name of localized member.
     */
    public StringField(Class<E> entityType, String name, StringMatchingOption defaultMatchingOption,
            String localizableMemberName) {
        // Goes through the unchecked localizable-member constructor, then replaces the default
        // option.
        this(entityType, name, localizableMemberName);
        this.defaultMatchingOption = defaultMatchingOption;
    }

	/**
	 * Gets the default matching option.
	 *
	 * @return the default matching option
	 */
	public StringMatchingOption getDefaultMatchingOption() {
		return defaultMatchingOption;
	}

	/**
	 * Sets the default matching option.
	 *
	 * @param defaultMatchingOption the new default matching option
	 */
	public void setDefaultMatchingOption(StringMatchingOption defaultMatchingOption) {
		this.defaultMatchingOption = defaultMatchingOption;
	}

	
}
