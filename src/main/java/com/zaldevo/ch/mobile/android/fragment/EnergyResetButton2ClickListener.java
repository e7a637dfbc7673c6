package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;
import android.view.View;

/**
 * Listener to start the instant energy reset task.
 */
final class EnergyResetButton2ClickListener implements View.OnClickListener
{
	//region Fields
	/**
	 * The energy fragment.
	 */
	private EnergyFragment fragment;
	//endregion
	
	//region Constructor
	/**
	 * Listener to start the instant energy reset task.
	 * @param fragment The energy fragment.
	 */
	EnergyResetButton2ClickListener(EnergyFragment fragment)
	{
		this.fragment = fragment;
	}
	//endregion
	
	@Override
	public final void onClick(View view)
	{
		// The thread pool lets this task run alongside other AsyncTasks instead of queuing on the
		// serial default. Argument 1 selects this variant, and EnergyResetButton1ClickListener passes 0.
		new InstantEnergyResetTask(this.fragment, (byte) 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] {1});
	}
}
