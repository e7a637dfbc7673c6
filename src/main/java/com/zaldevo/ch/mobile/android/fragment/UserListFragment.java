/*
 * Shows the gateway's user sites in a list, with a contextual action mode for multi-selection and
 * a create item in the options menu. onCreateView first fills the adapter from the cached
 * gatewaySnapshot. Unless the "update_users_list" argument is false, it then shows the progress
 * bar and reloads from the service. Activate, suspend and delete act on the single selected site
 * through async callbacks that call reloadUserSites on success. Create and duplicate open
 * UserDetailsFragment in mode 0 or 1. The selection lives in static UserSiteListAdapter state that
 * this class and the callbacks share.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.adapter.UserSiteListAdapter;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.api.model.enums.UserType;

import java.util.ArrayList;
import java.util.List;

public final class UserListFragment extends BaseSettingsFragment {
    /**
     * These views and the adapter are package-private because the callbacks in this package toggle
     * and refill them directly.
     */
    ListView userListView;
    UserSiteListAdapter adapter;
    View progressBar;
    View errorMessageView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before super.onCreateView, the call that returns the root view searched below.
        layoutId = R.layout.users_list_settings;
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        TextView textView = getTitleView();
        if(textView != null) {
            textView.setText(R.string.user_details_settings_label);
            UiUtils.applyFontRecursive(getActivity(), textView, 0, "sans-serif");
        }

        if(rootView != null) {
            userListView = (ListView)rootView.findViewById(R.id.users);
            errorMessageView = rootView.findViewById(R.id.error_message_view);
            progressBar = rootView.findViewById(R.id.progress_bar);
            // The touch listener reads progressBar's visibility on each event, so showing or
            // hiding the bar is enough to block or release touches.
            progressBar.setOnTouchListener(new UserListProgressTouchListener(this));
        }

        setHasOptionsMenu(true);
        adapter = new UserSiteListAdapter(getActivity(), this);
        userListView.setAdapter(adapter);
        // The cached snapshot lets a previous load show at once. With a null or empty cache, the
        // views keep their layout visibility until a reload finishes.
        List userSites = gatewaySnapshot.getUserSites(true);
        if(userSites != null && userSites.size() > 0) {
            adapter.clear();
            adapter.addAll(userSites);
            progressBar.setVisibility(View.GONE);
            userListView.setVisibility(View.VISIBLE);
            // Selected ids are held statically in UserSiteListAdapter, so this count includes
            // selections made before this view was created.
            updateSelection(UserSiteListAdapter.getSelectedIds().size(), false);
        }

        android.os.Bundle args = getArguments();
        // A missing bundle or a missing key both default to reloading, and only an explicit false
        // skips it. For example, no arguments means a reload, while update_users_list=false shows
        // only the cached list.
        boolean shouldReloadUsers = (args == null || args.getBoolean("update_users_list", true));
        if(shouldReloadUsers) {
            // While visible, the bar consumes touches through UserListProgressTouchListener until
            // UserListUserSitesCallback hides it.
            progressBar.setVisibility(View.VISIBLE);
            reloadUserSites();
        }

        return rootView;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the shared main menu, then hides logout and shows create for this screen. Any
        // exception while adjusting items is printed and swallowed, so the super call still runs.
        inflater.inflate(R.menu.main_menu, menu);
        try {
            MenuItem mi = menu.findItem(R.id.menu_item_logout);
            if(mi != null) {
                mi.setEnabled(false);
                mi.setVisible(false);
            }

            mi = menu.findItem(R.id.menu_item_create);
            if(mi != null) {
                mi.setEnabled(true);
                mi.setVisible(true);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.menu_item_create:
                // Mode 0 opens the details screen for a new user. commitAllowingStateLoss lets the
                // replace go through even after the activity saved its state.
                UserDetailsFragment fragment = new UserDetailsFragment();
                fragment.mode = 0;
                FragmentTransaction tx = activity.getSupportFragmentManager().beginTransaction();
                tx.replace(R.id.screen, fragment);
                tx.commitAllowingStateLoss();
                break;
        }

        // super is called even after create was handled, so the base class also sees every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onFilterChanged(boolean hideMenu, boolean cancelChange) {
        // Returns true only while an action mode is open. In that case it finishes the mode and,
        // when hideMenu is set, clears the static selection. cancelChange is not read.
        boolean handled = false;
        if(actionMode != null) {
            actionMode.finish();
            if(hideMenu) {
                UserSiteListAdapter.clearSelections();
            }
            handled = true;
        }

        return handled;
    }

    @Override
    public final boolean canSave() {
        // Closes any open action mode and drops the selection. The result is true only if a mode
        // was open.
        return onFilterChanged(true, true);
    }

    // Returns the selected user site only when exactly one entry is selected.
    private UserSite getSelectedUserSite() {
        UserSite userSite = null;
        List idsToUpdate = UserSiteListAdapter.getSelectedIds();
        List userSites = gatewaySnapshot.getUserSites(true);
        // Two selected ids, or one id with a null or empty cache, both leave the result null.
        if(idsToUpdate.size() == 1 && userSites != null && userSites.size() > 0) {
            long longId = ((Long)idsToUpdate.get(0)).longValue();
            userSite = gatewaySnapshot.getUserSite(longId);
        }

        return userSite;
    }

    final void reloadUserSites() {
        M2MBox m2mBox = M2MBoxSingleton.getInstance(activity.getApplicationContext());
        // UserListUserSitesCallback refills the adapter and hides the progress bar on every outcome.
        m2mBox.executorAsync(false, new UserListUserSitesCallback(this, m2mBox));
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Item states are left to onPrepareActionMode, which runs after this.
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.user_list_menu, menu);
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Suspend, activate and delete appear only for a single selected SUB_ACCOUNT that is not
        // the signed-in user. Suspend also needs the site active, and activate needs it suspended.
        // For example, one active sub-account of another user shows suspend and delete, while two
        // selections hide all three. Duplicate is not adjusted here.
        UserSite singleUserSite = getSelectedUserSite();
        M2MBox m2mBox = M2MBoxSingleton.getInstance(activity.getApplicationContext());
        // The signed-in account is recognised by user name.
        boolean isUserProfile = singleUserSite != null && m2mBox.isCurrentUserName(singleUserSite.getUserName());
        MenuItem menuItem = menu.findItem(R.id.menu_item_suspend);
        if(menuItem != null) {
            menuItem.setEnabled(singleUserSite != null && singleUserSite.getUserType() == UserType.SUB_ACCOUNT && !isUserProfile && UserDetailsFragment.isActive(singleUserSite));
            menuItem.setVisible(singleUserSite != null && singleUserSite.getUserType() == UserType.SUB_ACCOUNT && !isUserProfile && UserDetailsFragment.isActive(singleUserSite));
        }

        menuItem = menu.findItem(R.id.menu_item_activate);
        if(menuItem != null) {
            menuItem.setEnabled(singleUserSite != null && singleUserSite.getUserType() == UserType.SUB_ACCOUNT && !isUserProfile && UserDetailsFragment.isSuspended(singleUserSite));
            menuItem.setVisible(singleUserSite != null && singleUserSite.getUserType() == UserType.SUB_ACCOUNT && !isUserProfile && UserDetailsFragment.isSuspended(singleUserSite));
        }

        menuItem = menu.findItem(R.id.menu_item_delete);
        if(menuItem != null) {
            menuItem.setEnabled(singleUserSite != null && singleUserSite.getUserType() == UserType.SUB_ACCOUNT && !isUserProfile);
            menuItem.setVisible(singleUserSite != null && singleUserSite.getUserType() == UserType.SUB_ACCOUNT && !isUserProfile);
        }
        return true;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        M2MBox m2mBox = M2MBoxSingleton.getInstance(activity.getApplicationContext());
        UserSite singleUserSite = getSelectedUserSite();
        boolean handled = false;
        switch(menuItem.getItemId()) {
            case R.id.menu_item_activate:
                // The bar is shown before the request starts. The selection may be null, in which
                // case the callback skips the service call.
                progressBar.setVisibility(View.VISIBLE);
                m2mBox.executorAsync(false, new UserListActivateUserCallback(this, singleUserSite, m2mBox));
                handled = true;
                break;
            case R.id.menu_item_suspend:
                progressBar.setVisibility(View.VISIBLE);
                m2mBox.executorAsync(false, new UserListSuspendUserCallback(this, singleUserSite, m2mBox));
                handled = true;
                break;
            case R.id.menu_item_delete:
                // Delete asks for confirmation first, and the listener receives a non-null site.
                // The message names the user by user name, or by email when the name is null.
                if(singleUserSite != null) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                    dialog.setNegativeButton(activity.getString(R.string.cancel_button), null);
                    dialog.setPositiveButton(activity.getString(R.string.ok_button), new DeleteUserClickListener(this, m2mBox, singleUserSite));
                    AlertDialog alt = dialog.create();
                    alt.setMessage(getString(R.string.user_details_remove_user_message, singleUserSite.getUserName() != null?singleUserSite.getUserName():singleUserSite.getEmail()));
                    alt.setCancelable(true);
                    UiUtils.showDialog(alt);
                }
                handled = true;
                break;
            case R.id.menu_item_duplicate:
                // Mode 1 seeds the details screen with the selected site's name and id; both are
                // null without a single selection. onFilterChanged then closes the action mode and
                // clears the selection, which the other items do not do.
                UserDetailsFragment fragment = new UserDetailsFragment();
                fragment.mode = 1;
                fragment.userName = singleUserSite != null?singleUserSite.getUserName():null;
                fragment.userSiteId = singleUserSite != null?Long.valueOf(singleUserSite.getUserSiteId().getLongId()):null;
                FragmentTransaction tx = activity.getSupportFragmentManager().beginTransaction();
                tx.replace(R.id.screen, fragment);
                tx.commitAllowingStateLoss();
                onFilterChanged(true, true);
                handled = true;
        }

        // Items not matched above return false.
        return handled;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        // Once actionMode is cleared, onFilterChanged returns false until a new mode starts.
        actionMode = null;
        // Collect the ids of the user sites currently shown in the list.
        ArrayList selectedIds = new ArrayList();
        // Child views exist only for visible rows, so child i is position firstPosition + i. For
        // example, with rows 5–9 visible, the loop reads children 0–4.
        int firstPosition = userListView.getFirstVisiblePosition();
        int lastPosition = userListView.getLastVisiblePosition();

        for(int i = 0; i <= lastPosition - firstPosition; ++i) {
            View listItem = userListView.getChildAt(i);
            if(listItem != null) {
                View iconLayout = listItem.findViewById(R.id.icon_layout);
                // Rows whose icon layout has no user-site id tag are skipped.
                if(iconLayout != null && iconLayout.getTag(R.string.user_site_id_tag_key) != null) {
                    selectedIds.add((Long)iconLayout.getTag(R.string.user_site_id_tag_key));
                }
            }
        }

        // Passes the current static selection and the visible rows' ids to updateSelections, then
        // redraws the rows.
        UserSiteListAdapter.updateSelections(UserSiteListAdapter.getSelectedIds(), selectedIds);
        adapter.notifyDataSetChanged();
    }
}
