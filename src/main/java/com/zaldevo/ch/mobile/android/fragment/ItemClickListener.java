/*
 * Handles taps in the category filter popup of the history screen. The tapped row's check state is
 * flipped first, and the fragment's selectedCategories collection is then brought in line with it:
 * a ticked row has its category removed, an unticked one added. The collection therefore holds the
 * categories the user has unticked. The history adapter is then re-filtered with the current
 * search text, and the category button label is refreshed.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

/**
 * The Class ItemClickListener.
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {

    /** The fragment ItemClickListener. */
    private HistoryFragment fragment;

    /** The button ItemClickListener. */
    private Button button;

    /**
     * Constructs a new ItemClickListener with the specified fragment and button.
     * 
     * @param historyFragment
     *            the fragment.
     * @param btnAllCategories
     *            the button.
     */
    ItemClickListener(final HistoryFragment historyFragment, final Button btnAllCategories) {
        super();
        this.fragment = historyFragment;
        this.button = btnAllCategories;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        fragment.categoryFilterDialog.toggleItem(position);

        if (fragment.categories.size() > 0) {
            // The state is read after toggleItem, so it is the new state; for example, ticking a
            // row that was unticked removes its category from the excluded collection.
            if (fragment.categoryFilterDialog.getItem(position).isChecked()) {
                fragment.selectedCategories.remove(fragment.categories.get(position));
            } else {
                // The contains check keeps each category in the collection at most once.
                if (!fragment.selectedCategories.contains(fragment.categories.get(position))) {
                    fragment.selectedCategories.add(fragment.categories.get(position));
                }
            }
            String searchString = null;
            if (fragment.searchView != null) {
                searchString = fragment.searchView.getSearchText();
            }
            // The search text, or null when there is no search view, goes into buildFilterJson
            // together with the updated category selection.
            fragment.historyAdapter.getFilter().filter(fragment.buildFilterJson(searchString), new HistoryFilterCompleteListener(
                    fragment));

            fragment.updateCategoryLabel(button);
        }
    }
}
