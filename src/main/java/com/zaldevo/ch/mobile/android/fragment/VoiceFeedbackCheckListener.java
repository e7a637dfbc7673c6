/*
 * Saves the voice feedback on/off choice when the checkbox changes, then enables or disables the
 * voice and volume controls to match.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.widget.CompoundButton;

import com.zaldevo.ch.mobile.android.storage.PreferenceStore;

final class VoiceFeedbackCheckListener implements CompoundButton.OnCheckedChangeListener
{
    private VoiceFeedbackFragment fragment;

    VoiceFeedbackCheckListener(final VoiceFeedbackFragment theFragment)
    {
        fragment = theFragment;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
    {
        PreferenceStore.setVoiceFeedbackActivated(fragment.getContext(), isChecked);
        fragment.updateEnabledState();
    }
}
