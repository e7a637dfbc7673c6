/*
 * On a voice choice, saves male as 1 and anything else as 0 and releases the current sample
 * player. It then sets the music stream to the seek bar's volume and plays the armed announcement
 * in the chosen voice.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.RadioGroup;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;

final class VoiceGroupCheckListener implements RadioGroup.OnCheckedChangeListener
{
    private VoiceFeedbackFragment fragment;

    VoiceGroupCheckListener(final VoiceFeedbackFragment theFragment)
    {
        fragment = theFragment;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId)
    {
        final int voiceType = group.getCheckedRadioButtonId() == R.id.male ? 1 : 0;
        PreferenceStore.setVoiceFeedbackType(fragment.activity.getApplicationContext(), voiceType);
        // Exceptions from stop or release are ignored, so a new player is created in any case.
        try{
            if(fragment.mediaPlayer != null)
            {
                if(fragment.mediaPlayer.isPlaying())
                    fragment.mediaPlayer.stop();
                fragment.mediaPlayer.release();
            }
        }catch (Exception e){
        }
        fragment.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, fragment.volumeSeekBar.getProgress(), 0);
        // A checked female button selects the female clip; anything else, including no selection,
        // selects the male clip.
        fragment.mediaPlayer = MediaPlayer.create(fragment.activity.getApplicationContext(), fragment.voiceGroup.getCheckedRadioButtonId()==R.id.female ? R.raw.system_will_be_armed_vp_f : R.raw.system_will_be_armed_vp_m);
        fragment.mediaPlayer.setOnPreparedListener(new MediaStartListener());
        fragment.mediaPlayer.start();
    }
}
