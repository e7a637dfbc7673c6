/*
 * Receives the fingerprint result for a confirmed bypass and, on success, starts one
 * SecurityBypassTask per device from the parent listener, registering each in pendingTasks before
 * executing it. On start and on failure it sends the same two handler messages: 101 with arg1 4
 * and 102 carrying true.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.callback.ProgressCallback;
import com.mellano.ch.api.model.CustomerDevice;

import java.util.Iterator;

final class BypassResultCallback implements ProgressCallback
{
	private BypassConfirmListener parent;
	
	BypassResultCallback (BypassConfirmListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void onResult (boolean success, int errorId)
	{
		if (success)
		{
	    	// The device list and requested state come from the parent listener, so they match
	    	// what the dialog showed.
	    	for (Iterator it = this.parent.devices.iterator(); it.hasNext();)
			{
				CustomerDevice customerDevice = (CustomerDevice) it.next();
				SecurityBypassTask securityBypassTask = new SecurityBypassTask (this.parent.fragment);
				this.parent.fragment.pendingTasks.addTask (securityBypassTask);
				securityBypassTask.execute (customerDevice, Boolean.valueOf (this.parent.bypass));
			}
		}
		else
		{
			this.parent.fragment.handler.sendMessage (this.parent.fragment.handler.obtainMessage (101, 4, 0));
			this.parent.fragment.handler.sendMessage (this.parent.fragment.handler.obtainMessage (102, Boolean.valueOf (true)));
		}
	}
		
	@Override
	public final void onStart()
	{
		this.parent.fragment.handler.sendMessage (this.parent.fragment.handler.obtainMessage (101, 4, 0));
		this.parent.fragment.handler.sendMessage (this.parent.fragment.handler.obtainMessage (102, Boolean.valueOf (true)));
	}
}
