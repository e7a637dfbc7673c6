/*
 * Fetches the server build version on a background thread and reports completion to
 * ServerInfoFragment. doInBackground runs the M2MBox executor with a BuildVersionCallback, and a
 * successful response is stored in owner.serverInfo. onPostExecute then sends an empty message 0
 * to owner.handler on the UI thread.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.mobile.api.model.response.BuildVersionResponse;

final class BuildVersionTask extends AsyncTask<String, Void, String[]> {
	private ServerInfoFragment owner;
	
	BuildVersionTask(ServerInfoFragment owner) {
		this.owner = owner;
	}

	@Override
	protected String[] doInBackground(String... params) {
		return loadBuildVersion();
	}
	
	@Override
	protected void onPostExecute(String[] result) {
		super.onPostExecute(result);
		// The message carries no result and is sent even when the fetch failed, so the handler has
		// to read serverInfo, which is unchanged on failure.
		owner.handler.sendEmptyMessage(0);
	}

	private String[] loadBuildVersion() {
		String[] info = null;
		M2MBox m2mBox = M2MBoxSingleton.getInstance(owner.activity.getApplicationContext());
		try {
			M2MBoxResponse r = m2mBox.executor(false, new BuildVersionCallback(m2mBox));
			if (r != null && r.mSuccess) {
				owner.serverInfo = (BuildVersionResponse)r.mResponse;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

}
