/*
 * Handles touches on the camera view. A swipe on a selected movable camera becomes a camera
 * command. A tap on a phone in landscape or a tablet in fullscreen toggles the top menu and, on
 * tablets, the bottom menu. The down position and a dragging flag are kept as fields between the
 * down and up events.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;

import com.zaldevo.ch.mobile.android.consent.ProductMetadataCache;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.enums.ProductCharacteristic;

final class CameraTouchListener implements View.OnTouchListener
{
    /**
     * Position of the last ACTION_DOWN, used at ACTION_UP to compute the swipe distance.
     */
    private float downX;
    private float downY;
    private CameraMosaicFragment fragment;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP, so only an up that follows a recorded down
     * counts as a tap.
     */
    private boolean dragging;

    private CameraTouchListener(final CameraMosaicFragment theFragment)
    {
        fragment = theFragment;
        dragging = false;
    }

    CameraTouchListener(final CameraMosaicFragment theFragment, final byte ignored)
    {
        this(theFragment);
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionevent)
    {
        // performClick runs for every touch event, not only for up.
        view.performClick();
        Long cameraId = fragment.mosaicGrid.getSelectedDeviceId();
        CustomerDevice camera = null;
        if (cameraId != null)
            camera = fragment.gatewaySnapshot.getDeviceById(cameraId);

        // When closePanel(true) returns true, the event is consumed here and the drag state
        // does not change.
        if (fragment.closePanel(true))
            return true;

        // True only with a selected id, UiUtils.initialized and a camera whose type is marked
        // IsMovableCamera; the metadata lookup is guarded by camera != null.
        boolean movable = cameraId != null & UiUtils.initialized &
                ((camera != null) && (Boolean) ProductMetadataCache
                .getInstance(fragment.getContext())
                .getCharacteristicValue(camera.getType(), ProductCharacteristic.IsMovableCamera));
        boolean up;
        // Masking removes the pointer index, so secondary-pointer actions fall to the
        // default case.
        switch (motionevent.getAction() & MotionEvent.ACTION_MASK)
        {
        default:
            up = false;
            break;

        case MotionEvent.ACTION_DOWN:
            dragging = true;
            downX = motionevent.getX();
            downY = motionevent.getY();
            up = false;
            break;

        case MotionEvent.ACTION_UP:
            up = dragging;
            dragging = false;
            // Example: down at (100, 200) and up at (160, 205) give motionX 60 and motionY 5,
            // which are passed on to sendCameraCommand.
            final float motionX = motionevent.getX() - downX;
            final float motionY = motionevent.getY() - downY;
            if (movable)
            {
                // When sendCameraCommand returns true the swipe is consumed and the menus are not
                // toggled.
                if ((CameraMosaicFragment.sendCameraCommand(fragment, cameraId, motionX, motionY)))
                {
                    return true;
                }
            }
            break;
        }
        // The same landscape-phone or fullscreen-tablet test the other listeners use.
        final boolean shouldClick = (!fragment.isTablet && (fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) | (fragment.isTablet && fragment.activity.isFullScreen());
        // Every event not taken as a tap returns true, so the listener keeps getting the rest of
        // the gesture; a tap that toggles the menus returns false.
        boolean b = true;
        if (up && shouldClick)
        {
            b = false;
            // The top menu flips between VISIBLE and INVISIBLE; on tablets the bottom menu flips
            // on its own state, so the two can differ if they started out different.
            CameraMosaicFragment.changeTopMenuVisibility(fragment, fragment.topMenuLayout.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            if (fragment.isTablet)
                CameraMosaicFragment.changeBottomMenuVisibility(fragment, fragment.bottomMenuLayout.getVisibility() != View.VISIBLE ? View.VISIBLE : View.INVISIBLE);
        }
        return b;
    }
}
