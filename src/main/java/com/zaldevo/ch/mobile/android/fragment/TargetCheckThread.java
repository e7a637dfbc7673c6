/*
 * Collects notification targets from the fragment's five row lists (alarm, safety, arm, entrance,
 * technical), validates each one against the box, and then either reports failure or asks for
 * fingerprint confirmation before saving. All work runs in run(), and the results go back to the
 * UI only as messages posted to the fragment's handler. The confirmation callback reads fragment,
 * sendOnSuccess and itemId from this thread. It then hands the same targets list to
 * SaveSettingsThread, so the list built here is exactly what gets saved.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.widget.TextView;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.MBoxAwareActivityThread;
import com.mellano.ch.api.model.EventNotificationTarget;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.zaldevo.ch.mobile.android.widget.FingerprintDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Worker thread for validating the user input.
 */
final class TargetCheckThread extends MBoxAwareActivityThread {

    /**
     * Containing fragment.
     */
    final DestinationAlertsFragment fragment;

    /**
     * Whether a successful save then goes to itemId.
     */
    boolean sendOnSuccess;

    /**
     * Menu item to go to after a successful save.
     */
    int itemId;

    /**
     * Constructor.
     *
     * @param fragment containing fragment.
     * @param sendOnSuccess whether a successful save then goes to itemId.
     * @param itemId menu item to go to after a successful save.
     */
    TargetCheckThread(DestinationAlertsFragment fragment, boolean sendOnSuccess, int itemId) {
        // The superclass receives the application context of the fragment's activity, so
        // fragment.activity must already be set when the thread is constructed.
        super(fragment.activity.getApplicationContext());
        this.fragment = fragment;
        this.sendOnSuccess = sendOnSuccess;
        this.itemId = itemId;
    }

    /**
     * Validates user input and initiates the save targets operation.
     */
    @Override
    public final void run() {

        try {

            // One box instance is fetched once and shared by every validateTarget call in all five
            // loops.
            M2MBox box = super.getBox();

            // result starts true and is ANDed with each outcome, so it ends true only if every
            // non-empty target is valid; with no non-empty rows it stays true and the flow goes to
            // confirmation.
            boolean result = true;
            List targets = new ArrayList();
            for (int i = 0; i < fragment.alarmRows.size(); i++) {
                TextView nameTV = fragment.alarmRows.get(i).textField;
                TargetTag tt = (TargetTag) fragment.alarmRows.get(i).mediaButton.getTag();
                EventNotificationTargetType type = tt.type;
                EventNotificationTarget target = fragment.createTarget(
                        nameTV.getText().toString(), type, tt.category,
                        fragment.alarmRows.get(i).userId, fragment.alarmRows.get(i).userSiteId);
                // Rows whose target has null or empty media are skipped entirely: they are neither
                // validated nor added, so blank rows never block the save and are left out of the
                // saved list.
                if (target.getMedia() == null || target.getMedia().length() == 0) {
                    continue;
                }
                // The target is added before it is validated, so targets can hold invalid entries,
                // but the list is only passed on when result stays true.
                targets.add(target);
                // Each target is validated even after an earlier one failed, so every invalid
                // field gets its own message rather than only the first.
                boolean validatedTarget = fragment.validateTarget(box, target);
                if (!validatedTarget) {
                    // The text view rides along as the message object so the handler knows which
                    // field to mark; the handler's meaning of what, arg1 and arg2 is not shown
                    // here.
                    fragment.handler.sendMessage(fragment.handler.obtainMessage
                            (4, 0xFFFF0000, 0,
                            nameTV));
                }
                result &= validatedTarget;
            }
            // Same build, skip, validate and flag steps as the first loop, applied to the safety
            // rows.
            for (int i = 0; i < fragment.safetyRows.size(); i++) {
                TextView nameTV = fragment.safetyRows.get(i).textField;
                TargetTag tt = (TargetTag) fragment.safetyRows.get(i).mediaButton.getTag();
                EventNotificationTargetType type = tt.type;
                EventNotificationTarget target =
                        fragment.createTarget(nameTV.getText().toString(), type, tt.category,
                                fragment.safetyRows.get(i).userId,
                                fragment.safetyRows.get(i).userSiteId);
                if (target.getMedia() == null || target.getMedia().length() == 0) {
                    continue;
                }
                targets.add(target);
                boolean validatedTarget = fragment.validateTarget(box, target);
                if (!validatedTarget) {
                    fragment.handler.sendMessage(fragment.handler.obtainMessage
                            (4, 0xFFFF0000, 0,
                            nameTV));
                }
                result &= validatedTarget;
            }
            // Same steps, applied to the arm rows.
            for (int i = 0; i < fragment.armRows.size(); i++) {
                TextView nameTV = fragment.armRows.get(i).textField;
                TargetTag tt = (TargetTag) fragment.armRows.get(i).mediaButton.getTag();
                EventNotificationTargetType type = tt.type;
                EventNotificationTarget target =
                        fragment.createTarget(nameTV.getText().toString(), type, tt.category,
                                fragment.armRows.get(i).userId, fragment.armRows.get(i).userSiteId);
                if (target.getMedia() == null || target.getMedia().length() == 0) {
                    continue;
                }
                targets.add(target);
                boolean validatedTarget = fragment.validateTarget(box, target);
                if (!validatedTarget) {
                    fragment.handler.sendMessage(fragment.handler.obtainMessage
                            (4, 0xFFFF0000, 0,
                            nameTV));
                }
                result &= validatedTarget;
            }
            // Same steps, applied to the entrance rows.
            for (int i = 0; i < fragment.entranceRows.size(); i++) {
                TextView nameTV = fragment.entranceRows.get(i).textField;
                TargetTag tt = (TargetTag) fragment.entranceRows.get(i).mediaButton.getTag();
                EventNotificationTargetType type = tt.type;
                EventNotificationTarget target =
                        fragment.createTarget(nameTV.getText().toString(), type, tt.category,
                                fragment.entranceRows.get(i).userId,
                                fragment.entranceRows.get(i).userSiteId);
                if (target.getMedia() == null || target.getMedia().length() == 0) {
                    continue;
                }
                targets.add(target);
                boolean validatedTarget = fragment.validateTarget(box, target);
                if (!validatedTarget) {
                    fragment.handler.sendMessage(fragment.handler.obtainMessage
                            (4, 0xFFFF0000, 0,
                            nameTV));
                }
                result &= validatedTarget;
            }
            // Same steps, applied to the technical rows.
            for (int i = 0; i < fragment.technicalRows.size(); i++) {
                TextView nameTV = fragment.technicalRows.get(i).textField;
                TargetTag tt = (TargetTag) fragment.technicalRows.get(i).mediaButton.getTag();
                EventNotificationTargetType type = tt.type;
                EventNotificationTarget target =
                        fragment.createTarget(nameTV.getText().toString(), type, tt.category,
                                fragment.technicalRows.get(i).userId,
                                fragment.technicalRows.get(i).userSiteId);
                if (target.getMedia() == null || target.getMedia().length() == 0) {
                    continue;
                }
                targets.add(target);
                boolean validatedTarget = fragment.validateTarget(box, target);
                if (!validatedTarget) {
                    fragment.handler.sendMessage(fragment.handler.obtainMessage
                            (4, 0xFFFF0000, 0,
                            nameTV));
                }
                result &= validatedTarget;
            }

            // Interruption is checked once, after all rows are processed; an InterruptedException
            // is caught below and ends run without posting any message.
            throwIfInterrupted();
            // On any invalid target, two handler messages are posted in this order and no
            // confirmation is shown.
            if (!result) {
                fragment.handler.sendMessage(fragment.handler.obtainMessage
                        (100, 35, 0));
                fragment.handler.sendMessage(fragment.handler.obtainMessage
                        (5, 4, 0));
            } else {

                // When every target is valid, saving is deferred to the callback: success starts
                // SaveSettingsThread with this thread's sendOnSuccess, itemId and the collected
                // targets. Failure hides the progress bar and re-enables saving.
                FingerprintDialogFragment fdf = FingerprintDialogFragment.getInstance();
                fdf.authenticate(fragment.activity, new TargetCheckCallback(this, targets), 0);
            }

        } catch (InterruptedException ignored) {
        } catch (Exception e) {
            // Any other exception posts a different pair of handler messages, with 46 in place of
            // 35, followed by the same trailing message as the validation-failure branch.
            fragment.handler.sendMessage(fragment.handler.obtainMessage
                    (100, 46, 0));
            fragment.handler.sendMessage(fragment.handler.obtainMessage
                    (5, 4, 0));
        }
    }
}
