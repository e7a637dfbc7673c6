/*
 * Holds a list row's view references in public fields so they are looked up once and reused.
 * GroupIndicatorPreDrawListener reads groupView, whose parent must be a RelativeLayout, and
 * indicatorAnchor.
 */
package com.zaldevo.ch.mobile.android.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ItemViewHolder {
    public TextView       primaryText;
    public TextView       secondaryText;
    public TextView       statusText;
    public TextView       dateText;
    public RelativeLayout itemContainer;
    public ImageView      checkIcon;
    public ImageView      rightIcon;
    public View           indicatorAnchor;
    public ImageView      scenarioIcon;
    public ImageView      faultIcon;
    public View           groupView;
    public View           addActionButton;
    public ImageView      moreArrow;
    public ImageView      arrowIcon;
}
