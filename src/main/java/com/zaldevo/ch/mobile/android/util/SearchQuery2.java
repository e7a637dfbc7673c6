package com.zaldevo.ch.mobile.android.util;

/**
 * Holds the four ContentResolver.query arguments; buildSearchQuery sets every field.
 */
public final class SearchQuery2 {
    public String[] projection;
    public String selection;
    public String[] selectionArgs;
    public String sortOrder;
}
