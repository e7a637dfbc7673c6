/*
 * Thread pool for the history fragment that mirrors each running task into the fragment's
 * runningTasks collection, adding it just before a worker starts it and removing it once it ends,
 * normally or by throwing.
 */
package com.zaldevo.ch.mobile.android.fragment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class FutureTrackingExecutor extends ThreadPoolExecutor {
	private HistoryFragment fragment;
	
	FutureTrackingExecutor( HistoryFragment historyFragment, TimeUnit seconds, BlockingQueue queue ) {
		super( 1, 2, 10, seconds, queue );
		fragment = historyFragment;
	}

	@Override
	protected final void beforeExecute( Thread thread, Runnable task ) {
		super.beforeExecute( thread, task );
		// Each task must be a FutureTask, like those submit creates, or this cast throws.
		fragment.runningTasks.add( ( FutureTask ) task );
	}

	@Override
	protected final void afterExecute( Runnable task, Throwable throwable ) {
		super.afterExecute( task, throwable );
		fragment.runningTasks.remove( ( FutureTask ) task );
	}
}
