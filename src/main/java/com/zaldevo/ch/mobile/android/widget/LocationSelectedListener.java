/*
 * Callback interface that receives the LatLng a user picks.
 */
package com.zaldevo.ch.mobile.android.widget;

import com.google.android.gms.maps.model.LatLng;

public interface LocationSelectedListener {
	
	void onLocationSelected(LatLng position);
}
