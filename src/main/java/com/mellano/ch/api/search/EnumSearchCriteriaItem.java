package com.mellano.ch.api.search;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A search criteria item which searches enum fields.
 *
 * @param <E>
 */
public class EnumSearchCriteriaItem<E extends Enum,T>  extends AbstractSearchCriteriaItem<T> implements IValueSearchCriteriaItem<E>{
	
	private static final long serialVersionUID = 3093757613246279698L;
	
	/**
	 * Jackson writes the constant through its toString, so the JSON carries a string, not an
	 * object.
	 */
	@JsonSerialize(using=ToStringSerializer.class)
	private E value;

	/**
	 * Empty CTOR
	 */
	public EnumSearchCriteriaItem() {
		
	}
	
	
	/**
	 * A CTOR which sets an enum field and searched value.
	 * @param field
	 * @param value
	 */
	public EnumSearchCriteriaItem(EnumField<T> field, E value) {
		super(field);
		this.value = value;
	}
	
	
	/**
	 * Constructor for an Enum search criteria which should search the field like the value stored in the item or equal to it.
	 * @param field
	 * @param value
	 * @param searchLikeOrEqual
	 */
	public EnumSearchCriteriaItem(EnumField<T> field, E value, boolean searchLikeOrEqual) {
		super(field);
		this.value = value;
		// Of the constructors, only this one sets searchLikeOrEqual; the other two leave the
		// inherited default.
		setSearchLikeOrEqual(searchLikeOrEqual);
	}

	/**
	 * This method sets an enum field.
	 * @param field an enum field.
	 */
	@Override
	public void setField(SearchableField<T> field) {
		super.setField(field);
	}

	/**
	 * Getter for the field.
	 */
	@Override
	public SearchableField<T> getField() {
		return super.getField();
	}

	/**
	 * Getter for the value.
	 */
	@Override
	@XmlJavaTypeAdapter(EnumXmlAdapter.class)
	public E getValue() {
		return value;
	}

	/**
	 * Setter for the value.
	 */
	public void setValue(E value) {
		this.value = value;
	}
	

	/**
	 * Creates a string from all of the instance fields.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("EnumSearchCriteriaItem [");
		builder.append("value=");
		builder.append(value);
		builder.append(", field=");
		builder.append(getField());
		builder.append(", searchLikeOrEqual=");
		builder.append(isSearchLikeOrEqual());
		builder.append(", nullable=");
		builder.append(isNullable());
		builder.append("]");
		return builder.toString();
	}

	/**
	 * A nested class to hold enum objects for marshaling and unmarshaling in JAXB.
	 * @param <E>
	 */
	public static class EnumXmlAdapter<E extends Enum> extends XmlAdapter<EnumPlainRepresentation, E> {

		@Override
		public EnumPlainRepresentation marshal(E e) throws Exception {
			// Records the runtime class name and the constant name, e.g. constant ACTIVE of enum
			// a.b.Status becomes enumType "a.b.Status", value "ACTIVE".
			EnumPlainRepresentation val = new EnumPlainRepresentation();
			val.enumType = e.getClass().getName();
			val.value = e.name();
			return val;
		}

		@Override
		public E unmarshal(com.mellano.ch.api.search.EnumSearchCriteriaItem.EnumPlainRepresentation v) throws Exception {
			// The enum class is loaded by name, so the receiving side needs that class available;
			// otherwise ClassNotFoundException.
			String clazzname = v.enumType;
			@SuppressWarnings({ "rawtypes" })
			Class clazz = Class.forName(clazzname);
			// Throws IllegalArgumentException if value names no constant of the class, and
			// NullPointerException if the value attribute was absent.
			@SuppressWarnings("unchecked")
			E val = (E) Enum.valueOf(clazz, v.value);
			return val;
		}
	}

	/**
	 * A nested class to represent XML enum items with their class and value.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class EnumPlainRepresentation  {
		/**
		 * Field access binds these private fields directly as XML attributes; only enumType is
		 * required.
		 */
		@XmlAttribute(required = true)
		private String enumType;
		@XmlAttribute
		private String  value;
	}


}
