package com.mellano.ch.api.rule.engine;

import java.io.Serializable;

/**
 * A value held for a rule.
 */
public class ValueHolder implements Serializable {

	private static final long serialVersionUID = 1L;
}
