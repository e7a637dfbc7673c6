package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.ContactHelper;
import com.mellano.ch.api.model.UserSite;

import java.util.List;

/**
 * Alert Destinations pick up dialog callback.
 */
final class SitePickClickListener implements DialogInterface.OnClickListener {

    /**
     * Owning dialog.
     */
    private TargetChooserDialog dialog;

    /**
     * List view of the user sites.
     */
    private ListView listView;

    /**
     * List of user sites.
     */
    private List sites;

    /**
     * Input button.
     */
    private View targetView;

    /**
     * Row holder being edited.
     */
    private EventRowHolder ert;

    /**
     * Constructor.
     *  @param args owning dialog.
     * @param lv list view of the user sites.
     * @param sites user sites.
     * @param tv Input button.
     * @param ert row holder being edited.
     */
    SitePickClickListener(TargetChooserDialog args,
                          ListView lv, List sites, View tv, EventRowHolder ert) {
        dialog = args;
        listView = lv;
        this.sites = sites;
        targetView = tv;
        this.ert = ert;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With nothing checked, OK leaves the row's text and IDs untouched.
        if (listView.getCheckedItemPosition() == -1) {
            return;
        }
        UserSite us = (UserSite) sites.get(listView.getCheckedItemPosition());
        ((TextView) targetView).setText(ContactHelper.getSiteDisplayName(us));
        // userId receives the user ID and userSiteId the user site ID. TargetChooserDialog matches
        // userId to pre-check this site next time.
        ert.userId = us.getUserId().getLongId();
        ert.userSiteId = us.getUserSiteId().getLongId();
        TargetTag tt = (TargetTag) ert.mediaButton.getTag();
        // this.dialog is the TargetChooserDialog field, not the shadowing parameter. The push rows
        // of the edited row's category are checked again for duplicate users now that it has a
        // site.
        this.dialog.owner.markDuplicatePushTargets(this.dialog.owner.rowsForCategory(tt.category));
    }
}
