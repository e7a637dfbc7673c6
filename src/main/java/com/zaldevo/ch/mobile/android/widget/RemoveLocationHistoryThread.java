package com.zaldevo.ch.mobile.android.widget;

/**
 * Removes one key/value pair off the UI thread. The placesHelper lock serialises concurrent writes,
 * and failures are only logged.
 */
final class RemoveLocationHistoryThread extends Thread {
    private String key;
    private String value;
    private GoogleMapCustomSearchAddressView view;

    RemoveLocationHistoryThread(GoogleMapCustomSearchAddressView view, String key, String value) {
        super();
        this.view = view;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        try {
            synchronized (view.placesHelper) {
                view.placesHelper.removeEntry(this.key, this.value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
