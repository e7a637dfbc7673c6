/*
 * Downloads the file named by the apk_file_uri string resource on a background thread and, when a
 * local path comes back, opens the platform package installer screen on it. It reports to the
 * owning DialogActivity through its handler: message 1 before the download, and message 0 with the
 * error code on failure. On failure, or on success with no path, it closes the activity's progress
 * dialog if it is showing and calls initRetryDialog.
 */
package com.zaldevo.ch.mobile.android;

import android.content.Intent;
import android.net.Uri;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class ApkDownloadThread extends Thread {
	private DialogActivity activity;

	private ApkDownloadThread(DialogActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; this constructor only delegates to the private one.
	 */
	ApkDownloadThread(DialogActivity activity, byte unused) {
		this(activity);
	}

	public final void run() {
		activity.handler.sendEmptyMessage(1);

                final String fileUri = activity.getString(R.string.apk_file_uri);
                final M2MBoxResponse response = UiUtils.downloadFile(activity.getApplicationContext(), fileUri);
                final String mResponse = (String) response.mResponse;

                if (response.mSuccess) {
                        // A successful response without a path is handled like a failure, except
                        // that no error message is sent to the handler.
                        if (mResponse != null) {
                                Intent i = new Intent(Intent.ACTION_RUN);
                                i.setData(Uri.parse("file://" + mResponse));
                                i.setClassName("com.android.packageinstaller", "com.android.packageinstaller.PackageInstallerActivity");
                                activity.startActivity(i);
                        } else {
                                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                        activity.progressDialog.cancel();
                                        activity.progressDialog.dismiss();
                                        activity.initRetryDialog();
                                }
                        }
                } else {
                        // arg1 carries the response's error code; arg2 is always 0.
                        activity.handler.sendMessage(activity.handler.obtainMessage(0, response.mErrorCode, 0));
                        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                activity.progressDialog.cancel();
                                activity.progressDialog.dismiss();
                                activity.initRetryDialog();
                        }
                }
	}
}
