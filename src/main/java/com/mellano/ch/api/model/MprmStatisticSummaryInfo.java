package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A summary of the remote management statistics.
 */
public class MprmStatisticSummaryInfo implements Serializable {

	private static final long serialVersionUID = 1L;
}
