/*
 * Fetches the server build version through login.fetchBuildVersion off the main thread, then reads
 * element 1 of the returned array. If that version is non-null and differs from the stored one,
 * the product metadata database is deleted and the new version saved. Login starts in either case.
 */
package com.zaldevo.ch.mobile.android;

import com.zaldevo.ch.mobile.android.storage.PreferenceStore;

final class ProductMetadataTask extends LoginAsyncTask {

    private Login login;

    private ProductMetadataTask(Login login) {

        super(login);
        this.login = login;
    }

    ProductMetadataTask(Login login, byte ignored) {

        this(login);
    }

    @Override
    protected final Object doInBackground(Object[] objects) {

        return this.login.fetchBuildVersion();
    }

    @Override
    protected final void onPostExecute(Object o) {

        String buildVersion = ((String[]) o)[1];
        String storedVersion = PreferenceStore.getBuildVersion(this.login.getApplicationContext());
        if (buildVersion != null && !buildVersion.equals(storedVersion)) {
            this.login.deleteDatabase("ProductMetadataDatabase.db");
            PreferenceStore.saveBuildVersion(this.login.getApplicationContext(), buildVersion);
        }
        this.login.startLogin();
    }

}
