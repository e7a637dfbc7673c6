/*
 * Counts and tracks the SecurityBypassTask objects of one bypass batch on top of
 * InputErrorTracker. Tasks are registered with addTask or register, then marked done by removeTask
 * or onTaskFinished, and allTasksFinished reports when every registered task is marked. reset
 * restores the initial flags for reuse.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.util.InputErrorTracker;

final class TrackingTaskQueue extends InputErrorTracker
{
	int addCount = 0;
	boolean hadRemoval = false;
	boolean allSucceeded = true;


	@Override
	public final void register (Object object)
	{
		SecurityBypassTask securityBypassTask = (SecurityBypassTask) object;
		this.addCount++;
		super.register (securityBypassTask);
	}


	public final void addTask (SecurityBypassTask securityBypassTask)
	{
		this.addCount++;
		super.register (securityBypassTask);
	}


	public final void removeTask (SecurityBypassTask securityBypassTask, boolean surpressResponse)
	{
		// Once a removal asks to suppress the response, hadRemoval stays true until reset.
		this.hadRemoval |= surpressResponse;
		markChecked (securityBypassTask);
	}


	/**
	 * A failed or missing result fails the whole batch.
	 */
	public final void onTaskFinished (SecurityBypassTask securityBypassTask, Boolean result)
	{
		this.allSucceeded &= Boolean.TRUE.equals (result);
		markChecked (securityBypassTask);
	}


	public final boolean allTasksFinished ()
	{
		return allChecked ();
	}


	public final void reset ()
	{
		this.addCount = 0;
		this.hadRemoval = false;
		this.allSucceeded = true;
		uncheckAll ();
	}
}
