/*
 * Settings screen for voice feedback: a checkbox turns it on or off, a radio group picks a female
 * or male voice, and a seek bar sets the volume. Initial states come from PreferenceStore, and
 * three listeners save changes back, the voice and volume ones also playing a sample on the music
 * stream. The music stream volume is read when the view is built and written back in onPause, so
 * the sample volume set by the listeners lasts only while this screen is shown.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.UiUtils;

public final class VoiceFeedbackFragment extends BaseSettingsFragment
{
	/**
	 * Shared with the voice and volume listeners, which release it and replace it with a new
	 * player for each sample.
	 */
	MediaPlayer mediaPlayer = new MediaPlayer();
	private CheckBox voiceFeedbackCheckBox;
	RadioGroup voiceGroup = null;
	private View femaleView = null;
    private View maleView = null;
    AudioManager audioManager = null;
    /**
     * Music stream volume when the view was built; onPause writes it back.
     */
    private int savedVolume = 0;
    SeekBar volumeSeekBar = null;

    @Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		layoutId = R.layout.voice_feedback_settings;
		final View root = super.onCreateView(inflater, container, savedInstanceState);
		final TextView title = getTitleView();
		if(title != null){
			title.setText(R.string.voice_feedback_settings_label);
			UiUtils.applyFontRecursive(super.getActivity(), title, Typeface.NORMAL, "sans-serif");
		}
		UiUtils.applyFontRecursive(super.getActivity(), root, Typeface.NORMAL, "sans-serif");
		if(root != null)
		{
			voiceFeedbackCheckBox = (CheckBox) root.findViewById(R.id.checkbox_activate_voice_feedback);
			voiceFeedbackCheckBox.setChecked(PreferenceStore.isVoiceFeedbackActivated(super.getContext()));
			voiceFeedbackCheckBox.setOnCheckedChangeListener(new VoiceFeedbackCheckListener(this));
			voiceGroup = (RadioGroup) root.findViewById(R.id.group);
            femaleView = root.findViewById(R.id.female);
            maleView = root.findViewById(R.id.male);
            volumeSeekBar = (SeekBar) root.findViewById(R.id.volume);
            final int voiceType = PreferenceStore.getVoiceFeedbackType(activity.getApplicationContext());
            // A stored type of 1 checks male; any other value leaves the layout's default check.
            if (voiceType == 1)
                voiceGroup.check(R.id.male);
            audioManager = (AudioManager) super.getContext().getSystemService(Context.AUDIO_SERVICE);
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // The listener is attached after the saved voice is checked, so restoring it plays no
            // sample.
            voiceGroup.setOnCheckedChangeListener(new VoiceGroupCheckListener(this));
            // The range runs from 0 to the music stream's maximum, so progress is used directly as
            // a stream volume.
            volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            volumeSeekBar.setProgressDrawable(AppHelper.getDrawableCompat(getResources(), R.drawable.selector_seekbar_progress_blue));
            volumeSeekBar.setProgress(PreferenceStore.getVoiceFeedbackVolume(super.getContext()));
            volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
            // Brings the controls in line with the checkbox state read above.
            updateEnabledState();
		}
		return root;
	}

    @Override
    public void onPause()
    {
        super.onPause();
        // The player is stopped and released only if it is playing; exceptions are ignored so the
        // volume restore below still runs.
        try{
            if(mediaPlayer != null && mediaPlayer.isPlaying())
            {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        }catch (Exception e){
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        try{
            if(mediaPlayer != null)
                mediaPlayer.release();
        }catch (Exception e){
        }
    }

    /**
     * Voice choice and volume are enabled only while the checkbox is checked; this needs the views
     * found in onCreateView.
     */
    final void updateEnabledState()
    {
        final boolean enabled = voiceFeedbackCheckBox.isChecked();
        femaleView.setEnabled(enabled);
        maleView.setEnabled(enabled);
        volumeSeekBar.setEnabled(enabled);
    }
}
