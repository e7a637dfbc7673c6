package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.adapter.TextArrayAdapter;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;

/**
 * Shows the popup menu with its selection kept within the adapter's items.
 */
final class ScenarioSpinnerClickListener implements View.OnClickListener
{
    final ScenarioDetailFragment fragment;
    final PopupMenu popup;

    ScenarioSpinnerClickListener(ScenarioDetailFragment fragment, PopupMenu popup)
    {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view)
    {
        TextArrayAdapter adapter = popup.getAdapter();
        // A missing adapter counts as empty, so the click then does nothing.
        int adapterCount = adapter != null ? adapter.getCount() : 0;

        // Clamp the selection to the last item before showing the menu.
        if (adapterCount > 0)
        {
            // Read before the menu is shown; it decides between showing now and showing after 100
            // ms.
            boolean mapFullscreen = fragment.canNavigateBack();
            // Keeps a stale index inside the list, e.g. index 5 with 3 items becomes 2.
            int selectedIndex = Math.min(popup.getSelectedIndex(), adapter.getCount() - 1);
            popup.setSelectedIndex(selectedIndex);

            // In fullscreen mode, show the menu after a short delay.
            if (mapFullscreen)
                view.postDelayed(new ScenarioSpinnerPopupShowRunnable(this, view), 100);
            else
                popup.show(view);
        }
    }
}
