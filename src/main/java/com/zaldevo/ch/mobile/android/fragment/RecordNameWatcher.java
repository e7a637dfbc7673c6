/*
 * Keeps the settings fragment in step with the record name field. Each edit marks the name as
 * changed, enables saving only while the trimmed text is non-empty, and stores the trimmed text as
 * the pending record name.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;

final class RecordNameWatcher implements TextWatcher
{
    private VideoRecordSettingsFragment fragment;

    RecordNameWatcher(VideoRecordSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        fragment.nameChanged = true;
        fragment.recordName = s.toString().trim();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        // we don't care
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        fragment.nameChanged = true;
        fragment.saveButton.setEnabled(s.toString().trim().length() > 0);
    }
}
