package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zaldevo.ch.fd.mobile.android.demo.R;

/**
 * Watches one site details field. Any edit marks the form dirty; text made of blanks only marks
 * the field invalid (red), and save stays enabled only while every field in fieldsValid is valid.
 */
final class InputValidationWatcher implements TextWatcher {
  private SiteDetailsFragment fragment;
  private EditText field;
  private int index;

  InputValidationWatcher(SiteDetailsFragment fragment, EditText field, int index) {
    this.fragment = fragment;
    this.field = field;
    this.index = index;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    fragment.dirty = true;
    boolean valid = s.length() == 0 || s.toString().trim().length() > 0;
    fragment.fieldsValid[index] = valid;
    field.setTextColor(valid
        ? ContextCompat.getColor(fragment.activity.getApplicationContext(), R.color.text_h6)
        : Color.RED);
    fragment.saveButton.setEnabled(fragment.areAllFieldsValid());
  }
}
