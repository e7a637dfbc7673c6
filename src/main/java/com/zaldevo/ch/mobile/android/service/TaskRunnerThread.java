package com.zaldevo.ch.mobile.android.service;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * This thread runs the queued tasks one after another. Tasks that didn't
 * complete are handed back to the manager and scheduled for a later rerun
 * 
 * The thread exits as soon as the queue is empty
 * 
 */
final class TaskRunnerThread 
	extends Thread
{
	/**
	 * Tasks to be run. Items are removed as tasks are complete
	 */
	private ConcurrentLinkedQueue taskQueue;
	
	private Context context;
	private TaskRetryManager manager;
	
	/**
	 * Set, under the manager's lock, once the queue was found empty; addTask then starts a new
	 * runner rather than enqueue on this one
	 */
	boolean finished = false;
	
	public TaskRunnerThread( TaskRetryManager manager, Context context )
	{
		super();
		
		this.taskQueue = new ConcurrentLinkedQueue();
		
		this.manager = manager;
		this.context = context;
	}
	
	public TaskRunnerThread( TaskRetryManager manager, Context context, BackgroundTask task )
	{
		super();
		
		this.taskQueue = new ConcurrentLinkedQueue();
		
		this.manager = manager;
		this.context = context;
		
		// Add to the execution queue
		this.taskQueue.add( task );
	}
	
	public final void enqueue( BackgroundTask task )
	{
		// Add new tasks to the end of the execution queue
		this.taskQueue.add( task );
	}
	
	@Override
	public final void run() 
	{
		// Get any failed tasks from last run
		this.taskQueue.addAll( this.manager.pendingTasks );
		// Cleared right after copying, so the only tasks left here afterwards are those that fail
		// during this run.
		this.manager.pendingTasks.clear();
		
		Log.d( TaskRetryManager.TAG, "Running " + this.taskQueue.size() + " tasks" );
		
		// As long as the queue still has tasks to run, remove a task and run it
		while ( true )
		{
			BackgroundTask task;
			synchronized ( this.manager )
			{
				task = (BackgroundTask) this.taskQueue.poll();
				this.finished = task == null;
			}
			
			// The queue is polled until empty, so tasks enqueued while earlier ones run are picked
			// up too.
			if ( task == null ) break;
			
			// Each task gets its own fresh session. Failed tasks stay out of the queue until a
			// later runner starts.
			if ( !TaskRetryManager.runInNewSession( context, task ) )
			{
				// The above returns false if an operation we attempted couldn't
				// be completed. This could mean we lost connectivity. Save
				// the task for later
				this.manager.pendingTasks.add( task );
			} 
		}
		
		// Either keeps a retry armed or disarms it. With JobRetryScheduler, cancel does nothing.
		if ( !this.manager.pendingTasks.isEmpty() )
		{
			Log.d( TaskRetryManager.TAG , "Some tasks didn't complete. Scheduling for later" );
			
			// Schedule a rerun of the pending tasks
			this.manager.scheduler.schedule( this.context );
		} else
		{
			Log.d( TaskRetryManager.TAG , "All tasks completed. Done" );
			this.manager.scheduler.cancel( this.context );
		}
	}
}
