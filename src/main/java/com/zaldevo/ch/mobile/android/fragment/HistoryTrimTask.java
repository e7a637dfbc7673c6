/*
 * Trims the shared static history off the UI thread, then has the fragment redraw and reload. In
 * the background it either empties entries, fetchedEntries and the history cache, or drops
 * everything at or after a given timestamp, then rebuilds the device and category filters.
 * onPostExecute refreshes the list and schedules an update, but only while the fragment is still
 * added.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;

import com.mellano.ch.mobile.api.model.HistoryEntry;

final class HistoryTrimTask extends AsyncTask {
	private HistoryFragment fragment;
	
	private HistoryTrimTask( HistoryFragment fragment ) {
		this.fragment = fragment;
	}
	
	HistoryTrimTask( HistoryFragment fragment, byte ignored ) {
		this( fragment );
	}

	@Override
	protected final Object doInBackground( Object[] timestamp ) {
		return trimHistory( (Long[])timestamp );
	}
	
	@Override
	protected final void onPostExecute( Object result ) {
		if( fragment.isAdded() ) {
			fragment.refreshList( false );
			// loads the trimmed period again
			fragment.scheduleUpdate( true );
		}
	}
	
	// A timestamp of 0 clears the whole history; otherwise entries from that time on are dropped.
	private Void trimHistory( Long... timestamp ) {
		// fetchLock keeps this from running alongside other loaders that use the same lock; the
		// finally block releases it on every exit, including the exception path.
		fragment.fetchLock.lock();
		try {
			if( timestamp[ 0 ].longValue() == 0L ) {
				fragment.expandOnLoad = true;
				TimestampHolder state = HistoryFragment.timeState;
				TimestampHolder sameState = HistoryFragment.timeState;
				synchronized( HistoryFragment.entriesLock ) {
					HistoryFragment.entries.clear();
					HistoryFragment.fetchedEntries.clear();
				}

				fragment.expandFirstNonEmptyGroup();
				HistoryFragment.historyCache.clearEntries();
			} else {
				TimestampHolder state = HistoryFragment.timeState;
				// Records the cut point in the shared timeState; for example, 1000 here means
				// entries dated 1000 ms or later are removed below.
				HistoryFragment.timeState.timestamp = timestamp[0].longValue();
				synchronized( HistoryFragment.entriesLock ) {
					// Walking backward keeps the indices still to be visited valid while items are
					// removed.
					for( int index = HistoryFragment.entries.size() - 1; index >= 0; --index ) {
						HistoryEntry entry = ( HistoryEntry ) HistoryFragment.entries.get( index );
						if( entry.getEntryDate().getTime() >= timestamp[ 0 ].longValue() ) {
							HistoryFragment.entries.remove( entry );
						}
					}

					for( int index = HistoryFragment.fetchedEntries.size() - 1; index >= 0; --index ) {
						HistoryEntry entry = ( HistoryEntry ) HistoryFragment.fetchedEntries.get( index );
						if( entry.getEntryDateTimestamp() >= timestamp[ 0 ].longValue() ) {
							HistoryFragment.fetchedEntries.remove( entry );
						}
					}
				}

				fragment.expandFirstNonEmptyGroup();
				HistoryFragment.historyCache.deleteEntriesFrom( timestamp[ 0 ].longValue() );
			}

			fragment.devices = fragment.buildDeviceFilters();
			fragment.categories = fragment.buildCategoryFilters();
		} catch ( Exception e ) {
			return null;
		} finally {
			fragment.fetchLock.unlock();
		}
		return null;
	}
}
