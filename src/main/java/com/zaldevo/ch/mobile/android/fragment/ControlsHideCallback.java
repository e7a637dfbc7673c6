package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.widget.PanelTouchCallback;

/**
 * A panel touch hides the popup, the overlays and both menus only when the controls lie over the
 * video; in any other mode nothing changes.
 */
final class ControlsHideCallback implements PanelTouchCallback
{
    private CameraMosaicFragment fragment;

    ControlsHideCallback(final CameraMosaicFragment theFragment)
    {
        fragment = theFragment;
    }

    @Override
    public final void onPanelTouch()
    {
        if ((!fragment.isTablet && (fragment.getResources().getConfiguration().orientation == 2)) | (fragment.isTablet && fragment.activity.isBusy()))
        {
            if (fragment.popupMenu != null)
                fragment.popupMenu.dismiss();
            fragment.mosaicGrid.hidePopupMenu();
            // 4 is View.INVISIBLE, so the menus keep their layout space.
            CameraMosaicFragment.changeTopMenuVisibility(fragment, 4);
            CameraMosaicFragment.changeBottomMenuVisibility(fragment, 4);
        }
    }
}
