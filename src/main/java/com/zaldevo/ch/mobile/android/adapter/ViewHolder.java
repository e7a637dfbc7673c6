package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.widget.CountDownWheelView;
import com.zaldevo.ch.mobile.android.widget.MySeekBar;

/**
 * Container for the views of a list row
 */
final class ViewHolder {
    /**
     * Plain field bag with no logic. Any view a row layout lacks stays null, and both flags
     * default to false.
     */
    public TextView textView;
    public View sectionView;
    public ImageView iconView;
    public ImageView badgeView;
    public View headerView;
    public CheckBox checkBox;
    public ImageView statusIcon;
    public View separatorView;
    public TextView valueText;
    public CountDownWheelView countdownWheel;
    public MySeekBar seekBar;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public View rowView;
    public View dividerView;
    public ImageView arrowView;
    public TextView titleText;
    public TextView subtitleText;
    public TextView detailText;
    public boolean selectedFlag;
    public boolean focusFlag;
    public View checkZone;
    public View footerView;
    public View extraView;
}
