package com.zaldevo.ch.mobile.android.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.adapter.ImageGridAdapter;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.MyGridView;
import com.mellano.ch.mobile.api.model.Scenario;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for a scenario's name and icon. Without a scenario it creates one with id 0 and shows
 * Next; otherwise it shows Save.
 */
public final class ScenarioNameFragment extends BaseFragment {
	 
	/** Current scenario */
	public Scenario scenario = null;

	/** Name edit text view */
	EditText nameEditText;
	
	/** Current selected image resource */
	int selectedIconIndex = 0;
	
	/** Images list resource ids */
	List<Integer> iconResourceIds = new ArrayList<Integer>();
	
	/** Grid View adapter */
	ImageGridAdapter gridAdapter;
	
	/** Grid view with icons */
	MyGridView gridView;

	/** Creation flag */
	boolean isNewScenario = false;

	/** Flag indicating if it has to return to the detail */
	boolean returnToDetail = false;

	/** Progress bar loading during load&save */
	ProgressBar progressBar;

	/**
	 * Index of the icon with the given drawable name, or the size of the list when it is not found
	 */
	int getIconIndex(String iconName) {
		// An unknown name makes getIdentifier return 0, which matches no listed icon. With the
		// sixteen icons loaded below, that returns 16, one past the last valid index.
		int resourceId = getResources().getIdentifier(iconName, "drawable", activity.getPackageName());
		int index;
		for (index = 0; index < iconResourceIds.size() && resourceId != iconResourceIds.get(index); index++) {
		}
		return index;
	}

	/**
	 * Copies the name and the selected icon into the current scenario
	 */
	void updateScenarioFromFields() {
		scenario.setName(nameEditText.getText().toString().trim());
		// selectedIconIndex must be within iconResourceIds, which is filled in onCreateView. An
		// index outside the list throws IndexOutOfBoundsException.
		scenario.setBackgroundPictureName(getResources().getResourceEntryName(iconResourceIds.get(selectedIconIndex)));
	}

	/**
	 * Implements this to do your work to create everything: {@link View} s, etc..
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Set before the super call so the base class sees this layout.
		layoutId = R.layout.scenario_name_edition;
		View view = super.onCreateView(inflater, container, savedInstanceState);

		// Sets the title into the action bar
		TextView title = getTitleView();
		if (title != null) {
			title.setText(R.string.detail_name_and_icon);
		}
		// Always set here, so the save and option paths of an existing scenario lead back to the
		// detail screen.
		returnToDetail = true;

		// A null scenario means creation: a new one with id 0 is made, and only Next is wired.
		if (scenario == null) {
			isNewScenario = true;
			scenario = new Scenario();
			scenario.setScenarioId(0L);
		}

		nameEditText = (EditText) view.findViewById(R.id.scenario_name);
		nameEditText.setText(scenario.getName());
		UiUtils.applyFontRecursive(activity, nameEditText, 0, "sans-serif");

		// Create the listeners for buttons and all other events
		// Next button
		Button nextButton = (Button) view.findViewById(R.id.btn_next);
		// Next starts disabled; NameTextWatcher enables it once the name is not empty.
		if (isNewScenario) {
			// Enabled when a name has been renseigned
			nextButton.setEnabled(false);
			UiUtils.disableAllCaps(nextButton);
			UiUtils.applyFontRecursive(activity, nextButton, 0, "sans-serif");
			nextButton.setVisibility(View.VISIBLE);
			// Set the click listener to handle button clicks
			nextButton.setOnClickListener(new NextClickListener(this));
		}

		// Cancel button
		Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
		UiUtils.disableAllCaps(cancelButton);
		UiUtils.applyFontRecursive(activity, cancelButton, 0, "sans-serif");
		cancelButton.setVisibility(View.VISIBLE);
		// Set the click listener to handle button clicks
		cancelButton.setOnClickListener(new ScenarioNameCancelClickListener(this));

		// Save button
		Button saveButton = (Button) view.findViewById(R.id.btn_save);
		// Save is shown and wired only for an existing scenario.
		if (!isNewScenario) {
			UiUtils.disableAllCaps(saveButton);
			UiUtils.applyFontRecursive(activity, saveButton, 0, "sans-serif");

			saveButton.setVisibility(View.VISIBLE);
			// Set the click listener to handle button clicks
			saveButton.setOnClickListener(new ScenarioNameSaveClickListener(this));
		}
		
		// The watcher gets both buttons even when one is hidden, so both toggle with the text.
		nameEditText.addTextChangedListener(new NameTextWatcher(saveButton, nextButton));
		nameEditText.setOnFocusChangeListener(new ScenarioNameCursorToEndFocusListener(this));

		// Find and Initialize controls and listeners
		
		progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

		// Load the array - It is initialized with the defaults
		iconResourceIds.add(R.drawable.ic_scenario_case_default);
		// The order fixes each icon's index. selectedIconIndex and getIconIndex depend on it, with
		// the default icon at 0.
		iconResourceIds.add(R.drawable.ic_scenario_case_on_date_time_execution);
		iconResourceIds.add(R.drawable.ic_scenario_case_on_event_notification);
		iconResourceIds.add(R.drawable.ic_scenario_case_on_event_video_record);
		iconResourceIds.add(R.drawable.ic_scenario_case_switch_all_lights_off);
		iconResourceIds.add(R.drawable.ic_scenario_case_switch_all_lights_on);
		iconResourceIds.add(R.drawable.ic_scenario_picture_bathroom);
		iconResourceIds.add(R.drawable.ic_scenario_picture_corridor);
		iconResourceIds.add(R.drawable.ic_scenario_picture_dining_room);
		iconResourceIds.add(R.drawable.ic_scenario_picture_hifi_room);
		iconResourceIds.add(R.drawable.ic_scenario_picture_kitchen);
		iconResourceIds.add(R.drawable.ic_scenario_picture_library);
		iconResourceIds.add(R.drawable.ic_scenario_picture_lounge);
		iconResourceIds.add(R.drawable.ic_scenario_picture_lounge2);
		iconResourceIds.add(R.drawable.ic_scenario_picture_lounge3);
		iconResourceIds.add(R.drawable.ic_scenario_picture_pc_room);

		progressBar.setVisibility(View.VISIBLE);

		// The grid is set up in a pre-draw listener, which runs after the view has been laid out.
		view.getViewTreeObserver().addOnPreDrawListener(new GridLayoutPreDrawListener(this,view));

		// Flag indicating if this fragment must use the options menu
		setHasOptionsMenu(true);

		return view;
	}
	
	/**
	 * When the activity is resumed, it is needed to put the correct keyboard behaviour.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Keep the layout unchanged when the keyboard is shown
		if (isTablet) {
			// On tablets the window is not resized when the keyboard shows; onPause restores
			// resize mode.
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		}
		activity.updateActionBar(true);
	}

	/**
	 * When the activity goes away it is required to restore the previous keyboard behavior
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Restore the resize behaviour of the window
		if (isTablet) {
			// Puts back resize mode for the next screens. Phones are left untouched in both
			// methods.
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
	}

	/**
	 * Executed when the activity is destroyed
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resets and drops the grid adapter so it is not kept past the fragment.
		if (gridAdapter != null) {
			gridAdapter.reset();
			gridAdapter = null;
		}
	}

	/**
	 * Callback used when modification of the current scenario must be saved
	 */
	@Override
	public boolean canSave() {
		// -1 is neither an option id (0 or more) nor cancel (-2), so this only navigates away.
		// True is always returned.
		onOptionSelected(-1);
		return true;
	}

	/**
	 * Callback used when the user selects to discard all modifications
	 */
	@Override
	public boolean canDiscard() {
		// Moves on to the option the activity has pending.
		return onOptionSelected(((CHActivity) activity).getDefaultMenuId(true));
	}
	
	/**
	 * Called when an item is selected
	 * @param position Sender position
	 */
	@Override
	public void onItemSelected(int position) {
		// Mask the current text selection
		if (position != 0) {
			// Any position but 0 moves focus to a dummy layout, which clears the name field's
			// selection.
			View dummyLayout = getView().findViewById(R.id.dummy_layout);
			if (dummyLayout != null) {
				dummyLayout.requestFocus();
			}
		}
	}
	
	/**
	 * Callback that handles the selection of a certain option
	 * @param id Menu id
	 * @return Processed or not
	 */
	@Override
	public boolean onOptionSelected(int id) {
		// Handle item selection
		if (id >= 0) {
			// Id codes: 0 or more selects that option, -2 cancels, and any other negative value
			// leaves this screen.
			activity.onSiteChanged(id);
		} else if (id == -2) {
			activity.onRefresh();
		} else {
			// A new scenario always returns to the list, whatever returnToDetail says.
			if (isNewScenario) {
				showListScreen();
			} else if (returnToDetail) {
				showEditScreen();
			} else {
				showListScreen();
			}
		}
		return true;
	}
	
	/**
	 * Callback which handles the result of the store-save commands
	 * @param params Properly handled. First parameter must be a boolean
	 */
	@Override
	public void onEvent(Object... params) {
		try {
			// params[0] must be a Boolean and params[1] an Integer using the onOptionSelected id
			// codes. A bad cast or a short array is caught, and nothing else happens.
			boolean result = (Boolean) params[0];
			int id = (Integer) params[1];
			if (result) {
				UiUtils.showToastResource(activity, R.string.alerts_save_success, isTablet);
			} else {
				UiUtils.showToastResource(activity, R.string.alerts_save_failed, isTablet);
			}
			// The toast is always shown; the UI changes and navigation happen only while the
			// fragment is attached.
			if (isAdded()) {
				if (progressBar != null) {
					progressBar.setVisibility(View.GONE);
				}
				if (id >= 0) {
					activity.onSiteChanged(id);
				} else if (id == -2) {
					activity.onRefresh();
				} else {
					if (returnToDetail) {
						showEditScreen();
					} else {
						showListScreen();
					}
				}
			}
		} catch (Exception e) {
			// Not yet handled
		}
	}
	
	/**
	 * Go back to the scenario detail
	 */
	void showEditScreen() {
		activity.hideSoftKeyboard();
		FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
		ScenarioEditFragment scenarioEditFragment = new ScenarioEditFragment();
		// The scenario is passed to the edit screen through this static field, so it is set before
		// the commit.
		ScenarioEditFragment.currentScenario = scenario;
		fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
		fragmentTransaction.replace(R.id.screen, scenarioEditFragment);
		// Allowing state loss lets this run after the activity has saved its state, but the change
		// may be lost if the activity is then restored.
		fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * Go back to the list
	 */
	void showListScreen() {
		activity.hideSoftKeyboard();
		ScenarioListFragment newFragment = new ScenarioListFragment();
		FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.screen, newFragment);
		transaction.commitAllowingStateLoss();
	}
	
	/**
	 * Create the menu
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater mi) {
		// Settings and logout are hidden and disabled on this screen; a missing item is skipped.
		mi.inflate(R.menu.main_menu, menu);
		try {
			MenuItem preferences = menu.findItem(R.id.menu_item_settings);
			if (preferences != null) {
				preferences.setEnabled(false);
				preferences.setVisible(false);	
			}
			MenuItem logout = menu.findItem(R.id.menu_item_logout);
			if (logout != null) {
				logout.setEnabled(false);
				logout.setVisible(false);	
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onCreateOptionsMenu(menu, mi);
	}

}
