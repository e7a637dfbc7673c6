/*
 * Runs after the history list filter finishes and brings the fragment's labels, empty-state text,
 * progress bar and list visibility in line with the number of items that passed. The fragment is
 * held only weakly, and nothing happens once it is collected or no longer added.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.Message;
import android.view.View;
import android.widget.Filter;

import java.lang.ref.WeakReference;

final class HistoryFilterCompleteListener implements Filter.FilterListener {
	private final WeakReference fragmentRef;
	/**
	 * When false, an empty result leaves the error text and progress bar as they were, but the
	 * list is still hidden.
	 */
	private boolean showEmptyView = true;

	HistoryFilterCompleteListener( HistoryFragment fragment ) {
		fragmentRef = new WeakReference( fragment );
	}
	
	HistoryFilterCompleteListener( HistoryFragment fragment, boolean showEmptyView ) {
		fragmentRef = new WeakReference( fragment );
		this.showEmptyView = showEmptyView;
	}

	@Override
	public final void onFilterComplete( int itemCount ) {
		try {
			HistoryFragment f = ( HistoryFragment ) this.fragmentRef.get();
			if( f != null && f.isAdded() ) {
				f.updatePeriodLabel( f.periodButton );
				f.updateDevicesLabel( f.devicesButton );
				f.updateCategoryLabel( f.categoryButton );
				f.updateFilterHighlight();
				f.errorText.setText( f.filteringNoDataText );
				if( itemCount == 0 && showEmptyView || itemCount > 0 ) {
					f.progressBar.setVisibility( View.INVISIBLE );
				}

				if( HistoryFragment.hasNoEntries() ) {
					f.updateSearchMenu( false );
					f.errorText.setText( f.noDataText );
				} else {
					// Any queued message 104 is replaced by one sent 200 ms later, so filter
					// completions that arrive close together collapse into one.
					f.handler.removeMessages( 104 );
					Message m = f.handler.obtainMessage( 104, 0, 0 );
					f.handler.sendMessageDelayed( m, 200L );
				}

				if( itemCount == 0 ) {
					if( showEmptyView ) {
						f.errorText.setVisibility( View.VISIBLE );
					}

					f.historyList.setVisibility( View.GONE );
					f.expandOnLoad = true;
				} else {
					f.errorText.setVisibility( View.GONE );
					f.historyList.setVisibility( View.VISIBLE );
				}

				f.expandFirstNonEmptyGroup();
			}
		} catch ( Throwable throwable ) {
			;
		}

	}
}
