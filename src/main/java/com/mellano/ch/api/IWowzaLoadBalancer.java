/*
 * Declares how callers get media-server data, either with no argument or by public address, and
 * how they map a public address to its private one. It also gives a port for a private IP and a
 * count of servers. Address lookups may fail on a bad argument, an unreadable file or no running
 * server.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.FailedToReadFileException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.NoRunningWowzaFoundException;
import com.mellano.ch.api.media.WowzaData;

public interface IWowzaLoadBalancer {

	WowzaData getWowzaData() throws NoRunningWowzaFoundException, IllegalArgumentValueException,
			FailedToReadFileException;

	WowzaData getWowzaDataByPublicAddress(final String address)
			throws IllegalArgumentValueException, FailedToReadFileException, NoRunningWowzaFoundException;

	int getPrivateIpPort(String ipaddress);

	String getPrivateByPublicAddress(String address)
			throws IllegalArgumentValueException, FailedToReadFileException, NoRunningWowzaFoundException;

	int getNumberOfWowzaServers();

}
