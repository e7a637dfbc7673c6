/*
 * Feeds scanned networks into a list view. Collections added through addAll are sorted by
 * descending quality first. Each row shows the network name, a lock icon for encrypted networks,
 * and a signal icon whose level is the quality.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.Context;
import android.graphics.drawable.LevelListDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.mellano.ch.api.model.WifiScanDetails;
import com.mellano.ch.api.model.enums.WifiEncryptionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

final class WifiNetworkAdapter extends ArrayAdapter {
    private LayoutInflater inflater;

    public WifiNetworkAdapter(@NonNull Context context) {
        super(context, 0);
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Sorts a copy, so the caller's collection is left unchanged. Collections.sort is stable, so
     * networks with equal quality keep their incoming order.
     */
    @Override
    public final void addAll(@NonNull Collection c) {
        List sorted = new ArrayList<>(c);
        Collections.sort(sorted, new WifiQualityComparator());
        super.addAll(sorted);
    }

    @NonNull
    @Override
    public final View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Recycled rows are reused, so every field below is set on each call; otherwise a row
        // could still show a previous network's name or icons.
        View currentNetworkView = (convertView != null) ? convertView :
            inflater.inflate(R.layout.wifi_network_item, parent, false);
        WifiScanDetails currentItem = (WifiScanDetails) getItem(position);
        ((TextView) currentNetworkView.findViewById(R.id.wifi_name)).setText(currentItem.getSsid());
        currentNetworkView.findViewById(R.id.wifi_secure_icon).setVisibility(
            currentItem.getEncryptionType() == WifiEncryptionType.NONE
                ? View.GONE
                : View.VISIBLE);
        // The level list drawable picks the image whose level range contains the quality value.
        LevelListDrawable wifiIcon = ((LevelListDrawable) ((ImageView)
            currentNetworkView.findViewById(R.id.wifi_level_icon)).getDrawable());
        wifiIcon.setLevel(currentItem.getQuality());
        return currentNetworkView;
    }
}
