/*
 * Base for settings screens. onCreate wires up the host activity, a main-thread message handler
 * and the gateway snapshot. onCreateView inflates the subclass's layoutId and fixes the
 * orientation, and onResume publishes the title text as the session key. Subclasses override the
 * no-op hooks for saving, discarding, filtering, reloading and panels, and the action-mode
 * callbacks; updateSelection and setActionCustomView start the shared action mode only when
 * needed. One static stack of search states is shared by every instance, so pushSearchState,
 * resetSearchState and peekSearchView all work on the same history across fragments.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.CHApplication;
import com.zaldevo.ch.mobile.android.CHBaseActivity;
import com.zaldevo.ch.mobile.android.util.ObjectStack;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.widget.CustomSearchView;

import java.util.Iterator;

public abstract class BaseSettingsFragment extends Fragment implements Handler.Callback, ActionMode.Callback {
    /**
     * Static, so every settings fragment pushes to and reads from this same search history.
     */
    protected static ObjectStack stateStack = new ObjectStack();
    protected CHBaseActivity activity = null;
    protected Handler handler = null;
    /**
     * Subclasses must set a real layout id before onCreateView, which inflates this value as is.
     */
    protected int layoutId = -1;
    protected boolean isTablet = false;
    protected Resources resources = null;
    protected Point screenSize = new Point();
    /**
     * Null while no action mode is active; updateSelection ends and clears it when the count drops
     * to zero.
     */
    protected ActionMode actionMode = null;
    protected GatewaySnapshot gatewaySnapshot = null;

    @Override // android.support.v4.app.Fragment
    @SuppressLint({"NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a CHBaseActivity, or this cast throws.
        this.activity = (CHBaseActivity) getActivity();
        // Bound to the main looper so that background work can send messages 100 and 101, and
        // handleMessage then touches views on the UI thread.
        this.handler = new Handler(Looper.getMainLooper(), this);
        this.gatewaySnapshot = GatewaySnapshot.getInstance(this.activity.getApplicationContext());
        Point point = new Point();
        this.activity.getWindowManager().getDefaultDisplay().getSize(point);
        this.screenSize = point;
    }

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(this.layoutId, container, false);
        this.resources = getResources();
        // isTablet is only set here, so getTitleView reads false until the view has been created.
        this.isTablet = UiUtils.isTablet(this.activity);
        // Tablets are held in landscape but may follow the sensor between its two sides; phones
        // are held in portrait.
        if (this.isTablet) {
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return rootView;
    }

    @Override // android.support.v4.app.Fragment
    public void onResume() {
        super.onResume();
        TextView title = getTitleView();
        if (title != null) {
            // Uses the visible title text as the session key, so the key tracks whichever screen
            // resumed last.
            CHApplication.setSessionKey(title.getText().toString());
        }
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message msg) {
        // What 100 shows an error dialog built from arg1. What 101 sets the visibility of the
        // ProgressBar carried in obj to arg1, for example View.GONE. Any other code is ignored but
        // still reported as handled by returning true.
        switch (msg.what) {
            case 100:
                UiUtils.showErrorDialog(this.activity, msg.arg1, new String[0]);
                break;
            case 101:
                ProgressBar bar = (ProgressBar) msg.obj;
                bar.setVisibility(msg.arg1);
                break;
        }
        return true;
    }

    /**
     * Default hooks; a subclass that supports saving, discarding, filtering or closing a panel
     * overrides them, and false means not handled.
     */
    public boolean canSave() {
        return false;
    }

    public boolean canDiscard() {
        return false;
    }

    public void onItemSelected(int position) {
    }

    public void onReset() {
    }

    public boolean onOptionSelected(int itemId) {
        return false;
    }

    public void refreshView() {
    }

    public void reloadData() {
    }

    public boolean onFilterChanged(boolean value, boolean reloadData) {
        return false;
    }

    public boolean closePanel(boolean animate) {
        return false;
    }

    protected final TextView getTitleView() {
        // Tablets, and phones whose action bar has no custom view, take the title from the
        // activity layout. A phone with a custom bar view uses the title inside that view instead.
        TextView title = (TextView) getActivity().findViewById(R.id.title);
        if (!this.isTablet) {
            View customView = this.activity.getSupportActionBar() != null ? this.activity.getSupportActionBar().getCustomView() : null;
            if (customView != null) {
                return (TextView) customView.findViewById(R.id.title);
            }
            return title;
        }
        return title;
    }

    /**
     * A positive count starts the action mode once and refreshes its menu. showCount decides
     * whether the count is shown as its title. A count of zero or less ends the mode.
     */
    public final void updateSelection(int count, boolean showCount) {
        // For example, count 3 with showCount true starts the mode if needed and titles it "3".
        // startSupportActionMode can return null, and then nothing else happens.
        if (count > 0) {
            if (this.actionMode == null) {
                this.actionMode = this.activity.startSupportActionMode(this);
            }
            if (this.actionMode != null) {
                this.actionMode.invalidate();
                if (showCount) {
                    this.actionMode.setTitle(String.valueOf(count));
                    return;
                }
                return;
            }
            return;
        }
        if (this.actionMode != null) {
            this.actionMode.finish();
            this.actionMode = null;
        }
    }

    public final void setActionCustomView(View view) {
        // Reuses the active action mode or starts one, then swaps in the given view and refreshes
        // the menu.
        if (this.actionMode == null) {
            this.actionMode = this.activity.startSupportActionMode(this);
        }
        if (this.actionMode != null) {
            this.actionMode.setCustomView(view);
            this.actionMode.invalidate();
        }
    }

    @Override // android.support.v7.view.ActionMode.Callback
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override // android.support.v7.view.ActionMode.Callback
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override // android.support.v7.view.ActionMode.Callback
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override // android.support.v7.view.ActionMode.Callback
    public void onDestroyActionMode(ActionMode mode) {
    }

    protected final void hideActionBar() {
        // Turns off the bar's hide animation by reflection when the bar's own class declares
        // setShowHideAnimationEnabled. Any failure, including a null bar or a method declared only
        // in a superclass, is swallowed, and hiding still goes ahead.
        try {
            this.activity.getSupportActionBar().getClass().getDeclaredMethod("setShowHideAnimationEnabled", Boolean.TYPE).invoke(this.activity.getSupportActionBar(), false);
        } catch (Exception e) {
        }
        if (this.activity.getSupportActionBar() != null) {
            this.activity.getSupportActionBar().hide();
        }
        View v = this.activity.findViewById(R.id.separator1);
        if (v != null) {
            // The separator below the bar takes no space while the bar is hidden.
            v.setVisibility(View.GONE);
        }
    }

    protected final void showActionBar() {
        // Same reflective call as in hideActionBar, turning the animation back on before the bar
        // is shown.
        try {
            this.activity.getSupportActionBar().getClass().getDeclaredMethod("setShowHideAnimationEnabled", Boolean.TYPE).invoke(this.activity.getSupportActionBar(), true);
        } catch (Exception e) {
        }
        if (this.activity.getSupportActionBar() != null) {
            this.activity.getSupportActionBar().show();
        }
        View v = this.activity.findViewById(R.id.separator1);
        if (v != null) {
            // Restores the separator with the bar.
            v.setVisibility(View.VISIBLE);
        }
    }

    public final void scheduleSensorOrientation() {
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the main thread. The orientation switch runs 500 ms later.
        Handler h = new Handler();
        h.postDelayed(new SetSensorOrientationRunnable(this), 500L);
    }

    public final void pushSearchState(int state, CustomSearchView searchView) {
        // Skips the push when the top entry already has the same type, so repeated calls with type
        // 2 or type 1 add only one entry. Only type 2 keeps the search view.
        SearchState sstate;
        if (!stateStack.empty() && (sstate = (SearchState) stateStack.peek()) != null && sstate.searchType == state) {
            return;
        }
        SearchState newState = new SearchState(state);
        if (state == 2) {
            newState.searchView = searchView;
        }
        stateStack.push(newState);
    }

    public final void resetSearchState() {
        // Pushes a type 1 entry with no view, which findActiveSearchView passes over.
        pushSearchState(1, null);
    }

    public static CustomSearchView peekSearchView() {
        CustomSearchView searchView;
        // Returns the view of the first entry the stack's iterator yields that holds one, or null
        // when the stack is empty or no entry has a view.
        if (!stateStack.empty() && (searchView = findActiveSearchView(stateStack)) != null) {
            return searchView;
        }
        return null;
    }

    private static CustomSearchView findActiveSearchView(ObjectStack stack) {
        Iterator iterator = stack.iterator();
        while (iterator.hasNext()) {
            SearchState searchState = (SearchState) iterator.next();
            if (searchState.searchView != null) {
                // Side effect: the found view refreshes its current fragment before it is
                // returned.
                searchState.searchView.refreshCurrentFragment();
                return searchState.searchView;
            }
        }
        return null;
    }
}
