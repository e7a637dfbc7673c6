/*
 * On a panel touch, closes both popups and hides the top and bottom camera menus, but only for a
 * phone in landscape or a tablet in fullscreen; in other layouts the touch changes nothing.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.res.Configuration;
import android.view.View;

import com.zaldevo.ch.mobile.android.widget.PanelTouchCallback;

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
        if ((!fragment.isTablet && (fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) | (fragment.isTablet && fragment.activity.isFullScreen()))
        {
            if (fragment.popupMenu != null)
                fragment.popupMenu.dismiss();
            // The grid's own popup is closed as well as the fragment's popupMenu, which may be
            // null.
            fragment.mosaicGrid.hidePopupMenu();
            // The menus keep their layout space.
            CameraMosaicFragment.changeTopMenuVisibility(fragment, View.INVISIBLE);
            CameraMosaicFragment.changeBottomMenuVisibility(fragment, View.INVISIBLE);
        }
    }
}
