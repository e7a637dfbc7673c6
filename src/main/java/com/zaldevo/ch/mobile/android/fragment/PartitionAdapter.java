/*
 * Spinner adapter over a list of arming partitions that holds no duplicates. Row labels come from
 * ScenarioUtils.partitionLabel. getItem and getPartitionNameAt return the partition name, not the
 * partition object, so callers that need the object must reach the list another way.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.adapter.TextArrayAdapter;
import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.mellano.ch.api.model.ArmingPartition;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays partition list.
 */
final class PartitionAdapter extends TextArrayAdapter {
    private LayoutInflater inflater;
    /**
     * Raw list of ArmingPartition objects, filled only through addPartition.
     */
    private List partitions;

    /**
     * Returns the name, which differs from the label shown in the row.
     */
    @Override
    public final Object getItem(int position) {
        return getPartitionNameAt(position);
    }

    PartitionAdapter(Context context) {
        super(context, R.layout.spinner_dropdown_item);
        this.inflater = LayoutInflater.from(context);
        this.partitions = new ArrayList<>();
    }

    public final void addPartition(ArmingPartition partition) {
        // contains compares with equals, so an equal partition added twice is kept once.
        if (! partitions.contains(partition)) {
            partitions.add(partition);
        }
    }

    @Override
    public final String getItemLabel(int position) {
        // Casts the entry to ArmingPartition; any other element type fails here.
        return ScenarioUtils.partitionLabel(
                (ArmingPartition) partitions.get(position));
    }

    @Override
    public int getCount() {
        return partitions.size();
    }

    /**
     * Returns the partition name at the given position; -1 (no selection) means the first one.
     */
    public final CharSequence getPartitionNameAt(int position) {
        // A position of -1, as from a picker with nothing selected, is read as the first entry.
        // With an empty list, the get below throws IndexOutOfBoundsException.
        if (position == -1) {
            position = 0;
        }
        ArmingPartition partition = (ArmingPartition) partitions.get(position);
        // A null entry yields a null name instead of failing.
        if (partition != null) {
            return partition.getPartitionName();
        }
        return null;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Recycled rows are reused, and a row is inflated only when none is given.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spinner_dropdown_item, parent, false);
        }

        // The row layout must contain android.R.id.text1, or setText fails on null.
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(getItemLabel(position));

        return convertView;
    }
}
