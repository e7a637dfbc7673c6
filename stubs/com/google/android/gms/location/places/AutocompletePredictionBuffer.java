// Stand-in for Google Play services' AutocompletePredictionBuffer: the predictions answered to
// a query, with the query's status; released once read.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class AutocompletePredictionBuffer implements Result {

    private final Status status;

    private final List<AutocompletePrediction> predictions = new ArrayList<AutocompletePrediction>();

    AutocompletePredictionBuffer(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public int getCount() {
        return predictions.size();
    }

    public AutocompletePrediction get(int position) {
        return predictions.get(position);
    }

    public void release() {
        predictions.clear();
    }
}
