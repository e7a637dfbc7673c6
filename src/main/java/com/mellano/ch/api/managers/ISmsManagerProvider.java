/*
 * Declares a lookup that returns an SMS sender for a given country string.
 */
package com.mellano.ch.api.managers;

public interface ISmsManagerProvider {
	ISmsManager getSMSMananger(String country);
}
