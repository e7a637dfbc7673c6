/*
 * Handles a tap on a user row in the site selector: it toggles that user in the scenario's
 * selection, refreshes the adapter's selected names, relabels the button and redraws the summary.
 * State flows through ScenarioUtils and the static scenario in ScenarioDetailFragment, so the
 * adapter, button and summary are all rebuilt from the scenario after each change.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.ParameterStore;
import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.mobile.api.model.GeneralParameter;

import java.util.List;

/**
 * OnItemClick for the user selection list.
 * 
 * @param fragment
 * @param adapter
 * @param autoBtn
 * @param summary
 * @param spinner
 */
final class UserSiteItemClickListener 
    implements AdapterView.OnItemClickListener {

    private ScenarioDetailFragment eventFragment;
    private SiteSpinnerAdapter adapter;
    /**
     * button and siteSelector are package-visible; this object is handed to the layout listener
     * created on each click.
     */
    final Button button;
    private TextView summaryText;
    final PopupMenu siteSelector;

    UserSiteItemClickListener(ScenarioDetailFragment fragment,
            SiteSpinnerAdapter adapter, Button autoBtn, TextView summary,
            PopupMenu spinner) {
        this.eventFragment = fragment;
        this.adapter = adapter;
        this.button = autoBtn;
        this.summaryText = summary;
        this.siteSelector = spinner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent,
            View view,
            int position,
            long id) {
        // A null item passes a null user name, and the tapped row's checked state is passed as the
        // selected flag.
        final UserSite item = (UserSite) adapter.getItem(position);
        final CheckedTextView tempBtn = (CheckedTextView) view;
        final List<GeneralParameter> selectedParams 
            = ScenarioUtils.setUserSelected(
                ScenarioDetailFragment.scenario,
                item != null ? item.getUserName() : null,
                tempBtn.isChecked());
        // A null result leaves the adapter's selected names untouched.
        if (selectedParams != null) {
            // Refresh the adapter with the selected user names.
            final ParameterStore list = new ParameterStore(selectedParams);
            final String values = list.getValue("userName");
            adapter.setSelectedUserNames(values);
        }
        // Show the selected user names on the button, or "all" when none
        final String usrNames = ScenarioUtils.selectedUserNames(
                eventFragment.getContext(),
                ScenarioDetailFragment.scenario);
        // An empty names string, meaning no user is chosen, shows the "all" label instead.
        button.setText(usrNames.length() > 0 ? usrNames
                : eventFragment.getString(R.string.btn_label_all));
        summaryText.setText(ScenarioUtils.eventHtml(eventFragment.getContext(),
                ScenarioDetailFragment.scenario, ScenarioDetailFragment.customerDevices));

        // A new layout listener is added on every click, each one bound to this object.
        button.addOnLayoutChangeListener(new UserSiteButtonLayoutListener(this));
    }

}
