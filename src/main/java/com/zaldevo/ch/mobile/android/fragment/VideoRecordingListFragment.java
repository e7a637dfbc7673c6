/*
 * Shows a gateway's recordings, videos and image sets, in an expandable list grouped under date
 * labels, with a slide-out panel that filters by period, device and trigger type, plus a text
 * search, and opens, copies, shares, edits or deletes the selected records. onResume decides
 * whether to fetch from the server. fetchRecordsFromServer then pages records into a
 * VideoRecordingStore and gatewaySnapshot and posts handler codes so handleMessage updates views
 * on the UI thread. Every filter or search change goes through buildSearchQuery, which turns the
 * period and the device and trigger exclusions into a JSON string for the adapter's filter.
 * Opening a record starts a RecordingDownloadThread or a StartPlaybackTask, whose results return
 * through the stream and download callbacks. The static expanded groups, scroll position and
 * adapter selection outlive one instance and are reset only by a start from the menu.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.LongSparseArray;
import android.support.v7.view.ActionMode;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.ImageDisplayActivity;
import com.zaldevo.ch.mobile.android.VideoDisplayActivity;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.adapter.RecordingsExpandableAdapter;
import com.zaldevo.ch.mobile.android.consent.PlaybackState;
import com.zaldevo.ch.mobile.android.consent.RecordingDownloadManager;
import com.zaldevo.ch.mobile.android.swipe.StreamCallback;
import com.zaldevo.ch.mobile.android.swipe.DownloadCallback;
import com.zaldevo.ch.mobile.android.swipe.HeaderCheckCallback;
import com.zaldevo.ch.mobile.android.task.RecordingDownloadThread;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.storage.ThumbnailStore;
import com.zaldevo.ch.mobile.android.storage.VideoRecordingDetailsStore;
import com.zaldevo.ch.mobile.android.storage.VideoRecordingStore;
import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;
import com.zaldevo.ch.mobile.android.util.StreamLoader;
import com.zaldevo.ch.mobile.android.util.TimedProgressDialog;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.exception.M2MBoxException;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.zaldevo.ch.mobile.android.webservice.MockMobileHomeService;
import com.zaldevo.ch.mobile.android.widget.CustomSearchView;
import com.zaldevo.ch.mobile.android.widget.FilterDialogListener;
import com.zaldevo.ch.mobile.android.widget.PanelView;
import com.zaldevo.ch.mobile.android.widget.PopupItem;
import com.zaldevo.ch.mobile.android.widget.PopupListPanel;
import com.zaldevo.ch.mobile.android.widget.RefreshableExpandableListView;
import com.zaldevo.ch.mobile.android.widget.extend.PullToRefreshExpandableListView;
import com.mellano.ch.api.model.VideoRecord;
import com.mellano.ch.api.model.enums.VideoRecordingTriggerType;
import com.mellano.ch.api.model.enums.VideoRecordingType;
import com.mellano.ch.mobile.api.model.response.VideoRecordsResponse;

import java.io.InputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the home videos in mobile.
 */
public class VideoRecordingListFragment extends BaseFragment implements HeaderCheckCallback, StreamCallback, DownloadCallback, FilterDialogListener {
	private static final String logTag = VideoRecordingListFragment.class.getSimpleName();

	/**
	 * Indexes of expanded groups, static so they survive a new instance of the fragment;
	 * restoreExpandedGroups reads them, and both a start from the menu and a full refresh from the
	 * context menu clear them.
	 */
	static List expandedGroups = new ArrayList();
	/**
	 * First visible row saved in onPause and applied once by handler code 12; -1 means there is
	 * nothing to restore, which is why a start from the menu sets it to -1 so the list begins at
	 * the top.
	 */
	private static int savedFirstVisiblePosition = 0;
	/**
	 * Serializes every use of dateFormatter in refreshRecords, so two callers never format at the
	 * same time.
	 */
	private static final Object dateLock = new Object();

	/**
	 * One dialog reused by load, copy, share and delete. Its timestamp ties it to the run handed
	 * to taskRunner, and the callbacks reuse that timestamp for follow-up downloads.
	 */
	TimedProgressDialog progressDialog;
	TextView errorMessageView;
	RecordingsExpandableAdapter recordsAdapter;
	RefreshableExpandableListView recordsList;
	PanelView rightPanel;
	private Button periodButton;
	private Button devicesButton;
	private Button triggerTypesButton;
	CustomSearchView searchView;
	private View updatePopup;
	private TextView updatePopupContent;
	ProgressBar loadingProgress;
	VideoRecordingStore recordStore;

	/**
	 * Distinct sensor names of the loaded records, sorted with a Collator by updateFilterOptions;
	 * the device button label, the header toggle and buildSearchQuery all read it.
	 */
	List deviceNames = new ArrayList();
	/* Sensor types, in the same order as deviceNames. */
	List sensorTypes = new ArrayList();
	/**
	 * Distinct non-null trigger types, in the order in which each first appears in the records.
	 */
	List triggerTypeOptions = new ArrayList();

	/**
	 * When true, restoreExpandedGroups opens only the first group that has children instead of the
	 * remembered groups, and then clears the flag.
	 */
	boolean expandOnLoad = false;
	/**
	 * Wanted state of the search menu item. onCreateOptionsMenu uses it once and then sets it back
	 * to true.
	 */
	private boolean searchMenuEnabled = true;
	/**
	 * What onCreateOptionsMenu last showed, so that updateSearchMenuState rebuilds the menu only
	 * when the wanted state differs.
	 */
	private boolean searchMenuVisible = false;
	/**
	 * Set while onItemSelected reports a state other than 4; setPanelVisibility then lets only
	 * hide requests through.
	 */
	private boolean panelSuppressed = false;

	/**
	 * Every read and removal of pendingTasks2 in this class happens inside a block on this lock.
	 */
	static final Object recordsLock = new Object();

	/**
	 * Task started by onEvent for a video that has no local copy and is played from the server.
	 */
	StartPlaybackTask videoLoadTask;
	PopupListPanel devicesFilterDialog = null;
	PopupListPanel triggerFilterDialog = null;
	/**
	 * Index of the chosen period: 0 means one day back, 1 one week, 2 one month; -1 or any other
	 * value means no period limit in buildSearchQuery.
	 */
	int periodIndex = -1;
	/**
	 * Start of the period window, recomputed on each buildSearchQuery call. 0 means no limit, and
	 * updatePanelHighlight treats any other value as an active filter.
	 */
	long periodStartMillis = 0;
	/**
	 * Names the user has unchecked. Storing exclusions rather than choices means a newly seen
	 * device is shown by default. buildSearchQuery saves the list to preferences.
	 */
	List excludedDevices = new ArrayList();
	/**
	 * Trigger types the user has unchecked, kept and saved the same way as the excluded devices.
	 */
	List excludedTriggerTypes = new ArrayList();

	private String initializingText, downloadingText, copyingText, sharingText, startingPlaybackText;
	String deletingText, shareMenuText;
	private String recordedOnAlertText, recordedOnDemandText;
	private String[] periodLabels;
	private String dayDateFormat;
	String noDevicesText, noDataText, noFilterDataText;

	RecordingDownloadManager taskRunner = null;
	/**
	 * StreamLoader per record id. onDownloadFinished stops a loader still found here, and each
	 * stream callback removes its own entry.
	 */
	LongSparseArray pendingTasks2 = new LongSparseArray();

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		recordedOnAlertText = getString(R.string.recorded_on_alert);
		recordedOnDemandText = getString(R.string.recorded_on_demand);
		initializingText = getString(R.string.progress_initializing);
		downloadingText = getString(R.string.progress_downloading);
		copyingText = getString(R.string.progress_copying);
		sharingText = getString(R.string.progress_sharing);
		deletingText = getString(R.string.progress_deleting);
		startingPlaybackText = getString(R.string.progress_starting_video_playback);
		shareMenuText = getString(R.string.itemmenu_share);
		periodLabels = getResources().getStringArray(R.array.group_periods);
		dayDateFormat = getString(R.string.group_dateformat_day);
		noDevicesText = getString(R.string.history_no_devices_available);

		noDataText = getString(R.string.error_no_data);
		noFilterDataText = getString(R.string.filtering_no_data);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Assigned before super.onCreateView so that the base call sees this layout id.
		layoutId = R.layout.videorecordinglist;
		View view = super.onCreateView(inflater, container, savedInstanceState);

		TextView labelView = getTitleView();
		if (labelView != null) {
			labelView.setText(R.string.video_rec_title);
		}

		taskRunner = RecordingDownloadManager.getInstance();

		loadingProgress = (ProgressBar) view.findViewById(R.id.progressBarVideoRecordingList);

		// Cancelable, so the user can back out of a load. onEvent, copySelectedRecords and
		// shareSelectedRecords each set their own cancel listener before showing it.
		progressDialog = new TimedProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(true);
		progressDialog.setOnDismissListener(new VideoRecordingListProgressDismissListener(this));

		errorMessageView = (TextView) view.findViewById(R.id.errorMessageView);

		recordsList = (RefreshableExpandableListView) view.findViewById(R.id.video_recording_list);
		recordsList.setItemsCanFocus(true);
		recordsAdapter = new RecordingsExpandableAdapter(activity, this);
		recordsList.setAdapter(recordsAdapter);

		View pinnedHeader = view.findViewById(R.id.pinned_header);
		recordsList.setPinnedHeaderView(pinnedHeader);

		// The adapter doubles as the scroll listener, next to its role as list adapter.
		recordsList.setOnScrollListener(recordsAdapter);
		recordsList.setOnGroupExpandListener(new GroupExpandListener(this));
		recordsList.setOnGroupCollapseListener(new GroupCollapseListener(this));

		rightPanel = (PanelView) view.findViewById(R.id.rightPanel);
		rightPanel.setScreenWidth(screenSize.x);
		View outside = view.findViewById(R.id.rightPanel_outside);
		// Touches on the area outside the panel go to their own listener, separate from the list.
		outside.setOnTouchListener(new VideoRecordingListTouchListener(this));

		periodButton = (Button) view.findViewById(R.id.button_period);
		UiUtils.disableAllCaps(periodButton);
		UiUtils.applyFontRecursive(activity, periodButton, Typeface.NORMAL, "sans-serif");
		devicesButton = (Button) view.findViewById(R.id.button_devices);
		UiUtils.disableAllCaps(devicesButton);
		UiUtils.applyFontRecursive(activity, devicesButton, Typeface.NORMAL, "sans-serif");
		triggerTypesButton = (Button) view.findViewById(R.id.button_trigger_types);
		UiUtils.disableAllCaps(triggerTypesButton);
		UiUtils.applyFontRecursive(activity, triggerTypesButton, Typeface.NORMAL, "sans-serif");
		((LinearLayout) triggerTypesButton.getParent()).setVisibility(View.VISIBLE);

		Button anchor = periodButton;
		// The period popup gets one item per string in the period array, and each item's id is its
		// index in that array.
		PopupListPanel dialog = new PopupListPanel(activity, R.string.history_panel_filterperiod, false);
		String[] periods = resources.getStringArray(R.array.history_filterperiods);
		PopupItem[] items = new PopupItem[periods.length];
		for (int i = 0; i < periods.length; i++) {
			items[i] = new PopupItem(i, periods[i], null);
		}
		dialog.setItems(items);
		dialog.setOnItemClickListener(new SpinnerItemListener(this, anchor, dialog));
		anchor.setOnClickListener(new SelectionClickListener(this, anchor, periods, dialog));

		anchor = devicesButton;
		// The devices and trigger popups take this fragment as their callback, which it serves
		// through onHeaderCheckChanged.
		devicesFilterDialog = new PopupListPanel(activity, R.string.history_panel_filterdevices, true);
		devicesFilterDialog.setOnItemClickListener(new ToggleItemListener(this, anchor));
		devicesFilterDialog.setCallback(this);

		anchor.setOnClickListener(new OpenSelectionClickListener(this));

		anchor = triggerTypesButton;
		triggerFilterDialog = new PopupListPanel(activity, R.string.history_panel_filtertriggertypes, true);
		triggerFilterDialog.setOnItemClickListener(new ToggleSecondItemListener(this, anchor));
		triggerFilterDialog.setCallback(this);

		anchor.setOnClickListener(new VideoTriggerClickListener(this));

		// Restores the saved filter choices; buildSearchQuery writes them back on each filter
		// pass, so the panel reopens as the user left it.
		periodIndex = PreferenceStore.getRecordingPeriodChoice(activity);
		excludedDevices = PreferenceStore.getRecordingDevices(activity);
		excludedTriggerTypes = PreferenceStore.getRecordingTriggerTypes(activity);

		((PullToRefreshExpandableListView) recordsList).setOnUpdateTask(new VideoRecordingListRefreshListener(this));

		setHasOptionsMenu(true);

		updatePopup = view.findViewById(R.id.update_popup);
		updatePopupContent = (TextView) view.findViewById(R.id.update_popup_content);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		recordsAdapter.setGroupEnabled(true, recordsList);
		M2MBox box = M2MBoxSingleton.getInstance(getContext());
		// Rebuilt on each resume so the store follows the gateway id that the box reports now.
		recordStore = new VideoRecordingStore(activity, box.getGatewayId());

		// While an action mode is open, onPrepareActionMode has unregistered the context menus, so
		// they are registered here only outside one.
		if (actionMode == null) {
			registerForContextMenu(errorMessageView);
			registerForContextMenu(recordsList);
		}

		/*
		 * A start from the menu resets the selection and refreshes the data
		 * from the server.
		 */
		boolean fromMenu = false;
		boolean fromOther = false;
		Bundle args = getArguments();
		if (args != null) {
			// KEY_STARTED_FROM_OTHER comes from the arguments when present, else from the activity
			// intent, from which it is removed so a later resume does not read it again.
			fromMenu = args.getBoolean("KEY_STARTED_FROM_MENU", false);
			if (args.containsKey("KEY_STARTED_FROM_OTHER")) {
				fromOther = args.getBoolean("KEY_STARTED_FROM_OTHER", false);
			} else {
				Intent intent = activity.getIntent();
				fromOther = intent.getBooleanExtra("KEY_STARTED_FROM_OTHER", false);
				intent.removeExtra("KEY_STARTED_FROM_OTHER");
			}

			// The start flags are single use: removing them keeps a later resume of this instance
			// from being treated as a new start.
			args.remove("KEY_STARTED_FROM_MENU");
			args.remove("KEY_STARTED_FROM_OTHER");

			if (fromMenu) {
				RecordingsExpandableAdapter.clearSelection();
				stateStack.clear();

				expandedGroups.clear();
				savedFirstVisiblePosition = -1;
			}

			// Coming back from the player resets the shared PlaybackState.
			if (args.containsKey("KEY_BACK_FROM_VIDEO") && args.getBoolean("KEY_BACK_FROM_VIDEO")) {
				args.remove("KEY_BACK_FROM_VIDEO");
				activity.getIntent().removeExtra("KEY_BACK_FROM_VIDEO");
				PlaybackState.getInstance();
				PlaybackState.reset();
			}
		}
		/*
		 * Expand on load if there are no records yet.
		 */
		expandOnLoad = fromMenu || hasNoRecords();

		int selected = 0;
		if (recordsAdapter != null) {
			selected = RecordingsExpandableAdapter.countSelected();
		}

		SearchState peek = null;
		if (!stateStack.isEmpty()) {
			peek = (SearchState) stateStack.peek();
		}
		// Type 2 is the search state pushed by the search menu item; type 1 is the other state
		// that onDestroyActionMode handles.
		int type = peek != null ? peek.searchType : 0;

		searchView = peekSearchView();
		// With search open, the search bar is put back only when arriving from elsewhere.
		// Otherwise a kept selection reopens the selection mode; if there is none,
		// onFilterChanged(true, true) clears the stack and selection and ends any action mode.
		if (type == 2) {
			if (fromOther) {
				setActionCustomView(searchView);
			}
		} else {
			if (!fromMenu && selected > 0) {
				updateSelection(selected, true);
			} else {
				onFilterChanged(true, true);
			}
		}

		// Cached records are shown at once. With none cached, fromMenu is forced true so that a
		// server fetch is scheduled below.
		List records = gatewaySnapshot.getVideoRecords();
		if (records != null && records.size() > 0) {
			updateFilterOptions(records);
			refreshRecords();
		} else {
			fromMenu = true;
		}

		// A new executor on each resume, because onPause shuts the previous one down. It has one
		// core thread and at most two, and an extra idle thread is kept for 10 seconds.
		executor = new ThreadPoolExecutor(1, 2, 10, TimeUnit.SECONDS, taskQueue);
		if (fromMenu) {
			scheduleUpdate();
		}

		// All arguments are cleared once read, so a later resume sees a plain return to the
		// screen.
		if (getArguments() != null) {
			getArguments().clear();
		}

		if (records != null && records.size() > 0) {
			setPanelVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Unregistered here because onResume registers the context menus again.
		unregisterForContextMenu(recordsList);
		unregisterForContextMenu(errorMessageView);

		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		// Saved for handler code 12 to restore. Shutting the executor down stops new refreshes
		// from being accepted, while tasks already submitted still run.
		savedFirstVisiblePosition = recordsList.getFirstVisiblePosition();

		if (executor != null) {
			executor.shutdown();
		}
	}

	@Override
	public final boolean canSave() {
		// Returns true only if an action mode was open and got finished, with both the selection
		// and the search history cleared.
		return onFilterChanged(true, true);
	}

	@Override
	public final boolean closePanel(boolean enabled) {
		boolean handled = false;
		if (rightPanel != null && rightPanel.isOpen()) {
			rightPanel.close(true);
			handled = true;
		}
		return handled;
	}

	public static void clearBitmapCache() {
		RecordingsExpandableAdapter.clearBitmapCache();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle(R.string.history_contextmenu_entry_refresh);
		menu.add(0, 1, 0, R.string.recordings_contextmenu_entry_erase_data);
		menu.add(0, 2, 0, R.string.recordings_contextmenu_entry_refreshall);
		menu.add(0, 3, 0, R.string.recordings_contextmenu_entry_clear_server);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean handled = true;
		AlertDialog.Builder builder;
		switch (item.getItemId()) {
		case 1:
			// Deletes the local files, thumbnails and details but keeps the record list itself;
			// the progress bar is shown and hidden within the same UI-thread pass.
			loadingProgress.setVisibility(View.VISIBLE);
			EncryptedFileStore.clearExternalStorage(activity.getApplicationContext());
			recordsAdapter.clearThumbnails();
			VideoRecordingDetailsStore detailsStore = new VideoRecordingDetailsStore(activity.getApplicationContext());
			detailsStore.deleteRecords(null);
			loadingProgress.setVisibility(View.INVISIBLE);
			break;
		case 2:
			// Hides the list, panel and error view, and keeps the context menu off until handler
			// code 13 registers it again. expandOnLoad opens the first group that has records once
			// ClearRecordsTask reloads the list.
			loadingProgress.setVisibility(View.VISIBLE);
			recordsList.setVisibility(View.INVISIBLE);
			setPanelVisibility(View.INVISIBLE);
			errorMessageView.setVisibility(View.INVISIBLE);
			unregisterForContextMenu(recordsList);

			expandedGroups.clear();
			expandOnLoad = true;
			updateSearchMenuState(true);
			new ClearRecordsTask(this).execute();
			break;
		case 3:
			// Asks for confirmation first; ClearHistoryListener runs only on the yes button.
			builder = new AlertDialog.Builder(activity);
			builder.setMessage(getString(R.string.clear_all_recordings_message));
			builder.setPositiveButton(R.string.yes_button, new ClearHistoryListener(this));
			builder.setNegativeButton(R.string.cancel_button, new NoOpDialogListener());
			UiUtils.showDialog(builder.create());
			// falls through to the default handling
		default:
			handled = super.onContextItemSelected(item);
			break;
		}
		return handled;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public boolean handleMessage(Message msg) {
		// Returns true for handled codes even when detached. A message that arrives after the
		// fragment left its activity is dropped, so no view or resource is touched without a
		// context.
		boolean retval = true;
		if (!isAdded()) {
			return retval;
		}

		// Codes: 0 sets the adapter's loading flag from a Boolean; 1 closes the dialog and posts
		// code 100 with arg1 42 to the base handling; 2 and 5 close the dialog; 4 sets its text;
		// 10 hides the progress bar; 11 ends any action mode while keeping selection and stack; 12
		// restores the scroll position; 13 rebinds records and context menus; 14 and 15 show and
		// hide the update popup; 104 sets panel visibility.
		switch (msg.what) {
		case 0:
			recordsAdapter.setLoading(((Boolean) msg.obj).booleanValue());
			break;
		case 1:
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			Message reply = handler.obtainMessage(100, 42, 0);
			handler.sendMessage(reply);
			break;
		case 2:
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			break;
		case 4:
			if (progressDialog != null) {
				progressDialog.setMessage((String) msg.obj);
			}
			break;
		case 5:
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			break;
		case 10:
			loadingProgress.setVisibility(View.INVISIBLE);
			break;
		case 11:
			onFilterChanged(false, false);
			break;
		case 12:
			// The saved position is used once and then set back to -1, so later code 12 messages
			// only make the list visible.
			if (savedFirstVisiblePosition != -1) {
				recordsList.setSelection(savedFirstVisiblePosition);
				savedFirstVisiblePosition = -1;
			}
			recordsList.setVisibility(View.VISIBLE);
			break;
		case 13:
			refreshRecords();
			registerForContextMenu(errorMessageView);
			registerForContextMenu(recordsList);
			break;
		case 14:
			updatePopup.setVisibility(View.VISIBLE);
			// arg1 carries the percent computed in fetchRecordsFromServer; for example, 11 is
			// shown as 11%.
			String percentage = msg.arg1 + "%";
			String text = getString(R.string.recordings_update_popup_content_with_percent, percentage);
			updatePopupContent.setText(text);
			break;
		case 15:
			updatePopup.setVisibility(View.GONE);
			break;
		case 104:
			// arg1 is a View visibility constant; onItemSelected posts 0, which is View.VISIBLE,
			// after a 200 ms delay.
			setPanelVisibility(msg.arg1);
			break;
		default:
			retval = super.handleMessage(msg);
			break;
		}
		return retval;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.main_menu, menu);
		try {
			MenuItem item = menu.findItem(R.id.menu_item_settings);
			if (item != null) {
				item.setEnabled(true);
				item.setVisible(true);
				// With touch exploration on, the settings title is read out as a go-to phrase that
				// names the settings screen.
				if (UiUtils.isAccessibilityTouchEnabled(getContext())) {
					item.setTitle(getString(R.string.accessibility_go_to, getString(R.string.itemmenu_settings)));
				}
			}
			item = menu.findItem(R.id.menu_item_search);
			if (item != null) {
				// Search is offered only when it is wanted and records exist. The flag is then set
				// back to true, so a later rebuild shows search again unless updateSearchMenuState
				// turns it off first.
				boolean enableSearch = searchMenuEnabled && !hasNoRecords();
				item.setEnabled(enableSearch);
				item.setVisible(enableSearch);
				searchMenuVisible = enableSearch;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		searchMenuEnabled = true;
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	@SuppressLint({ "InflateParams" })
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_item_search:
			// Search opens only when nothing is selected: a type 2 state is pushed, the search bar
			// goes into the action bar, and the keyboard is shown for its input.
			if (RecordingsExpandableAdapter.countSelected() <= 0) {
				View view = activity.getLayoutInflater().inflate(R.layout.custom_search_view, null, false);
				searchView = (CustomSearchView) view.findViewById(R.id.custombar_wrapper);
				pushSearchState(2, searchView);
				setActionCustomView(searchView);
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(searchView.getSearchInput(), 0);
			}
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request 1 is the speech recognizer started by the voice item. Its first result becomes
		// the search text and is also added to the search history.
		case 1:
			if (resultCode == Activity.RESULT_OK && data != null) {
				ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				if (searchView != null) {
					searchView.setText(result.get(0));
					searchView.addSearchHistory(result.get(0), "KEY_HISTORY_TYPE");
				}
			}
			break;
		}
	}

	@Override
	public final void setSearchHistoryHidden(boolean hidden) {
		// Invalidating makes onPrepareActionMode run again, which refreshes the voice and clear
		// items.
		if (actionMode != null) {
			actionMode.invalidate();
		}
	}

	@Override
	public final boolean onFilterChanged(boolean resetSelection, boolean resetHistory) {
		boolean handled = false;
		if (resetHistory && stateStack != null) {
			stateStack.clear();
		}
		if (resetSelection) {
			RecordingsExpandableAdapter.clearSelection();
		}
		if (actionMode != null) {
			String action = resetHistory ? (resetSelection ? null : "ACTION_MODE_KEEP_SELECTED") : "ACTION_MODE_KEEP_STACK";
			actionMode.setTag(action);
			actionMode.finish();

			handled = true;
		}

		return handled;
	}

	@Override
	public final void onSearchTextChanged(CharSequence searchText) {
		// Only while an action mode is open does the filtered result expand its first group that
		// has records.
		expandOnLoad = actionMode != null;
		recordsAdapter.getFilter().filter(buildSearchQuery(searchText), new FilterCompleteListener(this));
		if (actionMode != null) {
			actionMode.invalidate();
		}
	}

	@Override
	public final void setNavigationEnabled(boolean state) {
		recordsList.setEnabled(state);
		setMenuEnabled(state);
	}

	@Override
	public final void onReset() {
		if (actionMode != null) {
			actionMode.finish();
		}
	}

	@Override
	public final void onTitleChanged(String oldTitle) {
		// The title is stored as the tag before finishing; a title other than the two keep tags
		// makes onDestroyActionMode go through its normal pop path.
		if (actionMode != null && !oldTitle.equals(actionMode.getTag())) {
			actionMode.setTag(oldTitle);
			actionMode.finish();
		}
	}

	@Override
	public final void onReload() {
		// Resets the search state in the base class, then reopens the selection mode for whatever
		// is still selected.
		resetSearchState();
		updateSelection(RecordingsExpandableAdapter.countSelected(), true);
	}

	@Override
	public final void onUpdate() {
		if (searchView != null) {
			setActionCustomView(searchView);
		}
	}

	@Override
	public final boolean hasPendingChanges() {
		// True while the action mode shows a custom view, that is, the search bar set through
		// setActionCustomView.
		return actionMode != null && actionMode.getCustomView() != null;
	}

	@Override
	public final void onStreamReady(String fileUri, Long id) {
		try {
			synchronized (recordsLock) {
				pendingTasks2.remove(id);
			}
			if (isAdded()) {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}

				VideoRecord record = gatewaySnapshot.getVideoRecord(id);
				List records = new ArrayList();
				records.add(record);

				RecordingDownloadThread downloadThread = new RecordingDownloadThread(activity.getApplicationContext(), records, 0, true, this);
				taskRunner.startDownload(progressDialog.getTimestamp(), downloadThread);

				Bundle bundle = new Bundle();
				bundle.putString("KEY_BUNDLE_FILE_URI", fileUri);
				String fileName = record.getFileName();
				// Dots in the name become underscores, so clip.mp4 is passed as clip_mp4.
				bundle.putString("KEY_BUNDLE_FILE_NAME", fileName != null ? fileName.replaceAll("\\.", "_") : null);

				// Code 11 closes any open action mode before the player takes over the screen.
				handler.sendEmptyMessage(11);
				// Tablets swap the player into the screen container; commitAllowingStateLoss still
				// commits when the callback arrives after state has been saved. Phones start a
				// separate activity with CLEAR_TOP and no transition animation.
				if (isTablet) {
					putRecordInfo(bundle, record);

					Fragment fragment = new VideoFragment();
					fragment.setArguments(bundle);

					FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
					transaction.replace(R.id.screen, fragment);
					transaction.commitAllowingStateLoss();
				} else {
					activity.isTaskRoot = true;

					Intent intent = new Intent(activity.getApplicationContext(), VideoDisplayActivity.class);
					intent.putExtras(bundle);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					activity.overridePendingTransition(0, 0);
				}
			}
		} catch (Exception ex) {
		}
	}

	@Override
	public final void onStreamFailed(Long id) {
		synchronized (recordsLock) {
			pendingTasks2.remove(id);
		}
		if (progressDialog != null) {
			progressDialog.setMessage(downloadingText);
		}

		VideoRecord record = gatewaySnapshot.getVideoRecord(id);
		List records = new ArrayList();
		records.add(record);

		RecordingDownloadThread downloadThread = new RecordingDownloadThread(activity.getApplicationContext(), records, 0, false, this);
		taskRunner.startDownload(progressDialog.getTimestamp(), downloadThread);
	}

	@Override
	public final void onStreamStopped(Long id) {
		synchronized (recordsLock) {
			pendingTasks2.remove(id);
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public final void onDownloadFinished(List ids, boolean cancelled, int errorCode, int type) {
		// type is the mode the loader was started with: 0 opens a record, 1 copies the selection,
		// 2 shares it. The same numbers are passed to RecordingDownloadThread in onEvent,
		// copySelectedRecords and shareSelectedRecords.
		try {
			if (type == 0) {
				if (errorCode == 0) {
					// The refresh is posted through runOnUiThread, so the adapter is touched only
					// on the UI thread whatever thread reports the result.
					activity.runOnUiThread(new AdapterRefreshRunnable(this));
				}

				// A stream loader still pending for this record is stopped, and the run is then
				// treated as not cancelled, so the downloaded file is opened instead.
				long recordId = (Long) ids.get(0);
				StreamLoader loader = null;
				synchronized (recordsLock) {
					loader = (StreamLoader) pendingTasks2.get(recordId);
				}
				if (loader != null) {
					loader.stop();
					cancelled = false;
				}

				// A cancelled run that still succeeded only refreshes a VideoFragment that is
				// already on screen; it opens nothing new.
				if (cancelled) {
					if (errorCode == 0) {
						Fragment active = activity.getSupportFragmentManager().findFragmentById(R.id.screen);
						if (active != null && (active instanceof VideoFragment)) {
							VideoFragment fragment = (VideoFragment) active;
							fragment.refreshView();
						}
					}
				} else {
					if (errorCode == 0) {
						if (isAdded()) {
							if (progressDialog != null) {
								progressDialog.dismiss();
							}

							VideoRecord record = gatewaySnapshot.getVideoRecord(recordId);
							boolean isImage = record.getRecordingType() == VideoRecordingType.IMAGE;

							Bundle bundle = new Bundle();
							if (isImage) {
								// An image set passes one key per image: the record id, an
								// underscore, the image index, then UiUtils.getFileExtension of
								// that image's URI. For record 7 with two images the keys start
								// 7_0 and 7_1.
								List keys = new ArrayList();
								List<String> imageUris = record.getImageUris();
								for (int i = 0, n = imageUris.size(); i < n; i++) {
									keys.add(recordId + "_" + i + UiUtils.getFileExtension(imageUris.get(i)));
								}
								bundle.putStringArrayList("KEY_BUNDLE_IMAGE_FILE_NAMES", (ArrayList) keys);
							} else {
								bundle.putString("KEY_BUNDLE_FILE_NAME", record.getFileName());
							}
							bundle.putLong("KEY_BUNDLE_DATE_LONG", record.getDate().getTime());

							// Code 11 closes any open action mode before the display screen opens.
							handler.sendEmptyMessage(11);
							// Tablets swap the image or video fragment into the screen; phones
							// start the matching activity with CLEAR_TOP and no transition.
							if (isTablet) {
								putRecordInfo(bundle, record);

								Fragment fragment = null;
								if (isImage) {
									fragment = new ImageDisplayFragment();
								} else {
									fragment = new VideoFragment();
								}
								fragment.setArguments(bundle);

								FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
								transaction.replace(R.id.screen, fragment);
								transaction.commitAllowingStateLoss();
							} else {
								activity.isTaskRoot = true;

								Intent intent = null;
								if (isImage) {
									intent = new Intent(activity.getApplicationContext(), ImageDisplayActivity.class);
								} else {
									intent = new Intent(activity.getApplicationContext(), VideoDisplayActivity.class);
								}
								intent.putExtras(bundle);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								activity.overridePendingTransition(0, 0);
							}
						}
					} else {
						if (progressDialog != null) {
							progressDialog.dismiss();
						}
						// Error code 1 posts code 100 with arg1 42 to the base handling; other
						// codes only close the dialog.
						if (errorCode == 1 && !cancelled) {
							Message reply = handler.obtainMessage(100, 42, 0);
							handler.sendMessage(reply);
						}
					}
				}
			} else if (type == 1) {
				/*
				 * Preparation finished; copy the records to external storage.
				 */
				if (errorCode == 0) {
					if (isAdded()) {
						// ExportRecordsTask runs on the shared AsyncTask pool with the prepared
						// ids, and only while the fragment is still attached.
						ExportRecordsTask task = new ExportRecordsTask(this);
						task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new List[] { ids });
					}
				} else {
					if (progressDialog != null) {
						progressDialog.dismiss();
					}

					if (errorCode == 1) {
						Message reply = handler.obtainMessage(100, 42, 0);
						handler.sendMessage(reply);
					}
				}
			} else if (type == 2) {
				/*
				 * Preparation finished; share the records.
				 */
				if (errorCode == 0) {
					if (isAdded()) {
						// ShareRecordsTask receives the same ids list, on the shared pool.
						ShareRecordsTask task = new ShareRecordsTask(this);
						task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new List[] { ids });
					}
				} else {
					if (progressDialog != null) {
						progressDialog.dismiss();
					}

					if (errorCode == 1) {
						Message reply = handler.obtainMessage(100, 42, 0);
						handler.sendMessage(reply);
					}
				}
			}
		} catch (Exception ex) {
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Codes 1 and 2 are the storage permission requests made by the copy and share items. A
		// grant resumes that operation; a denial or an empty result does nothing.
		switch (requestCode) {
		case 1:
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				copySelectedRecords();
			}
			break;
		case 2:
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				shareSelectedRecords();
			}
			break;
		}
	}

	@Override
	public final void onItemSelected(int newState) {
		try {
			// State 4 clears the suppression and shows the panel 200 ms later through code 104,
			// after removing any earlier pending 104, so only the latest request takes effect. Any
			// other state hides the panel at once and blocks showing it.
			if (newState == 4) {
				panelSuppressed = false;
				handler.removeMessages(104);
				handler.sendMessageDelayed(handler.obtainMessage(104, 0, 0), 200);
			} else {
				panelSuppressed = true;
				setPanelVisibility(View.INVISIBLE);
			}
		} catch (Exception ex) {

		}
	}

	@Override
	public final void onStatusUpdate(int group, boolean expanded, boolean flash) {
		// closePanel returns true only when it closed an open panel. In that case the tap is
		// used up and the group is left as it is.
		if (!closePanel(true)) {
			if (expanded) {
				recordsList.expandGroup(group);
				if (!expandedGroups.contains(group)) {
					addExpandedGroup(group);
				}
			} else {
				recordsList.collapseGroup(group);
			}

			if (flash) {
				// The group's packed position is turned into a flat list position, so the list
				// scrolls to that group's header.
				int position = recordsList.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
				recordsList.setSelection(position);
			}
		}
	}

	@Override
	public final void onEvent(Object... params) {
		// params[0] must be the record id as a Long, or the cast fails.
		final long recordId = (Long) params[0];

		if (!closePanel(true)) {
			VideoRecord record = gatewaySnapshot.getVideoRecord(recordId);
			// The list stays disabled while a record is being opened.
			recordsList.setEnabled(false);

			if (record != null) {
				try {
					// The timestamp labels this run in both the dialog and taskRunner, so the
					// callbacks can start follow-up downloads under the same id.
					long id = RecordingDownloadManager.currentTime();

					if (progressDialog != null) {
						List ids = new ArrayList();
						ids.add(recordId);
						progressDialog.setTimestamp(id);
						progressDialog.show();
						progressDialog.setMessage(initializingText);
						progressDialog.setOnCancelListener(new LoadCancelListener(this));
					}

					boolean isVideo = record.getRecordingType() == VideoRecordingType.VIDEO;
					String fileName = record.getFileName();
					InputStream stream = null;
					// A stored copy exists when EncryptedFileStore opens an input stream for the
					// record's file name.
					if (fileName != null) {
						stream = EncryptedFileStore.openInput(activity.getApplicationContext(), fileName);
					}
					/* A video without a local copy is played back from the server. */
					boolean download = M2MBox.mIsMockData || !isVideo || stream != null;

					// For example, a VIDEO with no stored file and no mock data gets download
					// false, so StartPlaybackTask streams it from the server; an IMAGE always
					// takes the download path.
					if (!download) {
						progressDialog.setMessage(startingPlaybackText);
						videoLoadTask = new StartPlaybackTask(this);
						videoLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Long[] { recordId });
					} else {
						if (progressDialog != null && download) {
							progressDialog.setMessage(downloadingText);
						}

						List records = new ArrayList();
						records.add(record);

						// In this branch download is true, so the flag passed is false; the mode
						// is 0, which onDownloadFinished treats as opening a record.
						RecordingDownloadThread downloadThread = new RecordingDownloadThread(activity.getApplicationContext(), records, 0, !download, this);
						taskRunner.startDownload(id, downloadThread);
					}
				} catch (Exception ex) {
					// Any failure while starting is reported through code 1, which closes the
					// dialog.
					ex.printStackTrace();
					handler.sendEmptyMessage(1);
				}
			}
		}
	}

	@Override
	public final void onHeaderCheckChanged(boolean checked, int titleResId) {
		if (titleResId == R.string.history_panel_filterdevices) {
			excludedDevices.clear();
			if (!checked) {
				for (String device : (List<String>) deviceNames) {
					excludedDevices.add(device);
				}
			}
			updateDeviceLabel(devicesButton);
		} else if (titleResId == R.string.history_panel_filtertriggertypes) {
			excludedTriggerTypes.clear();
			if (!checked) {
				for (VideoRecordingTriggerType type : (List<VideoRecordingTriggerType>) triggerTypeOptions) {
					excludedTriggerTypes.add(type);
				}
			}
			updateTriggerLabel(triggerTypesButton);
		}
		String query = searchView != null ? searchView.getSearchText() : null;
		recordsAdapter.getFilter().filter(buildSearchQuery(query), new FilterCompleteListener(this));
	}

	protected final void fetchRecordsFromServer() {
		// The base lock keeps fetches from overlapping; the finally block always releases it.
		lock.lock();

		// Starts at 30 and is sent as arg1 of code 100 at the end; only an M2MBoxException
		// replaces it.
		int errorType = 30;
		try {
			// On the first load the list is updated after each page and a progress popup shows; on
			// later loads it is updated only after the last page.
			boolean firstTime = gatewaySnapshot.getVideoRecords().isEmpty();
			// Cleared first, so the store ends up holding only the records of this fetch.
			recordStore.clear();

			long totalRecords = 0;
			long current = 0;
			// current counts records requested so far. Pages hold 20 until 100 are requested, then
			// 1000. For a total of 350 the offsets go 0, 20, 40, 60, 80, 100, and the 1000-record
			// page ends the loop at 1100.
			while (current == 0 || current < totalRecords) {
				int numToFetch = 20;
				if (current >= 100) {
					numToFetch = 1000;
				}

				M2MBox box = M2MBoxSingleton.getInstance(activity);
				VideoRecordingListCallback callback = new VideoRecordingListCallback(box, numToFetch, current);
				M2MBoxResponse response = box.executor(true, callback);
				if (response.mSuccess && response.mResponse != null) {
					VideoRecordsResponse data = (VideoRecordsResponse) response.mResponse;
					recordStore.saveRecords(data.getRecordedVideos());

					totalRecords = data.getTotalCount();
				} else if (response.mErrorCode == 30 || response.mErrorCode == 32) {
					totalRecords = -1;
				} else {
					// Any other error leaves the loop through the exception, and its code becomes
					// the one reported.
					throw new M2MBoxException(response.mErrorCode);
				}

				current += numToFetch;
				// Once detached, the loop stops before touching the snapshot or posting messages.
				if (!isAdded()) {
					break;
				}
				/* On later loads the list is only updated once all pages are fetched. */
				if (!firstTime && current < totalRecords) {
					continue;
				}

				List records = recordStore.getRecords();
				gatewaySnapshot.setVideoRecords(records);
				updateFilterOptions(records);
				if (M2MBox.mIsMockData) {
					MockMobileHomeService.mRecords = records;
				}

				/*
				 * Deselect any selected IDs that are no longer in the records.
				 */
				List selections = new ArrayList(RecordingsExpandableAdapter.getSelectedIds());
				// Each id found in the records is removed from the copy; whatever is left no
				// longer exists, has its selection reset, and gets a refresh posted to the UI
				// thread.
				if (selections.size() > 0) {
					for (VideoRecord record : (List<VideoRecord>) gatewaySnapshot.getVideoRecords()) {
						long id = record.getId().getLongId();
						if (selections.contains(id)) {
							selections.remove(id);
						}
						if (selections.size() == 0) {
							break;
						}
					}
					for (Long id : (List<Long>) selections) {
						RecordingsExpandableAdapter.resetSelection(id);
						activity.runOnUiThread(new DelayedRefresh(this));
					}
				}

				// Local files are cleaned up only once every page is in; a paging ended by an error
				// leaves them, as the records of the pages not read are not known.
				if (totalRecords >= 0 && current >= totalRecords) {
					removeStaleRecords();
				}

				// Code 13 rebinds the list and context menus, and code 10 hides the progress bar.
				handler.sendEmptyMessage(13);
				handler.sendEmptyMessage(10);

				if (firstTime) {
					// Integer percent of requested over total; for example, 40 requested of 350
					// gives 4000 / 350 = 11.
					long percent = 100 * current / totalRecords;
					handler.sendMessage(handler.obtainMessage(14, (int) percent, 0));
				}
			}
			// Code 15 hides the progress popup after the loop ends without an exception.
			handler.sendEmptyMessage(15);
		} catch (M2MBoxException ex) {
			/*
			 * Pass through any errors from the exception.
			 */
			errorType = ex.getErrorCode();
		} catch (Throwable ex) {
			Log.e(logTag, "Error updating from server", ex);
		} finally {
			// Code 100 is sent whenever the fragment is attached and the box is connected,
			// including after success, when errorType is still 30.
			if (isAdded()) {
				if (M2MBox.isBoxConnected()) {
					Message reply = handler.obtainMessage(100, errorType, 0);
					handler.sendMessage(reply);
				}
			}
			lock.unlock();
		}
	}

	/*
	 * Remembers an expanded group.
	 */
	private static void addExpandedGroup(Integer group) {
		// Ignores duplicates, so each group index is stored at most once.
		if (!expandedGroups.contains(group)) {
			expandedGroups.add(group);
		}
	}

	/*
	 * Re-applies the expanded groups after the list has been filtered.
	 */
	void restoreExpandedGroups() {
		// Outside an action mode every group is collapsed first, so only the chosen groups end up
		// open. With expandOnLoad set and groups 0 and 1 empty, group 2 opens and is remembered.
		// Stored indexes at or beyond the current group count are skipped.
		if (actionMode == null) {
			for (int i = 0; i < recordsAdapter.getGroupCount(); i++) {
				recordsList.collapseGroup(i);
			}
		}
		if (expandOnLoad) {
			for (int i = 0; i < recordsAdapter.getGroupCount(); i++) {
				if (recordsAdapter.getChildrenCount(i) > 0) {
					recordsList.expandGroup(i);
					addExpandedGroup(Integer.valueOf(i));
					break;
				}
			}
		} else if (expandedGroups.size() > 0) {
			for (Integer group : (List<Integer>) expandedGroups) {
				int index = group;
				if (index < recordsAdapter.getGroupCount()) {
					recordsList.expandGroup(index);
				}
			}
		}
		expandOnLoad = false;
	}

	/*
	 * Highlights the filter panel while any filter is active.
	 */
	void updatePanelHighlight() {
		// periodStartMillis is current only after buildSearchQuery has run, so this check follows
		// the last filter pass.
		boolean filtered = periodStartMillis != 0 || excludedDevices.size() > 0 || excludedTriggerTypes.size() > 0;
		rightPanel.setHighlighted(filtered, AppHelper.getColorCompat(getResources(), R.color.recordings_pink));
	}

	/*
	 * Removes the locally stored records, thumbnails and details.
	 */
	void clearLocalRecordData() {
		// Clears the record store, thumbnails and details; the encrypted files are left as they
		// are.
		recordStore.clear();
		new ThumbnailStore(activity.getApplicationContext()).clear();
		new VideoRecordingDetailsStore(activity.getApplicationContext()).deleteRecords(null);
	}

	/**
	 * Takes the sorted records and displays them in the list view.
	 */
	final void refreshRecords() {
		// Rebuilds the date groups, hands every record to the adapter and updates the three filter
		// labels. The label updates prune exclusions for names and types that no longer exist, so
		// they must come before the filter pass that decides which rows are visible.
		recordsAdapter.clearLoading();
		recordsAdapter.setGroups(AppHelper.buildDateLabels(dayDateFormat, periodLabels));
		recordsAdapter.setAllRecords(gatewaySnapshot.getVideoRecords());

		loadingProgress.setVisibility(View.INVISIBLE);

		updatePeriodLabel(periodButton);
		updateDeviceLabel(devicesButton);
		updateTriggerLabel(triggerTypesButton);
		String text = searchView != null ? searchView.getSearchText() : null;
		recordsAdapter.getFilter().filter(buildSearchQuery(text), new FilterCompleteListener(this));

		// The last-updated text uses the current time, formatted under dateLock.
		Date date = Calendar.getInstance().getTime();
		String dateString;
		synchronized (dateLock) {
			dateString = dateFormatter.format(date);
		}
		((PullToRefreshExpandableListView) recordsList).setLastUpdated(lastUpdatedLabel + dateString);
	}

	private void putRecordInfo(Bundle bundle, VideoRecord record) {
		// The caption is the capitalized sensor name followed by " - " and the on-alert or
		// on-demand text; any other or null trigger type leaves the name alone. The formatted date
		// comes from gatewaySnapshot.
		String sensorName = UiUtils.capitalize(record.getSensorName());
		VideoRecordingTriggerType triggerType = record.getTriggerType();
		if (triggerType != null) {
			if (triggerType == VideoRecordingTriggerType.ON_ALERT) {
				sensorName = sensorName + " - " + recordedOnAlertText;
			} else if (triggerType == VideoRecordingTriggerType.ON_DEMAND) {
				sensorName = sensorName + " - " + recordedOnDemandText;
			}
		}
		bundle.putString("KEY_BUNDLE_CAMERAINFO", sensorName);
		bundle.putString("KEY_BUNDLE_DATE", gatewaySnapshot.getVideoRecordFormattedDate(record.getId().getLongId()));
	}

	final String buildSearchQuery(CharSequence query) {
		// Besides building the query, each call sets periodStartMillis and saves the filter to
		// preferences. Period 0 goes back one day from now, 1 one week, 2 one month; any other
		// index, -1 included, sets the time to 0, the epoch, so nothing is cut off.
		Calendar calendar = Calendar.getInstance();
		switch (periodIndex) {
		case 0:
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			break;
		case 1:
			calendar.add(Calendar.WEEK_OF_YEAR, -1);
			break;
		case 2:
			calendar.add(Calendar.MONTH, -1);
			break;
		default:
			calendar.setTimeInMillis(0);
			break;
		}
		Date date = calendar.getTime();
		periodStartMillis = date.getTime();

		String queryText = null;
		try {
			JSONObject json = new JSONObject();
			json.put("period", periodStartMillis);

			// Devices are sent as the names not excluded. For example, devices A and B with B
			// excluded give devices [A] and devices_all false.
			List selectedDevices = new ArrayList();
			for (String device : (List<String>) deviceNames) {
				if (!excludedDevices.contains(device)) {
					selectedDevices.add(device);
				}
			}
			JSONArray jsonArray = new JSONArray(selectedDevices);
			json.put("devices", jsonArray);
			// devices_all is true when there are no devices or none is excluded.
			json.put("devices_all", deviceNames.size() == 0 || excludedDevices.size() == 0);

			List selectedTriggerTypes = new ArrayList();
			for (VideoRecordingTriggerType type : (List<VideoRecordingTriggerType>) triggerTypeOptions) {
				if (!excludedTriggerTypes.contains(type)) {
					selectedTriggerTypes.add(type.name());
				}
			}
			json.put("trigger_types", new JSONArray(selectedTriggerTypes));
			// The trigger types are sent by enum name, with the same all flag logic as the
			// devices.
			json.put("trigger_types_all", triggerTypeOptions.size() == 0 || excludedTriggerTypes.size() == 0);
			json.put("input_search", query != null ? query.toString() : "");

			PreferenceStore.saveRecordingFilter(activity, periodIndex, excludedDevices, excludedTriggerTypes);

			// A null search text is sent as an empty string; if building the JSON fails, the
			// method returns null.
			queryText = json.toString();
		} catch (JSONException ex) {
		}
		return queryText;
	}

	final void updatePeriodLabel(Button picker) {
		String[] choices = resources.getStringArray(R.array.history_filterperiods);
		// An index of -1 leaves the button text unchanged.
		if (picker != null && periodIndex != -1) {
			picker.setText(choices[periodIndex]);
		}
	}

	final void updateDeviceLabel(Button picker) {
		// Walks backwards so that removing an entry does not shift the entries not yet checked;
		// exclusions for devices that are gone are dropped.
		for (int i = excludedDevices.size() - 1; i >= 0; i--) {
			String name = (String) excludedDevices.get(i);
			if (!deviceNames.contains(name)) {
				excludedDevices.remove(i);
			}
		}

		if (picker != null && excludedDevices != null) {
			// Header state 1 means all checked, 0 none, 2 some. For example, with devices A, B and
			// C and B excluded, the label joins A and C and the state is 2.
			int state = 0;
			if (excludedDevices.isEmpty()) {
				picker.setText(R.string.btn_label_all);
				state = 1;
			} else if (excludedDevices.size() == deviceNames.size()) {
				picker.setText(R.string.btn_label_none);
			} else {
				List deviceName = new ArrayList();
				for (String name : (List<String>) deviceNames) {
					if (!excludedDevices.contains(name)) {
						deviceName.add(name);
					}
				}

				UiUtils.sortListByDefault(deviceName);
				picker.setText(UiUtils.joinNames(isTablet, deviceName));
				state = 2;
			}

			if (deviceNames.size() == 0) {
				picker.setText(R.string.btn_label_all);
			}

			if (devicesFilterDialog != null) {
				devicesFilterDialog.setHeaderState(state);
			}
		}
	}

	final void updateTriggerLabel(Button picker) {
		// Same pruning, labels and header states as updateDeviceLabel; the trigger types are shown
		// by their localized labels.
		for (int i = excludedTriggerTypes.size() - 1; i >= 0; i--) {
			VideoRecordingTriggerType type = (VideoRecordingTriggerType) excludedTriggerTypes.get(i);
			if (!triggerTypeOptions.contains(type)) {
				excludedTriggerTypes.remove(i);
			}
		}

		if (picker != null && excludedTriggerTypes != null) {
			int state = 0;
			if (excludedTriggerTypes.isEmpty()) {
				picker.setText(R.string.btn_label_all);
				state = 1;
			} else if (excludedTriggerTypes.size() == triggerTypeOptions.size()) {
				picker.setText(R.string.btn_label_none);
			} else {
				List names = new ArrayList();
				for (VideoRecordingTriggerType type : (List<VideoRecordingTriggerType>) triggerTypeOptions) {
					if (!excludedTriggerTypes.contains(type)) {
						names.add(UiUtils.getRecordingTriggerLabel(activity.getApplicationContext(), type));
					}
				}

				UiUtils.sortListByDefault(names);
				picker.setText(UiUtils.joinNames(isTablet, names));

				state = 2;
			}

			if (triggerTypeOptions.size() == 0) {
				picker.setText(R.string.btn_label_all);
			}

			if (triggerFilterDialog != null) {
				triggerFilterDialog.setHeaderState(state);
			}
		}
	}

	void updateFilterOptions(List records) {
		/*
		 * Keep the various processing lists correlated.
		 */
		deviceNames.clear();
		sensorTypes.clear();
		triggerTypeOptions.clear();

		HashMap deviceToType = new HashMap();
		if (records != null) {
			for (VideoRecord record : (List<VideoRecord>) records) {
				VideoRecordingTriggerType triggerType = record.getTriggerType();
				if (triggerType != null && !triggerTypeOptions.contains(triggerType)) {
					triggerTypeOptions.add(triggerType);
				}

				String name = record.getSensorName();
				if (name != null) {
					deviceToType.put(record.getSensorName(), record.getSensorType());
				}
			}

			/*
			 * Sort by device name.
			 */
			deviceNames.addAll(deviceToType.keySet());
			// Sorted with the locale Collator; sensorTypes is then filled in that same order,
			// keeping index i of both lists for the same device.
			Collections.sort(deviceNames, Collator.getInstance());

			for (String device : (List<String>) deviceNames) {
				sensorTypes.add(deviceToType.get(device));
			}
		}
	}

	final void scheduleUpdate() {
		// A refresh is submitted only when at most one task is queued or running. For example, 5
		// submitted and 3 done gives 2, and the call is skipped. A rejected submit, as after
		// onPause shut the executor down, is caught and dropped.
		long ongoingTasks = executor.getTaskCount() - executor.getCompletedTaskCount();
		if (ongoingTasks <= 1) {
			try {
				RefreshViewRunnable task = new RefreshViewRunnable(this);
				executor.submit(task);
			} catch (Exception ex) {
			}
		}
	}

	private void copySelectedRecords() {
		// Each selected id is looked up in gatewaySnapshot, and a mode-1 run is started under a
		// new timestamp; onDownloadFinished then starts ExportRecordsTask with the prepared ids.
		List list = RecordingsExpandableAdapter.getSelectedIds();
		long id = RecordingDownloadManager.currentTime();
		if (progressDialog != null) {
			progressDialog.setTimestamp(id);
			progressDialog.show();
			progressDialog.setMessage(copyingText);
			progressDialog.setOnCancelListener(new ListCancelListener(this));
		}

		List records = new ArrayList();
		for (Long recordId : (List<Long>) list) {
			records.add(gatewaySnapshot.getVideoRecord(recordId));
		}

		RecordingDownloadThread downloadThread = new RecordingDownloadThread(activity.getApplicationContext(), records, 1, false, this);
		taskRunner.startDownload(id, downloadThread);
	}

	private void shareSelectedRecords() {
		// Same as copySelectedRecords but in mode 2, which onDownloadFinished follows with
		// ShareRecordsTask.
		List list = RecordingsExpandableAdapter.getSelectedIds();
		long id = RecordingDownloadManager.currentTime();
		if (progressDialog != null) {
			progressDialog.setTimestamp(id);
			progressDialog.show();
			progressDialog.setMessage(sharingText);
			progressDialog.setOnCancelListener(new DetailsCancelListener(this));
		}

		List records = new ArrayList();
		for (Long recordId : (List<Long>) list) {
			records.add(gatewaySnapshot.getVideoRecord(recordId));
		}

		RecordingDownloadThread downloadThread = new RecordingDownloadThread(activity.getApplicationContext(), records, 2, false, this);
		taskRunner.startDownload(id, downloadThread);
	}

	private void removeStaleRecords() {
		// Keeps only data whose id is in the record store just filled: thumbnails and details of
		// other ids are deleted one by one, and deleteFilesExcept then handles the files.
		List current = recordStore.getRecords();
		List ids = new ArrayList();
		for (VideoRecord record : (List<VideoRecord>) current) {
			ids.add(record.getId().getLongId());
		}
		ThumbnailStore thumbnailStore = new ThumbnailStore(activity.getApplicationContext());

		List storedIds = thumbnailStore.getRecordIds();
		for (Long id : (List<Long>) storedIds) {
			if (!ids.contains(id)) {
				Log.d(logTag, "Deleting thumbnail for recording " + id);
				thumbnailStore.deleteThumbnail(id);
			}
		}

		VideoRecordingDetailsStore detailsStore = new VideoRecordingDetailsStore(activity.getApplicationContext());
		List storedDetailIds = detailsStore.getRecordIds();
		for (Long id : (List<Long>) storedDetailIds) {
			if (!ids.contains(id)) {
				Log.d(logTag, "Deleting details for recording " + id);
				detailsStore.deleteRecords(Collections.singletonList(id));
			}
		}

		EncryptedFileStore.deleteFilesExcept(activity.getApplicationContext(), ids);
	}

	private boolean hasNoRecords() {
		List records = gatewaySnapshot.getVideoRecords();
		return records == null || records.isEmpty();
	}

	void updateSearchMenuState(boolean searchActive) {
		// The menu is rebuilt only when the wanted state differs from what is shown. For example,
		// wanted true and shown false triggers a rebuild in which onCreateOptionsMenu shows
		// search.
		searchMenuEnabled = !searchActive && !hasNoRecords();
		if ((searchMenuEnabled && !searchMenuVisible) || (!searchMenuEnabled && searchMenuVisible)) {
			activity.invalidateOptionsMenu();
		}
	}

	public void setPanelVisibility(int visibility) {
		// While suppressed, only requests other than VISIBLE get through. Hiding also drops any
		// pending delayed show from code 104 and closes the panel before the visibility is set.
		if (!panelSuppressed || visibility != View.VISIBLE) {
			if (visibility == View.INVISIBLE) {
				handler.removeMessages(104);
				rightPanel.close(false);
			}
			rightPanel.setVisibility(visibility);
		}
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		boolean handled = true;
		MenuInflater inflater = mode.getMenuInflater();

		// A selection gets the record menu, with the keyboard hidden; without one, the search menu
		// is used.
		if (RecordingsExpandableAdapter.countSelected() > 0) {
			inflater.inflate(R.menu.record_menu, menu);

			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			View focus = activity.getCurrentFocus();
			if (focus != null) {
				imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
			}
		} else {
			inflater.inflate(R.menu.search_menu, menu);
		}

		return handled;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Edit and details need exactly one selected record. Voice shows while the search text is
		// empty, and clear shows once there is text. If anything throws, the method returns false
		// and leaves the context menus registered.
		boolean handled = false;
		try {
			handled = true;
			List list = RecordingsExpandableAdapter.getSelectedIds();
			boolean isSingle = list.size() == 1;

			MenuItem item = menu.findItem(R.id.menu_item_copy);
			if (item != null) {
				Drawable icon = AppHelper.getDrawableCompat(getResources(), R.drawable.ic_action_collection);
				icon.setColorFilter(null);
				item.setIcon(icon);
			}

			item = menu.findItem(R.id.menu_item_share);
			if (item != null) {
				Drawable icon = AppHelper.getDrawableCompat(getResources(), R.drawable.ic_action_share);
				icon.setColorFilter(null);
				item.setIcon(icon);
			}

			item = menu.findItem(R.id.menu_item_edit);
			if (item != null) {
				Drawable icon = AppHelper.getDrawableCompat(getResources(), R.drawable.ic_action_edit);
				icon.setColorFilter(null);
				item.setIcon(icon);
				item.setVisible(isSingle);
				item.setEnabled(isSingle);
			}
			item = menu.findItem(R.id.menu_item_details);
			if (item != null) {
				Drawable icon = AppHelper.getDrawableCompat(getResources(), R.drawable.ic_action_info);
				icon.setColorFilter(null);
				item.setIcon(icon);
				item.setVisible(isSingle);
				item.setEnabled(isSingle);
			}

			boolean actionText = searchView != null && searchView.hasSearchText();
			AppHelper.getColorCompat(getResources(), R.color.action_mode_item_color_filter);

			item = menu.findItem(R.id.menu_item_voice);
			if (item != null) {
				item.setVisible(!actionText);
				item.setEnabled(!actionText);
			}

			item = menu.findItem(R.id.menu_item_clear);
			if (item != null) {
				item.setVisible(actionText);
				item.setEnabled(actionText);
			}
		} catch (Exception ex) {
			return false;
		}

		// Context menus stay off while the mode is open; onDestroyActionMode registers them again
		// once the state stack is empty.
		unregisterForContextMenu(errorMessageView);
		unregisterForContextMenu(recordsList);

		return handled;
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		case R.id.menu_item_details:
			List records = RecordingsExpandableAdapter.getSelectedIds();
			VideoRecord record = records.size() == 1 ? gatewaySnapshot.getVideoRecord((Long) records.get(0)) : null;
			if (record != null) {
				// Group headers are disabled while the details screen is open; onResume enables
				// them again.
				recordsAdapter.setGroupEnabled(false, recordsList);

				boolean isImage = record.getRecordingType() == VideoRecordingType.IMAGE;
				Bundle args = new Bundle();
				args.putLong("record_id", record.getId().getLongId());
				args.putString("record_name", record.getFileName());
				args.putLong("record_date", record.getDate().getTime());
				args.putString("record_sensor_name", record.getSensorName());
				args.putString("record_trigger_type", record.getTriggerType() != null ? record.getTriggerType().name() : null);
				args.putString("record_sensor_type", record.getSensorType());
				// The record_recording_type key carries a boolean that is true for image sets;
				// images pass their image count, and videos pass their duration.
				args.putBoolean("record_recording_type", isImage);
				if (isImage) {
					List imageUris = record.getImageUris();
					args.putInt("record_image_count", imageUris != null ? imageUris.size() : 0);
				} else {
					args.putLong("record_duration", record.getDuration());
				}
				// Closes the action mode but keeps the selection and stack, so they are intact on
				// return from details.
				onFilterChanged(false, false);
				putRecordInfo(args, record);

				Fragment fragment = new VideoRecordDetailsFragment();
				fragment.setArguments(args);
				FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
				transaction.replace(R.id.screen, fragment);
				transaction.commitAllowingStateLoss();
			}
			break;
		case R.id.menu_item_edit:
			// The action mode is closed with the selection kept before the settings screen
			// replaces this one.
			onFilterChanged(false, false);

			records = RecordingsExpandableAdapter.getSelectedIds();
			record = records.size() == 1 ? gatewaySnapshot.getVideoRecord((Long) records.get(0)) : null;
			if (record != null) {
				final VideoRecordSettingsFragment fragment = new VideoRecordSettingsFragment();
				fragment.record = record;
				fragment.recordId = record.getId().getLongId();
				fragment.recordName = record.getRecordingName();
				final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
				transaction.replace(R.id.screen, fragment);
				transaction.commitAllowingStateLoss();
			}
			break;
		case R.id.menu_item_delete:
			// The selected ids are taken now, so the confirmation deletes exactly what was
			// selected when the item was tapped.
			List selections = RecordingsExpandableAdapter.getSelectedIds();
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage(getString(R.string.delete_items_message));
			builder.setPositiveButton(R.string.yes_button, new DeleteConfirmListener(this, selections));
			builder.setNegativeButton(R.string.cancel_button, new CancelDialogListener());
			UiUtils.showDialog(builder.create());
			break;
		case R.id.menu_item_copy:
			// From Android M on, storage permission is asked for at run time. Request code 1
			// resumes the copy, and 2 the share, in onRequestPermissionsResult.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				int write = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
				if (write != PackageManager.PERMISSION_GRANTED) {
					activity.requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
					break;
				}
			}
			copySelectedRecords();
			break;
		case R.id.menu_item_share:
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				int write = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
				if (write != PackageManager.PERMISSION_GRANTED) {
					activity.requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2);
					break;
				}
			}
			shareSelectedRecords();
			break;
		case R.id.menu_item_voice:
			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			// Request code 1 comes back to onActivityResult as the recognized search text.
			startActivityForResult(intent, 1);

			/*
			 * Hide the IME while the dialog opens.
			 */
			if (searchView != null) {
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchView.getSearchInput().getWindowToken(), 0);
			}
			break;
		case R.id.menu_item_clear:
			if (searchView != null) {
				// After clearing, the keyboard is shown again so the user can type a new search.
				searchView.clearSearchText();
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(searchView.getSearchInput(), 0);
			}
			break;
		default:
			handled = false;
			break;
		}
		return handled;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		try {
			// Reads the tag that onFilterChanged or onTitleChanged set before actionMode is
			// cleared. KEEP_STACK only hides the keyboard and returns, leaving the stack
			// untouched.
			int selected = RecordingsExpandableAdapter.countSelected();
			boolean keepSelected = actionMode != null && "ACTION_MODE_KEEP_SELECTED".equals(actionMode.getTag());
			boolean saveStack = actionMode != null && "ACTION_MODE_KEEP_STACK".equals(actionMode.getTag());

			boolean isCustom = hasPendingChanges();
			actionMode = null;

			if (saveStack && activity.getCurrentFocus() != null) {
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
				return;
			}

			SearchState state = (SearchState) stateStack.peek();

			// A type 1 state whose mode showed a custom view returns without popping.
			if (isCustom && state.searchType == 1) {
				return;
			}

			switch (state.searchType) {
			case 1:
				// With a selection and no keep flag, the state is popped. The record ids tagged on
				// the visible rows' icons are collected and passed with the current selection to
				// updateSelection, and the list is redrawn.
				if (selected > 0) {
					if (!keepSelected) {
						stateStack.pop();

						List ids = new ArrayList();
						int first = recordsList.getFirstVisiblePosition();
						int last = recordsList.getLastVisiblePosition();
						for (int i = 0; i <= last - first; i++) {
							View view = recordsList.getChildAt(i);
							if (view != null) {
								View icon = view.findViewById(R.id.icon);
								if (icon != null && icon.getTag(R.string.record_id_tag_key) != null) {
									ids.add((Long) icon.getTag(R.string.record_id_tag_key));
								}
							}
						}
						RecordingsExpandableAdapter.updateSelection(RecordingsExpandableAdapter.getSelectedIds(), ids);
						recordsAdapter.notifyDataSetChanged();
					}
				} else {
					stateStack.pop();
				}

				// If a search state is on top after popping, a reload is posted to run after this
				// callback returns.
				if (!stateStack.empty() && ((SearchState) stateStack.peek()).searchType == 2) {
					new Handler().post(new ReloadRunnable(this));
				}
				break;
			case 2:
				// Ending a search pops its state, clears the text and history dropdown, hides the
				// keyboard and drops the search view.
				stateStack.pop();

				if (searchView != null) {
					searchView.clearSearchText();
					searchView.hideHistoryDropdown();
					InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(searchView.getSearchInput().getWindowToken(), 0);
					searchView = null;
				}
				break;
			}
		} catch (Exception ex) {
		}

		// Context menus come back only once no search or selection state remains.
		if (stateStack.empty()) {
			registerForContextMenu(errorMessageView);
			registerForContextMenu(recordsList);
		}
	}

}
