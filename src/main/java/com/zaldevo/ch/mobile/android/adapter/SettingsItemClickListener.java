/*
 * Routes a tap on a settings row to its action. Ids 0, 3, 5 and 6 replace the R.id.screen
 * container with another settings fragment. Ids 1 and 2 ask for confirmation in a dialog whose OK
 * button starts a box request. Ids 7 to 10 and 19 open a URL read from the gateway configuration
 * through SettingsListAdapter.openConfigurationUrl. The dialog listeners keep a reference to this
 * object and reach the activity through its adapter field.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.app.AlertDialog;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.ClearSearchHistoryFragment;
import com.zaldevo.ch.mobile.android.fragment.GatewaySettingsFragment;
import com.zaldevo.ch.mobile.android.fragment.ServerInfoFragment;
import com.zaldevo.ch.mobile.android.fragment.VoiceFeedbackFragment;
import com.zaldevo.ch.mobile.android.util.TaggedValue;
import com.zaldevo.ch.mobile.android.util.UiUtils;

/**
 * Dispatches on item.id. The id is a single value, so at most one branch runs. Ids with
 * no branch, such as 4 or 16, do nothing on tap.
 */
final class SettingsItemClickListener implements View.OnClickListener {
	
	/**
	 * Package-visible so that MaintenanceConfirmListener, SyncConfirmListener and SyncCallback can
	 * reach the activity through it.
	 */
	final SettingsListAdapter adapter;
	
	private TaggedValue item;

	SettingsItemClickListener(SettingsListAdapter adapter, TaggedValue item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View view) {
		FragmentManager f = this.adapter.activity.getSupportFragmentManager();
		
		// gateway settings
		if (item.id == 0) {

    		// Show gateway settings fragment.
    		FragmentTransaction transaction = f.beginTransaction();
    		transaction.replace(R.id.screen, new GatewaySettingsFragment());
    		// commitAllowingStateLoss lets the replace go through even after the activity has
    		// saved its state, where commit would throw; the new screen may then be lost if the
    		// activity is restored.
    		transaction.commitAllowingStateLoss();

        }

        // maintenance mode
        if (item.id == 1) {
        	AlertDialog.Builder b = new AlertDialog.Builder(this.adapter.activity);

            b.setMessage(R.string.start_maintenance_mode_confirmation);

            // A null listener on Cancel only dismisses the dialog and starts nothing.
            b.setNegativeButton(R.string.cancel_button, null);
            // The maintenance request is started only from this OK button, never directly by the
            // row tap.
            b.setPositiveButton(R.string.ok_button, new MaintenanceConfirmListener(this));

            AlertDialog dialog = b.create();

            // Showing a dialog on a finishing activity can fail with a window error, so the dialog
            // is built but not shown in that case.
            if (!this.adapter.activity.isFinishing()) {
            	UiUtils.showDialog(dialog);
            }
        }

        // synchronize devices
        if (item.id == 2) {
        	AlertDialog.Builder b = new AlertDialog.Builder(this.adapter.activity);

            b.setMessage(R.string.synchronize_accessories_confirmation);

            b.setNegativeButton(R.string.cancel_button, null);
            // Same flow as id 1, but OK runs the device sync through SyncConfirmListener, which
            // shows a progress dialog and reports the result.
            b.setPositiveButton(R.string.ok_button, new SyncConfirmListener(this));

            AlertDialog dialog = b.create();

            if (!this.adapter.activity.isFinishing()) {
            	UiUtils.showDialog(dialog);
            }
        }

        // clear search history
        if (item.id == 3) {
        	// Navigate to View History menu.
    		FragmentTransaction transaction = f.beginTransaction();
    		transaction.replace(R.id.screen, new ClearSearchHistoryFragment());
    		transaction.commitAllowingStateLoss();
        }

        // voice feedback
        if (item.id == 5) {
    		// Show voice feedback fragment.
    		FragmentTransaction transaction = f.beginTransaction();
    		transaction.replace(R.id.screen, new VoiceFeedbackFragment());
    		transaction.commitAllowingStateLoss();
        }

        // set server url
        if (item.id == 6) {
        	// Show server info fragment.
    		FragmentTransaction transaction = f.beginTransaction();
    		transaction.replace(R.id.screen, new ServerInfoFragment());
    		transaction.commitAllowingStateLoss();
        }

        // terms of use
        if (item.id == 7) {
            // Each URL id passes its own configuration key; a stored value that does not start
            // with http goes through AppHelper.buildServerUrl first.
            SettingsListAdapter.openConfigurationUrl(this.adapter, "termsOfUse");
        }

        // about us
        if (item.id == 8) {
            SettingsListAdapter.openConfigurationUrl(this.adapter, "aboutUs");
        }

        // contact us
        if (item.id == 9) {
            SettingsListAdapter.openConfigurationUrl(this.adapter, "contactUs");
        }
        
        // support page
        if (item.id == 10) {
            SettingsListAdapter.openConfigurationUrl(this.adapter, "supportPageUrl");
        }

        // privacy policy
        if (item.id == 19) {
            SettingsListAdapter.openConfigurationUrl(this.adapter, "privatePolicyURL");
        }
        
	}

}
