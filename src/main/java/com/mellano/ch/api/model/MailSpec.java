package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * The specification of a mail to send.
 */
public class MailSpec implements Serializable {

	private static final long serialVersionUID = 1L;
}
