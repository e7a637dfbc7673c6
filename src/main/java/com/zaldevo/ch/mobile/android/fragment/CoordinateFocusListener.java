/*
 * Reacts to focus changes on the latitude and longitude fields of the location map. When a field
 * loses focus and the fragment's validateLatLng accepts the pair, the typed values become the
 * fragment's shared center, and the circle, camera and address are updated from it. When a field
 * gains focus while accessibility touch mode is on, the cursor is moved to the end of its text.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.EditText;

import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

/**
 * The Class CoordinateFocusListener.
 */
final class CoordinateFocusListener implements View.OnFocusChangeListener {

    /** The fragment CoordinateFocusListener. */
    private LocationMapFragment fragment;

    /**
     * Constructs a new CoordinateFocusListener with the specified fragment.
     * 
     * @param locationMapFragment
     *            the specified fragment.
     */
    CoordinateFocusListener(final LocationMapFragment locationMapFragment) {
        super();
        this.fragment = locationMapFragment;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.view.View.OnFocusChangeListener#onFocusChange(android.view.View, boolean)
     */
    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        if (!hasFocus)
        {
            // Both fields are parsed only when validateLatLng returns true; Double.valueOf throws
            // NumberFormatException on text that is not a number.
            if (fragment.validateLatLng()) {
                final Double lat = Double.valueOf(fragment.latitudeField.getText().toString());
                final Double lng = Double.valueOf(fragment.longitudeField.getText().toString());
                // The shared center is replaced first, because the camera move below reads it from
                // the fragment field.
                fragment.center = new LatLng(lat, lng);
                fragment.updateCircleCenter(fragment.center);
                fragment.map.moveCamera(CameraUpdateFactory.newLatLng(fragment.center));
                fragment.updateAddressFromLocation();
            }
        }
        else
        {
            if(UiUtils.isAccessibilityTouchEnabled(fragment.getActivity()))
            {
                final EditText editText = (EditText) view;
                // The cast requires this listener to be set only on EditText views; posting defers
                // the cursor move to the view's message queue instead of running it inside the
                // focus callback.
                editText.post(new CoordinateCursorToEndRunnable(editText));
            }
        }
    }
}
