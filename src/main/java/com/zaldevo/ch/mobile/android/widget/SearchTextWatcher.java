/*
 * Reacts to edits in the search field. A non-empty text shows the clear icon and starts a
 * prediction query; an empty one shows the voice icon and sends message 3 to the view's handler.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class SearchTextWatcher implements TextWatcher {
    private GoogleMapCustomSearchAddressView view;

    SearchTextWatcher(GoogleMapCustomSearchAddressView view) {
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // While clearIconMode is false a change is ignored. It is set back to true after every
        // change, so clearing it skips exactly one edit.
        if (view.clearIconMode) {
            // Drops any pending message 0, such as a delayed retry for an older query, before a
            // new query starts.
            view.handler.removeMessages(0);

            if (sequence.length() > 0) {
                view.searchIcon.setImageResource(R.drawable.ic_action_clear);
                view.queryPredictions(sequence.toString());
            } else {
                view.searchIcon.setImageResource(R.drawable.ic_action_voice_search);
                view.handler.sendEmptyMessage(3);
            }
        }
        view.clearIconMode = true;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
