package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.callback.ProgressCallback;

import java.util.List;

/**
 * Confirmation callback that starts saving the targets.
 */
final class TargetCheckCallback implements ProgressCallback {

    /**
     * Containing thread.
     */
    private TargetCheckThread task;

    /**
     * List of alert targets.
     */
    private List targets;

    /**
     * Constructor.
     *
     * @param task containing thread.
     * @param targets list of alert targets.
     */
    TargetCheckCallback(TargetCheckThread task, List targets) {
        this.task = task;
        this.targets = targets;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final void onStart() {
        // Hides the progress bar and re-enables Save whenever the callback starts. onResult does
        // this again only on failure.
        task.fragment.progressBar.setVisibility(View.INVISIBLE);
        task.fragment.setSaveEnabled(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onResult(boolean success, int statusCode) {
        if (success) {
            // Only a successful result starts the save. It reuses the check thread's flags and its
            // already validated list, and statusCode is ignored.
            new SaveSettingsThread(task.fragment, task.sendOnSuccess, task.itemId, targets).start();
        } else {
            task.fragment.progressBar.setVisibility(View.INVISIBLE);
            task.fragment.setSaveEnabled(true);
        }
    }
}
