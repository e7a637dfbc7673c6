/*
 * Presents one scenario as a single group that keeps itself expanded: a header row bound by
 * ScenarioUtils.bindHeader, then a first child row, two rows per action, and a final row. Row
 * clicks open ScenarioDetailFragment screens through openFragment, which replaces the screen
 * container. A per-action state map drives multi-selection: icon taps go to the shared
 * ActionToggleListener, getChildView turns pending states into flip animations, and the getChecked
 * methods report the result. While hasSelection is true, header and row click targets and arrows
 * are suppressed.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.fragment.BaseFragment;
import com.zaldevo.ch.mobile.android.fragment.ScenarioDetailFragment;
import com.zaldevo.ch.mobile.android.util.ItemViewHolder;
import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.util.ScenarioViewHolder;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.mellano.ch.api.model.enums.GatewayArmingMode;
import com.mellano.ch.api.model.enums.ScenarioActionType;
import com.mellano.ch.api.model.enums.ScenarioTriggerType;
import com.mellano.ch.api.model.enums.ScenarioType;
import com.mellano.ch.mobile.api.model.Scenario;
import com.mellano.ch.mobile.api.model.ScenarioAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@SuppressLint("DefaultLocale")
public final class ScenarioListAdapter extends BaseGroupedAdapter {
    private GatewaySnapshot gatewaySnapshot;
    /**
     * Trigger type names read from the gateway's blockScenarioActionType property; when ARMED,
     * DISARMED or PERSONALIZED is present, MODE action rows open no duration screen.
     */
    private List blockedTriggerTypes;
    Scenario scenario;
    CHActivity activity;
    /**
     * True while at least one action is in a checked state; set by updateChecked and cleared by
     * clearChecked.
     */
    boolean hasSelection = false;
    BaseFragment callback = null;
    /**
     * Maps an action index to a selection state. Values 0, 1 and 3 count as checked. Values 1 and
     * 2 are pending: getChildView rewrites them to 3 and 4 while starting an animation. A missing
     * key means unchecked.
     */
    HashMap checkedStates = new HashMap();
    /**
     * Passed to ScenarioDetailFragment as customerDevices when a detail screen opens.
     */
    private List selectedItems;
    /**
     * One listener is shared by all checkable action rows. Each row's action index reaches it
     * through the scenarioIcon tag set in getChildView.
     */
    private ActionToggleListener itemClickListener = new ActionToggleListener(this, (byte) 0);

    /**
     * Opens the action settings form for the given action index through openFragment.
     */
    static void openActionSettings(ScenarioListAdapter adapter, int actionIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt(ScenarioDetailFragment.layoutKeyName, R.layout.scenario_action_settings_form);
        bundle.putInt(ScenarioDetailFragment.actionIndexKeyName, actionIndex);
        adapter.openFragment(bundle);
    }

    /**
     * Forwards to openFragment for callers that build their own Bundle.
     */
    static void showFragment(ScenarioListAdapter adapter, Bundle bundle) {
        adapter.openFragment(bundle);
    }

    public ScenarioListAdapter(Context context, BaseFragment callback) {
        this.activity = ((CHActivity)context);
        this.gatewaySnapshot = GatewaySnapshot.getInstance(context);
        this.callback = callback;
        this.blockedTriggerTypes = UiUtils.toList(this.gatewaySnapshot.getConfigurationProperty("blockScenarioActionType"));
    }

    public final View getGroupView(int groupPosition, boolean isExpanded,
                                   View contentView, ViewGroup parent) {
        Object holder;
        if (contentView == null) {
            contentView = this.activity.getLayoutInflater().inflate(R.layout.scenario_status_item, parent, false);
            holder = createGroupHolder(contentView);
        } else {
            holder = (ItemViewHolder)contentView.getTag();
        }
        ((ItemViewHolder)holder).addActionButton.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        bindGroupHolder(contentView, (ItemViewHolder)holder, isExpanded);
        // A new one-shot listener is added on every bind; it expands the group at its next
        // pre-draw, which keeps the single group open.
        contentView.getViewTreeObserver().addOnPreDrawListener(new ExpandOnPreDrawListener(parent, groupPosition, contentView));
        ((ItemViewHolder)holder).addActionButton.setFocusable(true);
        ((ItemViewHolder)holder).addActionButton.setClickable(true);
        ((ItemViewHolder)holder).indicatorAnchor.setFocusable(false);
        ((ItemViewHolder)holder).indicatorAnchor.setClickable(false);
        // Focus moving right from the header root goes to the add-action button; -1 equals
        // View.NO_ID, which leaves leftward focus to the default search.
        contentView.findViewById(R.id.root).setNextFocusRightId(R.id.add_action_btn);
        contentView.findViewById(R.id.root).setNextFocusLeftId(-1);
        return contentView;
    }

    @SuppressLint({ "NewApi" })
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                   View contentView, ViewGroup parent) {

        ScenarioViewHolder holder;
        if (contentView == null) {
            contentView = this.activity.getLayoutInflater().inflate(R.layout.scenario_detail_item, parent, false);
            UiUtils.applyFontRecursive(this.activity, contentView, Typeface.NORMAL, "sans-serif");
            holder = new ScenarioViewHolder();
            holder.iconLayout = contentView.findViewById(R.id.icon_layout);
            holder.scenarioIcon = (ImageView)contentView.findViewById(R.id.icon);
            holder.checkIcon = (ImageView) contentView.findViewById(R.id.check);
            holder.titleText = (TextView)contentView.findViewById(R.id.title);
            holder.subtitleText = (TextView)contentView.findViewById(R.id.content);
            holder.deleteActionButton = (Button)contentView.findViewById(R.id.delete_action_btn);
            holder.moreArrow = (ImageView)contentView.findViewById(R.id.more_arrow);
            holder.inactiveMask = contentView.findViewById(R.id.scenario_inactive_mask);
            contentView.setTag(holder);
        } else {
            holder = (ScenarioViewHolder)contentView.getTag();
        }
        // Clears the action index first, since this view may be recycled from an action row and
        // only checkable action rows set it again below.
        holder.scenarioIcon.setTag(R.string.scenario_action_index_tag_key, null);
        holder.moreArrow.setVisibility(View.VISIBLE);
        holder.deleteActionButton.setVisibility(View.GONE);
        // bindRow fills the row for this position and returns an icon resource id, which is later
        // handed to animateIcon.
        int iconResId = ScenarioUtils.bindRow(this.activity, holder, this.scenario, this.gatewaySnapshot.getDevices(true, true), childPosition, isLastChild, contentView, this.checkedStates, true, this.blockedTriggerTypes);
        contentView.setBackgroundResource(R.drawable.selector_list_item_bg_no_pressed);
        holder.iconLayout.setFocusable(false);
        holder.iconLayout.setClickable(false);
        contentView.setFocusable(true);
        contentView.setClickable(true);
        // Row layout: position 0 is the first row, the last position is the closing row, and the
        // positions in between belong to actions. With 3 actions getChildrenCount is 8: row 0,
        // action rows 1 to 6, and last row 7.
        if (childPosition == 0) {
            holder.scenarioIcon.setVisibility(View.VISIBLE);
            holder.checkIcon.setVisibility(View.GONE);
            holder.iconLayout.setOnClickListener(null);
            contentView.setOnClickListener(new OpenEventSettingsListener(this));
        } else if (isLastChild) {
            holder.scenarioIcon.setVisibility(View.VISIBLE);
            holder.checkIcon.setVisibility(View.GONE);
            holder.iconLayout.setOnClickListener(null);
            contentView.setOnClickListener(new OpenSchedulingListener(this));
            // Manual scenarios keep the scheduling listener but hide the arrow.
            if (this.scenario.getType() == ScenarioType.MANUAL)
                holder.moreArrow.setVisibility(View.INVISIBLE);
        } else {
            // Each action takes two rows
            int actionIndex = (childPosition - 1) / 2;
            // The division maps rows 1 and 2 to action 0, rows 3 and 4 to action 1, and so on; for
            // example row 5 gives (5 - 1) / 2 = 2.
            List actions = this.scenario != null ? this.scenario
                    .getActions() : null;
            ScenarioAction actionItem = (ScenarioAction) actions
                    .get(actionIndex);
            Integer checkState = (Integer) this.checkedStates.get(actionIndex);
            // A checked action tints both of its rows, not only the checkable one.
            if (isCheckedState(checkState)) {
                contentView
                        .setBackgroundResource(R.drawable.selector_scenario_item_bg_selected);
            }
            // Even rows are the action's detail rows; odd rows carry the selection icon.
            if (childPosition % 2 == 0) {
                holder.scenarioIcon.setVisibility(View.VISIBLE);
                holder.checkIcon.setVisibility(View.GONE);
                holder.iconLayout.setOnClickListener(null);
                // Alert and message actions, MODE actions whose state is OFF, and every MODE
                // action while ARMED, DISARMED or PERSONALIZED is blocked get no duration screen;
                // their arrow is hidden instead.
                if ((actionItem.getType() == ScenarioActionType.ALERT)
                        || (actionItem.getType() == ScenarioActionType.MESSAGE)
                        || ((actionItem.getType() == ScenarioActionType.MODE)
                                && GatewayArmingMode.OFF.name()
                                        .equals(actionItem.getState()))
                        || ((actionItem.getType() == ScenarioActionType.MODE) && (
										(this.blockedTriggerTypes
                                .contains(ScenarioTriggerType.ARMED.name()))
                                || (this.blockedTriggerTypes
                                        .contains(ScenarioTriggerType.DISARMED
                                                .name())) || (this.blockedTriggerTypes
                                        .contains(ScenarioTriggerType.PERSONALIZED
                                                .name()))))) {
                    holder.moreArrow.setVisibility(View.INVISIBLE);
                } else {
                    contentView
                            .setOnClickListener(new OpenDurationListener(this,
                                    actionIndex));
                }
            } else {
                holder.iconLayout.setFocusable(true);
                holder.iconLayout.setClickable(true);

                // A tap on the row body goes to IndexClickListener, while the icon area goes to
                // the shared toggle listener set below.
                contentView.setOnClickListener(new IndexClickListener(this,
                        actionIndex));
                // Unchecked: cancels and forgets any flip or scale animation stored in the tags,
                // since a recycled view can still be running one started for another action, then
                // hides the check mark.
                if (checkState == null) {
                    if (holder.scenarioIcon.getTag(R.string.flip_anim_tag_key) != null) {
                        ((Animation) holder.scenarioIcon
                                .getTag(R.string.flip_anim_tag_key)).cancel();
                        holder.scenarioIcon.setTag(R.string.flip_anim_tag_key, null);
                    }
                    holder.scenarioIcon.clearAnimation();

                    if (holder.checkIcon
                            .getTag(R.string.scale_up_anim_tag_key) != null) {
                        ((Animation) holder.checkIcon
                                .getTag(R.string.scale_up_anim_tag_key))
                                .cancel();
                        holder.checkIcon.setTag(R.string.scale_up_anim_tag_key,
                                null);
                    }
                    if (holder.checkIcon
                            .getTag(R.string.scale_down_anim_tag_key) != null) {
                        ((Animation) holder.checkIcon
                                .getTag(R.string.scale_down_anim_tag_key))
                                .cancel();
                        holder.checkIcon.setTag(
                                R.string.scale_down_anim_tag_key, null);
                    }
                    holder.checkIcon.clearAnimation();

                    holder.scenarioIcon.setTag(R.string.resource_id_tag_key, null);
                    holder.checkIcon.setVisibility(View.GONE);
                } else if (checkState.intValue() == 0) {
                    // State 0 is checked without animation: it gets the selected background, the
                    // selected icon drawable recorded in the resource tag, and a visible check
                    // mark.
                    contentView
                            .setBackgroundResource(R.drawable.selector_scenario_item_bg_selected);
                    holder.scenarioIcon
                            .setImageResource(R.drawable.list_item_icon_bg_selected);
                    holder.scenarioIcon.setTag(R.string.resource_id_tag_key,
                            Integer.valueOf(R.drawable.list_item_icon_bg_selected));
                    holder.checkIcon.setVisibility(View.VISIBLE);
                } else if (checkState.intValue() == 1) {
                    contentView
                            .setBackgroundResource(R.drawable.selector_scenario_item_bg_selected);
                    // State 1 becomes 3 before animating, so later rebinds of this row show it
                    // checked without replaying the animation.
                    this.checkedStates.put(actionIndex, 3);
                    animateIcon(holder, iconResId, true, actionIndex);
                } else if (checkState.intValue() == 2) {
                    // State 2 first shows the checked look so the uncheck animation starts from
                    // it, then becomes 4 so the animation plays only once.
                    holder.scenarioIcon
                            .setImageResource(R.drawable.list_item_icon_bg_selected);
                    holder.scenarioIcon.setTag(R.string.resource_id_tag_key,
                            Integer.valueOf(R.drawable.list_item_icon_bg_selected));
                    holder.checkIcon.setVisibility(View.VISIBLE);
                    this.checkedStates.put(actionIndex, 4);
                    animateIcon(holder, iconResId, false, actionIndex);
                } else if (checkState.intValue() == 3) {
                    // State 3 only needs the selected background; state 4 matches no branch and
                    // gets no extra styling.
                    contentView
                            .setBackgroundResource(R.drawable.selector_scenario_item_bg_selected);
                }
                holder.scenarioIcon.setTag(R.string.scenario_action_index_tag_key,
                        Integer.valueOf(actionIndex));
                holder.iconLayout.setOnClickListener(this.itemClickListener);
            }
        }
        // While a selection is active, rows lose their arrow and body click listener, which leaves
        // only the icon toggle.
        if (this.hasSelection) {
            holder.moreArrow.setVisibility(View.INVISIBLE);
            contentView.setOnClickListener(null);
        }
        return contentView;
    }

    void openFragment(Bundle bundle) {
        ScenarioDetailFragment detailFragment = new ScenarioDetailFragment();
        // Data beyond the Bundle travels through ScenarioDetailFragment's static fields, set just
        // before the transaction: the adapter's scenario becomes defaultScenario, scenario is
        // reset to null, and the selected items become customerDevices.
        ScenarioDetailFragment.defaultScenario = this.scenario;
        ScenarioDetailFragment.scenario = null;
        ScenarioDetailFragment.customerDevices = this.selectedItems;
        detailFragment.setArguments(bundle);
        FragmentTransaction transaction = this.activity
                .getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right,
                R.anim.slide_out_left);
        transaction.replace(R.id.screen, detailFragment);
        // commitAllowingStateLoss lets the replace run even after the activity has saved its
        // state; the transaction is not added to the back stack.
        transaction.commitAllowingStateLoss();
    }

    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public final long getChildId(int groupPosition, int childPosition) {
        // With one group the id is just the child position; ids stay distinct while a group has
        // fewer than 10000 children.
        return groupPosition * 10000 + childPosition;
    }

    public final boolean hasStableIds() {
        return false;
    }

    /**
     * The adapter always shows exactly one group, the current scenario.
     */
    public final int getGroupCount() {
        return 1;
    }

    public final int getChildrenCount(int groupPosition) {
        int i = 0;
        if (this.scenario != null) {
            // Two rows per action plus the first and last rows: 3 actions give 3 * 2 + 2 = 8. A
            // null action list counts as one action, giving 4; no scenario gives 0.
            int j = this.scenario.getActions() != null ? this.scenario.getActions().size() : 1;
            i = 0 + j * 2 + 2;
        }
        return i;
    }

    public final Object getGroup(int groupPosition) {
        return this.scenario;
    }

    /**
     * Rows read their data straight from scenario, so getChild has nothing to return.
     */
    public final Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public final void bindPinnedHeader(View groupView, int groupPosition) {
        // A fresh holder is built and stored as the view's tag on each call, then bound as
        // expanded.
        ItemViewHolder holder = createGroupHolder(groupView);
        bindGroupHolder(groupView, holder, true);
    }

    /**
     * Replaces the scenario and the devices later passed to detail screens, then rebinds the list.
     */
    public final void setScenario(Scenario scenario, List selectedItems) {
        this.scenario = scenario;
        this.selectedItems = selectedItems;
        notifyDataSetChanged();
    }

    /**
     * Uses the same state test as isCheckedState; the order follows HashMap iteration, so the list
     * is not sorted by index.
     */
    public final List getCheckedIds() {
        List checkedIds = new ArrayList();
        Iterator iter = this.checkedStates.keySet().iterator();
        while (iter.hasNext()) {
            Integer actionIndex = (Integer) iter.next();
            Integer checkState = (Integer) this.checkedStates.get(actionIndex);
            if ((checkState != null)
                    && ((checkState.intValue() == 0)
                            || (checkState.intValue() == 1) || (checkState
                            .intValue() == 3)))
                checkedIds.add(actionIndex);
        }
        return checkedIds;
    }

    /**
     * Counts entries in states 0, 1 or 3; returns 0 for an empty map.
     */
    public final int countChecked() {
        int counter = 0;
        if ((this.checkedStates != null) && (this.checkedStates.size() > 0)) {
            Iterator iter = this.checkedStates.values().iterator();
            while (iter.hasNext()) {
                Integer checkState = (Integer) iter.next();
                if (isCheckedState(checkState))
                    counter++;
            }
        }
        return counter;
    }

    public final List getCheckedActions() {
        List checkedActions = new ArrayList();
        // Unlike getCheckedIds, results follow action order, and states stored for indices past
        // the end of the action list are ignored.
        List actions = this.scenario != null ? this.scenario.getActions() : null;
        if (actions != null)
            for (int i = 0; i < actions.size(); i++) {
                Integer checkState = (Integer) this.checkedStates.get(i);
                if (isCheckedState(checkState))
                    checkedActions.add((ScenarioAction) actions.get(i));
            }
        return checkedActions;
    }

    public final void clearChecked() {
        // Does not notify the list, so visible rows keep their look until the next rebind.
        this.checkedStates.clear();
        this.hasSelection = false;
    }

    /**
     * Each index in indices that also appears in selectedIndices gets state 2; every other listed
     * index is removed. Indices outside the first list are untouched, and hasSelection is
     * recomputed from the result.
     */
    public final void updateChecked(List indices, List selectedIndices) {
        for (Iterator iter = indices.iterator(); iter.hasNext();) {
            Integer actionIndex = (Integer) iter.next();
            if (selectedIndices.contains(actionIndex))
                this.checkedStates.put(actionIndex, 2);
            else {
                this.checkedStates.remove(actionIndex);
            }
        }
        this.hasSelection = (countChecked() > 0);
    }

    /**
     * States 2 and 4 are not checked, and neither is null, which means no entry.
     */
    private static boolean isCheckedState(Integer checkState) {
        return (checkState != null)
                && ((checkState.intValue() == 0) || (checkState.intValue() == 1) || (checkState.intValue() == 3));
    }

    /**
     * Looks up the header views once and stores them in the view's tag for reuse by getGroupView.
     */
    private ItemViewHolder createGroupHolder(View groupView) {
        ItemViewHolder holder = new ItemViewHolder();
        holder.primaryText = ((TextView)groupView.findViewById(R.id.scenario_name));
        UiUtils.applyFontRecursive(this.activity, holder.primaryText, Typeface.NORMAL, "sans-serif");
        holder.dateText = ((TextView)groupView.findViewById(R.id.date));
        UiUtils.applyFontRecursive(this.activity, holder.dateText, Typeface.BOLD, "sans-serif-light");
        holder.indicatorAnchor = groupView.findViewById(R.id.icon_layout);
        holder.scenarioIcon = ((ImageView)groupView.findViewById(R.id.icon));
        holder.arrowIcon = ((ImageView)groupView.findViewById(R.id.group_indicator));
        holder.groupView = groupView.findViewById(R.id.group_indicator_line);
        holder.addActionButton = groupView.findViewById(R.id.add_action_btn);
        holder.moreArrow = ((ImageView)groupView.findViewById(R.id.more_arrow));
        groupView.setTag(holder);
        return holder;
    }

    /**
     * A new ActionsCountClickListener is attached on every bind; the header click opens details
     * only while nothing is selected.
     */
    private void bindGroupHolder(View groupView, ItemViewHolder holder, boolean isExpanded) {
        ScenarioUtils.bindHeader(this.activity, holder, this.scenario, isExpanded);
        holder.moreArrow.setVisibility(this.hasSelection ? View.GONE : View.VISIBLE);
        holder.addActionButton.setVisibility(this.hasSelection ? View.GONE : View.VISIBLE);
        holder.addActionButton.setOnClickListener(new ActionsCountClickListener(this));
        if (this.hasSelection) {
            groupView.setOnClickListener(null);
        } else
            groupView.setOnClickListener(new OpenDetailsListener(this));
    }

    private void animateIcon(ScenarioViewHolder holder,
                             int iconResId, boolean checking, int actionIndex) {
        Animation hideAnimation = AnimationUtils.loadAnimation(this.activity,
                R.anim.hide_selected_icon);
        Animation checkAnimation = AnimationUtils.loadAnimation(this.activity,
                R.anim.scale_icon_check);
        Animation hideCheckAnimation = AnimationUtils.loadAnimation(this.activity,
                R.anim.hide_selected_icon);

        // Repeating once in REVERSE makes the hide animation play forward and then back;
        // CheckAnimationListener is given the check animation, the direction, the action index and
        // the icon id.
        hideAnimation.setRepeatCount(1);
        hideAnimation.setRepeatMode(Animation.REVERSE);
        hideAnimation.setAnimationListener(new CheckAnimationListener(this,
                checking, actionIndex, holder,
                checkAnimation, iconResId));

        holder.scenarioIcon.startAnimation(hideAnimation);
        Integer tag = (Integer) holder.scenarioIcon
                .getTag(R.string.resource_id_tag_key);
        // -1 means no resource tag, so the check icon is not hidden.
        int resId = tag != null ? tag.intValue() : -1;

        // Only when unchecking an icon that shows the selected background does the check icon
        // also animate out.
        if ((!checking)
                && (resId == R.drawable.list_item_icon_bg_selected))
            holder.checkIcon.startAnimation(hideCheckAnimation);
    }
}
