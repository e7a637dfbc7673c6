/*
 * Shows one square tile per partition in a grid, inflating tiles on demand and filling each from
 * the partition list and from per-partition countdown, delay-mode and progress state kept in maps
 * keyed by partition id. setPartitions stores the list under a lock and redraws. The countdown and
 * progress setters only change the maps, so their effect appears on the next refreshViews
 * (setCountDownValues can trigger one). Tile size comes from setFragmentWidth, so that should be
 * set before the list. releaseBitmaps detaches the bitmaps from the background views recorded
 * during refresh.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LongSparseArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.task.PartitionBackgroundLoader;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.util.linereader.BitmapCache;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.BasePartition;

import java.util.ArrayList;
import java.util.List;

public class PartitionMosaicGridLayout extends GridLayout {

	@SuppressWarnings("unused")
	private static final String TAG = PartitionMosaicGridLayout.class.getSimpleName();

	private Context context;
	private OnClickListener clickListener = null;

	/**
	 * Raw list whose elements are cast to ArmingPartition when read, so other element types throw
	 * ClassCastException; setPartitions replaces it as a whole and it may be null.
	 */
	private List partitions = new ArrayList();

	/**
	 * These four maps are keyed by partition long id; the first three are guarded by LOCK.
	 */
	private LongSparseArray countDownTexts = new LongSparseArray();
	private LongSparseArray delayModeTexts = new LongSparseArray();
	private LongSparseArray progressStates = new LongSparseArray();
	/**
	 * Background views seen by refreshViews, one per id, later cleared by releaseBitmaps; accessed
	 * without LOCK.
	 */
	private LongSparseArray backgroundViews = new LongSparseArray();

	/**
	 * Each tile is fragmentWidth / 2 on both sides, e.g. 720 gives 360 x 360; while unset it is 0,
	 * giving zero-size tiles.
	 */
	private int fragmentWidth;

	/**
	 * When true, the arming-mode icon is hidden even if one exists.
	 */
	private boolean hideStatus = false;

	public PartitionMosaicGridLayout(Context context) {
		super(context);
		this.context = context;
	}

	public PartitionMosaicGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public PartitionMosaicGridLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * The listener is stored instead of being passed to super, so the grid itself gets none;
	 * refreshViews attaches it to each tile that has a partition.
	 */
	@Override
	public void setOnClickListener(OnClickListener listener) {
		clickListener = listener;
	}

	public void setFragmentWidth(int width) {
		fragmentWidth = width;
	}

	public final int getPartitionCount() {
		synchronized (LOCK) {
			int size = 0;
			if (this.partitions != null) {
				size = this.partitions.size();
			}
			return size;
		}
	}

	/**
	 * Returns 0 when the list is null or the partition has no id; an index outside the list throws
	 * from List.get.
	 */
	public final long getPartitionId2(int index) {
		synchronized (LOCK) {
			if (this.partitions != null) {
				if (((ArmingPartition) this.partitions.get(index)).getPartitionId() != null) {
					return ((ArmingPartition) this.partitions.get(index))
							.getPartitionId().getLongId();
				}
			}
			return 0L;
		}
	}

	/**
	 * The given list is kept by reference, and later refreshes read it directly.
	 */
	public final void setPartitions(List list,
			boolean maintenanceMode) {
		synchronized (LOCK) {
			partitions = list;
			hideStatus = maintenanceMode;
		}
		refreshViews();
	}

	/**
	 * Child i is paired with list element i: an existing child is reused, otherwise one is
	 * inflated and inserted at i. Children beyond the list size are left as they are. The tag
	 * holder is rebuilt on every pass.
	 */
	public final void refreshViews() {
		int count = getPartitionCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			GatewaySnapshot snapshot = GatewaySnapshot
					.getInstance(this.context);
			ArmingPartition part = null;
			if (partitions != null) {
				part = ((ArmingPartition) partitions.get(i));
			}
			if (child == null) {
				child = LayoutInflater.from(context).inflate(
						R.layout.partition_mosaic_item, this, false);
				UiUtils.applyFontRecursive(context, child, 0, "sans-serif");
				addView(child, i);
			}
			PartitionTag holder = new PartitionTag();
			holder.displayName = (TextView) child.findViewById(R.id.display_name);
			UiUtils.applyFontRecursive(context, holder.displayName, 0, "sans-serif-light");
			holder.background = (ImageView) child.findViewById(R.id.background);
			holder.countDownView = child.findViewById(R.id.count_down_view);
			holder.countDown = ((TextView) child.findViewById(R.id.count_down));
			holder.delayMode = ((TextView) child.findViewById(R.id.delay_mode));
			holder.delayModeLeftArrow = ((TextView) child.findViewById(R.id.delay_mode_left_arrow));
			holder.delayModeRightArrow = ((TextView) child
					.findViewById(R.id.delay_mode_right_arrow));
			holder.progressBar = ((ProgressBar) child.findViewById(R.id.progress_bar));
			holder.status = ((ImageView) child.findViewById(R.id.status));
			child.findViewById(R.id.nfc_selected_partition);
			// The status icon's parent receives the spoken description set at the end of this
			// loop.
			holder.statusContainer = ((View) holder.status.getParent());
			child.setTag(holder);

			View sunblindLayout = child
					.findViewById(R.id.sunblindLayout);
			sunblindLayout.setVisibility(View.VISIBLE);

			GridLayout.LayoutParams params = (GridLayout.LayoutParams) child
					.getLayoutParams();
			params.width = fragmentWidth / 2;
			params.height = fragmentWidth / 2;
			child.setLayoutParams(params);

			if (part != null) {
				String display = UiUtils
						.getPartitionDisplayName((BasePartition) part);
				holder.displayName.setText(display);
				Long partitionId = UiUtils.getPartitionLongId(part);
				holder.partitionId = partitionId;
				// The cached bitmap, looked up by the id's string form, is shown immediately; a
				// loader replaces it only when the snapshot reports a mismatch.
				Bitmap bitmap = BitmapCache.getInstance(this.context).getBitmap(
						partitionId.toString());
				holder.background.setImageBitmap(bitmap);

				if (!snapshot.isPartitionBackgroundMatch(partitionId,
						snapshot.getBackgroundResource(partitionId))) {
					(new PartitionBackgroundLoader(holder.background)).execute(
							new Long[] { partitionId });
				}

				// A later refresh with the same id replaces the stored view.
				backgroundViews.put(partitionId.longValue(), holder.background);

				Integer armingModeIcon = UiUtils.getArmingModeIcon(part
						.getArmingMode());
				if ((armingModeIcon == null) || hideStatus) {
					holder.status.setVisibility(View.INVISIBLE);
				} else {
					holder.status.setVisibility(View.VISIBLE);
					holder.status.setImageResource(armingModeIcon);
				}
				String countDown = null;
				String delayMode = null;
				Integer progressState = null;
				child.setOnClickListener(clickListener);

				// The three maps are read together under the same lock their setters use.
				synchronized (LOCK) {
					countDown = (String) countDownTexts.get(partitionId);
					delayMode = (String) delayModeTexts.get(partitionId);
					progressState = (Integer) progressStates.get(partitionId);
				}

				// Delay-mode text alone decides whether the countdown area shows. Without a
				// countdown, the two arrow strings are swapped between the left and right views.
				if (delayMode != null) {
					holder.countDownView.setVisibility(View.VISIBLE);
					holder.delayMode.setText(delayMode);
					if (countDown != null) {
						holder.countDown.setVisibility(View.VISIBLE);
						holder.countDown.setText(countDown);
						holder.delayModeLeftArrow
								.setText(context
										.getString(R.string.delay_mode_left_arrow));
						holder.delayModeRightArrow
								.setText(context
										.getString(R.string.delay_mode_right_arrow));
					} else {
						holder.countDown
								.setVisibility(View.GONE);
						holder.delayModeLeftArrow
								.setText(context
										.getString(R.string.delay_mode_right_arrow));
						holder.delayModeRightArrow
								.setText(context
										.getString(R.string.delay_mode_left_arrow));
					}
				} else {
					holder.countDownView.setVisibility(View.INVISIBLE);
				}

				// Only the presence of an entry matters; the stored value is never read.
				if (progressState != null) {
					holder.progressBar.setVisibility(View.VISIBLE);
				} else {
					holder.progressBar.setVisibility(View.INVISIBLE);
				}

				// For example, display "Garage", label "Armed", delay "Exit" and countdown "0:30"
				// give "Garage, Armed, Exit 0:30".
				String displayName = display;
				String armingModeLabel = UiUtils.getArmingModeLabel(
						this.context, part.getArmingMode());
				if (armingModeLabel != null) {
					displayName = displayName + ", " + armingModeLabel;
				}
				if (delayMode != null) {
					displayName = displayName + ", " + delayMode
							+ (countDown != null ? " " + countDown : "");
				}
				holder.statusContainer.setContentDescription(displayName);
				holder.statusContainer.setAccessibilityDelegate(new ContentDescriptionDelegate());
			}
		}
	}

	/**
	 * partitionId must not be null, because it is unboxed. A null delayModeMsg hides the countdown
	 * view on the next refresh.
	 */
	public void setCountDownValues(Long partitionId, String delayModeMsg,
			String countDown, boolean refreshViews) {
		synchronized (LOCK) {
			delayModeTexts.put(partitionId.longValue(), delayModeMsg);
			countDownTexts.put(partitionId.longValue(), countDown);
		}
		if (refreshViews) {
			refreshViews();
		}
	}

	/**
	 * Nothing is redrawn here; the countdown stays visible until the next refreshViews.
	 */
	public final void clearCountDown(Long partitionId) {
		synchronized (LOCK) {
			delayModeTexts.remove(partitionId.longValue());
			countDownTexts.remove(partitionId.longValue());
		}
	}

	public final void clearCountDownValues() {
		synchronized (LOCK) {
			delayModeTexts.clear();
			countDownTexts.clear();
		}
	}

	/**
	 * A null id throws on unboxing; the bar appears on the next refreshViews.
	 */
	public final void showProgress(Long partitionId) {
		synchronized (LOCK) {
			progressStates.put(partitionId.longValue(), Integer.valueOf(0));
		}
	}

	public final void hideProgress(Long partitionId) {
		synchronized (LOCK) {
			progressStates.remove(partitionId.longValue());
		}
	}

	/**
	 * Each drawable's callback is cleared before its bitmap is removed. The map is then emptied,
	 * so views are recorded again only by a later refresh.
	 */
	public final void releaseBitmaps() {
		for (int i = 0; i < backgroundViews.size(); i++) {
			ImageView imageView = (ImageView) backgroundViews.valueAt(i);
			if (imageView != null) {
				if (imageView.getDrawable() != null) {
					imageView.getDrawable().setCallback(null);
				}
				imageView.setImageBitmap(null);
			}
		}
		backgroundViews.clear();
	}

	/**
	 * Static, so every instance of this grid synchronizes on the same object.
	 */
	private static final Object LOCK = new Object();

}
