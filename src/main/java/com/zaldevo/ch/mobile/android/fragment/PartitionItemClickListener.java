package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.mobile.api.model.GeneralParameter;
import com.mellano.ch.mobile.api.model.ScenarioAction;

import java.util.List;

/**
 * Stores the chosen arming partition's name as the action's "partition" parameter. Both lists are
 * raw, so element types are checked only at the cast.
 */
final class PartitionItemClickListener implements AdapterView.OnItemClickListener {

    private ScenarioDetailFragment fragment;
    private PopupMenu selector;
    private List partitions;
    private List parameters;
    private ScenarioAction action;
    private TextView summary;
    private int position;

    PartitionItemClickListener(final ScenarioDetailFragment fragment, final PopupMenu selector, final List partitions, final List parameters,
                               final ScenarioAction action, final TextView summary, final int position) {
        this.fragment = fragment;
        this.selector = selector;
        this.partitions = partitions;
        this.parameters = parameters;
        this.action = action;
        this.summary = summary;
        this.position = position;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int index, final long id) {
        selector.setSelectedIndex(index);

        // The popup row index must match the list order, and a non-ArmingPartition element throws
        // ClassCastException.
        final ArmingPartition partition = (ArmingPartition) partitions.get(index);

        String partitionName = null;
        if (partition != null) {
            partitionName = partition.getPartitionName();
        }

        final GeneralParameter parameter = new GeneralParameter();
        // A null entry or null name leaves the parameters unchanged. Otherwise any old "partition"
        // entry is removed first, so exactly one remains.
        if (partitionName != null) {
            ScenarioUtils.removeParameter(parameters, "partition");
            parameter.setName("partition");
            parameter.setValue(partitionName);
            parameters.add(parameter);
            action.setParameters(parameters);
        }

        summary.setText(ScenarioUtils.actionHtml(fragment.getContext(), ScenarioDetailFragment.scenario, ScenarioDetailFragment.customerDevices,
                position, fragment.blockedActionTypes));
        selector.dismiss();
    }
}
