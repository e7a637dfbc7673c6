package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * An entry of the translations.
 */
public class TranslationEntry implements Serializable {

	private static final long serialVersionUID = 1L;
}
