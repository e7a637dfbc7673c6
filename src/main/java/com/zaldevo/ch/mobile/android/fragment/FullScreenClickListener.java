/*
 * Toggles fullscreen by passing the opposite of the activity's current fullscreen state to the
 * fragment's switchFullScreen.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class FullScreenClickListener implements View.OnClickListener
{
    private CameraMosaicFragment fragment;

    FullScreenClickListener(final CameraMosaicFragment theFragment)
    {
        fragment = theFragment;
    }

    @Override
    public final void onClick(final View view)
    {
        CameraMosaicFragment.switchFullScreen(fragment, !fragment.activity.isFullScreen());
    }
}
