/*
 * Alert dialog that lists user/site pairs for one alert action, with single choice. It pre-checks
 * the row whose user id matches the alert's current user. OK hands the checked row to
 * UserSiteSelectListener, which updates the alert and the summary; Cancel does nothing.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ListView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.adapter.UserSiteAdapter;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.mobile.api.model.ScenarioActionAlert;

import java.util.List;

/**
 * Displays a dialog with users/site combination for selected action.
 */
final class UserSiteDialog extends AlertDialog {

    /**
     * Built from the host activity and the given user sites, with a checkbox drawable for the
     * rows.
     */
    private UserSiteAdapter adapter = null;

    @SuppressLint("InflateParams")
    UserSiteDialog(ScenarioDetailFragment host, Context context, View targetView, List userSites,
                   ScenarioActionAlert alert, SummaryUpdater summaryUpdater) {
        // On Lollipop and later the context is wrapped with the scenario picker theme; older
        // versions use it unchanged.
        super(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                new ContextThemeWrapper(context, R.style.scenario_date_picker_theme) :
                context);

        setTitle(host.getString(R.string.detail_action_push_hint));
        // Inflated with no parent because the dialog view has none yet; the lint warning for this
        // is suppressed above.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_list, null);
        ListView listView = (ListView) dialogView.findViewById(R.id.list);
        // Single choice lets the OK handler read one checked position.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        adapter = new UserSiteAdapter(host.activity,
                userSites, R.drawable.selector_chkbox_scenario);
        listView.setAdapter(adapter);

        // A value of -1 leaves every row unchecked.
        long userId = alert.getUserId();
        // -1 means no user has been chosen yet
        if (userId != -1L) {
            for (int i=0; i < userSites.size(); i++) {
                // Each row is set to checked or unchecked. In single-choice mode, checking a row
                // unchecks the others, so if several rows match, the last one stays checked.
                listView.setItemChecked(i, ((UserSite)userSites.get(i)).getUserId().getLongId() == userId);
            }
        }

        setView(dialogView);
        // The OK listener gets the same list and view as the dialog, so checked positions index
        // userSites directly.
        setButton(DialogInterface.BUTTON_POSITIVE, host.getString(R.string.ok_button),
                new UserSiteSelectListener(
                        listView, userSites, targetView, alert, summaryUpdater));
        // Cancel closes the dialog without changing the alert.
        setButton(DialogInterface.BUTTON_NEGATIVE, host.getString(R.string.cancel_button),
                new UserSiteNoOpClickListener());
    }
}
