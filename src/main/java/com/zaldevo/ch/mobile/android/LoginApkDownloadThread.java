/*
 * Downloads a file for Login off the UI thread. It then either launches the package installer on
 * the downloaded file or reports back through Login's handler. Message 2 is sent before the
 * download starts, 3 when the download succeeds without a path, and 1 with the error code on
 * failure. The Login's shared updateProgressDialog may be cancelled and cleared here.
 */
package com.zaldevo.ch.mobile.android;

import android.content.Intent;
import android.net.Uri;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class LoginApkDownloadThread extends Thread {

    private Login login;

    private LoginApkDownloadThread(Login login) {

        this.login = login;
    }

    /**
     * The byte argument is never read. This constructor only gives same-package code access to the
     * private one.
     */
    LoginApkDownloadThread(Login login, byte ignored) {
        this(login);
    }

    @Override
    public final void run() {

        this.login.handler.sendEmptyMessage(2);
        String apkFileUri = this.login.getString(R.string.apk_file_uri);
        String apkPath = null;
       M2MBoxResponse response = UiUtils.downloadFile(
                this.login.getApplicationContext(), apkFileUri);
        boolean success = response.mSuccess;
        // The path is taken from mResponse even when the download failed, but it is used only on
        // success.
        if (response.mResponse != null) {
            apkPath = (String) response.mResponse;
        }

        if (success) {
            if (null != apkPath) {
                Intent intent = new Intent("android.intent.action.RUN");
                intent.setData(Uri.parse("file://" + apkPath));
                intent.setClassName("com.android.packageinstaller",
                        "com.android.packageinstaller.PackageInstallerActivity");
                this.login.startActivity(intent);
            } else {
                // The dialog is cancelled, dismissed and nulled only when it exists and is
                // showing.
                if (this.login.updateProgressDialog != null && this.login.updateProgressDialog.isShowing()) {
                    this.login.updateProgressDialog.cancel();
                    this.login.updateProgressDialog.dismiss();
                    this.login.updateProgressDialog = null;
                }
                this.login.handler.sendEmptyMessage(3);
            }
        } else {
            // The download error code travels as arg1, with 0 as arg2.
            this.login.handler.sendMessage(this.login.handler.obtainMessage(1, response.mErrorCode, 0));
        }
    }
}
