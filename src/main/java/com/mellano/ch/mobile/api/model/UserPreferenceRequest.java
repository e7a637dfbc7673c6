/*
 * Request pairing a required username with a map of preference values keyed by UserPreferenceKey,
 * bound to XML through its fields. The getter and setter pass the map reference straight through,
 * so changes made to that map after it is set are seen by this request.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.enums.UserPreferenceKey;

import java.io.Serializable;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class UserPreferenceRequest implements Serializable {

	private static final long serialVersionUID = 306631137731595095L;

	private Map<UserPreferenceKey, String> userPreferences;

	@XmlElement(required = true)
	private String username;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * @return the userPreferences
	 */
	public Map<UserPreferenceKey, String> getUserPreferences() {
		return userPreferences;
	}

	/**
	 * @param userPreferences
	 *            the userPreferences to set
	 */
	public void setUserPreferences(Map<UserPreferenceKey, String> userPreferences) {
		this.userPreferences = userPreferences;
	}

	@Override
	public String toString() {
		// Preferences print through the map's own toString, e.g. {KEY=value}, or as null when no
		// map was set.
		return "UserPreferenceRequest [username=" + username + ", userPreferences=" + userPreferences + "]";
	}
}
