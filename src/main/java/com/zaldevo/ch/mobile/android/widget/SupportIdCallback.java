package com.zaldevo.ch.mobile.android.widget;

/**
 * Result callback for the support ID dialog.
 */
public interface SupportIdCallback {

    /**
     * Called with the submitted support ID.
     *
     * @param valid       indicates if the entered value was valid or not.
     * @param dateCode    the submitted value.
     */
    void onResult(boolean valid, long dateCode);

}
