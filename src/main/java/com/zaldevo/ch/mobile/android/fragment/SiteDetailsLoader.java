/*
 * Loads the site for SiteDetailsFragment in two phases through the M2MBox async executor. execute
 * builds the country code and name tables on the fragment, then fetches the site details.
 * onExecutionFinished builds the country popup, copies the site into the form, selects the saved
 * country and enables editing only for the main user. The popup's item listener receives this
 * loader and reaches the fragment through its fragment field.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.adapter.TextArrayAdapter;
import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.util.CountryNameComparator;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.api.model.Address;
import com.mellano.ch.api.model.SiteDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

final class SiteDetailsLoader implements M2MBoxAsyncCallback {
  final SiteDetailsFragment fragment;
  private M2MBox box;

  SiteDetailsLoader(SiteDetailsFragment fragment, M2MBox box) {
    this.fragment = fragment;
    this.box = box;
  }

  @Override
  public final void onExecutionFinished(final M2MBoxResponse response) {
    // Progress and overlay are hidden first, on success and failure alike.
    fragment.progressBar.setVisibility(View.GONE);
    fragment.interceptorView.setVisibility(View.GONE);
    // Needs success, a non-null body and an attached fragment. Otherwise an error dialog appears,
    // but only while the fragment is still attached.
    if (response != null && response.mSuccess && response.mResponse != null && fragment.isAdded()) {

      fragment.countryButton.setTextColor(AppHelper.getColorCompat(fragment.getResources(), R.color.popup_menu_btn_text_color));
      UiUtils.disableAllCaps(fragment.countryButton);
      UiUtils.applyFontRecursive(fragment.activity, fragment.countryButton, 0, "sans-serif");
      final PopupMenu spinner = new PopupMenu(fragment.activity, fragment.countryButton, R.layout.dropdown_spinner_scenario_light);

      fragment.countryButton.setOnClickListener(new CountryButtonClickListener(fragment, spinner, fragment.countryButton));

      // add items
      fragment.countrySpinner = spinner;
      // countryNames was filled by execute, which runs before this callback.
      TextArrayAdapter adapter = new TextArrayAdapter(fragment.getContext(), R.layout.spinner_dropdown_item, fragment.countryNames);
      fragment.countrySpinner.setAdapter(adapter);
      fragment.countrySpinner.setOnItemClickListener(new CountrySelectedListener(this));

      // populate the site details
      final SiteDetails responseData = (SiteDetails) response.mResponse;
      fragment.siteId = responseData.getSiteId().getLongId();
      fragment.siteReferenceView.setText(responseData.getSiteReference());
      fragment.siteLabelEdit.setText(responseData.getSiteLabel());
      fragment.abbrLabelEdit.setText(responseData.getAbbrLabel());
      // Kept on the fragment so the save paths edit this same Address and SiteSaveCallback can
      // send it.
      fragment.address = responseData.getAddress();

      if (fragment.address != null) {
        fragment.firstAddressEdit.setText(fragment.address.getFirstAddressLine());
        fragment.secondAddressEdit.setText(fragment.address.getSecondAddressLine());
        fragment.cityEdit.setText(fragment.address.getCity());
        fragment.stateEdit.setText(fragment.address.getState());
        fragment.postCodeEdit.setText(fragment.address.getPostCode());

        // Maps the stored ISO code to its display name and then to an index: "FR" gives France's
        // display name, and that name's position in countryNames becomes the selection. An absent
        // or unknown code leaves the popup's selection as it was.
        if (fragment.countryCodes.containsKey(fragment.address.getCountry())) {
          String name = fragment.countryCodes.get(fragment.address.getCountry());
          if (name != null) {
            for (int i = 0; i < fragment.countryNames.length; i++) {
              if (name.equals(fragment.countryNames[i])) {
                fragment.countrySpinner.setSelectedIndex(i);
                break;
              }
            }
          }
        }
      } else {
        // An empty Address lets both save paths fill and send one even when the site had none.
        fragment.address = new Address();
      }

      // Cleared once the fields and selection are set, so the loaded values count as unmodified.
      fragment.dirty = false;

      // Users other than the main user get every field, the country button and the save button
      // disabled, with the parents dimmed to half opacity.
      boolean isMainUser = M2MBoxSingleton.getInstance(fragment.activity.getApplicationContext()).isMainUser();

      ((View) fragment.siteLabelEdit.getParent()).setAlpha(isMainUser ? 1f : 0.5f);
      fragment.siteLabelEdit.setEnabled(isMainUser);
      fragment.siteLabelEdit.setClickable(isMainUser);

      ((View) fragment.abbrLabelEdit.getParent()).setAlpha(isMainUser ? 1f : 0.5f);
      fragment.abbrLabelEdit.setEnabled(isMainUser);
      fragment.abbrLabelEdit.setClickable(isMainUser);

      ((View) fragment.firstAddressEdit.getParent()).setAlpha(isMainUser ? 1f : 0.5f);
      fragment.firstAddressEdit.setEnabled(isMainUser);
      fragment.firstAddressEdit.setClickable(isMainUser);

      ((View) fragment.secondAddressEdit.getParent()).setAlpha(isMainUser ? 1f : 0.5f);
      fragment.secondAddressEdit.setEnabled(isMainUser);
      fragment.secondAddressEdit.setClickable(isMainUser);

      ((View) fragment.cityEdit.getParent()).setAlpha(isMainUser ? 1f : 0.5f);
      fragment.cityEdit.setEnabled(isMainUser);
      fragment.cityEdit.setClickable(isMainUser);

      ((View) fragment.stateEdit.getParent()).setAlpha(isMainUser ? 1f : 0.5f);
      fragment.stateEdit.setEnabled(isMainUser);
      fragment.stateEdit.setClickable(isMainUser);

      ((View) fragment.postCodeEdit.getParent()).setAlpha(isMainUser ? 1f : 0.5f);
      fragment.postCodeEdit.setEnabled(isMainUser);
      fragment.postCodeEdit.setClickable(isMainUser);

      ((View) fragment.countryButton.getParent()).setAlpha(isMainUser ? 1f : 0.5f);
      fragment.countryButton.setEnabled(isMainUser);
      fragment.countryButton.setClickable(isMainUser);

      fragment.saveButton.setEnabled(isMainUser);

    } else if (fragment.isAdded()) {
      // On this path siteId stays -1, so both save paths later refuse to save.
      UiUtils.showMessageDialog(fragment.activity, fragment.getString(R.string.error_title), fragment.getString(R.string.site_details_failure));
    }
  }

  @Override
  public final M2MBoxResponse execute() throws GenericServiceException {
    // obtain country list
    for (String countryCode : Locale.getISOCountries()) {
      Locale locale = new Locale("", countryCode);
      String name = locale.getDisplayCountry();
      if (name.trim().length() > 0 && !fragment.countryCodes.containsKey(countryCode)) {
        fragment.countryCodes.put(countryCode, name);
      }
    }

    ArrayList<String> list = new ArrayList<>(fragment.countryCodes.values());
    // Names are sorted with CountryNameComparator before the none label is inserted, which keeps
    // that label at index 0 whatever the sort order.
    Collections.sort(list, new CountryNameComparator());
    list.add(0, fragment.getString(R.string.btn_label_none));
    fragment.countryNames = list.toArray(new String[list.size()]);

    // Returns the site details response, whose mResponse is cast to SiteDetails in
    // onExecutionFinished.
    return box.getSiteDetails();
  }

}
