/*
 * Handles a tap on a dropdown button. If the dropdown has any items, it re-applies the current
 * selection and shows the popup, either at once or 250 ms later through DelayedClickRunnable. It
 * then hides the soft keyboard and schedules TitleSpinnerDismissRunnable.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.Button;

final class DropdownClickListener implements View.OnClickListener {
    final PersonalDetailsFragment fragment;
    final com.zaldevo.ch.mobile.android.widget.PopupMenu dropdown;
    private Button button;

    DropdownClickListener(final PersonalDetailsFragment fragment, final com.zaldevo.ch.mobile.android.widget.PopupMenu dropdown, final Button button) {
        this.fragment = fragment;
        this.dropdown = dropdown;
        this.button = button;
    }

    public void onClick(final View view) {
        // The count stays 0 when there is no adapter, so a dropdown with no adapter or no items is
        // never shown.
        int i = 0;
        if (this.dropdown.getAdapter() != null) {
            i = this.dropdown.getAdapter().getCount();
        }
        if (i > 0) {
            this.dropdown.setSelectedIndex(this.dropdown.getSelectedIndex());
            // Showing is deferred only while the security-questions layout is visible and the
            // fragment's visible flag is set; otherwise the popup opens at once.
            if (this.fragment.securityQuestionsLayout.getVisibility() == View.VISIBLE && this.fragment.visible) {
                this.button.postDelayed(new DelayedClickRunnable(this, view), 250L);
            }
            else {
                this.dropdown.show(view);
            }
        }
        this.fragment.activity.hideSoftKeyboard();
        // TitleSpinnerDismissRunnable runs 50 ms later, whether or not a popup was opened.
        this.button.postDelayed(new TitleSpinnerDismissRunnable(this), 50L);
    }
}
