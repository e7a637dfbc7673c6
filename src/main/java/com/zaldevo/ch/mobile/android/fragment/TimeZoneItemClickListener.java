/*
 * Handles a pick from the time zone dropdown: it selects the entry, closes the dropdown and asks
 * the user to confirm. Yes goes to TimeZoneConfirmListener, which sends the change. No, back or
 * another cancel goes to TimeZoneCancelListener, which restores originalText.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class TimeZoneItemClickListener implements AdapterView.OnItemClickListener {
    final Button button;
    final GatewaySettingsFragment fragment;
    /**
     * The button label from before this pick, restored when the change is declined or fails.
     */
    final String originalText;

    TimeZoneItemClickListener(GatewaySettingsFragment boxFragment, Button button, String originalButtonText) {
        this.fragment = boxFragment;
        this.button = button;
        this.originalText = originalButtonText;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView av, View v, int position, long id) {
        // The selection changes before confirmation, so the dropdown already holds the new zone
        // while the dialog is up.
        this.fragment.timeZoneDropdown.setSelectedIndex(position);
        this.fragment.timeZoneDropdown.dismiss();
        AlertDialog.Builder confirmDialogBuilder = new AlertDialog.Builder(this.fragment.activity);
        confirmDialogBuilder.setMessage(R.string.homebox_time_zone_update_dialog_message);
        confirmDialogBuilder.setPositiveButton(R.string.yes_button, new TimeZoneConfirmListener(this, position));
        final TimeZoneCancelListener cancelListener = new TimeZoneCancelListener(this);
        confirmDialogBuilder.setNegativeButton(R.string.no_button, cancelListener);
        // Cancelling the dialog runs the same rollback as the No button.
        confirmDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        AlertDialog confirmDialog = confirmDialogBuilder.create();
        // No dialog is shown while the activity is finishing, so no request is sent in that case.
        if (!this.fragment.activity.isFinishing()) {
            UiUtils.showDialog(confirmDialog);
        }
    }
}
