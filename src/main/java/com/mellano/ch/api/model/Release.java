/*
 * Serializable type with no fields; serialVersionUID is its only member.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A software release.
 */
public class Release implements Serializable {

	private static final long serialVersionUID = 1L;
}
