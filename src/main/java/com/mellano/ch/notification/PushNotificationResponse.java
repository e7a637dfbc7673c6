/*
 * Gathers the PushResult of each send into one list; adding and reading both lock on this
 * response, but getResults hands back the underlying list itself, not a copy.
 */
package com.mellano.ch.notification;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PushNotificationResponse implements Serializable
{
	private static final long	serialVersionUID	= 7353190096957531119L;

	private List<PushResult>	mResults;

	public PushNotificationResponse()
	{
		mResults = new ArrayList<PushResult>();
	}

	public synchronized void addResult(PushResult result)
	{
		mResults.add(result);
	}

	public synchronized List<PushResult> getResults()
	{
		return mResults;
	}
}
