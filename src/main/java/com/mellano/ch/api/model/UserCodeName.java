/*
 * Holds one user code slot of a door lock, with value equality over all four fields, so two slots
 * match only if slot number, code, name and status all agree.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A user code slot of a door lock: the slot number, the code, the user's name and the slot status.
 */
public class UserCodeName implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * NORMAL is the only constant, so status is either NORMAL or null.
	 */
	public enum UserCodeStatus {
		NORMAL
	}

	private int id;
	private String code;
	private String name;
	private UserCodeStatus status;

	public UserCodeName() {
	}

	public UserCodeName(int id, String code, String name, UserCodeStatus status) {
		this.id = id;
		this.code = code;
		this.name = name;
		this.status = status;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Status has a getter but no setter; only the four-argument constructor sets it.
	 */
	public UserCodeStatus getStatus() {
		return status;
	}

	@Override
	public int hashCode() {
		// Uses a 31-multiplier hash in which each null field adds 0. For example, with id 3 and
		// the rest null: 31·1+3 = 34, then 34·31 = 1054, 1054·31 = 32674, 32674·31 = 1012894.
		final int prime = 31;
		int result = 1;
		result = prime * result + id;
		result = prime * result + ((code == null) ? 0 : code.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((status == null) ? 0 : status.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		UserCodeName other = (UserCodeName) obj;
		if (id != other.id)
			return false;
		// Two null codes count as equal, while a null and a non-null code do not; names are
		// compared the same way on the next check.
		if (code == null ? other.code != null : !code.equals(other.code))
			return false;
		if (name == null ? other.name != null : !name.equals(other.name))
			return false;
		return status == other.status;
	}
}
