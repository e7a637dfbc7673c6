/*
 * Toggles the location sharing checkbox on click and flags the screen as changed, so canSave
 * prompts to save before leaving.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.CheckedTextView;

final class LocationSharingClickListener implements View.OnClickListener {
    private PersonalDetailsFragment screen;

    LocationSharingClickListener(PersonalDetailsFragment fragment) {
        screen = fragment;
    }

    @Override
    public void onClick(View v) {
        ((CheckedTextView)v).toggle();
        screen.hasChanges.set(true);
    }
}
