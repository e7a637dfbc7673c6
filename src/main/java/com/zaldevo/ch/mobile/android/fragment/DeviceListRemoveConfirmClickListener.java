/*
 * Handles the confirm button of the device removal dialog. A device whose product metadata reports
 * Z-Wave pairing is not removed here: the dialog closes and a DeviceResettingFragment in unpairing
 * mode for that device id replaces the screen. Any other device shows the progress bar. It is then
 * either removed at once, or, in NFC mode, the same dialog is reused to ask for the tag, with its
 * positive button rewired to an NfcRemoveClickListener that removes the device without the tag.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.consent.ProductMetadataCache;
import com.zaldevo.ch.mobile.android.metadata.CharacteristicMap;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.enums.PairingFunctionalityType;

final class DeviceListRemoveConfirmClickListener implements View.OnClickListener {

    /**
     * Package-visible so NfcRemoveClickListener can reach the fragment through this listener.
     */
    final DeviceListFragment owner;
    private CustomerDevice device;
    private boolean nfcMode;

    DeviceListRemoveConfirmClickListener(
            DeviceListFragment deviceListFragment, CustomerDevice device,
    boolean nfcMode)
    {

        this.owner = deviceListFragment;
        this.device = device;
        this.nfcMode = nfcMode;
    }

    public final void onClick(View view) {

        CharacteristicMap characteristicMap = ProductMetadataCache.getInstance(owner.getContext()).getMetadata(device.getType());
        // A device type with no cached metadata (null map) counts as not Z-Wave and goes through
        // normal removal.
        boolean isZwave = characteristicMap != null && characteristicMap.getPairingFunctionalityType() == PairingFunctionalityType.Zwave;
        if (isZwave) {
            owner.deleteConfirmDialog.dismiss();
            owner.onFilterChanged(false, false);
            DeviceResettingFragment resettingFragment = new DeviceResettingFragment();
            resettingFragment.unpairingMode = true;
            resettingFragment.deviceId = device.getDeviceId().getLongId();

            FragmentTransaction beginTransaction = owner.activity.getSupportFragmentManager().beginTransaction();
            beginTransaction.replace(R.id.screen, resettingFragment);
            // commitAllowingStateLoss lets the replace go through even after the activity state
            // was saved, at the cost that the change can be lost if that state is restored.
            beginTransaction.commitAllowingStateLoss();
            return;
        }
            owner.progressBar.setVisibility(View.VISIBLE);
            long deviceId = this.device.getDeviceId().getLongId();
            boolean useNfc = this.nfcMode;
            if (!useNfc) {
                DeviceListFragment.removeDevice(this.owner, deviceId);
                this.owner.deleteConfirmDialog.dismiss();
            } else if (useNfc) {
                String str = null;
                // A null title removes the dialog's title, leaving only the NFC prompt message.
                this.owner.deleteConfirmDialog.setTitle(str);
                this.owner.deleteConfirmDialog.setMessage(this.owner.getString(R.string.nfc_approach_tag));
                // -1 is DialogInterface.BUTTON_POSITIVE, the button whose click brought us here.
                this.owner.deleteConfirmDialog.getButton(-1).setText(R.string.nfc_tag_remove_anyway);
                this.owner.deleteConfirmDialog.getButton(-1).setOnClickListener(new NfcRemoveClickListener(this, deviceId));
                // The dialog stays open and the progress bar stays visible while waiting for the
                // tag. The task count is set to 1 until a removal or a cancel resets it.
                this.owner.activeTaskCount.set(1);
            }

    }
}
