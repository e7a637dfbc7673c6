/*
 * Shows one thermostat and lets the user change its mode, fan mode and target temperature. The
 * device list is fetched through M2MBox on a background executor and stored in a static list that
 * every instance shares. The fragment then finds the selected device by its stored id and posts
 * numbered messages to a main-thread Handler, whose handleMessage draws the device's attributes or
 * shows an empty or error state. Holding the plus or minus button repeats a set point step on a
 * scheduled executor. Attribute changes arrive as message 5 and run in an AsyncTask. Static locks
 * guard the shared list and the updating flag, and an instance lock guards currentDevice.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.consent.ProductMetadataCache;
import com.zaldevo.ch.mobile.android.metadata.CharacteristicMap;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.DeviceNameComparator;
import com.zaldevo.ch.mobile.android.util.Supplier;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.widget.PanelView;
import com.zaldevo.ch.mobile.android.widget.PopupItem;
import com.zaldevo.ch.mobile.android.widget.PopupListPanel;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.SensorLevelValue;
import com.mellano.ch.api.model.TemperatureActuator;
import com.mellano.ch.api.model.ThermostatFan;
import com.mellano.ch.api.model.ThermostatOperationMode;
import com.mellano.ch.api.model.enums.ProductCharacteristic;
import com.mellano.ch.api.model.enums.ThermostatFanMode;
import com.mellano.ch.api.model.enums.ThermostatMode;
import com.mellano.ch.api.model.enums.ThermostatSetPointType;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Also serves as the Handler.Callback of uiHandler. Message codes 0 to 6 select the redraw, and
 * any other code goes to the base class.
 */
public final class ThermostatFragment extends BaseFragment implements Handler.Callback {
   /**
    * Shared by all instances; loadDevices replaces it and clearDevices clears it.
    */
   static List devices = null;
   /**
    * Guards masterIds, which all instances share.
    */
   static final Object masterIdLock = new Object();
   /**
    * Keyed by master device id, and every value is true, so it acts as a set of ids seen as
    * masters. loadMasterIds only adds keys.
    */
   static LongSparseArray masterIds = new LongSparseArray();
   /**
    * Static, so one lock guards the updating flag of every instance.
    */
   static final Object updateLock = new Object();
   /**
    * Guards the assignment of devices in loadDevices and the read of hasPendingUpdate in
    * refreshDevices.
    */
   static final Object devicesLock = new Object();
   View targetTempPart;
   View currentTempPart;
   View currentTempOnlyPart;
   private View mainLayout;
   private View errorMessageView;
   PanelView rightPanel;
   private Button devicesButton;
   private TextView modeTitle;
   private TextView modeLongTitle;
   private View modePart;
   private View modeSeparator;
   RadioGroup modeRadioGroup;
   RadioButton coolButton;
   RadioButton heatButton;
   private RadioButton offButton;
   private TextView fanTitle;
   private TextView fanLongTitle;
   private View fanPart;
   private View fanSeparator;
   RadioGroup fanRadioGroup;
   RadioButton autoButton;
   RadioButton manualButton;
   ToggleButton fanLowHighButton;
   ImageButton fullScreenButton;
   private ImageButton increaseButton;
   private ImageButton decreaseButton;
   PopupListPanel popupList;
   private View fanBezier;
   private View modeBezier;
   private DecimalFormat tempFormat;
   /**
    * Non-null only between startUpdating and stopUpdating. A non-null value stops startUpdating
    * from scheduling a second repeat.
    */
   ScheduledExecutorService scheduler;
   int heatColor;
   int coolColor;
   String noDevicesText;
   ProgressBar progressBar;
   TextView targetTemp;
   private TextView currentTemp;
   private TextView currentTempOnly;
   private TextView thermostatName;
   TextView currentTempUnit;
   TextView currentTempUnitOnly;
   TextView targetTempUnit;
   View layoutHolder;
   /**
    * Both set points are reset to 0.0 on each full redraw (message 1), so an attribute that is
    * missing shows as 0.0.
    */
   Double heatSetPoint = Double.valueOf(0.0D);
   Double coolSetPoint = Double.valueOf(0.0D);
   private Double currentTempValue = Double.valueOf(0.0D);
   /**
    * Guarded by stateLock, and stopUpdating clears it.
    */
   boolean schedulerRunning = false;
   CustomerDevice currentDevice = null;
   /**
    * Selected thermostat id, read from PreferenceStore in bindViews. findDevice replaces it with
    * the first device's id when the stored id is not in the list.
    */
   long deviceId = 0L;
   /**
    * Holds the first character of the device's unit attribute and is kept across view rebuilds so
    * the unit labels can be restored.
    */
   private String tempUnit = "C";
   boolean needsRefresh = false;
   /**
    * Layout id of the mode button checked by the last redraw, or -1 before any mode has been
    * applied.
    */
   int checkedModeButtonId = -1;
   /**
    * Read and written under updateLock. While it is true, message 1 disables every control and
    * shows the progress bar.
    */
   Boolean updating = Boolean.valueOf(false);
   private boolean returnToPortrait = false;
   /**
    * When true, refreshDevices treats the fragment as having data even if the shared list is
    * empty.
    */
   Boolean hasPendingUpdate = Boolean.valueOf(false);
   /**
    * Mode inferred for a device without mode support. Once set, it keeps the same set point
    * selected on later redraws when the device has both.
    */
   String lastMode = null;
   boolean modelLoaded = false;
   final Object stateLock = new Object();
   /**
    * Guards currentDevice. Readers copy what they need under this lock and then update views
    * outside it.
    */
   final Object deviceLock = new Object();
   /**
    * Serialises executeAsync calls.
    */
   private final Object attributeLock = new Object();
   /**
    * Created in onCreateView on the main looper, so handleMessage always runs on the UI thread.
    */
   Handler uiHandler = null;
   /**
    * Registered in onResume and unregistered in onPause.
    */
   private ThermostatDeviceUpdateReceiver deviceUpdateReceiver = new ThermostatDeviceUpdateReceiver(this, (byte)0);

   // Position of the device with the given id in the device list, or 0 when it is not there.
   static int indexOfDevice(long id) {
      // Scans the list in order and compares long ids. With ids [7, 9], id 9 gives 1, while id 5
      // gives 0, the same result as a match at the first position.
      int i;
      for(i = 0; i < devices.size(); i++) {
         if(((CustomerDevice)devices.get(i)).getDeviceId().getLongId() == id) {
            return i;
         }
      }

      i = 0;
      return i;
   }

   /**
    * Runs a blocking DeviceListRequest through box.executor. A null or unsuccessful response
    * leaves the shared list unchanged.
    */
   static void loadDevices(ThermostatFragment fragment, M2MBox box) {
      try {
         M2MBoxResponse response = box.executor(true, new DeviceListRequest(box));
         if(response != null && response.mSuccess) {
            List loaded = (List)response.mResponse;
            // Only a non-empty list is sorted by name, using DeviceNameComparator.
            if(loaded != null && loaded.size() > 0) {
               Collections.sort(loaded, new DeviceNameComparator());
            }

            // The result is published even when it is null or empty, which replaces any earlier
            // list.
            synchronized(devicesLock) {
               devices = loaded;
            }

            // With no devices, findDevice is skipped and currentDevice keeps its previous value.
            // Otherwise the device is looked up again, which may also change fragment.deviceId.
            if(loaded != null && loaded.size() > 0) {
               synchronized(fragment.deviceLock) {
                  fragment.currentDevice = fragment.findDevice(fragment.deviceId);
               }
            }
         }
      } catch (Exception e) {
         ;
      }
   }

   // Remembers the master ids of the returned devices.
   static void loadMasterIds(ThermostatFragment fragment, M2MBox box) {
      try {
         M2MBoxResponse response = box.executor(true, new DevicesCallback(box));
         if(response == null || !response.mSuccess) {
            return;
         }

         // Assumes mResponse is a List of CustomerDevice. The cast or the conversion to an array
         // throws otherwise, and the catch below absorbs it.
         CustomerDevice[] result = (CustomerDevice[])((List)response.mResponse).toArray(new CustomerDevice[0]);
         if(result == null || result.length <= 0) {
            return;
         }

         // Devices without a master id are skipped. Each master id is added under masterIdLock,
         // one device at a time.
         for(CustomerDevice device : result) {
            if(device.getMasterId() != null) {
               synchronized(masterIdLock) {
                  masterIds.put(device.getMasterId().getLongId(), true);
               }
            }
         }
      } catch (Exception e) {
         ;
      }
   }

   // Starts repeating the set point step every 250 ms while no repeat is running yet.
   static void startUpdating(ThermostatFragment fragment, boolean increase) {
      // The flag is set before the scheduler starts, so a redraw that runs in between already
      // disables the controls and shows progress.
      synchronized(updateLock) {
         fragment.updating = true;
      }

      // If a repeat is already running, the call only sets the flag and the running task keeps its
      // original direction.
      if(fragment.scheduler == null) {
         fragment.scheduler = Executors.newSingleThreadScheduledExecutor();
         // The first step runs 250 ms after the call, then every 250 ms. A 1 s hold therefore
         // gives steps at 250, 500, 750 and 1000 ms.
         fragment.scheduler.scheduleAtFixedRate(new SetPointStepTask(fragment, increase), 250L, 250L, TimeUnit.MILLISECONDS);
      }
   }

   // True when the active set point has reached the product's minimum or maximum.
   static boolean isAtTemperatureLimit(ThermostatFragment fragment, CharacteristicMap metadata) {
      // Null metadata returns false. The heat button is tested first, so it decides the result
      // when checked. If neither heat nor cool is checked, the result is false.
      boolean atLimit = false;
      if(metadata != null) {
         boolean atMax;
         boolean atMin;
         if(fragment.heatButton.isChecked()) {
            if(metadata.hasCharacteristic(ProductCharacteristic.MaxHeatTemperature.getCharacteristicName())) {
               float max = (Float)metadata.getConvertedCharacteristic(ProductCharacteristic.MaxHeatTemperature);
               // The comparison includes the limit itself. With MaxHeatTemperature 30.0 and a set
               // point of 30.0, atMax is true.
               atMax = fragment.heatSetPoint.doubleValue() >= max;
            } else {
               // A product without this characteristic is never at that limit.
               atMax = false;
            }

            if(metadata.hasCharacteristic(ProductCharacteristic.MinHeatTemperature.getCharacteristicName())) {
               float min = (Float)metadata.getConvertedCharacteristic(ProductCharacteristic.MinHeatTemperature);
               atMin = fragment.heatSetPoint.doubleValue() <= min;
            } else {
               atMin = false;
            }
         } else if(!fragment.coolButton.isChecked()) {
            atMin = false;
            atMax = false;
         } else {
            if(metadata.hasCharacteristic(ProductCharacteristic.MaxCoolTemperature.getCharacteristicName())) {
               float max = (Float)metadata.getConvertedCharacteristic(ProductCharacteristic.MaxCoolTemperature);
               atMax = fragment.coolSetPoint.doubleValue() >= max;
            } else {
               atMax = false;
            }

            if(metadata.hasCharacteristic(ProductCharacteristic.MinCoolTemperature.getCharacteristicName())) {
               float min = (Float)metadata.getConvertedCharacteristic(ProductCharacteristic.MinCoolTemperature);
               atMin = fragment.coolSetPoint.doubleValue() <= min;
            } else {
               atMin = false;
            }
         }

         if(atMax || atMin) {
            atLimit = true;
         }
      }

      return atLimit;
   }

   static void stopUpdating(ThermostatFragment fragment) {
      // When modelLoaded is false, the enabled state of the plus and minus buttons is recomputed
      // from the device's product metadata.
      if(!fragment.modelLoaded) {
         fragment.updateButtonsEnabled(fragment.getDeviceModel());
      }

      // The flag is cleared under stateLock, the same lock that guards schedulerRunning elsewhere.
      synchronized(fragment.stateLock) {
         fragment.schedulerRunning = false;
      }

      if(fragment.scheduler != null) {
         // shutdownNow also interrupts a step that is running. Setting the field to null
         // afterwards lets the next startUpdating create a new scheduler.
         fragment.scheduler.shutdownNow();
      }

      fragment.scheduler = null;
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // Colours and the empty-list text need a context, so they are resolved once when the
      // fragment is attached.
      this.heatColor = AppHelper.getColorCompat(this.getResources(), R.color.thermostat_orange);
      this.coolColor = AppHelper.getColorCompat(this.getResources(), R.color.thermostat_blue);
      this.noDevicesText = this.getString(R.string.history_no_devices_available);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The handler must exist before refreshDevices below, because refreshDevices posts messages
      // to it.
      this.uiHandler = new Handler(Looper.getMainLooper(), this);
      // The layout id is assigned before the base onCreateView is called, and that call returns
      // the view bound below.
      this.layoutId = R.layout.thermostat;
      View view = super.onCreateView(inflater, container, savedInstanceState);
      TextView titleView;
      if((titleView = this.getTitleView()) != null) {
         titleView.setText(R.string.thermostat_title);
      }

      this.bindViews(view);
      // firstLoad is true, so messages 2 and 3 are not sent. The empty and error states are not
      // shown before the device loader has finished.
      this.refreshDevices(true);
      this.setHasOptionsMenu(true);
      return view;
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Tablets change the soft input mode, screenshot mode lets the user rotate freely, and
      // handsets otherwise use the sensor-driven orientation set up by the base class.
      if(this.isTablet) {
         // onPause sets SOFT_INPUT_ADJUST_RESIZE.
         this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
      } else if(M2MBox.mScreenshotMode) {
         this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
      } else {
         this.scheduleSensorOrientation();
      }

      this.needsRefresh = true;

      try {
         // A new executor is built on each resume because onPause shuts the previous one down, and
         // a shut-down executor rejects new tasks. It runs at most two threads, and idle threads
         // beyond one end after 10 s.
         this.executor = new ThreadPoolExecutor(1, 2, 10L, TimeUnit.SECONDS, this.taskQueue);
         DeviceLoader loader = new DeviceLoader(this);
         this.executor.submit(loader);
      } catch (Exception e) {
         ;
      }

      // The action string is the package name plus ".BROADCAST_DEVICE_UPDATE". The receiver stays
      // registered only between onResume and onPause.
      IntentFilter filter = new IntentFilter(this.getContext().getPackageName() + ".BROADCAST_DEVICE_UPDATE");
      LocalBroadcastManager.getInstance(this.getContext()).registerReceiver(this.deviceUpdateReceiver, filter);
   }

   @Override
   public final void onPause() {
      super.onPause();
      if(this.isTablet) {
         this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      }

      if(this.executor != null) {
         // shutdown lets queued and running tasks finish but refuses new ones.
         this.executor.shutdown();
      }

      LocalBroadcastManager.getInstance(this.getContext()).unregisterReceiver(this.deviceUpdateReceiver);
   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      super.onConfigurationChanged(configuration);
      // returnToPortrait is set by canSave. When the rotation it asked for arrives, the activity's
      // home handler runs instead of a rebuild.
      if(this.returnToPortrait) {
         ((CHActivity)this.activity).onBtnHomeClicked((View)null);
      } else {
         this.onOrientationChange(configuration.orientation, (Supplier)null);
         if(this.popupList != null) {
            this.popupList.dismiss();
         }

         this.needsRefresh = true;
         // The layout is inflated again by hand into the existing root view. If getView() returns
         // null, the new content is bound but never attached.
         LayoutInflater inflater = this.activity.getLayoutInflater();
         ViewGroup root = (ViewGroup)this.getView();
         if(root != null) {
            root.removeAllViews();
         }

         View content = inflater.inflate(R.layout.thermostat, root, false);
         if(root != null) {
            root.addView(content);
         }

         // bindViews points every view field at the new views and reads deviceId again. Passing
         // false lets an empty or missing device list show the error or empty state right away.
         this.bindViews(content);
         this.refreshDevices(false);
         if(this.fullScreenButton != null) {
            int imageId = this.activity.isFullScreen()?R.drawable.normal_screen:R.drawable.full_screen;
            this.fullScreenButton.setImageResource(imageId);
            this.fullScreenButton.setContentDescription(this.activity.isFullScreen()?this.getString(R.string.accessibility_normal_screen):this.getString(R.string.accessibility_full_screen));
            // The full screen button is visible only on handsets in portrait.
            this.fullScreenButton.setVisibility(configuration.orientation == Configuration.ORIENTATION_PORTRAIT && !this.isTablet?View.VISIBLE:View.INVISIBLE);
         }

         // On a landscape handset the main layout loses its margins and takes
         // the landscape background.
         if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && !this.isTablet) {
            ((RelativeLayout.LayoutParams)this.mainLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
            this.mainLayout.setBackgroundResource(R.drawable.energy_bg_land_handset);
         }
      }

   }

   @Override
   public final boolean closePanel(boolean enabled) {
      // Returns true only when an open right panel was closed.
      boolean handled = true;
      if(this.rightPanel != null && this.rightPanel.isOpen()) {
         this.rightPanel.close(true);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final boolean canSave() {
      // The request is consumed on handsets only. In landscape it asks for portrait and sets
      // returnToPortrait; otherwise it leaves full screen. The button icon is read after
      // setFullScreen(false), so it shows the new state.
      boolean handled = false;
      if(!this.isTablet) {
         if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.returnToPortrait = true;
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            handled = true;
         } else if(this.activity.isFullScreen()) {
            this.activity.setFullScreen(false);
            this.setFullScreen(false, (Supplier)null);
            if(this.fullScreenButton != null) {
               int imageId = this.activity.isFullScreen()?R.drawable.normal_screen:R.drawable.full_screen;
               this.fullScreenButton.setImageResource(imageId);
               this.fullScreenButton.setContentDescription(this.activity.isFullScreen()?this.getString(R.string.accessibility_normal_screen):this.getString(R.string.accessibility_full_screen));
            }

            handled = true;
         }
      }

      return handled;
   }

   @Override
   public final boolean handleMessage(Message message) {
      try {
         // Codes: 0 redraws the target temperature; 1 draws the whole device; 2 is a device
         // without attributes; 3 is the error state; 4 sets progress visibility; 5 sends an
         // attribute change; 6 rebuilds the device menu.
         switch(message.what) {
         case 0:
            // Heat is tested first. With neither heat nor cool checked, for example in OFF, the
            // text is left as it was.
            if(this.heatButton.isChecked()) {
               this.targetTemp.setText(this.formatTemp(this.heatSetPoint));
            } else if(this.coolButton.isChecked()) {
               this.targetTemp.setText(this.formatTemp(this.coolSetPoint));
            }
            break;
         case 1: {
            String deviceName = null;
            String deviceType = null;
            List<DeviceAttribute> attributes;
            boolean active;
            // Name, type, attributes and the active flag are copied under the lock. Without a
            // device, the attributes are null and the device counts as active.
            synchronized(this.deviceLock) {
               if(this.currentDevice != null) {
                  Long.valueOf(this.deviceId);
                  deviceName = this.currentDevice.getName();
                  deviceType = this.currentDevice.getType();
                  attributes = this.currentDevice.getAttributes();
                  active = this.currentDevice.isActive();
               } else {
                  attributes = null;
                  active = true;
               }
            }

            // Without a device type, metadata is null, and updateButtonsEnabled further down then
            // leaves the plus and minus buttons as they are.
            CharacteristicMap metadata = deviceType != null?ProductMetadataCache.getInstance(this.getContext()).getMetadata(deviceType):null;
            if(this.devicesButton != null && deviceName != null) {
               this.devicesButton.setText(deviceName);
            }

            if(this.thermostatName != null) {
               this.thermostatName.setText(deviceName);
            }

            this.heatSetPoint = Double.valueOf(0.0D);
            this.coolSetPoint = Double.valueOf(0.0D);
            this.currentTempValue = Double.valueOf(0.0D);
            // Defaults used when the device reports no mode or fan mode attribute.
            String mode = ThermostatMode.OFF_MODE.name();
            String fanMode = ThermostatFanMode.AUTO.name();
            boolean hasHeatSetPoint = false;
            boolean hasModes = AppHelper.hasSupportedThermostatModes(this.currentDevice);
            if(attributes != null) {
               boolean hasCoolSetPoint = false;
               Iterator<DeviceAttribute> iterator = attributes.iterator();

               while(iterator.hasNext()) {
                  DeviceAttribute attribute = iterator.next();
                  String name = attribute.getName();
                  String value = attribute.getValue();
                  if(name != null) {
                     // The mode attribute is matched first, and continue skips the other key
                     // checks. The key comes from the device's first operation mode, in the form
                     // "device.thermostat.currentMode.<id>".
                     if(name.equals(this.currentModeKey())) {
                        mode = value;
                        continue;
                     }

                     // Key of the first temperature sensor value of the device.
                     String sensorKey = null;
                     CustomerDevice device = this.currentDevice;
                     if(device != null) {
                        List<SensorLevelValue> sensorValues = device.getMultiLevelSensorValues();
                        if(sensorValues != null) {
                           for(SensorLevelValue sensorValue : sensorValues) {
                              if(sensorValue.getType() == null || "temperature".equals(sensorValue.getType())) {
                                 sensorKey = "multi.level.sensor.value." + sensorValue.getId();
                                 break;
                              }
                           }
                        }
                     }

                     // parseDouble throws on null or non-numeric text. The outer catch then ends
                     // this message after printing the stack trace, so later views keep their old
                     // state.
                     if(name.equals(sensorKey)) {
                        this.currentTempValue = Double.valueOf(Double.parseDouble(value));
                     } else if(name.equals(this.fanModeKey())) {
                        fanMode = value;
                     } else if(name.equals(this.setPointKey(ThermostatSetPointType.COOLING))) {
                        // Set points are passed through UiUtils.roundToHalf before being stored,
                        // and the flags record which set points the device reported.
                        this.coolSetPoint = Double.valueOf(UiUtils.roundToHalf(Double.parseDouble(value)));
                        hasCoolSetPoint = true;
                     } else if(name.equals(this.setPointKey(ThermostatSetPointType.HEATING))) {
                        this.heatSetPoint = Double.valueOf(UiUtils.roundToHalf(Double.parseDouble(value)));
                        hasHeatSetPoint = true;
                     } else if(name.equals(AppHelper.getTemperatureUnitSensorKey(this.currentDevice))) {
                        // Only the first character is kept, so a value "Fahrenheit" makes all
                        // three labels read "°F".
                        this.tempUnit = value != null && value.length() > 1?value.substring(0, 1):value;
                        String unitText = "\u00b0" + this.tempUnit;
                        this.currentTempUnitOnly.setText(unitText);
                        this.targetTempUnit.setText(unitText);
                        this.currentTempUnit.setText(unitText);
                     }
                  }
               }

               // Without mode support the mode follows the available set point.
               if(!hasModes) {
                  // When both set points exist and no mode has been inferred yet, cool wins. After
                  // that, lastMode keeps the same choice. If lastMode is COOL and only a heat set
                  // point remains, neither branch matches and the mode stays as read from the
                  // attributes or OFF.
                  if(hasCoolSetPoint && (this.lastMode == null || ThermostatMode.COOL_MODE.name().equals(this.lastMode))) {
                     mode = ThermostatMode.COOL_MODE.name();
                     this.lastMode = mode;
                  } else if(hasHeatSetPoint && (this.lastMode == null || ThermostatMode.HEAT_MODE.name().equals(this.lastMode))) {
                     mode = ThermostatMode.HEAT_MODE.name();
                     this.lastMode = mode;
                  }
               }

               // A mode string that matches none of the three leaves the radio buttons as they
               // were. checkedModeButtonId records which button was checked.
               if(ThermostatMode.OFF_MODE.name().equals(mode)) {
                  this.offButton.setChecked(true);
                  this.checkedModeButtonId = R.id.thermostat_off_btn;
               } else if(ThermostatMode.HEAT_MODE.name().equals(mode)) {
                  this.heatButton.setChecked(true);
                  this.checkedModeButtonId = R.id.thermostat_heat_btn;
               } else if(ThermostatMode.COOL_MODE.name().equals(mode)) {
                  this.coolButton.setChecked(true);
                  this.checkedModeButtonId = R.id.thermostat_cool_btn;
               }

               // Each fan mode maps to a radio choice plus the toggle. For example, ON_HIGH checks
               // manual and sets the toggle to high.
               if(ThermostatFanMode.AUTO.name().equals(fanMode)) {
                  this.autoButton.setChecked(true);
                  this.fanLowHighButton.setChecked(false);
               } else if(ThermostatFanMode.AUTO_HIGH.name().equals(fanMode)) {
                  this.autoButton.setChecked(true);
                  this.fanLowHighButton.setChecked(true);
               } else if(ThermostatFanMode.ON.name().equals(fanMode)) {
                  this.manualButton.setChecked(true);
                  this.fanLowHighButton.setChecked(false);
               } else if(ThermostatFanMode.ON_HIGH.name().equals(fanMode)) {
                  this.manualButton.setChecked(true);
                  this.fanLowHighButton.setChecked(true);
               }
            }

            // Cool is shown when the device lists cool mode, or when it lists no modes at all but
            // has a COOLING actuator. Heat is decided the same way.
            boolean showCool = AppHelper.supportsThermostatMode(this.currentDevice, ThermostatMode.COOL_MODE) || !AppHelper.hasSupportedThermostatModes(this.currentDevice) && this.supportsSetPoint(ThermostatSetPointType.COOLING);
            this.coolButton.setVisibility(showCool?View.VISIBLE:View.GONE);
            boolean showHeat = AppHelper.supportsThermostatMode(this.currentDevice, ThermostatMode.HEAT_MODE) || !AppHelper.hasSupportedThermostatModes(this.currentDevice) && this.supportsSetPoint(ThermostatSetPointType.HEATING);
            this.heatButton.setVisibility(showHeat?View.VISIBLE:View.GONE);
            // Off is offered only to devices that report modes.
            this.offButton.setVisibility(hasModes?View.VISIBLE:View.GONE);
            boolean hasHighFanModes = AppHelper.supportsThermostatFanMode(this.currentDevice, ThermostatFanMode.AUTO_HIGH, ThermostatFanMode.ON_HIGH);
            this.fanLowHighButton.setVisibility(hasHighFanModes?View.VISIBLE:View.GONE);
            Configuration configuration = this.getResources().getConfiguration();
            if(configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
               // The cast assumes the fan radio group's parent sits in a RelativeLayout.
               RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)((View)this.fanRadioGroup.getParent()).getLayoutParams();
               // A subject of 0 clears the rule.
               // Without the high/low toggle the fan group is pinned to the right edge 25 dp in;
               // with the toggle, rule and margin are removed.
               layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, hasHighFanModes?0:1);
               if(hasHighFanModes) {
                  layoutParams.rightMargin = 0;
               } else {
                  layoutParams.rightMargin = UiUtils.dpToPx(this.activity, 25.0F);
               }

               ((View)this.fanRadioGroup.getParent()).setLayoutParams(layoutParams);
            }

            // With modes, the section is titled as the mode selector. For a device with an
            // inferred mode, it is titled as the target temperature. Otherwise the text is left as
            // it was.
            if(hasModes) {
               this.modeTitle.setText(this.getString(R.string.thermostat_mode_title));
               if(this.modeLongTitle != null) {
                  this.modeLongTitle.setText(this.getString(R.string.thermostat_mode_title));
               }
            } else if(this.lastMode != null) {
               this.modeTitle.setText(this.getString(R.string.thermostat_target_temperature_title));
               if(this.modeLongTitle != null) {
                  this.modeLongTitle.setText(this.getString(R.string.thermostat_target_temperature_title));
               }
            }

            // The long title is shown instead when the short one gets ellipsized.
            boolean modeTitleFits = this.modeTitle.getLayout() == null || this.modeTitle.getLayout().getEllipsisCount(0) == 0;
            this.modeTitle.setVisibility(hasModes && modeTitleFits?View.VISIBLE:View.INVISIBLE);
            if(this.modeLongTitle != null) {
               this.modeLongTitle.setVisibility(hasModes && !modeTitleFits?View.VISIBLE:View.GONE);
            }

            this.modePart.setVisibility(hasModes?View.VISIBLE:View.GONE);
            if(this.modeSeparator != null) {
               this.modeSeparator.setVisibility(hasModes?View.VISIBLE:View.GONE);
            }

            // This pass overrides the visibility set just above. For example, a device without
            // modes but with both actuators still shows the mode section, so the user can switch
            // between the heat and cool targets.
            if(hasModes || showCool && showHeat) {
               this.modeTitle.setVisibility(!showCool && !showHeat || !modeTitleFits?View.INVISIBLE:View.VISIBLE);
               if(this.modeLongTitle != null) {
                  this.modeLongTitle.setVisibility(!showCool && !showHeat || modeTitleFits?View.GONE:View.VISIBLE);
               }

               this.modePart.setVisibility(!showCool && !showHeat?View.GONE:View.VISIBLE);
               if(this.modeSeparator != null) {
                  this.modeSeparator.setVisibility(!showCool && !showHeat?View.GONE:View.VISIBLE);
               }
            }

            boolean hasFans = AppHelper.hasSupportedThermostatFans(this.currentDevice);
            // As with the mode title, a title that has not been laid out yet counts as fitting.
            boolean fanTitleFits = this.fanTitle.getLayout() == null || this.fanTitle.getLayout().getEllipsisCount(0) == 0;
            this.fanTitle.setVisibility(hasFans && fanTitleFits?View.VISIBLE:View.INVISIBLE);
            if(this.fanLongTitle != null) {
               this.fanLongTitle.setVisibility(hasFans && !fanTitleFits?View.VISIBLE:View.GONE);
            }

            this.fanPart.setVisibility(hasFans?View.VISIBLE:View.GONE);
            if(this.fanSeparator != null) {
               this.fanSeparator.setVisibility(hasFans?View.VISIBLE:View.GONE);
            }

            // In OFF, only the current temperature part is shown. In any other mode, the set point
            // holder is shown instead.
            this.layoutHolder.setVisibility(!ThermostatMode.OFF_MODE.name().equals(mode)?View.VISIBLE:View.GONE);
            this.currentTempOnlyPart.setVisibility(!ThermostatMode.OFF_MODE.name().equals(mode)?View.GONE:View.VISIBLE);
            // In landscape, the bezier views are invalidated so they redraw around the sections
            // just shown or hidden.
            if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
               if(this.fanBezier != null) {
                  this.fanBezier.invalidate();
               }

               if(this.modeBezier != null) {
                  this.modeBezier.invalidate();
               }
            }

            // The lock stops the updating flag from changing midway. Every control is enabled
            // first, and then updateButtonsEnabled may disable plus or minus again at a limit, so
            // this order matters.
            synchronized(updateLock) {
               if(active && !this.updating.booleanValue()) {
                  this.coolButton.setEnabled(true);
                  AppHelper.clearTint(this.coolButton);
                  this.heatButton.setEnabled(true);
                  AppHelper.clearTint(this.heatButton);
                  this.offButton.setEnabled(true);
                  AppHelper.clearTint(this.offButton);
                  this.autoButton.setEnabled(true);
                  AppHelper.clearTint(this.autoButton);
                  this.manualButton.setEnabled(true);
                  AppHelper.clearTint(this.manualButton);
                  this.fanLowHighButton.setEnabled(true);
                  AppHelper.clearTint(this.fanLowHighButton);
                  this.increaseButton.setEnabled(true);
                  AppHelper.clearTint(this.increaseButton);
                  this.decreaseButton.setEnabled(true);
                  AppHelper.clearTint(this.decreaseButton);
                  this.updateButtonsEnabled(metadata);
               } else {
                  this.disableControls();
               }
            }

            if(this.heatButton.isChecked()) {
               this.targetTemp.setText(this.formatTemp(this.heatSetPoint));
            } else if(this.coolButton.isChecked()) {
               this.targetTemp.setText(this.formatTemp(this.coolSetPoint));
            }

            this.currentTemp.setText(this.formatTemp(this.currentTempValue));
            this.currentTempOnly.setText(this.formatTemp(this.currentTempValue));
            this.mainLayout.setVisibility(View.VISIBLE);
            this.errorMessageView.setVisibility(View.INVISIBLE);
            this.rightPanel.setVisibility(View.VISIBLE);
            synchronized(updateLock) {
               // The progress bar stays visible while a set point repeat is running.
               this.progressBar.setVisibility(this.updating.booleanValue()?View.VISIBLE:View.INVISIBLE);
            }
            break;
         }
         // A device is known but has no attributes. Its name is shown, the controls are disabled,
         // and the current temperature reads 0.0.
         case 2: {
            String deviceName = null;
            synchronized(this.deviceLock) {
               if(this.currentDevice != null) {
                  deviceName = this.currentDevice.getName();
               }
            }

            if(deviceName != null) {
               if(this.devicesButton != null) {
                  this.devicesButton.setText(deviceName);
               }

               if(this.thermostatName != null) {
                  this.thermostatName.setText(deviceName);
               }
            }

            this.disableControls();
            this.currentTempValue = Double.valueOf(0.0D);
            this.currentTempOnly.setText(this.formatTemp(this.currentTempValue));
            // Off is checked and then both groups are cleared, so the redraw ends with no mode or
            // fan choice selected.
            this.offButton.setChecked(true);
            this.modeRadioGroup.clearCheck();
            this.fanRadioGroup.clearCheck();
            this.mainLayout.setVisibility(View.VISIBLE);
            this.errorMessageView.setVisibility(View.INVISIBLE);
            this.rightPanel.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.INVISIBLE);
            break;
         }
         // The error view replaces the main layout and the panel.
         case 3:
            this.mainLayout.setVisibility(View.INVISIBLE);
            this.errorMessageView.setVisibility(View.VISIBLE);
            this.rightPanel.setVisibility(View.INVISIBLE);
            this.progressBar.setVisibility(View.INVISIBLE);
            break;
         // arg1 must be a View visibility constant such as View.VISIBLE.
         case 4:
            this.progressBar.setVisibility(message.arg1);
            break;
         // obj must be an AttributeChange, otherwise the cast throws and the catch below logs it.
         case 5:
            this.executeAsync((AttributeChange)message.obj);
            break;
         // Sent when the device list changes. setupDeviceMenu needs a non-null list.
         case 6: {
            this.setupDeviceMenu(this.devicesButton);
            String deviceName = null;
            synchronized(this.deviceLock) {
               if(this.currentDevice != null) {
                  deviceName = this.currentDevice.getName();
               }
            }

            if(this.devicesButton != null && deviceName != null) {
               this.devicesButton.setText(deviceName);
            }
            break;
         }
         default:
            return super.handleMessage(message);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return true;
   }

   public static void clearDevices() {
      // Drops the shared list, so the next refreshDevices finds no data unless an update is
      // pending.
      devices = null;
   }

   /**
    * True when any temperature actuator's type equals the enum name, such as "COOLING". False with
    * no device or no actuator list.
    */
   private boolean supportsSetPoint(ThermostatSetPointType type) {
      if(this.currentDevice != null) {
         List<TemperatureActuator> actuators;
         if((actuators = this.currentDevice.getTemperatureActuators()) != null) {
            Iterator<TemperatureActuator> iterator = actuators.iterator();
            TemperatureActuator actuator;

            do {
               if(!iterator.hasNext()) {
                  return false;
               }

               actuator = iterator.next();
            } while(!type.name().equals(actuator.getType()));

            return true;
         }
      }

      return false;
   }

   /**
    * Uses the first actuator of the matching type. A HEATING actuator with id 3 gives
    * "device.thermostat.targetTemperature.3". A null result matches no attribute name, so that set
    * point stays 0.0.
    */
   String setPointKey(ThermostatSetPointType type) {
      if(this.currentDevice != null) {
         List<TemperatureActuator> actuators;
         if((actuators = this.currentDevice.getTemperatureActuators()) != null) {
            Iterator<TemperatureActuator> iterator = actuators.iterator();
            TemperatureActuator actuator;

            do {
               if(!iterator.hasNext()) {
                  return null;
               }

               actuator = iterator.next();
            } while(!type.name().equals(actuator.getType()));

            return "device.thermostat.targetTemperature." + actuator.getId();
         }
      }

      return null;
   }

   /**
    * Only the first fan is used, giving "device.thermostat.fanMode.<id>", or null when there is
    * none.
    */
   final String fanModeKey() {
      if(this.currentDevice != null) {
         List<ThermostatFan> fans;
         if((fans = this.currentDevice.getThermostatFans()) != null) {
            Iterator iterator = fans.iterator();
            if(iterator.hasNext()) {
               return "device.thermostat.fanMode." + ((ThermostatFan)iterator.next()).getId();
            }
         }
      }

      return null;
   }

   final String currentModeKey() {
      if(this.currentDevice != null) {
         List<ThermostatOperationMode> modes;
         if((modes = this.currentDevice.getThermostatModes()) != null) {
            Iterator iterator = modes.iterator();
            if(iterator.hasNext()) {
               return "device.thermostat.currentMode." + ((ThermostatOperationMode)iterator.next()).getId();
            }
         }
      }

      return null;
   }

   /**
    * The format always shows one fraction digit. In a locale that uses a dot, 21 becomes "21.0",
    * and 21.25 becomes "21.2" because DecimalFormat rounds half-even by default.
    */
   private synchronized String formatTemp(Double value) {
      return this.tempFormat.format(value);
   }

   /**
    * Called from onCreateView and after each configuration change, so every view field must be
    * assigned again here. Listeners are new instances bound to this fragment.
    */
   private void bindViews(View view) {
      this.progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
      this.mainLayout = view.findViewById(R.id.thermostat_main_layout);
      this.errorMessageView = view.findViewById(R.id.thermostat_error_message);
      this.layoutHolder = view.findViewById(R.id.set_to_part);
      this.currentTempOnlyPart = view.findViewById(R.id.current_temp_part_only);
      // The selected device id is read again on each bind, which undoes any fallback that
      // findDevice made earlier.
      this.deviceId = PreferenceStore.getSelectedThermostat(this.activity);
      this.thermostatName = (TextView)view.findViewById(R.id.thermostat_name);
      // One touch listener instance is shared by the plus and minus buttons.
      TempTouchListener tempTouchListener = new TempTouchListener(this);
      this.increaseButton = (ImageButton)view.findViewById(R.id.btnDegreePlus);
      this.increaseButton.setOnClickListener(new TempIncrementClickListener(this, (byte)0));
      this.increaseButton.setOnTouchListener(tempTouchListener);
      this.decreaseButton = (ImageButton)view.findViewById(R.id.btnDegreeMinus);
      this.decreaseButton.setOnClickListener(new TempDecrementClickListener(this, (byte)0));
      this.decreaseButton.setOnTouchListener(tempTouchListener);
      this.currentTemp = (TextView)view.findViewById(R.id.current_temp);
      this.currentTempOnly = (TextView)view.findViewById(R.id.current_temp_only);
      this.targetTemp = (TextView)view.findViewById(R.id.target_temp);
      this.tempFormat = new DecimalFormat();
      this.tempFormat.setMaximumFractionDigits(1);
      this.tempFormat.setMinimumFractionDigits(1);
      this.tempFormat.setDecimalSeparatorAlwaysShown(true);
      this.currentTempUnit = (TextView)view.findViewById(R.id.current_temp_unit);
      this.currentTempUnitOnly = (TextView)view.findViewById(R.id.current_temp_unit_only);
      this.targetTempUnit = (TextView)view.findViewById(R.id.target_temp_unit);
      // The labels use the last known unit, so a rebuild keeps the unit until the next redraw.
      this.currentTempUnit.setText("\u00b0" + this.tempUnit);
      this.currentTempUnitOnly.setText("\u00b0" + this.tempUnit);
      this.targetTempUnit.setText("\u00b0" + this.tempUnit);
      this.targetTempPart = view.findViewById(R.id.target_temp_part);
      this.targetTemp.addTextChangedListener(new SetpointDescriptionWatcher(this));
      this.currentTempPart = view.findViewById(R.id.current_temp_part);
      this.currentTemp.addTextChangedListener(new CurrentTempDescriptionWatcher(this));
      this.currentTempOnlyPart = view.findViewById(R.id.current_temp_part_only);
      this.currentTempOnly.addTextChangedListener(new CurrentTempOnlyDescriptionWatcher(this));
      // One instance of each listener serves all of the mode and fan buttons.
      ModeCheckedChangeListener checkedChangeListener = new ModeCheckedChangeListener(this);
      FanModeClickListener clickListener = new FanModeClickListener(this, (byte)0);
      ButtonTouchListener touchListener = new ButtonTouchListener(this, (byte)0);
      this.modeBezier = view.findViewById(R.id.thermostat_mode_bezier);
      this.modeTitle = (TextView)view.findViewById(R.id.thermostat_mode_title);
      this.modeLongTitle = (TextView)view.findViewById(R.id.thermostat_mode_long_title);
      this.modePart = view.findViewById(R.id.thermostat_mode_part);
      this.modeSeparator = view.findViewById(R.id.thermostat_mode_separator);
      this.modeRadioGroup = (RadioGroup)view.findViewById(R.id.thermostat_mode_radio_group);
      this.fanRadioGroup = (RadioGroup)view.findViewById(R.id.thermostat_fan_radio_group);
      this.coolButton = (RadioButton)view.findViewById(R.id.thermostat_cool_btn);
      this.heatButton = (RadioButton)view.findViewById(R.id.thermostat_heat_btn);
      this.offButton = (RadioButton)view.findViewById(R.id.thermostat_off_btn);
      this.coolButton.setOnCheckedChangeListener(checkedChangeListener);
      this.heatButton.setOnCheckedChangeListener(checkedChangeListener);
      this.offButton.setOnCheckedChangeListener(checkedChangeListener);
      this.coolButton.setOnClickListener(clickListener);
      this.heatButton.setOnClickListener(clickListener);
      this.offButton.setOnClickListener(clickListener);
      this.coolButton.setOnTouchListener(touchListener);
      this.heatButton.setOnTouchListener(touchListener);
      this.offButton.setOnTouchListener(touchListener);
      this.fanBezier = view.findViewById(R.id.thermostat_fan_bezier);
      this.fanTitle = (TextView)view.findViewById(R.id.thermostat_fan_title);
      this.fanLongTitle = (TextView)view.findViewById(R.id.thermostat_fan_long_title);
      this.fanPart = view.findViewById(R.id.thermostat_fan_part);
      this.fanSeparator = view.findViewById(R.id.thermostat_fan_separator);
      this.autoButton = (RadioButton)view.findViewById(R.id.thermostat_auto_btn);
      this.manualButton = (RadioButton)view.findViewById(R.id.thermostat_manual_btn);
      this.fanLowHighButton = (ToggleButton)view.findViewById(R.id.thermostat_fan_low_high_btn);
      this.autoButton.setOnCheckedChangeListener(checkedChangeListener);
      this.manualButton.setOnCheckedChangeListener(checkedChangeListener);
      this.autoButton.setOnClickListener(clickListener);
      this.manualButton.setOnClickListener(clickListener);
      this.autoButton.setOnTouchListener(touchListener);
      this.manualButton.setOnTouchListener(touchListener);
      this.fanLowHighButton.setOnCheckedChangeListener(new FanModeListener(this));
      this.fullScreenButton = (ImageButton)view.findViewById(R.id.full_screen_button);
      this.fullScreenButton.setContentDescription(this.activity.isFullScreen()?this.getString(R.string.accessibility_normal_screen):this.getString(R.string.accessibility_full_screen));
      // On tablets the full screen button is hidden and gets no listeners.
      if(this.isTablet) {
         this.fullScreenButton.setVisibility(View.INVISIBLE);
      } else {
         this.fullScreenButton.setOnFocusChangeListener(new ButtonFocusColorListenerC(this));
         this.fullScreenButton.setOnTouchListener(new ButtonTouchColorListenerC(this));
         this.fullScreenButton.setOnClickListener(new ThermostatFullScreenClickListener(this));
      }

      // On tablets that are not large, the fan and mode sections are set to the height of the
      // temperature background dimension.
      if(UiUtils.isTablet(this.activity) && !UiUtils.isLargeTablet(this.activity)) {
         int height = this.getResources().getDimensionPixelSize(R.dimen.thermostat_temp_bg_width);
         ViewGroup.LayoutParams fanParams = this.fanPart.getLayoutParams();
         fanParams.height = height;
         this.fanPart.setLayoutParams(fanParams);
         ViewGroup.LayoutParams modeParams = this.modePart.getLayoutParams();
         modeParams.height = height;
         this.modePart.setLayoutParams(modeParams);
      }

      UiUtils.applyFontRecursive(this.activity, view, 0, "sans-serif");
      this.devicesButton = (Button)view.findViewById(R.id.button_devices);
      UiUtils.applyFontRecursive(this.activity, this.devicesButton, 0, "sans-serif");
      UiUtils.disableAllCaps(this.devicesButton);
      this.rightPanel = (PanelView)view.findViewById(R.id.right_panel);
      // screenSize comes from the base class and is passed so the panel knows its screen width.
      this.rightPanel.setScreenWidth(this.screenSize.x);
      view.findViewById(R.id.interceptor_view).setOnTouchListener(new ControlTouchListener(this));
   }

   private void refreshDevices(boolean firstLoad) {
      boolean hasData;
      synchronized(devicesLock) {
         // Reading devices and hasPendingUpdate together under devicesLock gives one consistent
         // answer.
         boolean pending = this.hasPendingUpdate.booleanValue();
         // A pending update counts as data even when the list is empty. The non-short-circuit OR
         // evaluates both sides.
         hasData = (devices != null && devices.size() > 0) | pending;
      }

      if(hasData) {
         // A pending update with an empty list ends in the error state, unless this is the first
         // load.
         if(devices != null && devices.size() > 0) {
            this.setupDeviceMenu(this.devicesButton);
            String deviceName;
            List<DeviceAttribute> attributes;
            synchronized(this.deviceLock) {
               // findDevice may fall back to the first device and change deviceId.
               this.currentDevice = this.findDevice(this.deviceId);
               if(this.currentDevice != null) {
                  deviceName = this.currentDevice.getName();
                  attributes = this.currentDevice.getAttributes();
               } else {
                  deviceName = null;
                  attributes = null;
               }
            }

            if(this.devicesButton != null && deviceName != null) {
               this.devicesButton.setText(deviceName);
            }

            // Devices with attributes get a full redraw. Devices without attributes get the
            // disabled state, except on the first load.
            if(attributes != null && attributes.size() > 0) {
               this.uiHandler.sendEmptyMessage(1);
            } else if(!firstLoad) {
               this.uiHandler.sendEmptyMessage(2);
            }
         } else if(!firstLoad) {
            this.uiHandler.sendEmptyMessage(3);
         }
      }

   }

   @TargetApi(11)
   private void executeAsync(AttributeChange change) {
      // Holding attributeLock serialises these calls. A null change does nothing.
      synchronized(this.attributeLock) {
         if(change != null) {
            // The progress bar is shown before the task starts, so the user sees feedback even
            // before the request is sent.
            this.progressBar.setVisibility(View.VISIBLE);
            // From API 11, execute() runs tasks one at a time, so the thread pool executor is
            // requested explicitly there.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
               (new AttributeUpdateTask(this, (byte)0)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new AttributeChange[]{change});
            } else {
               (new AttributeUpdateTask(this, (byte)0)).execute(new AttributeChange[]{change});
            }
         }

      }
   }

   /**
    * Greys a button by setting an SRC_ATOP colour filter on its background. A button without a
    * background is left unchanged.
    */
   private void tintButton(Button button) {
      if(button != null && button.getBackground() != null) {
         int color = AppHelper.getColorCompat(this.getResources(), R.color.inactive_btn_color_filter);
         button.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
      }

   }

   /**
    * Mirror of isAtTemperatureLimit with strict comparisons. With a maximum of 30.0, a set point
    * of 29.5 can still rise, but 30.0 cannot. Null metadata leaves both buttons as they are.
    */
   private void updateButtonsEnabled(CharacteristicMap metadata) {
      if(metadata != null) {
         boolean active = this.isDeviceActive();
         boolean canIncrease;
         boolean canDecrease;
         if(this.heatButton.isChecked()) {
            if(metadata.hasCharacteristic(ProductCharacteristic.MaxHeatTemperature.getCharacteristicName())) {
               float max = (Float)metadata.getConvertedCharacteristic(ProductCharacteristic.MaxHeatTemperature);
               canIncrease = this.heatSetPoint.doubleValue() < max;
            } else {
               canIncrease = true;
            }

            if(metadata.hasCharacteristic(ProductCharacteristic.MinHeatTemperature.getCharacteristicName())) {
               float min = (Float)metadata.getConvertedCharacteristic(ProductCharacteristic.MinHeatTemperature);
               canDecrease = this.heatSetPoint.doubleValue() > min;
            } else {
               canDecrease = true;
            }
         } else if(!this.coolButton.isChecked()) {
            // With neither heat nor cool checked, both directions are allowed, still subject to
            // the device being active.
            canDecrease = true;
            canIncrease = true;
         } else {
            if(metadata.hasCharacteristic(ProductCharacteristic.MaxCoolTemperature.getCharacteristicName())) {
               float max = (Float)metadata.getConvertedCharacteristic(ProductCharacteristic.MaxCoolTemperature);
               canIncrease = this.coolSetPoint.doubleValue() < max;
            } else {
               canIncrease = true;
            }

            if(metadata.hasCharacteristic(ProductCharacteristic.MinCoolTemperature.getCharacteristicName())) {
               float min = (Float)metadata.getConvertedCharacteristic(ProductCharacteristic.MinCoolTemperature);
               canDecrease = this.coolSetPoint.doubleValue() > min;
            } else {
               canDecrease = true;
            }
         }

         // An inactive device disables both buttons whatever the limits are.
         if(canIncrease && active) {
            this.increaseButton.setEnabled(true);
            AppHelper.clearTint(this.increaseButton);
         } else {
            this.increaseButton.setEnabled(false);
            AppHelper.applyInactiveTint(this.getContext(), this.increaseButton);
         }

         if(canDecrease && active) {
            this.decreaseButton.setEnabled(true);
            AppHelper.clearTint(this.decreaseButton);
         } else {
            this.decreaseButton.setEnabled(false);
            AppHelper.applyInactiveTint(this.getContext(), this.decreaseButton);
         }

      }
   }

   /**
    * Returns true when no device is selected.
    */
   private boolean isDeviceActive() {
      boolean active = true;
      synchronized(this.deviceLock) {
         if(this.currentDevice != null) {
            active = this.currentDevice.isActive();
         }

         return active;
      }
   }

   /**
    * Returns -1 when no device is selected.
    */
   final long getDeviceId2() {
      long id = -1L;
      synchronized(this.deviceLock) {
         if(this.currentDevice != null) {
            id = this.currentDevice.getDeviceId().getLongId();
         }

         return id;
      }
   }

   // Falls back to the first device and selects it when the id is not in the list.
   private CustomerDevice findDevice(long id) {
      Iterator iterator = devices.iterator();

      CustomerDevice device;
      while(iterator.hasNext()) {
         device = (CustomerDevice)iterator.next();
         if(device.getDeviceId().getLongId() == id) {
            return device;
         }
      }

      // Only the field is changed here. The fallback id is not written back to PreferenceStore.
      if(devices != null && devices.size() > 0) {
         device = (CustomerDevice)devices.get(0);
         this.deviceId = device.getDeviceId().getLongId();
      } else {
         device = null;
      }

      return device;
   }

   /**
    * Looks up product metadata by the device type and returns null when no device is selected.
    */
   final CharacteristicMap getDeviceModel() {
      CharacteristicMap metadata = null;
      synchronized(this.deviceLock) {
         if(this.currentDevice != null) {
            metadata = ProductMetadataCache.getInstance(this.getContext()).getMetadata(this.currentDevice.getType());
         }

         return metadata;
      }
   }

   /**
    * Builds a new panel on each call. Each item's id is its position in the shared list, so a
    * click maps back to devices.get(position). It needs a non-null list and button.
    */
   private void setupDeviceMenu(Button button) {
      PopupListPanel panel = new PopupListPanel(this.activity, R.string.thermostat_panel_menu_devices, false);
      PopupItem[] items = new PopupItem[devices.size()];

      for(int i = 0; i < devices.size(); ++i) {
         items[i] = new PopupItem(i, ((CustomerDevice)devices.get(i)).getName(), null);
      }

      panel.setItems(items);
      panel.setOnItemClickListener(new DeviceSpinnerItemClickListener(this, button, panel));
      button.setOnClickListener(new WidgetClickListener(this, panel, items));
   }

   /**
    * Mode and fan buttons are greyed with tintButton, and the plus and minus buttons with
    * AppHelper.applyInactiveTint. Message 1 enables them again.
    */
   final void disableControls() {
      this.coolButton.setEnabled(false);
      this.tintButton(this.coolButton);
      this.heatButton.setEnabled(false);
      this.tintButton(this.heatButton);
      this.offButton.setEnabled(false);
      this.tintButton(this.offButton);
      this.autoButton.setEnabled(false);
      this.tintButton(this.autoButton);
      this.manualButton.setEnabled(false);
      this.tintButton(this.manualButton);
      this.fanLowHighButton.setEnabled(false);
      this.tintButton(this.fanLowHighButton);
      this.increaseButton.setEnabled(false);
      AppHelper.applyInactiveTint(this.getContext(), this.increaseButton);
      this.decreaseButton.setEnabled(false);
      AppHelper.applyInactiveTint(this.getContext(), this.decreaseButton);
   }

}
