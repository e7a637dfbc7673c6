/*
 * Builds a Site from the form and starts an asynchronous update through SiteSaveCallback. The
 * progress bar and overlay are shown and the save button is disabled until that callback runs. The
 * shared fragment.address is edited in place, and SiteSaveCallback sends it alongside the Site.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.Site;

import java.util.Locale;
import java.util.Set;

/**
 * Yes button of the unsaved-changes prompt. Passes stayOnPage false, so a successful save
 * navigates back.
 */
final class SaveConfirmListener implements DialogInterface.OnClickListener {

  private SiteDetailsFragment fragment;

  SaveConfirmListener(SiteDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // siteId stays -1 until SiteDetailsLoader has filled the form, so a prompt answered before the
    // load only shows the save-failed toast.
    if (fragment.siteId != -1) {

      fragment.progressBar.setVisibility(View.VISIBLE);
      fragment.interceptorView.setVisibility(View.VISIBLE);
      fragment.saveButton.setEnabled(false);

      Site site = new Site();
      site.setSiteReference(fragment.siteReferenceView.getText().toString());
      site.setSiteLabel(fragment.siteLabelEdit.getText().toString());
      site.setAbbrLabel(fragment.abbrLabelEdit.getText().toString());
      site.setSiteId(new Id(fragment.siteId));

      if (fragment.address != null) {
        fragment.address.setFirstAddressLine(fragment.firstAddressEdit.getText().toString());
        fragment.address.setSecondAddressLine(fragment.secondAddressEdit.getText().toString());
        fragment.address.setCity(fragment.cityEdit.getText().toString());
        fragment.address.setState(fragment.stateEdit.getText().toString());
        fragment.address.setPostCode(fragment.postCodeEdit.getText().toString());

        // Index 0 is the none label that SiteDetailsLoader puts first, and a negative index means
        // nothing was chosen; both clear the country.
        if (fragment.countrySpinner.getSelectedIndex() <= 0) {
          fragment.address.setCountry("");
        } else {
          String name = fragment.countrySpinner.getAdapter().getItemLabel(fragment.countrySpinner.getSelectedIndex());
          if (name != null) {
            Set<String> codes = fragment.countryCodes.keySet();
            // Reverse lookup from display name to ISO code: a selected label equal to
            // countryCodes.get("CH") stores "CH". If no entry matches, the previous country stays.
            // If two codes share a name, the first in HashMap iteration order wins.
            for (String code : codes) {
              if (name.equals(fragment.countryCodes.get(code))) {
                fragment.address.setCountry(code.toUpperCase(Locale.ENGLISH));
                break;
              }
            }

          }
        }
      }

      M2MBox m2mBoxInstance = M2MBoxSingleton.getInstance(fragment.activity.getApplicationContext());
      m2mBoxInstance.executorAsync(false, new SiteSaveCallback(fragment, site, false, m2mBoxInstance));
    } else {
      UiUtils.showToastResource(fragment.activity, R.string.alerts_save_failed, fragment.isTablet);
    }
  }
}
