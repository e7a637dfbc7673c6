/*
 * Plays one spoken countdown sound on its own thread, with one thread started per tick, all
 * sharing the owning task's MediaPlayer. It does nothing unless voice feedback is on in
 * PreferenceStore and the resource id is not -1. It waits for any earlier sound to end, resets the
 * player, loads the raw resource and prepares it asynchronously with a PlaybackPreparedListener
 * attached. Every failure is swallowed, so a sound that cannot load is skipped silently.
 */
package com.zaldevo.ch.mobile.android.util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.zaldevo.ch.mobile.android.storage.PreferenceStore;

final class CountDownSoundThread extends Thread {
    private CountDownTimerTask countDown;
    private int                resourceId;

    CountDownSoundThread(CountDownTimerTask task, int resourceId) {
        super();
        this.countDown = task;
        this.resourceId = resourceId;
    }

    @Override
    public final void run() {
        // Is the voice feedback activated?
        if ((PreferenceStore.isVoiceFeedbackActivated(this.countDown.context)) && (this.resourceId != -1)) {
            // Created lazily and shared by all sound threads of the task; cancel() releases it and
            // sets the field to null.
            if (this.countDown.mediaPlayer == null) {
                this.countDown.mediaPlayer = new MediaPlayer();
            }

            // Wait until the previous sound has finished
            try {
                // Polls every 50 ms so a new second does not cut off the previous one; any
                // exception, such as from a released player, ends the wait.
                while (this.countDown.mediaPlayer.isPlaying()) {
                    Thread.sleep(50);
                }
            }
            catch (Exception e) { }

            try { this.countDown.mediaPlayer.reset(); } catch (Exception e) { }

            AssetFileDescriptor assets = null;
            try {
                assets = this.countDown.context.getResources().openRawResourceFd(this.resourceId);
                // Checked again because cancel() on the timer thread can set mediaPlayer to null
                // while this thread waits.
                if ((this.countDown.mediaPlayer != null) && (assets != null)) {
                    this.countDown.mediaPlayer.setDataSource(assets.getFileDescriptor(), assets.getStartOffset(), assets.getLength());
                    this.countDown.mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this.countDown));
                    this.countDown.mediaPlayer.prepareAsync();
                }
            }
            catch (Exception e) { }
            finally {
                // The descriptor is closed once loading has been handed over or has failed.
                try { if (assets != null) { assets.close(); } } catch (Exception e) { }
            }
        }
    }
}
