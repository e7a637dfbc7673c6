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
    public void onItemClick(final AdapterView<?> arg0, final View arg1, final int arg2, final long arg3) {
        // Toggled first, so the isChecked call below reads the new state.
        fragment.categoryFilterDialog.toggleItem(arg2);

        // With no categories, the toggle still happens but no filter or button text changes
        // follow.
        if (fragment.categories.size() > 0) {
            // A checked category is shown, so checking removes it from selectedCategories and
            // unchecking adds it; the contains check keeps duplicates out.
            if (fragment.categoryFilterDialog.getItem(arg2).isChecked()) {
                fragment.selectedCategories.remove(fragment.categories.get(arg2));
            } else {
                if (!fragment.selectedCategories.contains(fragment.categories.get(arg2))) {
                    fragment.selectedCategories.add(fragment.categories.get(arg2));
                }
            }
            String searchString = null;
            if (fragment.searchView != null) {
                searchString = fragment.searchView.getSearchText();
            }
            fragment.historyAdapter.getFilter().filter(fragment.buildFilterJson(searchString), new HistoryFilterCompleteListener(
                    fragment));

            fragment.updateCategoryLabel(button);
        }
    }
}
