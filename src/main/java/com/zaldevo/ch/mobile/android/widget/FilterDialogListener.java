package com.zaldevo.ch.mobile.android.widget;

/**
 * A screen filtered by the CustomSearchView in its layout.
 */
public interface FilterDialogListener {
    void onSearchTextChanged(CharSequence text);

    void setNavigationEnabled(boolean enabled);

    void setSearchHistoryHidden(boolean hidden);
}
