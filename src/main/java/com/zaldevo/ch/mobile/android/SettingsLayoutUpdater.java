/*
 * Runs one navigation step of the settings screen, chosen by the fragment currently in
 * R.id.screen. It first shows the main screen mask. Then it either leaves settings, for the
 * top-level fragment or a site switch, or replaces a fragment whose canSave is false with the
 * level above it.
 */
package com.zaldevo.ch.mobile.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.BaseSettingsFragment;
import com.zaldevo.ch.mobile.android.fragment.CloudStorageSettingsFragment;
import com.zaldevo.ch.mobile.android.fragment.DestinationAlertsFragment;
import com.zaldevo.ch.mobile.android.fragment.FingerprintSettingsFragment;
import com.zaldevo.ch.mobile.android.fragment.PersonalDetailsFragment;
import com.zaldevo.ch.mobile.android.fragment.SettingsFragment;
import com.zaldevo.ch.mobile.android.fragment.SettingsSubMenuFragment;
import com.zaldevo.ch.mobile.android.fragment.SiteDetailsFragment;
import com.zaldevo.ch.mobile.android.fragment.SwitchSiteFragment;
import com.zaldevo.ch.mobile.android.fragment.UserDetailsFragment;
import com.zaldevo.ch.mobile.android.fragment.UserListFragment;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class SettingsLayoutUpdater implements Runnable {
    /**
     * Package-visible for MaintenanceModeCallback, which reads the activity through it.
     */
    final SettingsActivity activity;

    SettingsLayoutUpdater(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        View maskView = activity.findViewById(R.id.main_screen_mask);
        // Density times 160 gives the dpi, so a density of 2.0 passes 320, alongside the fixed
        // argument 1.
        maskView.setBackgroundResource(UiUtils.getMainScreenMask((int)(activity.getApplicationContext().getResources().getDisplayMetrics().density * 160.0F), 1));
        maskView.setVisibility(View.VISIBLE);

        boolean isSwitchingSite = false;

        Intent intent = activity.getIntent();
        if(intent != null) {
            isSwitchingSite = intent.getBooleanExtra("SWITCH_SITE_KEY", false);
        }

        Fragment fragment = activity.fragmentManager2.findFragmentById(R.id.screen);
        // With a gateway, the CH activity is brought forward before finishing; CLEAR_TOP and
        // SINGLE_TOP reuse an existing instance.
        if ((fragment != null && (fragment instanceof SettingsFragment)) || isSwitchingSite) {
            activity.dismissOnBack = true;

            if (activity.hasGateway) {
                intent = new Intent(activity.getApplicationContext(), CHActivity.getActivityClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("current_fragment_key", PreferenceStore.getMenuItemType(activity.getApplicationContext()));
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
            }

            activity.finish();

        } else if ((fragment == null || !(fragment instanceof SettingsSubMenuFragment)) &&
                !(fragment instanceof PersonalDetailsFragment) && !(fragment instanceof UserListFragment) &&
                !(fragment instanceof DestinationAlertsFragment) && !(fragment instanceof SwitchSiteFragment) &&
                !(fragment instanceof SiteDetailsFragment) && !(fragment instanceof FingerprintSettingsFragment) &&
                !(fragment instanceof CloudStorageSettingsFragment)) {

            // Any other fragment, including null, ends up here. Only a BaseSettingsFragment with
            // canSave false is replaced: user details returns to the user list with
            // update_users_list false, and anything else returns to the submenu.
            if ((fragment instanceof BaseSettingsFragment) && !((BaseSettingsFragment)fragment).canSave()) {
                FragmentTransaction transaction = activity.fragmentManager2.beginTransaction();

                if(fragment instanceof UserDetailsFragment) {

                    UserListFragment userListFragment = new UserListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("update_users_list", false);

                    userListFragment.setArguments(bundle);
                    transaction.replace(R.id.screen, userListFragment);
                } else {

                    transaction.replace(R.id.screen, new SettingsSubMenuFragment());
                }
                // The state-loss commit lets the swap go through even after the activity state was
                // saved.
                transaction.commitAllowingStateLoss();
            }
        } else {
            // Reached only for the listed second-level types, so the fragment is never null here.
            // A SwitchSiteFragment gets a settings fragment carrying MaintenanceModeCallback.
            if(!((BaseSettingsFragment)fragment).canSave()) {
                FragmentTransaction transaction = activity.fragmentManager2.beginTransaction();

                if(fragment instanceof SwitchSiteFragment) {
                    transaction.replace(R.id.screen, new SettingsFragment(new MaintenanceModeCallback(this)));
                } else {
                    transaction.replace(R.id.screen, new SettingsFragment());
                }

                transaction.commitAllowingStateLoss();
            }
        }
    }
}
