/*
 * Side-panel list of the same menu items the bottom menu shows, with single choice and the stored
 * item preselected. Clicks go first to a settings fragment in the screen container and otherwise
 * to the activity. The static methods act on the latest list and do nothing once it is gone.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.adapter.MenuListAdapter;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.AboutInfoHelper;

/**
 * Side menu layout.
 *
 */
public class SideMenuFragment extends ListFragment {
	/**
	 * Static so resetAdapter and notifyDataChanged work without an instance. They refer to the
	 * most recently created list, stay null until onActivityCreated and are cleared when its view is destroyed.
	 */
	private static ListView listView = null;
	private static MenuListAdapter menuAdapter = null;
	private CHActivity activity;

    @SuppressLint({ "InlinedApi", "NewApi" })
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (CHActivity) getActivity();
        listView = getListView();
        
        listView.setBackgroundColor(Color.TRANSPARENT);
        listView.setDividerHeight(0);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setSelector(R.drawable.selector_side_menu_item);
        listView.setFadingEdgeLength(0);
        listView.setCacheColorHint(0x00000000);
        // Over-scroll control exists from API 9 on, so older devices skip this call.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD){
        	listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    	}
        menuAdapter = new MenuListAdapter(activity, CHActivity.getMenuItems());
        setListAdapter(menuAdapter);
    	// Scrolls to the menu item whose type was last saved in preferences.
    	int pos = CHActivity.indexOfSite(PreferenceStore.getMenuItemType(activity.getApplicationContext()));
    	listView.setSelection(pos);
    }

    @Override
    public void onDestroyView() {
        // Clears the statics only if they still point at this fragment's list, so destroying an
        // older instance does not wipe the references of a newer one.
        if (listView == getListView()) {
            listView = null;
            menuAdapter = null;
        }
        super.onDestroyView();
    }
    
    /**
     * Creates an intent for the item clicked from the ListView.
     */
    @Override
    public void onListItemClick(ListView lv, View v, int position, long id) {
    	// position indexes CHActivity.getMenuItems(), the list given to the adapter, and each
    	// entry must be an AboutInfoHelper.
    	int menuFlag = ((AboutInfoHelper) CHActivity.getMenuItems().get(position)).featureFlag;

		boolean handled = false;
    	Fragment pf = getActivity().getSupportFragmentManager().findFragmentById( R.id.screen );
    	if (pf != null && pf instanceof BaseSettingsFragment) {
			handled = ((BaseSettingsFragment)pf).onOptionSelected(menuFlag);
    	}
    	View menuView = activity.findViewById(R.id.search_history_dropdown);
    	if (menuView != null) {
    		// The search dropdown is hidden at once here, whereas the bottom menu posts a delayed
    		// runnable.
    		menuView.setVisibility(View.INVISIBLE);
    	}
		if (!handled)
    	    activity.openMenuItem(menuFlag);
	}
    
    /**
     * Reset adapter
     */
    public static void resetAdapter() {
    	// Setting the same adapter again makes the list rebuild its rows; nothing happens before
    	// onActivityCreated or after the view is destroyed.
    	if (listView != null)
    		listView.setAdapter(menuAdapter);
    }
    
    /**
     * Notify that adapter data has changed
     */
    public static void notifyDataChanged() {
    	if (menuAdapter != null)
    		menuAdapter.notifyDataSetChanged();
    }
}
