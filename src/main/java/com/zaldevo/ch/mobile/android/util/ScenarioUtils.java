/*
 * Static helpers that turn a scenario (a trigger event, an optional validity period and an ordered
 * list of actions) into list-row bindings and localized HTML descriptions, and that copy, encode,
 * edit and trigger scenarios. The bind methods fill view holders and hand the wording to the
 * private eventText, actionText, durationText and validityText, which the public Html wrappers
 * capitalize and parse with Html.fromHtml. Device lookups run over a device list the caller
 * supplies, while partition, user-site and contact names come from the GatewaySnapshot singleton
 * and the contacts provider. Times are whole seconds with -1 meaning unset, and formatSeconds,
 * splitDelay and toSeconds convert between seconds, hh:mm and a unit code from 0 (seconds) to 3
 * (days). Copies and encoded strings both go through Java serialization of the Scenario object.
 */
package com.zaldevo.ch.mobile.android.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.service.TaskRetryManager;
import com.zaldevo.ch.mobile.android.storage.ScenarioStore;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.ScenarioValidityPeriod;
import com.mellano.ch.api.model.TemperatureActuator;
import com.mellano.ch.api.model.ThermostatFan;
import com.mellano.ch.api.model.ThermostatOperationMode;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.api.model.enums.DoorLockState;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.GatewayArmingMode;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.ScenarioActionType;
import com.mellano.ch.api.model.enums.ScenarioTriggerType;
import com.mellano.ch.api.model.enums.ScenarioType;
import com.mellano.ch.api.model.enums.ThermostatFanMode;
import com.mellano.ch.api.model.enums.ThermostatMode;
import com.mellano.ch.api.model.enums.ThermostatSetPointType;
import com.mellano.ch.mobile.api.model.GeneralParameter;
import com.mellano.ch.mobile.api.model.Scenario;
import com.mellano.ch.mobile.api.model.ScenarioAction;
import com.mellano.ch.mobile.api.model.ScenarioActionAlert;
import com.mellano.ch.mobile.api.model.ScenarioTriggerEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ScenarioUtils {
    /**
     * Log tag for the serialization and trigger error logs. It is taken from the simple class
     * name, so it follows a rename of the class.
     */
    static final String logTag = ScenarioUtils.class.getSimpleName();

    /**
     * Width given to every row icon at the end of bindRow's scenario branch. It is static, so all
     * rows and all callers share one value.
     */
    static int contentWidth = 0;

    /**
     * Makes a deep copy by round-tripping through Java serialization, so nested lists and actions
     * in the copy are new objects rather than shared references. Scenario and everything it
     * references must be serializable. A failure while reading the bytes back yields null.
     */
    public static Scenario copyScenario(Scenario s) {
        return deserializeScenario(serializeScenario(s));
    }

    /**
     * Serializes the scenario and passes the bytes to AppHelper.encryptToHex with a fixed key
     * string, which gives a hex string that decodeScenario accepts. Both methods must use the same
     * key string, or decoding will not give back the original scenario.
     */
    public static String encodeScenario(Scenario s) {
        return AppHelper.encryptToHex("SCENARIO_KEY_PLACEHOLDER", serializeScenario(s));
    }

    /**
     * Reverses encodeScenario: the hex is decrypted to the serialized bytes with the same key
     * string and then deserialized. If deserialization fails, the error is logged and the result
     * is null.
     */
    public static Scenario decodeScenario(String scenarioHex) {
        byte[] serializedScenario = AppHelper.decryptToBytes("SCENARIO_KEY_PLACEHOLDER", scenarioHex);
        return deserializeScenario(serializedScenario);
    }

    /**
     * Binds a scenario group header. It tints the arrow background, picks the expanded or folded
     * arrow, and shows or hides the group view. It sets a circular scenario picture tagged with
     * the scenario id and returns the drawable id used for that picture. The picture comes from
     * the scenario's background picture name when one is set, otherwise from a default drawable.
     */
    public static int bindHeader(Context context, final ItemViewHolder viewHolder,
                                 final Scenario scenario, boolean expanded) {
        ((GradientDrawable)viewHolder.arrowIcon.getBackground())
                .setColor(AppHelper.getColorCompat(context.getResources(), R.color.scenario_brown));

        viewHolder.arrowIcon.setImageResource(expanded ?
                R.drawable.icon_list_header_expanded : R.drawable.icon_list_header_folded);

        // The same padding value goes on the top edge when expanded and on the left edge when
        // folded, so the arrow's offset switches side with the state.
        int padding = (int) context.getResources().getDimension(R.dimen.arrow_group_indicator_padding);

        if (expanded) {
            viewHolder.arrowIcon.setPadding(0, padding, 0, 0);
            viewHolder.groupView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.arrowIcon.setPadding(padding, 0, 0, 0);
            viewHolder.groupView.setVisibility(View.GONE);
        }

        final Long scenarioId = scenario.getScenarioId();
        int icon = R.drawable.ic_scenario_case_default;
        if(scenario.getBackgroundPictureName() != null) {
            // Resources.getIdentifier resolves the stored name to a drawable id in this app's
            // package. It returns 0 when no drawable has that name.
            icon = context.getResources().getIdentifier(
                    scenario.getBackgroundPictureName(), "drawable", context.getPackageName());
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), icon);
        // The decoded bitmap is cropped to a circle by UiUtils.toCircleBitmap. Its 2 dp argument
        // is first converted to pixels for the current screen density.
        bitmap = UiUtils.toCircleBitmap(bitmap, UiUtils.dpToPx(context, 2.0f));
        viewHolder.scenarioIcon.setImageBitmap(bitmap);
        // Storing the scenario id as the icon's tag lets code that holds this view read the id
        // back with getTag.
        viewHolder.scenarioIcon.setTag(scenarioId);
        viewHolder.primaryText.setText(scenario.getName());

        // A new GroupIndicatorPreDrawListener, given the holder and the context, is added on every
        // bind and runs before the group view is next drawn.
        viewHolder.groupView.getViewTreeObserver().addOnPreDrawListener(
                new GroupIndicatorPreDrawListener(viewHolder, context));

        return icon;
    }

    /**
     * Binds one detail row of a scenario and returns the icon drawable id it chose. Index 0 is the
     * trigger event. When showScheduling is true, every other index is the scheduling row;
     * otherwise odd indexes are actions and even ones are their durations. Example: index 1 is
     * action 0, index 2 is the duration of action 0, and index 3 is action 1. The wording comes
     * from eventText, validityText, durationText and actionText, and toggleWarnings decides
     * whether a disarm or toggle action is shown in red.
     */
    public static int bindRow(final Context context, final ScenarioViewHolder viewHolder, final Scenario scenario,
                              List devices, int index, boolean showScheduling, View row,
                              HashMap selectedContacts, boolean isSelectedUser, List toggleWarnings) {
        // Defaults used when the scenario is null or a branch throws: a generic box icon, no
        // action index (so the contact lookup below finds nothing) and no subtitle text.
        int iconResId = R.drawable.icdev_box;
        int actionIndex = -1;
        boolean warn = false;
        String text = null;

        // Everything that reads the scenario sits in one try block. Any Throwable, such as a parse
        // error on the validity times or an index past the end of the action list, is printed, and
        // the row keeps whatever icon and text were set before the failure.
        if (scenario != null) {
            try {

                View line = row.findViewById(R.id.colored_vertical_bar);
                line.setBackgroundColor(AppHelper.getColorCompat(context.getResources(), R.color.scenario_brown));

                ScenarioTriggerEvent event = scenario.getTriggerEvent();
                List<ScenarioAction> actions = scenario.getActions();
                ScenarioValidityPeriod validityPeriod = scenario.getValidityPeriod();

                // Validity times are strings holding seconds of the day, and -1 marks them as
                // unset for the scheduling checks below. A null or non-numeric string throws and
                // is caught below.
                int startAt = -1;
                int stopAt = -1;
                if (validityPeriod != null) {
                    startAt = Integer.parseInt(validityPeriod.getStartAt());
                    stopAt = Integer.parseInt(validityPeriod.getStopAt());
                }

                // A reused holder may still carry a color filter, accessibility settings, subtitle
                // text, color and gravity, and a visible mask from an earlier bind. Each is reset
                // here before the branch for this index sets its own values.
                viewHolder.scenarioIcon.clearColorFilter();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    viewHolder.iconLayout.setContentDescription(null);
                    viewHolder.iconLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    viewHolder.scenarioIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    ((View) viewHolder.subtitleText.getParent()).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                }

                viewHolder.subtitleText.setText("");
                viewHolder.subtitleText.setTextColor(context.getResources().getColor(R.color.text_h6));
                ((LinearLayout)viewHolder.subtitleText.getParent()).setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                viewHolder.inactiveMask.setVisibility(View.GONE);

                // Event row. The icon follows the scenario type and, for device-based types, the
                // device that fires the trigger.
                if (index == 0) {
                    viewHolder.titleText.setText(context.getString(R.string.detail_event));
                    iconResId = R.drawable.ic_scenario_event_time;
                    if (scenario.getType() != null) {
                        switch (scenario.getType()) {
                            case DEVICE:
                            case NFC:
                                if (event != null) {
                                    // findDeviceById yields null when no listed device has the
                                    // trigger's device id.
                                    CustomerDevice device = findDeviceById(devices, event.getDeviceId());
                                    iconResId = UiUtils.getDeviceIcon(device);
                                }
                                else
                                    iconResId = R.drawable.ic_scenario_event_time;
                                break;

                            case DOOR_LOCK:
                                if (event != null && event.getActivity() != null) {
                                    CustomerDevice device = findDeviceById(devices, event.getDeviceId());
                                    // A door lock with no matching device in the list falls back
                                    // to the time icon instead of a device icon.
                                    iconResId = device != null
                                            ? UiUtils.getDeviceIcon(device)
                                            : R.drawable.ic_scenario_event_time;
                                }
                                else
                                    iconResId = R.drawable.ic_scenario_event_time;
                                break;

                            case MODE:
                                if (event != null && event.getActivity() != null) {
                                    // The trigger activity holds an arming mode name. ON shows the
                                    // away icon, OFF the disarmed icon and PRESENCE the home icon;
                                    // any other value shows the time icon.
                                    if (GatewayArmingMode.ON.name().equals(event.getActivity()))
                                        iconResId = R.drawable.ic_scenario_event_action_away;
                                    else if (GatewayArmingMode.OFF.name().equals(event.getActivity()))
                                        iconResId = R.drawable.ic_scenario_event_action_disarmed;
                                    else if (GatewayArmingMode.PRESENCE.name().equals(event.getActivity()))
                                        iconResId = R.drawable.ic_scenario_event_action_home;
                                    else
                                        iconResId = R.drawable.ic_scenario_event_time;
                                }
                                else
                                    iconResId = R.drawable.ic_scenario_event_time;
                                break;

                            case TIME:
                                // Time triggers center the subtitle, which holds the single start
                                // time produced by eventText.
                                iconResId = R.drawable.ic_scenario_event_time;
                                ((LinearLayout)viewHolder.subtitleText.getParent()).setGravity(Gravity.CENTER);
                                break;

                            case LOCATION:
                                if (event != null) {
                                    ScenarioTriggerType type = event.getTriggerType();
                                    if (type != null) {
                                        // Only LOCATION_EXIT gets the exit icon; every other
                                        // non-null trigger type shows the enter icon.
                                        iconResId = type.equals(ScenarioTriggerType.LOCATION_EXIT)
                                                ? R.drawable.ic_scenario_event_exit_area
                                                : R.drawable.ic_scenario_event_enter_area;
                                    }
                                    else
                                        iconResId = R.drawable.ic_scenario_event_time;

                                    // The GeofenceManager instance is requested and the result
                                    // discarded before the static isNetworkEnabled query below
                                    // runs.
                                    GeofenceManager.getInstance(context);
                                    // show the location warning when location is off or not permitted
                                    if(!GeofenceManager.isNetworkEnabled() ||
                                        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                                        context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                                            PackageManager.PERMISSION_GRANTED)) {
                                        // On Android M and later, a missing fine-location
                                        // permission also counts; older versions check only
                                        // isNetworkEnabled. The mask is made visible, and a
                                        // HeightSyncPreDrawListener built from the holder and the
                                        // row is attached to the row's tree observer, so it runs
                                        // before the row is drawn.
                                        ViewTreeObserver vto = row.getViewTreeObserver();
                                        viewHolder.inactiveMask.setVisibility(View.VISIBLE);
                                        vto.addOnPreDrawListener(new HeightSyncPreDrawListener(viewHolder, row));
                                    }
                                }
                                else
                                    iconResId = R.drawable.ic_scenario_event_time;
                                break;

                            case MANUAL:
                                iconResId = R.drawable.ic_scenario_event_manual_activation;
                                break;

                            default:
                                iconResId = R.drawable.ic_scenario_event_time;
                        }

                        // The text is built for every non-null type after the icon switch. A null
                        // type skips both steps and shows the select-event prompt instead.
                        text = eventText(context, scenario, devices);
                    }
                    else {
                        text = context.getString(R.string.scenario_event_select_event);
                        iconResId = R.drawable.ic_scenario_event_time;
                    }
                    // Event, duration and action rows clear any content description left by a
                    // scheduling bind, so accessibility services fall back to the visible
                    // subtitle.
                    viewHolder.subtitleText.setContentDescription(null);
                }
                else if (showScheduling) {
                    // Scheduling row. When showScheduling is true it is used for every nonzero
                    // index and takes precedence over the action and duration layout.
                    viewHolder.titleText.setText(R.string.detail_scheduling);
                    iconResId = R.drawable.ic_scenario_scheduling;
                    if (validityPeriod != null) {
                        Date sd = validityPeriod.getStartDate();
                        Date ed = validityPeriod.getEndDate();
                        // These flags mirror validityText: all seven weekdays are selected, both a
                        // start and an end date are present, and a full time window is set that is
                        // not a non-event window.
                        boolean everyDayOfWeek = validityPeriod.isMonday()
                                && validityPeriod.isTuesday()
                                && validityPeriod.isWednesday()
                                && validityPeriod.isThursday()
                                && validityPeriod.isFriday()
                                && validityPeriod.isSaturday()
                                && validityPeriod.isSunday();
                        boolean everyDayOfYear = sd != null && ed != null;
                        boolean everyMomentOfDay = startAt != -1 && stopAt != -1 && !validityPeriod.isNonEvent();
                        // The subtitle is centered for manual scenarios and for every-day
                        // schedules with no dates or times. These are exactly the cases where
                        // validityText returns one fixed phrase.
                        if (ScenarioType.MANUAL.equals(scenario.getType())
                                || (everyDayOfWeek && !everyDayOfYear && !everyMomentOfDay))
                            ((LinearLayout)viewHolder.subtitleText.getParent()).setGravity(Gravity.CENTER);
                        // The visible text uses short weekday names, while the content description
                        // uses full names, capitalized and parsed as HTML. Spoken output therefore
                        // reads whole day names.
                        text = validityText(context, scenario,  true);
                        String cd = validityText(context, scenario, false);
                        cd = UiUtils.capitalize(cd);
                        viewHolder.subtitleText.setContentDescription(Html.fromHtml(cd));
                        iconResId = R.drawable.ic_scenario_scheduling;
                    }
                    else {
                        iconResId = R.drawable.ic_scenario_scheduling;
                        text = null;
                    }
                }
                else if (index % 2 == 0) {
                    // Duration row. An even index n belongs to action n/2 - 1; for example, index
                    // 4 shows the duration of action 1.
                    viewHolder.titleText.setText(context.getString(R.string.detail_duration));
                    iconResId = R.drawable.ic_scenario_duration;
                    ScenarioAction action = actions.get((index / 2) - 1);
                    text = durationText(context, action);
                    // noDuration centers the subtitle for device actions without a positive
                    // duration, for mode actions that disarm or lack a positive duration, and for
                    // every alert and record action. Switching on a null action type throws, and
                    // the catch below handles it.
                    boolean noDuration = false;
                    ScenarioActionType actionType = action.getType();
                    switch(actionType) {
                        case DEVICE:
                            noDuration = action.getDuration() <= 0;
                            break;
                        case MODE:
                            noDuration = GatewayArmingMode.OFF.name().equals(action.getState())
                                    || action.getDuration() <= 0;
                            break;
                        case ALERT:
                        case RECORD:
                            noDuration = true;
                            break;
                    }
                    if(noDuration)
                        ((LinearLayout) viewHolder.subtitleText.getParent())
                                .setGravity(Gravity.CENTER);
                    viewHolder.subtitleText.setContentDescription(null);
                    iconResId = R.drawable.ic_scenario_duration;
                }
                else {
                    viewHolder.titleText.setText(context.getString(R.string.detail_action));
                    // Action row. An odd index n maps to action (n - 1) / 2; for example, index 3
                    // is action 1. actionIndex also keys the selectedContacts lookup after the try
                    // block.
                    actionIndex = (index - 1) / 2;
                    ScenarioAction action = actions.get(actionIndex);
                    if (action.getType() != null) {
                        switch (action.getType()) {
                            case DEVICE:
                                // Device actions take the icon of the target device found in the
                                // caller's device list.
                                CustomerDevice device = findDeviceById(devices, action.getDeviceId());
                                iconResId = UiUtils.getDeviceIcon(device);
                                break;

                            case MODE:
                                if (GatewayArmingMode.ON.name().equals(action.getState())) {
                                    iconResId = R.drawable.ic_scenario_event_action_away;
                                }
                                else if (GatewayArmingMode.OFF.name().equals(action.getState())) {
                                    iconResId = R.drawable.ic_scenario_event_action_disarmed;
                                    // Disarm and toggle actions are checked against
                                    // toggleWarnings. When the action is not allowed, warn turns
                                    // the subtitle red, and actionText replaces its wording with
                                    // the invalid-action error.
                                    warn = !isDisarmAllowed(scenario, toggleWarnings);
                                }
                                else if (GatewayArmingMode.PRESENCE.name().equals(action.getState())) {
                                    iconResId = R.drawable.ic_scenario_event_action_home;
                                }
                                else if ("TOGGLE".equals(action.getState())) {
                                    iconResId = R.drawable.ic_scenario_event_action_toggle;
                                    warn = !isToggleAllowed(scenario, toggleWarnings);
                                }
                                if (warn)
                                    viewHolder.subtitleText.setTextColor(context.getResources().getColor(R.color.warning_red));
                                break;

                            case RECORD:
                                iconResId = R.drawable.icdev_cam;
                                break;

                            case ALERT:
                                iconResId = R.drawable.ic_scenario_action_notification;
                                break;
                        }
                        // actionText receives the scenario and the index rather than the action,
                        // so it reads the same action again and repeats the same toggleWarnings
                        // checks.
                        text = actionText(context, scenario, devices, actionIndex, toggleWarnings);
                    }
                    else {
                        text = context.getString(R.string.scenario_action_select_action);
                        iconResId = R.drawable.icdev_box;
                    }
                    viewHolder.subtitleText.setContentDescription(null);
                    // For the selected user, the icon area becomes reachable by accessibility
                    // services with a description made of the title text and the zero-based action
                    // index. The subtitle container is made readable again.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                            && isSelectedUser) {
                        viewHolder.iconLayout.setContentDescription(viewHolder.titleText.getText() + " " + actionIndex);
                        viewHolder.iconLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                        viewHolder.scenarioIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                        ((View) viewHolder.subtitleText.getParent()).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                    }
                }
                // Applies the shared static contentWidth to the icon's layout params. Calling
                // setLayoutParams makes the view measure again with the new width.
                ViewGroup.LayoutParams params = viewHolder.scenarioIcon.getLayoutParams();
                params.width = contentWidth;
                viewHolder.scenarioIcon.setLayoutParams(params);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        else {
            iconResId = R.drawable.icdev_box;
        }

        // When a contacts map is passed, an action row whose index maps to a contact id keeps its
        // current image and skips iconResId. Every other row, and every row when no map is given,
        // gets iconResId.
        if (selectedContacts != null) {
            Integer contactId = actionIndex != -1 ? (Integer) selectedContacts.get(actionIndex) : null;
            if (contactId == null)
                viewHolder.scenarioIcon.setImageResource(iconResId);
        }
        else
            viewHolder.scenarioIcon.setImageResource(iconResId);

        // Subtitle text is capitalized and parsed as HTML, since strings such as the
        // boldify-wrapped invalid-action error carry markup. A null text leaves the empty subtitle
        // set during the reset.
        if (text != null) {
            String cd = UiUtils.capitalize(text);
            Spanned s = Html.fromHtml(cd);
            viewHolder.subtitleText.setText(s);
        }
        // A new ViewHolderAccessibilityDelegate built from this holder is installed on the row on
        // every bind, including when the scenario is null.
        row.setAccessibilityDelegate(new ViewHolderAccessibilityDelegate(viewHolder));
        return iconResId;
    }

    /**
     * Returns longValue * times, or Long.MAX_VALUE or Long.MIN_VALUE when longValue lies outside
     * plus or minus maxValue. splitDelay passes int counts of days, hours and minutes, which
     * always stay below the thresholds it gives, so there the result is the exact product.
     */
    private static long multiplyClamped(long longValue, long times, long maxValue)
    {

        if(longValue > maxValue) {
            return Long.MAX_VALUE;
        }
        if(longValue < -maxValue) {
            return Long.MIN_VALUE;
        }
        return longValue * times;
    }

    /**
     * Formats a calendar date with the localized scheduling date pattern and M2MBox.mLocale. The
     * month is zero-based, as in Calendar. The time of day comes from the current moment, because
     * only year, month and day are set.
     */
    public static String formatDate(Context context, int year, int month, int dayOfMonth) {
        String dateFormatString = context.getString(R.string.scenario_scheduling_date_format);
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatString, M2MBox.mLocale);
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        return sdf.format(calendar.getTime());
    }

    /**
     * Formats seconds as hh:mm and drops the leftover seconds. For example, 3725 gives 1 hour and
     * 62 - 60 = 2 minutes, so the result is "01:02". Hours are padded to two digits only when
     * below 10, so 360000 gives "100:00".
     */
    public static String formatSeconds(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds / 60 - hours * 60;
        String hh = "" + (hours < 10 ? "0" + hours : hours);
        hh += minutes < 10 ? ":0" + minutes : ":" + minutes;
        return hh;
    }

    /**
     * Whole hours in a count of seconds; for example, 7260 gives 2.
     */
    public static int hoursOf(int seconds) {
        return seconds / 3600;
    }

    /**
     * Minutes left after the whole hours, using the same split as formatSeconds; for example, 7260
     * gives 121 - 120 = 1.
     */
    public static int minutesOf(int seconds) {
        int hours = seconds / 3600;
        return seconds / 60 - hours * 60;
    }

    /**
     * Lists the selected weekdays in the locale's week order, starting from Calendar's first day
     * of the week. The index formula walks that order: with Monday (2) first, i = 0 gives 2 and i
     * = 6 gives ((2 + 6 - 1) % 7) + 1 = 1, which is Sunday. If no day is selected, the result is
     * an empty string.
     */
    @SuppressLint("NewApi")
    private static String weekdayNames(ScenarioValidityPeriod validityPeriod, boolean shortNames) {
        int i;
        StringBuffer weekdayNames = new StringBuffer();
        Calendar cal = Calendar.getInstance();
        int firstDayOfWeek = cal.getFirstDayOfWeek();
        DateFormatSymbols symbols = DateFormatSymbols.getInstance();
        String[] weekdays = shortNames ? symbols.getShortWeekdays() : symbols.getWeekdays();
        for (i = 0; i < 7; i++) {
            int weekday = ((firstDayOfWeek + i - 1) % 7) + 1;
            if ((weekday == Calendar.SUNDAY && validityPeriod.isSunday()) ||
                    (weekday == Calendar.MONDAY && validityPeriod.isMonday()) ||
                    (weekday == Calendar.TUESDAY && validityPeriod.isTuesday()) ||
                    (weekday == Calendar.WEDNESDAY && validityPeriod.isWednesday()) ||
                    (weekday == Calendar.THURSDAY && validityPeriod.isThursday()) ||
                    (weekday == Calendar.FRIDAY && validityPeriod.isFriday()) ||
                    (weekday == Calendar.SATURDAY && validityPeriod.isSaturday())) {
                // Indexing the symbol array by the Calendar constant works because
                // DateFormatSymbols stores each weekday name at its Calendar value from 1 to 7.
                weekdayNames.append(weekdays[weekday] + ", ");
            }
        }
        String dayNames = weekdayNames.toString();
        // Cuts the final ", " that the loop leaves after the last selected day.
        return dayNames.endsWith(", ") ? dayNames.substring(0, weekdayNames.length() - 2) : dayNames;
    }

    /**
     * Public HTML form of the event description: the eventText string, capitalized and then parsed
     * by Html.fromHtml.
     */
    public static Spanned eventHtml(Context context, Scenario scenario, List devices) {
        String text = eventText(context, scenario, devices);
        text = UiUtils.capitalize(text);
        return Html.fromHtml(text);
    }

    /**
     * Builds the event sentence for the scenario's type, or the select-event prompt when the
     * scenario or its type is null. The validity times are parsed first, so a null or non-numeric
     * start or stop string throws here. Types without a branch, and branches whose data is
     * missing, return an empty string.
     */
    private static String eventText(Context context, Scenario scenario, List devices) {
        String text = "";
        ScenarioTriggerEvent event = scenario != null ? scenario.getTriggerEvent() : null;
        ScenarioValidityPeriod validityPeriod = scenario != null ? scenario.getValidityPeriod() : null;
        int startAt = validityPeriod != null ? Integer.parseInt(validityPeriod.getStartAt()) : -1;
        int stopAt = validityPeriod != null ? Integer.parseInt(validityPeriod.getStopAt()) : -1;
        if (scenario != null && scenario.getType() != null) {
            switch(scenario.getType()) {

                case MODE:
                    if (event != null && event.getActivity() != null) {
                        String mode = null;
                        if (GatewayArmingMode.ON.name().equals(event.getActivity())) {
                            mode = context.getString(R.string.detail_protection_mode_away);
                        } else if (GatewayArmingMode.OFF.name().equals(event.getActivity())) {
                            mode = context.getString(R.string.detail_protection_mode_disarmed);
                        } else if (GatewayArmingMode.PRESENCE.name().equals(event.getActivity())) {
                            mode = context.getString(R.string.detail_protection_mode_home);
                        }
                        // A non-event validity period turns the sentence into "mode not switched
                        // between two times". Without both times, the window defaults to 00:00 to
                        // 01:00 through formatSeconds(0) and formatSeconds(3600).
                        if (validityPeriod != null && validityPeriod.isNonEvent()) {
                            if (startAt == -1 || stopAt == -1) {
                                text = context.getString(R.string.detail_event_mode_not_switched, mode, formatSeconds(0), formatSeconds(3600));
                            } else {
                                text = context.getString(R.string.detail_event_mode_not_switched, mode, formatSeconds(startAt), formatSeconds(stopAt));
                            }
                        } else {
                            text = context.getString(R.string.detail_event_mode, mode);
                        }
                        // Parameters add suffixes in a fixed order (partition, then user, then
                        // device), whatever their order in the list. A repeated name, or a userId
                        // and a userName together, keeps only the last matching value.
                        List<GeneralParameter> params = event.getParameters();
                        if (params != null) {
                            String partitionParam = null;
                            String userParam = null;
                            String deviceParam = null;
                            for (GeneralParameter param : params) {
                                String paramName = param.getName();
                                // The partition parameter holds a partition name, which is turned
                                // into its label through the snapshot's partitions.
                                // partitionLabelByName returns null for an unknown name.
                                if ("partition".equals(paramName)) {
                                    GatewaySnapshot snapshot = GatewaySnapshot.getInstance(context);
                                    List<ArmingPartition> partitions = snapshot.getPartitions();
                                    partitionParam = " " + context.getString(R.string
                                            .detail_action_mode_on_partition, partitionLabelByName(partitions, param.getValue()));
                                }
                                else if ("userId".equals(paramName)) {
                                    userParam = " " + context.getString(R.string.detail_action_mode_by_user, param.getValue());
                                }
                                else if ("userName".equals(paramName)) {
                                    // A userName is matched against the snapshot's user sites and
                                    // shown as first and last name. If no site matches, any
                                    // earlier user suffix stays as it was.
                                    GatewaySnapshot snapshot = GatewaySnapshot.getInstance(context);
                                    List sites = snapshot.getUserSites(false);
                                    if(sites != null) {
                                        for(Object site : sites) {
                                            if(((UserSite)site).getUserName() != null &&
                                                    ((UserSite)site).getUserName().equals(param.getValue())) {
                                                userParam = " " + context.getString(R.string
                                                        .detail_action_mode_by_user,
                                                        ((UserSite)site).getFirstName() + " " +
                                                        ((UserSite)site).getLastName());
                                                break;
                                            }
                                        }
                                    }
                                }
                                else if ("device".equals(paramName)) {
                                    // The device parameter holds a serial number. If no listed
                                    // device has that serial, no suffix is added.
                                    CustomerDevice device = findDeviceBySerial(devices, param.getValue());
                                    if (device != null)
                                        deviceParam = " " + context.getString(R.string.detail_action_mode_by_device, device.getName());
                                }

                            }
                            if (partitionParam != null)
                                text += partitionParam;
                            if (userParam != null)
                                text += userParam;
                            if (deviceParam != null)
                                text += deviceParam;
                        }
                    }
                    break;

                case TIME:
                    // Time triggers fire at startAt, shown as hh:mm. An unset start shows 00:00.
                    if (startAt != -1)
                        text = context.getString(R.string.detail_event_at, formatSeconds(startAt));
                    else
                        text = context.getString(R.string.detail_event_at, formatSeconds(0));
                    break;

                case DEVICE:
                    if (event != null) {
                        CustomerDevice device = findDeviceById(devices, event.getDeviceId());
                        // Device and NFC triggers share this wording. A non-event period gives
                        // "not triggered between", with the same 00:00 to 01:00 default as the
                        // mode case. A missing device shows the unspecified label through
                        // deviceNameOrDefault.
                        if (validityPeriod != null && validityPeriod.isNonEvent()) {
                            if (startAt != -1 && stopAt != -1)
                                text = context.getString(R.string.detail_event_not_trigger, UiUtils.capitalize(deviceNameOrDefault(context, device)), formatSeconds(startAt), formatSeconds(stopAt));
                            else
                                text = context.getString(R.string.detail_event_not_trigger, UiUtils.capitalize(deviceNameOrDefault(context, device)), formatSeconds(0), formatSeconds(3600));
                        }
                        else
                            text = context.getString(R.string.detail_event_trigger, UiUtils.capitalize(deviceNameOrDefault(context, device)));
                    }
                    break;

                case NFC:
                    if (event != null) {
                        CustomerDevice device = findDeviceById(devices, event.getDeviceId());
                        if (validityPeriod != null && validityPeriod.isNonEvent()) {
                            if (startAt != -1 && stopAt != -1)
                                text = context.getString(R.string.detail_event_not_trigger, UiUtils.capitalize(deviceNameOrDefault(context, device)), formatSeconds(startAt), formatSeconds(stopAt));
                            else
                                text = context.getString(R.string.detail_event_not_trigger, UiUtils.capitalize(deviceNameOrDefault(context, device)), formatSeconds(0), formatSeconds(3600));
                        }
                        else
                            text = context.getString(R.string.detail_event_trigger, UiUtils.capitalize(deviceNameOrDefault(context, device)));

                        // NFC and location triggers append the users named in the userName
                        // parameter. The plural label is chosen when the joined names contain the
                        // ", " that selectedUserNames puts between names.
                        List<GeneralParameter> params = event.getParameters();
                        if (params != null) {
                            String selectedUserNames = selectedUserNames(context, scenario);
                            if (selectedUserNames.length() > 0) {
                                int byUserLabelId = selectedUserNames.contains(", ")
                                        ? R.string.detail_action_mode_by_users : R.string.detail_action_mode_by_user;
                                text += " " + context.getString(byUserLabelId,selectedUserNames);
                            }
                        }
                    }
                    break;

                case DOOR_LOCK:
                    if (event != null && event.getActivity() != null) {
                        CustomerDevice device = findDeviceById(devices, event.getDeviceId());
                        // Door lock text needs a listed device and an OPENED or CLOSED activity;
                        // otherwise it stays empty.
                        if (device != null) {
                            if (DoorLockState.OPENED.name().equals(event.getActivity()))
                                text = context.getString(R.string.detail_event_door_lock_opened, device.getName());
                            else if (DoorLockState.CLOSED.name().equals(event.getActivity()))
                                text = context.getString(R.string.detail_event_door_lock_closed, device.getName());
                        }
                    }
                    break;

                case MANUAL:
                    text = context.getString(R.string.detail_event_run);
                    break;

                case LOCATION:
                    if (event != null) {
                        // Location wording picks the exit or the enter string set. The non-event
                        // variant carries a time window that defaults to 00:00 to 01:00. A null
                        // trigger type leaves the text empty before any user suffix is added.
                        ScenarioTriggerType triggerType = event.getTriggerType();
                        if (triggerType != null) {
                            // Without braces, the first else pairs with the time check and the
                            // second else with the non-event check.
                            if (validityPeriod != null && validityPeriod.isNonEvent())
                                if (startAt != -1 && stopAt != -1)
                                    text = context.getString(ScenarioTriggerType.LOCATION_EXIT.equals(triggerType)
                                                    ? R.string.detail_event_run_gps_localisation_no_exit
                                                    : R.string.detail_event_run_gps_localisation_no_enter,
                                            formatSeconds(startAt), formatSeconds(stopAt));
                                else
                                    text = context.getString(ScenarioTriggerType.LOCATION_EXIT.equals(triggerType)
                                                    ? R.string.detail_event_run_gps_localisation_no_exit
                                                    : R.string.detail_event_run_gps_localisation_no_enter,
                                            formatSeconds(0), formatSeconds(3600));
                            else
                                text = context.getString(ScenarioTriggerType.LOCATION_EXIT.equals(triggerType)
                                        ? R.string.detail_event_run_gps_localisation_exit
                                        : R.string.detail_event_run_gps_localisation_enter);
                        }

                        List<GeneralParameter> params = event.getParameters();
                        if (params != null) {
                            String selectedUserNames = selectedUserNames(context, scenario);
                            if (selectedUserNames.length() > 0) {
                                int byUserLabelId = selectedUserNames.contains(", ")
                                        ? R.string.detail_action_mode_by_users : R.string.detail_action_mode_by_user;
                                text += " " + context.getString(byUserLabelId,selectedUserNames);
                            }
                        }
                    }
                    break;
            }
        }
        else text = context.getString(R.string.scenario_event_select_event);
        return text;
    }

    /**
     * Public HTML form of one action's description, capitalized and parsed the same way as
     * eventHtml.
     */
    public static Spanned actionHtml(Context context, Scenario scenario, List devices, int actionIndex, List toggleWarnings) {
        String text = actionText(context, scenario, devices, actionIndex, toggleWarnings);
        text = UiUtils.capitalize(text);
        return Html.fromHtml(text);
    }

    /**
     * Builds the description of the action at actionIndex. A null scenario or null action list
     * gives an empty string, a null action type gives the select-action prompt, and an index past
     * the end throws. A positive delay puts an "after" phrase in front of the sentence.
     */
    private static String actionText(Context context, Scenario scenario, List devices, int actionIndex, List toggleWarnings) {
        GatewaySnapshot gatewaySnapshot = GatewaySnapshot.getInstance(context);
        List<ScenarioAction> actions = scenario != null ? scenario.getActions() : null;
        String text = "";
        if (actions != null) {
            ScenarioAction action = actions.get(actionIndex);
            int delay = action.getDelay();
            if (action.getType() != null) {
                switch(action.getType()) {
                    case ALERT:
                        ScenarioActionAlert alert = action.getAlert();
                        // Voice alerts use one fixed label and skip the recipient lookup.
                        if (alert.getAlertTargetType() == EventNotificationTargetType.VOICE) {
                            text = context.getString(R.string.scenario_action_alert_by_speech_label);
                            break;
                        }
                        // alertTargetName runs first because it also writes the matched user and
                        // user-site ids onto the alert, or -1 when nothing matched, and
                        // getUserSite below reads that updated id. The recipient shown is the
                        // site's display name, otherwise the contacts name, otherwise the raw
                        // target.
                        String contactName = alertTargetName(context, alert);
                        UserSite site = gatewaySnapshot.getUserSite(alert.getUserSiteId());
                        if (site != null)
                            text = context.getString(R.string.detail_action_send, alert.getAlertTargetType(), ContactHelper.getSiteDisplayName(site));
                        else if (contactName != null)
                            text = context.getString(R.string.detail_action_send, alert.getAlertTargetType(), contactName);
                        else
                            text = context.getString(R.string.detail_action_send, alert.getAlertTargetType(),
                                alert.getAlertTarget() != null ? alert.getAlertTarget() : "");
                        break;

                    case RECORD:
                        CustomerDevice recDevice = findDeviceById(devices, action.getDeviceId());
                        text = context.getString(R.string.detail_action_start_recording, deviceNameOrDefault(context, recDevice));
                        break;

                    case DEVICE:
                        CustomerDevice device = findDeviceById(devices, action.getDeviceId());
                        if (device != null) {
                            List<String> groups = device.getDeviceProductGroups();
                            List<GeneralParameter> parameters = action.getParameters();
                            // Thermostat wording needs the device to list the Thermostats product
                            // group and the action to carry parameters. Other devices use the
                            // dimmer or switch sentence: a dimmer state of "0" reads as off, and
                            // any other state is shown lowercased with a percent unit.
                            if (groups != null && groups.contains(ProductGroup.Thermostats.name()) && parameters != null) {
                                StringBuilder sb = new StringBuilder();
                                String currentMode = null;
                                String fanMode = null;
                                List<TemperatureActuator> actuators = device.getTemperatureActuators();
                                List<ThermostatOperationMode> modes = device.getThermostatModes();
                                List<ThermostatFan> fans = device.getThermostatFans();
                                HashMap<String, String> parameterMap = new HashMap<>();

                                // Parameters are flattened into a map from name to value; a
                                // repeated name keeps the last value.
                                if(parameters != null)
                                    for(GeneralParameter parameter : parameters)
                                        parameterMap.put(parameter.getName(), parameter.getValue());

                                // Only the device's first operating mode and first fan are read.
                                // Their ids complete the parameter keys; for example, mode id 3
                                // reads "device.thermostat.currentMode.3".
                                if(modes != null && modes.size() > 0) {
                                    String actualCurrentMode = "device.thermostat.currentMode." +
                                            modes.get(0).getId();
                                    if(parameterMap.containsKey(actualCurrentMode))
                                        currentMode = parameterMap.get(actualCurrentMode);
                                }
                                if(fans != null && fans.size() > 0) {
                                    String actualFanMode = "device.thermostat.fanMode." +
                                            fans.get(0).getId();
                                    if(parameterMap.containsKey(actualFanMode))
                                        fanMode = parameterMap.get(actualFanMode);
                                }

                                // temperatures maps set point type values to phrases. With a
                                // current mode of OFF, the text is the off label followed by every
                                // set point. Any other mode gives "on/" plus the set point whose
                                // key equals the mode value, or a heating or cooling label,
                                // followed by the remaining set points. Without a current mode,
                                // the set points are simply listed.
                                if(actuators != null) {
                                    HashMap<String, String> temperatures =
                                            thermostatTemperatures(context, actuators, parameterMap);
                                    if(currentMode != null) {
                                        if (ThermostatMode.OFF_MODE.getValue().equals(currentMode)) {
                                            sb.append(context.getString(R.string.detail_action_off));
                                            if (temperatures.size() > 0)
                                                for (String actuatorInfo : temperatures.values()) {
                                                    sb.append(", ");
                                                    sb.append(actuatorInfo);
                                                }
                                        } else {
                                            sb.append(context.getString(R.string.detail_action_on));
                                            sb.append("/");
                                            if (temperatures.containsKey(currentMode))
                                                sb.append(temperatures.get(currentMode));
                                            else if (ThermostatMode.HEAT_MODE.getValue().equals(currentMode))
                                                sb.append(context.getString(R.string.detail_action_thermostat_heating));
                                            else if (ThermostatMode.COOL_MODE.getValue().equals(currentMode))
                                                sb.append(context.getString(R.string.detail_action_thermostat_cooling));

                                            // The set point already printed for the current mode
                                            // is skipped here, so it appears only once.
                                            if (temperatures.size() > 0)
                                                for (String setPointType : temperatures.keySet())
                                                    if (!setPointType.equals(currentMode)) {
                                                        sb.append(", ");
                                                        sb.append(temperatures.get(setPointType));
                                                    }
                                        }
                                    }
                                    else if (temperatures.size() > 0)
                                        for (String actuatorInfo : temperatures.values()) {
                                            if (sb.length() > 0)
                                                sb.append(", ");
                                            sb.append(actuatorInfo);
                                        }

                                    // Fan wording is added only inside the actuator branch.
                                    // multiFanSpeed is true when
                                    // AppHelper.supportsThermostatFanMode accepts the AUTO_HIGH
                                    // and ON_HIGH modes for this device. In that case AUTO reads
                                    // auto/low and ON reads fan low. Without it, ON reads fan on,
                                    // and AUTO_HIGH or ON_HIGH add no fan words.
                                    if(fanMode != null) {
                                        boolean multiFanSpeed = AppHelper.supportsThermostatFanMode(device,
                                                ThermostatFanMode.AUTO_HIGH, ThermostatFanMode.ON_HIGH);
                                        if (sb.length() > 0)
                                            sb.append(", ");
                                        if (ThermostatFanMode.AUTO.getValue().equals(fanMode)) {
                                            sb.append(context.getString(R.string.detail_action_thermostat_fan_auto));
                                            if(multiFanSpeed) {
                                                sb.append("/");
                                                sb.append(context.getString(R.string.detail_action_thermostat_fan_low));
                                            }
                                        }
                                        else if (ThermostatFanMode.ON.getValue().equals(fanMode)) {
                                            if(multiFanSpeed) {
                                                sb.append(context.getString(R.string.detail_action_thermostat_fan));
                                                sb.append(" ");
                                                sb.append(context.getString(R.string.detail_action_thermostat_fan_low));
                                            }
                                            else
                                                sb.append(context.getString(R.string.detail_action_thermostat_fan_on));
                                        }
                                        else if (ThermostatFanMode.AUTO_HIGH.getValue().equals(fanMode)) {
                                            if(multiFanSpeed) {
                                                sb.append(context.getString(R.string.detail_action_thermostat_fan_auto));
                                                sb.append("/");
                                                sb.append(context.getString(R.string.detail_action_thermostat_fan_high));
                                            }
                                        }
                                        else if (ThermostatFanMode.ON_HIGH.getValue().equals(fanMode)) {
                                            if(multiFanSpeed) {
                                                sb.append(context.getString(R.string.detail_action_thermostat_fan));
                                                sb.append(" ");
                                                sb.append(context.getString(R.string.detail_action_thermostat_fan_high));
                                            }
                                        }
                                    }
                                }

                                String mode = sb.toString();

                                // The device name and the assembled mode string fill the
                                // thermostat sentence. With no actuators, the mode part is empty.
                                text = context.getString(R.string.detail_action_thermostat, UiUtils.capitalize(deviceNameOrDefault(context, device)), mode);
                            }
                            else if (device.isDimmer())
                                text = context.getString(R.string.detail_action_dimmer, UiUtils.capitalize(deviceNameOrDefault(context, device)), "0".equals(action.getState()) ? context.getResources().getString(R.string.detail_action_off) : action.getState().toLowerCase() + context.getString(R.string.unit_percent));
                            else
                                text = context.getString(R.string.detail_action_switch, action.getState().toLowerCase(), UiUtils.capitalize(deviceNameOrDefault(context, device)));
                        }
                        break;

                    case MODE:
                        // success stays true for away and home. Disarm and toggle are checked
                        // against toggleWarnings, and a refused one replaces the whole sentence
                        // with the bold invalid-action error. A state matching none of the four
                        // passes a null mode into the sentence.
                        boolean success = true;
                        text = null;
                        if (GatewayArmingMode.ON.name().equals(action.getState())) {
                            text = context.getString(R.string.detail_protection_mode_away);
                        } else if (GatewayArmingMode.OFF.name().equals(action.getState())) {
                            text = context.getString(R.string.detail_protection_mode_disarmed);
                            success = isDisarmAllowed(scenario, toggleWarnings);
                        } else if (GatewayArmingMode.PRESENCE.name().equals(action.getState())) {
                            text = context.getString(R.string.detail_protection_mode_home);
                        } else if ("TOGGLE".equals(action.getState())) {
                            text = context.getString(R.string.detail_protection_mode_toggle_away_disarmed);
                            success = isToggleAllowed(scenario, toggleWarnings);
                        }
                        if (success)
                            text = context.getString(R.string.detail_action_mode, text);
                        else
                            text = context.getString(R.string.boldify,
                                    context.getString(R.string.scenario_action_invalid_error));

                        // Each partition parameter appends its own "on partition" suffix, even
                        // after the error text, so several partitions give several suffixes.
                        List<GeneralParameter> params = action.getParameters();
                        if (params != null)
                            for (GeneralParameter param : params) {
                                String paramName = param.getName();
                                if ("partition".equals(paramName)) {
                                    List<ArmingPartition> partitions = gatewaySnapshot.getPartitions();
                                    text += " " + context.getString(R.string
                                            .detail_action_mode_on_partition, partitionLabelByName(partitions, param.getValue()));
                                }
                            }
                        break;
                    case MESSAGE:
                        // Message actions have no description of their own, but a delay can still
                        // add the "after" prefix below.
                        text = "";
                        break;
                }
                // splitDelay expresses the delay in a single unit, and a plural string for it is
                // put in front of the sentence, with the after label in front of that. Example: a
                // delay of 120 gives unit 1 and value 2, so the text reads the after label, then
                // the plural for 2 minutes, then the action sentence.
                if (delay > 0) {
                    TimeAmount amount = ScenarioUtils.splitDelay(delay);
                    int value = amount.value;
                    if (amount.value > 0) {
                        switch (amount.unit) {
                            case 0:
                                text = context.getResources().getQuantityString(R.plurals.detail_action_mode_after_delay_seconds, value, value) + " " + text;
                                break;
                            case 1:
                                text = context.getResources().getQuantityString(R.plurals.detail_action_mode_after_delay_minutes, value, value) + " " + text;
                                break;
                            case 2:
                                text = context.getResources().getQuantityString(R.plurals.detail_action_mode_after_delay_hours, value, value) + " " + text;
                                break;
                            case 3:
                                text = context.getResources().getQuantityString(R.plurals.detail_action_mode_after_delay_days, value, value) + " " + text;
                                break;
                        }
                        text = context.getResources().getString(R.string.scenario_action_after_label) + " " + text;
                    }
                }
            }
            else text = context.getString(R.string.scenario_action_select_action);
        }
        return text;
    }

    /**
     * Public HTML form of an action's duration text, capitalized like the other wrappers.
     */
    public static Spanned durationHtml(Context context, ScenarioAction action) {
        String text = durationText(context, action);
        text = UiUtils.capitalize(text);
        return Html.fromHtml(text);
    }

    /**
     * Describes how long an action lasts. Alert actions and disarming mode actions are marked not
     * relevant. A duration of -1 means unspecified and 0 means unlimited; any other value goes
     * through splitDelay and a plural string, prefixed by a label that depends on the type. A null
     * action type throws from the switch, and a device action with a null state throws from
     * toLowerCase.
     */
    private static String durationText(Context context, ScenarioAction action) {
        String text = "";
        int duration = action.getDuration();
        boolean available = true;
        String prefix = null;
        ScenarioActionType actionType = action.getType();
        switch(actionType) {
            case ALERT:
                available = false;
                break;
            case RECORD:
                available = true;
                prefix = context.getString(R.string.scenario_duration_record_for_label);
                break;
            case DEVICE:
                available = true;
                // A device action whose state is "on" in any letter case gets the switch-off-after
                // label; every other state gets the switch-on-after label.
                if ("on".equals(action.getState().toLowerCase()))
                    prefix = context.getString(R.string.scenario_duration_switch_off_after_label);
                else
                    prefix = context.getString(R.string.scenario_duration_switch_on_after_label);
                break;
            case MODE:
                available = !GatewayArmingMode.OFF.name().equals(action.getState());
                // Mode actions use the disarm-after label for every state except OFF. Types not
                // listed here, such as MESSAGE, keep available as true and have no prefix.
                prefix = context.getString(R.string.scenario_duration_disarm_after_label);
                break;
        }
        if (available) {
            if (duration != -1) {
                if (duration != 0) {
                    // Example: 5400 seconds is not a whole number of hours, so splitDelay returns
                    // unit 1 with value 90, and the minutes plural is used.
                    TimeAmount amount = ScenarioUtils.splitDelay(duration);
                    int value = amount.value;
                    switch (amount.unit) {
                        case 0:
                            text = context.getResources().getQuantityString(R.plurals.detail_action_mode_after_delay_seconds, value, value);
                            break;
                        case 1:
                            text = context.getResources().getQuantityString(R.plurals.detail_action_mode_after_delay_minutes, value, value);
                            break;
                        case 2:
                            text = context.getResources().getQuantityString(R.plurals.detail_action_mode_after_delay_hours, value, value);
                            break;
                        case 3:
                            text = context.getResources().getQuantityString(R.plurals.detail_action_mode_after_delay_days, value, value);
                            break;
                    }
                    if (prefix != null)
                        text = prefix + " " + text;
                }
                else
                    text = context.getString(R.string.detail_duration_unlimited);
            }
            else text = context.getString(R.string.detail_duration_unspecified);
        }
        else text = context.getString(R.string.detail_not_relevant);
        return text;
    }

    /**
     * Converts a number typed in the given unit (0 seconds, 1 minutes, 2 hours, 3 days) to
     * seconds; for example, "5" in unit 2 gives 18000. An empty string returns -1, the unset
     * marker, and any other unit leaves the number as seconds. Results above Integer.MAX_VALUE are
     * capped there, and a non-numeric string throws NumberFormatException.
     */
    public static int toSeconds(String timeValue, int unit) {
        long source = timeValue.length() > 0 ? Long.parseLong(timeValue) : -1;
        long seconds = source;
        if (source != -1)
            switch (unit) {
                case 1:
                    seconds = 60 * source;
                    break;
                case 2:
                    seconds = 60 * 60 * source;
                    break;
                case 3:
                    seconds = 24 * 60 * 60 * source;
                    break;
            }
        return seconds > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int)seconds;
    }

    // Expresses the delay in the largest unit (0 seconds, 1 minutes, 2 hours, 3 days) that divides it exactly.
    public static TimeAmount splitDelay(int delay) {
        TimeAmount result = new TimeAmount();
        // A delay of -1 returns the TimeAmount as constructed. Otherwise whole days, hours and
        // minutes are removed in turn. The smallest unit with a nonzero part decides the unit, and
        // value is recomputed as the whole delay in that unit.
        if(delay != -1) {
            result.value = delay;
            int days = delay / 86400;
            delay -= multiplyClamped(days, 86400, 106751991167300L);
            int hours = delay / 3600;
            delay -= multiplyClamped(hours, 3600, 2562047788015215L);
            int minutes = delay / 60;
            delay -= multiplyClamped(minutes, 60, 153722867280912930L);
            // Traces: 5400 gives 0 days, 1 hour, 30 minutes and 0 seconds left, so unit 1 and
            // value 30 + 60 = 90. 86400 gives unit 3 and value 1. 90 leaves 30 seconds, so unit 0
            // and value 90. A delay of 0 sets value 0 and leaves the unit as constructed.
            if(delay != 0) {
                result.unit = 0;
                result.value = delay + minutes * 60 + hours * 3600 + 86400 * days;
            }
            else if(minutes != 0) {
                result.unit = 1;
                result.value = minutes + hours * 60 + days * 1440;
            }
            else if(hours != 0) {
                result.unit = 2;
                result.value = hours + days * 24;
            }
            else if(days != 0) {
                result.unit = 3;
                result.value = days;
            }
        }
        return result;
    }

    /**
     * Public HTML form of the validity text; shortNames selects abbreviated weekday names.
     */
    public static Spanned validityHtml(Context context, Scenario scenario, boolean shortNames) {
        String text = validityText(context, scenario, shortNames);
        text = UiUtils.capitalize(text);
        return Html.fromHtml(text);
    }

    /**
     * Same as validityHtml, always with short weekday names.
     */
    public static Spanned scheduleHtml(Context context, Scenario scenario) {
        String text = validityText(context, scenario, true);
        text = UiUtils.capitalize(text);
        return Html.fromHtml(text);
    }

    /**
     * Builds the scheduling sentence. Without a scenario or a validity period, and for manual
     * scenarios, it is the not-relevant label. A week with every day or no day selected, and no
     * date or time range, gives the always label. Otherwise the "only" label is followed by a time
     * window, a weekday list and a date range, in that order, for whichever of them are present.
     */
    private static String validityText(Context context, Scenario scenario, boolean shortNames) {
        String text;
        text = context.getString(R.string.detail_not_relevant);
        if (scenario != null) {
            ScenarioValidityPeriod validityPeriod = scenario.getValidityPeriod();
            int startAt = validityPeriod != null ? Integer.parseInt(validityPeriod.getStartAt()) : -1;
            int stopAt = validityPeriod != null ? Integer.parseInt(validityPeriod.getStopAt()) : -1;
            if (validityPeriod != null) {
                Date sd = validityPeriod.getStartDate();
                Date ed = validityPeriod.getEndDate();
                // nullWeek treats all seven days and no days alike, as no weekday restriction.
                boolean nullWeek = (validityPeriod.isMonday()
                        && validityPeriod.isTuesday()
                        && validityPeriod.isWednesday()
                        && validityPeriod.isThursday()
                        && validityPeriod.isFriday()
                        && validityPeriod.isSaturday()
                        && validityPeriod.isSunday())
                        | (!validityPeriod.isMonday()
                        && !validityPeriod.isTuesday()
                        && !validityPeriod.isWednesday()
                        && !validityPeriod.isThursday()
                        && !validityPeriod.isFriday()
                        && !validityPeriod.isSaturday()
                        && !validityPeriod.isSunday());
                boolean rangeDate = sd != null && ed != null;
                // A non-event period's times are left out of the range here, since eventText shows
                // them as the window in which the trigger does not fire.
                boolean rangeTime = startAt != -1 && stopAt != -1 && !validityPeriod.isNonEvent();
                if (ScenarioType.MANUAL.equals(scenario.getType()))
                    text = context.getString(R.string.detail_not_relevant);
                else if (nullWeek && !rangeDate && !rangeTime)
                    text = context.getString(R.string.detail_do_it_always);
                else {
                    text = context.getString(R.string.detail_do_it_only);
                    if (rangeTime)
                        text += " " + context.getString(R.string.detail_do_it_between_time, formatSeconds(startAt), formatSeconds(stopAt));
                    if (!nullWeek)
                        text += " " + context.getString(R.string.detail_do_it_on, weekdayNames(validityPeriod, shortNames));
                    if (rangeDate) {
                        // Both dates use the localized scheduling pattern and M2MBox.mLocale, as
                        // formatDate does.
                        String dateFormatString = context.getString(R.string.scenario_scheduling_date_format);
                        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatString, M2MBox.mLocale);
                        text += " " + context.getString(R.string.detail_do_it_between_date, sdf.format(sd), sdf.format(ed));
                    }
                }
            }
        }
        return text;
    }

    /**
     * Linear search by serial number that returns the first match, or null for a null serial or no
     * match. Each element is cast, so the list must hold only CustomerDevice objects and must be
     * non-null whenever serial is non-null.
     */
    public static CustomerDevice findDeviceBySerial(List devices, String serial) {
        if(serial != null)
            for(Object deviceObject : devices) {
                CustomerDevice device = (CustomerDevice)deviceObject;
                if(serial.equals(device.getSerial()))
                    return device;
            }
        return null;
    }

    /**
     * Device name for display. Only door lock devices get their state appended, lowercased in the
     * app locale and passed through UiUtils.capitalize; a null state leaves just the name.
     */
    public static String deviceLabel(CustomerDevice device, String deviceState) {
        String label = device.getName();
        if(UiUtils.isDoorLockDevice(device) && deviceState != null)
            label = device.getName() + " " + UiUtils.capitalize(deviceState.toLowerCase(M2MBox.mLocale));
        return label;
    }

    /**
     * Removes every parameter with the given name. The loop runs from the end, so a removal does
     * not shift the elements still to be visited. A null name throws on equals unless the list is
     * null or empty.
     */
    public static void removeParameter(List parameters, String paramName) {
        if(parameters != null && parameters.size() > 0)
            for(int i = parameters.size() - 1; i >= 0; i--) {
                GeneralParameter parameter = (GeneralParameter) parameters.get(i);
                if (paramName.equals(parameter.getName()))
                    parameters.remove(parameter);
            }
    }

    /**
     * Returns the label of the first partition whose name equals the given name, or null when none
     * matches. Partitions with a null name are skipped.
     */
    private static String partitionLabelByName(List<ArmingPartition> partitions, String name) {
        for (ArmingPartition partition : partitions) {
            if (partition.getPartitionName() != null && partition.getPartitionName().equals(name))
                return partitionLabel(partition);
        }
        return null;
    }

    /**
     * The label is "P" plus the partition name, followed by " - " and the display name when that
     * differs from the prefixed name. Example: name 2 with display name Hall gives "P2 - Hall",
     * while a display name of "P2" or null gives "P2".
     */
    public static String partitionLabel(ArmingPartition part) {
        String partName = "P" + part.getPartitionName();
        String label = part.getDisplayName();
        if (label != null && !label.equals(partName))
            label = partName + " - " + label;
        else
            label = partName;
        return label;
    }

    /**
     * Adds or removes a contact in the trigger event's userName parameter, a semicolon-separated
     * list of user names. It returns the event's parameter list, or null when there is no event,
     * no contact name or no parameter list. Example: the value "a;b" with "c" selected becomes
     * "a;b;c".
     */
    public static List setUserSelected(Scenario scenario, String contactName, boolean selected) {
        List<GeneralParameter> paramsList = null;
        ScenarioTriggerEvent event = scenario.getTriggerEvent();
        if (event != null && contactName != null) {
            List<GeneralParameter> params = event.getParameters();
            if (params != null) {
                List<String> listContactNames = new ArrayList<>();
                ParameterStore paramStore = new ParameterStore(params);
                String paramValue = paramStore.getValue("userName");
                if (paramValue != null)
                    listContactNames = new ArrayList<>(Arrays.asList(paramValue.split(";")));
                if (selected) {
                    // Selecting a name that is already present leaves the list unchanged, so names
                    // never repeat.
                    if (!listContactNames.contains(contactName))
                        listContactNames.add(contactName);
                }
                else
                    listContactNames.remove(contactName);

                // Removing the last name deletes the parameter rather than storing an empty value.
                // The joined value goes through a ParameterStore built on params, and that same
                // params list is returned.
                if (listContactNames.size() > 0) {
                    StringBuilder value = new StringBuilder();
                    for (String contact : listContactNames) {
                        if (value.length() > 0) value.append(";");
                        value.append(contact);
                    }
                    paramStore.setValue("userName", value.toString());
                }
                else paramStore.removeValue("userName");
                paramsList = params;
            }
        }
        return paramsList;
    }

    /**
     * Joins the first and last names of the gateway's user sites whose user name appears in the
     * userName parameter. Names are separated by ", " and follow the order of the snapshot's site
     * list, not the parameter's order. The result is an empty string when there is no event,
     * parameter list, value or site list.
     */
    public static String selectedUserNames(Context context, Scenario scenario) {
        StringBuilder selectedUserNames = new StringBuilder();
        ScenarioTriggerEvent event = scenario.getTriggerEvent();
        if (event != null) {
            List<GeneralParameter> params = event.getParameters();
            if (params != null) {
                ParameterStore paramStore = new ParameterStore(params);
                String paramValue = paramStore.getValue("userName");
                if (paramValue != null) {
                    GatewaySnapshot gatewaySnapshot = GatewaySnapshot.getInstance(context);
                    List sites = gatewaySnapshot.getUserSites(false);
                    List<String> selectedContactNames = Arrays.asList(paramValue.split(";"));
                    if (sites != null)
                        for (Object siteObject : sites) {
                            UserSite site = (UserSite) siteObject;
                            if (selectedContactNames.contains(site.getUserName())) {
                                if (selectedUserNames.length() != 0)
                                    selectedUserNames.append(", ");
                                selectedUserNames.append(site.getFirstName()).append(" ").append(site.getLastName());
                            }
                        }
                }
            }
        }

        return selectedUserNames.toString();
    }

    /**
     * Returns the raw semicolon-separated userName value of the trigger event, or null when there
     * is no event, parameter list or value.
     */
    static String userNameParameter(Scenario scenario) {
        ScenarioTriggerEvent event = scenario.getTriggerEvent();
        if (event != null) {
            List<GeneralParameter> params = event.getParameters();
            if (params != null) {
                return new ParameterStore(params).getValue("userName");
            }
        }
        return null;
    }

    /**
     * Looks up the scenario by id in a ScenarioStore opened with the application context. It then
     * queues a TriggerEventTask with the scenario's site id and the id on the TaskRetryManager
     * singleton. An unknown id is only logged.
     */
    public static void triggerScenario(Context context, long scenarioId) {
        ScenarioStore store = new ScenarioStore(context.getApplicationContext());
        Scenario scenario = store.getScenario(scenarioId);
        if(scenario != null)
            TaskRetryManager.getInstance().addTask(
                    context, new TriggerEventTask(scenario.getSiteId(), scenarioId));
        else
            Log.e(logTag, "Couldn't find scenario to trigger");
    }

    /**
     * Writes the scenario into a byte array with Java serialization. An IOException, including one
     * for a non-serializable object in the graph, is logged, and the bytes written so far are
     * returned.
     */
    private static byte[] serializeScenario(Scenario scenario) {
        ObjectOutputStream out = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            out = new ObjectOutputStream(baos);
            out.writeObject(scenario);
        } catch (IOException e) {
            Log.e(logTag, "Error serializing scenario", e);
        }

        return baos.toByteArray();
    }

    /**
     * Reads one Scenario back from serialized bytes. An IOException or ClassNotFoundException is
     * logged and null is returned. A stream holding another type throws ClassCastException from
     * the cast, which is not caught here.
     */
    private static Scenario deserializeScenario(byte[] scenarioBytes) {
        Scenario result = null;
        ByteArrayInputStream bais = new ByteArrayInputStream(scenarioBytes);

        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            result = (Scenario) ois.readObject();
        }
        catch (IOException e)
        {
            Log.e(logTag, "Error deserializing scenario", e);
        } catch (ClassNotFoundException e) {
            Log.e(logTag, "Error deserializing scenario", e);
        }

        return result;
    }

    /**
     * Linear search by numeric device id that returns the first device whose id object has a
     * matching long value, or null. A null list, or a listed device with a null id, throws.
     */
    private static CustomerDevice findDeviceById(List devices, long deviceId) {
        CustomerDevice device = null;
        for(Object deviceObject : devices)
            if (((CustomerDevice)deviceObject).getDeviceId().getLongId() == deviceId) {
                device = (CustomerDevice) deviceObject;
                break;
            }
        return device;
    }

    /**
     * Returns the device name, or the unspecified label when the device or its name is null, so
     * sentences never contain an empty or null name.
     */
    private static String deviceNameOrDefault(Context context, CustomerDevice device) {
        return device != null && device.getName() != null
                ? device.getName() : context.getString(R.string.detail_duration_unspecified);
    }

    /**
     * Resolves an alert's target address to a display name and, as a side effect, writes the
     * matched user and user-site ids onto the alert. Email targets are matched against a site's
     * email; SMS, voice and MMS targets are matched against a site's phone. Any other type, an
     * empty target, or no match without a contacts hit returns null.
     */
    private static String alertTargetName(Context context, ScenarioActionAlert alert) {
        Cursor cursor = null;
        String contactName = null;
        String nameFilter = alert.getAlertTarget();
        if (nameFilter != null && !nameFilter.isEmpty()) {
            EventNotificationTargetType alertType = alert.getAlertTargetType();

            boolean handledTarget = true;
            boolean alertIsPhone = false;
            switch (alertType) {
                case EMAIL:
                    alertIsPhone = false;
                    break;

                case SMS:
                case VOICE:
                case MMS:
                    alertIsPhone =  true;
                    // Spaces are removed from the target only; site phone numbers are compared as
                    // stored.
                    nameFilter = nameFilter.replace(" ", "");
                    break;

                default:
                    handledTarget = false;
            }

            if (handledTarget) {
                GatewaySnapshot gatewaySnapshot = GatewaySnapshot.getInstance(context);
                List sites = gatewaySnapshot.getUserSites(false);
                UserSite foundSite = null;
                if(sites != null) {
                    for(Object siteObject : sites) {
                        UserSite site = (UserSite)siteObject;
                        String value = alertIsPhone ? site.getPhone() : site.getEmail();
                        if(nameFilter.equals(value)) {
                            foundSite = site;
                            break;
                        }
                    }
                }
                // A matched site sets both ids from that site. No match resets both to -1 and
                // falls back to the device contacts.
                if(foundSite != null) {
                    alert.setUserId(foundSite.getUserId().getLongId());
                    alert.setUserSiteId(foundSite.getUserSiteId().getLongId());
                    contactName = ContactHelper.getSiteDisplayName(foundSite);
                }
                else {
                    alert.setUserId(-1);
                    alert.setUserSiteId(-1);
                    // Before Android M, READ_CONTACTS is granted at install time and is treated as
                    // granted here. From M onward it is checked at run time.
                    int permissionVerification =
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? PackageManager.PERMISSION_GRANTED :
                                    context.checkSelfPermission(Manifest.permission.READ_CONTACTS);
                    if(permissionVerification == PackageManager.PERMISSION_GRANTED) {
                        try {
                            // ContactHelper.buildSearchQuery supplies the projection, selection,
                            // arguments and sort order for this target and alert type.
                            ContactSearchQuery searchQuery = ContactHelper.buildSearchQuery(nameFilter, alertType);

                            cursor = context.getContentResolver()
                                    .query(ContactsContract.Data.CONTENT_URI,
                                            searchQuery.projection,
                                            searchQuery.selection,
                                            searchQuery.selectionArgs,
                                            searchQuery.sortOrder);

                            // Only the first row's display name is used. A null or empty cursor
                            // leaves contactName null.
                            int nameColumn = -1;
                            if (cursor != null && cursor.moveToFirst()) {
                                nameColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Contactables.DISPLAY_NAME);
                                contactName = cursor.getString(nameColumn);
                            }
                        }
                        finally {
                            // The cursor is closed in finally, whether or not the query or the
                            // read threw.
                            if (cursor != null)
                                cursor.close();
                        }
                    }
                }
            }
        }
        return contactName;
    }

    /**
     * Turns each temperature actuator that has a target type parameter into a phrase keyed by its
     * set point type value. The phrase holds the heating or cooling label, the target temperature
     * with one decimal, the degree sign and the unit. Actuators without a type parameter are left
     * out, and two actuators of the same type keep only the later one.
     */
    private static HashMap<String, String> thermostatTemperatures(
            Context context, List actuators, HashMap<String, String> parameters) {
        DecimalFormat tempFormat = new DecimalFormat();
        tempFormat.setMaximumFractionDigits(1);
        tempFormat.setMinimumFractionDigits(1);
        tempFormat.setDecimalSeparatorAlwaysShown(true);

        HashMap<String, String> result = new HashMap<>();
        for(Object actObj: actuators) {
            TemperatureActuator actuator = (TemperatureActuator)actObj;
            StringBuilder sb = new StringBuilder();
            int actuatorType;
            String actuatorLabel = "device.thermostat.targetTemperatureType." + actuator.getId();
            if(parameters.containsKey(actuatorLabel)) {
                // Any type value other than HEATING is treated as cooling.
                if (ThermostatSetPointType.HEATING.name().equals(parameters.get(actuatorLabel))) {
                    actuatorType = ThermostatSetPointType.HEATING.getValue();
                    sb.append(context.getString(R.string.detail_action_thermostat_heating));
                }
                else {
                    actuatorType = ThermostatSetPointType.COOLING.getValue();
                    sb.append(context.getString(R.string.detail_action_thermostat_cooling));
                }
                actuatorLabel = "device.thermostat.targetTemperature." + actuator.getId();
                if(parameters.containsKey(actuatorLabel)) {
                    sb.append(" ");
                    try {
                        // A value that parses is shown with exactly one decimal, so "21" becomes
                        // 21.0 with the default locale's separator. A value that does not parse is
                        // appended unchanged.
                        float temp = Float.valueOf(parameters.get(actuatorLabel));
                        sb.append(tempFormat.format(temp));
                    }
                    catch(NumberFormatException failed) {
                        sb.append(parameters.get(actuatorLabel));
                    }
                }
                actuatorLabel = "device.thermostat.targetTemperatureUnit." + actuator.getId();
                // The unit defaults to C when its parameter is missing, null or empty.
                String unit = "C";
                if(parameters.containsKey(actuatorLabel) &&
                        parameters.get(actuatorLabel) != null &&
                        parameters.get(actuatorLabel).length() > 0)
                    unit = parameters.get(actuatorLabel);
                sb.append("\u00B0");
                sb.append(unit);
                if(sb.length() > 0)
                    result.put(String.valueOf(actuatorType), sb.toString());
            }
        }
        return result;
    }

    /**
     * True when toggleWarnings is null, or when it lacks DISARMED and either lacks
     * DISARM_EXCEPT_NFC or the scenario is NFC-triggered. Example: a list holding only
     * DISARM_EXCEPT_NFC refuses disarming for a TIME scenario but allows it for an NFC one.
     */
    public static boolean isDisarmAllowed(Scenario scenario, List toggleWarnings) {
        return toggleWarnings == null
                || (!toggleWarnings.contains(ScenarioTriggerType.DISARMED.name())
                && (!toggleWarnings.contains("DISARM_EXCEPT_NFC")
                || scenario.getType() == ScenarioType.NFC));
    }

    /**
     * A toggle first needs disarming to be allowed, then the same rule is applied to TOGGLE and
     * TOGGLE_EXCEPT_NFC. Example: a list holding only TOGGLE refuses every toggle but still allows
     * a plain disarm.
     */
    public static boolean isToggleAllowed(Scenario scenario, List toggleTrigger) {
        return ScenarioUtils.isDisarmAllowed(scenario, toggleTrigger)
                && (toggleTrigger == null
                || (!toggleTrigger.contains("TOGGLE")
                && (!toggleTrigger.contains("TOGGLE_EXCEPT_NFC")
                || scenario.getType() == ScenarioType.NFC)));
    }
}
