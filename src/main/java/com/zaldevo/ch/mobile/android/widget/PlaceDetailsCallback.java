/*
 * Completes autocomplete suggestions with coordinates: the i-th returned place sets the position
 * of the i-th LocationInfo. This relies on the result order matching the requested IDs. On success
 * the list goes to the view's handler as message 1; otherwise the parent's query is posted again
 * as message 0 after 500 ms.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.support.annotation.NonNull;

import com.zaldevo.ch.mobile.android.util.LocationInfo;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.PlaceBuffer;

import java.util.List;

final class PlaceDetailsCallback implements ResultCallback {
    private List suggestions;
    private AutocompleteResultCallback parent;

    PlaceDetailsCallback(AutocompleteResultCallback parent, List suggestions) {
        this.parent = parent;
        this.suggestions = suggestions;
    }

    @Override
    public final void onResult(@NonNull Result result) {
        PlaceBuffer places = (PlaceBuffer) result;

        if (places.getStatus().getStatusCode() == 0) {
            // If fewer places come back than suggestions, the trailing items get no position here.
            for (int i = 0; i < places.getCount(); i++) {
                ((LocationInfo) this.suggestions.get(i)).position = places.get(i).getLatLng();
            }
            parent.view.handler.sendMessage(parent.view.handler.obtainMessage(1, this.suggestions));
        } else {
            parent.view.handler.sendMessageDelayed(parent.view.handler.obtainMessage(0, parent.query), 500L);
        }
        // Released on both paths, after every LatLng has been read.
        places.release();
    }
}
