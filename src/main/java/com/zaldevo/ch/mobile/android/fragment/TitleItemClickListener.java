/*
 * Applies a title picked from the dropdown, marks the screen changed so leaving prompts to save,
 * and closes the popup.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;

final class TitleItemClickListener implements AdapterView.OnItemClickListener {
        private PersonalDetailsFragment screen;

        TitleItemClickListener(PersonalDetailsFragment fragment) {
            screen = fragment;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            screen.hasChanges.set(true);
            screen.titleSpinner.setSelectedIndex(position);
            screen.titleSpinner.dismiss();
        }
    }
