/*
 * Holds references to the child views of one device-list row, plus two boolean flags, as plain
 * public fields with no behaviour of their own.
 */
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
    public TextView countDownText;
    public View countDownPlaceHolder;
    public ImageView icon;
    public ImageView checkMark;
    public View rightPlaceHolder;
    public CheckBox checkBox;
    public ImageView bypassMask;
    public View faultIcon;
    public TextView levelValue;
    public CountDownWheelView countDownRing;
    public MySeekBar seekBar;
    public ImageView batteryLevel;
    public ImageView wifiLevel;
    public View iconLayout;
    public View sensorControls;
    public ImageView snapshotButton;
    public TextView nameText;
    public TextView wifiQualityValue;
    public TextView wifiDecibelValue;
    /**
     * Row state kept beside the views; this class never reads or sets these flags.
     */
    public boolean bypassed;
    public boolean warning;
    public View separatorDot;
    public View separatorChildDot;
    public View separatorChildLine;
}
