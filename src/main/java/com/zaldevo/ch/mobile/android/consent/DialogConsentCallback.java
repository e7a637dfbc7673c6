package com.zaldevo.ch.mobile.android.consent;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

/**
 * Callback that shows and hides the owner's dialog while the consent approvals are submitted.
 */
final class DialogConsentCallback implements ConsentListener
{
	private ActivityReloadCallback owner = null;

	/**
	 * Constructs an instance of this class.
	 * 
	 * @param owner The owner holding the dialog and the activity.
	 */
	DialogConsentCallback(ActivityReloadCallback owner)
	{
		this.owner = owner;
	}

	/**
	 * Shows the dialog.
	 */
	@Override
	public final void onStart()
	{
		// Called by the flow right before the approvals are submitted, so the dialog covers the
		// whole request.
		owner.dialog.show();
	}

	/**
	 * Hides the dialog and calls the reloader.
	 */
	@Override
	public final void onSuccess()
	{
		// Called after the approvals were accepted. The dialog is dismissed before the reload
		// starts.
		owner.dialog.dismiss();
		GatewayReloader.reloadWithDialog(owner.activity);
	}

	/**
	 * Hides the dialog, shows the consent failure message and calls the reloader.
	 */
	@Override
	public final void onFailure()
	{
		// Called when submitting fails. The failure message is shown, then the reload still runs.
		owner.dialog.dismiss();
		UiUtils.showMessageDialog(owner.activity, owner.activity.getString(R.string.error_title),
				owner.activity.getString(R.string.user_consent_failure));
		GatewayReloader.reloadWithDialog(owner.activity);
	}
}
