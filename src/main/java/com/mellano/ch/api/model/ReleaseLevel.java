/*
 * Three levels a release can have: minor, recommended or mandatory.
 */
package com.mellano.ch.api.model;

public enum ReleaseLevel {
	MINOR, RECOMMENDED, MANDATORY;
}
