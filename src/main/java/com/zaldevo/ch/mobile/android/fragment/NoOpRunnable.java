/*
 * Runnable that does nothing, used by TaskUnwrapper to get the class Executors.callable wraps
 * runnables in.
 */
package com.zaldevo.ch.mobile.android.fragment;

final class NoOpRunnable implements Runnable
{
	@Override
	public final void run()
	{
	}
}
