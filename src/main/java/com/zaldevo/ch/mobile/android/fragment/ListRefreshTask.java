/*
 * Rebuilds the history list on a cancellable thread while holding fetchLock. When the cache holds
 * more dated entries than memory does, the cached entries are split at the first cached timestamp:
 * one range is loaded and published through the fragment's handler before loadHistory fetches
 * under updateLock, and the other range is appended afterwards, with the filters rebuilt each
 * time. The handler then gets message 4 on success and message 2 on every outcome except
 * interruption.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.Message;

import com.zaldevo.ch.mobile.android.task.CancellableThread;

import java.util.List;

final class ListRefreshTask extends CancellableThread {
	private HistoryFragment fragment;
	private boolean forceReload;

	public ListRefreshTask( HistoryFragment fragment, boolean forceReload ) {
		this.forceReload = true;
		this.fragment = fragment;
		this.forceReload = forceReload;
	}

	public final void run() {
		long splitTimestamp = -1L;
		fragment.fetchLock.lock();

		boolean cacheHasMore;
		try {
			fragment.gatewaySnapshot.updateDevicesList();
			List cachedTimestamps = HistoryFragment.historyCache.loadEntryDates();
			// More cached dates than in-memory entries means the cache can fill the list before
			// the network load.
			if( HistoryFragment.entryCount() < cachedTimestamps.size() ) {
				cacheHasMore = true;
			} else {
				cacheHasMore = false;
			}

			if( cacheHasMore ) {
				if( cachedTimestamps.size() > 0 ) {
					splitTimestamp = ( ( Long ) cachedTimestamps.get( 0 ) ).longValue();
				}

				// throwIfInterrupted checks for cancellation between steps; an
				// InterruptedException skips the handler messages, but the catch still releases
				// fetchLock.
				this.throwIfInterrupted();
				synchronized( HistoryFragment.entriesLock ) {
					HistoryFragment.entries = HistoryFragment.historyCache.loadEntries( -1L, splitTimestamp );
				}

				this.throwIfInterrupted();
				fragment.devices = fragment.buildDeviceFilters();
				fragment.categories = fragment.buildCategoryFilters();
				this.throwIfInterrupted();
				if(HistoryFragment.entryCount() > 0 ) {
					Message message = fragment.handler.obtainMessage( 3, cachedTimestamps );
					fragment.handler.sendMessage( message );
					message = fragment.handler.obtainMessage( 2, Boolean.valueOf( false ) );
					fragment.handler.sendMessage( message );
				}

				TimestampHolder state = HistoryFragment.timeState;
				HistoryFragment.entryCount();
			}

			this.throwIfInterrupted();
			fragment.updateLock.lock();
			try {
				fragment.loadHistory( this.forceReload, this, false );
			} finally {
				fragment.updateLock.unlock();
			}
			this.throwIfInterrupted();
			if( cacheHasMore ) {
				this.throwIfInterrupted();
				List remainingEntries = HistoryFragment.historyCache.loadEntries( splitTimestamp, -1L );
				fragment.addEntries( remainingEntries );
				this.throwIfInterrupted();
				fragment.devices = fragment.buildDeviceFilters();
				fragment.categories = fragment.buildCategoryFilters();
				this.throwIfInterrupted();
				Message message = fragment.handler.obtainMessage( 2, Boolean.valueOf( false ) );
				fragment.handler.sendMessage( message );
			}

			fragment.handler.sendEmptyMessage( 4 );
			fragment.runningTasks.remove( this );
		} catch ( Throwable throwable ) {
			if( !( throwable instanceof InterruptedException ) ) {
				fragment.handler.sendEmptyMessage( 2 );
			}

			fragment.fetchLock.unlock();
			return;
		}

		// Reached only on success, after message 4.
		fragment.handler.sendEmptyMessage( 2 );
		fragment.fetchLock.unlock();
	}
}
