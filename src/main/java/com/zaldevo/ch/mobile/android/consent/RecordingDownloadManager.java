package com.zaldevo.ch.mobile.android.consent;

import android.support.v4.util.LongSparseArray;

import com.zaldevo.ch.mobile.android.task.RecordingDownloadThread;
import com.zaldevo.ch.mobile.android.util.Analytics;
import com.zaldevo.ch.mobile.android.util.AnalyticsEvent;

/**
 * Simple manager for download threads, which serves to start/stop them and associate them to a certain record.
 */
public final class RecordingDownloadManager
{
	private static RecordingDownloadManager instance = null;

	private LongSparseArray downloads = new LongSparseArray<RecordingDownloadThread>();

	/**
	 * Singleton pattern.
	 * 
	 * @return An instance of this class.
	 */
	public static RecordingDownloadManager getInstance()
	{
		if (instance == null)
		{
			instance = new RecordingDownloadManager();
		}
		return instance;
	}

	/**
	 * Stores and starts the specified thread for the specified record.
	 * 
	 * @param recordId The record identifier.
	 * @param thread The thread to start.
	 */
	public final void startDownload(long recordId, RecordingDownloadThread thread)
	{
		// The record id is set before start, so the new thread sees it when it begins running.
		this.downloads.put(recordId, thread);
		thread.setRecordId(recordId);
		thread.start();
		Analytics.getInstance().startEvent(AnalyticsEvent.RECORDINGS_DOWNLOAD);
	}

	/**
	 * Stops the specified download thread associated to a record if any, and automatically removes it from the map.
	 * 
	 * @param recordId The record identifier.
	 */
	public final void cancelDownload(long recordId)
	{
		// An unknown id only performs the remove. interrupt just requests a stop, and the thread
		// has to notice it.
		RecordingDownloadThread thread = (RecordingDownloadThread) downloads.get(recordId);
		if (thread != null)
		{
			thread.interrupt();
			Analytics.getInstance().endEvent(thread.getContext(), AnalyticsEvent.RECORDINGS_DOWNLOAD);
		}
		this.downloads.remove(recordId);
	}
	
	public final void cancelAll()
	{
		// The map is cleared only after the loop, so keyAt indices stay valid while iterating.
		for(int i = 0; i< downloads.size(); i++) {
	        long id = downloads.keyAt(i);
	        RecordingDownloadThread thread = (RecordingDownloadThread) downloads.get(id);
    		if (thread != null)
    		{
    			thread.interrupt();
    		}
		}
		this.downloads.clear();
	}
	
	/**
	 * Retrieves the current time in milliseconds.
	 * 
	 * @return A time in milliseconds.
	 */
	public static long currentTime()
	{
		return System.currentTimeMillis();
	}
}
