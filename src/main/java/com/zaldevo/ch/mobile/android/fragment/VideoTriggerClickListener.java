package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.PanelState;
import com.zaldevo.ch.mobile.android.widget.PopupItem;
import com.mellano.ch.api.model.enums.VideoRecordingTriggerType;

/**
 * Listener implementation to perform video record trigger list selection from a popup.
 */
final class VideoTriggerClickListener implements View.OnClickListener {

    /** Reference to invoking fragment. */
    private VideoRecordingListFragment owner;

    /**
     * Sole constructor.
     * @param fragment reference to fragment.
     */
    VideoTriggerClickListener(VideoRecordingListFragment fragment) {
        this.owner = fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(View v) {
        // An empty option list shows the no-devices toast instead of the popup.
        if (owner.triggerTypeOptions.size() > 0) {
            // Prepare popup item list
            PopupItem[] items = new PopupItem[owner.triggerTypeOptions.size()];
            for (int i = 0; i < owner.triggerTypeOptions.size(); i++) {
                String label = UiUtils.getRecordingTriggerLabel(owner.activity
                        .getApplicationContext(), (VideoRecordingTriggerType) owner.triggerTypeOptions.get(i));
                // The option index is the popup item id, so a selection maps back to
                // triggerTypeOptions by position.
                PopupItem p = new PopupItem(i, label, null, true);
                // A trigger starts checked unless it is listed in disabledTriggers.
                p.setChecked(!owner.excludedTriggerTypes.contains(owner.triggerTypeOptions.get(i)));
                items[i] = p;
            }
            // Set the popup items and display the list when the panel is open
            owner.triggerFilterDialog.setItems(items);
            if (owner.triggerTypeOptions.size() > 0) {
                // Items are rebuilt on every click, but the popup is shown only while the right
                // panel is open.
                if (owner.rightPanel.getState() == PanelState.OPEN) {
                    owner.triggerFilterDialog.showAt(v);
                }
            } else {
                UiUtils.showToastMessage(owner.activity, owner.noDevicesText, 0,
                        0, 0, owner.isTablet);
            }
        } else {
            UiUtils.showToastMessage(owner.activity, owner.noDevicesText, 0, 0,
                    0, owner.isTablet);
        }
    }

}
