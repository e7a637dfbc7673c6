/*
 * Supplies the rows of an expandable device list: section headers, one row per device, and a
 * spacer section that exists only on phones. Every device row is read from `devices`, where the
 * first `attentionCount` entries make up the attention section and the rest fill the second
 * section, so child positions outside group 0 are offset by `attentionCount`. `getChildView` reads
 * the device attributes, the static `deviceStates` selection map and the static
 * `pendingAnimations` timers, then sets icons, indicators, controls, enabled tinting and an
 * accessibility description built up in one StringBuilder. The seek bar callbacks on this adapter
 * update a dimmer row locally and start a `DimmerLevelThread`, which sends the change.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.util.LongSparseArray;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.CHBaseActivity;
import com.zaldevo.ch.mobile.android.fragment.BaseFragment;
import com.zaldevo.ch.mobile.android.fragment.BottomMenuFragment;
import com.zaldevo.ch.mobile.android.task.DimmerLevelThread;
import com.zaldevo.ch.mobile.android.util.BlinkAnimation;
import com.zaldevo.ch.mobile.android.util.Selectable;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.widget.AccessoriesEditText;
import com.zaldevo.ch.mobile.android.widget.CountDownWheelView;
import com.zaldevo.ch.mobile.android.widget.ListPopupMenu;
import com.zaldevo.ch.mobile.android.widget.MySeekBar;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.HomeDevice;
import com.mellano.ch.api.model.WifiStatusDetails;
import com.mellano.ch.api.model.enums.DeviceFault;
import com.mellano.ch.api.model.enums.DeviceStatus;
import com.mellano.ch.api.model.enums.ProductGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Serves as both the expandable list adapter and the single seek bar listener for every dimmer
 * row. A row is found again later from the seek bar's tag, which holds its index in `devices`.
 */
@SuppressLint("DefaultLocale")
public final class DeviceListFragmentAdapter extends BaseGroupedAdapter implements Filterable, SeekBar.OnSeekBarChangeListener {
    /**
     * Static, so it is shared by every instance and survives adapter re-creation. It maps a device
     * id to a state code: 0 is selected, 1 and 2 are requests that the next bind turns into the
     * select animation (3) or the deselect animation (4). A missing key and a null value both mean
     * the row is unselected.
     */
    @SuppressLint("UseSparseArrays")
    static HashMap          deviceStates        = new HashMap();
    /**
     * Static map from device id to its snapshot countdown timer. `toggleAnimation` starts or drops
     * an entry, and `getChildView` reattaches a stored timer to whichever recycled row now shows
     * that device.
     */
    static LongSparseArray  pendingAnimations   = new LongSparseArray();
    List                    sourceList;
    /**
     * Rebuilt on every bind of a row that has a fault icon. Only the last row bound keeps its
     * instance here.
     */
    ListPopupMenu           faultMenu;
    /**
     * Rebuilt on every bind of a row that shows low battery, in the same way as `faultMenu`.
     */
    ListPopupMenu           batteryMenu;
    
    /**
     * Source of the security panel connection flag used by `isPanelAvailable`.
     */
    GatewaySnapshot         gatewaySnapshot     = null;
    Handler                 handler;
    BlinkAnimation          blinkAnimation      = null;
    /**
     * The attention rows come first and the other rows after them. `getChild`, `getChildView` and
     * `getChildrenCount` all depend on this order together with `attentionCount`.
     */
    List                    devices             = new ArrayList();
    CHBaseActivity          activity;
    BaseFragment            fragment;
    DeviceListBuilder       listBuilder;
    /**
     * Keyed by the device's long id. `setWifiStatuses` refills it, and only camera rows read from
     * it.
     */
    private LongSparseArray wifiDetails         = new LongSparseArray();
    /**
     * Count of leading entries in `devices` that belong to group 0. It is also the offset added to
     * child positions in the second group.
     */
    int                     attentionCount      = 0;
    String                  deviceInactiveMessage;
    /**
     * Device ids whose rows are treated as warnings, which makes the icon blink while the row is
     * not in a selection state.
     */
    Set                     bypassedDevices     = new HashSet();
    private DeviceClickListener clickListener       = new DeviceClickListener(this);
    /**
     * Name field of the most recently bound row in state 0. It carries the focus-requested tag
     * from one bind to the next, and `resetFocus` clears it.
     */
    EditText                focusedEditText     = null;
    /**
     * Device id to Boolean. While it holds any entry, the battery and fault popups are not
     * clickable and every row's controls are bound read-only.
     */
    LongSparseArray         focusRequested      = new LongSparseArray();
    boolean                 editable            = false;
    /**
     * Cleared by `resetFocus` together with the other focus maps.
     */
    LongSparseArray         savedSelections     = new LongSparseArray();
    /**
     * For each device, the cursor position captured from `focusedEditText` during a state 0 bind
     * when focus was requested for that device.
     */
    LongSparseArray         cursorPositions     = new LongSparseArray();
    /**
     * Device id to the hash code of the name view last bound to it. Filled only when rows are
     * editable.
     */
    LongSparseArray         viewHashes          = new LongSparseArray();
    /**
     * Cleared by `resetFocus` together with the other focus maps.
     */
    LongSparseArray         pendingFocus        = new LongSparseArray();
    boolean                 isTablet            = false;
    /**
     * Query highlighted in device names when rows are not editable.
     */
    String                  filterText          = "";
    /**
     * Applied to every row's icon area on its next bind. `setEnabledState` changes it.
     */
    private              boolean            enabled             = true;
    /**
     * When false, every row is bound with locked controls, whatever its device state.
     */
    private              boolean            dimmed              = true;
    /**
     * One Selectable per group, whose `selected` flag records whether that group is expanded. The
     * array has two entries on tablets and three on phones.
     */
    private              Selectable[] groups;
    /**
     * Keyed by name view. A recycled row can then have its previous pre-draw listener removed
     * before a new one is added, so listeners built for an earlier device id do not pile up on the
     * same view.
     */
    private final HashMap   boundPreDrawListeners = new HashMap();
    /**
     * Keyed by name view, for the same reason as `boundPreDrawListeners`: a recycled name field
     * keeps only the watcher for the device it currently shows.
     */
    private final HashMap   boundTextWatchers   = new HashMap();

    /**
     * Returns "," for every index but the last. With a count of 3, indexes 0 and 1 give "," and
     * index 2 gives "".
     */
    static String separatorAfter(int index, int count) {
        return index < count - 1 ? "," : "";
    }

    /**
     * Static access to the private fault message lookup.
     */
    static String faultMessageOf(DeviceListFragmentAdapter adapter, DeviceFault deviceFault) {
        return adapter.getFaultMessage(deviceFault);
    }

    /**
     * A device needs attention if it is an orphan active device, is inactive, has a low battery or
     * an active fault attribute (see `hasWarning`), or depends on a security panel that is not
     * connected.
     */
    static boolean needsAttention(DeviceListFragmentAdapter adapter, CustomerDevice customerdevice) {
        return UiUtils.isOrphanActiveDevice(customerdevice) || !customerdevice.isActive()
                || adapter.hasWarning(customerdevice) || !adapter.isPanelAvailable(customerdevice);
    }

    /**
     * Static access to the private panel availability check.
     */
    static boolean isPanelAvailableFor(DeviceListFragmentAdapter adapter, HomeDevice homedevice) {
        return adapter.isPanelAvailable(homedevice);
    }

    /**
     * The first attribute named "device.bypass.allowed" decides the result, parsed with
     * `Boolean.parseBoolean`, so only "true" in any letter case gives true. A null attribute list
     * or a missing attribute gives false.
     */
    static boolean isBypassAllowed(CustomerDevice customerdevice) {
        List<DeviceAttribute> attributes = customerdevice.getAttributes();
        if (attributes != null) {
            for (DeviceAttribute attribute : attributes) {
                if ("device.bypass.allowed".equals(attribute.getName())) {
                    return Boolean.parseBoolean(attribute.getValue());
                }
            }
        }
        return false;
    }

    /**
     * Static access to the private warning check.
     */
    static boolean hasWarningFor(DeviceListFragmentAdapter adapter, CustomerDevice customerdevice) {
        return adapter.hasWarning(customerdevice);
    }

    /**
     * True while any device is in state 3 or 4, meaning a select or deselect animation is running.
     * Null values are skipped.
     */
    static boolean isSelectionAnimating() {
        boolean animating = false;
        for (Object key : deviceStates.keySet()) {
            Integer state = (Integer) deviceStates.get(key);
            if (state != null && (state == 3 || state == 4)) {
                animating = true;
            }
        }
        return animating;
    }

    /**
     * The group count is fixed here: on tablets two groups (attention, others), on phones a third
     * spacer group as well. Rows start out editable, overriding the field default.
     */
    public DeviceListFragmentAdapter(CHBaseActivity activity, BaseFragment fragment, Handler handler) {
        this.handler = handler;
        this.activity = activity;
        this.fragment = fragment;
        this.listBuilder = new DeviceListBuilder(this);
        this.isTablet = UiUtils.isTablet(this.activity);
        deviceInactiveMessage = activity.getString(R.string.device_fault_device_inactive_message);
        groups = new Selectable[isTablet ? 2 : 3];
        groups[0] = new Selectable();
        groups[1] = new Selectable();
        if (!isTablet)
            groups[2] = new Selectable();
        gatewaySnapshot = GatewaySnapshot.getInstance(this.activity.getApplicationContext());
        editable = true;
    }

    public final void setSourceList(List sourceList) {
        this.sourceList = sourceList;
    }

    /**
     * Clears all previous entries before filling again, so devices missing from the new list lose
     * their Wi-Fi data. A later entry with the same id overwrites an earlier one.
     */
    public final void setWifiStatuses(List list) {
        wifiDetails.clear();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            WifiStatusDetails wifiStatusDetails = (WifiStatusDetails) iterator.next();
            wifiDetails.put(wifiStatusDetails.getDeviceId().getLongId(), wifiStatusDetails);
        }

    }

    public final void setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Inflates a new view on every call, without reusing `convertView`. The expanded state passed
     * in is given both to the header binding and to its click listener.
     */
    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Position 2 exists only on phones, where it is a spacer rather than a real section.
        boolean flag = groupPosition == 2;
        LayoutInflater layoutinflater = activity.getLayoutInflater();
        View view;
        // The spacer is transparent and not clickable. Its height is set to the bottom menu's
        // height, so the last real rows can scroll clear of that menu.
        if (flag && !isTablet) {
            view = layoutinflater.inflate(R.layout.fake_device_list_group, parent, false);
            view.setBackgroundColor(AppHelper.getColorCompat(activity.getResources(), R.color.transparent));
            view.setOnClickListener(null);
            RelativeLayout relativelayout = (RelativeLayout) view.findViewById(R.id.fake_group);
            AbsListView.LayoutParams params = (AbsListView.LayoutParams) relativelayout.getLayoutParams();
            params.height = BottomMenuFragment.menuHeight;
            relativelayout.setLayoutParams(params);
        } else {
            view = layoutinflater.inflate(R.layout.historygroupitem, parent, false);
            bindGroupHeader(view, groupPosition, isExpanded);
            // The listener receives the current expanded state so it can switch the group to the
            // opposite state.
            view.setOnClickListener(new ExpandClickListener(this, groupPosition, isExpanded));
        }
        return view;
    }

    /**
     * Binds one device row, reusing the recycled view's ViewHolder. Every indicator is reset and
     * then set again, because a recycled view still carries the previous device's state. The
     * accessibility text starts with selection, bypass and warning notes, then adds sensor,
     * battery, fault and inactive notes. When rows are not editable, the device name is inserted
     * in front of all of them.
     */
    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        try {
            // Positions in the second group count from zero, but their devices follow the
            // attention devices. With `attentionCount` 3, child 0 of group 1 reads
            // `devices.get(3)`.
            if (groupPosition != 0) {
                childPosition += attentionCount;
            }
            // Created on the first bind, against the first parent seen. It repeats forever
            // and reverses each pass, one second per pass.
            if (blinkAnimation == null) {
                blinkAnimation = new BlinkAnimation(parent);
                blinkAnimation.setDuration(1000L);
                blinkAnimation.setRepeatCount(Animation.INFINITE);
                blinkAnimation.setRepeatMode(Animation.REVERSE);
                blinkAnimation.setInterpolator(new LinearInterpolator());
            }
            ViewHolder viewholder;
            // The view is inflated and its views are looked up only for a new row. A recycled row
            // takes its ViewHolder from the view tag.
            if(view==null){
                view = activity.getLayoutInflater().inflate(R.layout.devicelistitem,parent,false);
                // Using null instead of parent causes the android:layout_*
                // values to be ignored.

                UiUtils.applyFontRecursive(activity, view, Typeface.NORMAL,"sans-serif");
                viewholder = new ViewHolder();
                viewholder.nameText = (TextView) view.findViewById(R.id.sensor_name);
                viewholder.iconLayout = view.findViewById(R.id.icon_layout);
                viewholder.icon = (ImageView) view.findViewById(R.id.icon);
                viewholder.checkMark = (ImageView) view.findViewById(R.id.check);
                viewholder.rightPlaceHolder = view.findViewById(R.id.right_place_holder);
                viewholder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                viewholder.snapshotButton = (ImageView) view.findViewById(R.id.snapshot_btn);
                viewholder.countDownPlaceHolder = view.findViewById(R.id.pir_snapshot_count_down_place_holder);
                viewholder.countDownText = (TextView) view.findViewById(R.id.pir_snapshot_count_down_text);
                viewholder.countDownRing = (CountDownWheelView) view.findViewById(R.id.pir_snapshot_count_down_ring);
                viewholder.seekBar = (MySeekBar) view.findViewById(R.id.seek_bar);
                viewholder.batteryLevel = (ImageView) view.findViewById(R.id.battery_level);
                viewholder.wifiLevel = (ImageView) view.findViewById(R.id.wifi_level);
                viewholder.faultIcon = view.findViewById(R.id.fault_icon);
                viewholder.sensorControls = view.findViewById(R.id.sensor_controls);
                viewholder.bypassMask = (ImageView) view.findViewById(R.id.bypass_mask);
                viewholder.levelValue = (TextView) view.findViewById(R.id.level_value);
                viewholder.wifiQualityValue = (TextView) view.findViewById(R.id.wifi_quality_value);
                viewholder.wifiDecibelValue = (TextView) view.findViewById(R.id.wifi_decibel_value);
                UiUtils.applyFontRecursive(activity, viewholder.wifiQualityValue, Typeface.BOLD, "sans-serif");
                UiUtils.applyFontRecursive(activity, viewholder.wifiDecibelValue, Typeface.BOLD, "sans-serif");
                UiUtils.applyFontRecursive(activity, viewholder.levelValue, Typeface.BOLD, "sans-serif");
                UiUtils.applyFontRecursive(activity, viewholder.countDownText, Typeface.NORMAL, "sans-serif-light");
                viewholder.separatorDot = view.findViewById(R.id.separator_dot);
                viewholder.separatorChildDot = view.findViewById(R.id.separator_child_dot);
                viewholder.separatorChildLine = view.findViewById(R.id.separator_child_line);
                view.setTag(viewholder);
                // Long presses on the row and on the icon area are handled by listeners that do
                // nothing.
                view.setOnLongClickListener(new DeviceRowNoOpLongClickListener());
                viewholder.iconLayout.setOnLongClickListener(new NoOpLongClickListener());
                ((AccessoriesEditText) viewholder.nameText).setParentFragment(fragment);
            }
            else{
                viewholder = (ViewHolder) view.getTag();
            }
            CustomerDevice    customerdevice;
            List<String> deviceProductGroups;
            int    icon;
            Long deviceId;
            List deviceFaults;
            int color;
            boolean flag = false;
            StringBuilder stringBuilder = new StringBuilder();
            // The background and side bar are reset on every bind, because selected states change
            // the background below and a recycled view may still show it.
            view.setBackgroundResource(R.drawable.accessory_item_bg);
            view.findViewById(R.id.colored_vertical_bar).setBackgroundColor(AppHelper.getColorCompat(activity.getResources(), R.color.accessories_green));
            // The device comes from the shared list by its offset position, so an index past the
            // end throws and ends up in the outer catch.
            customerdevice = (CustomerDevice) devices.get(childPosition);
            deviceProductGroups = customerdevice.getDeviceProductGroups();
            List<DeviceAttribute> attributes = customerdevice.getAttributes();
            icon = UiUtils.getDeviceIcon(customerdevice);
            deviceId = customerdevice.getDeviceId().getLongId();
            String sensorValue = null;
            String unit = null;
            // Stays "NORMAL" unless a "battery.status" attribute is present. Only "LOW" shows the
            // battery indicator.
            String batteryStatus = "NORMAL";
            String level = null;
            boolean bypass = false;
            // Each attribute is handled in its own try block. An attribute with a null name or
            // value is skipped without stopping the loop. When the same kind appears more than
            // once, the last value wins.
            if (attributes != null) {
                for (DeviceAttribute attribute : attributes) {
                    try {
                        if (attribute.getName().startsWith("multi.level.sensor.value.")) {
                            sensorValue = attribute.getValue();
                        } else if (attribute.getName().startsWith("multi.level.sensor.unit.")) {
                            unit = formatUnit(attribute.getValue());
                        } else if (attribute.getName().equals("battery.status")) {
                            batteryStatus = attribute.getValue();
                        } else if (attribute.getName().equals("dimmer.level")) {
                            level = attribute.getValue();
                        } else if ("device.bypass".equals(attribute.getName())) {
                            bypass = Boolean.parseBoolean(attribute.getValue());
                        }
                        // Fallback unit for temperature sensors that send a value but no unit. It
                        // works only if the value attribute comes before the type attribute in the
                        // list. For example, value "21.5" followed by type "Temperature" gives
                        // unit " °C", shown as "21.5 °C".
                        if ((sensorValue != null && unit == null && (attribute.getName().startsWith("multi.level.sensor.type.") || attribute.getName().startsWith("device.external.subtype") || attribute.getName().startsWith("device.zone.type")) && "temperature".equals(attribute.getValue().toLowerCase()))) {
                            unit = formatUnit("Celsius");
                        }

                    } catch (Exception exception) {
                    }
                }
            }
            // Top-level devices show a dot. Devices with a parent show the child dot and
            // connecting line instead.
            viewholder.separatorDot.setVisibility(customerdevice.getParentId() == null ? View.VISIBLE : View.GONE);
            viewholder.separatorChildDot.setVisibility(customerdevice.getParentId() == null ? View.GONE: View.VISIBLE);
            viewholder.separatorChildLine.setVisibility(customerdevice.getParentId() == null ? View.GONE: View.VISIBLE);
            // The name is made focusable again only in the state 0 branch below. Every other row
            // stays non-editable by touch.
            viewholder.nameText.setFocusableInTouchMode(false);
            Integer integer = (Integer) deviceStates.get(deviceId);
            viewholder.bypassed = bypass;
            viewholder.bypassMask.setVisibility(View.INVISIBLE);
            // The bypass mask and its spoken note appear only when the row is in no selection
            // state.
            if (bypass && integer == null) {
                viewholder.bypassMask.setVisibility(View.VISIBLE);
                stringBuilder.append(". ").append(activity.getString(R.string.accessibility_device_bypassed));
            }
            // No selection state. Any flip or check mark animation still stored on the recycled
            // views is cancelled and its tag cleared before the device icon is restored. Otherwise
            // an animation started for another device could finish on this row.
            if (integer == null) {
                if (viewholder.icon.getTag(R.string.flip_anim_tag_key) != null) {
                    ((Animation) viewholder.icon.getTag(R.string.flip_anim_tag_key)).cancel();
                    viewholder.icon.setTag(R.string.flip_anim_tag_key, null);
                }
                viewholder.icon.clearAnimation();
                if (viewholder.checkMark.getTag(R.string.scale_up_anim_tag_key) != null) {
                    ((Animation) viewholder.checkMark.getTag(R.string.scale_up_anim_tag_key)).cancel();
                    viewholder.checkMark.setTag(R.string.scale_up_anim_tag_key, null);
                }
                if (viewholder.checkMark.getTag(R.string.scale_down_anim_tag_key) != null) {
                    ((Animation) viewholder.checkMark.getTag(R.string.scale_down_anim_tag_key)).cancel();
                    viewholder.checkMark.setTag(R.string.scale_down_anim_tag_key, null);
                }
                viewholder.checkMark.clearAnimation();
                viewholder.icon.setImageResource(icon);
                viewholder.icon.setTag(R.string.resource_id_tag_key, null);
                viewholder.checkMark.setVisibility(View.GONE);
            } else if (integer == 0) {
                view.setBackgroundResource(R.drawable.accessory_item_bg_selected);
                viewholder.icon.setImageResource(R.drawable.list_item_icon_bg_selected);
                viewholder.icon.setTag(R.string.resource_id_tag_key, Integer.valueOf(R.drawable.list_item_icon_bg_selected));
                viewholder.checkMark.setVisibility(View.VISIBLE);
                stringBuilder.append(". ").append(activity.getString(R.string.accessibility_device_selected));
                // The name can be edited only while at most one device is selected.
                // `countSelected` includes this row, so a value of 1 allows editing.
                viewholder.nameText.setFocusableInTouchMode(editable && countSelected() < 2);
                // When focus was requested for this device, the cursor position of the name field
                // bound earlier is saved. With touch exploration on, the end of the text is used,
                // so a 12-character name saves 12.
                if ((Boolean) focusRequested.get(deviceId, Boolean.valueOf(false)) && focusedEditText != null) {
                    int cursorPosition = UiUtils.isAccessibilityTouchEnabled(activity) ? focusedEditText.getText().length() : focusedEditText.getSelectionStart();
                    cursorPositions.put(deviceId, cursorPosition);
                }
                // The focus-requested tag is carried over from the previous `focusedEditText` to
                // this row's name field, which then becomes `focusedEditText`. If there was no
                // previous field or it had no tag, false is stored.
                Boolean requestedTag = null;
                if (focusedEditText != null) {
                    requestedTag = (Boolean) focusedEditText.getTag(R.string.focus_requested_tag_key);
                }
                Boolean wasFocusRequested = requestedTag != null ? requestedTag.booleanValue() : false;
                focusedEditText = (EditText) viewholder.nameText;
                focusedEditText.setTag(R.string.focus_requested_tag_key, wasFocusRequested);
                if ((Boolean) focusRequested.get(deviceId, Boolean.valueOf(false))) {
                    viewholder.nameText.requestFocus();
                }
            } else if (integer == 1) {
                view.setBackgroundResource(R.drawable.accessory_item_bg_selected);
                deviceStates.put(deviceId, 3);
                animateSelection(viewholder, icon, true, deviceId);
                stringBuilder.append(". ").append(activity.getString(R.string.accessibility_device_selected));
            } else if (integer == 2) {
                viewholder.icon.setImageResource(R.drawable.list_item_icon_bg_selected);
                viewholder.icon.setTag(R.string.resource_id_tag_key, Integer.valueOf(R.drawable.list_item_icon_bg_selected));
                viewholder.checkMark.setVisibility(View.VISIBLE);
                deviceStates.put(deviceId, 4);
                animateSelection(viewholder, icon, false, deviceId);
            } else if (integer == 3) {
                view.setBackgroundResource(R.drawable.accessory_item_bg_selected);
                stringBuilder.append(". ").append(activity.getString(R.string.accessibility_device_selected));
            }

            // A row counts as a warning when the device is an orphan active device or its id is in
            // `bypassedDevices`. It blinks only outside selection states. Otherwise any blink left
            // on the recycled icon is stopped.
            viewholder.warning = UiUtils.isOrphanActiveDevice(customerdevice) || bypassedDevices.contains(customerdevice.getDeviceId().getLongId());
            if (viewholder.warning && integer == null) {
                blinkAnimation.startBlink(viewholder.icon);
                stringBuilder.append(". ").append(activity.getString(R.string.accessibility_device_warning));
            } else {
                blinkAnimation.stopBlink(viewholder.icon);
            }
            // The click listener shared by all rows reads the device id back from this tag.
            viewholder.icon.setTag(R.string.device_id_tag_key, deviceId);
            viewholder.iconLayout.setOnClickListener(clickListener);
            // Editable rows replace the name field's pre-draw listener and text watcher and
            // install new touch, focus and editor listeners for this device id. The name and the
            // accessibility text are not set in this branch.
            if (editable) {
                if (viewholder.nameText != null) {
                    viewHashes.put(deviceId, viewholder.nameText.hashCode());
                    AccessoriesEditText editText = (AccessoriesEditText) viewholder.nameText;
                    DeviceTextPreDrawListener oldPreDraw = (DeviceTextPreDrawListener) boundPreDrawListeners.remove(viewholder.nameText);
                    if (oldPreDraw != null) {
                        viewholder.nameText.getViewTreeObserver().removeOnPreDrawListener(oldPreDraw);
                    }
                    DeviceTextPreDrawListener preDrawListener = new DeviceTextPreDrawListener(this, deviceId, customerdevice, editText, stringBuilder, viewholder);
                    boundPreDrawListeners.put(viewholder.nameText, preDrawListener);
                    viewholder.nameText.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
                    viewholder.nameText.setOnTouchListener(new EditTextTouchListener(this, deviceId, editText));
                    viewholder.nameText.setOnFocusChangeListener(new DeviceFocusChangeListener(this, deviceId));
                    viewholder.nameText.setOnEditorActionListener(new DeviceEditorActionListener(this, deviceId));
                    DeviceTextWatcher oldWatcher = (DeviceTextWatcher) boundTextWatchers.remove(viewholder.nameText);
                    if (oldWatcher != null) {
                        viewholder.nameText.removeTextChangedListener(oldWatcher);
                    }
                    DeviceTextWatcher textWatcher = new DeviceTextWatcher(this, deviceId, viewholder.nameText);
                    boundTextWatchers.put(viewholder.nameText, textWatcher);
                    viewholder.nameText.addTextChangedListener(textWatcher);
                }
            } else {
                // A missing name falls back to the undefined string. The name is capitalized,
                // placed in front of the accessibility text, and the part matching `filterText` is
                // highlighted in the accent color through HTML.
                String name = customerdevice.getName() != null ? UiUtils.capitalize(customerdevice.getName()) : activity.getString(R.string.undefined);
                stringBuilder.insert(0, name);
                viewholder.iconLayout.setContentDescription(name + ". " + activity.getString(R.string.accessibility_hint_double_tap_to_select));
                String highlightColor = activity.getResources().getString(R.color.accessories_green);
                String text = UiUtils.highlightMatch(filterText, name, highlightColor);
                viewholder.nameText.setText(Html.fromHtml(text));
            }
            // Hidden by default. Each indicator below that becomes visible (level, battery, Wi-Fi,
            // fault, dimmer) shows this container again.
            viewholder.sensorControls.setVisibility(View.GONE);
            // Shown only when both the value and a unit were found. A value without a unit stays
            // hidden.
            if ((sensorValue != null) && (unit != null)) {
                viewholder.levelValue.setText(String.valueOf(sensorValue + unit));
                viewholder.levelValue.setVisibility(View.VISIBLE);
                viewholder.sensorControls.setVisibility(View.VISIBLE);
                stringBuilder.append(". ").append(sensorValue).append(unit);
            } else {
                viewholder.levelValue.setVisibility(View.GONE);
            }
            // A low battery shows a tappable icon that opens a popup with the low battery message.
            // The tap handler is removed while any focus request is pending.
            if (viewholder.batteryLevel != null) {
                if ("LOW".equals(batteryStatus)) {
                    viewholder.batteryLevel.setVisibility(View.VISIBLE);
                    viewholder.sensorControls.setVisibility(View.VISIBLE);
                    String batteryLowText = activity.getString(R.string.device_low_battery_message);
                    View anchor = viewholder.batteryLevel;
                    batteryMenu = new ListPopupMenu(activity, 1, R.layout.popup_menu_device_fault, R.layout.popup_menu_device_fault_item, 0, false, 70, 2);
                    batteryMenu.useDefaultMaxWidth();
                    batteryMenu.setOnMenuDismissListener(new NoOpDismissListenerFirst());
                    anchor.setOnClickListener(new ValueClickListener(this, batteryLowText));
                    if (focusRequested.size() > 0) {
                        anchor.setOnClickListener(null);
                    }
                    viewholder.batteryLevel.setOnLongClickListener(new CustomerDeviceLongClickListener(this, customerdevice));
                    stringBuilder.append(". ").append(batteryLowText);
                } else {
                    viewholder.batteryLevel.setVisibility(View.GONE);
                }
            }
            // Wi-Fi details are shown only for camera devices that have a status whose quality is
            // not -1. With an SSID and quality 0 or more, the level image, the percentage and the
            // dBm value are shown. An SSID with any other negative quality shows the
            // cannot-retrieve text. An empty or missing SSID shows the ethernet icon.
            if (viewholder.wifiLevel != null) {
                WifiStatusDetails wifiStatusDetails = (WifiStatusDetails) wifiDetails.get(deviceId);
                viewholder.wifiLevel.setVisibility(View.GONE);
                viewholder.wifiQualityValue.setVisibility(View.GONE);
                viewholder.wifiDecibelValue.setVisibility(View.GONE);
                if (customerdevice.getDeviceProductGroups().contains(ProductGroup.Cameras.name())
                        && wifiStatusDetails != null && wifiStatusDetails.getQuality() != -1) {
                    viewholder.sensorControls.setVisibility(View.VISIBLE);
                    if (wifiStatusDetails.getSsid() != null && wifiStatusDetails.getSsid().length() > 0) {
                        if (wifiStatusDetails.getQuality() >= 0) {
                            int quality = wifiStatusDetails.getQuality();
                            viewholder.wifiLevel.setVisibility(View.VISIBLE);
                            viewholder.wifiLevel.setImageResource(R.drawable.wifi_level_list);
                            viewholder.wifiLevel.setImageLevel(quality);
                            viewholder.wifiQualityValue.setVisibility(View.VISIBLE);
                            viewholder.wifiQualityValue.setText(String.valueOf(quality + "%"));
                            int rssi = wifiStatusDetails.getRssi();
                            viewholder.wifiDecibelValue.setVisibility(View.VISIBLE);
                            viewholder.wifiDecibelValue.setText(String.valueOf(rssi + " dBm"));
                            // Signal color threshold: -60 dBm is at or above -65 and is shown as
                            // good, while -70 dBm is shown as poor.
                            viewholder.wifiDecibelValue.setTextColor(AppHelper.getColorCompat(activity.getResources(), rssi >= -65 ? R.color.wifi_level_good : R.color.wifi_level_poor));
                        } else {
                            viewholder.wifiDecibelValue.setVisibility(View.VISIBLE);
                            viewholder.wifiDecibelValue.setText(R.string.camera_wifi_cant_retrieve_data);
                            viewholder.wifiDecibelValue.setTextColor(AppHelper.getColorCompat(activity.getResources(), R.color.warning_red));
                        }
                    } else {
                        viewholder.wifiLevel.setVisibility(View.VISIBLE);
                        viewholder.wifiLevel.setImageResource(R.drawable.icon_ethernet);
                    }
                }
            }
            // An exception while reading faults leaves the list null, and then only an inactive
            // device shows the fault icon. The icon appears when there is at least one fault or
            // the device is inactive, and each fault message is added to the spoken text.
            if (viewholder.faultIcon != null) {
                deviceFaults = null;
                try {
                    deviceFaults = getDeviceFaults(customerdevice);
                } catch (Exception exception) {
                }
                View faultIconView = viewholder.faultIcon;
                boolean isActive = customerdevice.isActive();
                faultMenu = new ListPopupMenu(activity, 1, R.layout.popup_menu_device_fault, R.layout.popup_menu_device_fault_item, 0, false, 70, 2);
                faultMenu.useDefaultMaxWidth();
                faultMenu.setOnMenuDismissListener(new NoOpDismissListenerSecond());
                faultIconView.setOnClickListener(new DeviceFaultClickListener(this, isActive, deviceFaults));
                // Any pending focus request makes the fault icon not clickable, in the same way as
                // the battery icon.
                if (focusRequested.size() > 0) {
                    faultIconView.setOnClickListener(null);
                }
                if ((deviceFaults != null && deviceFaults.size() > 0) || !isActive) {
                    viewholder.faultIcon.setVisibility(View.VISIBLE);
                    viewholder.sensorControls.setVisibility(View.VISIBLE);
                    viewholder.faultIcon.setOnLongClickListener(new CustomerDeviceLongClickListenerB(this, customerdevice));
                    if (deviceFaults != null) {
                        for (DeviceFault deviceFault : (List<DeviceFault>) deviceFaults) {
                            stringBuilder.append(". ").append(getFaultMessage(deviceFault));
                        }
                    }
                } else {
                    viewholder.faultIcon.setVisibility(View.GONE);
                }
            }
            // The boolean is mapped to 1 or 0, so only the two cases below can run. Door locks
            // show checked when locked, other switchable devices when on.
            switch (UiUtils.isSwitchable(customerdevice) ? 1 : 0) {
                default:
                    break;

                case 1:
                    viewholder.checkBox.setVisibility(View.VISIBLE);
                    if (UiUtils.isDoorLockDevice(customerdevice)) {
                        viewholder.checkBox.setBackgroundResource(R.drawable.selector_ckbox_sensor_door_lock);
                        viewholder.checkBox.setChecked(customerdevice.getStatus() == DeviceStatus.LOCK);
                    } else {
                        viewholder.checkBox.setBackgroundResource(R.drawable.selector_ckbox_sensor);
                        viewholder.checkBox.setChecked(customerdevice.getStatus() == DeviceStatus.ON);
                    }
                    // The tag holds the index in `devices`, already offset for the second group,
                    // so the toggle listener can find the device.
                    viewholder.checkBox.setTag(Integer.valueOf(childPosition));
                    viewholder.checkBox.setOnClickListener(new DeviceListToggleClickListener(this));
                    // `flag` records that something occupies the right-hand slot, so the
                    // placeholder is kept visible.
                    flag = true;
                    break;

                case 0:
                    viewholder.checkBox.setVisibility(View.GONE);
                    break;
            }
            // Snapshot controls apply to view-on-demand types and to cameras. A stored countdown
            // is rebound only for devices outside the camera group. Cameras always get a plain,
            // clickable snapshot button.
            if (fragment.isViewOnDemandType(customerdevice.getType()) || customerdevice.getDeviceProductGroups().contains(ProductGroup.Cameras.name())) {
                if (fragment.isViewOnDemandType(customerdevice.getType()) && viewholder.snapshotButton != null) {
                    viewholder.snapshotButton.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(viewholder));
                }
                SnapshotCountdownTimer countdownTimer = (SnapshotCountdownTimer) pendingAnimations.get(deviceId);
                if (countdownTimer != null && !customerdevice.getDeviceProductGroups().contains(ProductGroup.Cameras.name())) {
                    // For a timer that has started, the button is hidden and the countdown area is
                    // revealed 50 ms later by a posted runnable.
                    if (countdownTimer.started) {
                        viewholder.snapshotButton.setVisibility(View.INVISIBLE);
                        viewholder.countDownPlaceHolder.postDelayed(new ShowHostRunnable(viewholder), 50L);
                    }
                    countdownTimer.rebind(viewholder.countDownText, viewholder.countDownRing, this);
                } else {
                    viewholder.snapshotButton.setVisibility(View.VISIBLE);
                    viewholder.countDownPlaceHolder.setVisibility(View.GONE);
                    viewholder.snapshotButton.setOnClickListener(new SnapshotClickListener(this, customerdevice, deviceId, viewholder));
                }
                flag = true;
            } else {
                viewholder.snapshotButton.setVisibility(View.GONE);
                viewholder.countDownPlaceHolder.setVisibility(View.GONE);
            }
            // Visible only when the checkbox or the snapshot controls are shown.
            viewholder.rightPlaceHolder.setVisibility(flag ? View.VISIBLE : View.GONE);
            // Dimmer rows tag the seek bar with the `devices` index used by `onStopTrackingTouch`.
            // Progress comes from the "dimmer.level" attribute, or 0 if it is missing. A
            // non-numeric level throws and ends up in the outer catch.
            if (UiUtils.containsDimmer(deviceProductGroups)) {
                viewholder.sensorControls.setVisibility(View.VISIBLE);
                viewholder.seekBar.setTag(Integer.valueOf(childPosition));
                viewholder.seekBar.setVisibility(View.VISIBLE);
                viewholder.seekBar.setOnSeekBarChangeListener(this);
                viewholder.seekBar.setProgress(level != null ? Integer.parseInt(level) : 0);
            } else {
                viewholder.seekBar.setVisibility(View.GONE);
            }
            int style;
            boolean isLocked;
            // Controls start out locked when `dimmed` is false. An inactive or unreachable device
            // locks them as well below.
            isLocked = !dimmed;
            boolean isGatewayAvailable = isPanelAvailable(customerdevice);
            // When the device's own panel check passes and it has a parent, the parent must also
            // pass. Otherwise the device's own result is used.
            boolean panelsAvailable = isGatewayAvailable && customerdevice.getParent() != null ? isPanelAvailable(customerdevice.getParent()) : isGatewayAvailable;
            // The row is shown as unavailable when the device is inactive, a needed panel is
            // unavailable, or the box is not connected. A name field that currently has focus
            // keeps the normal style. Inactive devices use italic text, the other unavailable
            // cases use normal text with the inactive color.
            if (!(customerdevice.isActive() && panelsAvailable && M2MBox.isBoxConnected()) && !viewholder.nameText.isFocused()) {
                if (!customerdevice.isActive()) {
                    style = Typeface.ITALIC;
                } else {
                    style = Typeface.NORMAL;
                }
                color = R.color.text_inactive;
                isLocked = true;
                stringBuilder.append(". ").append(activity.getString(R.string.accessibility_device_inactive));
            } else {
                color = R.color.text_h2;
                style = Typeface.NORMAL;
            }
            viewholder.nameText.setTextColor(AppHelper.getColorCompat(activity.getResources(), color));
            UiUtils.applyFontRecursive(activity.getApplicationContext(), viewholder.nameText, style, "sans-serif");
            // Uses a non-short-circuit OR. Controls become read-only when any focus request is
            // pending or the row is locked.
            boolean isReadOnly = (focusRequested.size() > 0) | isLocked;
            // Controls are enabled only when the row is not read-only and the list itself is
            // enabled. Each enabled control has the gray tint removed from its drawables.
            if (!isReadOnly && parent.isEnabled()) {
                viewholder.seekBar.setEnabled(true);
                viewholder.checkBox.setEnabled(true);
                viewholder.snapshotButton.setEnabled(true);
                if (viewholder.seekBar.getProgressDrawable() != null) {
                    viewholder.seekBar.getProgressDrawable().clearColorFilter();
                }
                // A failure when reading the thumb drawable is ignored, and the thumb keeps
                // whatever tint it had.
                try {
                    if (viewholder.seekBar.getThumb() != null) {
                        viewholder.seekBar.getThumb().clearColorFilter();
                    }
                } catch (Throwable th) {
                }
                if (viewholder.checkBox.getBackground() != null) {
                    viewholder.checkBox.getBackground().clearColorFilter();
                }
                if (viewholder.snapshotButton.getBackground() != null) {
                    viewholder.snapshotButton.getBackground().clearColorFilter();
                }
            } else {
                // From here on color holds a color value, not a resource id.
                color = AppHelper.getColorCompat(activity.getResources(), R.color.inactive_btn_color_filter);
                viewholder.seekBar.setEnabled(false);
                viewholder.checkBox.setEnabled(false);
                viewholder.snapshotButton.setEnabled(false);
                if (viewholder.seekBar.getProgressDrawable() != null) {
                    viewholder.seekBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                }
                try {
                    if (viewholder.seekBar.getThumb() != null) {
                        viewholder.seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    }
                } catch (Throwable th) {
                }
                if (viewholder.checkBox.getBackground() != null) {
                    viewholder.checkBox.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                }
                if (viewholder.snapshotButton.getBackground() != null) {
                    viewholder.snapshotButton.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                }
            }
            // A new touch listener is set on every bind, so the seek bar follows this bind's
            // read-only decision.
            viewholder.seekBar.setOnTouchListener(new ConsumeTouchListener(isReadOnly));
            // The accumulated description is handed to the row's accessibility delegate.
            view.setAccessibilityDelegate(new TextDelegate(stringBuilder));
            viewholder.nameText.setAccessibilityDelegate(new ImportanceDelegate(this, deviceId, viewholder));
            viewholder.iconLayout.setEnabled(enabled);
            return view;
        }catch(Throwable throwable){
            throwable.printStackTrace();
        }
        return view;
    }

    /**
     * Maps a unit name to its display suffix with a leading space. "Celsius" gives " °C", "Lux"
     * gives " lx", "V" gives " V", "%" stays "%" with no space, and null or "" gives null, which
     * hides the sensor value.
     */
    private static String formatUnit(String unit) {
        if (unit != null && !"".equals(unit)) {
            if ("Celsius".equals(unit)) {
                unit = " \u00b0C";
            } else if ("Fahrenheit".equals(unit)) {
                unit = " \u00b0F";
            } else if ("Lux".equals(unit)) {
                unit = " lx";
            } else if (!"%".equals(unit)) {
                unit = " " + unit;
            }
        } else {
            unit = null;
        }
        return unit;
    }

    //The Getters
    @Override
    public final long getGroupId(int groupPosition) {
        // Group ids are their positions. They are not stable, because `hasStableIds` returns
        // false.
        return groupPosition;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Packs group and child positions. Group 1, child 5 gives 10005. Ids stay distinct as long
        // as each group has fewer than 10000 children.
        return (groupPosition * 10000) + childPosition;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final int getGroupCount() {
        return groups.length;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // Group 0 holds the attention devices, and the phone spacer group has no children. The
        // remaining group holds the rest of `devices`, never a negative count. With 7 devices and
        // 2 needing attention, it has 5.
        if (groupPosition == 0)
            return attentionCount;
        if ((groupPosition == groups.length - 1) && !isTablet)
            return 0;
        return devices.size() < attentionCount ? 0 : devices.size() - attentionCount;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groups[groupPosition];
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        if (groupPosition != 0)
            childPosition += attentionCount;
        return devices.get(childPosition);
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public final Filter getFilter() {
        // Returns a new filter on each call. Filters do not share state through this method.
        return new DeviceListFilter(this);
    }

    @Override
    public final void bindPinnedHeader(View view, int groupPosition) {
        boolean isExpanded = groups[groupPosition].selected;
        bindGroupHeader(view, groupPosition, isExpanded);
        view.setOnClickListener(new PinnedHeaderExpandClickListener(this, groupPosition, isExpanded));
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        View parentView = (View) seekBar.getParent();
        ((TextView) parentView.findViewById(R.id.dimmer_value)).setText(String.format("%d%%", Integer.valueOf(progress)));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        View parentView = (View) seekBar.getParent();
        View infoIcons = parentView.findViewById(R.id.device_info_icons);
        View dimmerValue = parentView.findViewById(R.id.dimmer_value);
        Animation lFadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
        Animation lFadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
        lFadeOutAnimation.setAnimationListener(new HideViewAnimationListener(infoIcons));
        infoIcons.startAnimation(lFadeOutAnimation);
        dimmerValue.setVisibility(View.VISIBLE);
        dimmerValue.startAnimation(lFadeInAnimation);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        View parentView = (View) seekBar.getParent();
        View infoIcons = parentView.findViewById(R.id.device_info_icons);
        View dimmerValue = parentView.findViewById(R.id.dimmer_value);
        Animation lFadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
        Animation lFadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
        lFadeOutAnimation.setAnimationListener(new HideViewAnimationListener(dimmerValue));
        dimmerValue.startAnimation(lFadeOutAnimation);
        infoIcons.setVisibility(View.VISIBLE);
        infoIcons.startAnimation(lFadeInAnimation);
        // The seek bar tag holds the index in `devices` set during binding.
        CustomerDevice customerdevice = (CustomerDevice) devices.get((Integer) seekBar.getTag());
        handler.sendMessage(handler.obtainMessage(101, 0, 0));
        handler.sendMessage(handler.obtainMessage(102, Boolean.valueOf(false)));
        DimmerLevelThread dimmerlevelthread = new DimmerLevelThread(seekBar, customerdevice, activity.getApplicationContext(), fragment);
        List attributes = customerdevice.getAttributes();
        if (attributes != null) {
            Iterator iterator = attributes.iterator();
            do {
                if (!iterator.hasNext())
                    break;
                DeviceAttribute attribute = (DeviceAttribute) iterator.next();
                if (attribute.getName().equals("dimmer.level")) {
                    attribute.setValue(String.valueOf(seekBar.getProgress()));
                    customerdevice.setAttributes(attributes);
                    // With mock data, the device level field is also updated, since no server
                    // response will supply it.
                    if (M2MBox.mIsMockData)
                        customerdevice.setLevel(seekBar.getProgress());
                    devices.set((Integer) seekBar.getTag(), customerdevice);
                    break;
                }
            } while (true);
        }
        dimmerlevelthread.start();
    }

    /**
     * Delete the list of accessories in the selection mode
     */
    public static void clearDeviceStates() {
        // Static, so every adapter instance loses its selection, and all rows bind as unselected
        // next time.
        deviceStates.clear();
    }

    /**
     * Goes through the given ids only. Ids also in `selectedIds` are set to 2, which the next bind
     * turns into the deselect animation. Any other id is removed. Ids not in the list keep their
     * state.
     */
    public static void updateSelection(List list, List selectedIds) {
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            Long deviceId = (Long) iterator.next();
            if (selectedIds.contains(deviceId))
                deviceStates.put(deviceId, 2);
            else
                deviceStates.remove(deviceId);
        }

    }

    /**
     * Stores a null value instead of removing the key. Every reader treats a null value the same
     * as a missing key.
     */
    public static void resetDeviceState(Long deviceId) {
        deviceStates.put(deviceId, null);
    }

    /**
     * Collects ids in states 0, 1 and 3, which covers selected, select requested and selecting.
     * The order follows HashMap iteration and is not specified.
     */
    public static List getSelectedIds() {
        ArrayList arraylist = new ArrayList();
        Iterator iterator = deviceStates.keySet().iterator();
        do {
            if (!iterator.hasNext())
                break;
            Long deviceId = (Long) iterator.next();
            Integer integer = (Integer) deviceStates.get(deviceId);
            if (integer != null && (integer == 0 || integer == 1 || integer == 3))
                arraylist.add(deviceId);
        } while (true);
        return ((List) (arraylist));
    }

    /**
     * Uses the same states as `getSelectedIds`. For states {a:0, b:3, c:4, d:null}, it returns 2.
     */
    public static int countSelected() {
        int i = 0;
        if (deviceStates != null && deviceStates.size() > 0)
            for (Iterator iterator = deviceStates.values().iterator(); iterator.hasNext(); ) {
                Integer integer = (Integer) iterator.next();
                if (integer != null && (integer == 0 || integer == 1 || integer == 3))
                    i++;
            }

        return i;
    }

    /**
     * Clears the focus request tag on the name field bound last, makes that field non-editable,
     * and empties all focus maps. It then moves focus to `dummy_layout`. If that view is absent,
     * the exception is ignored.
     */
    public final void resetFocus() {
        if (focusedEditText != null) {
            focusedEditText.setTag(R.string.focus_requested_tag_key, null);
            focusedEditText.setFocusableInTouchMode(false);
        }
        focusRequested.clear();
        savedSelections.clear();
        pendingFocus.clear();
        cursorPositions.clear();
        try {
            activity.findViewById(R.id.dummy_layout).requestFocus();
        } catch (Exception exception) {
        }
    }

    /**
     * Devices with no entry count as not requested.
     */
    public final boolean isFocusRequested(long deviceId) {
        Boolean requested = (Boolean) focusRequested.get(deviceId, Boolean.valueOf(false));
        return ((boolean) (requested));
    }

    /**
     * True only for state 0. Rows that are still animating into selection (1 or 3) return false,
     * although `countSelected` counts them.
     */
    public static boolean isSelected(long deviceId) {
        return deviceStates.get(deviceId) != null && ((Integer) deviceStates.get(deviceId)).intValue() == 0;
    }

    public final EditText getEditText() {
        return focusedEditText;
    }

    /**
     * Starting runs a stored timer only if it has not started yet. Stopping just drops the entry,
     * so the next bind shows the plain snapshot button.
     */
    public static void toggleAnimation(long deviceId, boolean start) {
        SnapshotCountdownTimer countDownTimer = null;

        if (start) {
            countDownTimer = (SnapshotCountdownTimer) pendingAnimations.get(deviceId);
            boolean started = false;
            if (countDownTimer != null)
                started = countDownTimer.started;

            if (countDownTimer != null && !started)
                countDownTimer.start();
        } else {
            pendingAnimations.remove(deviceId);
        }
    }

    /**
     * True as soon as any stored timer has not started yet. Null entries are skipped.
     */
    public static boolean hasRunningAnimation() {
        boolean found = false;
        for (int i = 0; i < pendingAnimations.size(); i++) {
            SnapshotCountdownTimer countdownTimer = (SnapshotCountdownTimer) pendingAnimations.valueAt(i);
            if (countdownTimer != null && !countdownTimer.started) {
                found = true;
                break;
            }
        }

        return found;
    }

    /**
     * The stored flag is applied to each row's icon area on the next bind. The list view is
     * updated at once.
     */
    public final void setEnabledState(boolean flag, ViewGroup viewgroup) {
        enabled = flag;
        viewgroup.setEnabled(flag);
    }

    public final void setGroupExpanded(int i, boolean flag) {
        groups[i].selected = flag;
    }

    /**
     * Devices with a sensor group depend on the security panel reported by the gateway snapshot.
     * Every other device counts as available.
     */
    private boolean isPanelAvailable(HomeDevice homedevice) {
        if (UiUtils.hasSensorGroup(homedevice.getGroups()))
            return gatewaySnapshot.isSecurityPanelConnected();
        else
            return true;
    }

    /**
     * Warns when the first "battery.status" attribute is "LOW", or when any "device.fault."
     * attribute parses as true, so "TRUE" also counts. A device with neither gives false.
     */
    private boolean hasWarning(CustomerDevice customerdevice) {
        List listAttrFault = null;
        boolean batteryLow = false;
        Object object = null;
        List listDeviceAttribute = customerdevice.getAttributes();
        if (listDeviceAttribute != null) {
            for (Iterator iterator = listDeviceAttribute.iterator(); iterator.hasNext(); ) {
                DeviceAttribute deviceAttribute = (DeviceAttribute) iterator.next();
                if (deviceAttribute.getName().equals("battery.status")) {
                    object = deviceAttribute.getValue();
                    break;
                }
            }

        }
        batteryLow = object != null && object.equals("LOW");
        if (batteryLow) {
            return true;
        }

        listAttrFault = getAttributesWithPrefix(customerdevice, "device.fault.");
        if (listAttrFault == null)
            return false;
        boolean anyFault = false;
        for (Iterator faultIterator = listAttrFault.iterator(); faultIterator.hasNext(); ) {
            DeviceAttribute fault = (DeviceAttribute) faultIterator.next();
            anyFault |= Boolean.parseBoolean(fault.getValue());
        }

        if (anyFault) {
            return true;
        }
        return false;
    }

    /**
     * Header title: group 0 is the attention section, every other group is the others section. The
     * arrow gets top padding when expanded and left padding when folded.
     */
    private void bindGroupHeader(View view, int groupPosition, boolean isExpanded) {
        UiUtils.applyFontRecursive(activity.getApplicationContext(), view, Typeface.NORMAL, "sans-serif");
        view.findViewById(R.id.group_indicator_background).setBackgroundColor(AppHelper.getColorCompat(activity.getResources(), R.color.accessories_green));
        ((GradientDrawable) ((ImageView) view.findViewById(R.id.group_indicator_icon_background)).getBackground()).setColor(AppHelper.getColorCompat(activity.getResources(), R.color.accessories_green));
        ImageView imageview = (ImageView) view.findViewById(R.id.group_indicator_icon);
        imageview.setImageResource(isExpanded ? R.drawable.icon_list_header_expanded : R.drawable.icon_list_header_folded);
        int i = (int) activity.getResources().getDimension(R.dimen.arrow_group_indicator_padding);
        if (isExpanded)
            imageview.setPadding(0, i, 0, 0);
        else
            imageview.setPadding(i, 0, 0, 0);
        TextView textview = (TextView) view.findViewById(R.id.group_title);
        textview.setText(groupPosition == 0 ? R.string.section_attention : R.string.section_others);
        view.setAccessibilityDelegate(new ExpandableAccessibilityDelegate(this, textview, isExpanded));
    }

    /**
     * Fault values not listed below fall back to the unknown fault message.
     */
    private String getFaultMessage(DeviceFault deviceFault) {
        int i = R.string.device_fault_unknown_message;
        switch (deviceFault) {

            case AC:
                i = R.string.device_fault_ac_message;
                break;

            case NOTACTIVATED:
                i = R.string.device_fault_notactivated_message;
                break;

            case NOTUPDATED:
                i = R.string.device_fault_notupdated_message;
                break;

            case ONEWAY:
                i = R.string.device_fault_oneway_message;
                break;

            case SUPERVISION:
                i = R.string.device_fault_supervision_message;
                break;

            case TAMPER:
                i = R.string.device_fault_tamper_message;
                break;

            case ZONE:
                i = R.string.device_fault_zone_message;
                break;

            case COMMUNICATION:
                i = R.string.device_fault_communication_message;
                break;

            case FUSE:
                i = R.string.device_fault_fuse_message;
                break;

            case JAMMING:
                i = R.string.device_fault_jamming_message;
                break;

            case LINE:
                i = R.string.device_fault_line_message;
                break;

            case MEMORY:
                i = R.string.device_fault_memory_message;
                break;

            case NOACTIVE:
                i = R.string.device_fault_noactive_message;
                break;

            case MASKING:
                i = R.string.device_fault_masking_message;
                break;

            case SMOKE:
                i = R.string.device_fault_smoke_message;
                break;

            case HEAT:
                i = R.string.device_fault_heat_message;
                break;

            case HOT:
                i = R.string.device_fault_hot_message;
                break;

            case COLD:
                i = R.string.device_fault_cold_message;
                break;

            case FREEZER:
                i = R.string.device_fault_freezer_message;
                break;

            case FREEZING:
                i = R.string.device_fault_freezing_message;
                break;

            case SMOKEALARM:
                i = R.string.device_fault_smoke_alarm_message;
                break;

            case ALARM:
                i = R.string.device_fault_alarm_message;
                break;

            case ALARMINMEMORY:
                i = R.string.device_fault_alarm_in_memory_message;
                break;

            case TROUBLE:
                i = R.string.device_fault_trouble_message;
                break;

            case SIMCARDTROUBLE:
                i = R.string.device_fault_simcardtrouble_message;
                break;

            case SIMNOTVERIFIED:
                i = R.string.device_fault_simnotverified_message;
                break;

            case SIMLOCKEDTROUBLE:
                i = R.string.device_fault_simlockedtrouble_message;
                break;

            case PINCODETROUBLE:
                i = R.string.device_fault_pincodetrouble_message;
                break;

            case GPRSNETFAILURE:
                i = R.string.device_fault_gprsnetfailure_message;
                break;

            case GSMNETFAILURE:
                i = R.string.device_fault_gsmnetfailure_message;
                break;

            case ROAMINGTROUBLE:
                i = R.string.device_fault_roamingtrouble_message;
                break;

            case RSSILOW:
                i = R.string.device_fault_rssilow_message;
                break;

            case RS232TROUBLE:
                i = R.string.device_fault_rs232trouble_message;
                break;

            case CLEANME:
                i = R.string.device_fault_clean_me_message;
                break;
        }
        return activity.getString(i);
    }

    /**
     * Above API 8 the model's own fault list is used directly, even when it is null. Only an
     * exception, or an older API, leads to the attribute fallback. The fallback keeps attributes
     * whose value is exactly "true", and the 13-character "device.fault." prefix is cut off. For
     * example, "device.fault.tamper" becomes TAMPER. Names that match no enum value are skipped.
     */
    private static List getDeviceFaults(CustomerDevice customerdevice) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
            try {
                return customerdevice.getDeviceFaults();
            } catch (Exception exception) {

            }
        List list = getAttributesWithPrefix(customerdevice, "device.fault.");
        if (list == null) {
            return null;
        } else {
            ArrayList arraylist = new ArrayList();
            Iterator iterator = list.iterator();
            do {
                if (!iterator.hasNext())
                    break;
                DeviceAttribute deviceattribute = (DeviceAttribute) iterator.next();
                try {
                    if ("true".equals(deviceattribute.getValue()))
                        arraylist.add(DeviceFault.valueOf(deviceattribute.getName().substring(13).toUpperCase()));
                } catch (Exception exception) {
                }
            } while (true);
            return arraylist;
        }
    }

    /**
     * An empty prefix returns null. Any other prefix returns a list, which may be empty, of the
     * attributes whose non-null name starts with it.
     */
    private static List getAttributesWithPrefix(CustomerDevice customerdevice, String prefix) {
        if ("".equals(prefix))
            return null;
        ArrayList arraylist = new ArrayList();
        if (customerdevice.getAttributes() != null) {
            Iterator iterator = customerdevice.getAttributes().iterator();
            do {
                if (!iterator.hasNext())
                    break;
                DeviceAttribute deviceattribute = (DeviceAttribute) iterator.next();
                if (deviceattribute.getName() != null && deviceattribute.getName().startsWith(prefix))
                    arraylist.add(deviceattribute);
            } while (true);
        }
        return arraylist;
    }

    /**
     * The three animations are stored in view tags so that a bind in no selection state can cancel
     * them. The flip plays once forward and once in reverse, and its listener gets the scale-up
     * animation and the device icon to finish the change. The check mark is scaled down only when
     * deselecting an icon whose tag shows the selected drawable.
     */
    private void animateSelection(ViewHolder viewholder, int icon, boolean selecting, Long deviceId) {
        Animation flipAnimation = AnimationUtils.loadAnimation(activity, R.anim.hide_selected_icon);
        Animation scaleUpAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_icon_check);
        Animation scaleDownAnimation = AnimationUtils.loadAnimation(activity, R.anim.hide_selected_icon);
        viewholder.icon.setTag(R.string.flip_anim_tag_key, flipAnimation);
        viewholder.checkMark.setTag(R.string.scale_up_anim_tag_key, scaleUpAnimation);
        viewholder.checkMark.setTag(R.string.scale_down_anim_tag_key, scaleDownAnimation);
        flipAnimation.setRepeatCount(1);
        flipAnimation.setRepeatMode(Animation.REVERSE);
        flipAnimation.setAnimationListener(new ToggleAnimationListener(this, selecting, deviceId, viewholder, scaleUpAnimation, icon));
        viewholder.icon.startAnimation(flipAnimation);
        Integer integer = (Integer) viewholder.icon.getTag(R.string.resource_id_tag_key);
        int resourceId = integer != null ? integer.intValue() : -1;
        if (!selecting && resourceId == R.drawable.list_item_icon_bg_selected)
            viewholder.checkMark.startAnimation(scaleDownAnimation);
    }

}
