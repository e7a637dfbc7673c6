/*
 * Save button of the personal details screen. It hides the soft keyboard, then starts the save
 * task of the visible layout, passing true as the task's only argument.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class PersonalDetailsSaveClickListener implements View.OnClickListener {
        private PersonalDetailsFragment screen;

        PersonalDetailsSaveClickListener(PersonalDetailsFragment fragment) {
            screen = fragment;
        }

        @Override
        public void onClick(View v) {
            screen.activity.hideSoftKeyboard();
            // The layouts are checked in this order, personal details, security questions, then
            // change password. Only the first visible one is saved, and with none visible no task
            // starts.
            if (screen.personalDetailsLayout.getVisibility() == View.VISIBLE) {
                new SavePersonalDetailsTask(screen, (byte) 0).execute(new Boolean[]{Boolean.valueOf(true)});
            } else
            if (screen.securityQuestionsLayout.getVisibility() == View.VISIBLE) {
                new SecurityQuestionsSaveTask(screen).execute(new Boolean[]{Boolean.valueOf(true)});
            } else
            if (screen.changePasswordLayout.getVisibility() == View.VISIBLE) {
                new ChangePasswordTask(screen, (byte) 0).execute(new Boolean[]{Boolean.valueOf(true)});
            }

        }
    }
