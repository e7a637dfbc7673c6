/*
 * A retry scheduler that hands each schedule request to RerunFailedTasksJobService; its cancel
 * takes no action.
 */
package com.zaldevo.ch.mobile.android.service;

import android.content.Context;

final class JobRetryScheduler 
		implements RetryScheduler
{
	@Override
	public void schedule( Context context ) 
	{
		RerunFailedTasksJobService.schedule( context );
		
	}

	@Override
	public void cancel( Context context ) 
	{
		
	}

}
