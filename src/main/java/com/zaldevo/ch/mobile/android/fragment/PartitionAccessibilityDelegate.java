/*
 * Intercepts window-state-changed accessibility events from the host and re-types them as hover
 * exit. When touch accessibility is enabled, it then sends hover enter either to the panel around
 * the current page's name field or to the all-partitions title. All other event types get the
 * default handling.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.ArmingPartition;

final class PartitionAccessibilityDelegate extends View.AccessibilityDelegate
{
    private PartitionsFragment fragment;

    PartitionAccessibilityDelegate(PartitionsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event)
    {
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
        {
            event.setEventType(AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
            // The pager position is converted to a partition id before the snapshot lookup.
            int currentPartitionId = fragment.toPartitionIndex(fragment.currentPosition);
            M2MBoxResponse response = fragment.gatewaySnapshot.getPartition(currentPartitionId);

            // A failed response sends no hover event at all.
            if (response.mSuccess)
            {
                ArmingPartition partition = (ArmingPartition) response.mResponse;
                // A successful response with no partition directs the hover enter to the
                // all-partitions title instead of a name field.
                if (partition != null)
                {
                    EditText partitionField = (EditText) fragment.currentPageView.findViewById(R.id.display_name);
                    if (partitionField != null)
                    {
                        // The hover targets the field's grandparent, the panel around it, so the
                        // layout must nest the EditText at least two levels inside a View.
                        View partitionFieldPanel = (View) partitionField.getParent().getParent();
                        if (UiUtils.isAccessibilityTouchEnabled(fragment.activity))
                        {
                            partitionFieldPanel.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
                        }
                    }
                }
                else
                {
                    TextView title = (TextView) fragment.activity.findViewById(R.id.all_partitions_title);
                    if (title != null)
                    {
                        if (UiUtils.isAccessibilityTouchEnabled(fragment.activity))
                        {
                            title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
                        }
                    }
                }
            }
        }
        else
        {
            super.onInitializeAccessibilityEvent(host, event);
        }
    }

}
