package com.zaldevo.ch.mobile.android.widget;

/**
 * Background thread that passes an entry to the places helper
 *
 */
final class SaveLocationHistoryThread extends Thread {
    private String key;
    private String value;
    private GoogleMapCustomSearchAddressView view;

    SaveLocationHistoryThread(final GoogleMapCustomSearchAddressView view, String key, String value) {
        this.view = view;
        this.key = key;
        this.value = value;
    }

    /**
     * When started, addEntry runs on this thread instead of the caller's. Key and value are
     * passed as given.
     */
    @Override
    public final void run() {
        view.placesHelper.addEntry(key, value);
    }
}
