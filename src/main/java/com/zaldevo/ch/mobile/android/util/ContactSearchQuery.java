/*
 * Plain holder for ContentResolver query arguments, filled by ContactHelper.buildSearchQuery.
 */
package com.zaldevo.ch.mobile.android.util;

public final class ContactSearchQuery {
    public String[] projection;
    public String selection;
    public String[] selectionArgs;
    public String sortOrder;
}
