/*
 * Holds a grid cell's image and container views; loading marks a decode already started.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ItemHolder {
    public ImageView image;
    public int resourceId;
    public LinearLayout container;
    public boolean loading = false;
}
