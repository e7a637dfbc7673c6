/*
 * Opens the category filter popup of the history screen. The rows are rebuilt from
 * fragment.categories on each click, and each row is ticked unless its category is in
 * selectedCategories. The popup is shown only while the filter panel is open. With no categories,
 * the empty-string category is added to the excluded collection and a no-categories message is
 * shown instead.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.PanelState;
import com.zaldevo.ch.mobile.android.widget.PopupItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class ListAllClickListener.
 */
final class ListAllClickListener implements View.OnClickListener {

    /** The fragment ListAllClickListener. */
    private HistoryFragment fragment;

    /**
     * Constructs a new ListAllClickListener with the specified fragment.
     * 
     * @param historyFragment
     *            the specified fragment.
     */
    ListAllClickListener(final HistoryFragment historyFragment) {
        super();
        this.fragment = historyFragment;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final View v) {
        if (fragment.categories.size() > 0) {
            List<PopupItem> categoryItems = new ArrayList<PopupItem>();
            for (int i = 0; i < fragment.categories.size(); i++) {
                // An empty category string is shown with the fragment's undefinedText label; other
                // values are cast to String.
                final String categoryText = "".equals(fragment.categories.get(i)) ? fragment.undefinedText : (String) fragment.categories.get(i);
                // The item id is the list index i, matching the position that ItemClickListener
                // uses to look up fragment.categories.
                PopupItem item = new PopupItem(i, categoryText, null, true);
                // A row is ticked when its category is absent from selectedCategories, the same
                // inverse relation that ItemClickListener maintains.
                final boolean checked = !fragment.selectedCategories.contains(fragment.categories.get(i));
                item.setChecked(checked);
                categoryItems.add(item);
            }
            fragment.categoryFilterDialog.setItems(categoryItems
                    .toArray(new PopupItem[categoryItems.size()]));

            if (fragment.categories.size() > 0) {
                // When the panel is not open, the rows are still replaced but no popup appears.
                if (fragment.filterPanel.getState() == PanelState.OPEN)
                {
                    fragment.categoryFilterDialog.showAt(v);
                }
            } else {
                UiUtils.showToastMessage(fragment.activity, fragment.noCategoriesText, 0, 0, 0, fragment.isTablet);
            }
        } else {
            // The empty string is the category value the loop above labels as undefined. Each
            // click with no categories adds it again and shows the toast.
            fragment.selectedCategories.add("");
            UiUtils.showToastMessage(fragment.activity, fragment.noCategoriesText, 0, 0, 0, fragment.isTablet);
        }
    }
}
