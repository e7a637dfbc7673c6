/*
 * Runs when the user confirms a bypass or unbypass dialog. Removing a bypass starts one
 * SecurityBypassTask per device at once, while adding one posts handler messages and asks for
 * fingerprint authentication first, leaving the tasks to BypassResultCallback, which reads these
 * fields.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

import com.zaldevo.ch.mobile.android.widget.FingerprintDialogFragment;
import com.mellano.ch.api.model.CustomerDevice;

import java.util.Iterator;
import java.util.List;

/**
 * bypass holds the requested bypass state, not whether the user agreed. Clicking this button is
 * itself the agreement.
 */
final class BypassConfirmListener implements DialogInterface.OnClickListener
{
	final BaseFragment fragment;
	final boolean bypass;
	final List devices;

	BypassConfirmListener (BaseFragment fragment, boolean bypass, List devices)
	{
		this.fragment = fragment;
		this.bypass = bypass;
		this.devices = devices;
	}

	@Override
	public final void onClick (DialogInterface dialog, int id)
	{
		if (this.bypass)
		{
			fragment.handler.sendMessage (fragment.handler.obtainMessage (101, 0, 0));
			fragment.handler.sendMessage (fragment.handler.obtainMessage (102, Boolean.valueOf (false)));
			FingerprintDialogFragment.getInstance().authenticate(fragment.activity, new BypassResultCallback (this), 1);
		}
		else
		{
	    	for (Iterator it = this.devices.iterator(); it.hasNext();)
			{
				CustomerDevice device = (CustomerDevice) it.next();
				SecurityBypassTask securityBypassTask = new SecurityBypassTask (fragment);
				// Each task is registered in the fragment's current pendingTasks before execute,
				// so the queue counts it before it can report back.
				fragment.pendingTasks.addTask (securityBypassTask);
				securityBypassTask.execute (device, Boolean.valueOf (this.bypass));
			}
		}
	}
}
