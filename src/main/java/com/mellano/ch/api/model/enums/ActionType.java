/*
 * Single action kind, Alert, with no extra data.
 */
package com.mellano.ch.api.model.enums;

public enum ActionType {
	Alert
}
