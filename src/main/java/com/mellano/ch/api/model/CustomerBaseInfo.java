/*
 * Value type whose equality and hash rest on the user name alone. Two instances with null names
 * are equal, and Objects.hashCode gives 0 for a null name.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * The basic information of a customer: the user name of the account.
 */
public class CustomerBaseInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(userName);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		return Objects.equals(userName, ((CustomerBaseInfo) obj).userName);
	}

	@Override
	public String toString() {
		return "CustomerBaseInfo [userName=" + userName + "]";
	}
}
