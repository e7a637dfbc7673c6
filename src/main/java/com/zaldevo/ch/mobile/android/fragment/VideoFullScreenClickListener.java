package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class VideoFullScreenClickListener implements View.OnClickListener
{
    private VideoFragment fragment;

    VideoFullScreenClickListener(VideoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // The busy flag doubles as full-screen state: toggle it, then lay out to match.
        fragment.activity.setBusy(!fragment.activity.isBusy());
        fragment.setFullScreen(fragment.activity.isBusy(),
                new FullScreenLayoutTask(this.fragment));
    }
}
