/*
 * Handles No in the save prompt. From a sub-section it drops the edits, shows personal details
 * again and restores the change flag stashed when the sub-section was opened. From personal
 * details it asks the activity to refresh.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;
import android.view.View;

final class SaveDialogNoListener implements DialogInterface.OnClickListener {
        private PersonalDetailsFragment screen;

        SaveDialogNoListener(PersonalDetailsFragment fragment) {
            screen = fragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (screen.personalDetailsLayout.getVisibility() != View.VISIBLE) {
                screen.personalDetailsLayout.setVisibility(View.VISIBLE);
                screen.securityQuestionsLayout.setVisibility(View.GONE);
                screen.changePasswordLayout.setVisibility(View.GONE);
                // Restoring hadChanges keeps edits made in personal details before the switch, so
                // the user is prompted about them later.
                screen.hasChanges.set(screen.hadChanges.get());
                screen.updateSaveButton(true);
            } else {
                screen.activity.onRefresh();
            }
        }
    }
