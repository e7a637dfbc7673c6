package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.util.InputErrorTracker;

/**
 * Tracks the SecurityBypassTasks of one bypass confirmation. addCount counts the tasks added.
 */
final class TrackingTaskQueue extends InputErrorTracker
{
	int addCount = 0;
	boolean hadRemoval = false;


	@Override
	public final void add (Object object)
	{
		// Any object other than a SecurityBypassTask throws ClassCastException.
		SecurityBypassTask securityBypassTask = (SecurityBypassTask) object;
		this.addCount++;
		super.add (securityBypassTask);
	}


	public final void addTask (SecurityBypassTask securityBypassTask)
	{
		this.addCount++;
		super.add (securityBypassTask);
	}


	public final void removeTask (SecurityBypassTask securityBypassTask, boolean surpressResponse)
	{
		// Stays true once any removal has asked to suppress its response.
		this.hadRemoval |= surpressResponse;
		super.remove (securityBypassTask);
	}
}
