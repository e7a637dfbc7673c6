/*
 * Builds the main settings screen. onCreateView inflates the layout and sets the title, and every
 * resume tints the row icons and shows or hides rows. Those choices depend on the gateway
 * snapshot's permissions and site data, on fingerprint availability, and on whether a gateway id
 * exists. Once the view is configured, an optional SettingsReadyListener is notified. The options
 * menu replaces any existing items with the settings menu, whose logout item logs out only when
 * the current screen fragment returns false for option -2.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.consent.SiteHolder;
import com.zaldevo.ch.mobile.android.util.FingerprintKeyHelper;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.enums.CustomerPermissions;

public final class SettingsFragment extends BaseSettingsFragment {
    /**
     * Set only by the one-argument constructor. When the framework recreates the fragment it uses
     * the no-argument constructor, so this stays null and onReady is not called.
     */
    private SettingsReadyListener listener = null;

    /**
     * Default constructor for framework use only.
     */
    public SettingsFragment() {
        // nop
    }

    /**
     * The lint check is suppressed because fragments are expected to have only a default
     * constructor.
     */
    @SuppressLint("ValidFragment")
    public SettingsFragment(SettingsReadyListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final View view = inflater.inflate(R.layout.main_settings_menu, container, false);

        TextView titleView = this.getTitleView();
        if (titleView != null) {
            titleView.setText(R.string.settings_title);
            // Only the title view gets the sans-serif normal font applied, including any children.
            UiUtils.applyFontRecursive(getActivity(), titleView, Typeface.NORMAL, "sans-serif");
        }
      
        this.setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the tints and row visibility are recomputed each time the
        // screen comes back.
        super.onResume();
        final View view = getView();
        if (view != null) {
            // One tint shared by every row icon. Only the logout row uses a different color.
            int color = AppHelper.getColorCompat(getResources(), R.color.text_h5);

            ((TextView) view.findViewById(R.id.my_personal_details)).getCompoundDrawables()[0].mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            TextView reachMeText = (TextView) view.findViewById(R.id.reach_me);
            // Index 0 of getCompoundDrawables is the left drawable, and each tinted row must have
            // one. mutate gives this view its own drawable state, so the filter does not change
            // other uses of the same resource.
            reachMeText.getCompoundDrawables()[0].mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            ((ImageView) view.findViewById(R.id.home_box_settings_icon)).getDrawable().mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            ((TextView) view.findViewById(R.id.application_settings)).getCompoundDrawables()[0].mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            ((TextView) view.findViewById(R.id.about_settings)).getCompoundDrawables()[0].mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            TextView othersSettings = (TextView) view.findViewById(R.id.others_settings);
            othersSettings.getCompoundDrawables()[0].mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            ((TextView) view.findViewById(R.id.logout_settings)).getCompoundDrawables()[0].mutate().setColorFilter(AppHelper.getColorCompat(getResources(), R.color.logout_red), PorterDuff.Mode.SRC_ATOP);
            TextView switchSite = (TextView) view.findViewById(R.id.switch_site);
            switchSite.getCompoundDrawables()[0].mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            ((TextView) view.findViewById(R.id.edit_site)).getCompoundDrawables()[0].mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            TextView manageSiteUsers = (TextView) view.findViewById(R.id.manage_site_users);
            manageSiteUsers.getCompoundDrawables()[0].mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            TextView enableFingerprint = (TextView) view.findViewById(R.id.enable_fingerprint_login);
            enableFingerprint.getCompoundDrawables()[0].mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            ((TextView) view.findViewById(R.id.cloud_storage_settings)).getCompoundDrawables()[0].mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

            // Rows hidden with GONE take no space, so the remaining rows close up.
            if (!gatewaySnapshot.hasSeveralSites()) {
                switchSite.setVisibility(View.GONE);
            }
            if (!gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.MANAGE_USERS)) {
                manageSiteUsers.setVisibility(View.GONE);
            }
            // Hides the whole home box row through its parent when the user has neither the
            // device-modify nor the device-operate permission. Either one keeps the row.
            if (!gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.DEVICE_MODIFY) &&
                    !gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.DEVICE_OPERATE)) {
                ((View)view.findViewById(R.id.home_box_settings).getParent()).setVisibility(View.GONE);
            }
            ((View)othersSettings.getParent()).setVisibility(View.VISIBLE);

            // The reach-me row appears only when notification categories and target types exist.
            if(!gatewaySnapshot.isNotificationCategoriesAndTargetTypesExist()) {
                reachMeText.setVisibility(View.GONE);
            }

            // One formatted site string fills both the section title template and the home box
            // sub-label.
            String formattedSite = SiteHolder.getInstance().getFormattedSite();
            ((TextView) view.findViewById(R.id.site_section_title)).setText(getString(R.string.site_section_title, formattedSite));
            ((TextView) view.findViewById(R.id.home_box_settings_sub_label)).setText(formattedSite);

            // Visibility is set in both directions, so a change in fingerprint availability
            // between resumes shows up.
            if (FingerprintKeyHelper.getInstance().isFingerprintAvailable(getContext())) {
                enableFingerprint.setVisibility(View.VISIBLE);
            }
            else {
                enableFingerprint.setVisibility(View.GONE);
            }

            // A missing singleton counts the same as a gateway id of -1.
            long gatewayId = M2MBoxSingleton.getInstance() != null ? M2MBoxSingleton.getInstance().getGatewayId() : -1;
            // Without a gateway, the inactive-gateway box appears and the account title and
            // reach-me row are hidden, whatever the earlier reach-me check decided.
            if (gatewayId == -1){
                view.findViewById(R.id.inactive_gateway_box).setVisibility(View.VISIBLE);
                view.findViewById(R.id.account_section_title).setVisibility(View.GONE);
                view.findViewById(R.id.reach_me).setVisibility(View.GONE);
            }
            // Called last, after every tint and visibility change, so the listener sees the final
            // layout.
            if(this.listener != null) {
                this.listener.onReady();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Clearing removes items added by the activity or other fragments, so only the settings
        // menu remains.
        menu.clear();
        inflater.inflate(R.menu.settings_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @SuppressLint("InflateParams")
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_logout:
                // Looks up whatever fragment currently fills R.id.screen, which may be a different
                // settings page.
                final Fragment currentMainFragment = activity.getSupportFragmentManager().findFragmentById(R.id.screen);
                // Logout happens only when that fragment is a BaseSettingsFragment and returns
                // false for option -2. If it returns true, or the fragment is absent or of another
                // type, nothing happens here.
                if (currentMainFragment != null && currentMainFragment instanceof BaseSettingsFragment
                        && !((BaseSettingsFragment)currentMainFragment).onOptionSelected(-2)) {
                    activity.logout(true);
                }
                break;

            default:
                break;
        }

        // The superclass result is returned for every item, including logout.
        return super.onOptionsItemSelected(item);
    }

}
