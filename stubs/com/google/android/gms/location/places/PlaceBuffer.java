// Stand-in for Google Play services' PlaceBuffer: the places answered to a details request, with
// the request's status; released once read.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class PlaceBuffer implements Result {

    private final Status status;

    private final List<Place> places = new ArrayList<Place>();

    PlaceBuffer(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public int getCount() {
        return places.size();
    }

    public Place get(int position) {
        return places.get(position);
    }

    public void release() {
        places.clear();
    }
}
