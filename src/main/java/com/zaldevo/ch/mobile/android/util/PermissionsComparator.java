package com.zaldevo.ch.mobile.android.util;

import com.mellano.ch.api.model.enums.CustomerPermissions;

import java.util.Comparator;

/**
 * Orders permissions as CustomerPermissions declares them, so the verticals (security and
 * protection first) come before the permissions that depend on them, such as changing the arming
 * mode.
 */
public final class PermissionsComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        return ((CustomerPermissions) o1).ordinal() - ((CustomerPermissions) o2).ordinal();
    }
}
