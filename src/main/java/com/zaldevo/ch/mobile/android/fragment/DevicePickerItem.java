package com.zaldevo.ch.mobile.android.fragment;

/**
 * One kind of device offered by the add-device picker. type is the fixed kind index (0 video,
 * 1 security, 2 home automation), kept whatever the item's position in the grid.
 */
public final class DevicePickerItem {
    public final String name;
    public final int iconResId;
    public final int type;

    DevicePickerItem(String name, int iconResId, int type) {
        this.name = name;
        this.iconResId = iconResId;
        this.type = type;
    }
}
