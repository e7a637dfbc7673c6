/*
 * Search icon click with two roles: on an empty search it launches the platform speech recognizer,
 * and otherwise it clears the search and reopens typing.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Voice search click listener.  To start voice recognizer or reset search
 *
 */
final class VoiceSearchClickListener implements View.OnClickListener {
    private GoogleMapCustomSearchAddressView searchView;

    VoiceSearchClickListener(GoogleMapCustomSearchAddressView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        InputMethodManager inputMgr = (InputMethodManager) searchView.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (searchView.isSearchEmpty()) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // The recognizer's result comes back to the activity with request code 0, and the
            // keyboard is hidden while the recognizer is shown.
            searchView.activity.startActivityForResult(intent, 0);
            inputMgr.hideSoftInputFromWindow(searchView.getSearchInput().getWindowToken(), 0);
        } else {
            // Any pending message 0 is dropped before clearing; focus, the dropdown and the
            // keyboard are then restored for new input.
            searchView.handler.removeMessages(0);
            searchView.clearSearch();
            searchView.requestFocus();
            searchView.refreshDropdown();
            inputMgr.showSoftInput(searchView.getSearchInput(), 0);
        }
    }
}
