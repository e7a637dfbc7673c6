/*
 * Filters the adapter's devices in a background pass and publishes the result back into the
 * adapter. performFiltering reads a JSON query of filter settings and narrows a copy of
 * adapter.sourceList in stages: bypassable devices, devices that need attention or are
 * controllable, domains, device types, room locations and a name search. publishResults then
 * replaces adapter.devices, rebuilds listBuilder, stops the blink animation when no devices are
 * left and notifies the adapter. Both methods write adapter fields directly, and the name search
 * also removes entries from the shared DeviceListFragmentAdapter.deviceStates.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.widget.Filter;

import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.enums.ProductGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DeviceListFilter extends Filter {

    private DeviceListFragmentAdapter adapter;

    DeviceListFilter(DeviceListFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected final void publishResults(CharSequence query, FilterResults r) {
        // A null result is replaced by an empty list, so the rebuild and the size check below
        // never see null.
        adapter.devices = (List) r.values;
        if (adapter.devices == null) {
            adapter.devices = new ArrayList();
        }
        // The rebuild runs before notifyDataSetChanged, so the views are redrawn from the rebuilt
        // state.
        adapter.listBuilder.rebuild();
        if ((adapter.blinkAnimation != null) && (adapter.devices.size() == 0)) {
            adapter.blinkAnimation.stopBlink();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected final FilterResults performFiltering(CharSequence query) {
        FilterResults r = new FilterResults();
        // A missing source list becomes an empty one, so an unfiltered result is an empty list
        // rather than null.
        if (adapter.sourceList == null) {
            adapter.sourceList = (List) new ArrayList();
        }
        // A null or empty query skips all filtering and returns the whole source list.
        if ((query != null) && (query.length() != 0)) {
            // The query carries the filter settings as a JSON object; malformed settings show the full list
            try {
                JSONObject params = new JSONObject(query.toString());
                // Each key is read with a getter that throws JSONException when the key is missing
                // or has the wrong type. So one absent key cancels every filter, and the full list
                // is returned.
                JSONArray domains = params.getJSONArray("domains");
                boolean domainsAll = params.getBoolean("domains_all");
                JSONArray deviceTypes = params.getJSONArray("device_types");
                boolean deviceTypesAll = params.getBoolean("device_types_all");
                JSONArray locations = params.getJSONArray("locations");
                boolean locationsAll = params.getBoolean("locations_all");
                boolean showAll = params.getBoolean("show_all");
                boolean showOnlyBypassable = params.getBoolean("show_only_bypassable");
                String filterText = params.getString("input_search");
                // Filtering works on a copy, so removals never touch adapter.sourceList.
                List<CustomerDevice> filteredDevices = new ArrayList(adapter.sourceList);
                if (showOnlyBypassable) {
                    // If the gateway does not support manual bypass, every device is removed here.
                    boolean connectedGatewayBypassable = adapter.gatewaySnapshot.isManualBypassSupported();
                    Iterator<CustomerDevice> deviceIterator = filteredDevices.iterator();
                    while (deviceIterator.hasNext()) {
                        CustomerDevice device = deviceIterator.next();
                        if ((!connectedGatewayBypassable) || (!DeviceListFragmentAdapter.isBypassAllowed(device))) {
                            deviceIterator.remove();
                        }
                    }
                }
                // Unless show_all or show_only_bypassable is set, a device is kept only when it
                // needs attention or is controllable. A device that passes neither check is
                // dropped.
                if ((!showAll) && (!showOnlyBypassable)) {
                    Iterator<CustomerDevice> it = filteredDevices.iterator();
                    while (it.hasNext()) {
                        CustomerDevice device = it.next();
                        if ((!DeviceListFragmentAdapter.needsAttention(adapter, device))
                                && (!UiUtils.isControllable(device, adapter.fragment.isViewOnDemandType(device.getType())))) {
                            it.remove();
                        }
                    }
                }
                if (!domainsAll) {
                    Set<ProductGroup> domainProductGroupSet;
                    // With domains_all false, an empty domains array clears the whole list. Names
                    // that are not ProductGroup constants make valueOf throw, and the empty catch
                    // skips them.
                    if (domains.length() > 0) {
                        domainProductGroupSet = new HashSet();
                        for (int i = 0; i < domains.length(); i++) {
                            try {
                                domainProductGroupSet.add(ProductGroup.valueOf(domains.getString(i)));
                            } catch (IllegalArgumentException e) {

                            }
                        }
                    } else {
                        filteredDevices.clear();
                        domainProductGroupSet = null;
                    }
                    if (domainProductGroupSet != null) {
                        Iterator<CustomerDevice> it = filteredDevices.iterator();
                        while (it.hasNext()) {
                            CustomerDevice device = it.next();
                            List<String> companyProductGroups = device.getDeviceProductGroups();
                            // A device stays when any of its product group names matches a
                            // selected group. A device whose groups are null is always removed.
                            int retainDeviceFlags = 0;
                            if (companyProductGroups != null) {
                                for (ProductGroup productGroup : domainProductGroupSet) {
                                    if (companyProductGroups.contains(productGroup.name())) {
                                        retainDeviceFlags |= 1;
                                    }
                                }
                            }
                            if (retainDeviceFlags == 0) {
                                it.remove();
                            }
                        }
                    }
                }
                if (!deviceTypesAll) {
                    Set<ProductGroup> deviceTypeProductGroupSet;
                    // Follows the same rules as domains: an empty array clears the list, and
                    // unknown names are skipped.
                    if (deviceTypes.length() > 0) {
                        deviceTypeProductGroupSet = new HashSet();
                        for (int i = 0; i < deviceTypes.length(); i++) {
                            try {
                                deviceTypeProductGroupSet.add(ProductGroup.valueOf(deviceTypes.getString(i)));
                            } catch (IllegalArgumentException e) {

                            }
                        }
                    } else {
                        filteredDevices.clear();
                        deviceTypeProductGroupSet = null;
                    }
                    if (deviceTypeProductGroupSet != null) {
                        Iterator<CustomerDevice> it = filteredDevices.iterator();
                        while (it.hasNext()) {
                            CustomerDevice device = it.next();
                            List<String> companyProductGroups = device.getDeviceProductGroups();
                            int retainDeviceFlags = 0;
                            if (companyProductGroups != null) {
                                for (ProductGroup productGroup : deviceTypeProductGroupSet) {
                                    // Selecting RemoteControllers also keeps RemotesAndTags
                                    // devices. For example, a device that lists only
                                    // RemotesAndTags stays when RemoteControllers is chosen.
                                    if (productGroup.equals(ProductGroup.RemoteControllers)) {
                                        if ((companyProductGroups.contains(ProductGroup.RemoteControllers.name())) || (companyProductGroups.contains(ProductGroup.RemotesAndTags.name()))) {
                                            retainDeviceFlags |= 1;
                                        }
                                    }
                                    if (companyProductGroups.contains(productGroup.name())) {
                                        retainDeviceFlags |= 1;
                                    }
                                }
                            }
                            if (retainDeviceFlags == 0) {
                                it.remove();
                            }
                        }
                    }
                }
                if (!locationsAll) {
                    Set<String> selectedLocations;
                    // With locations_all false, an empty locations array clears the whole list.
                    if (locations.length() > 0) {
                        selectedLocations = new HashSet();
                        for (int i = 0; i < locations.length(); i++) {
                            selectedLocations.add((String) locations.get(i));
                        }
                    } else {
                        filteredDevices.clear();
                        selectedLocations = null;
                    }
                    if (selectedLocations != null) {
                        boolean visible = false;
                        Iterator<CustomerDevice> it = filteredDevices.iterator();
                        while (it.hasNext()) {
                            String roomName = UiUtils.getRoomName(it.next());
                            // A device with a null room name matches only when the selection
                            // contains the empty string.
                            if ((selectedLocations.contains(roomName))
                                    || ((roomName == null) && (selectedLocations.contains("")))) {
                                visible = true;
                            }
                            if (!visible) {
                                it.remove();
                            }
                            // visible is reset after each device, so one device's match never
                            // carries over to the next.
                            visible = false;
                        }
                    }
                }
                // The search ignores case in M2MBox.mLocale and trims the device name but not the
                // search text. For example, the text "lamp" keeps a device named "Desk Lamp ".
                if (filterText.length() > 0) {
                    for (Iterator<CustomerDevice> it = filteredDevices.iterator(); it.hasNext(); ) {
                        // Any exception while checking one device is swallowed, and the loop moves
                        // on to the next device.
                        try {
                            CustomerDevice device = it.next();
                            // Devices with a null name are removed.
                            if (device.getName() == null || !device.getName().trim().toLowerCase(M2MBox.mLocale).contains(filterText.toLowerCase(M2MBox.mLocale))) {
                                it.remove();
                                // A removed device also loses its entry in the shared
                                // deviceStates, which is keyed by its long device id.
                                DeviceListFragmentAdapter.deviceStates.remove(device.getDeviceId().getLongId());
                            }
                        } catch (Exception exc) {
                        }
                    }
                }
                r.count = filteredDevices.size();
                r.values = filteredDevices;
                // filterText is stored only when the settings parse. A null or empty query, or
                // unparsable settings, resets it to the empty string.
                adapter.filterText = filterText;
            } catch (JSONException e) {
                // Malformed settings publish adapter.sourceList itself, not a copy, so
                // adapter.devices and sourceList become the same list.
                r.count = adapter.sourceList.size();
                r.values = adapter.sourceList;
                adapter.filterText = "";
            }
        } else {
            r.count = adapter.sourceList.size();
            r.values = adapter.sourceList;
            adapter.filterText = "";
        }
        return r;
    }
}
