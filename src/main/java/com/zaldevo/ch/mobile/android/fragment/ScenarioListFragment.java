package com.zaldevo.ch.mobile.android.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.adapter.ScenarioListFragmentAdapter;
import com.zaldevo.ch.mobile.android.consent.ProductMetadataCache;
import com.zaldevo.ch.mobile.android.util.GeofenceManager;
import com.zaldevo.ch.mobile.android.util.HandlerTask;
import com.zaldevo.ch.mobile.android.util.LocationCallback;
import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.exception.M2MBoxException;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.zaldevo.ch.mobile.android.widget.FingerprintDialogFragment;
import com.zaldevo.ch.mobile.android.widget.RefreshableExpandableListView;
import com.zaldevo.ch.mobile.android.widget.extend.PullToRefreshExpandableListView;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.api.model.enums.ScenarioExecutionStatus;
import com.mellano.ch.api.model.enums.ScenarioStatus;
import com.mellano.ch.mobile.api.model.Scenario;
import com.mellano.ch.mobile.api.model.ScenarioExecutionCommand;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Scenario list fragment.
 * 
 * <p>Displays a pull-to-refresh capable list of gateway scenarios. Scenarios can
 * be removed, enabled/disabled and played by means of a contextual action bar.
 * 
 */
public class ScenarioListFragment extends BaseFragment {
	// Tag for logging
	static final String TAG = ScenarioListFragment.class.getSimpleName();
	
	// List elements
	ScenarioListFragmentAdapter adapter;
	View progressBar;
	RefreshableExpandableListView scenarioList;
	/**
	 * Replaced as a whole, never edited in place: by the snapshot in onCreateView or by the
	 * gateway response in loadScenarios. It holds Scenario objects.
	 */
	List scenarios = new ArrayList();

	// Scenario polling thread
	ScenarioMonitorThread pollThread;
	
	// Date format lock objects
	private static final Object LOCK = new Object();
	
	// Controls to emit localized status messages
	private TextView errorMessage;

	/**
	 * Created on first need by registerPresenceListener. A non-null value means updates were
	 * requested at least once, so it is the test for stopping them.
	 */
	private LocationCallback presenceListener;

	// Auxiliary receiver for scenario update broadcasts
	private ScenarioUpdateReceiver updateReceiver = new ScenarioUpdateReceiver(this);
	
    @SuppressWarnings("unchecked")
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// Must be set before the super call, or the base class would see the previous value during
    	// onCreateView.
    	layoutId = R.layout.scenarios;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        TextView header = getTitleView();
        if (header != null) {
        	header.setText(R.string.scenario_title);
        }
        
        // When no view comes back, every view field and the adapter stay null, but the lifecycle
        // methods below use them without checks.
        if (view != null) {
            progressBar = view.findViewById(R.id.progress_bar);
            // The blocker consumes touches only while the progress bar is visible.
            progressBar.setOnTouchListener(new ProgressTouchBlocker(this));
            errorMessage = (TextView) view.findViewById(R.id.error_message);
            adapter = new ScenarioListFragmentAdapter(activity, this);
            scenarioList = (RefreshableExpandableListView) view.findViewById(R.id.scenario_list);
            scenarioList.setItemsCanFocus(true);
            progressBar.setVisibility(View.VISIBLE);
            // Assign adapter to list objects
            scenarioList.setAdapter(adapter);
            View pinnedHeader = view.findViewById(R.id.pinned_header);
            scenarioList.setPinnedHeaderView(pinnedHeader);
            scenarioList.setOnScrollListener(adapter);
            scenarioList.setOnGroupExpandListener(new ScenarioListGroupExpandListener(this));
            scenarioList.setOnGroupCollapseListener(new ScenarioListGroupCollapseListener(this));
            scenarioList.setOnUpdateTask(new PullRefreshCallback(this));
            setHasOptionsMenu(true);
            
            // check for a Android 23+ contact data read permission
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            	// Request code 3 is not handled in onRequestPermissionsResult, which acts only on
            	// code 5.
            	if (activity.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                            3);
                }
            }
            
            // Avoid network call if possible
            if (gatewaySnapshot.isScenarioDataComplete()) {
            	// Reusing complete snapshot data lets onResume post message 0 and show the list
            	// with no network call.
            	scenarios = gatewaySnapshot.getGatewayScenarios();
            }
        }
        return view;
    }
    
    @Override
    public void onResume() {
    	super.onResume();
        adapter.initDateFormat();
        // Determine if any scenarios are presence based to adjust UI display
        boolean foundLocationScenario = false;
        // The loop stops at the first location scenario. With three scenarios where the second
        // matches, the third is never checked.
        boolean hasLocationScenario = false;
        if (scenarios.size() > 0) {
        	for (int i = 0; !hasLocationScenario && i < scenarios.size(); i++) {
        		hasLocationScenario = GeofenceManager.isLocationScenario((Scenario) scenarios.get(i));
        		if (hasLocationScenario) {
        			foundLocationScenario = true;
        		}
        	}
        }
        // Updates are stopped only if a listener was registered earlier.
        if (!foundLocationScenario) {
        	// stop the presence polling if running
        	if (presenceListener != null) {
        		GeofenceManager.getInstance(getContext()).stopLocationUpdates();
        	}
        } else {
            // check the fine location read permission
        	if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
        		if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        				!= PackageManager.PERMISSION_GRANTED) {
        			// No listener is registered without the permission. A later grant with code 5
        			// registers it.
        			adapter.setPermissionGranted(false);
        		} else {
        			adapter.setPermissionGranted(true);
        			registerPresenceListener();
        		}
            } else {
            	adapter.setPermissionGranted(true);
            	registerPresenceListener();
            }
        }
    	if (scenarios.size() > 0) {
    		// With no scenarios yet, the progress bar stays until a load posts message 0.
    		handler.sendEmptyMessage(0);
    	}
        
        try {
            // A fresh executor is made on each resume (core 1, max 2, 10 s keep-alive) because
            // onPause shuts the old one down.
            executor = new ThreadPoolExecutor(1, 2, 10, TimeUnit.SECONDS, taskQueue);
            LoadUserCodesTask task = new LoadUserCodesTask(this);
            // Rejected submissions are dropped silently.
            executor.submit(task);
        } catch (Exception e) {
        }
        
        // Register to receive scenario action completion broadcasts 
        IntentFilter localFilter = new IntentFilter(getContext().getPackageName() + ".BROADCAST_SCENARIO_UPDATE");
		// Registered here and unregistered in onPause, so the two calls stay paired per
		// resume/pause cycle.
		LocalBroadcastManager.getInstance(getContext()).registerReceiver(updateReceiver,
				localFilter);
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	// Dismiss fingerprint reader dialogs
        if (FingerprintDialogFragment.peekInstance() != null) {
        	// The progress bar shown for the fingerprint prompt is hidden together with it.
        	FingerprintDialogFragment.peekInstance().cancelAuthentication();
        	progressBar.setVisibility(View.INVISIBLE);
        }
    	if (executor != null) {
        	// After shutdown, new submits from refreshScenarios are rejected, and the exception is
        	// swallowed there.
        	executor.shutdown();
        }
    	LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(updateReceiver);
    	// Discontinue presence detection updates; onResume registers them again
    	if (presenceListener != null) {
    		GeofenceManager.getInstance(getContext()).stopLocationUpdates();
    	}
    }
    
    @Override
    public void onStop() {
    	super.onStop();
    	// terminate any polling threads that may be active
    	if (pollThread != null && pollThread.isAlive()) {
    		pollThread.requestStop();
    	}
    }
    
    @Override
	public final boolean canNavigateBack() {
        // Dismiss fingerprint dialog in progress, if any
        if (FingerprintDialogFragment.peekInstance() != null) {
        	FingerprintDialogFragment.peekInstance().dismiss();
        	progressBar.setVisibility(View.INVISIBLE);
        }
        // Discontinue presence detection updates
        if (presenceListener != null) {
        	GeofenceManager.getInstance(getContext()).stopLocationUpdates();
        }
    	// Returns true, consuming back, only if an action mode was active.
    	return onFilterChanged(true, true);
	}

	@Override
	public final void onSecurityPanelChanged() {
		// Dismiss fingerprint dialog in progress, if any
        if (FingerprintDialogFragment.peekInstance() != null) {
        	FingerprintDialogFragment.peekInstance().dismiss();
        	progressBar.setVisibility(View.INVISIBLE);
        }
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public final void onRefresh() {
		// Goes through refreshScenarios so refreshes do not pile up.
		refreshScenarios();
	}

	@Override
	public final void onDeviceAction(HandlerTask task) {
		// The task gets this fragment's handler, so its messages arrive in handleMessage.
		task.execute(handler);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean handleMessage(Message msg) {
		// Codes: 0 shows the data, 101 sets progress visibility from arg1, 102 sets the list
		// enabled state from a Boolean obj. Any failure is logged and the message still counts as
		// handled.
		try {
	    	switch (msg.what) {
	    		case 0:
	    			// Scenario data is ready, show list 
	    			progressBar.setVisibility(View.INVISIBLE);
	                // Update 'last updated' time
	    			Calendar cal = Calendar.getInstance();
	    	        Date date = cal.getTime();
	    	        String dateStr = null;
	    	        // The formatter is shared, so formatting is serialized on the static LOCK.
	    	        synchronized (LOCK) {
	    	        	dateStr = dateFormatter.format(date);
	    	        }
	                ((PullToRefreshExpandableListView) scenarioList).setLastUpdated(lastUpdatedLabel + dateStr);
	    	        // An empty list shows the error message in place of the list.
	    	        if (scenarios.size() > 0) {
	    	        	adapter.setScenarios(scenarios,
	    	        			gatewaySnapshot.getDevices(true, true));
	        			errorMessage.setVisibility(View.GONE);
	        			scenarioList.setVisibility(View.VISIBLE);
	        			if (actionMode != null) {
	        				// Makes the action menu re-evaluate against the refreshed scenarios.
	        				actionMode.invalidate();
	        			}
	    	        } else {
	    	        	errorMessage.setVisibility(View.VISIBLE);
	    	        	scenarioList.setVisibility(View.GONE);
	    	        }
					break;
	    		case 101:
	    			// progress bar visibility is passed in arg1
	    			progressBar.setVisibility(msg.arg1);
	    			break;
	    		case 102:
	    			// toggle the enabled state of the scenario list
	    			Boolean enabled = (Boolean) msg.obj;
        			// Enable or disable the list and controls as appropriate
        			scenarioList.setEnabled(enabled);
        			// The action mode is ended only when the list is re-enabled, not when it is
        			// disabled.
        			if (actionMode != null && enabled) {
        				actionMode.finish();
        			}
	        	    adapter.notifyDataSetChanged();
	    			break;
	    		default:
	    			return super.handleMessage(msg);
	    	}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Get the app inflater
        inflater.inflate(R.menu.main_menu, menu);
        try {
	        MenuItem settings = menu.findItem(R.id.menu_item_settings);
	        if (settings != null) {
	        	settings.setEnabled(true);
	        	settings.setVisible(true);
	        	if (UiUtils.isAccessibilityTouchEnabled(getContext())) {
	        		settings.setTitle(getString(R.string.accessibility_go_to, 
	        				getString(R.string.itemmenu_settings)));
	        	}
	        }
	        MenuItem create = menu.findItem(R.id.menu_item_create);
	        if (create != null) {
	        	// Read only when the menu is built, so a later change in connection shows only
	        	// after the menu is rebuilt.
	        	boolean boxConnected = M2MBox.isBoxConnected();
	        	create.setEnabled(boxConnected);
	        	create.setVisible(boxConnected);
	        }
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
		case R.id.menu_item_create:
            FragmentTransaction fragmentTransaction;
            fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            ScenarioNameFragment fragment = new ScenarioNameFragment();
            // Fragment for Scenario Designer
            fragmentTransaction.replace(R.id.screen, fragment);
            // Avoids an exception if state was already saved; the transaction may then be lost on
            // restore.
            fragmentTransaction.commitAllowingStateLoss();
			break;
		default:
			break;
		}
		// Always delegates to super, even after handling create.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Completes any active contextual action bar, optionally unselecting all
	 * selected items
	 * 
	 * @param clearSelection
	 *            <code>true</code> to clear current selection with action mode
	 *            completion
	 * @param flag
	 *            not used here
	 * @return <code>true</code> if selection was completed
	 */
	@Override
	public final boolean onFilterChanged(boolean clearSelection, boolean flag) {
		// flag has no effect here.
		boolean retVal = false;
		if (actionMode != null) {
			actionMode.finish();
			if (clearSelection) {
				adapter.clearSelection();
			}
			retVal = true;
		}
		return retVal;
	}

	/**
	 * Expands or collapses a list group, optionally scrolling to it
	 */
   @Override
	public final void onStatusUpdate(int position, boolean update,
			boolean reselect) {
    	if (update) {
           scenarioList.expandGroup(position);
        } else {
           scenarioList.collapseGroup(position);
        }
    	// Restore selection if needed
    	if (reselect) {	    	    
            // setSelection takes flat positions, which count expanded children. With group 0
            // expanded and showing 3 children, group 2 is at flat position 5.
            int flatListPos = scenarioList.getFlatListPosition(ExpandableListView
	    	    		  .getPackedPositionForGroup(position));
            scenarioList.setSelection(flatListPos);
	    }
	}

	@SuppressLint("NewApi")
	public final void stopScenario(long scenarioId) {
	    // Runs on the shared pool so it does not wait behind serially executed tasks.
	    new ExecuteScenarioTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
		  		  scenarioId, ScenarioExecutionCommand.STOP);
	}
	
	/**
	 * Fetches the scenarios from the gateway and then refreshes the list.
	 * Runs on the pull-to-refresh task.
	 * 
	 */
	protected final void loadScenarios() {
		// error code reported while the box is connected
		int errorCode = 30;
		// errorCode stays 30 unless an M2MBoxException supplies its own code.
		try {
    		// Get currently configured device and scenario lists
    		if (UiUtils.initialized) {
				// Make sure we are current
				ProductMetadataCache pmc = ProductMetadataCache.getInstance(getContext());
				pmc.fetchMetadata(ProductMetadataCache.distinctDeviceTypes(
					gatewaySnapshot.getDevices(false, false)));

				M2MBox box = M2MBoxSingleton.getInstance(getContext());
				// get task that makes a Web service call
				GatewayScenariosCallback scenariosCallback = new GatewayScenariosCallback(box);
				
				M2MBoxResponse response = box.executor(true, scenariosCallback);
				// On failure the previous scenarios are kept and written back to the snapshot
				// unchanged.
				if (response.mSuccess) {
					scenarios = (List) response.mResponse;
				}

				gatewaySnapshot.setScenarios(scenarios);
				// Update device group list to include any scenario trigger devices not
				// on list which require a get to obtain device state/name
				gatewaySnapshot.updateDevicesList();
			} else {
				// Code 31 reports that UiUtils is not initialized; what 100 does is left to
				// super.handleMessage.
				handler.sendMessage(handler.obtainMessage(100,
						31, 0));
			}

			// Make sure we process previous selection now if possible
    		List<Long> pending = new ArrayList<Long>(adapter.getSelectedIds());
	    	// After the first loop, pending holds selected ids with no loaded scenario. Selected
	    	// {4, 7} with scenarios 4 and 9 leaves {7}.
	    	if (pending.size() > 0) {
	    		// drop the ids that still match a loaded scenario
	    	    for (Iterator<Scenario> mItr = scenarios.iterator(); mItr.hasNext();) {
	    	    	Scenario item = mItr.next();
	    	    	Long id = Long.valueOf(item.getScenarioId());
	    	    	if (pending.contains(id)) {
	    	    		// id is a Long, so remove(Object) runs; a primitive long would call
	    	    		// remove(int index).
	    	    		pending.remove(id);
	    	    	}
	    	    	if (pending.size() == 0) {
	    	    		// all ids matched
	    	    		break;
	    	    	}
    			}
	    	    // Hand the ids without a matching scenario to the adapter
	    	    for (Iterator<Long> pItr = pending.iterator(); pItr.hasNext();) {
	    	    	Long id = pItr.next();
	    	    	adapter.addPending(id);
	    	    	// One task is posted per leftover id.
	    	    	activity.runOnUiThread(new SelectionRestoreTask(this));
	    	    }
	    	}
    	} catch (M2MBoxException e) {
			// Keeps the gateway's code for message 100.
			errorCode = e.getErrorCode();
    	} catch (Throwable e) {
    		// other failures still refresh the list below
    	}
		// The error is reported only while connected, but message 0 always follows, so the
		// progress bar is hidden in every case.
		if (M2MBox.isBoxConnected()) {
			handler.sendMessage(handler.obtainMessage(100,
					errorCode, 0));
		}
		handler.sendEmptyMessage(0);
	}

	// Utility method to find list item scenario given selection ID
	private Scenario findScenario(long id) {
		// Linear search that returns null when no scenario has the id.
		for (Iterator iterator = scenarios.iterator(); iterator.hasNext();) {
			Scenario scenario = (Scenario) iterator.next();
			if (scenario.getScenarioId() == id) {
				return scenario;
			}
		}
		return null;
	}

	// Queues a scenario load unless one is already pending
	final void refreshScenarios() {
		// submit only while at most one task is still outstanding
		if ((executor.getTaskCount() - executor.getCompletedTaskCount()) <= 1) {
			// Reached only if at most one task is outstanding (submitted minus completed). One
			// running gives 1, so another is queued; with two outstanding, nothing is submitted.
			try {
		          LoadUserCodesTask task = new LoadUserCodesTask(this);
				  executor.submit(task);
			  } catch (Exception e) {
			  }
		}
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		mode.getMenuInflater().inflate(R.menu.scenarios_menu, menu);
		return true;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		boolean retVal = true;
		boolean hasWritePermission;
		try {
			// Overall control permission gate
			hasWritePermission = gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.SCENARIO_VIEW_EDIT);
			// Only the first selected id is used. An empty selection throws, which is caught and
			// returns false.
			Scenario scenario = findScenario(((Long) adapter.getSelectedIds().get(0)).longValue());
			if (scenario != null) {
				MenuItem item = menu.findItem(R.id.menu_item_stop);
				if (item != null) {
					// Stop appears only for an enabled scenario that is running.
					item.setEnabled(
							ScenarioExecutionStatus.IN_PROGRESS
									.equals(scenario.getCurrentExecutionStatus())
									&& ScenarioStatus.ENABLED.equals(scenario.getStatus()));
					item.setVisible(
							ScenarioExecutionStatus.IN_PROGRESS
									.equals(scenario.getCurrentExecutionStatus()) 
									&& ScenarioStatus.ENABLED.equals(scenario.getStatus()));
				}
				item = menu.findItem(R.id.menu_item_play);
				if (item != null) {
					// Play needs all three: not running, enabled, panel not in maintenance. The
					// non-short-circuit & evaluates each one.
					boolean playEnabled = !ScenarioExecutionStatus.IN_PROGRESS
							.equals(scenario.getCurrentExecutionStatus());
					playEnabled = playEnabled
							& ScenarioStatus.ENABLED.equals(scenario.getStatus());

					// Enablement of the Play action must also consider security
					// panel in Maintenance mode
					playEnabled = playEnabled
							& !gatewaySnapshot.isSecurityPanelInMaintenanceMode();
					item.setEnabled(playEnabled);
					item.setVisible(playEnabled);
				}
				item = menu.findItem(R.id.menu_item_disable);
				if (item != null) {
					item.setEnabled(ScenarioStatus.ENABLED.equals(scenario.getStatus()));
					// Control visibility of Enable/Disable as well
					item.setVisible(ScenarioStatus.ENABLED.equals(scenario.getStatus()));
				}
				item = menu.findItem(R.id.menu_item_enable);
				if (item != null) {
					item.setEnabled(!ScenarioStatus.ENABLED.equals(scenario.getStatus()));
					// Control visibility of Enable/Disable as well
					item.setVisible(!ScenarioStatus.ENABLED.equals(scenario.getStatus()));
				}
				item = menu.findItem(R.id.menu_item_delete);
				// Edit and delete are only ever hidden here, never re-shown.
				if (item != null && !hasWritePermission) {
					item.setEnabled(false);
					item.setVisible(false);
				}
				item = menu.findItem(R.id.menu_item_edit);
				if (item != null && !hasWritePermission) {
					item.setEnabled(false);
					item.setVisible(false);
				}
			}
		} catch (Exception e) {
			retVal = false;
		}
		return retVal;
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		try {
			Scenario scenario = null;
			switch (item.getItemId()) {
			case R.id.menu_item_edit:
				scenario = findScenario(((Long) adapter.getSelectedIds()
						.get(0)).longValue());
				FragmentTransaction fragmentTransaction;
				fragmentTransaction = activity.getSupportFragmentManager()
						.beginTransaction();
				ScenarioEditFragment fragment = new ScenarioEditFragment();
				// The scenario is handed over through the static currentScenario field. A null
				// result from findScenario is passed on as is.
				ScenarioEditFragment.currentScenario = ScenarioUtils
						.copyScenario(scenario);
				fragmentTransaction.replace(R.id.screen, fragment);
				fragmentTransaction.commitAllowingStateLoss();
				if (actionMode != null) {
					actionMode.finish();
				}
				break;
			case R.id.menu_item_delete:
				// Confirm the delete action
				AlertDialog.Builder alertBuilder = new AlertDialog.Builder(
						activity);
				alertBuilder.setMessage(R.string.scenario_delete_dialog_title);
				alertBuilder.setPositiveButton(R.string.yes_button,
						new ScenarioListDeleteConfirmListener(this));
				alertBuilder.setNegativeButton(R.string.cancel_button,
						new ScenarioListNoOpDialogListener());
				AlertDialog dialog = alertBuilder.create();
				
				// Show dialog unless we are finishing
				if (!activity.isFinishing()) {
					UiUtils.showDialog(dialog);
				}
				break;
			case R.id.menu_item_play: {
				Long scenarioId = (Long) adapter.getSelectedIds().get(0);
				ExecuteScenarioTask backTask = new ExecuteScenarioTask(this);
				
				// Protect play operation if in maintenance mode
				boolean maintenance = gatewaySnapshot.isSecurityPanelInMaintenanceMode();
				if (!maintenance) {
					progressBar.setVisibility(View.VISIBLE);
					// The task goes to the callback instead of running here.
					FingerprintDialogFragment.getInstance().authenticate(activity,
							new ScenarioExecuteCallback(this, backTask, scenarioId), 0);
				} else {
					// present message to user rather than play
					showErrorDialog(activity.getString(R.string.security_panel_maintenance_mode_message));
				}
				break;
			}
			case R.id.menu_item_stop: {
				// stop scenario execution
				Long scenarioId = (Long) adapter.getSelectedIds().get(0);
				// Stop runs at once, without a fingerprint prompt.
				new ExecuteScenarioTask(this).executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR, scenarioId,
						ScenarioExecutionCommand.STOP);
				break;
			}
			case R.id.menu_item_disable:
				progressBar.setVisibility(View.VISIBLE);
				// disable scenario
				Long scenarioId = (Long) adapter.getSelectedIds().get(0);
				ScenarioStatusTask backTask = new ScenarioStatusTask(this);
				FingerprintDialogFragment.getInstance().authenticate(activity,
						new ScenarioDisableCallback(this, backTask, scenarioId), 0);
				break;
			case R.id.menu_item_enable:
				progressBar.setVisibility(View.VISIBLE);
				// enable the scenario
				scenarioId = (Long) adapter.getSelectedIds().get(0);
				backTask = new ScenarioStatusTask(this);
				FingerprintDialogFragment.getInstance().authenticate(activity,
						new ScenarioEnableCallback(this, backTask, scenarioId), 0);
				break;
			default:
				break;
			}
		} catch (Exception e) {
		}
		// Always returns false.
		return false;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		// Cleared first, so later finishActionMode calls see no active mode.
		actionMode = null;
		// collect the ids of the visible rows
		List<Long> selectedItems = new ArrayList<Long>();
		int first = scenarioList.getFirstVisiblePosition();
		int last = scenarioList.getLastVisiblePosition();
		// Child indices are relative to the first visible row. First 10 and last 14 give indices 0
		// to 4.
		for (int index = 0; index <= (last - first); ++index) {
			View view = scenarioList.getChildAt(index);
			if (view != null) {
				View icon = view.findViewById(R.id.icon);
	    		if (icon != null && icon.getTag() != null) {
	    			// Icon tags hold scenario ids as Long.
	    			selectedItems.add((Long) icon.getTag());
	    		}
			}
		}
		List<Long> prevPending = adapter.getSelectedIds();
		adapter.restoreSelection(prevPending, selectedItems);
		// Redraw the rows with the updated selection
		adapter.notifyDataSetChanged();
		// hide progress meter
		if (FingerprintDialogFragment.peekInstance() != null) {
        	FingerprintDialogFragment.peekInstance().dismiss();
        	progressBar.setVisibility(View.INVISIBLE);
        }
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Case 5 falls through into default, which only breaks.
		if (grantResults.length > 0) {
			switch (requestCode) {
			case 5:
				// location permission: make sure it is granted
	            if (grantResults.length > 0
	                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	            	adapter.setPermissionGranted(true);
	            	registerPresenceListener();
	            } else {
	            	adapter.setPermissionGranted(false);
	            }
			default:
				break;
			}
		}
	}
	
	private void registerPresenceListener() {
		// A single listener is reused across registrations.
		if (presenceListener == null) {
			presenceListener = new PresenceStateListener(this);
		}
		GeofenceManager.getInstance(getContext()).setCallback(presenceListener);
	}
}
