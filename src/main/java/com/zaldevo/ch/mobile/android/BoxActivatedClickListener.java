/*
 * Handles the button of the box-activated dialog. It opens the main CH activity class at the menu
 * item stored in preferences, then finishes the settings activity without a transition animation.
 */
package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;
import android.content.Intent;

import com.zaldevo.ch.mobile.android.storage.PreferenceStore;

final class BoxActivatedClickListener implements DialogInterface.OnClickListener {
    private BoxActivatedDialogRunnable dialogRunnable;

    BoxActivatedClickListener(BoxActivatedDialogRunnable boxActivatedDialogRunnable) {
        this.dialogRunnable = boxActivatedDialogRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(dialogRunnable.activity.getApplicationContext(), CHActivity.getActivityClass());
        intent.putExtra("current_fragment_key", PreferenceStore.getMenuItemType(dialogRunnable.activity.getApplicationContext()));
        dialogRunnable.activity.startActivity(intent);
        // Passing 0 for both animations suppresses the transition before finish runs.
        dialogRunnable.activity.overridePendingTransition(0, 0);
        dialogRunnable.activity.finish();
    }
}
