/*
 * Waits before each draw of the bottom menu grid until its first cell exists, then stores that
 * cell's height as the shared menu height, collapses the menu and unregisters itself.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

final class BottomMenuPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    private BottomMenuFragment menuFragment;

    BottomMenuPreDrawListener( BottomMenuFragment bottomMenuFragment )
    {
        this.menuFragment = bottomMenuFragment;
    }

    @Override
    public final boolean onPreDraw()
    {
        try
        {
            View view = menuFragment.menuGrid.getChildAt( 0 );
            // With no child yet, the listener stays registered and tries again on the next
            // pre-draw.
            if( view != null )
            {
                BottomMenuFragment.menuHeight = view.getHeight();
                menuFragment.activity.collapseBottomMenu();
                menuFragment.menuGrid.getViewTreeObserver().removeOnPreDrawListener( this );
            }
        }
        catch( Exception e )
        {
        }
        return true;
    }
}
