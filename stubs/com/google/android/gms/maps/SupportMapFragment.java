// Stand-in for Google Maps' SupportMapFragment: a fragment showing a map. Its view is a plain
// frame with no map tiles; the map becomes ready once the view exists, and each callback given
// to getMapAsync is then called on the main thread with the fragment's map.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<OnMapReadyCallback>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<OnMapReadyCallback> callbacks = new ArrayList<OnMapReadyCallback>(pendingCallbacks);
        pendingCallbacks.clear();
        for (OnMapReadyCallback callback : callbacks) {
            getMapAsync(callback);
        }
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        if (getView() == null) {
            pendingCallbacks.add(callback);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // the view may have gone meanwhile; the map is then ready again with the next view
                if (getView() == null) {
                    pendingCallbacks.add(callback);
                } else {
                    callback.onMapReady(map);
                }
            }
        });
    }
}
