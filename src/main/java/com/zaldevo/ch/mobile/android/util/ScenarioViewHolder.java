package com.zaldevo.ch.mobile.android.util;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Plain holder for the views of one scenario row. Every field starts null until the row is bound.
 */
public final class ScenarioViewHolder {
    public View  rootView;

    public ImageView leftIcon;
    public ImageView statusIcon;

    public TextView  titleText;
    public TextView  subtitleText;

    public Button    actionButton;
    public ImageView expandIcon;
    public View      contentView;
}
