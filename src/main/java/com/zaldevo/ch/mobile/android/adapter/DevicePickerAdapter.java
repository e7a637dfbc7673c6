/*
 * Shows pickable devices in a grid of square cells. allItems holds every item and visibleItems
 * holds what the grid shows; the DeviceFilter returned by getFilter replaces visibleItems and
 * query, and getView highlights that query in each name. Items of types 1 and 3 are drawn at half
 * opacity unless the current user holds the master code and the gateway reports a connected
 * security panel.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.GridView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.DevicePickerItem;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.mellano.ch.api.model.SecurityPanelUserCode;
import com.mellano.ch.mobile.api.model.UserPersonalDetails;

import java.util.List;

/**
 * An adapter which displays the pickable devices in a grid.
 * This adapter is filterable by device name
 */
public final class DevicePickerAdapter extends ArrayAdapter implements Filterable {

    private DeviceFilter activeFilter = null;
    String query = "";
    /**
     * Shared with DeviceFilter, which reads it as the source for each filter pass.
     */
    List allItems = null;
    List visibleItems = null;
    private FragmentActivity activity = null;
    private int itemSize;
    private GatewaySnapshot snapshot;
    private UserPersonalDetails userDetails;

    public DevicePickerAdapter(Context context, List items, int width, int height) {
        super(context, 0, items);
        this.activity = (FragmentActivity) context;
        this.allItems = items;
        this.visibleItems = items;
        // The grid spans the shorter side of the given area.
        this.itemSize = width <= height ? width : height;
        snapshot = GatewaySnapshot.getInstance(context);
        this.userDetails = snapshot.getUserPersonalDetails();
    }


    @NonNull
    @Override
    public final View getView(int i, View view, @NonNull ViewGroup viewGroup) {

        if (view == null) {
            view = (activity.getLayoutInflater()).inflate(R.layout.device_pairing_picker_item, viewGroup, false);
            UiUtils.applyFontRecursive(activity, view, Typeface.NORMAL, "sans-serif");
            AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) view.getLayoutParams();
            // Cells are square: a width of 1080 and a height of 1920 with 3 columns give 360 by
            // 360. Sizes are set only on inflation, so recycled cells keep theirs.
            layoutParams.width = itemSize / ((GridView) viewGroup).getNumColumns();
            layoutParams.height = itemSize / ((GridView) viewGroup).getNumColumns();
            view.setLayoutParams(layoutParams);
        }

        String color = activity.getResources().getString(R.color.default_blue);

        DevicePickerItem item = (DevicePickerItem) this.visibleItems.get(i);
        TextView textView = (TextView) view.findViewById(R.id.device_item);
        textView.setText(Html.fromHtml(UiUtils.highlightMatch(this.query, item.name, color)));
        try {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, item.iconResId, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reset first, since a recycled cell may still carry the dimmed alpha.
        view.setAlpha(1f);
        // Types 3 and 1 are only available to the master user with a connected security panel
        if ((item.type == 3) || item.type == 1) {
            if (userDetails == null ||
                    (!SecurityPanelUserCode.MASTER_USER_CODE_ID.equals(userDetails.getUserCode()) ||
                            !snapshot.isSecurityPanelConnected()))
                view.setAlpha(0.5f);
        }
        return view;
    }

    @Override
    public final long getItemId(int i) {
        // Items of the same type share an id.
        return ((DevicePickerItem) this.visibleItems.get(i)).type;
    }

    @Override
    public final int getCount() {
        // Counts and items come from visibleItems, not the list passed to the base class, so the
        // grid follows the filter.
        return this.visibleItems.size();
    }

    @NonNull
    @Override
    public final Object getItem(int i) {
        return (DevicePickerItem)(this.visibleItems.get(i));
    }

    @NonNull
    @Override
    public final Filter getFilter() {
        // Each call cancels the previous filter and hands out a new one, so an older, slower pass
        // cannot overwrite newer results.
        if (null != activeFilter)
            activeFilter.cancel();
        activeFilter = new DeviceFilter(this);
        return activeFilter;
    }

}
