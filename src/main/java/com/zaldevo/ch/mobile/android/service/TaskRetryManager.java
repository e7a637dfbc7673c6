package com.zaldevo.ch.mobile.android.service;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.error.HomeServiceException;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * Manager for background tasks that need connectivity. Add tasks to this
 * manager instead of executing them directly, so they are retried later if
 * they can't be completed
 *
 */
public class TaskRetryManager 
{
	/**
	 * Also used as the log tag by the runner thread and the connectivity receiver.
	 */
	static final String TAG = TaskRetryManager.class.getSimpleName();
	
	/**
	 * Created lazily by getInstance and held for as long as the class stays loaded.
	 */
	private static TaskRetryManager instance;
	
	/**
	 * Reference to the currently running tasks thread. Only one can run at a
	 * time
	 */
	private TaskRunnerThread taskThread = null;
	
	/**
	 * Tasks that finished unsuccessful are added to this list. The list is
	 * flushed at the beginning each rerun
	 */
	final List pendingTasks = new ArrayList();
	
	/**
	 * This variable abstracts the retry scheduling based on the platform
	 * version
	 */
	RetryScheduler scheduler;
	
	private TaskRetryManager()
	{
		// On API 21 and above, retries go through a job service. Below that, a receiver waits for
		// connectivity broadcasts.
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
		{
			this.scheduler = new JobRetryScheduler();
		} else
		{
			this.scheduler = new ConnectivityRetryScheduler( this );
		}
	}
	
	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized TaskRetryManager getInstance()
	{
		if ( instance == null )
		{
			instance = new TaskRetryManager();
		}
		return instance;
	}
	
	/**
	 * Returns false only when the task should be kept for a rerun: error code 33 or 31,
	 * GenericServiceException, or a socket timeout. A missing stored account, a failed login or
	 * any other exception returns true, so the task is dropped.
	 */
	static boolean runInNewSession( Context context , BackgroundTask task )
	{
		Account account = PreferenceStore.getLastLoginAccount( context );
		if ( account != null )
		{
			AccountManager accountManager = AccountManager.get( context );
			// The account password is stored encrypted
			String encryptedPassword = accountManager.getPassword( account );
			String password = AppHelper.decryptFromHex( "ENCRYPTION_KEY_PLACEHOLDER" , encryptedPassword );  
			// Each call logs in again with the last stored account, in a session flagged as
			// background.
			M2MBox m2mBox = new M2MBox( context , account.name , password );
			m2mBox.flagAsBackgroundSession();
			
			try
			{
	        	Log.d( TAG , "Running background task in new session" );
	        	m2mBox.connect( task.siteId , false );
				m2mBox.getGatewayId( account.name );
				M2MBoxResponse response = task.execute( m2mBox );
				// A null response counts as success.
				if ( response != null && (response.mErrorCode == 33 
						|| response.mErrorCode == 31 )) 
				{
					Log.i(TAG, "Couldn't reach server");
					return false;
				} 
				Log.i( TAG , "Success" );
			} catch ( HomeServiceException e )
			{
				// A login failure is not retried; the task is dropped.
				Log.e( TAG , "Couldn't log in" , e );
			} catch ( GenericServiceException e )
			{
				Log.e( TAG , "Session expired. This shouldn't happen as we just logged in" );
				return false;
			} catch ( SocketTimeoutException e )
			{
				Log.e(TAG, "Socket timeout.");
				return false;
			} catch ( Exception e )
			{
				// Any other exception also drops the task.
				Log.e( TAG , String.valueOf( e.getMessage() ) , e );
			}
		}
		
		return true;
	}
	
	/**
	 * Adds a task to our queue of background tasks
	 * Any tasks added to the queue will be run on their own separate thread,
	 * in the order they were added. If the scheduled task cannot be completed,
	 * it is stored until it can be rerun.
	 * 
	 * @param task
	 */
	public final void addTask( Context context , BackgroundTask task )
	{
		Log.i(TAG, "Adding background task");
		// Locked so that two callers cannot both see no live thread and start two runners, and so
		// that a runner cannot find its queue empty and finish while a task is enqueued on it.
		synchronized ( this )
		{
			if ( this.taskThread == null || !this.taskThread.isAlive() || this.taskThread.finished )
			{
				Log.d(TAG, "Initializing thread");
				
				this.taskThread = new TaskRunnerThread( this, context, task );
				this.taskThread.start();
			} else
			{
				Log.d(TAG, "Using already running thread");
				this.taskThread.enqueue( task );
			}
		}
	}
	
	/**
	 * Reruns all failed tasks, unless a task thread is already running
	 */
	public final void rerunFailedTasks( Context context )
	{
		Log.d(TAG, "Rerunning previously failed tasks");
		
		// Does nothing while a runner is alive. That runner schedules another retry itself if any
		// task fails again.
		synchronized ( this )
		{
			if ( this.taskThread == null || !this.taskThread.isAlive() )
			{
				// This runner starts with an empty queue and picks up pendingTasks only when run
				// begins.
				this.taskThread = new TaskRunnerThread( this, context );
				this.taskThread.start();
			}
		}
	}
}
