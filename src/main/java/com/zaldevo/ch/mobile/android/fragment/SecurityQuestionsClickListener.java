/*
 * Switches to the security questions section on click. It stashes the pending change flag,
 * disables save, clears the answered marks and rebuilds the question rows.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class SecurityQuestionsClickListener implements View.OnClickListener {
        private PersonalDetailsFragment screen;

        SecurityQuestionsClickListener(PersonalDetailsFragment fragment) {
            screen = fragment;
        }

        @Override
        public void onClick(View v) {
            screen.hadChanges.set(screen.hasChanges.get());
            screen.hasChanges.set(false);
            screen.personalDetailsLayout.setVisibility(View.GONE);
            screen.securityQuestionsLayout.setVisibility(View.VISIBLE);
            screen.changePasswordLayout.setVisibility(View.GONE);
            screen.saveButton.setEnabled(false);
            // Resets keys 0 through size-1 to false. put on an existing key replaces it, so the
            // size stays the same.
            for (int idx = 0; idx < screen.questionAnswered.size(); idx++) {
                screen.questionAnswered.put(idx, false);
            }
            // Rows are built only after the section becomes visible and the flags are reset.
            screen.buildSecurityQuestions();
        }
    }
