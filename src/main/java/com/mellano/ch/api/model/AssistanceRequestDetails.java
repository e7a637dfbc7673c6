package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * The details of a request for assistance sent by mail.
 */
public class AssistanceRequestDetails implements Serializable {

	private static final long serialVersionUID = 1L;
}
