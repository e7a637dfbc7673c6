/*
 * Plays two roles. Each instance is a RecordingListener for one item view that reacts to the
 * outcome of a stop-recording request, clearing that stream's entry in the layout's
 * pendingRecordings on success and on failure alike. The static showSupportIdDialog builds the
 * support ID input dialog, attaches DateCodeConfirmListener and HideKeyboardDismissListener to its
 * buttons after showing it, and asks for the keyboard 500 ms later.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.consent.RecordingListener;
import com.zaldevo.ch.mobile.android.util.UiUtils;

/**
 * Helper class for the support ID dialog.
 */
public final class SupportIdDialogHelper implements RecordingListener {

    /**
     * Also acts as a recording listener that reports the result of a stop-recording request for one
     * item view.
     */
    private CameraMosaicGridLayout layout;
    /**
     * Item view whose recording_indicator the stop callbacks update.
     */
    private View view;

    /**
     * Constructor.
     *
     * @param layout      the parent {@link CameraMosaicGridLayout}.
     * @param view        the item {@link View} showing the recording indicator.
     */
    SupportIdDialogHelper(CameraMosaicGridLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    /**
     * Start results are ignored; only stop outcomes are handled.
     */
    @Override
    public void onStarted(long streamId) {

    }

    @Override
    public void onStopped(long streamId) {
        view.findViewById(R.id.recording_indicator).clearAnimation();
        UiUtils.showToastResource(layout.activity, R.string.camera_recording_stop_request, false);
        // Marks the stream as no longer pending once the stop request has an outcome.
        layout.pendingRecordings.put(streamId, false);
    }

    @Override
    public void onFailed(long streamId) {
        Log.e(CameraMosaicGridLayout.TAG, "Error stopping recording");
        // Shows the recording indicator, since the recording was not stopped.
        view.findViewById(R.id.recording_indicator).setVisibility(View.VISIBLE);
        UiUtils.showToastResource(layout.activity, R.string.camera_recording_end_failed, false);
        layout.pendingRecordings.put(streamId, false);
    }

    /**
     * Displays the support ID dialog.
     *
     * @param activity    the parent {@link Activity}.
     * @param callback    the result callback.
     */
    @SuppressLint({"InflateParams", "InlinedApi"})
    public static void showSupportIdDialog(Activity activity, SupportIdCallback callback) {
        final String okStr = activity.getString(R.string.ok_button);
        final String cancelStr = activity.getString(R.string.cancel_button);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        // setTheme changes the activity's own theme, not only the dialog's.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.setTheme(android.R.style.Theme_Material_Light_Dialog);
        } else {
            activity.setTheme(android.R.style.Theme_Holo_Light_Dialog);
        }

        View dialogView = activity.getLayoutInflater().inflate(R.layout.matching_support_id_dialog, null);
        dialogBuilder.setView(dialogView);
        EditText input = (EditText) dialogView.findViewById(R.id.edit_text);

        // Real listeners are attached after showing, because getButton returns the buttons only
        // then; setting them on the buttons replaces AlertDialog's dismiss-on-click handling.
        dialogBuilder.setPositiveButton(okStr, null);
        dialogBuilder.setNegativeButton(cancelStr, null);
        AlertDialog dialog = dialogBuilder.create();

        dialog.setCancelable(true);

        try {
            // Showing a dialog on a finishing activity is skipped.
            if (!activity.isFinishing()) {
                UiUtils.showDialog(dialog);

                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                        new DateCodeConfirmListener(input, callback, activity, dialog));

                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(
                        new HideKeyboardDismissListener(activity, dialog));

                // The keyboard request is posted on the input with a 500 ms delay instead of
                // running right after the dialog is shown.
                input.postDelayed(new ShowKeyboardRunnable(activity, input), 500);
            }
        } catch (Exception ex) {
            // No crashing
        }
    }

}
