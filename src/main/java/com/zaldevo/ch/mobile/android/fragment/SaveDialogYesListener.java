/*
 * Handles Yes in the save prompt by starting the save task for the section currently shown.
 * Sections are checked in the order personal details, security questions, change password. If none
 * is visible, nothing starts.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;
import android.view.View;

final class SaveDialogYesListener implements DialogInterface.OnClickListener {
        private PersonalDetailsFragment screen;

        SaveDialogYesListener(PersonalDetailsFragment fragment) {
            screen = fragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (screen.personalDetailsLayout.getVisibility() == View.VISIBLE) {
                // Each task receives a single false argument. Only one branch can run, so exactly
                // one task starts per click.
                new SavePersonalDetailsTask(screen, (byte) 0).execute(new Boolean[]{Boolean.valueOf(false)});
            } else
            if (screen.securityQuestionsLayout.getVisibility() == View.VISIBLE) {
                new SecurityQuestionsSaveTask(screen).execute(new Boolean[]{Boolean.valueOf(false)});
            } else
            if (screen.changePasswordLayout.getVisibility() == View.VISIBLE) {
                new ChangePasswordTask(screen, (byte) 0).execute(new Boolean[]{Boolean.valueOf(false)});
            }
        }
    }
