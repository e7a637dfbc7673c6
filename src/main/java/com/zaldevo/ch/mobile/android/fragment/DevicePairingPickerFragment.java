/*
 * Shows a grid of the device kinds the user may pair, chosen from customer permissions, with a
 * search action mode that filters the grid. onResume either starts a NewDevicePollTask behind a
 * progress bar, when the arguments flag a call from settings, or adds a pre-draw listener tied to
 * this fragment. showAvailableDevices fills or refreshes the grid at the view's size. onPause ends
 * any action mode and interrupts the poll task. The action mode callbacks swap the voice and clear
 * items depending on whether search text exists, and they show or hide the soft keyboard.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.CHBaseActivity;
import com.zaldevo.ch.mobile.android.util.ScreenInfo;
import com.zaldevo.ch.mobile.android.widget.CustomSearchView;
import com.zaldevo.ch.mobile.android.widget.FilterDialogListener;
import com.zaldevo.ch.mobile.android.adapter.DevicePickerAdapter;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.mobile.api.model.UserPersonalDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Device pairing fragment.
 */
public final class DevicePairingPickerFragment extends BaseFragment
        implements FilterDialogListener  {
    /**
     * The Grid view.
     */
    GridView gridView;
    /**
     * The Adapter.
     */
    DevicePickerAdapter adapter;
    /**
     * The Progress bar.
     */
    ProgressBar progressBar;
    /**
     * The Error message view.
     */
    View errorMessageView;
    /**
     * Set only when onResume starts polling, and interrupted in onPause.
     */
    private NewDevicePollTask pollTask = null;
    /**
     * Built each time the search item is picked and null until then, which is why every callback
     * checks it.
     */
    private CustomSearchView searchView;
    /**
     * The Selected position.
     */
    public int selectedPosition = -1;

    // Fills the grid with the device kinds the user is permitted to pair
    static void showAvailableDevices(DevicePairingPickerFragment fragment, View dpFragView) {
        int width;
        // With no view, nothing changes, and the progress bar is left as it was.
        if (dpFragView != null) {
            fragment.progressBar.setVisibility(View.GONE);
            UserPersonalDetails upd = fragment.gatewaySnapshot.getUserPersonalDetails();
            List deviceItems = new ArrayList();

            // Names and drawables are parallel arrays. Index 0 is offered under VIDEO, index 1
            // under SECURITY, and index 2 under any of AUTOMATION, PROTECTION or ENERGY. The same
            // index is stored in the item.
            String[] devicesNames = fragment.getResources().getStringArray(R.array.device_pairing_available_devices);
            TypedArray devicesImages = fragment.getResources().obtainTypedArray(R.array.device_pairing_available_drawables);

            if (fragment.gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.VIDEO)) {
                deviceItems.add(new DevicePickerItem(devicesNames[0], devicesImages.getResourceId(0, 0), 0));
            }
            if (fragment.gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.SECURITY)) {
                deviceItems.add(new DevicePickerItem(devicesNames[1], devicesImages.getResourceId(1, 0), 1));
            }
            if ((fragment.gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.AUTOMATION))
                    || (fragment.gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.PROTECTION))
                    || (fragment.gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.ENERGY))) {
                deviceItems.add(new DevicePickerItem(devicesNames[2], devicesImages.getResourceId(2, 0), 2));
            }
            // Recycled only after every getResourceId call has read from it.
            devicesImages.recycle();
            // getWidth and getHeight are zero until the view has been laid out.
            width = dpFragView.getWidth();
            int height = dpFragView.getHeight();
            // With no permitted kind, the error view replaces the grid and the adapter is not
            // touched.
            if (deviceItems.size() == 0) {
                fragment.gridView.setVisibility(View.GONE);
                fragment.errorMessageView.setVisibility(View.VISIBLE);
            } else {
                fragment.gridView.setVisibility(View.VISIBLE);
                fragment.errorMessageView.setVisibility(View.GONE);
                // On phones with an action bar the height is rebuilt from the screen. For example,
                // 1920 - 63 rootViewTop - 168 bar - 147 menu - 2 separator = 1540.
                if ((!fragment.isTablet) && (fragment.activity.getSupportActionBar() != null)) {
                    int screenHeight = ScreenInfo.getInstance(fragment.activity
                            .getApplicationContext()).getScreenSize().y;
                    // The dimension is truncated to whole pixels.
                    int separatorHeight = (int)fragment.activity.getResources().getDimension(R.dimen.separator_height);
                    height = screenHeight - CHBaseActivity.rootViewTop - fragment.activity
                            .getSupportActionBar().getHeight() - BottomMenuFragment.menuHeight - separatorHeight;
                }
                // The first fill builds the adapter with the current width and height. Later fills
                // reuse it, so those first sizes stay in effect.
                if (fragment.gridView.getAdapter() == null) {
                    fragment.adapter = new DevicePickerAdapter(fragment.activity, deviceItems, width, height);
                    fragment.gridView.setAdapter(fragment.adapter);
                } else {
                    DevicePickerAdapter tmpAdapter = fragment.adapter;
                    tmpAdapter.clear();
                    tmpAdapter.addAll(deviceItems);
                    tmpAdapter.notifyDataSetChanged();
                }
                // Replaced on each fill so the listener carries the personal details read on this
                // pass.
                fragment.gridView.setOnItemClickListener(new MenuItemClickListener(fragment, upd));
                // Restores the selection kept from an earlier pick. The value -1 means none.
                if (fragment.selectedPosition != -1) {
                    fragment.gridView.setSelection(fragment.selectedPosition);
                }
            }
        }
    }

    public final View onCreateView(LayoutInflater inflate, ViewGroup container,
                                   Bundle pBundle) {
        // Assigned before super.onCreateView runs, so the base class runs with this layout in
        // place.
        layoutId = R.layout.device_pairing_picker;

        View view = super.onCreateView(inflate, container,
                pBundle);
        TextView textView = getTitleView();
        if (textView != null) {
            textView.setText(R.string.device_pairing_add_device_title);
        }
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);

        return view;
    }

    public final void onResume() {
        super.onResume();
        if (getView() != null) {
            // Views are looked up again on every resume, because the view may have been rebuilt.
            progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar);
            gridView = (GridView) getView().findViewById(R.id.device_pairing_grid_view);
            errorMessageView = getView().findViewById(R.id.error_message_view);
            Bundle arguments = getArguments();
            boolean callFromSettings = false;
            if (arguments != null) {
                callFromSettings = arguments.getBoolean("KEY_CALL_FROM_SETTINGS", false);
                // The flag is removed once read, so a later resume draws the grid instead of
                // polling again.
                arguments.remove("KEY_CALL_FROM_SETTINGS");
            }
            if (callFromSettings) {
                // Clearing the adapter makes the next showAvailableDevices build a new one,
                // because that method checks getAdapter() for null.
                gridView.setAdapter(null);
                progressBar.setVisibility(View.VISIBLE);
                pollTask = new NewDevicePollTask(this, (byte) 0);
                pollTask.start();
            } else {
                getView().
                        getViewTreeObserver().addOnPreDrawListener(new PairingPreDrawListener(this));
            }
        }
        // Runs even when the fragment has no view.
        activity.updateActionBar(true);
    }

    public final void onPause() {
        super.onPause();
        // Ends any open search action mode before the screen leaves.
        onFilterChanged(true, true);
        if (pollTask!=null) {
            pollTask.interrupt();
        }
    }

    /**
     * Leaving this screen replaces it with the device list and always reports success.
     * commitAllowingStateLoss lets the swap go through even after the activity state has been
     * saved.
     */
    public final boolean canSave() {
        DeviceListFragment listFragment = new DeviceListFragment();
            FragmentTransaction tmpTransaction = activity.getSupportFragmentManager().beginTransaction();
            tmpTransaction.replace(R.id.screen, listFragment);
            tmpTransaction.commitAllowingStateLoss();

        return true;
    }

    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The menu is cleared first, so only the settings menu inflated here shows, with the
        // logout item hidden and disabled.
        menu.clear();
        menuInflater.inflate(R.menu.settings_menu, menu);
        try {
            MenuItem logoutItem = menu.findItem(R.id.menu_item_logout);
            if (null != logoutItem) {
                logoutItem.setEnabled(false);
                logoutItem.setVisible(false);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @SuppressLint("InflateParams")
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_item_search:
                // The search layout is inflated with no parent, hence the lint suppression. The
                // keyboard is then opened on its input.
                View searchLayout = activity.getLayoutInflater().inflate(R.layout.custom_search_view, null, false);
                searchView = (CustomSearchView)searchLayout.findViewById(R.id.custombar_wrapper);
                setActionCustomView(searchView);

                final InputMethodManager inputMethodManager = (InputMethodManager)activity
                        .getSystemService(Service.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(searchView.getSearchInput(), 0);
                break;

            default:
                break;
        }
        // Every item, search included, is also passed on to the base class.
        return super.onOptionsItemSelected(menuItem);
    }

    public final void setSearchHistoryHidden(boolean hidden) {
        if (actionMode!=null) {
            // Invalidating makes onPrepareActionMode run again, so the voice and clear items
            // follow the current search text.
            actionMode.invalidate();
        }
    }

    @Override
    public final boolean onFilterChanged(boolean clearSearch, boolean notifyListener) {
        // Returns true only when an action mode was open and has been finished.
        boolean rtn=false;
        if (actionMode!=null) {
            actionMode.finish();
            rtn = true;
        }
        return rtn;
    }

    @Override
    public final void onSearchTextChanged(CharSequence cs) {
        if (adapter != null) {
            // The filter gets a JSON constraint. For example, typing "cam" sends
            // {"input_search":"cam"}.
            adapter.getFilter().filter(buildFilterJson(cs), new WeakFilterListener(this));
        }
        if (actionMode!=null) {
            actionMode.invalidate();
        }
    }

    /**
     * Returns null if building the JSON throws. Null text becomes an empty search string.
     */
    private static String buildFilterJson(CharSequence cs) {
        String rtn = null;
        try {
            JSONObject filterJson = new JSONObject();
            filterJson.put("input_search", cs != null ? cs.toString() : "");
            rtn = filterJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rtn;
    }

    @Override
    public final void setNavigationEnabled(boolean enabled) {

    }

    @Override
    public final void onReset() {
        if (actionMode!=null) {
            // Resetting closes the search action mode, and onDestroyActionMode then clears the
            // text.
            actionMode.finish();
        }
    }

    // ActionMode.Callback

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.search_menu, menu);
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Exactly one of voice and clear is visible: voice while the search text is empty, clear
        // once text exists. Any exception makes the method return false.
        boolean rtn=true;
        try {
            boolean searchTextAvailable = (searchView != null)&&(searchView.hasSearchText());
            MenuItem menuItem = menu.findItem(R.id.menu_item_voice);
            if (menuItem!=null) {
                menuItem.setVisible(!searchTextAvailable);
                menuItem.setEnabled(!searchTextAvailable);
            }

            menuItem = menu.findItem(R.id.menu_item_clear);
            if (menuItem != null) {
                menuItem.setVisible(searchTextAvailable);
                menuItem.setEnabled(searchTextAvailable);
            }
        } catch (Exception e) {
            rtn = false;
        }
        return rtn;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        boolean rtn=true;
        switch (menuItem.getItemId()) {
            // Items other than clear and voice return false, so they are left for other handlers.
            default:
                rtn = false;
                break;
            case R.id.menu_item_clear:
                if (searchView!=null){
                    searchView.clearSearchText();

                    final InputMethodManager inputMethodManager = (InputMethodManager)activity
                            .getSystemService(Service.INPUT_METHOD_SERVICE);
                    // After clearing, the keyboard is reopened on the input so typing can go on.
                    inputMethodManager.showSoftInput(searchView.getSearchInput(), 0);
                }
                break;
            case R.id.menu_item_voice:
                Intent speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                speechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                // Starts speech recognition with request code 1 and hides the keyboard so the
                // recognizer is not covered.
                startActivityForResult(speechIntent, 1);
                if (searchView!=null) {
                    final InputMethodManager inputMethodManager =
			(InputMethodManager)activity.getSystemService(Service.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(searchView.getSearchInput().getWindowToken(),0);
                }
                break;
        }
        return rtn;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        // Cleared first, so onFilterChanged and the other callbacks treat the mode as closed. The
        // text, history dropdown and keyboard are then dismissed.
        actionMode = null;
        if (searchView!=null) {
            searchView.clearSearchText();
            searchView.hideHistoryDropdown();

            final InputMethodManager inputMethodManager =
			(InputMethodManager)activity.getSystemService(Service.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(searchView.getSearchInput().getWindowToken(), 0);
        }
    }
}
