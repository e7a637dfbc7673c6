/*
 * Shows the bundled Hessian more-info page in a WebView inside an alert dialog titled with the
 * more-info label, with a single OK button that only closes it.
 */
package com.zaldevo.ch.mobile.android;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class HessianMoreInfoClickListener implements View.OnClickListener {
	private Login login;

	HessianMoreInfoClickListener(Login loginArg) {
		login = loginArg;
	}

	@Override
	public final void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(login);
		builder.setNeutralButton(R.string.ok_button, new HessianMoreInfoOkListener());
		builder.setTitle(login.getString(R.string.info_dialog_more_info_label));
		WebView webView = new WebView(login.getApplicationContext());
		// The android_asset path reads from the app's packaged assets, so the page loads without
		// any network access.
		webView.loadUrl("file:///android_asset/licenses/hessian_more_info.html");
		final AlertDialog alertDialog = builder.create();
		alertDialog.setView(webView);
		UiUtils.showDialog(alertDialog);
	}
}
