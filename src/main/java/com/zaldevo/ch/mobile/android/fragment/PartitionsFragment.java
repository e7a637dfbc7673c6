/*
 * Shows and changes the arming state of a gateway's security partitions. A pager holds one page
 * per partition, and when there is more than one partition it puts an all-partitions mosaic first.
 * Three mode buttons (off, custom, on) send arming commands through worker threads. Background
 * work and broadcast receivers post numbered messages to CHApplication.mainHandler, and
 * handleMessage turns each one into a view refresh on the main thread. The pager position, the
 * snapshot's current partition id and the static progressStates map tie the pieces together.
 * onResume sets up the handler, the refresh executor and the receiver, and onPause tears them down
 * again.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.LongSparseArray;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.CHApplication;
import com.zaldevo.ch.mobile.android.adapter.PartitionPagerAdapter;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.BitmapLoader;
import com.zaldevo.ch.mobile.android.util.CountDownManager;
import com.zaldevo.ch.mobile.android.util.CountDownTimerTask;
import com.zaldevo.ch.mobile.android.util.HandlerTask;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.widget.CustomViewPager;
import com.zaldevo.ch.mobile.android.callback.ItemCallback;
import com.zaldevo.ch.mobile.android.widget.FingerprintDialogFragment;
import com.zaldevo.ch.mobile.android.widget.PartitionMosaicGridLayout;
import com.zaldevo.ch.mobile.android.widget.PartitionTag;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.api.model.enums.GatewayArmingMode;
import com.mellano.ch.api.model.enums.ProductGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@SuppressLint("InflateParams")
public class PartitionsFragment extends BaseFragment implements ViewPager.OnPageChangeListener, GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener, View.OnClickListener, View.OnLongClickListener
{
	/**
	 * Localized texts are read once in onAttach, so the refresh methods can fill the info boxes
	 * without resource lookups.
	 */
	private String readyToArmTitle, readyToArmMessage, readyToArmEngResetMessage, panelNotConnectedTitle, panelNotConnectedMessage, panelMaintenanceMessage, networkNotAvailableMessage, boxNotConnectedMessage;
	
	RadioGroup		armingModeGroup;
	RadioButton		offModeButton, customModeButton, onModeButton;	
	RelativeLayout		badgeAnchor;
	
	GatewayArmingMode	armingMode					= null;
	CountDownManager	countDownManager			= null;
	PartitionPagerAdapter	pagerAdapter = null;
	PartitionMosaicGridLayout mosaicLayout = null;
	View mosaicView = null;
	View currentPageView = null;
	
	private AlertDialog	actionDialog				= null;
	private ProgressBar	maintenanceProgressBar		= null;
	private RadioGroup	partitionIndicatorGroup;
	
	/**
	 * Static map from partition id to View.VISIBLE for each partition with an arming or background
	 * operation in flight. While it has any entry, setControlsEnabled keeps the mode buttons
	 * disabled. Being static, it outlives a single fragment instance until resetCache replaces it.
	 */
	static LongSparseArray	progressStates				= new LongSparseArray();
	/**
	 * Partition ids whose display name is being edited. While an id has an entry here, page
	 * changes, double taps and onItemSelected leave that name field's text alone.
	 */
	public static LongSparseArray editingNames = new LongSparseArray();
	/**
	 * Static so the count-down tasks and helper classes can reach the pager. onDestroy sets it
	 * back to null.
	 */
	static CustomViewPager viewPager = null;
	
	View securityPanelInfoBox;
	private View connectionInfoBox;
	/**
	 * Pager position, not a partition index. With more than one partition, position 0 is the
	 * mosaic; toPartitionIndex converts it.
	 */
	int	currentPosition				= 0;
	/**
	 * Last state reported to onPageScrollStateChanged. onPageScrolled uses it to tell user drags
	 * apart from programmatic scrolls.
	 */
	private int scrollState = 0;
	/**
	 * Width of the arming-mode group, shared by every instance. resizeInfoBoxes stores it and
	 * reuses it to size both info boxes.
	 */
	private static Integer cachedWidth = null;
	int fragmentWidth;
	int spareLeft = 0, spareMiddle = 0, spareRight = 0;
	
	/**
	 * Name of the placeholder file created by launchCameraCapture. onActivityResult reads it for
	 * request 2 and then clears it whatever the outcome.
	 */
	private String pendingPhotoName = null;
	boolean nameLocked = false;
	ArmingPartition selectedPartition = null;
	ItemCallback itemCallback = null;
	MediaPlayer voicePlayer = null;
	/**
	 * Synchronized because tasks can be added from worker threads while cancelRunningTasks walks
	 * the list.
	 */
	List runningTasks = Collections.synchronizedList(new ArrayList());
	/**
	 * Registered in onResume and unregistered in onPause, so broadcasts are only handled while the
	 * fragment is resumed.
	 */
	private PartitionsDeviceUpdateReceiver deviceUpdateReceiver = new PartitionsDeviceUpdateReceiver(this, (byte) 0);
	
	private static final String	TAG	= PartitionsFragment.class.getSimpleName();
	
	/**
	 * Reads the partition behind the current pager position and the devices in it, off the main
	 * thread. The device list goes to the handler as message 8 and message 2 re-evaluates the
	 * controls. Nothing is posted once the fragment is detached or paused.
	 */
	void loadPartitionDevices()
	{
		int index = toPartitionIndex(currentPosition);
		M2MBoxResponse partitionResponse = gatewaySnapshot.getPartition(index);
		if (partitionResponse.mSuccess) {
			ArmingPartition partition = (ArmingPartition)partitionResponse.mResponse;
			List devices = gatewaySnapshot.getDevicesInPartition(partition);
			if (isAdded() && isResumed()) {
				CHApplication.mainHandler.sendMessage(handler.obtainMessage(8, devices));
				CHApplication.mainHandler.sendEmptyMessage(2);
			}
		}
	}
	
	/**
	 * A command is sent only when the tapped button stands for a different mode family than the
	 * current armingMode. Example: armingMode is ON_EXIT_DELAY and the user taps On, so mode stays
	 * null and nothing happens. Off is always sent.
	 */
	void onArmingModeSelected(int buttonId)
	{
		GatewayArmingMode mode = null;
		if (buttonId == R.id.btnProtModeOff) {
			mode = GatewayArmingMode.OFF;
		} else if (buttonId == R.id.btnProtModeOn && armingMode != GatewayArmingMode.ON
				&& armingMode != GatewayArmingMode.ON_EXIT_DELAY && armingMode != GatewayArmingMode.ON_ENTRY_DELAY) {
			mode = GatewayArmingMode.ON;
		} else if (buttonId == R.id.btnProtModeCustom
				&& armingMode != GatewayArmingMode.PRESENCE && armingMode != GatewayArmingMode.PRESENCE_EXIT_DELAY
				&& armingMode != GatewayArmingMode.PRESENCE_ENTRY_DELAY) {
			mode = GatewayArmingMode.PRESENCE;
		}
		if (mode != null) {
			// The progress is shown before the worker starts. setControlsEnabled then sees a
			// non-empty progressStates and blocks further taps until the operation ends.
			updateProgress(gatewaySnapshot.getCurrentPartitionId(), View.VISIBLE);
			if (gatewaySnapshot.getCurrentPartitionId() != null) {
				// The previous mode is passed along with the new one, so the worker has both
				// states when it reports the outcome.
				new PartitionArmingThread(this, gatewaySnapshot.getCurrentPartitionId(), mode, armingMode).start();
			} else {
				// No partition selected: arm all partitions at once
				new ArmingThread(this, mode).start();
				// The mosaic is redrawn right away so each tile picks up the progress state that
				// updateProgress(null, VISIBLE) just set for every partition.
				mosaicLayout.refreshViews();
			}
		}
	}
	
	/**
	 * Each future is unwrapped to reach its runnable. A PanelRefreshThread is interrupted as well
	 * as cancelled, so a blocking refresh stops too. Unwrap failures are ignored and the future is
	 * still cancelled. The list is emptied at the end, so calling this twice is harmless.
	 */
	void cancelRunningTasks()
	{
		for (FutureTask task : (List<FutureTask>)runningTasks) {
			try {
				Object runnable = TaskUnwrapper.unwrap(task);
				if (runnable instanceof PanelRefreshThread) {
					((PanelRefreshThread)runnable).interrupt();
				}
			} catch (Exception e) {
				// NOP
			}
			task.cancel(true);
		}
		runningTasks.clear();
	}
	
	/**
	 * When the panel is disconnected, the cached mode is dropped so the buttons no longer show a
	 * stale state. Message 4 redraws the panel info box and message 2 the controls.
	 */
	void onGatewayStateChanged()
	{
		if (!gatewaySnapshot.isSecurityPanelConnected()) {
			armingMode = null;
		}
		if (isAdded() && isResumed()) {
			CHApplication.mainHandler.sendEmptyMessage(4);
			CHApplication.mainHandler.sendEmptyMessage(2);
		}
	}
	
	/**
	 * Runs off the main thread. It reloads partitions and background resources and restarts
	 * count-downs, except during panel maintenance. It then posts, in order, the per-partition
	 * arming refresh (6), the controls (2), the pager and indicator rebuild (5) and the connection
	 * box (3).
	 */
	void refreshArmingPartitions()
	{
		gatewaySnapshot.updateArmingPartitions(false);
		gatewaySnapshot.updateBackgroundResources();
		if (!gatewaySnapshot.isSecurityPanelInMaintenanceMode()) {
			processPartitions(gatewaySnapshot.getPartitions());
		}
		if (isAdded() && isResumed()) {
			CHApplication.mainHandler.sendEmptyMessage(6);
			CHApplication.mainHandler.sendEmptyMessage(2);
			CHApplication.mainHandler.sendEmptyMessage(5);
			CHApplication.mainHandler.sendEmptyMessage(3);
		}
	}
	
	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		
		readyToArmTitle = getString(R.string.ready_to_arm_title);
		readyToArmMessage = getString(R.string.ready_to_arm_message);
		readyToArmEngResetMessage = getString(R.string.ready_to_arm_need_eng_reset_message);
		panelNotConnectedTitle = getString(R.string.security_panel_not_connected_title);
		panelNotConnectedMessage = getString(R.string.security_panel_not_connected_message);
		panelMaintenanceMessage = getString(R.string.security_panel_maintenance_mode_message);
		networkNotAvailableMessage = getString(R.string.protmode_network_not_available);
		boxNotConnectedMessage = getString(R.string.protmode_box_not_connected);
	}
	
	/**
	 * Sets up the mode buttons, the info boxes, the mosaic and the pager. The partitions
	 * themselves are loaded later, in onResume.
	 */
	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Assigned before the base onCreateView is called, whose returned view the rest of this
		// method works on.
		layoutId = R.layout.protectionmode;
		
		View view = super.onCreateView(inflater, container, savedInstanceState);
		
		// When the user's verticals include Security, the title and the three button labels switch
		// to the security wording.
		boolean securityVertical = gatewaySnapshot.isUserVerticalsContains(ProductGroup.Security.name());

		TextView titleView = getTitleView();
		if (titleView != null) {
			titleView.setText(securityVertical ? R.string.security_title : R.string.protmode_title);
		}
		
		countDownManager = CountDownManager.getInstance();
		
		UiUtils.applyFontRecursive(activity.getApplicationContext(), view, Typeface.NORMAL, "sans-serif");
		
		badgeAnchor = (RelativeLayout) view.findViewById(R.id.badgeAnchor);
		armingModeGroup = (RadioGroup) view.findViewById(R.id.armingModeGroup);
		if (armingModeGroup != null) {
			armingModeGroup.getViewTreeObserver().addOnPreDrawListener(new PartitionBackgroundLayoutListener(this, view));
		}
		customModeButton = (RadioButton) view.findViewById(R.id.btnProtModeCustom);
		if (securityVertical) {
			customModeButton.setText(R.string.security_custom);
		}
		customModeButton.setVisibility(View.VISIBLE);
		onModeButton = (RadioButton) view.findViewById(R.id.btnProtModeOn);
		if (securityVertical) {
			onModeButton.setText(R.string.security_on);
		}
		
		offModeButton = (RadioButton) view.findViewById(R.id.btnProtModeOff);
		if (securityVertical) {
			offModeButton.setText(R.string.security_off);
		}
		
		// The accessibility delegate is attached only while touch exploration is on.
		if (UiUtils.isAccessibilityTouchEnabled(activity)) {
			ButtonAccessibilityDelegate baDelegate = new ButtonAccessibilityDelegate();
			
			offModeButton.setAccessibilityDelegate(baDelegate);
			customModeButton.setAccessibilityDelegate(baDelegate);
			onModeButton.setAccessibilityDelegate(baDelegate);
		}
		
		partitionIndicatorGroup = (RadioGroup) view.findViewById(R.id.partitionIndicatorGroup);
		
		securityPanelInfoBox = view.findViewById(R.id.securityPanelInfoBox);
		connectionInfoBox = view.findViewById(R.id.connectionInfoBox);
		maintenanceProgressBar = (ProgressBar) view.findViewById(R.id.maintenance_mode_progress_bar);
		
		// Off, custom and on all share the same kind of click listener. Only the off button also
		// gets touch and key listeners.
		customModeButton.setOnClickListener(new ViewClickListener(this, (byte) 0));
		onModeButton.setOnClickListener(new ViewClickListener(this, (byte) 0));
		
		offModeButton.setOnClickListener(new ViewClickListener(this, (byte) 0));		
		offModeButton.setOnTouchListener(new PartitionTouchListener(this, (byte) 0));		
		offModeButton.setOnKeyListener(new PartitionKeyListener(this, (byte) 0));
		
		((ImageView) view.findViewById(R.id.securityPanelInfoBoxCloseBtn)).setOnClickListener(new HideOnClickListener(this));
		
		// Tablets use 70% of the screen width. Example: a 1000 px wide tablet screen gives a
		// fragmentWidth of 700, which the mosaic uses to lay out its tiles.
		float deviceWidthPercentage = UiUtils.isTablet(activity) ? 0.7f : 1f;
		fragmentWidth = (int)(screenSize.x * deviceWidthPercentage);
		
		View mosaicContainer = inflater.inflate(R.layout.partition_mosaic, null);
		mosaicLayout = (PartitionMosaicGridLayout)mosaicContainer.findViewById(R.id.partition_mosaic);
		mosaicView = mosaicContainer.findViewById(R.id.all_partitions_title_layout);
		mosaicLayout.setOnClickListener(this);
		mosaicLayout.setFragmentWidth(fragmentWidth);
		// The mosaic is inflated without a parent and handed to the adapter, which places it as a
		// page.
		pagerAdapter = new PartitionPagerAdapter(this, mosaicLayout);
		
		viewPager = (CustomViewPager)view.findViewById(R.id.partitionViewPager);
		viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(this);
		// Keeping up to three pages on each side alive lets pagerAdapter.getPageView return
		// neighbouring pages, for example when restoring a name in onPageSelected.
		viewPager.setOffscreenPageLimit(3);
		
		gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.AUTOMATION);
		
		setHasOptionsMenu(true);
		
		return view;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);	
		
		if (armingModeGroup != null) {
			armingModeGroup.getViewTreeObserver().addOnPreDrawListener(new ViewReadyPreDrawListener(this));
		}
	}
	
	/**
	 * Restores the last selected partition and brings every panel up to date. It then starts a
	 * background refresh and listens for device and gateway broadcasts. The order matters:
	 * mainHandler is set first, so messages posted by the refresh thread reach this fragment.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onResume()
	{
		super.onResume();
		
		if (isTablet) {
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		}
		
		CHApplication.mainHandler = handler;
		
		if (customModeButton != null) {
			customModeButton.getViewTreeObserver().addOnPreDrawListener(new BadgeCustomPreDrawListener(this));
		}
		if (onModeButton != null) {
			onModeButton.getViewTreeObserver().addOnPreDrawListener(new BadgeOnPreDrawListener(this));
		}
		if (offModeButton != null) {
			offModeButton.getViewTreeObserver().addOnPreDrawListener(new BadgeAlignPreDrawListener(this));
		}
		
		// Restores the partition saved in onPause, so the user comes back to the page they left.
		gatewaySnapshot.setCurrentPartitionId(PreferenceStore.getPartitionLastId(activity));
		currentPosition = gatewaySnapshot.indexOfPartition(gatewaySnapshot.getCurrentPartitionId());		
		// Position 0 with several partitions is the mosaic, which has no single mode. The saved
		// armingMode is then left unchanged, and only a partition page or a lone partition reads
		// its mode here.
		if ((currentPosition > 0) || (gatewaySnapshot.getNumberOfPartitions() == 1))
		{
			int index = toPartitionIndex(currentPosition);
			M2MBoxResponse partitionResponse = gatewaySnapshot.getPartition(index);
			if (partitionResponse.mSuccess) {
				ArmingPartition partition = (ArmingPartition)partitionResponse.mResponse;
				armingMode = partition.getArmingMode();
				gatewaySnapshot.setCurrentPartitionId(UiUtils.getPartitionLongId(partition));
			}			
		}
		
		refreshPartitionIndicator();
		
		gatewaySnapshot.updateBackgroundResources();
		
		processPartitions(gatewaySnapshot.getPartitions());
		
		if (viewPager != null) {
			viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new PartitionPagerLayoutListener(this));
		}
		if (getView() != null) {
			getView().getViewTreeObserver().addOnGlobalLayoutListener(new PartitionsContainerLayoutListener(this));
		}
		if (mosaicLayout != null) {
			mosaicLayout.getViewTreeObserver().addOnPreDrawListener(new PartitionRefreshListener(this));
		}
		
		pagerAdapter.setPartitions(gatewaySnapshot.getPartitions());
		
		// The cached width exists only after a layout pass has stored it. Before that, the boxes
		// keep their layout width until a layout listener calls resizeInfoBoxes.
		if (cachedWidth != null) {
			getView();
			resizeInfoBoxes(false);
		}
		
		refreshSecurityPanelInfo();
		refreshConnectionInfo();
		
		if (UiUtils.isAccessibilityTouchEnabled(activity)) {
			getActivity().getWindow().getDecorView().setAccessibilityDelegate(new PartitionAccessibilityDelegate(this));
		}
		
		// A new executor is created on each resume because onPause shuts the previous one down.
		// The first panel refresh is queued right away, and failures to submit are ignored.
		try {
			executor = new PartitionTaskExecutor(this, TimeUnit.SECONDS, taskQueue);
			PanelRefreshThread refreshTask = new PanelRefreshThread(this);
			executor.submit(refreshTask);
		} catch (Exception e) {
			// NOP
		}

		// The action names are prefixed with the app's package name. Senders must use the same
		// prefix for the receiver to get them.
		IntentFilter filter = new IntentFilter();
		filter.addAction(getContext().getPackageName() + ".BROADCAST_DEVICE_UPDATE");
		filter.addAction(getContext().getPackageName() + ".BROADCAST_GATEWAY_UPDATE");
		LocalBroadcastManager.getInstance(getContext()).registerReceiver(deviceUpdateReceiver, filter);
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		
		if (isTablet) {
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}

		// Moving focus to the dummy view takes it away from any partition name field, so an open
		// edit loses focus before the fragment goes away.
		activity.hideSoftKeyboard();
		
		View dummyView = (getView() != null) ? getView().findViewById(R.id.dummy_layout) : null;
		if (dummyView != null) {
			dummyView.requestFocus();
		}
		
		if (executor != null) {
			executor.shutdown();
		}
		
		// On logout the remembered partition is cleared, so the next user starts on the default
		// page. Otherwise the current partition id is saved for onResume.
		if (activity.loggingOut) {
			PreferenceStore.clearPartitionLastId(activity);
			armingMode = null;
		} else {
			PreferenceStore.savePartitionLastId(activity, gatewaySnapshot.getCurrentPartitionId());
		}
		
		if (actionDialog != null) {
			actionDialog.dismiss();
			actionDialog = null;
		}
		
		LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(deviceUpdateReceiver);
		
		// A pending fingerprint check is cancelled. The spinner it caused, for one partition or
		// for all, is removed so it doesn't stay on after resume.
		if (FingerprintDialogFragment.peekInstance() != null) {
			FingerprintDialogFragment.peekInstance().cancelAuthentication();
			
			if (gatewaySnapshot.getCurrentPartitionId() != null) {
				progressStates.remove(gatewaySnapshot.getCurrentPartitionId());
			} else {
				progressStates.clear();
			}
			updateProgress(gatewaySnapshot.getCurrentPartitionId(), View.INVISIBLE);
		}
	}
	
	@Override
	public void onDestroy()
	{
		// Pages and mosaic bitmaps are released, and the static pager reference is cleared so it
		// doesn't keep the destroyed views.
		super.onDestroy();
		
		if (pagerAdapter != null) {
			pagerAdapter.clearPages();
		}
		pagerAdapter = null;
		if (mosaicLayout != null) {
			mosaicLayout.releaseBitmaps();
		}
		mosaicLayout = null;
		viewPager = null;
		if (voicePlayer != null) {
			voicePlayer.release();
			voicePlayer = null;
		}
	}
	
	@Override
	public final void onSecurityPanelChanged()
	{
		// The same cleanup as in onPause, but the fingerprint dialog is dismissed rather than
		// cancelled.
		if (FingerprintDialogFragment.peekInstance() != null) {
			FingerprintDialogFragment.peekInstance().dismiss();
			
			if (gatewaySnapshot.getCurrentPartitionId() != null) {
				progressStates.remove(gatewaySnapshot.getCurrentPartitionId());
			} else {
				progressStates.clear();
			}
			updateProgress(gatewaySnapshot.getCurrentPartitionId(), View.INVISIBLE);
		}
	}
	
	/**
	 * Runs on the main thread and handles the message codes posted by this fragment and its
	 * workers. Any error in a refresh is swallowed and the message still counts as handled. Codes
	 * not listed go to the base class.
	 */
	@Override
	public boolean handleMessage(Message msg)
	{
		try {
			switch (msg.what)
			{
				// Controls are enabled only when the panel and box are connected and neither the
				// gateway nor the panel is in maintenance. refreshArmingState then applies the
				// cached mode on top.
				case 2: {
					setControlsEnabled(gatewaySnapshot.isSecurityPanelConnected() && M2MBox.isBoxConnected() && !gatewaySnapshot.isMaintenanceMode() && !gatewaySnapshot.isSecurityPanelInMaintenanceMode());
					refreshArmingState(armingMode);
					break;
				}
				case 3: {
					refreshConnectionInfo();
					break;
				}
				case 4: {
					refreshSecurityPanelInfo();
					break;
				}
				case 5: {
					refreshPartitions();
					refreshPartitionIndicator();
					break;
				}
				// Re-reads the partition at the current position. For a partition page its own
				// mode, count-down and progress are shown. For the mosaic page everything is
				// refreshed across all partitions.
				case 6: {
					int index = toPartitionIndex(currentPosition); 
					M2MBoxResponse partitionResponse = gatewaySnapshot.getPartition(index);
					if (partitionResponse.mSuccess) {
						ArmingPartition partition = (ArmingPartition)partitionResponse.mResponse;
						if (partition != null) {
							refreshArmingState(partition.getArmingMode());
							updateCountDown(UiUtils.getPartitionLongId(partition), View.VISIBLE);
							updateProgress(UiUtils.getPartitionLongId(partition), View.INVISIBLE);
						} else {
							refreshArmingState((GatewayArmingMode)null);
							updateCountDown(null, View.VISIBLE);
							updateProgress(null, View.INVISIBLE);
						}							
					}
					break;
				}
				case 7: {					
					maintenanceProgressBar.setVisibility(View.INVISIBLE);
					break;
				}
				case 9: {
					onItemSelected(4);
					break;
				}
				// msg.obj carries the partition id whose operation ended, which hides its spinner.
				case 11: {
					updateProgress((Long)msg.obj, View.INVISIBLE);
					break;
				}
				// arg1 carries the visibility value for the maintenance progress bar.
				case 101: {					
					maintenanceProgressBar.setVisibility(msg.arg1);
					break;
				}
				default:
					return super.handleMessage(msg);
			}
		} catch (Throwable t) {
			// NOP
		}
		return true;
	}
	
	@Override
	public final boolean isSplitScreen()
	{
		return true;
	}
	
	/**
	 * Always allows discarding. With a badge visible it hands off to the activity's onSiteChanged;
	 * otherwise it only scrolls the pager back to the first page.
	 */
	@Override
	public final boolean canDiscard()
	{
		if (UiUtils.isBadgeVisible((AppCompatActivity)activity)) {
			activity.onSiteChanged(8);
		} else {
			viewPager.setCurrentItem(0, true);
		}
		return true;
	}
	
	/**
	 * A new refresh is queued only when at most one task is still outstanding. Example: 5
	 * submitted and 4 completed gives 1, so a refresh is queued. With 2 outstanding nothing is
	 * added.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public final void onRefresh()
	{		
		if ((executor.getTaskCount() - executor.getCompletedTaskCount()) <= 1) {
			try {
				PanelRefreshThread refreshTask = new PanelRefreshThread(this);
				executor.submit(refreshTask);
			} catch (Exception e) {
				// NOP
			}
		}
	}
	
	/**
	 * Re-evaluates the controls and rebuilds the pages with the current snapshot whenever the
	 * screen is hidden.
	 */
	@Override
	public final void onScreenHidden()
	{
		setControlsEnabled(gatewaySnapshot.isSecurityPanelConnected() && M2MBox.isBoxConnected() && !gatewaySnapshot.isMaintenanceMode() && !gatewaySnapshot.isSecurityPanelInMaintenanceMode());
		refreshArmingState(armingMode);
		refreshPartitions();
	}
	
	/**
	 * For any position other than 0, the name field of the current page is reset to the stored
	 * display name. This happens only when the field has no focus and no edit is tracked in
	 * editingNames. nameLocked turns the reset off.
	 */
	@SuppressLint("DefaultLocale")
	@Override
	public final void onItemSelected(int position)
	{
		if ((currentPageView != null) && (gatewaySnapshot.getCurrentPartitionId() != null) && (position != 0) && (!nameLocked)) {
			View displayName = currentPageView.findViewById(R.id.display_name);
			if (displayName instanceof EditText) {
				EditText nameEditText = (EditText)displayName;
				if (getView() != null) {
					getView().findViewById(R.id.dummy_layout).requestFocus();
				}
				if (!nameEditText.hasFocus() && (editingNames.get(gatewaySnapshot.getCurrentPartitionId(), null) == null)) {
					ArmingPartition partition = gatewaySnapshot.getPartition(gatewaySnapshot.getCurrentPartitionId());
					if (partition != null) {
						String displayNameStr = UiUtils.getPartitionDisplayName(partition);
						nameEditText.setText(UiUtils.capitalize(displayNameStr));
					}
				}
			}
		}
	}
	
	/**
	 * Builds the image actions dialog for the current partition. The ids 0 to 3 are handed to the
	 * listener together with their labels, so the chosen item maps back to an id. A partition
	 * without an id consumes the long click without a dialog. Returning false lets the view handle
	 * the event as well.
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean onLongClick(View view)
	{
		int index = toPartitionIndex(currentPosition); 
		M2MBoxResponse partitionResponse = gatewaySnapshot.getPartition(index);
		if (partitionResponse.mSuccess) {
			ArmingPartition partition = (ArmingPartition)partitionResponse.mResponse;
			if (partition != null) {
				if (partition.getPartitionId() == null) {
					return true;
				}
				
				List<Integer> optionIds = new ArrayList<Integer>();
				optionIds.add(0);
				optionIds.add(1);
				optionIds.add(2);
				optionIds.add(3);
				
				List<String> options = new ArrayList<String>();
				
				for (Integer optionId : optionIds) {
					switch (optionId)
					{
						case 0: {
							options.add(getString(R.string.context_menu_item_default_image));
							break;
						}
						case 1: {
							options.add(getString(R.string.context_menu_item_select_image));
							break;
						}
						case 2: {
							options.add(getString(R.string.context_menu_item_capture_image));
							break;
						}
						case 3: {
							options.add(getString(R.string.context_menu_item_sunblind_tuning));
							break;
						}
					}
				}
				
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(getString(R.string.context_menu_select_image_title));
				builder.setItems(options.toArray(new CharSequence[options.size()]), new PartitionActionDialogListener(this, optionIds, partition));
				
				actionDialog = builder.create();
				UiUtils.showDialog(actionDialog);
			}
		}		
		return false;
	}	
	
	/**
	 * Request 1 returns a picked image's URI directly. Request 2 is the camera capture started in
	 * launchCameraCapture. Either way a resulting URI starts a background upload for the current
	 * partition.
	 */
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri = null;
 
        switch (requestCode) {
	        case 1: {
	        	if (resultCode == Activity.RESULT_OK) {
	        		uri = data.getData();
	        	}
	        	break;
	        }
	        case 2: {
				// Must build the same directory path as launchCameraCapture, because the photo is
				// located by that path plus pendingPhotoName.
				String path = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name);
	        	if (resultCode == Activity.RESULT_OK) { // Photo taken
	        		try {
	        			if (pendingPhotoName != null) {
	        				File photo = new File(path, pendingPhotoName);
		    				
		    				int orientation = BitmapLoader.readExifRotation(photo.getAbsolutePath());
		    				
		    				// An empty file means the camera wrote nothing. In that case no media
		    				// entry is made and no upload starts.
		    				if (photo.length() > 0) {
		    					Uri uu = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
								
								ContentValues values = new ContentValues();
								values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, pendingPhotoName);
								values.put(MediaStore.Images.ImageColumns.SIZE, photo.length());
								values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/*");
								// The title is the file name up to the first dot, for example
								// "1700.jpg" gives "1700".
								values.put(MediaStore.Images.ImageColumns.TITLE, pendingPhotoName.substring(0, pendingPhotoName.indexOf('.')));
								
								long now = System.currentTimeMillis();
								// DATE_TAKEN is stored in milliseconds, while DATE_ADDED and
								// DATE_MODIFIED are stored in seconds, hence the division by 1000.
								values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, now);
								values.put(MediaStore.Images.ImageColumns.DATE_ADDED,  now / 1000);
								values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, now / 1000);
								
								values.put(MediaStore.Images.ImageColumns.DATA, path + "/" + pendingPhotoName);
								values.put(MediaStore.Images.ImageColumns.ORIENTATION, orientation);
								
								// The URI of the new media entry becomes the upload source. It is
								// null when the fragment is already detached.
								uri = (getActivity() != null) ? getActivity().getContentResolver().insert(uu, values) : null;
		    				}
		    			}	        			
	        		} catch (Exception e) {
	        			// NOP
	        		}
					
	        	} else { // Photo cancelled 
	        		if (pendingPhotoName != null) {
	        			File photo = new File(path, pendingPhotoName);
	        			// The placeholder file created before launching the camera is removed when
	        			// the user cancels.
	        			photo.delete();
	        		}
	        	}
	        	pendingPhotoName = null;
	        	break;
	        }
        }
 
        if (uri != null) {
        	// The spinner is shown for the partition that is current now. If the user switched
        	// pages while the camera was open, the image goes to that newly selected partition.
        	updateProgress(gatewaySnapshot.getCurrentPartitionId(), View.VISIBLE);
            new SetBackgroundThread(this, gatewaySnapshot.getCurrentPartitionId(), uri).start();
        }
    }
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
	    switch (requestCode) {
	        // Request 0 is the camera permission request. Only a grant for the first permission
	        // starts the capture, and a denial does nothing.
	        case 0: {
	            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
	            	launchCameraCapture();
	            }
	            break;
	        }
	    }
	}
	
	/**
	 * Keeps the pager, the snapshot's current partition and the controls in step. The old page's
	 * name is restored first. Then the button selection is reset and the current id, count-down,
	 * progress and mode are set for the new page. The mosaic page sets everything to the
	 * all-partitions state instead.
	 */
	@Override
	public void onPageSelected(int position)
	{
		try {
			int oldPosition = currentPosition;
			
			int index = toPartitionIndex(position); 
			M2MBoxResponse partitionResponse = gatewaySnapshot.getPartition(index);
			if (partitionResponse.mSuccess)
			{
				// A name being edited, as tracked in editingNames, is kept. Otherwise the field
				// the user left is reset to the stored name.
				if ((oldPosition != position) && (gatewaySnapshot.getCurrentPartitionId() == null || (editingNames.get(gatewaySnapshot.getCurrentPartitionId(), null) == null))) {
					View pageView = pagerAdapter.getPageView(oldPosition);
					if (pageView != null) {
						View editTextView = pageView.findViewById(R.id.display_name);
						if (editTextView instanceof EditText) {
							EditText nameEditText = (EditText)pageView.findViewById(R.id.display_name);
							ArmingPartition partition = gatewaySnapshot.getPartition(gatewaySnapshot.getCurrentPartitionId());
							if (partition != null) {
								String displayNameStr = UiUtils.getPartitionDisplayName(partition);
								nameEditText.setText(UiUtils.capitalize(displayNameStr));
							}
						}
					}
				}
				
				armingModeGroup.clearCheck();
				offModeButton.setSelected(false);
				customModeButton.setSelected(false);
				onModeButton.setSelected(false);
				
				activity.hideSoftKeyboard();
				
				currentPosition = position;
				currentPageView = pagerAdapter.getPageView(currentPosition);
				
				// The indicator has one dot per pager position, so the position indexes the dot
				// directly.
				if ((partitionIndicatorGroup != null) && (partitionIndicatorGroup.getVisibility() == View.VISIBLE)) {
					((RadioButton)partitionIndicatorGroup.getChildAt(position)).setChecked(true);
				}
				
				ArmingPartition partition = (ArmingPartition)partitionResponse.mResponse;
				
				boolean showMenu = false;
				if (partition != null)
				{
					showMenu = true;
					// Focus moves to the dummy view so the name field of the new page doesn't open
					// the keyboard.
					activity.findViewById(R.id.dummy_layout).requestFocus();
					
					gatewaySnapshot.setCurrentPartitionId(UiUtils.getPartitionLongId(partition));
					updateCountDown(gatewaySnapshot.getCurrentPartitionId(), View.VISIBLE);
					
					updateProgress(gatewaySnapshot.getCurrentPartitionId(), View.INVISIBLE);
					
					refreshArmingState(partition.getArmingMode());
					
					if (currentPageView != null) {
						EditText nameView = (EditText)currentPageView.findViewById(R.id.display_name);
						if (nameView != null) {
							nameView.setOnEditorActionListener(new DisplayNameEditorListener(this, nameView));
						}
					}
					
					if (UiUtils.isAccessibilityTouchEnabled(activity)) {
						EditText nameView = (EditText)currentPageView.findViewById(R.id.display_name);
						if (nameView != null) {
							View accessibilityView = (View)nameView.getParent().getParent();
							accessibilityView.setAccessibilityDelegate(new PartitionNodeAccessibilityDelegate(this, nameView, partition));
							if (UiUtils.isAccessibilityTouchEnabled(activity)) {
								accessibilityView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
							}
						}
					}
				}
				else
				{
					// A null current id means the mosaic page. The count-down, progress and arming
					// refreshes then cover every partition.
					gatewaySnapshot.setCurrentPartitionId(null);
					updateCountDown(null, View.VISIBLE);
					updateProgress(null, View.INVISIBLE);
					refreshArmingState((GatewayArmingMode)null);
					
					TextView allPartitionsTitle = (TextView)activity.findViewById(R.id.all_partitions_title);
					if ((allPartitionsTitle != null) && UiUtils.isAccessibilityTouchEnabled(activity)) {
						allPartitionsTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
					}
				}
				
				refreshSecurityPanelInfo();
				refreshConnectionInfo();
				
				// On phones the activity menu is shown only for a partition page, not for the
				// mosaic.
				if (!isTablet) {
					activity.onVisibilityChanged(showMenu, false);
				}
			}
		} catch (Exception e) {
			// NOP
		}
	}
	
	/**
	 * Controls are disabled only while the user drags and the page is actually offset.
	 * onPageScrollStateChanged turns them back on.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{		
		if ((scrollState == ViewPager.SCROLL_STATE_DRAGGING) && (positionOffset != 0f)) {
			setControlsEnabled(false);
		}
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		scrollState = state;
		switch (state)
		{
			case ViewPager.SCROLL_STATE_DRAGGING:
				break;
			// Once the pager settles or stops, the cached mode is reapplied, which re-runs the
			// enable check in setControlsEnabled.
			case ViewPager.SCROLL_STATE_IDLE:
			case ViewPager.SCROLL_STATE_SETTLING:
				refreshArmingState(armingMode);
				break;
		}
	}
	
	/**
	 * Mosaic tiles carry a PartitionTag. A tap jumps the pager to that partition's position, while
	 * views without a tag are ignored.
	 */
	@Override
	public void onClick(View view)
	{
		try
		{
			PartitionTag tag = (PartitionTag)view.getTag();
			if (tag != null)
			{
				currentPosition = gatewaySnapshot.indexOfPartition(tag.partitionId);
				viewPager.setCurrentItem(currentPosition, true);
			}
		} catch (Exception e) {
			// NOP
		}
	}
	
	/**
	 * A double tap on a partition page restores its name field (unless it is being edited) and
	 * returns to position 0. It reports the tap as handled only in that case.
	 */
	@Override
	public boolean onDoubleTap(MotionEvent e)
	{
		boolean handled = false;
		
		if (currentPosition > 0) {
			View dummyView = (getView() != null) ? getView().findViewById(R.id.dummy_layout) : null;
			if (dummyView != null) {
				dummyView.requestFocus();
			}
			
			if ((editingNames.get(gatewaySnapshot.getCurrentPartitionId(), null) == null)) {
				View pageView = pagerAdapter.getPageView(currentPosition);
				if (pageView != null) {
					View editTextView = pageView.findViewById(R.id.display_name);
					if (editTextView instanceof EditText) {
						EditText nameEditText = (EditText)pageView.findViewById(R.id.display_name);
						ArmingPartition partition = gatewaySnapshot.getPartition(gatewaySnapshot.getCurrentPartitionId());
						if (partition != null) {
							String displayNameStr = UiUtils.getPartitionDisplayName(partition);
							nameEditText.setText(UiUtils.capitalize(displayNameStr));
						}
					}
				}
			}
			
			currentPosition = 0;
			viewPager.setCurrentItem(currentPosition, true);			
			handled = true;
		}
		
		return handled;
	}
	
	@Override
	public boolean onDoubleTapEvent(MotionEvent e)
	{
		return false;
	}
	
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e)
	{
		return false;
	}
	
	/**
	 * The task runs with this fragment's handler, so its result arrives through handleMessage.
	 */
	@Override
	public final void onDeviceAction(HandlerTask task)
	{		
		task.execute(handler);		
	}
	
	@Override
	public boolean onDown(MotionEvent e)
	{
		return false;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		return false;
	}
	
	@Override
	public void onLongPress(MotionEvent e)
	{
		// NOP
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		return false;
	}
	
	@Override
	public void onShowPress(MotionEvent e)
	{
		// NOP
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		return false;
	}	
	
	/**
	 * Clears the static state shared across instances: the cached width and all in-progress
	 * markers.
	 */
	public static void resetCache()
	{
		cachedWidth = null;
		progressStates = new LongSparseArray();
	}
	
	/**
	 * The caller's flag is combined with the panel connection, an empty progressStates map and a
	 * mode other than MAINTENANCE. Non-short-circuit & evaluates every operand. Disabling also
	 * clears the radio check and tints the top compound drawable and badge backgrounds; enabling
	 * resets those tints.
	 */
	private void setControlsEnabled(boolean enabled)
	{
		Drawable[] offResources = offModeButton.getCompoundDrawables();
		Drawable[] customResources = customModeButton.getCompoundDrawables();
		Drawable[] onResources = onModeButton.getCompoundDrawables();
		
		TextView badgeOff = (TextView)badgeAnchor.findViewById(R.id.badgeOff);
		TextView badgeCustom = (TextView)badgeAnchor.findViewById(R.id.badgeCustom);
		TextView badgeOn = (TextView)badgeAnchor.findViewById(R.id.badgeOn);
		
		enabled = gatewaySnapshot.isSecurityPanelConnected() & progressStates.size() == 0 & (armingMode == null || !GatewayArmingMode.MAINTENANCE.equals(armingMode)) & enabled;
		
		offModeButton.setEnabled(enabled);
		customModeButton.setEnabled(enabled);
		onModeButton.setEnabled(enabled);
		
		badgeOff.setEnabled(enabled);
		badgeCustom.setEnabled(enabled);
		badgeOn.setEnabled(enabled);
		
		if (enabled) {
			// Index 1 of getCompoundDrawables is the top drawable, so each button's icon must be
			// set in the top slot.
			offResources[1].setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
			customResources[1].setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
			onResources[1].setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
			badgeOff.getBackground().setColorFilter(null);
			badgeCustom.getBackground().setColorFilter(null);
			badgeOn.getBackground().setColorFilter(null);
		} else {
			armingModeGroup.clearCheck();
			offResources[1].setColorFilter(Integer.MAX_VALUE, PorterDuff.Mode.MULTIPLY);
			customResources[1].setColorFilter(Integer.MAX_VALUE, PorterDuff.Mode.MULTIPLY);
			onResources[1].setColorFilter(Integer.MAX_VALUE, PorterDuff.Mode.MULTIPLY);
			badgeOff.getBackground().setColorFilter(Integer.MAX_VALUE, PorterDuff.Mode.MULTIPLY);
			badgeCustom.getBackground().setColorFilter(Integer.MAX_VALUE, PorterDuff.Mode.MULTIPLY);
			badgeOn.getBackground().setColorFilter(Integer.MAX_VALUE, PorterDuff.Mode.MULTIPLY);
		}
	}
	
	public final void hideVerticalMenu()
	{
		if (activity instanceof CHActivity) {
			View verticalMenu = ((CHActivity)activity).findViewById(R.id.vertical_menu);
			if (verticalMenu != null) {
				verticalMenu.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Starts a count-down for each partition in an exit or entry delay and finishes the count-down
	 * of every other partition. It returns true when no partition is in a delay. Partitions that
	 * are null or have no mode are skipped. The check runs on every call, so count-downs stay in
	 * line with the snapshot.
	 */
	private boolean processPartitions(List partitions)
	{
		boolean noneInDelay = true;
		if (partitions != null)
		{
			// One tracker is shared by all count-downs started in this pass. markPending registers
			// each partition id with it.
			ArmingProgressTracker tracker = new ArmingProgressTracker(PartitionsFragment.this, activity, GatewayArmingMode.ON);
			
			for (Object object : partitions)
			{
				ArmingPartition partition = (ArmingPartition)object;
				
				if (partition != null)
				{
					GatewayArmingMode currentArmingMode = partition.getArmingMode();
					if (currentArmingMode != null)
					{
						Long id = UiUtils.getPartitionLongId(partition);
						// Exit-delay modes time out with the gateway's exit delay and entry-delay
						// modes with the entry delay.
						boolean isExitDelay = currentArmingMode.equals(GatewayArmingMode.ON_EXIT_DELAY) || currentArmingMode.equals(GatewayArmingMode.PRESENCE_EXIT_DELAY);
						if (currentArmingMode.equals(GatewayArmingMode.ON_EXIT_DELAY) || currentArmingMode.equals(GatewayArmingMode.PRESENCE_EXIT_DELAY) || currentArmingMode.equals(GatewayArmingMode.ON_ENTRY_DELAY) || currentArmingMode.equals(GatewayArmingMode.PRESENCE_ENTRY_DELAY)) {
							Long timestamp = (partition.getTimestamp() != null) ? partition.getTimestamp().getTime() : null;
							CountDownTimerTask countDown = countDownManager.startCountDown(getContext(), id, currentArmingMode, timestamp, isExitDelay ? gatewaySnapshot.getExitDelay() : gatewaySnapshot.getEntryDelay());
							if (countDown != null) {
								tracker.markPending(id);
								countDown.setListener(tracker);								
							}
							// A partition in a delay has its spinner removed, because from now on
							// the count-down shows its state.
							if (progressStates != null) {
								progressStates.remove(id);
							}
							if (mosaicLayout != null) {
								mosaicLayout.hideProgress(id);
							}
							noneInDelay &= false;
						} else {
							countDownManager.finishCountDown(id);
							noneInDelay &= true;
						}
					}
				}
			}
		}
		return noneInDelay;
	}
	
	/**
	 * Stores the given mode and updates the three buttons. A non-null mode checks the button of
	 * its family, unless the panel or gateway is in maintenance. A null mode, on the mosaic page,
	 * selects each family with partitions and adds a count badge. The controls are re-enabled at
	 * the end.
	 */
	void refreshArmingState(GatewayArmingMode armingMode)
	{
		TextView badgeOff = (TextView)badgeAnchor.findViewById(R.id.badgeOff);
		TextView badgeOn = (TextView)badgeAnchor.findViewById(R.id.badgeOn);
		TextView badgeCustom = (TextView)badgeAnchor.findViewById(R.id.badgeCustom);

		badgeOff.setVisibility(View.GONE);
		badgeOn.setVisibility(View.GONE);
		badgeCustom.setVisibility(View.GONE);

		this.armingMode = armingMode;

		if (armingMode != null)
		{
			if ((!gatewaySnapshot.isMaintenanceMode()) && (!gatewaySnapshot.isSecurityPanelInMaintenanceMode()))
			{
				switch (this.armingMode)
				{
					case OFF:
					case OFF_NOT_READY:
						// The check is set only when the button isn't already checked, which
						// avoids redundant checked-change events. The checked state itself is set
						// only while the panel is connected.
						if (!offModeButton.isChecked()) {
							armingModeGroup.clearCheck();
							offModeButton.setSelected(true);
							customModeButton.setSelected(false);
							onModeButton.setSelected(false);
							if (gatewaySnapshot.isSecurityPanelConnected()) {
								offModeButton.setChecked(true);
								customModeButton.setChecked(false);
								onModeButton.setChecked(false);
							}
						}
						break;
					case ON:
					case ON_ENTRY_DELAY:
					case ON_EXIT_DELAY:
						if (!onModeButton.isChecked()) {
							armingModeGroup.clearCheck();
							onModeButton.setSelected(true);
							offModeButton.setSelected(false);
							customModeButton.setSelected(false);
							if (gatewaySnapshot.isSecurityPanelConnected()) {
								onModeButton.setChecked(true);
								offModeButton.setChecked(false);
								customModeButton.setChecked(false);
							}
						}
						break;
					case PRESENCE:
					case PRESENCE_ENTRY_DELAY:
					case PRESENCE_EXIT_DELAY:
						if (!customModeButton.isChecked()) {
							armingModeGroup.clearCheck();
							customModeButton.setSelected(true);
							offModeButton.setSelected(false);
							onModeButton.setSelected(false);
							if (gatewaySnapshot.isSecurityPanelConnected()) {
								customModeButton.setChecked(true);
								offModeButton.setChecked(false);
								onModeButton.setChecked(false);
							}
						}
						break;
					case MAINTENANCE:
						armingModeGroup.clearCheck();
						offModeButton.setSelected(false);
						customModeButton.setSelected(false);
						onModeButton.setSelected(false);
						break;
				}
			}
		} else {
			// Badge example: 4 partitions with 2 OFF, 1 OFF_NOT_READY and 1 ON_EXIT_DELAY give
			// offCount 3, so the off badge shows "3". onCount is 1, so the on badge shows "1". A
			// family covering all 4 would be checked without a badge.
			int numberOfPartitions = (gatewaySnapshot.getPartitions() != null) ? gatewaySnapshot.getNumberOfPartitions() : 0;
			
			if ((currentPosition == 0) && !gatewaySnapshot.isMaintenanceMode() && !gatewaySnapshot.isSecurityPanelInMaintenanceMode()) {
				Integer offCount = countPartitionsInMode(GatewayArmingMode.OFF);
				if (offCount > 0) {
					offModeButton.setSelected(true);
					if (offCount < numberOfPartitions) {
						badgeOff.setText(String.valueOf(offCount));
						badgeOff.setVisibility(View.VISIBLE);
					} else {
						offModeButton.setChecked(true);
					}
				} else {
					offModeButton.setSelected(false);
					offModeButton.setChecked(false);
				}
				
				Integer onCount = countPartitionsInMode(GatewayArmingMode.ON);
				if (onCount > 0) {
					onModeButton.setSelected(true);
					if (onCount < numberOfPartitions) {
						badgeOn.setText(String.valueOf(onCount));
						badgeOn.setVisibility(View.VISIBLE);
					} else {
						onModeButton.setChecked(true);
					}
				} else {
					onModeButton.setSelected(false);
					onModeButton.setChecked(false);
				}
				
				Integer customCount = countPartitionsInMode(GatewayArmingMode.PRESENCE);
				if (customCount > 0) {
					customModeButton.setSelected(true);
					if (customCount < numberOfPartitions) {
						badgeCustom.setText(String.valueOf(customCount));
						badgeCustom.setVisibility(View.VISIBLE);
					} else {
						customModeButton.setChecked(true);
					}
				} else {
					customModeButton.setSelected(false);
					customModeButton.setChecked(false);
				}
			}
			
			if (mosaicLayout != null) {
				List partitions = gatewaySnapshot.getPartitions();
				if (partitions != null) {
					mosaicLayout.setPartitions(partitions, gatewaySnapshot.isMaintenanceMode() || gatewaySnapshot.isSecurityPanelInMaintenanceMode());
				}
			}
		}

		boolean enabled1 = true;
		if (gatewaySnapshot.isMaintenanceMode()) {
			armingModeGroup.clearCheck();
			enabled1 = false;
		}
		if (gatewaySnapshot.isSecurityPanelInMaintenanceMode()) {
			armingModeGroup.clearCheck();
			enabled1 = false;
		}
		// With no partitions or no box connection the controls stay disabled. The gateway
		// maintenance flag alone decides the activity menu.
		if ((gatewaySnapshot.getPartitions() == null) || (gatewaySnapshot.getNumberOfPartitions() == 0) || !M2MBox.isBoxConnected()) {
			enabled1 = false;
		}
		activity.setMenuEnabled(!gatewaySnapshot.isMaintenanceMode());

		setControlsEnabled(enabled1);
	}
	
	@SuppressWarnings("deprecation")
	void resizeInfoBoxes(boolean storeWidth)
	{
		// With storeWidth the mode group's current width is stored in the shared cache; otherwise
		// the cached value is reused. Both info boxes get that width. Any error, including a null
		// cache, is ignored.
		try {
			if (storeWidth) {
				cachedWidth = armingModeGroup.getMeasuredWidth();
			}
			
			RelativeLayout.LayoutParams connLp = (RelativeLayout.LayoutParams)connectionInfoBox.getLayoutParams();
			connLp.width = cachedWidth;
			connectionInfoBox.setLayoutParams(connLp);
			
			RelativeLayout.LayoutParams secLp = (RelativeLayout.LayoutParams)securityPanelInfoBox.getLayoutParams();
			secLp.width = cachedWidth;
			securityPanelInfoBox.setLayoutParams(secLp);
			
			TextView connTV = (TextView)connectionInfoBox.findViewById(R.id.connectionInfoMessage);
			UiUtils.applyFontRecursive(activity, connTV, Typeface.BOLD, "sans-serif");
			
			TextView secTitleTV = (TextView)securityPanelInfoBox.findViewById(R.id.securityPanelInfoTitle);
			UiUtils.applyFontRecursive(activity, secTitleTV, Typeface.BOLD, "sans-serif");
			
			TextView secMessageTV = (TextView)securityPanelInfoBox.findViewById(R.id.securityPanelInfoMessage);
			UiUtils.applyFontRecursive(activity, secMessageTV, Typeface.NORMAL, "sans-serif");
		} catch (Exception e) {
			// NOP
		}
	}
	
	/**
	 * The box is shown, in order of priority, for a disconnected panel, for panel maintenance, or
	 * when the mode is OFF_NOT_READY. In the first two cases only the title is visible. A visible
	 * box also stops count-downs and spinners for the current partition, or for all on the mosaic.
	 */
	private void refreshSecurityPanelInfo()
	{
		TextView title = (TextView) securityPanelInfoBox.findViewById(R.id.securityPanelInfoTitle);
		TextView message = (TextView) securityPanelInfoBox.findViewById(R.id.securityPanelInfoMessage);

		int visibility = View.VISIBLE;
		if (!gatewaySnapshot.isSecurityPanelConnected()) {
			title.setVisibility(View.VISIBLE);
			message.setVisibility(View.GONE);
			title.setText(panelNotConnectedTitle);
			message.setText(panelNotConnectedMessage);
		} else if (gatewaySnapshot.isSecurityPanelInMaintenanceMode()) {
			title.setVisibility(View.VISIBLE);
			message.setVisibility(View.GONE);
			title.setText(panelMaintenanceMessage);
		} else if (GatewayArmingMode.OFF_NOT_READY.equals(armingMode)) {
			title.setVisibility(View.VISIBLE);
			message.setVisibility(View.VISIBLE);
			title.setText(readyToArmTitle);
			if (gatewaySnapshot.isEngineerResetNeeded()) {
				// The ready-to-arm texts are rendered as HTML, and the engineer-reset variant is
				// chosen when the snapshot requires one.
				message.setText(Html.fromHtml(readyToArmEngResetMessage));
			} else {
				message.setText(Html.fromHtml(readyToArmMessage));
			}
		} else {
			visibility = View.INVISIBLE;
		}

		securityPanelInfoBox.findViewById(R.id.securityPanelInfoBoxCloseBtn).setVisibility(View.GONE);
		securityPanelInfoBox.setVisibility(visibility);

		if (visibility == View.VISIBLE) {
			updateProgress(gatewaySnapshot.getCurrentPartitionId(), View.INVISIBLE);
			Long id = gatewaySnapshot.getCurrentPartitionId();
			try {
				if (id != null) {
					countDownManager.finishCountDown(id);
					if (mosaicLayout != null) {
						mosaicLayout.clearCountDown(id);
					}
				} else {
					countDownManager.clearAll();
					if (mosaicLayout != null) {
						mosaicLayout.clearCountDownValues();
					}
				}
				updateCountDown(id, View.INVISIBLE);
			} catch (Exception e) {
				// NOP
			}
		}
		
		// The description joins title and message for screen readers, including any text left over
		// from an earlier state.
		securityPanelInfoBox.setContentDescription(title.getText() + ". " + message.getText());
	}
	
	/**
	 * The network message takes priority over the box message. With neither condition true the box
	 * is gone, and its text keeps the last value.
	 */
	private void refreshConnectionInfo()
	{
		int visibility = View.GONE;
		String connectionMessage = null;

		if (!UiUtils.initialized) {
			connectionMessage = networkNotAvailableMessage;
			visibility = View.VISIBLE;
		} else if (!M2MBox.isBoxConnected()) {
			connectionMessage = boxNotConnectedMessage;
			visibility = View.VISIBLE;
		}

		TextView infoText = (TextView) connectionInfoBox.findViewById(R.id.connectionInfoMessage);
		if (connectionMessage != null) {
			infoText.setText(connectionMessage);
		}
		connectionInfoBox.setVisibility(visibility);
	}
	
	/**
	 * Pushes the partition list to the pager and the mosaic, then moves the pager to the current
	 * partition's position without animation. When the pager is already there, only the phone menu
	 * visibility is updated: it is shown for a lone partition or for any page after the mosaic.
	 * Errors are swallowed.
	 */
	final void refreshPartitions()
	{
		try {
			List partitions = gatewaySnapshot.getPartitions();
			if (partitions != null)
			{		
				pagerAdapter.setPartitions(partitions);
				mosaicLayout.setPartitions(partitions, gatewaySnapshot.isMaintenanceMode() || gatewaySnapshot.isSecurityPanelInMaintenanceMode());
				
				currentPosition = gatewaySnapshot.indexOfPartition(gatewaySnapshot.getCurrentPartitionId());
				currentPageView = pagerAdapter.getPageView(currentPosition);
				if (viewPager.getCurrentItem() == currentPosition) {
					boolean showMenu = (gatewaySnapshot.getNumberOfPartitions() == 1) || (gatewaySnapshot.getNumberOfPartitions() > 1 && currentPosition > 0) ? true : false; 
					if (!isTablet && isAdded()) {
						activity.onVisibilityChanged(showMenu, false);
					}
				} else {
					viewPager.setCurrentItem(currentPosition, false);
				}
				
				viewPager.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			// NOP
		}
	}
	
	/**
	 * There is one dot per pager position: partitions plus one for the mosaic when there are
	 * several. Example: 3 partitions give 4 dots, while a single partition gives 1 and the group
	 * is hidden. Every dot after the first gets a 5 dp left margin, and the dot for
	 * currentPosition is checked.
	 */
	private void refreshPartitionIndicator()
	{
		if (partitionIndicatorGroup != null) {
			List partitions = gatewaySnapshot.getPartitions();
			int size = 0;
			if (partitions != null && partitions.size() > 0) {
				size = (partitions.size() > 1) ? partitions.size() + 1 : partitions.size();
			}
		
	        if (size > 1) {
	        	LayoutInflater inflater = LayoutInflater.from(activity);
	        	partitionIndicatorGroup.removeAllViews();
	        			
	        	for (int i = 0; i < size; i++) {
                    RadioButton rbDot = (RadioButton) inflater.inflate(R.layout.partition_dot_indicator, null);
                    if (i > 0) {
                        final RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                                RadioGroup.LayoutParams.WRAP_CONTENT,
                                RadioGroup.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(UiUtils.dpToPx(activity, 5f), 0, 0, 0);
                        rbDot.setLayoutParams(lp);
                    }
                    partitionIndicatorGroup.addView(rbDot);
                }
	        	
	        	partitionIndicatorGroup.setVisibility(View.VISIBLE);
	        	((RadioButton)partitionIndicatorGroup.getChildAt(currentPosition)).setChecked(true);
	        } else {
	        	partitionIndicatorGroup.setVisibility(View.GONE);
	        }
		}
	}
	
	/**
	 * A null id walks every mosaic partition. Each running count-down is bound to the mosaic, the
	 * pager and the handler. With a visibility other than VISIBLE the count-downs are finished and
	 * their spinners and values cleared. A non-null id affects only the current page's count-down
	 * view, and only while seconds remain.
	 */
	synchronized void updateCountDown(Long partitionId, int visibility)
	{
		try {
			if (partitionId == null && mosaicLayout != null) {				
				int partitionCount = mosaicLayout.getPartitionCount();
				for (int i = 0; i < partitionCount; i++) {
					Long pid = mosaicLayout.getPartitionId2(i);
					CountDownTimerTask countDown = countDownManager.getCountDown(pid);
					if (countDown != null) {
						countDown.setGridLayout(mosaicLayout);
						countDown.setViewPager(viewPager);
						countDown.setHandler(handler);
						if (visibility != View.VISIBLE) {
							countDownManager.finishCountDown(pid);
							if (progressStates != null) {								
								progressStates.remove(pid);							
							}
							if (mosaicLayout != null) {
								mosaicLayout.clearCountDown(pid);
								mosaicLayout.hideProgress(pid);
							}
						}
					} else if (mosaicLayout != null) {
						mosaicLayout.clearCountDown(pid);
					}
				}
				mosaicLayout.refreshViews();
			} else if (partitionId != null) {
				CountDownTimerTask countDown = (partitionId != null) ? countDownManager.getCountDown(partitionId) : null;
				View view = (currentPageView != null) ? currentPageView.findViewById(R.id.count_down_view) : null;
				if ( (countDown != null) && (countDown.getSecondsLeft() > 0) ) {				
					countDown.setGridLayout(mosaicLayout);
					countDown.setViewPager(viewPager);
					countDown.setHandler(handler);
					
					if (view != null) {
						// An accessibility announcement is requested only when the view becomes
						// visible, not on every refresh.
						boolean changed = view.getVisibility() != View.VISIBLE;
						view.setVisibility(visibility);
						countDown.bindView(view);
						if (UiUtils.isAccessibilityTouchEnabled(activity) && changed) {
							countDown.requestAccessibilityAnnounce();
						}
					}	
					
					if (visibility != View.VISIBLE) {
						countDownManager.finishCountDown(partitionId);
						if (progressStates != null) {
							progressStates.remove(partitionId);
						}
					}
				} else {
					if (view != null) {
						view.setVisibility(View.INVISIBLE);
					}
				}
			}
		} catch (Exception e) {
			// NOP
		}
	}
	
	/**
	 * A partition shows a spinner when progressStates already marks it or when the caller passes
	 * VISIBLE. Other partitions have their marker removed. Example: state VISIBLE with a null id
	 * marks every mosaic partition and disables the controls. Once no partition is marked,
	 * refreshArmingState re-enables them. The method is synchronized with updateCountDown because
	 * workers and the main thread both call it.
	 */
	synchronized void updateProgress(Long partitionId, int state)
	{
		try {
			if (partitionId == null && mosaicLayout != null) {
				boolean noneInProgress = true;
				int partitionCount = mosaicLayout.getPartitionCount();
				for (int i = 0; i < partitionCount; i++) {
					Long pid = mosaicLayout.getPartitionId2(i);
					Integer partitionState = (Integer)progressStates.get(pid);
					int displayedState = View.INVISIBLE;
					if ((partitionState != null && partitionState == View.VISIBLE) || (state == View.VISIBLE)) {
						noneInProgress &= false;
						displayedState = View.VISIBLE;
					}
					if (displayedState != View.INVISIBLE) {
						if (progressStates != null) {								
							progressStates.put(pid, View.VISIBLE);
						}
						if (mosaicLayout != null) {
							mosaicLayout.showProgress(pid);
						}
					} else {							
						if (progressStates != null) {								
							progressStates.remove(pid);							
						}
						if (mosaicLayout != null) {
							mosaicLayout.hideProgress(pid);
						}								
					}
				}
				if (noneInProgress) {
					refreshArmingState((GatewayArmingMode)null);
				} else {
					setControlsEnabled(false);
				}
			} else if (partitionId != null) {
				View view = (currentPageView != null) ? currentPageView.findViewById(R.id.progress_bar) : null;
				Integer partitionState = (Integer)progressStates.get(partitionId);
				int displayedState = View.INVISIBLE;
				if ((partitionState != null && partitionState == View.VISIBLE) || (state == View.VISIBLE)) {
					setControlsEnabled(false);
					displayedState = View.VISIBLE;
				} else {
					// With no operation left for this partition, the cached mode is reapplied,
					// which may re-enable the buttons.
					refreshArmingState(armingMode);
				}
				if (view != null && view.getVisibility() != displayedState) {
					view.setVisibility(displayedState);
				}
				if (displayedState != View.INVISIBLE) {
					progressStates.put(partitionId, View.VISIBLE);
					if (mosaicLayout != null) {
						mosaicLayout.showProgress(partitionId);
					}
				} else {							
					progressStates.remove(partitionId);
					if (mosaicLayout != null) {
						mosaicLayout.hideProgress(partitionId);
					}									
				}
			}
		} catch (Exception e) {
			// NOP
		}
	}
	
	/**
	 * Counts partitions in the given mode family. ON also covers its entry and exit delays,
	 * PRESENCE its delays, and OFF covers OFF_NOT_READY. Partitions without a mode are skipped.
	 */
	private int countPartitionsInMode(GatewayArmingMode mode)
	{
		int count = 0;
		
		List partitions = gatewaySnapshot.getPartitions();
		if (partitions != null)
		{
			for (Object object : partitions)
			{
				ArmingPartition partition = (ArmingPartition)object;
				if (partition.getArmingMode() == null) {
					continue;
				}
				if (mode.equals(partition.getArmingMode()) || ( (mode.equals(GatewayArmingMode.PRESENCE)) && (partition.getArmingMode().equals(GatewayArmingMode.PRESENCE_EXIT_DELAY)) ) || ( (mode.equals(GatewayArmingMode.PRESENCE)) && (partition.getArmingMode().equals(GatewayArmingMode.PRESENCE_ENTRY_DELAY)) ) || ( (mode.equals(GatewayArmingMode.ON)) && (partition.getArmingMode().equals(GatewayArmingMode.ON_EXIT_DELAY)) ) || ( (mode.equals(GatewayArmingMode.ON)) && (partition.getArmingMode().equals(GatewayArmingMode.ON_ENTRY_DELAY)) ) || ( (mode.equals(GatewayArmingMode.OFF)) && (partition.getArmingMode().equals(GatewayArmingMode.OFF_NOT_READY)) ) ) {
					count++;
				}
			}
		}
		return count;
	}
	
	/**
	 * Converts a pager position to a partition index. Example: with 3 partitions, position 2 maps
	 * to index 1 and position 0, the mosaic, to -1. With a single partition there is no mosaic, so
	 * position 0 maps to index 0.
	 */
	int toPartitionIndex(int position)
	{
		int index = position;
		if (gatewaySnapshot.getNumberOfPartitions() > 1) {
			index--; // skip "all partitions"
		}
		return index;
	}
	
	/**
	 * Creates an empty placeholder JPEG named after the current time in the app's folder on
	 * external storage. It then starts the camera with a FileProvider URI pointing at that file.
	 * Every app that can handle the intent is granted read and write access to the URI. No intent
	 * is started if the folder or file can't be created.
	 */
	final void launchCameraCapture()
	{
		pendingPhotoName = System.currentTimeMillis() + ".jpg";
		String path = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name);
		File dir = new File(path);
        boolean wasCreated = dir.exists();
        if (!wasCreated) {
			wasCreated = dir.mkdir();
		}
		if (wasCreated) {
	        File photo = new File(path, pendingPhotoName);
	        wasCreated = photo.exists();
	        if (!wasCreated) {
	        	try {
					wasCreated = photo.createNewFile();
				} catch (Exception e) {
					wasCreated = false;
				}
	        }
	        if (wasCreated) {
	        	activity.isTaskRoot = true;
	            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	            
	            Uri u = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photo);
	            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, u);
	            
	            List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);
	            for (ResolveInfo resolveInfo : resInfoList) {
	                String packageName = resolveInfo.activityInfo.packageName;
	                activity.grantUriPermission(packageName, u, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
	            }
	            // Request code 2 ties the result to the photo branch of onActivityResult.
	            startActivityForResult(captureIntent, 2);
	        }
        }
    }
	
	/**
	 * Plays a voice prompt only when voice feedback is on. The music stream is first set to the
	 * preferred volume. event 0 picks the start prompt, 1 the finish prompt and 2 the error
	 * prompt, with a disarm variant when voiceArmingMode is OFF. Voice type 0 selects the _f
	 * resource and any other value the _m one.
	 */
	void playArmingSound(Context context, GatewayArmingMode newArmingMode, GatewayArmingMode voiceArmingMode, int event)
	{	
		if (PreferenceStore.isVoiceFeedbackActivated(context)) {
			AudioManager am = (AudioManager)activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);		
			int current = am.getStreamVolume(AudioManager.STREAM_MUSIC);
			int volume = PreferenceStore.getVoiceFeedbackVolume(activity.getApplicationContext());
			if (current != volume) {
				am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
			}
			
			int resourceId = -1;
			int voiceType = PreferenceStore.getVoiceFeedbackType(context);
			
			switch (event)
			{
				case 0: // on start
					if (voiceType == 0) {
						resourceId = R.raw.system_will_be_armed_vp_f;
					} else {
						resourceId = R.raw.system_will_be_armed_vp_m;
					}				
					if (GatewayArmingMode.OFF.equals(voiceArmingMode)) {
						if (voiceType == 0) {
							resourceId = R.raw.system_will_be_disarmed_vp_f;
						} else {
							resourceId = R.raw.system_will_be_disarmed_vp_m;
						}
					}
					break;
				case 1: // on finish
					if (voiceType == 0) {
						resourceId = R.raw.system_has_been_armed_vp_f;
					} else {
						resourceId = R.raw.system_has_been_armed_vp_m;
					}
					if (GatewayArmingMode.OFF.equals(voiceArmingMode)) {
						if (voiceType == 0) {
							resourceId = R.raw.system_has_been_disarmed_vp_f;
						} else {
							resourceId = R.raw.system_has_been_disarmed_vp_m;
						}
					}
					break;
				case 2: // on error
					// On error, a partition reported as OFF_NOT_READY gets the not-ready prompt
					// ahead of the arm or disarm failure prompts.
					if (GatewayArmingMode.OFF_NOT_READY.equals(newArmingMode)) {
						if (voiceType == 0) {
							resourceId = R.raw.partition_not_ready_to_arm_vp_f;
						} else {
							resourceId = R.raw.partition_not_ready_to_arm_vp_m;
						}
					} else {					
						if (voiceType == 0) {
							resourceId = R.raw.unable_to_arm_the_system_vp_f;
						} else {
							resourceId = R.raw.unable_to_arm_the_system_vp_m;
						}
						if (GatewayArmingMode.OFF.equals(voiceArmingMode)) {
							if (voiceType == 0) {
								resourceId = R.raw.unable_to_disarm_the_system_vp_f;
							} else {
								resourceId = R.raw.unable_to_disarm_the_system_vp_m;
							}
						}
					}
					break;
			}
			
			if (resourceId != -1) {
				if (voicePlayer == null) {
	            	voicePlayer = new MediaPlayer();
	            }
				// Polls every 50 ms until the previous prompt stops, so prompts play one after
				// another. The calling thread is blocked meanwhile, and an interrupt ends the
				// wait.
				while (true) {
					try {
						Thread.sleep(50);
						if (!voicePlayer.isPlaying()) {
							break;
						}
					} catch (Exception e) {
						break;
					}
				}
				try {
					voicePlayer.reset();
				} catch (Exception e) {
					// NOP
				}
	            try {
	            	// The raw resource is read through its file descriptor with offset and length.
	            	// The descriptor is closed after setDataSource, and prepareAsync hands the
	            	// rest to the prepared listener.
	            	AssetFileDescriptor res = context.getResources().openRawResourceFd(resourceId);	
		            if (voicePlayer != null && res != null) {
		            	voicePlayer.setDataSource(res.getFileDescriptor(), res.getStartOffset(), res.getLength());
		            	res.close();
		            	voicePlayer.setOnPreparedListener(new SoundPreparedListener(this));
		            	voicePlayer.prepareAsync();
		            }
	            } catch (Exception e) {
	            	// NOP
	            }
			}
		}
	}
}
