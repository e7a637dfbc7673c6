package com.zaldevo.ch.mobile.android.service;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

/**
 * Base class for a background task
 *
 */
public abstract class BackgroundTask 
{
	/**
	 * Execute the task using the given web service session
	 * 
	 * @param m2mBoxServices Web service session
	 * @throws GenericServiceException 
	 */
	protected abstract M2MBoxResponse execute( M2MBox m2mBoxServices ) 
			throws GenericServiceException;
	
	
	/**
	 * Passed to M2MBox.connect on every run. It is null when the no-argument constructor is used.
	 */
	Long siteId;
	
	public BackgroundTask()
	{
		this.siteId = null;
	}
	
	public BackgroundTask( Long siteId )
	{
		this.siteId = siteId;
	}
}
