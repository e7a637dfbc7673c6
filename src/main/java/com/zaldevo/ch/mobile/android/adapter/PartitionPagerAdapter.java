/*
 * Pager adapter for partition pages. With more than one partition, page 0 is a mosaic summary page
 * taken from the view hierarchy around the anchor view, and page n shows partition n-1; with one
 * or none, pages map directly to partitions. Each partition page shows an editable name, a
 * background bitmap from BitmapCache or PartitionBackgroundLoader, and a sunblind sized by a seek
 * bar value stored per partition id. Live page views are kept by position, so notifyDataSetChanged
 * can refresh names, backgrounds and seek bar visibility in place before the pager re-queries
 * getItemPosition. The partition list and page count are read under a static lock.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.support.v4.view.PagerAdapter;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.PartitionsFragment;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.task.PartitionBackgroundLoader;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.util.linereader.BitmapCache;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.widget.PartitionEditText;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.BasePartition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class PartitionPagerAdapter extends PagerAdapter {
    /**
     * Static, so a single lock is shared by all adapter instances; it guards setPartitions,
     * getCount and getPartition.
     */
    private static final Object lock = new Object();
    PartitionsFragment fragment = null;
    /**
     * Raw list of ArmingPartition; entries are cast on read.
     */
    private List partitions = new ArrayList<>();
    GatewaySnapshot snapshot = null;
    /**
     * Maps each pager position to the view created for it. It is filled in instantiateItem, pruned
     * in destroyItem and emptied by clearPages.
     */
    private HashMap pageViews = new HashMap<>();
    final Context context;
    /**
     * Sunblind value per partition id, used as a weight out of 100. It is loaded from
     * PreferenceStore and written back by SunblindSeekBarListener.
     */
    LongSparseArray sunblindValues;
    private View anchorView = null;
    /**
     * Tracks, per partition id, whether that partition's seek bar is shown; a missing entry means
     * hidden.
     */
    private LongSparseArray expandedStates = new LongSparseArray();

    public PartitionPagerAdapter(PartitionsFragment fragment, View anchorView) {
        context = fragment.getActivity().getApplicationContext();
        this.fragment = fragment;
        this.anchorView = anchorView;
        snapshot = GatewaySnapshot.getInstance(context);
        sunblindValues = PreferenceStore.loadPartitionsInfo(context);
    }

    @Override
    public final int getCount() {
        synchronized (lock) {
            int partitionsCount = partitions != null ? partitions.size() : 0;
            // The extra page is the mosaic: 3 partitions give 4 pages, 1 gives 1, and 0 gives 0.
            return (partitionsCount > 1) ? partitionsCount + 1 : partitionsCount;
        }
    }

    @Override
    @NonNull
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {

        View view;
        // Mosaic case: position 0 whenever the list is null or does not hold exactly one entry.
        // The view is not inflated here but taken from the anchor view's grandparent.
        if (position <= 0 && (partitions == null || partitions.size() != 1)) {
            view = (View) anchorView.getParent().getParent();
            TextView allTitle = (TextView) view.findViewById(R.id.all_partitions_title);
            UiUtils.applyFontRecursive(context, allTitle, Typeface.NORMAL, "sans-serif");
            // These tags let getItemPosition tell mosaic pages from partition pages and recover
            // the position each view was made for.
            view.setTag(R.string.is_mosaic_view_tag_key, true);
            view.setTag(R.string.view_position_tag_key, position);
            pageViews.put(position, view);

            container.addView(view);

            allTitle.setAccessibilityDelegate(new PartitionAccessibilityDelegate(this, allTitle, container));

        } else {
            // E.g. with 3 partitions, position 2 maps to index 1.
            int index = toDataIndex(position);

            view = LayoutInflater.from(context)
                    .inflate(R.layout.partition_layout, container, false);

            ImageView iv = (ImageView) view.findViewById(R.id.background);
            PartitionEditText tv = (PartitionEditText) view.findViewById(R.id.display_name);
            TextView delayText = (TextView) view.findViewById(R.id.delay_mode);
            tv.setParentFragment(fragment);
            View decodeProgress = view.findViewById(R.id.decode_progress_bar);

            UiUtils.applyFontRecursive(context, tv, Typeface.NORMAL, "sans-serif-light");
            UiUtils.applyFontRecursive(context, delayText, Typeface.NORMAL, "sans-serif-light");

            ArmingPartition partition = (ArmingPartition) partitions.get(index);

            final Long pkey = UiUtils.getPartitionLongId(partition);

            if (view.findViewById(R.id.sunblind)!=null)
            {
                view.findViewById(R.id.sunblind).setVisibility(View.VISIBLE);
            }
            // A partition with no stored value starts at 22, and that default is put into the
            // shared map. It is only persisted once the seek bar moves.
            Integer sobValue = (Integer) sunblindValues.get(pkey);
            if (sobValue == null) {
                sobValue = 22;
                sunblindValues.put(pkey, sobValue);
            }
            setSunblindWeight(view, sobValue);

            SeekBar sb = (SeekBar) view.findViewById(R.id.sunblind_control);

            if (sb != null) {
                // setProgress runs before the listener is attached, so restoring the value does
                // not trigger a save.
                sb.setProgress(sobValue);
                sb.setOnSeekBarChangeListener(new SunblindSeekBarListener(this, view, pkey));
            }

            Bitmap bitmap = BitmapCache.getInstance(context).getBitmap(pkey.toString());
            if (bitmap != null) {
                iv.setImageBitmap(bitmap);
            } else {
                decodeProgress.setVisibility(View.VISIBLE);
            }
            // The loader runs when nothing is cached, or when the snapshot says the cached image
            // no longer matches the partition's background resource. The progress bar shows only
            // when nothing is cached.
            if (bitmap == null
                    || !snapshot.isPartitionBackgroundMatch(pkey, snapshot.getBackgroundResource(pkey))) {
                PartitionBackgroundLoader partitionBackgroundLoader = new PartitionBackgroundLoader(iv);
                partitionBackgroundLoader.execute(pkey);
            }
            String displayName = UiUtils.getPartitionDisplayName((BasePartition) partition);
            // A name being edited in the fragment takes precedence over the stored display name,
            // so recreating a page keeps the unsaved text.
            String editingName = (String) PartitionsFragment.editingNames.get(pkey, null);
            tv.setText(UiUtils.capitalize(editingName != null ? editingName : displayName));
            tv.clearFocus();
            tv.setOnFocusChangeListener(new EditFocusListener(this, tv));
            view.setOnLongClickListener(fragment);

            // The detector is kept in the view's plain tag and reused if present; the fragment
            // handles both gestures and double taps.
            GestureDetector gestureDetector = (GestureDetector) view.getTag();
            if (gestureDetector == null) {
                gestureDetector = new GestureDetector(context, fragment);
                view.setTag(gestureDetector);
            }
            gestureDetector.setOnDoubleTapListener(fragment);
            view.setOnTouchListener(new GestureTouchListener(gestureDetector));
            view.setTag(R.string.is_mosaic_view_tag_key, false);
            view.setTag(R.string.view_position_tag_key, position);
            pageViews.put(position, view);

            container.addView(view);
        }

        return view;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // The position key is dropped, so notifyDataSetChanged skips that page.
        pageViews.remove(position);
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public final void notifyDataSetChanged() {
        try {
            // Walks data indices and converts them to page positions, the inverse of toDataIndex.
            // Pages that are not currently instantiated have no view and are skipped.
            for (int i = 0; partitions != null && i < partitions.size(); i++) {
                int position = partitions != null && partitions.size() > 1 ? i + 1 : i;
                View view = (View) pageViews.get(position);
                ArmingPartition partition = (ArmingPartition) partitions.get(i);
                if (partition != null && view != null) {
                    final Long pkey = UiUtils.getPartitionLongId(partition);
                    EditText tv = (EditText) view.findViewById(R.id.display_name);
                    // A focused name field is left alone so that text being typed is not
                    // overwritten.
                    if (!tv.hasFocus()) {
                        String displayName = UiUtils.getPartitionDisplayName((BasePartition) partition);
                        String txt = (String) PartitionsFragment.editingNames.get(pkey, null);
                        txt = txt == null ? displayName : txt;
                        tv.setText(UiUtils.capitalize(txt));
                    }

                    ImageView iv = (ImageView) view.findViewById(R.id.background);
                    Bitmap bitmap = BitmapCache.getInstance(context).getBitmap(pkey.toString());

                    if (bitmap != null) {
                        boolean isSameAsCached = false;

                        try {
                            // Throws when the drawable is null or not a BitmapDrawable. The
                            // exception leaves isSameAsCached false, so the cached bitmap gets
                            // set.
                            Bitmap currentBitmap = ((BitmapDrawable) iv.getDrawable()).getBitmap();
                            isSameAsCached = bitmap.equals(currentBitmap);
                        } catch (Exception ignored) {
                        }

                        if (!isSameAsCached) {
                            iv.setImageBitmap(bitmap);
                        }
                    }

                    boolean startThread = true;

                    // An ImageView tag of true marks a load already started from here. While it
                    // stays true, later refreshes start no new loader.
                    if (iv.getTag() != null) {
                        startThread = !((Boolean) iv.getTag());
                    }

                    if (startThread) {
                        if (bitmap == null
                                || !this.snapshot.isPartitionBackgroundMatch(pkey, this.snapshot.getBackgroundResource(pkey))) {
                            iv.setTag(true);
                            PartitionBackgroundLoader partitionBackgroundLoader = new PartitionBackgroundLoader(iv);
                            partitionBackgroundLoader.execute(pkey);
                        }
                    }

                    Boolean isExpanded = (Boolean) this.expandedStates.get(pkey);
                    // Seek bar visibility follows expandedStates, so it stays hidden until
                    // toggleExpanded is called for that partition.
                    view.findViewById(R.id.sunblind_control).setVisibility(isExpanded != null && (boolean) isExpanded ? View.VISIBLE : View.GONE);

                }
            }
        } catch (Exception ignored) {}

        // Runs even when the loop above throws, because those exceptions are swallowed; the pager
        // then calls getItemPosition for each live page.
        super.notifyDataSetChanged();
    }

    @Override
    public final int getItemPosition(@NonNull Object object) {
        int position = (int) ((View) object).getTag(R.string.view_position_tag_key);

        int dataIndex = toDataIndex(position);
        boolean isValidPosition = partitions != null
                && dataIndex >= 0
                && dataIndex < partitions.size()
                && partitions.get(dataIndex) != null;

        boolean isMosaicView = (boolean) ((View) object).getTag(R.string.is_mosaic_view_tag_key);

        // Returns POSITION_NONE so the pager recreates a page when a mosaic view now maps to a
        // valid partition, or a partition view no longer does. E.g. going from 1 to 2 partitions,
        // the page at position 0 was a partition view but now maps to index -1, so it is recreated
        // as the mosaic.
        if (position < 0 || (isValidPosition && isMosaicView) || (!isValidPosition && !isMosaicView)) {
            return POSITION_NONE;
        }

        return position;
    }

    /**
     * A null list is ignored and the current partitions are kept. A new list triggers a refresh
     * while the lock is still held.
     */
    public final void setPartitions(List partitions) {
        synchronized (lock) {
            if (partitions != null) {
                this.partitions = partitions;
                notifyDataSetChanged();
            }
        }
    }

    public final View getPageView(int idx) {
        return (View) pageViews.get(idx);
    }

    /**
     * Detaches drawable callbacks and clears the images on every known page, then replaces the
     * map; the views themselves stay in their containers.
     */
    public final void clearPages() {
        for (View pageView : (Collection<View>) pageViews.values()) {
            ImageView imageView = (ImageView) pageView.findViewById(R.id.background);

            if (imageView != null) {
                if (imageView.getDrawable() != null) {
                    imageView.getDrawable().setCallback(null);
                }
                imageView.setImageBitmap(null);
            }
        }
        pageViews = new HashMap();
    }

    private int toDataIndex(int position) {
        return partitions != null && partitions.size() > 1 ? position - 1 : position;
    }

    /**
     * The partition shown on the page, or null for the all-partitions page and for positions out
     * of range.
     */
    public final ArmingPartition getPartition(int position) {
        synchronized (lock) {
            int index = toDataIndex(position);
            return partitions != null && index >= 0 && index < partitions.size() ? (ArmingPartition) partitions.get(index) : null;
        }
    }

    public final void toggleExpanded(long partitionId) {
        Boolean isExpanded = (Boolean) expandedStates.get(partitionId);
        // Flips the state: missing or false becomes true, and true becomes false.
        expandedStates.put(partitionId, isExpanded==null || isExpanded == false);
        notifyDataSetChanged();
    }

    /**
     * Splits the layout between the sunblind and the rest as weights out of 100, e.g. progress 22
     * gives 22 to the sunblind and 78 to the rest.
     */
    static void setSunblindWeight(View view, int progress) {
        View sunblind = view.findViewById(R.id.sunblind);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) sunblind.getLayoutParams();
        lp.weight = progress;
        sunblind.setLayoutParams(lp);

        View sunblindRest = view.findViewById(R.id.sunblind_rest);
        LinearLayout.LayoutParams restParams = (LinearLayout.LayoutParams) sunblindRest.getLayoutParams();
        restParams.weight = 100 - progress;
        sunblindRest.setLayoutParams(restParams);
    }
}
