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

import java.util.List;

/**
 * Alert Destinations pop up dialog.
 */
final class TargetChooserDialog extends AlertDialog {

    /**
     * Containing fragment.
     */
    final DestinationAlertsFragment owner;

    /**
     * ListView adapter.
     */
    private UserSiteAdapter adapter = null;

    /**
     * Constructor.
     *
     * @param owner     containing fragment.
     * @param context   parent context.
     * @param targetButton input button.
     * @param userSites for the user.
     * @param ert row holder.
     */
    @SuppressLint("InflateParams")
    TargetChooserDialog(DestinationAlertsFragment owner, Context context,
                        View targetButton, List userSites, EventRowHolder ert) {
        // The date-picker theme wrapper is applied only on API 21 (Lollipop) and later. Older
        // versions use the given context unchanged.
        super(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? new ContextThemeWrapper(context, R.style.default_date_picker_theme)
                : context);
        this.owner = owner;
        setTitle(owner.getString(R.string.alerts_push_hint));
        // Inflated with a null root because the dialog view has no parent, hence the lint
        // suppression.
        View view = getLayoutInflater().inflate(R.layout.dialog_list, null);
        final ListView lv = (ListView) view.findViewById(R.id.list);
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new UserSiteAdapter(owner.activity, userSites,
                R.drawable.selector_ckbox_energy_devices);
        lv.setAdapter(adapter);
        // A userId of -1 means no site has been chosen, so nothing is pre-checked. Every row is
        // set explicitly, so if no user ID matches, none is checked and OK leaves the row
        // unchanged.
        if (ert.userId != -1) {
            for (int i = 0; i < userSites.size(); i++) {
                UserSite us = (UserSite) userSites.get(i);
                if (us.getUserId().getLongId() == ert.userId) { //userId is member for registered ID
                    lv.setItemChecked(i, true);
                } else {
                    lv.setItemChecked(i, false);
                }
            }
        }
        setView(view);
        setButton(
                DialogInterface.BUTTON_POSITIVE, owner.getString(R.string.ok_button),
                new SitePickClickListener(this, lv, userSites, targetButton, ert));
        setButton(DialogInterface.BUTTON_NEGATIVE,
                owner.getString(R.string.cancel_button), new NoOpClickListener());
        // Stays true while the dialog is up and is cleared again in onStop.
        owner.menusReady = true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onStop() {
        super.onStop();
        owner.menusReady = false;
    }
}
