/*
 * Sends a site update and reports the outcome on the save form. execute puts the Site and the
 * fragment's shared Address into one SiteRequest for box.updateSite. onExecutionFinished hides the
 * progress UI, re-enables the save button and picks a toast or dialog from the response.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.consent.SiteHolder;
import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.Site;
import com.mellano.ch.mobile.api.model.SiteRequest;

/**
 * stayOnPage true keeps the page open after success. false comes from the prompt and navigates
 * back.
 */
final class SiteSaveCallback implements M2MBoxAsyncCallback {
  private SiteDetailsFragment fragment;
  private Site site;
  private boolean stayOnPage;
  private M2MBox box;

  SiteSaveCallback(SiteDetailsFragment fragment, Site site, boolean stayOnPage, M2MBox box) {
    this.fragment = fragment;
    this.site = site;
    this.stayOnPage = stayOnPage;
    this.box = box;
  }

  @Override
  public final void onExecutionFinished(M2MBoxResponse response) {
    fragment.progressBar.setVisibility(View.GONE);
    fragment.interceptorView.setVisibility(View.GONE);
    fragment.saveButton.setEnabled(true);
    if (response.mSuccess) {
      UiUtils.showToastResource(fragment.activity, R.string.alerts_save_success, fragment.isTablet);
      // update the details in the holder
      SiteHolder.getInstance().setSite(site);
    } else if ("0012".equals(response.mFaultCode)) {
      final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.activity);
      alertDialogBuilder.setTitle(R.string.user_details_error_title);
      alertDialogBuilder.setMessage(R.string.site_address_incomplete_error_message);
      alertDialogBuilder.setPositiveButton(R.string.ok_button, null);

      AlertDialog alertDialog = alertDialogBuilder.create();

      if (!fragment.activity.isFinishing()) {
        UiUtils.showDialog(alertDialog);
      }
    } else {
      UiUtils.showToastResource(fragment.activity, R.string.alerts_save_failed, fragment.isTablet);
    }
    // Only a successful save of a modified form clears dirty and, when stayOnPage is false, calls
    // onRefresh. A failed save keeps dirty set, so leaving prompts again.
    if (fragment.dirty && response.mSuccess) {
      fragment.dirty = false;
      if (!stayOnPage) {
        fragment.activity.onRefresh();
      }
    }
  }

  @Override
  public final M2MBoxResponse execute() throws GenericServiceException {
    SiteRequest request = new SiteRequest();
    request.setSite(site);
    // The address travels as its own request field, read from the fragment when execute runs
    // rather than when this callback was built.
    request.setAddress(fragment.address);
    return box.updateSite(request);
  }
}
