/*
 * Whether a release is online or offline.
 */
package com.mellano.ch.api.model;

public enum ReleaseStatus {
	ONLINE, OFFLINE;
}
