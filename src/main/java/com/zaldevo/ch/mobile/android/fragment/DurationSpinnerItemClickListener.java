/*
 * On a menu pick, records the index, takes the duration from the CountSource, stores it on the
 * action, shows it through durationHtml and closes the menu. The source decides how the count is
 * computed.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.mobile.api.model.ScenarioAction;

final class DurationSpinnerItemClickListener implements AdapterView.OnItemClickListener {

    private ScenarioDetailFragment fragment;
    private PopupMenu selector;
    private ScenarioAction action;
    private CountSource durationSource;
    private TextView valueText;

    DurationSpinnerItemClickListener(final ScenarioDetailFragment fragment, final PopupMenu selector, final ScenarioAction action,
                                     final CountSource durationSource, final TextView valueText) {
        this.fragment = fragment;
        this.selector = selector;
        this.action = action;
        this.durationSource = durationSource;
        this.valueText = valueText;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int index, final long id) {
        // The index is set before getCount because both duration sources read
        // selector.getSelectedIndex(). When the source shares this selector, the count reflects
        // this pick.
        selector.setSelectedIndex(index);
        action.setDuration(durationSource.getCount());
        valueText.setText(ScenarioUtils.durationHtml(fragment.getContext(), action));
        selector.dismiss();
    }
}
