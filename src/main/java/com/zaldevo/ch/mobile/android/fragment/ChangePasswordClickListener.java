/*
 * Switches the screen to its change-password section on click. It stashes the pending change flag,
 * hides the other two sections and empties the three password fields, so saving stays off until
 * PasswordWatcher sees all three filled again.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class ChangePasswordClickListener implements View.OnClickListener {
        private PersonalDetailsFragment screen;

        ChangePasswordClickListener(PersonalDetailsFragment fragment) {
            screen = fragment;
        }

        @Override
        public void onClick(View v) {
            // Keeping hasChanges in hadChanges lets canSave and SaveDialogNoListener restore it
            // when the user goes back to the personal details section.
            screen.hadChanges.set(screen.hasChanges.get());
            screen.hasChanges.set(false);
            screen.personalDetailsLayout.setVisibility(View.GONE);
            screen.securityQuestionsLayout.setVisibility(View.GONE);
            screen.changePasswordLayout.setVisibility(View.VISIBLE);
            screen.oldPasswordField.setText("");
            screen.newPasswordField.setText("");
            screen.confirmPasswordField.setText("");
            screen.saveButton.setEnabled(false);
        }
    }
