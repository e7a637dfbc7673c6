/*
 * Replaces the host's accessibility text with "<name input text>, <arming mode label>." The name
 * is read from the input on every call. The partition is fixed at construction, so the mode label
 * reflects that object's arming mode.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.ArmingPartition;

final class PartitionNodeAccessibilityDelegate extends View.AccessibilityDelegate
{
    /**
     * The partitions fragment.
     */
    private PartitionsFragment fragment;

    /**
     * The input for partition display name.
     */
    private EditText nameInput;

    /**
     * The partition.
     */
    private ArmingPartition partition;

    PartitionNodeAccessibilityDelegate(PartitionsFragment fragment, EditText nameInput, ArmingPartition partition)
    {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.partition = partition;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info)
    {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setText(nameInput.getText() + ", " + UiUtils.getArmingModeLabel(fragment.getContext(), partition.getArmingMode()) + ".");
    }
}
