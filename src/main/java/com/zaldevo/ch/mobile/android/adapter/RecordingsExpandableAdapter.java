/*
 * Backs an expandable list of video and image recordings grouped into date ranges. applyRecords
 * and distributeRecords file each record under the first DateRange that contains its timestamp,
 * keyed by the range start, and sort each group with RecordDateComparator. getGroupCount rebuilds
 * visibleGroupIndices so that only groups holding records or flagged as loading appear. Every
 * other position-based method maps through toGroupIndex, so it reflects the last getGroupCount
 * call. Row selection lives in a static map of record id to animation state shared by all
 * instances, and thumbnails come from a static cache, with a BitmapLoadThread started on each
 * miss. A main-looper Handler turns what==0 messages into a data refresh.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.util.LongSparseArray;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.fragment.BaseFragment;
import com.zaldevo.ch.mobile.android.storage.ThumbnailStore;
import com.zaldevo.ch.mobile.android.util.DateRange;
import com.zaldevo.ch.mobile.android.util.RecordDateComparator;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.VideoRecord;
import com.mellano.ch.api.model.enums.VideoRecordingTriggerType;
import com.mellano.ch.api.model.enums.VideoRecordingType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RecordingsExpandableAdapter extends BaseGroupedAdapter
    implements Handler.Callback, Filterable
{
    /** 0:SELECTED ; 1:SELECTING ; 2:DESELECTING ; 3:SELECTION ANIMATING ; 4:DESELECTION ANIMATING */
    @SuppressLint("UseSparseArrays")
    static HashMap selectedStates = new HashMap();
    /**
     * Thumbnails keyed by record id, shared by all instances. Emptied by clearThumbnails and
     * clearBitmapCache.
     */
    static LongSparseArray bitmapCache = new LongSparseArray();

    /**
     * DateRange groups in display order. recordsByGroup and groupLoading are keyed by each range's
     * start, so two groups with the same start share one entry.
     */
    List groups;
    List allRecords;
    HashMap recordsByGroup = new HashMap();
    /**
     * Per-group loading flag. A true value keeps an empty group visible and shows the spinner in
     * its header.
     */
    HashMap groupLoading = new HashMap();
    /**
     * Maps a list group position to an index in groups. Only getGroupCount refills it.
     */
    private List visibleGroupIndices = new ArrayList();
    protected Handler handler = null;
    /**
     * Set by applyRecords when a non-null record list arrives. Until then headers show no count.
     */
    boolean loaded = false;
    private RecordIconClickListener iconClickListener = new RecordIconClickListener(this, (byte) 0);
    private RecordRowClickListener itemClickListener = new RecordRowClickListener(this, (byte) 0);
    /**
     * Text highlighted in row captions. It starts empty.
     */
    String searchText = "";
    /**
     * Applied to each row's icon area on bind and changed by setGroupEnabled.
     */
    private boolean itemsEnabled = true;
    CHActivity activity;
    BaseFragment fragment;
    private int highlightColor;
    private int itemHeight;
    private int indicatorPadding;
    private String entryCountFormat;
    ThumbnailStore thumbnailCache;

    /* Rebuilds the per-group record lists from the given records. */
    static void applyRecords(RecordingsExpandableAdapter adapter, List records)
    {
        // Both maps are reset so that every group starts with an empty list and a false loading
        // flag. distributeRecords relies on those lists existing for each group start.
        adapter.recordsByGroup.clear();
        adapter.groupLoading.clear();
        if (adapter.groups != null)
        {
            for (DateRange group : (List<DateRange>)adapter.groups)
            {
                adapter.recordsByGroup.put(group.start, new ArrayList());
                adapter.groupLoading.put(group.start, false);
            }
        }
        // A null list leaves the groups empty with loaded false. An empty list also leaves them
        // empty but marks the adapter loaded, so headers then show a zero count.
        if (records != null && records.size() > 0)
        {
            adapter.distributeRecords(records);
        }
        adapter.loaded = records != null;
    }

    /* True while any record is in a selection or deselection animation. */
    static boolean isSelectionAnimating()
    {
        boolean animating = false;
        Iterator idx = RecordingsExpandableAdapter.selectedStates.keySet().iterator();
        while (idx.hasNext())
        {
            Long f = (Long) idx.next();
            Integer v = (Integer) RecordingsExpandableAdapter.selectedStates.get(f);
            // States 3 and 4 are the running selection and deselection animations. Null values
            // left by resetSelection are skipped.
            if (v != null && (v == 3 || v == 4))
            {
                animating |= true;
            }
        }
        return animating;
    }

    public RecordingsExpandableAdapter(Context context, BaseFragment fragment)
    {
        // The context must be a CHActivity, or this cast throws. Colors, sizes and the count
        // pattern are read once here and reused on every bind.
        this.activity = (CHActivity) context;
        this.fragment = fragment;
        this.highlightColor = AppHelper.getColorCompat(this.activity.getResources(), R.color.recordings_pink);
        this.itemHeight = (int)this.activity.getResources().getDimension(R.dimen.video_recording_list_item_height);
        this.indicatorPadding = (int)this.activity.getResources().getDimension(R.dimen.arrow_group_indicator_padding);
        this.entryCountFormat = this.activity.getResources().getText(R.string.recordings_numberOfEntryInGroup).toString();
        // Bound to the main looper with this adapter as callback, so a message sent from any
        // thread reaches handleMessage on the UI thread.
        this.handler = new Handler(Looper.getMainLooper(), this);
        this.thumbnailCache = new ThumbnailStore(this.activity.getApplicationContext());
    }

    @Override
    public final View getGroupView(
            int groupPosition, boolean groupState, View groupView, ViewGroup viewGroup)
    {
        // Only freshly inflated headers get fonts and the long-press handler; recycled ones
        // already carry them.
        if (groupView == null)
        {
            groupView = this.activity.getLayoutInflater().inflate(R.layout.video_recording_group_item, viewGroup, false);
            UiUtils.applyFontRecursive(this.activity, groupView, 0, "sans-serif");
            groupView.setOnLongClickListener(new GroupLongClickListener());
        }
        bindGroupHeader(groupView, groupPosition, groupState);
        // The click listener is replaced on every bind because it captures this position and
        // expanded state.
        groupView.setOnClickListener(new RecordingsGroupClickListener(this, groupPosition, groupState));
        return groupView;
    }

    @Override
    public final View getChildView(
            int groupPosition, int childPosition, boolean isLastChild,
            View childView, ViewGroup viewGroup)
    {
        RecordViewHolder vh;

        try
        {
            // Recycled rows carry their RecordViewHolder in the view tag. New rows get one built,
            // and the icon area's width is set to the item height.
            if (childView == null)
            {
                childView = this.activity.getLayoutInflater().inflate(R.layout.videorecordinglistitem, viewGroup, false);
                UiUtils.applyFontRecursive(this.activity, childView, 0, "sans-serif");
                vh = new RecordViewHolder((byte) 0);
                vh.rootView = childView.findViewById(R.id.icon_layout);
                vh.icon = (ImageView) childView.findViewById(R.id.icon);
                vh.overlay = (ImageView) childView.findViewById(R.id.check);
                vh.nameView = (TextView) childView.findViewById(R.id.camera_name);
                vh.valueView = (TextView) childView.findViewById(R.id.comment);
                vh.timeView = (TextView) childView.findViewById(R.id.date);
                childView.setTag(vh);
                LinearLayout.LayoutParams rootViewParams = (LinearLayout.LayoutParams) vh.rootView.getLayoutParams();
                rootViewParams.width = this.itemHeight;
                vh.rootView.setLayoutParams(rootViewParams);
                childView.setOnLongClickListener(new ChildLongClickListener());
            }
            else
            {
                vh = (RecordViewHolder) childView.getTag();
            }

            /* 0. set visual properties on child. */
            childView.setOnClickListener(this.itemClickListener);
            childView.setBackgroundResource(R.drawable.selector_list_item_bg);
            childView.findViewById(R.id.colored_vertical_bar).setBackgroundColor(this.highlightColor);

            /* 1. get base information on record. */
            VideoRecord record = (VideoRecord)((List)
                    this.recordsByGroup.get(((DateRange)this.groups.get(this.toGroupIndex(groupPosition))).start)
                    ).get(childPosition);
            Long recordId = record.getId().getLongId();
            vh.recordId = recordId;
            Bitmap thumbnail = (Bitmap) RecordingsExpandableAdapter.bitmapCache.get(recordId);
            // On a cache miss a BitmapLoadThread is started for this id, and the row shows the
            // type icon in the meantime.
            if (thumbnail == null)
            {
                new BitmapLoadThread(this, recordId).start();
            }
            // The accessibility description starts with the sensor name, and each state branch
            // appends a hint.
            StringBuilder naBuilder = new StringBuilder(record.getSensorName());

            /* --- icon handling. */
            Integer stateKey = (Integer) RecordingsExpandableAdapter.selectedStates.get(recordId);
            // Unselected: any flip or scale animations stored in view tags by an earlier binding
            // are cancelled so they can't alter this reused row.
            if (stateKey == null)
            {
                if (vh.icon.getTag(R.string.flip_anim_tag_key) != null)
                {
                    ((Animation) vh.icon.getTag(R.string.flip_anim_tag_key)).cancel();
                    vh.icon.setTag(R.string.flip_anim_tag_key, null);
                }
                vh.icon.clearAnimation();
                if (vh.overlay.getTag(R.string.scale_up_anim_tag_key) != null)
                {
                    ((Animation) vh.overlay.getTag(R.string.scale_up_anim_tag_key)).cancel();
                    vh.overlay.setTag(R.string.scale_up_anim_tag_key, null);
                }
                if (vh.overlay.getTag(R.string.scale_down_anim_tag_key) != null)
                {
                    ((Animation) vh.overlay.getTag(R.string.scale_down_anim_tag_key)).cancel();
                    vh.overlay.setTag(R.string.scale_down_anim_tag_key, null);
                }
                vh.overlay.clearAnimation();
                // Without a thumbnail the icon reflects the recording type, image or video, on the
                // placeholder background.
                if (thumbnail == null)
                {
                    if (record.getRecordingType() == VideoRecordingType.IMAGE)
                    {
                        vh.icon.setImageResource(R.drawable.iclog_image_recording);
                    }
                    else
                    {
                        vh.icon.setImageResource(R.drawable.iclog_video_recording);
                    }
                    vh.icon.setBackgroundResource(R.drawable.video_recording_icon_bg);
                    vh.icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                else
                {
                    vh.icon.setImageBitmap(thumbnail);
                    vh.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                // Clearing the resource tag tells animateSelection that the icon no longer shows
                // the selected drawable.
                vh.icon.setTag(R.string.resource_id_tag_key, null);
                vh.overlay.setVisibility(View.GONE);
                naBuilder.append(". ").append(activity.getString(R.string.accessibility_hint_double_tap_to_select));
            }
            else if (stateKey == 0)
            {
                childView.setBackgroundResource(R.drawable.selector_video_record_item_bg_selected);
                vh.icon.setImageResource(R.drawable.list_item_icon_bg_selected);
                vh.icon.setTag(R.string.resource_id_tag_key, Integer.valueOf(R.drawable.list_item_icon_bg_selected));
                vh.overlay.setVisibility(View.VISIBLE);
                AppHelper.setBackgroundCompat(vh.icon, null);
                vh.icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                naBuilder.append(". ").append(activity.getString(R.string.accessibility_device_selected));
            }
            else if (stateKey == 1)
            {
                childView.setBackgroundResource(R.drawable.selector_video_record_item_bg_selected);
                RecordingsExpandableAdapter.selectedStates.put(recordId, 3);
                animateSelection(recordId, vh, record.getRecordingType(), true);
                naBuilder.append(". ").append(activity.getString(R.string.accessibility_device_selected));
            }
            else if (stateKey == 2)
            {
                vh.icon.setImageResource(R.drawable.list_item_icon_bg_selected);
                vh.icon.setTag(R.string.resource_id_tag_key, Integer.valueOf(R.drawable.list_item_icon_bg_selected));
                vh.overlay.setVisibility(View.VISIBLE);
                AppHelper.setBackgroundCompat(vh.icon, null);
                vh.icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                RecordingsExpandableAdapter.selectedStates.put(recordId, 4);
                animateSelection(recordId, vh, record.getRecordingType(), false);
                naBuilder.append(". ").append(activity.getString(R.string.accessibility_hint_double_tap_to_select));
            }
            else if(stateKey == 3)
            {
                childView.setBackgroundResource(R.drawable.selector_video_record_item_bg_selected);
                naBuilder.append(". ").append(activity.getString(R.string.accessibility_device_selected));
            }
            // Set after every branch so the icon always names the record currently bound.
            vh.icon.setTag(R.string.record_id_tag_key, recordId);
            vh.rootView.setOnClickListener(this.iconClickListener);
            vh.rootView.setContentDescription(naBuilder);

            /* 2. set camera name. */
            boolean matched = false;
            String highlightColorCode = this.activity.getResources().getString(R.color.recordings_pink);
            // Uses the recording name when set, otherwise the sensor name.
            String cameraName = record.getRecordingName() != null ? record.getRecordingName() : record.getSensorName();
            String recordCaption = UiUtils.highlightMatch(this.searchText, cameraName, highlightColorCode);
            if (recordCaption != null)
            {

                matched = true;
            }
            else
            {
               recordCaption = cameraName;
            }

            vh.nameView.setText(Html.fromHtml(recordCaption));

            /* set reason. */
            String triggerName = "";
            VideoRecordingTriggerType recordingTriggerType = record.getTriggerType();
            if (recordingTriggerType != null)
            {
                triggerName = UiUtils.getRecordingTriggerLabel(this.activity.getApplicationContext(), recordingTriggerType);
            }
            String reasonContent;
            if (! matched && (reasonContent = UiUtils.highlightMatch(this.searchText, triggerName, highlightColorCode)) != null)
            {
                matched = true;
            }
            else
            {
                reasonContent = triggerName;
            }
            vh.valueView.setText(Html.fromHtml(reasonContent));

            /* set date. */
            String dateName = fragment.getGatewaySnapshot().getVideoRecordFormattedDate(recordId);
            // Once an earlier field has matched, the date is shown plain. A null result here also
            // falls back to the plain date.
            String dateContent = matched ? dateName : UiUtils.highlightMatch(this.searchText, dateName, highlightColorCode);
            if (dateContent == null)
            {
                dateContent = dateName;
            }
            vh.timeView.setText(Html.fromHtml(dateContent));

            /* --- toggle accessibility. */
            if (UiUtils.isAccessibilityTouchEnabled(this.activity))
            {
                childView.setAccessibilityDelegate(new RecordRowAccessibilityDelegate(vh));
            }
            vh.rootView.setEnabled(this.itemsEnabled);
            return childView;
        }
        catch (Exception e)
        {
            return childView;
        }
    }

    @Override
    public final int getChildrenCount(int groupPosition)
    {
        // Positions beyond the visible groups report no children.
        return groupPosition < this.visibleGroupIndices.size() ?
                this.getRecordCount((Integer)this.visibleGroupIndices.get(groupPosition)) : 0;
    }

    @Override
    public final Object getChild(
            int groupPosition, int childPosition)
    {
        int groupIndex = this.toGroupIndex(groupPosition);
        VideoRecord record = null;
        try
        {
            // An out-of-range child position yields null instead of throwing.
            record = (VideoRecord) ((List) this.recordsByGroup.get(((DateRange)this.groups.get(groupIndex)).start)).get(childPosition);
        }
        catch (IndexOutOfBoundsException e)
        {}
        return record;
    }

    @Override
    public final long getChildId(
            int groupPosition, int childPosition)
    {
        // Ids are plain positions and hasStableIds is false, so rows are not tracked by identity
        // across data changes.
        return childPosition;
    }

    @Override
    public final Object getGroup(
            int groupPosition)
    {
        // Unknown positions resolve to group 0 through toGroupIndex.
        int groupIndex = this.toGroupIndex(groupPosition);
        return this.groups.get(groupIndex);
    }

    @Override
    public final int getGroupCount()
    {
        int count = 0;
        try
        {
            // Rebuilds the position mapping on every call. A group is listed if it holds records
            // or is flagged as loading.
            this.visibleGroupIndices.clear();
            if (this.groups != null)
            {
                for (int i = 0; i < this.groups.size(); i++)
                {
                    // The loading flag is unboxed only for empty groups. If such a group has no
                    // entry, the exception is swallowed and the count covers only the groups
                    // checked before it.
                    if (this.getRecordCount(i) > 0 || (Boolean)this.groupLoading.get(((DateRange)this.groups.get(i)).start))
                    {
                        count++;
                        this.visibleGroupIndices.add(Integer.valueOf(i));
                    }
                }
            }

        }
        catch (Exception e)
        {}
        return count;
    }

    @Override
    public final long getGroupId(
            int groupPosition)
    {
        return this.toGroupIndex(groupPosition);
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(
            int groupPosition, int childPosition)
    {
        return true;
    }

    @Override
    public final Filter getFilter()
    {
        return new RecordFilter(this);
    }

    @Override
    public final boolean handleMessage(Message message)
    {
        boolean handled;
        // Only what == 0 is handled, as a full data refresh. Other messages return false, so the
        // Handler's own handleMessage gets them.
        if (message.what == 0)
        {
            notifyDataSetChanged();
            handled = true;
        }
        else
        {
            handled = false;
        }
        return handled;
    }

    /* BaseGroupedAdapter. */
    @Override
    public final void bindPinnedHeader(View root, int groupPosition)
    {
        // Pinned headers take their expanded state from the group's own selected flag rather than
        // from the list.
        UiUtils.applyFontRecursive(this.activity, root, 0, "sans-serif");
        boolean groupState = ((DateRange) this.getGroup(groupPosition)).selected;
        bindGroupHeader(root, groupPosition, groupState);
        root.setOnClickListener(new ExpandToggleListener(this, groupPosition, groupState));
    }

    public final void setGroups(List groups)
    {
        // Expanded flags are carried over by index, not by date range. For example, if old groups
        // 0 and 2 were expanded and the new list has two groups, only new group 0 starts expanded.
        List expanded = new ArrayList();
        if (this.groups != null)
        {
            for (int i = 0; i < this.groups.size(); i++)
            {
                if (((DateRange)this.groups.get(i)).selected)
                {
                    expanded.add(Integer.valueOf(i));
                }
            }
        }
        this.groups = groups;
        Iterator idx = expanded.iterator();
        while (idx.hasNext())
        {
            int i = (Integer)idx.next();
            if (i < this.groups.size() && i < this.groups.size())
            {
                ((DateRange)this.groups.get(i)).selected = true;
            }
        }
    }

    public final void setAllRecords(List list)
    {
        // Only stored here; no grouping or refresh happens.
        this.allRecords = list;
    }

    public final void setLoading(boolean loading)
    {
        // With true, every group is flagged as loading, so all groups stay visible with spinners.
        if (loading)
        {
            for (DateRange group : (List<DateRange>)this.groups)
            {
                this.groupLoading.put(group.start, true);
            }
        }
        else
        {
            this.groupLoading.put(((DateRange)this.groups.get(0)).start, true);
        }
        notifyDataSetChanged();
    }

    public final void clearLoading()
    {
        // Every group's flag is reset, so empty groups drop out of the list on the refresh that
        // follows.
        if (this.groups != null)
        {
            for (DateRange group : (List<DateRange>)this.groups)
            {
                this.groupLoading.put(group.start, false);
            }
        }
        notifyDataSetChanged();
    }

    public static void clearSelection()
    {
        selectedStates.clear();
    }

    public static void updateSelection(
            List idList, List activeList)
    {
        // Ids found in activeList are set to 2 so that their next bind plays the deselection
        // animation. All others are dropped from the map at once.
        Iterator idx = idList.iterator();
        while (idx.hasNext())
        {
            Long id = (Long)idx.next();
            if (activeList.contains(id))
            {
                RecordingsExpandableAdapter.selectedStates.put(id, 2);
            }
            else
            {
                RecordingsExpandableAdapter.selectedStates.remove(id);
            }
        }
    }

    public static void resetSelection(
            Long id)
    {
        // Keeps the key but with a null state, which every reader treats as unselected.
        RecordingsExpandableAdapter.selectedStates.put(id, null);
    }

    public static List getSelectedIds()
    {
        List selections = new ArrayList();
        Iterator idx = RecordingsExpandableAdapter.selectedStates.keySet().iterator();
        while (idx.hasNext())
        {
            Long f = (Long)idx.next();
            Integer v = (Integer)RecordingsExpandableAdapter.selectedStates.get(f);
            // States 0, 1 and 3 (selected, selecting, selection animating) count as selected; the
            // deselecting states 2 and 4 do not.
            if (v != null && (v == 0 || v == 1 || v == 3))
            {
                selections.add(f);
            }
        }
        return selections;
    }

    public static int countSelected()
    {
        int cnt = 0;
        // Uses the same rule as getSelectedIds: only states 0, 1 and 3 are counted.
        if (RecordingsExpandableAdapter.selectedStates != null && RecordingsExpandableAdapter.selectedStates.size() > 0){
            Iterator f = RecordingsExpandableAdapter.selectedStates.values().iterator();
            while (f.hasNext())
            {
                Integer v = (Integer)f.next();
                if (v != null && (v == 0 || v == 1 || v == 3)){
                    cnt++;
                }
            }
        }
        return cnt;
    }

    public final void clearThumbnails()
    {
        // Empties both the in-memory cache and the ThumbnailStore, then refreshes. Rows then fall
        // back to type icons and start new loads on bind.
        RecordingsExpandableAdapter.bitmapCache.clear();
        this.thumbnailCache.clear();
        this.notifyDataSetChanged();
    }

    public final void removeThumbnail(
            long key)
    {
        // Drops one thumbnail from both caches without refreshing the list.
        RecordingsExpandableAdapter.bitmapCache.remove(key);
        this.thumbnailCache.deleteThumbnail(key);
    }

    public static void clearBitmapCache()
    {
        RecordingsExpandableAdapter.bitmapCache.clear();
    }

    public final void setGroupEnabled(boolean enabled, ViewGroup viewGroup)
    {
        // The flag reaches rows only when they are next bound.
        this.itemsEnabled = enabled;
        viewGroup.setEnabled(enabled);
    }

    /**
     * Stores the expanded flag on the group at this list position, where bindPinnedHeader reads it
     * back.
     */
    public final void setGroupExpanded(
            int groupPosition, boolean expanded)
    {
        ((DateRange)this.groups.get(this.toGroupIndex(groupPosition))).selected = expanded;
    }

    private int toGroupIndex(
            int groupPosition)
    {
        // Positions beyond the last getGroupCount result fall back to group 0.
        return groupPosition < this.visibleGroupIndices.size() ? (Integer) this.visibleGroupIndices.get(groupPosition) : 0;
    }

    private int getRecordCount(
            int groupIndex)
    {
        // Returns 0 when the groups, the map or the group's list is missing.
        return this.recordsByGroup != null && this.groups != null
                && this.groups.get(groupIndex) != null
                && this.recordsByGroup.get(((DateRange) this.groups.get(groupIndex)).start) != null
                ? ((List) this.recordsByGroup.get(((DateRange) this.groups.get(groupIndex)).start)).size() : 0;
    }

    final void distributeRecords(List records)
    {
        // Each list in recordsByGroup must already exist, as applyRecords creates them. A record
        // is filed under the first group that contains its timestamp and is dropped if no group
        // does.
        for (VideoRecord record : (List<VideoRecord>) records)
        {
            long stamp = record.getDate().getTime();
            for (DateRange group : (List<DateRange>)this.groups)
            {
                if (group.contains(stamp))
                {
                    ((List)this.recordsByGroup.get(group.start)).add(record);
                    break;
                }
            }
        }

        // Every group's list is then sorted with RecordDateComparator, including groups that
        // received nothing.
        for (Map.Entry recordEntry : (Set<Map.Entry>)this.recordsByGroup.entrySet())
        {
            Collections.sort((List)recordEntry.getValue(), new RecordDateComparator());
        }
    }

    private void animateSelection(long recordId, RecordViewHolder holder, VideoRecordingType recType, boolean forward)
    {
        // showAnim and hideAnim load the same resource as separate instances, so the icon and the
        // overlay each run their own.
        Animation showAnim = AnimationUtils.loadAnimation(this.activity, R.anim.hide_selected_icon);
        Animation scaleAnim = AnimationUtils.loadAnimation(this.activity, R.anim.scale_icon_check);
        Animation hideAnim = AnimationUtils.loadAnimation(this.activity, R.anim.hide_selected_icon);
        showAnim.setRepeatCount(1);
        // The single repeat plays backwards.
        showAnim.setRepeatMode(Animation.REVERSE);
        showAnim.setAnimationListener(new RecordingAnimationListener(forward, recordId, holder, scaleAnim, recType));
        holder.icon.startAnimation(showAnim);
        Integer rid = (Integer)holder.icon.getTag(R.string.resource_id_tag_key);
        Integer resourceId = rid != null ? rid : -1;
        // The check overlay is faded only when deselecting an icon that currently shows the
        // selected drawable. The state 2 branch in getChildView sets exactly that before calling
        // here.
        if (!forward && resourceId.intValue() == R.drawable.list_item_icon_bg_selected)
        {
            holder.overlay.startAnimation(hideAnim);
        }
    }

    private void bindGroupHeader(final View groupView, int groupPosition, final boolean groupExpanded)
    {
        final int groupIndex = this.toGroupIndex(groupPosition);
        final int recordCount = this.getRecordCount(groupIndex);
        groupView.findViewById(R.id.group_indicator_background).setBackgroundColor(this.highlightColor);
        ((GradientDrawable) ((ImageView) groupView.findViewById(R.id.group_indicator_icon_background)).getBackground()).setColor(this.highlightColor);
        ImageView groupThumb = (ImageView) groupView.findViewById(R.id.group_indicator_icon);
        // Expanded headers get top padding and folded ones left padding around the indicator icon.
        groupThumb.setImageResource(groupExpanded ? R.drawable.icon_list_header_expanded : R.drawable.icon_list_header_folded);
        if (groupExpanded)
        {
            groupThumb.setPadding(0, this.indicatorPadding, 0, 0);
        }
        else
        {
            groupThumb.setPadding(this.indicatorPadding, 0, 0, 0);
        }
        ((DateRange)this.groups.get(groupIndex)).selected = groupExpanded;
        // The expanded state passed in has just been written back to the group, so
        // DateRange.selected stays in step for setGroups and pinned headers.
        final TextView groupName = (TextView) groupView.findViewById(R.id.group_title);
        groupName.setText(((DateRange)this.groups.get(groupIndex)).label);
        final TextView groupCount = (TextView) groupView.findViewById(R.id.group_entry_nb);
        final ImageView groupRefresh = (ImageView) groupView.findViewById(R.id.group_refresh_icon);
        final Boolean groupLoading = (Boolean)this.groupLoading.get(((DateRange)this.groups.get(groupIndex)).start);
        // A loading group hides its count and spins the refresh icon.
        if (groupLoading != null && groupLoading)
        {
            groupCount.setVisibility(View.GONE);
            groupRefresh.setVisibility(View.VISIBLE);
            // Spins about the view's own center, one turn per second, forever.
            RotateAnimation spinAnim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            spinAnim.setInterpolator(new LinearInterpolator());
            spinAnim.setRepeatCount(Animation.INFINITE);
            spinAnim.setDuration(1000L);
            groupRefresh.startAnimation(spinAnim);
        }
        else
        {
            groupCount.setVisibility(View.VISIBLE);
            groupRefresh.setVisibility(View.GONE);
            // Clears the spin so a recycled header stops rotating.
            groupRefresh.setAnimation(null);
            // The count stays blank until records have been applied once. After that, recordCount
            // fills argument {0} of the resource pattern, for example 0 for an empty loaded group.
            if (this.loaded)
            {
                groupCount.setText(MessageFormat.format(this.entryCountFormat, recordCount));
            }
            else
            {
                groupCount.setText("");
            }
        }
        if (UiUtils.isAccessibilityTouchEnabled(this.activity))
        {
            groupView.setAccessibilityDelegate(new SectionAccessibilityDelegate(this, groupName, groupCount, groupExpanded));
        }
    }
}
