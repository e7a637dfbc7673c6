package com.zaldevo.ch.mobile.android.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The views of one partition tile of the mosaic, kept as the tile's tag with the partition's id.
 */
public final class PartitionTag {
    public Long        partitionId;
    TextView           displayName;
    ImageView          background;
    View               countDownView;
    TextView           countDown;
    TextView           delayMode;
    TextView           delayModeLeftArrow;
    TextView           delayModeRightArrow;
    ProgressBar        progressBar;
    ImageView          status;
    View               statusContainer;
}
