/*
 * When the search field gains focus while accessibility touch mode is on, this moves its cursor to
 * the end of the text. It does so by posting SearchCursorToEndRunnable to the field.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.View;
import android.widget.EditText;

import com.zaldevo.ch.mobile.android.util.UiUtils;

final class SearchFocusListener implements View.OnFocusChangeListener {
    private GoogleMapCustomSearchAddressView view;

    SearchFocusListener(GoogleMapCustomSearchAddressView view) {
        this.view = view;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (UiUtils.isAccessibilityTouchEnabled(view.activity) && hasFocus) {
            EditText editText = (EditText) v;
            editText.post(new SearchCursorToEndRunnable(editText));
        }
    }
}
