package com.zaldevo.ch.mobile.android.fragment;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.mobile.api.model.UserPersonalDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the sites of the user (UserPersonalDetails.getOtherUserSites). Tapping another site asks
 * for confirmation, logs in again on that site and then reloads the application on it. While this
 * screen shows, CHBaseActivity shows no maintenance-mode dialog.
 */
public final class SwitchSiteFragment extends BaseSettingsFragment {

    /** The listed sites, in row order. */
    final List sites = new ArrayList();

    /** Shown while the login on the chosen site runs; null otherwise. */
    ProgressDialog progressDialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutId = R.layout.sites_list_settings;
        View view = super.onCreateView(inflater, container, savedInstanceState);

        TextView titleView = getTitleView();
        if (titleView != null) {
            titleView.setText(R.string.switch_site_label);
            UiUtils.applyFontRecursive(getActivity(), titleView, Typeface.NORMAL, "sans-serif");
        }

        sites.clear();
        UserPersonalDetails details = gatewaySnapshot.getUserPersonalDetails();
        if (details != null && details.getOtherUserSites() != null) {
            sites.addAll(details.getOtherUserSites());
        }

        // The current site is marked in its label; tapping it does nothing.
        M2MBox box = M2MBoxSingleton.getInstance(activity.getApplicationContext());
        List labels = new ArrayList();
        for (Object object : sites) {
            UserSite userSite = (UserSite) object;
            String label = userSite.getSite().getSiteLabel();
            if (box.isCurrentSite(getSiteId(userSite))) {
                label = label + " - " + getString(R.string.switch_site_current_site);
            }
            labels.add(label);
        }

        ListView list = (ListView) view.findViewById(R.id.listview);
        list.setAdapter(new ArrayAdapter(activity, R.layout.sub_settings_list_item, R.id.label, labels));
        list.setOnItemClickListener(new SiteSwitchClickListener(this));
        return view;
    }

    static long getSiteId(UserSite userSite) {
        return userSite.getSite().getSiteId().getLongId();
    }

    /**
     * Called on the UI thread once the login on the chosen site has ended.
     */
    final void onSiteSwitched(boolean success) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (success) {
            // Reads the new site's data and restarts the home screen on it.
            com.zaldevo.ch.mobile.android.consent.GatewayReloader.reloadWithDialog(activity);
        } else if (isAdded()) {
            UiUtils.showToastResource(activity, R.string.switch_site_failure, isTablet);
        }
    }
}
