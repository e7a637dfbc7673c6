/*
 * Lists devices for energy selection in two sections, meters first (devices in the EnergyHomeMeter
 * product group) and then the rest. Each section is preceded by a header row only when it has
 * items. getRowInfo maps a flat list position to a section and an index, and getCount, getItem,
 * getItemViewType and getView all build on that mapping. Selection is kept as device ids that
 * survive setDevices; the header tri-state boxes mirror it through updateHeaderState and can
 * select a whole section. setDevices also assigns one color per item, in meters-then-devices
 * order, used for selected icons and returned by getColors.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.TriStateCheckBox;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.enums.ProductGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter to handle the device selection listing,
 * split into a meter section and a device section
 */
public final class EnergyDeviceListAdapter extends BaseAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ELEMENT = 1;

    /**
     * Package-visible so that listeners such as SectionCheckListener can send it message 102 after
     * a selection change.
     */
    Handler handler;

    private CustomerDevice[] devices;
    private CustomerDevice[] meters;
    /**
     * One color per item, meters first, then each device at meters.length plus its index.
     */
    private int[] colors;

    private CHActivity activity = null;

    /**
     * Holds ids rather than devices, so a device is matched by getDeviceId().getId() equality even
     * after the arrays are rebuilt.
     */
    private List selectedIds;
    /**
     * Set by getView when a header is bound, and read by updateHeaderState.
     */
    private TriStateCheckBox meterHeaderBox = null, deviceHeaderBox = null;

    /**
     * Mode 0 hides names and checkboxes and shows a left arrow in headers; any other value shows
     * them with a right arrow.
     */
    private int displayMode;

    public EnergyDeviceListAdapter(Context context, Handler handler, int displayMode) {
        this.handler = handler;
        this.activity = (CHActivity) context;
        // Empty arrays make the list show no rows until setDevices runs; colors stays unset until
        // then.
        devices = new CustomerDevice[0];
        meters = new CustomerDevice[0];
        selectedIds = new ArrayList();
        this.displayMode = displayMode;
    }

    public final void setDeviceSelected(CustomerDevice device, boolean value) {
        // The checks keep each id in the list at most once.
        if (value && !isDeviceSelected(device)) {
            selectedIds.add(device.getDeviceId().getId());
        }
        else if (!value && isDeviceSelected(device)) {
            selectedIds.remove(device.getDeviceId().getId());
        }
    }

    public final boolean isDeviceSelected(CustomerDevice device) {
        return selectedIds.contains(device.getDeviceId().getId());
    }

    @Override
    public final int getViewTypeCount() {
        // One layout for section headers and one for device rows.
        return 2;
    }

    @Override
    public final int getItemViewType(int i) {
        IndexPair rowInfo = getRowInfo(i);
        return (rowInfo.first == -1) ? TYPE_HEADER : TYPE_ELEMENT;
    }

    /**
     * Maps a list position to its section (second: 0 meters, 1 devices)
     * and its index inside that section (first, -1 for the section header)
     */
    private IndexPair getRowInfo(int position) {

        IndexPair out = new IndexPair();

        int firstPos = 0;

        // Calculate number of meters + 1 for header
        int meterItemsCount = meters.length;
        // With 2 meters and 3 devices, meter rows take positions 0 to 2: 0 is the header (first
        // -1), and 1 and 2 are meters 0 and 1.
        if (meterItemsCount > 0)
            meterItemsCount++;
        else
            meterItemsCount = 0;

        // The device section starts after the meter rows and their header
        firstPos = meterItemsCount;

        // If the row belongs to the meter section
        if ((meterItemsCount > 0) && (position < firstPos)) {
            out.second = 0;
            if (position > 0)
                out.first = position - 1;
            else
                out.first = -1;
            return out;
        }

        // Else calculate number of rows for devices + header
        int deviceItemsCount = devices.length;

        if (deviceItemsCount > 0)
            deviceItemsCount++;
        else
            deviceItemsCount = 0;

        // Already counted meters
        int nextPos = firstPos + deviceItemsCount;

        // Device rows then take positions 3 to 6: 3 is the header and 4 is device 0.
        if (deviceItemsCount > 0) {
            if (position >= firstPos && position < nextPos) {
                out.second = 1;
                if (position > firstPos)
                    out.first = position - firstPos - 1;
                else
                    out.first = -1;
                return out;
            }
        }
        // A position past both sections returns the pair as constructed, with no section chosen
        // here.
        return out;
    }

    /**
     * This gives the specific view for each row of the list
     */
    @Override
    public final View getView(int position, View convertView, final ViewGroup parent) {

        View v = convertView;

        // Get the item node
        IndexPair rowInfo = getRowInfo(position);
        // Computed as in getItemViewType, so the recycled convertView the list passes in already
        // has the matching layout.
        int type = rowInfo.first == -1 ? TYPE_HEADER : TYPE_ELEMENT;

        // Handle laying out the views depending on the item type
        // For Device selection
        if (type == TYPE_ELEMENT) {
            if (v == null) {

                LayoutInflater vi = (activity.getLayoutInflater());
                v = vi.inflate(R.layout.energy_device_list_row, parent, false);
                UiUtils.applyFontRecursive(activity, v, Typeface.NORMAL, "sans-serif");
            }
            ImageView iconImage = (ImageView) v.findViewById(R.id.icon);
            TextView textView = (TextView) v.findViewById(R.id.text);
            CheckBox checkBox = (CheckBox) v.findViewById(R.id.checkbox);

            // Bind data
            CustomerDevice device = (CustomerDevice) getItem(position);

            // Maps the row to its slot in colors: with 2 meters, device 1 uses index 3.
            int colorIndex = (rowInfo.second == 0) ? rowInfo.first : meters.length + rowInfo.first;
            bindDeviceIcon(iconImage, device, colorIndex);

            textView.setText(device.getName());
            updateVisibility(textView);

            checkBox.setChecked(isDeviceSelected(device));
            updateVisibility(checkBox);

            // Listeners are made anew on every bind, so they carry this row's device, views and
            // color slot rather than those of a recycled row.
            checkBox.setOnClickListener(new EnergyDeviceClickListener(this, device, checkBox, iconImage, colorIndex, rowInfo));

            // Attach click listener to device checkbox
            v.setOnClickListener(new CheckBoxClickListener(checkBox));

            // Attach key listener to device checkbox
            v.setOnKeyListener(new CheckBoxKeyListener(checkBox));
        }
        // For headers
        else {
            if (v == null) {
                LayoutInflater vi = activity.getLayoutInflater();
                v = vi.inflate(R.layout.energy_device_list_section_header_row, parent, false);
                UiUtils.applyFontRecursive(activity, v, Typeface.NORMAL, "sans-serif");
            }
            ImageView iconImage = (ImageView) v.findViewById(R.id.icon);
            iconImage.setImageResource(displayMode == 0 ? R.drawable.arrow_left : R.drawable.arrow_right);
            TextView textView = (TextView) v.findViewById(R.id.text);
            textView.setText(rowInfo.second == 0 ? R.string.pg_energyhomemeter : R.string.device_list_section_devices);
            TriStateCheckBox checkBox = (TriStateCheckBox) v.findViewById(R.id.checkbox);
            if (rowInfo.second == 0)
                meterHeaderBox = checkBox;
            else
                deviceHeaderBox = checkBox;
            // Runs after the header's box is stored above, since updateHeaderState sets the state
            // on that stored box.
            updateHeaderState(rowInfo.second);
            updateVisibility(checkBox);
            checkBox.setOnClickListener(new SectionCheckListener(this, checkBox, rowInfo));
            View clickView = v.findViewById(R.id.checkboxZone);
            clickView.setOnClickListener(new TriStateClickListener(checkBox));
            v.setOnClickListener(new MessageClickListener(this));
        }

        return v;
    }


    /**
     * Binds the device icon in the list
     */
    final void bindDeviceIcon(ImageView item, CustomerDevice device, int colorIndex) {
        // colorIndex must be a valid index into colors, and the icon background must be a
        // GradientDrawable. Unselected icons get a transparent tint and background.
        boolean isSelected = isDeviceSelected(device);
        item.setImageResource(UiUtils.getDeviceIcon(device));
        item.setColorFilter(isSelected ? Color.WHITE : Color.TRANSPARENT);
        ((GradientDrawable)item.getBackground()).setColor(isSelected ? colors[colorIndex] : 0x00000000);
    }

    private void updateVisibility(View v) {
        v.setVisibility(displayMode == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final int getCount() {
        // Calculate number of meters + 1 for header
        int meterItemsCount = meters.length + (meters.length > 0 ? 1 : 0);

        // Else calculate number of rows for devices + header
        int deviceItemsCount = devices.length + (devices.length > 0 ? 1 : 0);

        // Must agree with getRowInfo: 2 meters and 3 devices give 3 + 4 = 7 rows.
        return meterItemsCount + deviceItemsCount;
    }

    @Override
    public final Object getItem(int i) {
        IndexPair rowInfo = getRowInfo(i);
        if (rowInfo.first != -1)
            switch (rowInfo.second) {
                case 0: return meters[rowInfo.first];
                case 1: return devices[rowInfo.first];
            }
        // Header rows have no item and return null.
        return null;
    }

    /**
     * Sets the devices to show in the ui
     */
    public final void setDevices(CustomerDevice[] items) {
        List deviceList = new ArrayList();
        List meterList = new ArrayList();
        boolean hasMeters = false, hasDevices = false;
        if (null != items) {
            for (CustomerDevice dev : items) {
                // Devices with no product-group list go to the device section.
                List<String> pgs = dev.getDeviceProductGroups();
                if ((pgs != null) && pgs.contains(ProductGroup.EnergyHomeMeter.name())) {
                    meterList.add(dev);
                    // Records whether each section already holds a selected device before the
                    // arrays are replaced.
                    if (isDeviceSelected(dev))
                        hasMeters = true;
                }
                else {
                    deviceList.add(dev);
                    if (isDeviceSelected(dev))
                        hasDevices = true;
                }
            }
        }

        UiUtils.sortListByName(meterList);
        UiUtils.sortListByName(deviceList);
        devices = (CustomerDevice[]) deviceList.toArray(new CustomerDevice[deviceList.size()]);
        meters = (CustomerDevice[]) meterList.toArray(new CustomerDevice[meterList.size()]);
        // Colors are rebuilt for the new total, so a device's color depends on its position after
        // sorting.
        assignColors(devices.length + meters.length);
        notifyDataSetChanged();
        // Meters and devices may not stay selected together
        if (hasMeters && hasDevices)
            selectAll(false, 0);
        // Sent on every call, after the rows and the selection are updated.
        handler.sendEmptyMessage(102);
    }

    /**
     * Returns the selected meters followed by the selected devices
     */
    public final List getSelectedDevices() {
        // Meters come first, matching the order of getAllDevices and getColors.
        List out = new ArrayList();
        for (CustomerDevice dev : meters) {
            if (isDeviceSelected(dev))
                out.add(dev);
        }
        for (CustomerDevice dev : devices) {
            if (isDeviceSelected(dev))
                out.add(dev);
        }
        return out;
    }

    /**
     * Returns all meters followed by all devices
     */
    public final List getAllDevices() {
        final List list = new ArrayList();

        for (CustomerDevice dev : meters) {
            list.add(dev);
        }

        for (CustomerDevice dev : devices) {
            list.add(dev);
        }
        return list;
    }


    /**
     * Returns the colors in the same order as {@link #getAllDevices()}
     */
    public final List getColors() {
        final List list = new ArrayList();

        for (int i = 0; i < meters.length; ++i) {
            // The i-th entry belongs to the i-th entry of getAllDevices.
            list.add(colors[i]);
        }

        for (int i = 0; i < devices.length; ++i) {
            list.add(colors[i + meters.length]);
        }
        return list;
    }

    public final void setDisplayMode(int mode) {
        displayMode = mode;
        notifyDataSetChanged();
    }

    /**
     * Selects or unselects every item of a section (0 meters, 1 devices)
     */
    public final void selectAll(boolean state, int zone) {

        boolean changed = false;

        // Any zone other than 0 means the device section.
        CustomerDevice[] currentList = zone == 0 ? meters : devices;
        for (CustomerDevice item : currentList) {
            if (isDeviceSelected(item) != state) {
                setDeviceSelected(item, state);
                changed = true;
            }
        }
        // The list is redrawn only when some selection actually changed.
        if (changed)
            notifyDataSetChanged();
    }

    /**
     * Updates the header checkbox of a section:
     * -1 empty, 0 none, 1 all, 2 some selected
     */
    final void updateHeaderState(int zone) {
        // The section's header row must have been bound by getView first, since the box comes from
        // there.
        CustomerDevice[] list = zone == 0 ? meters : devices;
        TriStateCheckBox checkbox = zone == 0 ? meterHeaderBox : deviceHeaderBox;
        int state = -1;

        // Example: selected, selected, unselected gives 1, then 1, then 2 and stops; an empty
        // section leaves -1.
        for (int i = 0; i < list.length; ++i) {
            int value = isDeviceSelected(list[i]) ? 1 : 0;
            if (state == -1)
                state = value;
            else if (state != value) {
                state = 2;
                break;
            }
        }
        checkbox.setState(state);
    }

    /**
     * Returns true if every meter or every device is selected
     */
    public final boolean allSelected() {
        boolean meterNotOk = false;

        for (int i = 0; i < meters.length; ++i) {
            if (!isDeviceSelected(meters[i])) {
                meterNotOk = true;
                break;
            }
        }

        boolean deviceNotOk = false;

        for (int i = 0; i < devices.length; ++i) {
            if (!isDeviceSelected(devices[i])) {
                deviceNotOk = true;
                break;
            }
        }
        // An empty section counts as fully selected, so with no meters this returns true whatever
        // the devices hold.
        return !meterNotOk || !deviceNotOk;
    }

    /**
     * Spreads hues of the base color over the given number of items,
     * interleaved so that neighbours get distant hues
     */
    private void assignColors(int num) {

        int[] colorTmp = new int[num];
        float[] hsv = new float[3];

        int baseColor = AppHelper.getColorCompat(this.activity.getResources(), R.color.energy_device_list_base_color);
        Color.colorToHSV(baseColor, hsv);

        // The division is integer: 7 items give hues 0, 51, and so on up to 306.
        float step = num > 0 ? 360 / num : 0;
        for (int i = 0; i < num; ++i) {
            // Saturation and value stay those of the base color; only the hue changes.
            hsv[0] = i * step;
            colorTmp[i] = Color.HSVToColor(hsv);
        }

        colors = new int[num];
        int rem = 0;
        int offset = 3;
        // Stride through the hue list, also from integer division: 6 items give 2, and fewer than
        // 3 items give 0, which takes the hues in order.
        rem = Math.round(num / offset);

        boolean[] table = new boolean[num];
        // Each slot takes the hue at i times the stride modulo num, stepping forward past hues
        // already used; with 6 items the order is hues 0, 120, 240, 60, 180, 300.
        for(int i = 0; i < num; ++i) {
            int index = (i * rem) % num;
            while (table[index]) {
                index++;
                index = index % num;
            }
            colors[i] = colorTmp[index];
            table[index] = true;
        }
    }
}
