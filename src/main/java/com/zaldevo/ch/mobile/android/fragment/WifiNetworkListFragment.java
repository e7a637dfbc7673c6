/*
 * Lists the Wi-Fi networks found by a polling scan and lets the user join one on the gateway.
 * onCreateView wires the list and buttons, onResume starts a fresh WifiScanPollingThread and
 * onPause stops it. A tap on a network, or the manual entry button, leads through the static
 * dialog helpers to applyWifiSettings. That method covers the screen with the loading overlay,
 * stops polling and sends the settings through the shared M2MBox. The back button and canSave both
 * return to a new GatewaySettingsFragment.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.WifiSettings;
import com.mellano.ch.api.model.enums.WifiEncryptionType;

public class WifiNetworkListFragment extends BaseSettingsFragment {
    static final String TAG = WifiNetworkListFragment.class.getSimpleName();
    /**
     * Passed to each WifiScanPollingThread in onResume; WifiItemClickListener reads the tapped
     * network from it by position.
     */
    WifiNetworkAdapter adapter;
    TextView emptyView;
    /**
     * Saved in onCreateView for the dialog helpers, so the helpers can only run after the view has
     * been created.
     */
    LayoutInflater inflater;
    View initialLoadingWheel;
    /**
     * Made visible by applyWifiSettings while the settings are applied.
     */
    View loadingOverlay;
    /**
     * Replaced with a new instance on every onResume, and stopped both in onPause and in
     * applyWifiSettings.
     */
    WifiScanPollingThread wifiScanTask;

    /**
     * The error dialog's OK button only closes it. It opens on top of the dialog that reported the
     * error, and that dialog stays open.
     */
    static void showErrorDialog(WifiNetworkListFragment fragment, int messageId) {
        new AlertDialog.Builder(fragment.activity).setTitle(R.string.error_title).setMessage(messageId)
                .setPositiveButton(R.string.ok_button, null).create().show();
    }

    // Stops scanning and sends the chosen settings to the box
    static void applyWifiSettings(WifiNetworkListFragment fragment, WifiSettings wifiSettings) {
        // The overlay swallows input until it is hidden again.
        fragment.loadingOverlay.setVisibility(View.VISIBLE);
        // After this, no scanning runs until the next onResume creates a new polling thread.
        fragment.wifiScanTask.stopPolling();
        M2MBox box = M2MBoxSingleton.getInstance(fragment.activity.getApplicationContext());
        box.executorAsync(false, new WifiSettingsCallback(fragment, box, wifiSettings));
    }

    /**
     * The OK button gets a null listener here, and PasswordDialogShowListener puts in the
     * validating handler once the dialog is shown. Cancel closes the dialog with no change.
     */
    static void showPasswordDialog(WifiNetworkListFragment fragment, WifiSettings wifiSettings) {
        View passwordView = fragment.inflater.inflate(R.layout.password_dialog, null);
        EditText passwordField = (EditText) passwordView.findViewById(R.id.password_edittext);
        CheckBox checkBox = (CheckBox) passwordView.findViewById(R.id.show_password_checkbox);
        // The checkbox switches the field between masked and readable text.
        checkBox.setOnCheckedChangeListener(new ShowPasswordListener(passwordField));
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.activity);
        dialogBuilder.setMessage(R.string.gateway_settings_wifi_password_title).setView(passwordView).setPositiveButton(R.string.ok_button, null).setNegativeButton(R.string.cancel_button, null);
        AlertDialog passwordDialog = dialogBuilder.create();
        passwordDialog.setOnShowListener(new PasswordDialogShowListener(fragment, passwordDialog, passwordField, wifiSettings));
        passwordDialog.show();
    }

    static void showManualWifiDialog(WifiNetworkListFragment fragment) {
        View dialogView = fragment.inflater.inflate(R.layout.manual_wifi_def, null);
        EditText ssidField = (EditText) dialogView.findViewById(R.id.ssid_edittext);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(fragment.activity, R.layout.spinner_dropdown_item);
        // Entries are added in values() order, and ManualWifiConfirmClickListener relies on this
        // to turn the spinner position back into an enum: position 0 is values()[0]. NONE shows a
        // translated label and the other types show their enum name.
        for (WifiEncryptionType encryptionType : WifiEncryptionType.values()) {
            spinnerAdapter.add(encryptionType == WifiEncryptionType.NONE ? fragment.activity.getString(R.string.wifi_encryption_type_none) : encryptionType.name());
        }
        Spinner encryptionSpinner = (Spinner) dialogView.findViewById(R.id.encryption_type_spinner);
        encryptionSpinner.setAdapter(spinnerAdapter);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.activity);
        dialogBuilder.setTitle(R.string.wifi_manual_config).setView(dialogView).setPositiveButton(R.string.ok_button, null).setNegativeButton(R.string.cancel_button, null);
        AlertDialog manualWifiDialog = dialogBuilder.create();
        manualWifiDialog.setOnShowListener(new ManualWifiDialogShowListener(fragment, manualWifiDialog, ssidField, encryptionSpinner));
        manualWifiDialog.show();
    }

    /**
     * Runs a GatewayUpdateCallback on the shared box instance.
     */
    static void startBoxRequest(WifiNetworkListFragment fragment) {
        M2MBox box = M2MBoxSingleton.getInstance(fragment.activity.getApplicationContext());
        box.executorAsync(false, new GatewayUpdateCallback(fragment, box));
    }

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // layoutId is set before super.onCreateView, so the base class can use it there.
        this.layoutId = R.layout.wifi_network_list;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        TextView titleText = getTitleView();
        // The title view may be absent, and then no title is set.
        if (titleText != null) {
            titleText.setText(R.string.gateway_settings_wifi_config);
        }
        ListView wifiList = (ListView) view.findViewById(R.id.wifiListView);
        this.adapter = new WifiNetworkAdapter(this.activity);
        wifiList.setAdapter(this.adapter);
        wifiList.setOnItemClickListener(new WifiItemClickListener(this));
        this.initialLoadingWheel = view.findViewById(R.id.initial_loading_wheel);
        this.loadingOverlay = view.findViewById(R.id.loading_wheel_overlay);
        // A clickable overlay consumes taps, so the list and buttons under it cannot be used while
        // it is visible.
        this.loadingOverlay.setOnClickListener(new EmptyClickListener());
        this.emptyView = (TextView) view.findViewById(R.id.emptyListTextView);
        view.findViewById(R.id.cancel_button).setOnClickListener(new BackClickListener(this));
        view.findViewById(R.id.other_button).setOnClickListener(new ManualWifiClickListener(this));
        return view;
    }

    @Override // android.support.v4.app.Fragment
    public void onResume() {
        super.onResume();
        // A new instance is created each time because the previous one was stopped in onPause.
        this.wifiScanTask = new WifiScanPollingThread(this, this.adapter);
        this.wifiScanTask.start();
    }

    @Override // android.support.v4.app.Fragment
    public void onPause() {
        super.onPause();
        this.wifiScanTask.stopPolling();
    }

    /**
     * Nothing is saved on this screen; it returns to the gateway settings and reports success.
     */
    @Override // com.zaldevo.ch.mobile.android.fragment.BaseSettingsFragment
    public final boolean canSave() {
        showBoxFragment();
        return true;
    }

    final void showBoxFragment() {
        GatewaySettingsFragment boxFragment = new GatewaySettingsFragment();
        FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        transaction.replace(R.id.screen, boxFragment);
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state, where commit would throw; the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
