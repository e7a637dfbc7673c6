/*
 * Shows the menu items as a grid at the bottom of the screen, with an optional more/less button
 * beside it. onCreateView builds the grid from CHActivity.getMenuItems(), restores the stored
 * selection and fold mode, and wires clicks, touches and scrolling back to this fragment. Clicks
 * go first to a settings fragment in the screen container and otherwise to the activity.
 * onScrollStateChanged snaps the grid to a page after a scroll. setFoldState and updateLabels use
 * the views found in onCreateView, so they must not run before it.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.adapter.PagedMenuGridAdapter;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.AboutInfoHelper;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.BottomMenuGridView;

public class BottomMenuFragment extends Fragment implements OnTouchListener, OnScrollListener, OnItemClickListener {
	/** Activity. */
	CHActivity activity = null;

	/** Menu grid view.*/
	public BottomMenuGridView menuGrid = null;
	/** Menu adapter. */
	public PagedMenuGridAdapter adapter = null;

	/** Bottom menu height in pixels. */
	public static int menuHeight = -1;

	/**
	 * True from the first touch scroll or fling until the next idle state; only then does the idle
	 * handler snap to a page, so an idle event without a scroll leaves the position alone.
	 */
	private boolean scrolling = false;
	/**
	 * Read by onTouch: true returns false there so the grid handles touches itself, while false
	 * consumes every touch and blocks scrolling and taps.
	 */
	boolean passTouches = true;

	private boolean longPressEnabled = true;

	private View moreLessLayout;

	private TextView moreLessLabel;

	private ImageView moreLessIcon;

	/** Fold state. */
	private FoldMode foldState = FoldMode.UNFOLD;
	public int lastPosition = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle icicle) {
		View grid = inflater.inflate(R.layout.menu_grid, vg, false);
        grid.setDrawingCacheEnabled(true);
        grid.setOnTouchListener(new TouchConsumeListener());

		this.activity = (CHActivity) getActivity();
		// Static, so it can be read without an instance; it stays -1 until the first onCreateView
		// sets it from the dimension resource.
		BottomMenuFragment.menuHeight = (int) getResources().getDimension(R.dimen.bottom_menu_height);
		adapter = new PagedMenuGridAdapter(activity, CHActivity.getMenuItems());

		menuGrid = (BottomMenuGridView) grid.findViewById(R.id.menu_grid);
		menuGrid.setAdapter(adapter);
		menuGrid.setDrawingCacheEnabled(true);

		adapter.setOnItemClickListener(this);
		menuGrid.setOnTouchListener(this);
		menuGrid.setOnScrollListener(this);
		// Moves the grid to the menu item whose type was last saved in preferences.
		int pos = CHActivity.indexOfSite(PreferenceStore.getMenuItemType(activity.getApplicationContext()));
    	menuGrid.setSelection(pos);

    	moreLessLayout = grid.findViewById(R.id.more_less_layout);
		// More items than pageThreshold turns on paging, with itemsPerPage columns and a visible
		// more/less button. The weights split the row out of 100, so with a threshold of 5 the
		// button gets 20 and the grid 80. Otherwise the grid gets pageThreshold columns and the
		// button is hidden.
		if (CHActivity.getMenuItems().size() > PagedMenuGridAdapter.pageThreshold) {
			menuGrid.setNumColumns(PagedMenuGridAdapter.itemsPerPage);
			if (moreLessLayout != null) {
				LinearLayout.LayoutParams moreLessParams = new LinearLayout.LayoutParams(
						0, LinearLayout.LayoutParams.WRAP_CONTENT, 100f / (PagedMenuGridAdapter.pageThreshold));
				moreLessLayout.setLayoutParams(moreLessParams);
				moreLessLayout.setVisibility(View.VISIBLE);
				LinearLayout.LayoutParams menuGridParams = new LinearLayout.LayoutParams(
						0, LinearLayout.LayoutParams.MATCH_PARENT, 100f - 100f / (PagedMenuGridAdapter.pageThreshold));
				menuGrid.setLayoutParams(menuGridParams);
			}
		} else {
			menuGrid.setNumColumns(PagedMenuGridAdapter.pageThreshold);
			if (moreLessLayout != null) {
				moreLessLayout.setVisibility(View.GONE);
			}
		}

		moreLessLabel = (TextView) grid.findViewById(R.id.more_less_label);
		if (moreLessLabel != null) {
			UiUtils.applyFontRecursive(getActivity(), moreLessLabel, 0, "sans-serif");
		}

		View maskHost = grid.findViewById(R.id.main_screen_mask_bottom);
    	// Density times 160 gives the screen dpi that picks the mask background, e.g. density 2.0
    	// gives 320.
    	int densityDpi = (int) (activity.getResources().getDisplayMetrics().density * (float)160);
    	maskHost.setBackgroundResource(UiUtils.getMainScreenMask(densityDpi, 1));

    	moreLessIcon = (ImageView) grid.findViewById(R.id.more_less_icon);
    	// Runs only after menuGrid and moreLessIcon are set, because setFoldState updates both; it
    	// also writes the loaded mode back to preferences.
    	foldState = PreferenceStore.loadBottomMenuMode(getContext());
    	setFoldState(foldState);
    	longPressEnabled = false;
    	if (longPressEnabled) {
            moreLessLayout.setOnLongClickListener(new BottomMenuLongClickListener(this));
        } 
		return grid;
	}

	public final FoldMode getFoldState() {
		return foldState;
	}

	public final void setFoldState(FoldMode foldState) {
		// Saved first, so the next onCreateView loads this mode. UNFOLD enables grid scrolling;
		// SIDE posts a selection reset to the grid and disables scrolling; any other mode leaves
		// scrolling unchanged. The labels always return to their collapsed form.
		this.foldState = foldState;
		PreferenceStore.saveBottomMenuMode(getContext(), foldState);
		if (this.foldState == FoldMode.UNFOLD) {
			menuGrid.setScrollEnabled(true);
		} else {
			if (this.foldState == FoldMode.SIDE) {
				menuGrid.post(new BottomMenuResetSelectionRunnable(this));
				menuGrid.setScrollEnabled(false);
			}
		}
		updateLabels(false);
	}

	/**
	 * The icon depends on both the fold mode and expanded, with horizontal icons for UNFOLD and
	 * vertical ones for SIDE. The label depends only on expanded: less when true, more when false.
	 * Nothing changes until both views exist.
	 */
	public final void updateLabels(boolean expanded) {
		if (moreLessIcon != null && moreLessLabel != null) {
			int imageResId = 0;
			int titleResId = 0;
			if (foldState == FoldMode.UNFOLD) {
				if (expanded) {
					imageResId = R.drawable.menu_icon_less;
				} else {
					imageResId = R.drawable.menu_icon_more;
				}
			} else if (foldState == FoldMode.SIDE) {
				if (expanded) {
					imageResId = R.drawable.menu_icon_less_vertical;
				} else {
					imageResId = R.drawable.menu_icon_more_vertical;
				}
			}
			moreLessIcon.setImageDrawable(
					AppHelper.getDrawableCompat(getResources(), imageResId));

			if (expanded) {
				titleResId = R.string.less_title;
			} else {
				titleResId = R.string.more_title;
			}
			moreLessLabel.setText(getString(titleResId));
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		if (menuGrid != null) {
			menuGrid.getViewTreeObserver().addOnPreDrawListener(new BottomMenuPreDrawListener(this));

		}
	}

	/**
	 * Creates an intent for the item clicked from the GridView.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// position indexes the same list given to the adapter, and each entry must be an
		// AboutInfoHelper or the cast throws.
		int menuFlag = ((AboutInfoHelper) CHActivity.getMenuItems().get(position)).featureFlag;

		boolean handled = false;
		// The activity opens the item only if the fragment in the screen container is not a
		// settings fragment or returns false from onOptionSelected.
		Fragment pf = getActivity().getSupportFragmentManager().findFragmentById(R.id.screen);
		if (pf != null && pf instanceof BaseSettingsFragment) {
			handled = ((BaseSettingsFragment)pf).onOptionSelected(menuFlag);
		}
		View menuView = activity.findViewById(R.id.search_history_dropdown);
		if (menuView != null) {
			menuView.postDelayed(new DelayedHideRunnable(this, menuView), 200);
		}
		if (!handled)
			activity.openMenuItem(menuFlag);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return !passTouches;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// snap to the nearest page once scrolling stops
		switch (scrollState) {
		// scroll has stopped
		case OnScrollListener.SCROLL_STATE_IDLE: 
			if (scrolling) {
				View iv = view.getChildAt(0);
				if (iv != null) {
					// Snaps to the nearer page edge. If the first child is mostly scrolled off,
					// e.g. top -60 and bottom 40, the grid selects the first visible position plus
					// itemsPerPage. With top -20 and bottom 80 it keeps the first visible
					// position.
					if ((Math.abs(iv.getTop()) >= Math.abs(iv.getBottom())))
						view.setSelection(view.getFirstVisiblePosition() + PagedMenuGridAdapter.itemsPerPage);
					else 
						view.setSelection(view.getFirstVisiblePosition());
				}
			}
			scrolling = false;
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
		case OnScrollListener.SCROLL_STATE_FLING:
			scrolling = true;
			break;
		default:
			break;
		}
	}

	/**
	 * Enable/disable pass touches to underlying UI elements.
	 * @param passThrough new state
	 */
	public final void setPassTouches(boolean passThrough) {
		this.passTouches = passThrough;
	}

	public final boolean isPassTouches() {
		return passTouches;
	}
}
