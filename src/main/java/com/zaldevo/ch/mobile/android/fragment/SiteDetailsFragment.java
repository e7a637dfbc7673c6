/*
 * Hosts the site edit form and shares its views and state through package-private fields with the
 * listeners and callbacks in this package. onCreateView binds the views, attaches a validation
 * watcher to each text field and starts SiteDetailsLoader, which fills the form; saves go through
 * SiteSaveCallback. The dirty flag is set by country picks and cleared on load, save or discard.
 * In canSave it decides whether leaving shows the save prompt.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.api.model.Address;

import java.util.HashMap;

/**
 * Edit form for the site label, abbreviation and address. SiteDetailsLoader fills it, and
 * SiteDetailsSaveClickListener or the save prompt stores it.
 */
public final class SiteDetailsFragment extends BaseSettingsFragment {

  ProgressBar progressBar;
  Button saveButton;
  TextView siteReferenceView;
  EditText siteLabelEdit;
  EditText abbrLabelEdit;
  EditText firstAddressEdit;
  EditText secondAddressEdit;
  EditText cityEdit;
  EditText stateEdit;
  EditText postCodeEdit;
  Button countryButton;
  PopupMenu countrySpinner;
  View interceptorView;

  /**
   * -1 until SiteDetailsLoader stores the loaded id; both save paths refuse to save while it is
   * -1.
   */
  long siteId = -1;
  /**
   * Null until loaded. The loader replaces a missing address with an empty one, and the save paths
   * write the form into this object in place.
   */
  Address address = null;
  boolean dirty = false;
  /**
   * True while the keyboard is shown; the country popup is then shown after a delay.
   */
  boolean keyboardVisible = false;
  /**
   * Sorted display names with the none label at index 0. The country popup's adapter uses this
   * array, so popup positions index into it.
   */
  String[] countryNames;
  /**
   * Maps ISO country code to display name. SiteDetailsLoader.execute fills it; it is used both
   * ways, code to name on load and name to code on save.
   */
  HashMap<String, String> countryCodes = new HashMap<>();

  /**
   * 0) siteLabelEdit<br>
   * 1) abbrLabelEdit<br>
   * 2) firstAddressEdit<br>
   * 3) secondAddressEdit<br>
   * 4) cityEdit<br>
   * 5) stateEdit<br>
   * 6) postCodeEdit
   */
  boolean fieldsValid[] = {
      true, true, true, true, true, true, true, true
  };

  /**
   * ANDs every entry, so one false entry, such as index 2 set by the first-address watcher, makes
   * the result false; untouched entries stay true.
   */
  boolean areAllFieldsValid() {
    boolean valid = true;
    for (boolean fieldValid : fieldsValid) {
      valid &= fieldValid;
    }
    return valid;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Set before the super call. If the returned view is null, nothing is bound and no load
    // starts.
    layoutId = R.layout.site_details_settings;
    View view = super.onCreateView(inflater, container, savedInstanceState);

    TextView title = getTitleView();
    if (title != null) {
      title.setText(R.string.edit_site_label);
      UiUtils.applyFontRecursive(getActivity(), title, 0, "sans-serif");
    }
    if (view != null) {
      progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
      saveButton = (Button) view.findViewById(R.id.save_button);
      saveButton.setOnClickListener(new SiteDetailsSaveClickListener(this));
      UiUtils.disableAllCaps(saveButton);

      siteReferenceView = (TextView) view.findViewById(R.id.site_ref);

      siteLabelEdit = (EditText) view.findViewById(R.id.site_label_edit_text);
      siteLabelEdit.addTextChangedListener(new InputValidationWatcher(this, siteLabelEdit, 0));

      abbrLabelEdit = (EditText) view.findViewById(R.id.site_abbr_label_edit_text);
      abbrLabelEdit.addTextChangedListener(new InputValidationWatcher(this, abbrLabelEdit, 1));

      firstAddressEdit = (EditText) view.findViewById(R.id.site_first_address_line_edit_text);
      firstAddressEdit.addTextChangedListener(new InputValidationWatcher(this, firstAddressEdit, 2));

      secondAddressEdit = (EditText) view.findViewById(R.id.site_second_address_line_edit_text);
      secondAddressEdit.addTextChangedListener(new InputValidationWatcher(this, secondAddressEdit, 3));

      cityEdit = (EditText) view.findViewById(R.id.site_city_edit_text);
      cityEdit.addTextChangedListener(new InputValidationWatcher(this, cityEdit, 4));

      stateEdit = (EditText) view.findViewById(R.id.site_state_edit_text);
      stateEdit.addTextChangedListener(new InputValidationWatcher(this, stateEdit, 5));

      postCodeEdit = (EditText) view.findViewById(R.id.site_postcode_edit_text);
      postCodeEdit.addTextChangedListener(new InputValidationWatcher(this, postCodeEdit, 6));

      countryButton = (Button) view.findViewById(R.id.site_country_button);

      interceptorView = view.findViewById(R.id.interceptor_view);
      interceptorView.setOnTouchListener(new InterceptTouchListener());

      M2MBox m2mBoxInstance = M2MBoxSingleton.getInstance(this.getContext());
      m2mBoxInstance.executorAsync(false, new SiteDetailsLoader(this, m2mBoxInstance));
    }
    return view;
  }

  @Override
  public final boolean canSave() {
    boolean preventFormNavigation = true;
    // The prompt appears only for unsaved changes while the save button is enabled; the button is
    // disabled during a save and for users who are not the main user.
    if (dirty && saveButton.isEnabled()) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setMessage(R.string.alerts_save_dialog_title);
      builder.setPositiveButton(R.string.yes_button, new SaveConfirmListener(this));
      builder.setNegativeButton(R.string.no_button, new CancelListener(this));
      AlertDialog alertDialog = builder.create();
      // True is still returned when the activity is finishing and no dialog is shown.
      if (!activity.isFinishing()) {
        UiUtils.showDialog(alertDialog);
      }
    } else {
      preventFormNavigation = super.canSave();
    }
    return preventFormNavigation;
  }

  @Override
  public final void onItemSelected(int position) {
    super.onItemSelected(position);
    // Position 0 marks the keyboard as visible, and any other position clears it. Position 4 also
    // moves focus to dummy_layout; a failure there, such as a missing view, is ignored.
    keyboardVisible = position == 0;
    if (position == 4) {
      try {
        activity.findViewById(R.id.dummy_layout).requestFocus();
      } catch (Exception e) {
      }
    }
  }
}
