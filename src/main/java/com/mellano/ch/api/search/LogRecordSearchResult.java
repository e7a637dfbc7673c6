/*
 * Binds the generic AbstractSearchResult base to LogRecord, adding only a serialVersionUID.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.LogRecord;

public class LogRecordSearchResult extends AbstractSearchResult<LogRecord> {
	private static final long serialVersionUID = 1L;

}
