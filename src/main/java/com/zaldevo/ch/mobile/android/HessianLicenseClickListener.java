/*
 * Shows the bundled Hessian license page in a WebView inside an alert dialog titled with the
 * license label, with a single OK button that only closes it.
 */
package com.zaldevo.ch.mobile.android;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class HessianLicenseClickListener implements View.OnClickListener {
	private Login login;

	HessianLicenseClickListener(Login loginArg) {
		login = loginArg;
	}

	@Override
	public final void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(login);
		builder.setNeutralButton(R.string.ok_button, new HessianLicenseOkListener());
		builder.setTitle(login.getString(R.string.info_dialog_licence_label));
		WebView webView = new WebView(login.getApplicationContext());
		// The android_asset path reads from the app's packaged assets, so the page loads without
		// any network access.
		webView.loadUrl("file:///android_asset/licenses/hessian_license.html");
		final AlertDialog alertDialog = builder.create();
		alertDialog.setView(webView);
		UiUtils.showDialog(alertDialog);
	}
}
