/*
 * Shows the user's cameras as a grid of snapshots with a sliding device panel, auto-hiding top and
 * bottom menus and swipe-driven camera moves. View changes go through handler4, a main-looper
 * Handler whose callback is this fragment, so handleMessage applies refreshes, snapshots, progress
 * and recording state on the UI thread by message code. A bitmap cache opened in the background
 * holds the last snapshots; bitmapLock guards it and getCachedBitmap waits while bitmapPending is
 * set. onResume posts a refresh and cached images, then starts asynchronous M2MBox requests;
 * onPause closes the cache and unregisters the device-update receiver. Static helpers let the
 * separate listener and callback classes reach private members.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.TargetApi;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.adapter.DeviceAdapter;
import com.zaldevo.ch.mobile.android.consent.ProductMetadataCache;
import com.zaldevo.ch.mobile.android.util.HandlerTask;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.util.linereader.CameraBitmapCache;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.zaldevo.ch.mobile.android.widget.CameraMosaicGridLayout;
import com.zaldevo.ch.mobile.android.widget.ListPopupMenu;
import com.zaldevo.ch.mobile.android.widget.LockableScrollView;
import com.zaldevo.ch.mobile.android.widget.PanelView;
import com.zaldevo.ch.mobile.android.widget.PopupItem;
import com.mellano.ch.api.gateway.CameraCommand;
import com.mellano.ch.api.message.VideoAcknowledgeType;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.CustomerGatewayDetails;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.notification.enums.MessageType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraMosaicFragment extends BaseFragment implements Handler.Callback {
    /**
     * Its tag holds the last requested visibility as an Integer; animateRightPanel unboxes that
     * tag, so it must be set before any show request, which onCreateView does.
     */
    PanelView rightPanel;
    private ImageButton fullScreenButton;
	private ListView rightPanelList;
	DeviceAdapter deviceAdapter;
	LockableScrollView mosaicScrollView;
	View gestureView;

    CameraBitmapCache bitmapCache;
    /**
     * Bound to the main looper with this fragment as its callback, so every message posted to it
     * is handled by handleMessage on the UI thread.
     */
    Handler handler4 = null;
    private static final String logTag = CameraMosaicFragment.class.getSimpleName();
	
	/**
	 * Monitor guarding bitmapCache; getCachedBitmap also waits on it until the cache is ready.
	 */
	final Object bitmapLock = new Object();
    /**
     * Stays true until markCacheReady clears it; while it is true, getCachedBitmap blocks its
     * caller.
     */
    boolean bitmapPending = true;
    ProgressBar progressBar;

    /**
     * Static, so the last computed cell size is shared by all instances; written by
     * computeCellSize.
     */
    static Integer cellWidth = null;
    static Integer cellHeight = null;

	View noCameraMessage, privacyModeMessage;
	CameraMosaicGridLayout mosaicGrid;
	View topMenuLayout, bottomMenuLayout;

    Button popupMenuButton;
    ListPopupMenu popupMenu;
    /**
     * Passed to stopStreamingAllCameras in onStop; canDiscard and onOptionSelected set it to
     * whether the chosen menu id is non-negative.
     */
    private boolean mosaicFlag = true;

    /**
     * Registered in onResume and unregistered in onPause, so it only receives updates while the
     * fragment is resumed.
     */
    private CameraDeviceReceiver deviceUpdateReceiver = new CameraDeviceReceiver(this, (byte) 0);
	
    @TargetApi(11)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {		
		// Created before anything else so the device adapter built below is handed a working
		// handler.
		handler4 = new Handler(Looper.getMainLooper(), this);		
		layoutId=R.layout.camera_mosaic;
		View view=super.onCreateView(inflater, container, savedInstanceState);
		
		TextView titleView = getTitleView();
		if(titleView!=null) titleView.setText(R.string.cameras_title);

		// With no inflated view nothing is wired up and the view fields stay null.
		if(view!=null) {
            // Opens the snapshot cache on the shared thread pool so disk work stays off the UI
            // thread and does not queue behind other serial AsyncTasks; until markCacheReady runs,
            // cache reads block.
            new CameraMosaicCacheOpenTask(this, (byte) 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] { "CACHE_VIDEO_MOSAIC" });

			// Shown until the first MSG_REFRESH is handled.
			progressBar =(ProgressBar) view.findViewById(R.id.progressBarCamera);
	        progressBar.setVisibility(View.VISIBLE);			
			noCameraMessage=view.findViewById(R.id.no_camera_message);
			privacyModeMessage=view.findViewById(R.id.privacy_mode_message);
			mosaicGrid= (CameraMosaicGridLayout) view.findViewById(R.id.camera_mosaic_grid);
			topMenuLayout= view.findViewById(R.id.camera_top_menu_layout);
			bottomMenuLayout= view.findViewById(R.id.camera_bottom_menu_layout);
            popupMenuButton = (Button) view.findViewById(R.id.popup_menu_button);
			Button moreActionsButton = (Button) view.findViewById(R.id.more_actions_button_top);
			mosaicScrollView = (LockableScrollView) view.findViewById(R.id.camera_mosaic_grid_scrollview);
			gestureView = view.findViewById(R.id.camera_gesture_view);

            popupMenuButton = (Button) view.findViewById(R.id.popup_menu_button);
            popupMenuButton.setTextColor(AppHelper.getColorCompat(getResources(), R.color.popup_menu_btn_text_color));
            UiUtils.disableAllCaps(popupMenuButton);
            UiUtils.applyFontRecursive(activity, popupMenuButton, Typeface.NORMAL, "sans-serif");
			gestureView.setOnTouchListener(new CameraTouchListener(this, (byte) 0));
			moreActionsButton.setOnClickListener(new PanelClickListener(this));
			view.findViewById(R.id.go_to_mosaic_grid).setOnClickListener(new PanelCloseClickListener(this));
            mosaicGrid.setCameraMosaicListener(new CameraPanel(this));
			view.getViewTreeObserver().addOnPreDrawListener(new CellDimensionsPreDrawListener(this, view));
            fullScreenButton = (ImageButton) view.findViewById(R.id.full_screen_button);
            fullScreenButton.setOnFocusChangeListener(new FocusColorListener(this));
            fullScreenButton.setOnTouchListener(new TouchColorListener(this));
            fullScreenButton.setOnClickListener(new FullScreenClickListener(this));

	        rightPanel = (PanelView) view.findViewById(R.id.right_panel);
	        rightPanel.setScreenWidth(screenSize.x);
	        // With INVISIBLE no animation is chosen, so this only sets the visibility and stores
	        // the first Integer tag; later show requests unbox that tag and would fail on a null
	        // one.
	        animateRightPanel(View.INVISIBLE);
            rightPanel.setOnPanelListener(new ControlsHideCallback(this));
	        deviceAdapter = new DeviceAdapter(activity, handler4, this);
		    rightPanelList = (ListView) rightPanel.findViewById(R.id.rightPanelList);
		    // Lets focusable widgets inside each row take focus instead of the row itself.
		    rightPanelList.setItemsCanFocus(true);
		    rightPanelList.setAdapter(deviceAdapter);
		}		

        // Runs even when the view is null.
        setHasOptionsMenu(true);
		return view;
	}	

	@Override
	public void onResume() {
		super.onResume();
		// On phones the screen stays in portrait while no camera is selected and follows the
		// sensor once one is, so a selected camera can be viewed in landscape.
		if(!isTablet) {
			if(mosaicGrid.getSelectedDeviceId()==null)
			  activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			else
			  activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}
		// Messages are handled in order, so MSG_REFRESH gives the grid its devices before each
		// camera's snapshot message arrives; the false flag means no fresh previews are requested
		// here. A camera with no cached bitmap gets a null object and arg1 0, which makes
		// MSG_SET_SNAPSHOT call showProgress for its cell. getCachedBitmap may block here until
		// the cache is open.
		if(gatewaySnapshot.countDevicesByProductGroup(ProductGroup.Cameras)>0) {
	        handler4.sendMessage(handler4.obtainMessage(MSG_REFRESH, Boolean.valueOf(false)));
			for(CustomerDevice camera:gatewaySnapshot.getDevicesByProductGroup(ProductGroup.Cameras)) {
				Bitmap bitmap = getCachedBitmap(camera.getDeviceId().toString());
				Message msg = handler4.obtainMessage(MSG_SET_SNAPSHOT, 0, 0, bitmap);
				Bundle bundle = new Bundle();
				bundle.putLong(CAMERA_ID_KEY, camera.getDeviceId().getLongId());
				msg.setData(bundle);
				handler4.sendMessage(msg);
			}
		}

		CustomerGatewayDetails latestGatewayDetails = M2MBoxSingleton.getInstance(getContext()).getLatestGatewayDetails();
		if(latestGatewayDetails!=null) {
			// Without gateway details the privacy message keeps its current visibility.
			privacyModeMessage.setVisibility(latestGatewayDetails.isVideoEnabled() ? View.GONE : View.VISIBLE);
		}
		// Three independent background requests on the M2MBox executor; each callback is given
		// this fragment to report back to.
		M2MBox m2mbladeRef = M2MBoxSingleton.getInstance(activity.getApplicationContext());
		m2mbladeRef.executorAsync(true, new LoadCamerasCallback(this, m2mbladeRef));

        m2mbladeRef = M2MBoxSingleton.getInstance(activity.getApplicationContext());
        m2mbladeRef.executorAsync(true, new CameraMosaicBoxDetailsCallback(this, m2mbladeRef, true));

		m2mbladeRef = M2MBoxSingleton.getInstance(activity.getApplicationContext());
		m2mbladeRef.executorAsync(true, new DevicesLoadCallback(this, m2mbladeRef));

        activity.invalidateOptionsMenu();

        // Registration is skipped when the fragment has no context; the action is built from the
        // package name, and LocalBroadcastManager delivers only broadcasts sent within this
        // process.
        if (getContext() != null) {
            IntentFilter intentFilter = new IntentFilter(getContext().getPackageName() + ".BROADCAST_DEVICE_UPDATE");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(deviceUpdateReceiver, intentFilter);
        }
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Closed under the lock so updateCameraPreview and getCachedBitmap never touch the cache
		// while it is being closed.
		synchronized(bitmapLock) {
			if(bitmapCache!=null)
				bitmapCache.close();
		}
		// shutdown stops the base class executor from accepting new tasks once paused.
		if(executor!=null) {
			executor.shutdown();
		}		
		if(mosaicGrid!=null) {
			mosaicGrid.hidePopupMenu();
		}

        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(deviceUpdateReceiver);
        }
	}

	@Override
	public void onStop() {
		super.onStop();
		// mosaicFlag, set from the last menu selection seen by canDiscard or onOptionSelected, is
		// passed through unchanged.
		mosaicGrid.stopStreamingAllCameras(mosaicFlag);
	}

	@Override
	public final void onDeviceAction(HandlerTask task) {
		// The task is given handler4, the fragment's main-thread handler.
		task.execute(handler4);
	}	

	@Override
	public final boolean closePanel(boolean animate) {
		// Returns true only if an open panel was closed, so callers can tell whether this consumed
		// the event.
		if(rightPanel!=null && rightPanel.isOpen()) {
			rightPanel.close(animate);
			return true;
		}
		return false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Tablets keep their current layout; on phones the panel closes without animation and both
		// popups are dismissed before the orientation change is applied.
		if(!isTablet) {	
			closePanel(false);
			if(popupMenu!=null) popupMenu.dismiss();
			mosaicGrid.hidePopupMenu();
            onOrientationChange(newConfig.orientation, new OrientationCallback(this, newConfig));
		}
	}

	@TargetApi(11)
	@Override
	public final void onMessage(final String messageType, final Object... params) {
        // Only UPDATE messages are handled; params[0] is the topic and params[1] the JSON payload.
        if (MessageType.UPDATE.getValueString().equals(messageType)) {
            if (params.length > 0) {
                String topic = (String) params[0];
                String message = (String) params[1];
                String action = null;
                Long deviceId = null;

                if (message != null) {
                    // Both "type" and "deviceId" are required; a missing key or malformed JSON
                    // throws JSONException and the whole message is dropped. A null payload leaves
                    // action null, so the check below never matches.
                    try {
                        JSONObject parsedJson = new JSONObject(message);
                        action = parsedJson.getString("type");
                        deviceId = parsedJson.getLong("deviceId");
                    } catch (JSONException ignored) {
                        Log.d(logTag, "Error parsing JSON: " + message);
                        return;
                    }
                }

                // Recording-session acknowledgements on the VIDEO topic refresh that camera's
                // recording state. Example: topic VIDEO with
                // {"type":"VIDEO_RECORDING_SESSION_STOPPED","deviceId":42} calls
                // refreshCameraStatus(42); any other type is ignored.
                if (com.mellano.ch.api.message.MessageType.VIDEO.name().equals(topic)
                        && (VideoAcknowledgeType.VIDEO_RECORDING_SESSION_STARTED.name().equals(action)
                        || VideoAcknowledgeType.VIDEO_RECORDING_SESSION_STOPPED.name().equals(action)
                        || VideoAcknowledgeType.VIDEO_RECORDING_SESSION_CANCELED_BEFORE_STREAM_STARTS.name().equals(action)
                        || VideoAcknowledgeType.VIDEO_RECORDING_SESSION_FAILED.name().equals(action)
                        || VideoAcknowledgeType.VIDEO_RECORDING_SESSION_FAILED_INSUFFICIENT_FUNDS.name().equals(action))) {

                    refreshCameraStatus(deviceId);
                }
            }
        }
	}	

	@Override
	public final boolean canDiscard() {
		int selection = ((CHActivity) activity).getDefaultMenuId(true);
        // Records whether the default menu id is non-negative; always returns false.
        mosaicFlag = selection >= 0;
		return false;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Any Throwable raised while updating views is swallowed and the message still counts as
		// handled by returning true.
		try {
		switch (msg.what) {
			case MSG_UPDATE_PROGRESS:
				// arg1 is a View visibility constant. Showing always applies, but hiding is
				// skipped while the device list is disabled, so the bar stays visible until
				// MSG_SET_PROGRESS re-enables the list and a later hide arrives.
				int progress = msg.arg1;
				boolean enabledFlag = progress != View.INVISIBLE || rightPanelList.isEnabled();
				if(enabledFlag) progressBar .setVisibility(progress);					
				break;
			case MSG_SET_PROGRESS:
				// obj is a Boolean that enables or disables the list; the adapter then redraws its
				// rows.
				rightPanelList.setEnabled((Boolean) msg.obj);				
				deviceAdapter.notifyDataSetChanged();
				break;
			case MSG_REFRESH:
				int count = gatewaySnapshot.countDevicesByProductGroup(ProductGroup.Cameras);
				Bundle data = msg.getData();
				// An optional camera id in the data marks one active camera; the default -1 means
				// none, so the active list stays empty.
				Long deviceId = data.getLong(CAMERA_ID_KEY, -1);
				List <Long> activeCameraIds = new ArrayList <Long>();
				if(deviceId!=-1) activeCameraIds.add(deviceId);
				progressBar.setVisibility(View.INVISIBLE);
				// The grid only receives devices when there is at least one camera; otherwise it
				// is hidden and the no-camera message shown.
				if(count>0)
					mosaicGrid.setDevices(gatewaySnapshot.getDevicesByProductGroup(ProductGroup.Cameras), activeCameraIds);
				mosaicGrid.setVisibility(count>0 ? View.VISIBLE : View.GONE);
				noCameraMessage.setVisibility(count>0 ? View.GONE : View.VISIBLE);
				// obj true requests a cached image and a fresh snapshot for every camera via
				// sendCameraPreview.
				if((Boolean) msg.obj) {
					for(CustomerDevice camera:gatewaySnapshot.getDevicesByProductGroup(ProductGroup.Cameras)) {								
							sendCameraPreview(camera.getDeviceId().getLongId());						
					}
				}
	            break;
			case MSG_SET_SNAPSHOT:
				int resourceId=msg.arg1;
				Bitmap bitmap = (Bitmap) msg.obj;							
				deviceId = msg.getData().getLong(CAMERA_ID_KEY);
				// A real bitmap wins; otherwise a positive arg1 is decoded as a drawable resource;
				// with neither, the cell shows progress.
				if(bitmap!=null) {
					mosaicGrid.setSnapshot(bitmap, deviceId, true, true);
				} else if(resourceId>0) {
					bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
					mosaicGrid.setSnapshot(bitmap, deviceId, false, false);
				}
				else
					mosaicGrid.showProgress(deviceId);
				break;			
			case  HIDE_TOP_MENU:
				// Menus auto-hide only on a phone in landscape or a tablet in full screen; |=
				// folds the tablet case into condition. In any other mode the delayed message does
				// nothing.
				boolean condition = (!isTablet &&  getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE);
				if(condition |= (isTablet && activity.isFullScreen())) {
					if(popupMenu!=null) popupMenu.dismiss();
					mosaicGrid.hidePopupMenu();
					animateTopMenu(View.INVISIBLE);
					animateBottomMenu(View.INVISIBLE);
				}
				break;				
			case MSG_SET_RECORDING_ID:				
				// obj carries the recording state string for the camera named in the data.
				deviceId = msg.getData().getLong(CAMERA_ID_KEY);
				mosaicGrid.setRecordingState(deviceId, (String) msg.obj);					
				break;
			default:
				return super.handleMessage(msg);
		}
		} catch (Throwable t) {
			// errors while updating the views are ignored
		}
		return true;
	}	

	@Override
	public final boolean onOptionSelected(int selection) {		
		this.mosaicFlag = selection>=0;
		return false;
	}

	@Override
	public final boolean canSave() {	
       	// A tablet leaves full screen first; the result is whether the grid had a selection to
       	// collapse.
       	if(isTablet && activity.isFullScreen())
       		setFullScreen(false);
		return mosaicGrid.collapseSelection();
	}

	public final void updateCameraPreview(String uuid, Bitmap bitmap) {
		// Previews arriving while the fragment is detached or not resumed are dropped, which also
		// keeps them away from a cache closed in onPause.
		if(isAdded() && isResumed())
			synchronized(bitmapLock) {
				if(bitmapCache!=null)
					bitmapCache.put(uuid, bitmap);
			}		
	}

    // Blocks until the bitmap cache has been created.
    private android.graphics.Bitmap getCachedBitmap(String uuid) {
        android.graphics.Bitmap bitmap;
        synchronized(bitmapLock) {
            // Loops because wait can return early; interrupts are ignored and the flag is
            // rechecked. wait releases bitmapLock while blocked.
            while (bitmapPending) {
                try {
                    bitmapLock.wait();
                } catch (InterruptedException ignored) {}
            }
            // Returns null when no cache was opened.
            if(bitmapCache!=null)
                bitmap = bitmapCache.get(uuid);
            else
                bitmap = null;				
        }
        return bitmap;
    }
	
	private void sendCameraPreview(long deviceId) {
		// The cached image is posted first so the cell shows something at once, then a fresh
		// snapshot is requested in the background; cameras missing from gatewaySnapshot only get
		// the cached image.
		android.graphics.Bitmap bitmap = getCachedBitmap(String.valueOf(deviceId));
		Message msg = handler4.obtainMessage(MSG_SET_SNAPSHOT, 0, 0, bitmap);
		Bundle data = new Bundle();
		data.putLong(CAMERA_ID_KEY, deviceId);
		msg.setData(data);
		handler4.sendMessage(msg);
		M2MBox m2mbladeRef = M2MBoxSingleton.getInstance(getContext());
		CustomerDevice device = gatewaySnapshot.getDeviceById(deviceId);
		if(device!=null)
			m2mbladeRef.executorAsync(true, new ImageSnapshotCallback(this, deviceId, device, m2mbladeRef));
	}

	// A null id refreshes every camera.
	void refreshCameraStatus(Long deviceId) {
		M2MBox m2mbladeRef = M2MBoxSingleton.getInstance(activity.getApplicationContext());
		List<CustomerDevice> list = gatewaySnapshot.getDevicesByProductGroup(ProductGroup.Cameras);
		// Starts one RecordingIdCallback per matching camera; an empty camera list does nothing.
		// null is tested first, so the comparison only unboxes a non-null id.
		if(list.size()>0) {
			for(CustomerDevice device: list ) {
				long id = device.getDeviceId().getLongId();
				if(deviceId==null || id == deviceId) {
					m2mbladeRef.executorAsync(true, new RecordingIdCallback(this, id, m2mbladeRef));
				}
			}
		}
	}
	
	private void animateTopMenu(final int visibility) {
		Animation animation = null;
		// Animation is used only in the auto-hide modes and only when visibility actually changes;
		// in every other case the visibility is set directly.
		boolean hideCondition = (!isTablet &&  getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE);
		if(hideCondition |= (isTablet && activity.isFullScreen())) {
			if(visibility==View.VISIBLE) {
				if(topMenuLayout.getVisibility()!=View.VISIBLE)
					animation = AnimationUtils.loadAnimation(activity, R.anim.show_camera_top_menu);
			} else if(topMenuLayout.getVisibility()==View.VISIBLE)
				animation = AnimationUtils.loadAnimation(activity, R.anim.hide_camera_top_menu);
		}
		if(animation!=null) {
			animation.setAnimationListener(new PanelAnimationListener(this, visibility));
			topMenuLayout.startAnimation(animation);
		} else {
			topMenuLayout.setVisibility(visibility);
			// Each direct show restarts the hide timer: pending HIDE_TOP_MENU messages are removed
			// so only one fires, TIME_TO_HIDE ms later.
			if(visibility==View.VISIBLE) {
				this.handler4.removeMessages(HIDE_TOP_MENU);
				this.handler4.sendEmptyMessageDelayed(HIDE_TOP_MENU, TIME_TO_HIDE);
			}
		}			
	}    
    	  
  private void animateBottomMenu(final int visibility) {		  
      Animation animation = null;
      // Unlike the top menu, the bottom menu animates in every mode, but only on a real visibility
      // change.
      if(visibility==View.VISIBLE) {
          if(bottomMenuLayout.getVisibility()!=View.VISIBLE)
          	animation = AnimationUtils.loadAnimation(activity, R.anim.show_camera_bottom_menu);
      } else if(bottomMenuLayout.getVisibility()==View.VISIBLE)
          animation = AnimationUtils.loadAnimation(activity, R.anim.hide_camera_bottom_menu);
      if(animation!=null) {
      	animation.setAnimationListener(new CameraMosaicMenuVisibilityListener(this, visibility));
      	bottomMenuLayout.startAnimation(animation);
      } else 
          bottomMenuLayout.setVisibility(visibility);
  }	  
	   
       final void animateRightPanel(int visibility) {
   		Animation animation = null;
   		// Only showing animates. The tag is set to VISIBLE before the animation starts, so a
   		// second show request during it finds the tag equal and does not restart it; the panel is
   		// disabled and reset meanwhile. Hiding is applied at once.
   		if(visibility==View.VISIBLE && (Integer) rightPanel.getTag()!=visibility) {
   			animation = AnimationUtils.loadAnimation(activity, R.anim.show_right_panel_handle);
   			rightPanel.setEnabled(false);
   			rightPanel.reset();
   			rightPanel.setTag(visibility);
   		}
   		if(animation!=null) {
   			animation.setAnimationListener(new CameraMosaicPanelVisibilityListener(this, visibility));
   			rightPanel.startAnimation(animation);
   		} else {
   			rightPanel.setVisibility(visibility);
   			rightPanel.setTag(visibility);
   		}
       }

    private void setFullScreen(boolean fullscreen) {
        activity.setFullScreen(fullscreen);
        // Layout is reapplied as landscape whatever the current orientation, with ScreenModeTask
        // as the callback.
        onOrientationChange(Configuration.ORIENTATION_LANDSCAPE, new ScreenModeTask(this));
        if(fullScreenButton!=null) {
            // The icon follows the activity's state after the change, not the requested value.
            int imageId = !activity.isFullScreen() ? R.drawable.full_screen : R.drawable.normal_screen;
            fullScreenButton.setImageResource(imageId);
        }
    }

    // Controllable devices sharing the "room" attribute of the given camera; all of them when it has no room.
    static List<CustomerDevice> getDevicesInSameRoom(CameraMosaicFragment fragment, long deviceId) {
        List<CustomerDevice> list = new ArrayList<>();
        if (fragment.controllableDevices != null) {
            CustomerDevice selected = fragment.gatewaySnapshot.getDeviceById(deviceId);
            List<DeviceAttribute> attributes;
            if (selected != null) {
                attributes = selected.getAttributes();
            } else {
                attributes = null;
            }
            // Only the first "room" attribute of the selected camera counts; an unknown camera or
            // one without attributes leaves room null.
            String room = null;
            if (attributes != null) {
                for (DeviceAttribute attribute : attributes) {
                    if ("room".equals(attribute.getName())) {
                        room = attribute.getValue();
                        break;
                    }
                }
            }
            // Iterates backwards, so matches are in reverse list order. With no room, the
            // controllableDevices list itself is returned; if every entry is null, the result is empty.
            for (int i = fragment.controllableDevices.size() - 1; i >= 0; i--) {
                CustomerDevice device = fragment.controllableDevices.get(i);
                if (device != null) {
                    if (room == null) {
                        // The field itself is returned, so callers changing the result change
                        // controllableDevices.
                        return fragment.controllableDevices;
                    }
                    List<DeviceAttribute> deviceAttributes = device.getAttributes();
                    if (deviceAttributes != null) {
                        // Each device is judged by its first "room" attribute only. Example: room
                        // "Hall" and controllableDevices [A:Hall, B:Kitchen, C:Hall] give [C, A].
                        for (DeviceAttribute attribute : deviceAttributes) {
                            if ("room".equals(attribute.getName())) {
                                if (room.equals(attribute.getValue())) {
                                    list.add(device);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    static void setupCameraPopupMenu(CameraMosaicFragment fragment, List<CustomerDevice> cameras, long selectedId) {
        // The popup is built once and reused; later calls only replace its items.
        if (fragment.popupMenu == null) {
            fragment.popupMenu = new ListPopupMenu(fragment.activity, 1, R.layout.popup_menu_camera,
                    R.layout.popup_menu_vertical_item, 1, true, 0, -6);
        }
        UiUtils.sortListByName(cameras);
        // An empty or null list leaves the previous items, selection and listeners in place.
        if (cameras != null && cameras.size() > 0) {
            fragment.popupMenu.clearItems();
            for (CustomerDevice device : cameras) {
                // Item ids are the cameras' long ids, the same kind of value passed as selectedId.
                PopupItem item = new PopupItem(0, device.getName(), null, device.getDeviceId().getLongId());
                fragment.popupMenu.addItem(item);
            }
            fragment.popupMenu.update();
            fragment.popupMenu.selectItem(fragment.popupMenu.findItemPosition(selectedId));
            CustomerDevice selected = fragment.gatewaySnapshot.getDeviceById(selectedId);
            if (selected != null) {
                fragment.popupMenuButton.setText(selected.getName());
            }
            fragment.popupMenu.setItemSelectedListener(new DevicePickListener(fragment, cameras));
            fragment.popupMenu.setOnMenuDismissListener(new NoOpCallback());
            fragment.popupMenuButton.setOnClickListener(new PlaybackClickListener(fragment, selectedId));
        }
    }

    static void switchFullScreen(CameraMosaicFragment fragment, boolean fullscreen) {
        fragment.setFullScreen(fullscreen);
    }

    // Maps a swipe to a camera move; deltas below 50 are ignored and only the larger axis counts.
    static boolean sendCameraCommand(CameraMosaicFragment fragment, long deviceId, float dx, float dy) {
        if (Math.abs(dx) < 50.0) {
            dx = 0.0F;
        }
        if (Math.abs(dy) < 50.0) {
            dy = 0.0F;
        }
        // Ties go to the horizontal axis. Example: dx=120, dy=-30 zeroes dy, giving MOVE_LEFT;
        // dx=-80, dy=90 keeps only dy, giving MOVE_UP. Positive dx maps to a left move and
        // positive dy to up.
        if (Math.abs(dy) > Math.abs(dx)) {
            dx = 0.0F;
        } else {
            dy = 0.0F;
        }
        CameraCommand command = null;
        if (dy == 0.0F && dx > 0.0F) {
            command = CameraCommand.MOVE_LEFT;
        } else if (dy == 0.0F && dx < 0.0F) {
            command = CameraCommand.MOVE_RIGTH;
        } else if (dx == 0.0F && dy > 0.0F) {
            command = CameraCommand.MOVE_UP;
        } else if (dx == 0.0F && dy < 0.0F) {
            command = CameraCommand.MOVE_DOWN;
        }
        if (command != null) {
            int messageId = -1;
            switch (command) {
                case MOVE_UP:
                    messageId = R.string.camera_command_up;
                    break;
                case MOVE_DOWN:
                    messageId = R.string.camera_command_down;
                    break;
                case MOVE_LEFT:
                    messageId = R.string.camera_command_left;
                    break;
                case MOVE_RIGTH:
                    messageId = R.string.camera_command_right;
                    break;
                case ZOOM_PLUS:
                    messageId = R.string.camera_command_zoom_in;
                    break;
                case ZOOM_MINUS:
                    messageId = R.string.camera_command_zoom_out;
                    break;
                default:
                    break;
            }
            // The command is sent only while the fragment is attached, yet the method still
            // returns true once a direction was chosen.
            if (fragment.isAdded()) {
                UiUtils.showToastResource(fragment.activity, messageId, fragment.isTablet);
                fragment.progressBar.setVisibility(View.VISIBLE);
                M2MBox m2mbladeRef = M2MBoxSingleton.getInstance(fragment.getContext());
                m2mbladeRef.executorAsync(true, new CameraCommandCallback(fragment, m2mbladeRef, deviceId, command));
            }
        }
        return command != null;
    }

    static void changeBottomMenuVisibility(CameraMosaicFragment fragment, int visibility) {
        fragment.animateBottomMenu(visibility);
    }

    static void requestCameraPreview(CameraMosaicFragment fragment, long deviceId) {
        fragment.sendCameraPreview(deviceId);
    }

    static void changeTopMenuVisibility(CameraMosaicFragment fragment, int visibility) {
        fragment.animateTopMenu(visibility);
    }

    // Landscape shows two rows of cells, portrait three.
    static void computeCellSize(CameraMosaicFragment fragment) {
        if (UiUtils.getScreenOrientation(fragment.activity) == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            // Both orientations use two columns. Example: a measured 1080 by 1500 portrait view
            // gives 540 by 500 cells. Needs a non-null, measured view.
            cellWidth = fragment.getView().getMeasuredWidth() / 2;
            cellHeight = fragment.getView().getMeasuredHeight() / 2;
        } else {
            cellWidth = fragment.getView().getMeasuredWidth() / 2;
            cellHeight = fragment.getView().getMeasuredHeight() / 3;
        }
    }

    static boolean markCacheReady(CameraMosaicFragment fragment) {
        // Cleared without taking bitmapLock; returns false in all cases.
        fragment.bitmapPending = false;
        return false;
    }

    static void refreshAllCameraStatus(CameraMosaicFragment fragment) {
        fragment.refreshCameraStatus((Long) null);
    }

    static void reportCameraTypes(CameraMosaicFragment fragment) {
        List list = new ArrayList<>();
        // One type per camera, duplicates included, is passed to ProductMetadataCache; the fetch
        // is skipped when there is no context.
        for (CustomerDevice device : fragment.gatewaySnapshot.getDevicesByProductGroup(ProductGroup.Cameras)) {
            list.add(device.getType());
        }
        if (fragment.getContext() != null) {
            ProductMetadataCache.getInstance(fragment.getContext()).fetchMetadata(list);
        }
    }

    /**
     * Bundle key for the camera id on snapshot, refresh and recording messages.
     */
    private static final String CAMERA_ID_KEY = "CAMERA_ID_KEY";
    /**
     * Message codes handled in handleMessage; codes it does not list go to the base class.
     */
    static final int MSG_REFRESH = 0;
    static final int MSG_SET_SNAPSHOT = 1;
    static final int MSG_SET_RECORDING_ID = 3;
    static final int HIDE_TOP_MENU = 4;
    static final int MSG_UPDATE_PROGRESS = 101;
    static final int MSG_SET_PROGRESS = 102;
    /**
     * Delay in milliseconds before HIDE_TOP_MENU fires after the top menu is shown.
     */
    static final long TIME_TO_HIDE = 5000L;
    /**
     * Devices considered by getDevicesInSameRoom; starts empty.
     */
    List <CustomerDevice> controllableDevices = new ArrayList <CustomerDevice>();

}
