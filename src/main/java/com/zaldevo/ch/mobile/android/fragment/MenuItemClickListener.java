/*
 * Handles taps on the pairing picker's menu by opening the next pairing screen or refusing with a
 * dialog. Ids 0, 1 and 3 open a DevicePreparationFragment with that id as its pairingMode, and id
 * 2 opens a DeviceResettingFragment. Every opened screen gets the grid's first visible position as
 * deviceIndex and replaces R.id.screen with a slide animation. Ids 1 and 3 are gated on the user
 * and the security panel, and while M2MBox.mIsMockData is set no screen opens at all.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.AlertDialog;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.mellano.ch.api.model.SecurityPanelUserCode;
import com.mellano.ch.mobile.api.model.UserPersonalDetails;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Both fields come from the constructor; userDetails may be null, which the gated menu items
     * treat as not allowed.
     */
    private DevicePairingPickerFragment parentFragment = null;
    private UserPersonalDetails userDetails = null;

    MenuItemClickListener(DevicePairingPickerFragment parentFragment, UserPersonalDetails userDetails) {
        this.parentFragment = parentFragment;
        this.userDetails = userDetails;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Mock data turns pairing off for the whole menu: every tap, whatever its id, goes to the
        // disable dialog in the else branch.
        if (!M2MBox.mIsMockData) {
            // The branch is picked by the row id, not the position; an id outside 0 to 3 matches
            // no branch and the tap does nothing.
            if (id == 0) {
                DevicePreparationFragment devicePreparationFragment =
                        new DevicePreparationFragment();
                // deviceIndex carries the list's first visible position so the next screen can
                // return to it.
                devicePreparationFragment.deviceIndex = parentFragment.gridView.getFirstVisiblePosition();
                devicePreparationFragment.pairingMode = 0;
                FragmentTransaction transaction = parentFragment.activity.getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                transaction.replace(R.id.screen, devicePreparationFragment);
                // commitAllowingStateLoss lets the swap go through even after the activity has
                // saved its state, at the cost that the change may be lost if that state is
                // restored.
                transaction.commitAllowingStateLoss();
            } else if (id == 1) {
                // All three checks must pass: details present, user code equal to
                // MASTER_USER_CODE_ID, and a connected security panel per gatewaySnapshot. The
                // null check comes first so getUserCode is never called on null.
                if (userDetails != null &&
                        SecurityPanelUserCode.MASTER_USER_CODE_ID.equals(userDetails.getUserCode()) &&
                        parentFragment.gatewaySnapshot.isSecurityPanelConnected()) {
                    DevicePreparationFragment devicePreparationFragment =
                            new DevicePreparationFragment();
                    devicePreparationFragment.deviceIndex = parentFragment.gridView.getFirstVisiblePosition();
                    devicePreparationFragment.pairingMode = 1;
                    FragmentTransaction transaction = parentFragment.activity.getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                    transaction.replace(R.id.screen, devicePreparationFragment);
                    transaction.commitAllowingStateLoss();
                } else {
                    // The same not-connected dialog appears whichever check failed, including a
                    // non-master user while the panel is connected.
                    UiUtils.showErrorDialog(parentFragment.activity,
                            R.string.security_panel_not_connected_title,
                            new String[0]);
                }
            } else if (id == 2) {
                // The reset screen gets only deviceIndex; no pairingMode is set for it.
                DeviceResettingFragment deviceResettingFragment = new DeviceResettingFragment();
                deviceResettingFragment.deviceIndex = parentFragment.gridView.getFirstVisiblePosition();
                FragmentTransaction transaction = parentFragment.activity.getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                transaction.replace(R.id.screen, deviceResettingFragment);
                transaction.commitAllowingStateLoss();
            } else if (id == 3) {
                // Same gate as id 1, leading to pairingMode 3 instead.
                if (userDetails != null &&
                        SecurityPanelUserCode.MASTER_USER_CODE_ID.equals(userDetails.getUserCode()) &&
                        parentFragment.gatewaySnapshot.isSecurityPanelConnected()) {
                    DevicePreparationFragment devicePreparationFragment =
                            new DevicePreparationFragment();
                    devicePreparationFragment.deviceIndex = parentFragment.gridView.getFirstVisiblePosition();
                    devicePreparationFragment.pairingMode = 3;
                    FragmentTransaction transaction = parentFragment.activity.getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                    transaction.replace(R.id.screen, devicePreparationFragment);
                    transaction.commitAllowingStateLoss();
                } else {
                    UiUtils.showErrorDialog(parentFragment.activity,
                            R.string.security_panel_not_connected_title,
                            new String[0]);
                }
            }
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(parentFragment.activity);
            alertDialogBuilder.setTitle(R.string.device_pairing_disable_title);
            alertDialogBuilder.setMessage(parentFragment.getString(R.string.device_pairing_disable_message));
            alertDialogBuilder.setPositiveButton(R.string.ok_button, null);

            AlertDialog alertDialog = alertDialogBuilder.create();
            // The dialog is skipped while the activity is finishing, so no dialog is opened on a
            // window that is going away.
            if (!parentFragment.activity.isFinishing()) {
                UiUtils.showDialog(alertDialog);
            }
        }
    }
}
