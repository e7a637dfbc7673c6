/*
 * A search bar that ties its input field to a history dropdown found in the activity. The
 * constructor takes the fragment shown in R.id.screen as a FilterDialogListener. onFinishInflate
 * picks a history key from that fragment's type and sets up the dropdown list's adapter,
 * swipe-to-dismiss and click listener. It also attaches text and editor listeners to the input and
 * starts loading stored history on a background thread. addSearchHistory saves a query on its own
 * thread and updates the in-memory list the adapter shows. The helper threads and listeners
 * receive this view in order to work on it. The Context must be an AppCompatActivity.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.adapter.CustomSearchHistoryAdapter;
import com.zaldevo.ch.mobile.android.fragment.DestinationAlertsFragment;
import com.zaldevo.ch.mobile.android.fragment.DeviceListFragment;
import com.zaldevo.ch.mobile.android.fragment.HistoryFragment;
import com.zaldevo.ch.mobile.android.fragment.VideoRecordingListFragment;
import com.zaldevo.ch.mobile.android.storage.SearchHistoryStore;
import com.zaldevo.ch.mobile.android.swipe.SwipeDismissTouchListener;

import java.util.ArrayList;
import java.util.List;

public class CustomSearchView extends RelativeLayout{
    private AppCompatActivity activity;

    EditText searchInput;

    /**
     * Read from the fragment manager in the constructor and again in refreshCurrentFragment; the
     * fragment must implement FilterDialogListener, because it is cast to it.
     */
    FilterDialogListener currentFragment;

    View historyDropdown;

    CustomSearchHistoryAdapter historyAdapter;

    /**
     * The entries shown in the dropdown; addSearchHistory adds a query only if it is not already
     * here.
     */
    List<String> history = new ArrayList<>();

    /**
     * Only disableSearch changes this flag, and only to false.
     */
    boolean searchEnabled = true;

    SearchHistoryStore historyStore;

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (AppCompatActivity) context;
        currentFragment = (FilterDialogListener) activity
                .getSupportFragmentManager().findFragmentById(R.id.screen);

        historyStore = new SearchHistoryStore(activity);

    }

    public final void disableSearch() {
        searchEnabled = false;
    }

    /**
     * Only this field is updated: the history type chosen in onFinishInflate, and the listeners
     * built with it, stay as they were.
     */
    public final void refreshCurrentFragment() {
        currentFragment = (FilterDialogListener) activity
                .getSupportFragmentManager().findFragmentById(R.id.screen);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        String historyType;
        // Any other fragment type, including null, falls through to "KEY_PAIRING_TYPE".
        if (currentFragment instanceof HistoryFragment) {
            historyType = "KEY_HISTORY_TYPE";
        } else if (currentFragment instanceof VideoRecordingListFragment) {
            historyType = "KEY_RECORDS_TYPE";
        } else if (currentFragment instanceof DestinationAlertsFragment) {
            historyType = "KEY_CONTACTS_TYPE";
        } else if (currentFragment instanceof DeviceListFragment) {
            historyType = "KEY_SENSORS_TYPE";
        } else {
            historyType = "KEY_PAIRING_TYPE";
        }

        // The dropdown is looked up in the activity rather than in this view, so it may sit
        // outside the search bar.
        historyDropdown = activity.findViewById(R.id.search_history_dropdown);
        ListView historyListView = (ListView) historyDropdown.findViewById(R.id.search_history_dropdown_list);

        historyAdapter = new CustomSearchHistoryAdapter(activity);
        historyListView.setAdapter(historyAdapter);

        // The same touch listener handles both touches and scrolling on the list, and its
        // callbacks receive this view and the history type.
        SwipeDismissTouchListener touchListener = new SwipeDismissTouchListener(historyListView, new SearchHistoryDismissCallbacks(this, historyType));
        historyListView.setOnTouchListener(touchListener);
        historyListView.setOnScrollListener(touchListener.createScrollListener());

        // Loading runs on its own thread and may finish after onFinishInflate returns.
        loadHistoryAsync(historyType);

        // The input is looked up inside this view, unlike the dropdown.
        searchInput = (EditText) findViewById(R.id.input_search);
        searchInput.addTextChangedListener(new CustomSearchTextWatcher(this));

        historyListView.setOnItemClickListener(new CustomSearchSuggestionClickListener(this));
        searchInput.setOnEditorActionListener(new SearchActionListener(this, historyType));
    }

    public final EditText getSearchInput() {
        return searchInput;
    }

    public void setText(CharSequence text) {
        searchInput.setText(text);
    }

    public final String getSearchText() {
        // Returns null until inflation has found the input.
        return (searchInput != null) ? searchInput.getText().toString() : null;
    }

    public final boolean hasSearchText() {
        return (searchInput != null) && (searchInput.length() > 0);
    }

    public final void clearSearchText() {
        if (searchInput != null) {
            searchInput.setText("");
        }
    }


    //History
    public final void hideHistoryDropdown() {
        historyDropdown.setVisibility(View.GONE);
        currentFragment.setSearchHistoryHidden(true);
    }

    public final void addSearchHistory(String query, String saveType) {
        // The query is saved to the store every time, even if it is already listed; only the
        // in-memory list skips duplicates.
        saveHistoryAsync(query, saveType);

        // avoid duplicate entries
        if (!history.contains(query)) {
            history.add(query);
        }

        // The adapter is handed the same list object on every call.
        historyAdapter.setHistory(history);
    }

    /**
     * The synchronized lock covers only creating and starting the thread; the work itself runs
     * after this method returns, and each call starts a new thread.
     */
    final synchronized void saveHistoryAsync(String query, String saveType) {
        (new SearchQueryThread(this, query, saveType)).start();
    }

    private synchronized void loadHistoryAsync(String historyType) {
        (new LoadHistoryThread(this, historyType)).start();
    }

    final synchronized void syncHistoryAsync(String scut, String historyType) {
        (new SyncHistoryThread(this, scut, historyType)).start();

    }
}
