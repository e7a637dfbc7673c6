/*
 * Runs the same steps as DurationSpinnerItemClickListener: record the pick, store the source's
 * count as the action's duration, refresh the duration text, and close the menu.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.mobile.api.model.ScenarioAction;

final class DurationTextItemClickListener implements AdapterView.OnItemClickListener {

    private ScenarioDetailFragment fragment;
    private PopupMenu selector;
    private ScenarioAction action;
    private CountSource durationSource;
    private TextView valueText;

    DurationTextItemClickListener(final ScenarioDetailFragment fragment, final PopupMenu selector, final ScenarioAction action,
                                  final CountSource durationSource, final TextView valueText) {
        this.fragment = fragment;
        this.selector = selector;
        this.action = action;
        this.durationSource = durationSource;
        this.valueText = valueText;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int index, final long id) {
        // Setting the index first lets a source that reads this selector compute its count with
        // the new pick.
        selector.setSelectedIndex(index);
        action.setDuration(durationSource.getCount());
        valueText.setText(ScenarioUtils.durationHtml(fragment.getContext(), action));
        selector.dismiss();
    }
}
