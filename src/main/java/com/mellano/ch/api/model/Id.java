/*
 * Identifier held as a string; the numeric constructors convert to decimal text, so Id(5), Id(5L)
 * and Id("5") are equal and hash alike. isNumber and getLongId read the string back as a long,
 * while equals, hashCode and clone use only the string.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.utils.localization.LocalizableEntity;
import com.mellano.ch.utils.localization.LocalizableEntityKey;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlTransient;

/**
 * The Id object, representing some identifier in form of a string.
 * 
 */
@LocalizableEntity
public class Id implements Serializable {

	private static final long serialVersionUID = -3008013422760759156L;

	/**
	 * id
	 */
	@LocalizableEntityKey
	private String id;

	public Id() {
	};

	public Id(String id) {
		this.id = id;
	}

	public Id(int id) {
		this.id = Integer.toString(id);
	}

	public Id(long id) {
		this.id = Long.toString(id);
	}

	/**
	 * Generic constructor - Stores the String value of the argument.
	 * 
	 * @param id given identifier
	 */
	public Id(Number id) {
		// Uses the number's own toString, so a Double 2.0 gives "2.0", which isNumber reports as
		// not numeric; a null argument throws NullPointerException.
		this.id = id.toString();
	}

	public void setId(String id) {
		this.id = id;
	}

	@JsonIgnore
	public boolean isEmpty() {
		return (null == this.id || this.id.isEmpty());
	}

	@JsonIgnore
	public boolean isNumber() {
		boolean numeric = false;

		try {
			// Long.valueOf throws NumberFormatException both for a null id and for text like
			// "12a", so both cases return false.
			Long.valueOf(this.id);
			numeric = true;
		} catch (NumberFormatException e) {
			// skip exception
		}

		return numeric;
	}

	public String getId() {
		return this.id;
	}

	@JsonIgnore
	@XmlTransient
	public long getLongId() {
		// Throws NumberFormatException whenever isNumber would be false; "012" parses to 12 even
		// though it is a different Id from "12".
		return Long.valueOf(this.id);
	}

	@Override
	public String toString() {
		return this.getId();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = prime + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Id other = (Id) obj;
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		return true;
	}

	@Override
	protected Id clone() throws CloneNotSupportedException {
		Id clonedId = new Id(this.getId());

		return clonedId;
	}

}
