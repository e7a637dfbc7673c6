/*
 * Applies the trigger type chosen in the dropdown to the scenario held in ScenarioDetailFragment's
 * static scenario field, then closes the dropdown and rebuilds the event form around the anchor
 * view. Each click records the position and takes the scenario's trigger event and validity
 * period, or fresh ones when these are absent. It then rewrites the type, trigger event, device
 * id, activity and start/stop times according to the chosen item's scenario type. For location and
 * mode triggers, the box device is found by scanning the static customer device list for the Box
 * product group. Changes land directly on the shared scenario object, so the fragment sees them
 * when it reloads the form.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.zaldevo.ch.mobile.android.util.ParameterStore;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.PopupItem;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.ScenarioValidityPeriod;
import com.mellano.ch.api.model.enums.GatewayArmingMode;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.ProductType;
import com.mellano.ch.api.model.enums.ScenarioTriggerType;
import com.mellano.ch.api.model.enums.ScenarioType;
import com.mellano.ch.mobile.api.model.GeneralParameter;
import com.mellano.ch.mobile.api.model.ScenarioTriggerEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * OnClick for TRIGGER TYPE dropdown
 * <ul>
 * <li>{@link ScenarioDetailFragment#dropdownSpinner}
 * <li>{@link ScenarioDetailFragment#selectedIndex}
 * <li>{@link ScenarioDetailFragment#scenario}
 * <li>{@link ScenarioDetailFragment#devices}
 * <li>{@link ScenarioDetailFragment#gatewaySnapshot}
 * <li>{@link ScenarioDetailFragment#exitArea}
 * </ul>
 */
final class TriggerTypeItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Owner fragment; each click reads or writes its dropdown, selected index, gateway snapshot
     * and exit-area flag.
     */
    private ScenarioDetailFragment fragment;
    /**
     * Source of the PopupItem for a clicked position; its item order must match the position
     * checks in the MODE branch.
     */
    private PopupMenuAdapter adapter;

    /**
     * View passed back to reloadEventForm once the scenario has been updated.
     */
    private View anchorView;

    TriggerTypeItemClickListener(ScenarioDetailFragment fragment,
            PopupMenuAdapter adapter,
            View anchorView) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.anchorView = anchorView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onItemClick(AdapterView<?> parent,
            View view,
            int position,
            long id) {

        // Update the selectedIndex
        fragment.dropdownSpinner.setSelectedIndex(position);
        // The index is stored on the fragment as well as on the spinner, so both agree on the
        // current choice.
        fragment.selectedIndex = position;

        ScenarioTriggerEvent triggerEvent 
            = ScenarioDetailFragment.scenario.getTriggerEvent();
        // A missing trigger event is replaced by a new one with an empty parameter list. It only
        // reaches the scenario in branches that call setTriggerEvent with it, so MANUAL and TIME
        // discard it.
        if (triggerEvent == null) {
            triggerEvent = new ScenarioTriggerEvent();
            triggerEvent.setParameters(new ArrayList<GeneralParameter>());
        }

        ScenarioValidityPeriod validityPeriod = 
                ScenarioDetailFragment.scenario.getValidityPeriod();
        // A missing validity period is likewise created here and is attached only by branches that
        // call setValidityPeriod.
        if (validityPeriod == null) {
            validityPeriod = new ScenarioValidityPeriod();
        }

        // Use ParameterStore to clear the user list from the parameters list.
        final List<GeneralParameter> params = triggerEvent.getParameters();
        final ParameterStore list;
        // The store is built only for a non-null parameter list, so a trigger event with null
        // parameters skips the userName removal.
        if (params != null) {
            list = new ParameterStore(params);
            list.removeValue("userName");
        }

        // The item's scenario type, not the raw position, picks the branch. An unmatched type
        // falls to default, leaving only the spinner dismissal and form reload.
        final PopupItem item = adapter.getItemAt(position);
        // Detect type and make corresponding changes
        switch (item.getScenarioType()) {

            // Manual and time scenarios carry no trigger event, and both ends of their validity
            // window are reset to -1.
            case MANUAL :
                ScenarioDetailFragment.scenario.setType(ScenarioType.MANUAL);
                ScenarioDetailFragment.scenario.setTriggerEvent(null);
                validityPeriod.setStartAt("-1");
                validityPeriod.setStopAt("-1");
                ScenarioDetailFragment.scenario.setValidityPeriod(validityPeriod);
                break;

            case TIME :
                ScenarioDetailFragment.scenario.setType(ScenarioType.TIME);
                ScenarioDetailFragment.scenario.setTriggerEvent(null);
                validityPeriod.setStartAt("-1");
                validityPeriod.setStopAt("-1");
                ScenarioDetailFragment.scenario.setValidityPeriod(validityPeriod);
                break;

            case LOCATION :
                // When the gateway does not support location sharing, the scenario is left
                // unchanged.
                if (fragment.gatewaySnapshot.isLocationSharingSupported()) {
                    ScenarioDetailFragment.scenario.setType(ScenarioType.LOCATION);
                    triggerEvent.setTriggerType(item.getTriggerType());
                    triggerEvent.setActivity(item.getTriggerType().name());
                    ScenarioDetailFragment.scenario.setTriggerEvent(triggerEvent);

                    // True only for an exit trigger; any other location trigger type clears the
                    // flag.
                    fragment.exitArea = ScenarioTriggerType.LOCATION_EXIT
                            .equals(item.getTriggerType());
                    validityPeriod.setStartAt("-1");
                    validityPeriod.setStopAt("-1");
                    ScenarioDetailFragment.scenario.setValidityPeriod(validityPeriod);
                    // Sets the device id of the box for a location scenario
                    for (CustomerDevice cd : (List<CustomerDevice>) ScenarioDetailFragment.customerDevices) {
                        final List<String> productGroups = cd
                                .getDeviceProductGroups();
                        if (productGroups != null
                                && productGroups
                                        .contains(ProductGroup.Box.name())) {
                            // If several devices belong to the Box group, the last one in the list
                            // sets the device id; with none, the id stays as it was.
                            triggerEvent.setDeviceId(cd.getDeviceId().getLongId());
                        }
                    }
                }
                break;

            case DEVICE :
            case DOOR_LOCK : {
                // The item id is matched against each customer device's long id. With no match the
                // loop does nothing, and the scenario keeps its previous type and trigger.
                final long deviceId = item.getItemId();
                for (CustomerDevice cd : (List<CustomerDevice>) ScenarioDetailFragment.customerDevices) {
                    if (cd.getDeviceId().getLongId() != deviceId) {
                        continue;
                    }
                    // Correct device found: update its information
                    triggerEvent.setDeviceId(deviceId);
                    ScenarioDetailFragment.scenario.setTriggerEvent(triggerEvent);

                    // Reset start at and stop at when the scenario was not a
                    // device scenario before
                    if (ScenarioDetailFragment.scenario.getType() != ScenarioType.DEVICE
                            && ScenarioDetailFragment.scenario.getType() 
                                != ScenarioType.DOOR_LOCK
                            && ScenarioDetailFragment.scenario.getType() 
                                != ScenarioType.NFC) {
                        // The type test runs before setType below, so it checks the old type. For
                        // example, switching from TIME to a device resets both times to -1, while
                        // switching from one device to another keeps the chosen window.
                        validityPeriod.setStartAt("-1");
                        validityPeriod.setStopAt("-1");
                        ScenarioDetailFragment.scenario.setValidityPeriod(validityPeriod);
                    }
                    // Set scenario type
                    if (UiUtils.isDoorLockDevice(cd)) {
                        // The door-lock check wins over the NFC check, and any other device
                        // becomes DEVICE.
                        ScenarioDetailFragment.scenario
                                .setType(ScenarioType.DOOR_LOCK);
                    } else if (ProductType.NFC.getType().equals(
                            cd.getType())) {
                        ScenarioDetailFragment.scenario.setType(ScenarioType.NFC);
                    } else {
                        ScenarioDetailFragment.scenario.setType(ScenarioType.DEVICE);
                    }

                    // Door locks trigger on the selected lock state, all
                    // other devices on ON
                    if (UiUtils.isDoorLockDevice(cd)) {
                        triggerEvent.setActivity(item.getDoorLockState()
                                .name());
                    } else {
                        triggerEvent.setActivity("ON");
                    }
                }
                break;
            }

            case MODE :
                // The mode activity comes from the list position: position 2 gives ON, 3 gives
                // PRESENCE, and any other position, such as 1, gives OFF. Reordering the adapter's
                // items therefore changes this mapping.
                if (position == 2) {
                    triggerEvent.setActivity(GatewayArmingMode.ON.name());
                } else if (position == 3) {
                    triggerEvent.setActivity(GatewayArmingMode.PRESENCE.name());
                } else {
                    triggerEvent.setActivity(GatewayArmingMode.OFF.name());
                }
                // This compares the type before it is set to MODE below, so picking another mode
                // on a scenario that is already a mode scenario keeps its validity window and
                // device id.
                if (ScenarioDetailFragment.scenario.getType() != ScenarioType.MODE) {
                    validityPeriod.setStartAt("-1");
                    validityPeriod.setStopAt("-1");
                    ScenarioDetailFragment.scenario.setValidityPeriod(validityPeriod);
                    // Sets the device id of the box when the scenario was not
                    // a mode scenario before
                    for (CustomerDevice cd : (List<CustomerDevice>) ScenarioDetailFragment.customerDevices) {
                        final List<String> productGroups = cd
                                .getDeviceProductGroups();
                        if (productGroups != null
                                && productGroups
                                        .contains(ProductGroup.Box.name())) {
                            triggerEvent.setDeviceId(cd.getDeviceId().getLongId());
                        }
                    }
                }
                // Type and trigger event are set for MODE on every path through this case.
                ScenarioDetailFragment.scenario.setType(ScenarioType.MODE);
                ScenarioDetailFragment.scenario.setTriggerEvent(triggerEvent);
                break;
            default :
                break;
        }

        // The dropdown is dismissed first, and then the form is rebuilt so that it reflects the
        // updated static scenario.
        fragment.dropdownSpinner.dismiss();
        this.fragment.reloadEventForm(this.anchorView);
    }
}
