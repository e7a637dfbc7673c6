/*
 * Handles a tap in the SwitchSiteFragment site list. The row's UserSite is read from
 * fragment.sites by position, and a tap on the current site ends at once. For any other site, a
 * confirmation dialog is built. Its OK button hands the site id to SiteSwitchConfirmListener,
 * which starts the login, and Cancel only closes the dialog.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.UserSite;

/**
 * Asks whether to switch to the tapped site. The current site is ignored.
 */
final class SiteSwitchClickListener implements AdapterView.OnItemClickListener {
    private SwitchSiteFragment fragment;

    SiteSwitchClickListener(SwitchSiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes fragment.sites directly, because the adapter's labels were built
        // from that list in the same order.
        UserSite userSite = (UserSite) fragment.sites.get(position);
        long siteId = SwitchSiteFragment.getSiteId(userSite);
        if (M2MBoxSingleton.getInstance(fragment.activity.getApplicationContext()).isCurrentSite(siteId)) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(fragment.activity)
                .setMessage(fragment.getString(R.string.switch_site_confirmation_message, userSite.getSite().getSiteLabel()))
                .setNegativeButton(R.string.cancel_button, null)
                .setPositiveButton(R.string.ok_button, new SiteSwitchConfirmListener(fragment, siteId))
                .create();
        if (!fragment.activity.isFinishing()) {
            UiUtils.showDialog(dialog);
        }
    }
}
