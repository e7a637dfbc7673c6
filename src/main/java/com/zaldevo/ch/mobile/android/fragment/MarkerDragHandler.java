/*
 * Drives editing of the location area through two draggable markers: centerMarker moves the
 * circle, and radiusMarker on its edge sets the radius. Drag start clears the circle fill and, for
 * the radius marker, fades the coordinate panel out and grows a value badge. Each drag step writes
 * the fragment's shared center or radius and bearing into its fields and circle. Drag end restores
 * the fill, shrinks the badge until HideAnimationListener hides it, and refreshes the address. The
 * dragged flag records whether any step occurred between start and end.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.SphericalUtil;

/**
 * The Class MarkerDragHandler.
 */
final class MarkerDragHandler implements GoogleMap.OnMarkerDragListener {

    /** The owner MarkerDragHandler. */
    final LocationMapFragment owner;

    /** The dragged. */
    private boolean dragged;

    /**
     * Constructs a new MarkerDragHandler with the specified owner.
     * 
     * @param fragment
     *            the specified owner.*/
    MarkerDragHandler(final LocationMapFragment fragment) {
        super();
        this.owner = fragment;
        this.dragged = false;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.google.android.gms.maps.GoogleMap.OnMarkerDragListener#onMarkerDragStart(com.google.android.gms.maps.model.Marker)
     */
    @Override
    public void onMarkerDragStart(final Marker marker) {
        // The flag is reset at every start, so the end handler knows whether this particular drag
        // produced any onMarkerDrag call.
        dragged = false;
        // The fill stays transparent during the drag and gets its blue tint back in
        // onMarkerDragEnd.
        owner.radiusCircle.setFillColor(Color.TRANSPARENT);
        if (marker.equals(owner.centerMarker)) {
            // The stored center is re-applied, not the marker's position, since nothing has moved
            // yet.
            owner.updateCircleCenter(owner.center);
        } else if (marker.equals(owner.radiusMarker)) {
            final Animation fadeOut = AnimationUtils.loadAnimation(owner.getActivity(), R.anim.fade_out);
            fadeOut.setDuration(250L);
            owner.getActivity().findViewById(R.id.linearlayout_values_gps).setAnimation(fadeOut);
            final Animation grow = AnimationUtils.loadAnimation(owner.getActivity(), R.anim.grow_from_center);
            grow.setDuration(250L);
            // Both animations last 250 ms, but the grow starts 100 ms later, so the badge appears
            // after the panel has begun to fade.
            grow.setStartOffset(100L);
            owner.markerValueView.setAnimation(grow);
            owner.markerValueView.setVisibility(View.VISIBLE);
            // The badge starts with the current radius before any movement.
            owner.markerValueView.setText(LocationMapFragment.formatDistance(owner.radius));
            final ImageView mapIcon = (ImageView) owner.getActivity().findViewById(R.id.google_map_icon_circle);
            mapIcon.setImageResource(R.drawable.googlemap_icon_tune);
            owner.updateCircle();
        }
        // The circle icon is shown for either marker and set INVISIBLE again when the drag ends.
        owner.getActivity().findViewById(R.id.google_map_icon_circle).setVisibility(View.VISIBLE);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.google.android.gms.maps.GoogleMap.OnMarkerDragListener#onMarkerDrag(com.google.android.gms.maps.model.Marker)
     */
    @Override
    public void onMarkerDrag(final Marker marker) {
        // The flag is set on every step, even when the marker ends where it started.
        dragged = true;
        if (marker.equals(owner.centerMarker)) {
            owner.center = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
            owner.updateCircleCenter(owner.center);
            owner.latitudeField.setText(LocationMapFragment.formatCoordinate(marker.getPosition().latitude));
            owner.longitudeField.setText(LocationMapFragment.formatCoordinate(marker.getPosition().longitude));
        } else if (marker.equals(owner.radiusMarker)) {
            // The radius is recomputed on every step and written to both the radius field and the
            // badge, so the two show the same formatted value.
            owner.radius = owner.computeRadius();
            owner.radiusField.setText(LocationMapFragment.formatDistance(owner.radius));
            owner.markerValueView.setText(LocationMapFragment.formatDistance(owner.radius));
            // SphericalUtil.computeHeading gives degrees clockwise from north, in the range -180
            // to 180, from the center marker to the radius marker.
            owner.radiusBearing = SphericalUtil.computeHeading(owner.centerMarker.getPosition(), marker.getPosition());
            owner.updateCircle();
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.google.android.gms.maps.GoogleMap.OnMarkerDragListener#onMarkerDragEnd(com.google.android.gms.maps.model.Marker)
     */
    @Override
    public void onMarkerDragEnd(final Marker marker) {
        owner.radiusCircle.setFillColor(AppHelper.getColorCompat(owner.getResources(), R.color.chkbox_blue_20percent));
        if (marker.equals(owner.centerMarker)) {
            // When the center marker was pressed and released without moving, center keeps its
            // value. The fields below are still rewritten from the marker position.
            if (dragged) {
                owner.center = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
            }
            owner.updateCircleCenter(owner.center);
            owner.latitudeField.setText(LocationMapFragment.formatCoordinate(marker.getPosition().latitude));
            owner.longitudeField.setText(LocationMapFragment.formatCoordinate(marker.getPosition().longitude));
        } else if (marker.equals(owner.radiusMarker)) {
            final Animation fadeIn = AnimationUtils.loadAnimation(owner.getActivity(), R.anim.fade_in);
            fadeIn.setDuration(250L);
            // The panel fades back in 100 ms after the shrink begins, which reverses the order
            // used at drag start.
            fadeIn.setStartOffset(100L);
            owner.getActivity().findViewById(R.id.linearlayout_values_gps).setAnimation(fadeIn);
            final Animation shrink = AnimationUtils.loadAnimation(owner.getActivity(), R.anim.shrink_from_center);
            shrink.setDuration(250L);
            // The badge was made VISIBLE at drag start; this listener sets it to GONE once the
            // shrink ends.
            shrink.setAnimationListener(new HideAnimationListener(this));
            owner.markerValueView.setAnimation(shrink);
            // Without movement, the radius set before the drag is kept.
            if (dragged) {
                owner.radius = owner.computeRadius();
            }
            owner.updateRadiusText();
            owner.radiusBearing = SphericalUtil.computeHeading(owner.centerMarker.getPosition(), marker.getPosition());
            owner.updateCircle();
            // This runs last, once the radius, bearing and circle hold their final values.
            owner.zoomToRadius();
        }
        owner.getActivity().findViewById(R.id.google_map_icon_circle).setVisibility(View.INVISIBLE);
        // The address is refreshed for both markers, including a radius drag that leaves the
        // center unchanged.
        owner.updateAddressFromLocation();
    }
}
