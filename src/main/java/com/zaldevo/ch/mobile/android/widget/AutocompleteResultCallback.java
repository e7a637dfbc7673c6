/*
 * Turns the Places autocomplete response for one query into suggestions. Each prediction's primary
 * and secondary text become a LocationInfo name and address, and its place ID is collected in the
 * same order. The IDs are then handed to a place-details lookup, whose PlaceDetailsCallback adds
 * positions by index. On a non-success status the query is posted again to the view's handler as
 * message 0 after 500 ms.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.support.annotation.NonNull;
import android.text.style.UnderlineSpan;

import com.zaldevo.ch.mobile.android.util.LocationInfo;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;

import java.util.ArrayList;
import java.util.List;

final class AutocompleteResultCallback implements ResultCallback {
    final String query;
    final GoogleMapCustomSearchAddressView view;

    AutocompleteResultCallback(GoogleMapCustomSearchAddressView view, String query) {
        this.view = view;
        this.query = query;
    }

    @Override
    public final void onResult(@NonNull Result result) {
        AutocompletePredictionBuffer buff = (AutocompletePredictionBuffer) result;
        List places = new ArrayList();
        List placeIDs = new ArrayList();

        // Status code 0 is success; the predictions are read only then.
        if (buff.getStatus().getStatusCode() == 0) {
            UnderlineSpan underlineSpan = new UnderlineSpan();

            for (int i = 0; i < buff.getCount(); i++) {
                LocationInfo location = new LocationInfo();
                // The underline span is only the style for matched characters, and toString()
                // drops it again, so only plain text is stored.
                location.name = buff.get(i).getPrimaryText(underlineSpan.getUnderlying()).toString();
                location.address = buff.get(i).getSecondaryText(underlineSpan.getUnderlying()).toString();
                places.add(location);
                placeIDs.add(buff.get(i).getPlaceId());
            }

            // Released once every value has been copied into plain objects.
            buff.release();

            if (placeIDs.size() > 0) {
                // With no predictions nothing is requested and nothing is posted to the handler.
                Places.GeoDataApi.getPlaceById(view.apiClient, (String[]) placeIDs.toArray(new String[placeIDs.size()])).setResultCallback(new PlaceDetailsCallback(this, places));
            }
        } else {
            // retry the query later
            view.handler.sendMessageDelayed(view.handler.obtainMessage(0, query), 500L);
            buff.release();
        }
    }
}
