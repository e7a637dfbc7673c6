package com.zaldevo.ch.mobile.android.fragment;

import com.google.android.gms.maps.GoogleMap;

/**
 * The Class CameraZoomListener.
 */
final class CameraZoomListener implements GoogleMap.OnCameraMoveListener {

    /** The fragment CameraZoomListener. */
    private LocationMapFragment fragment;

    /**
     * Constructs a new CameraZoomListener with the specified fragment.
     * 
     * @param locationMapFragment
     *            the specified fragment.
     */
    CameraZoomListener(final LocationMapFragment locationMapFragment) {
        super();
        this.fragment = locationMapFragment;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.google.android.gms.maps.GoogleMap.OnCameraMoveListener#onCameraMove()
     */
    @Override
    public void onCameraMove() {
        // Fires on every camera move, not only on zoom changes. The cast truncates, so a zoom of
        // 14.9 is stored and saved as 14.
        fragment.zoom = (int) fragment.map.getCameraPosition().zoom;
        fragment.saveParameter("zoom", String.valueOf(fragment.zoom));
    }
}
