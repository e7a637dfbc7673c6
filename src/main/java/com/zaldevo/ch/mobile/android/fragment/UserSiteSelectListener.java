/*
 * Applies the OK click of the user/site dialog. It reads the checked row, puts that site's display
 * name into the target view, and copies the user name, user id and user-site id into the alert. It
 * then refreshes the action summary.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.ContactHelper;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.mobile.api.model.ScenarioActionAlert;

import java.util.List;

/**
 * Sets target name of action that was selected in {@link UserSiteDialog} through {@link SummaryUpdater}.
 */
final class UserSiteSelectListener implements DialogInterface.OnClickListener {
    private ListView listView;
    private List items;
    private View targetView;
    private ScenarioActionAlert action;
    private SummaryUpdater summaryHolder;

    UserSiteSelectListener(
            ListView listView, List items, View targetView, ScenarioActionAlert action, SummaryUpdater summaryHolder) {
        this.listView = listView;
        this.items = items;
        this.targetView = targetView;
        this.action = action;
        this.summaryHolder = summaryHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With nothing checked, the alert and the view stay unchanged while the dialog still
        // closes.
        if (listView.getCheckedItemPosition() != ListView.INVALID_POSITION) {
            // The checked position indexes items directly because the list adapter was built from
            // the same list.
            UserSite selectedItem = (UserSite) items.get(listView.getCheckedItemPosition());
            ((TextView)targetView).setText(ContactHelper.getSiteDisplayName(selectedItem));

            // The alert target is set to the user name, while the view shows the site display
            // name.
            action.setAlertTarget(selectedItem.getUserName());
            action.setUserId(selectedItem.getUserId().getLongId());
            action.setUserSiteId(selectedItem.getUserSiteId().getLongId());
            // Runs after all alert fields are set, so the rebuilt summary reflects the new target.
            summaryHolder.refreshSummary();
        }
    }
}
