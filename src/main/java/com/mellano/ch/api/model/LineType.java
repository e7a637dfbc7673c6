/*
 * Kinds of phone line: fixed, mobile or other.
 */
package com.mellano.ch.api.model;

public enum LineType {
	FIXED_LINE,
	MOBILE_LINE,
	OTHER;
}
