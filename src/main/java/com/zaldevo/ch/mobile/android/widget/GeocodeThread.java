/*
 * Runs a blocking Geocoder lookup for the query off the UI thread and turns up to 10 results into
 * LocationInfo items with name, address and position. A non-empty list is sent to the view's
 * handler as message 1. An empty or null list, or any exception, sends nothing.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.location.Address;

import com.zaldevo.ch.mobile.android.util.LocationInfo;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

final class GeocodeThread extends Thread {
    private String query;
    private GoogleMapCustomSearchAddressView view;

    GeocodeThread(GoogleMapCustomSearchAddressView view, String query) {
        super();
        this.view = view;
        this.query = query;
    }

    @Override
    public final void run() {
        List addresses = new ArrayList();
        try {
            List<Address> list = view.geocoder.getFromLocationName(query, 10);
            if (list != null && list.size() > 0) {
                for (Address address : list) {
                    LocationInfo location = new LocationInfo();
                    location.name = address.getAddressLine(0);
                    if (address.getMaxAddressLineIndex() > 0) {
                        StringBuilder sb = new StringBuilder();
                        int i = 1;
                        while (i <= address.getMaxAddressLineIndex()) {
                            if (i < address.getMaxAddressLineIndex()) {
                                sb.append(address.getAddressLine(i)).append(", ");
                            } else {
                                sb.append(address.getAddressLine(i));
                            }
                            i++;
                        }
                        location.address = sb.toString();
                    }
                    location.position = new LatLng(address.getLatitude(), address.getLongitude());
                    addresses.add(location);
                }
                view.handler.sendMessage(view.handler.obtainMessage(1, addresses));
            }
        } catch (Exception e) {
            // Failures are only logged, so the handler gets no message for this query.
            e.printStackTrace();
        }
    }
}
