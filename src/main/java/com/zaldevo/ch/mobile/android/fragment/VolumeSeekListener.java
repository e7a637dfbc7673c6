/*
 * Acts only when the user lifts a finger off the seek bar: saves the volume, replaces the sample
 * player, sets the music stream to the new level and plays the armed announcement in the selected
 * voice. Progress changes during the drag do nothing.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;

final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener
{
    private VoiceFeedbackFragment fragment;

    VolumeSeekListener(final VoiceFeedbackFragment theFragment)
    {
        fragment = theFragment;
    }

    @Override
    public final void onProgressChanged(final SeekBar seekbar, final int progress, final boolean fromUser)
    {
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekbar)
    {
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekbar)
    {
        PreferenceStore.setVoiceFeedbackVolume(fragment.getContext(), seekbar.getProgress());
        try{
            if(fragment.mediaPlayer != null)
            {
                if(fragment.mediaPlayer.isPlaying())
                {
                    fragment.mediaPlayer.stop();
                }
                fragment.mediaPlayer.release();
            }
        }catch (Exception e){
        }
        // The stream volume is set before the new player starts, so the sample plays at the chosen
        // level.
        fragment.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seekbar.getProgress(), 0);
        fragment.mediaPlayer = MediaPlayer.create(fragment.activity.getApplicationContext(), fragment.voiceGroup.getCheckedRadioButtonId()==R.id.female ? R.raw.system_will_be_armed_vp_f : R.raw.system_will_be_armed_vp_m);
        // Calls the prepared listener directly instead of registering it, which just starts the
        // player created above.
        new MediaStartListenerAlt().onPrepared(fragment.mediaPlayer);
    }
}
