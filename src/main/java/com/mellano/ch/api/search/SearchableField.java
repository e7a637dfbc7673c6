package com.mellano.ch.api.search;

import com.mellano.ch.api.exception.CHRuntimeException;

import java.io.Serializable;
import java.lang.reflect.Field;

import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Defines a searchable field. All fields of all search criteria should appear
 * in the SearchableEntities class.
 * 
 * 
 * @param <E>
 *            the type of the searchable entity.
 */
@XmlSeeAlso({
    // Lets the XML binding handle these subclasses wherever a SearchableField reference holds one.
    StringField.class,
    EnumField.class,
    LongField.class,
    IntegerField.class,
    FloatField.class,
    DateField.class,
    BooleanField.class,
    ObjectField.class,
    ListField.class
    })
public class SearchableField<E> implements Serializable {

    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /**
     * The name of the field as it appears in the searchable document.
     */
    private String documentFieldName;

    /** name of the localized member. */
    protected String localizableMemberName;

    /** The entity type. */
    private Class<E> entityType;

    /** The name of the field on the Java object. */
    private String name;

    /**
     * Instantiates a new searchable field.
     */
    public SearchableField() {

    }

    /**
     * Sets the name of the field on the Java object.
     * 
     * @param name
     *            the new name
     */
    public void setName(final String name) {
        // The name is part of equals and hashCode. Changing it on a field already held in a
        // hash-based collection makes the field unfindable there.
        this.name = name;
    }

    /**
     * Gets the name of the field as it appears in the searchable document.
     * 
     * @return the documentFieldName
     */
    public String getDocumentFieldName() {
        return documentFieldName;
    }

    /**
     * Sets the name of the field as it appears in the searchable document.
     * 
     * @param documentFieldName
     *            the documentFieldName to set
     */
    public void setDocumentFieldName(final String documentFieldName) {
        this.documentFieldName = documentFieldName;
    }

    /**
     * Sets the entity type.
     * 
     * @param entityType
     *            the new entity type
     */
    public void setEntityType(final Class<E> entityType) {
        // Like the name, the entity type is part of equals and hashCode.
        this.entityType = entityType;
    }

    /**
     * Instantiates a new searchable field.
     * 
     * @param entityType
     *            the entity type
     * @param name
     *            the name
     */
    public SearchableField(final Class<E> entityType, final String name) {
        this.entityType = entityType;
        this.name = name;
    }

    /**
     * Instantiates a new searchable field.
     * 
     * @param entityType
     *            the entity type
     * @param name
     *            the name
     * @param documentFieldName
     *            the name of the field in the search document
     */
    public SearchableField(final Class<E> entityType, final String name,
            final String documentFieldName) {
        this.entityType = entityType;
        this.name = name;
        setDocumentFieldName(documentFieldName);
    }

    /**
     * Gets the entity type.
     * 
     * @return the entity type
     */
    public Class<E> getEntityType() {
        return entityType;
    }

    /**
     * Gets the name of the field on the Java object.
     * 
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @see Object#equals.
     * 
     * @param obj
     *            the object
     * @return true, if equals
     */
    @Override
    public boolean equals(final Object obj) {
        // Equal only when the runtime class, entity type and name all match. The document field
        // name and localizable member name are ignored. Throws NullPointerException if the other
        // field's entity type or name is null.
        return (obj != null)
                && (obj.getClass().equals(this.getClass()))
                && (((SearchableField<?>) obj).getEntityType()
                        .equals(entityType))
                && (((SearchableField<?>) obj).getName().equals(name));
    }

    /**
     * Gets a hash code for the object.
     */
    @Override
    public int hashCode() {
        // Needs both entityType and name. A field built with the no-argument constructor and never
        // filled throws here. It hashes the same two values equals compares.
        return entityType.hashCode() + name.hashCode();
    }

    /**
     * Sets the name of localized member.
     * 
     * @param localizableMemberName
     *            the new name of localized member
     */
    public void setLocalizableMemberName(final String localizableMemberName) {
        // The name is stored before the check, so it stays set even when the exception below is
        // thrown.
        this.localizableMemberName = localizableMemberName;
        // getFields returns only public fields, inherited ones included. A private member or a
        // dotted path never matches, and a null entityType throws NullPointerException.
        Field[] fields = entityType.getFields();
        boolean isFound = false;
        for (Field next : fields) {
            if (next.getName().equals(localizableMemberName)) {
                isFound = true;
                break;
            }
        }
        if (!isFound) {
            throw new CHRuntimeException();
        }
    }

    /**
     * Gets the name of localized member.
     * 
     * @return the name of localized member
     */
    public String getLocalizableMemberName() {
        return localizableMemberName;
    }
    

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
	StringBuilder builder = new StringBuilder();
	builder.append("SearchableField [name=");
	builder.append(name);
	builder.append(", entityType=");
	builder.append(entityType);
	// Optional parts are printed only when set.
	if(localizableMemberName != null){
	    builder.append(", localizableMemberName=");
	    builder.append(localizableMemberName);
	}
	if(documentFieldName != null){
	    builder.append(", documentFieldName=");
	    builder.append(documentFieldName);
	}
	builder.append("]");
	return builder.toString();
    }

}
