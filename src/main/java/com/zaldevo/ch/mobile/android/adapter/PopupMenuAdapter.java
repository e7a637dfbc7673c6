/*
 * Builds rows for a vertical popup menu from an array of PopupItem, each row showing an optional
 * icon, an optional capitalized title and a checkbox. getView resets every subview to visible
 * before applying the item, so a recycled row never keeps the hidden state of an earlier item.
 * Enabled items hand their CheckBox to the PopupItem through setCheckBox and take the checkbox
 * background; other items hide the box and take the plain background.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.PopupItem;

public final class PopupMenuAdapter extends BaseAdapter {
    public PopupItem[] items;
    private Activity activity;

    public PopupMenuAdapter(Context context, PopupItem[] popupItems) {
        this.items = popupItems;
        // The context is cast to Activity to reach its layout inflater, so passing any other
        // Context throws ClassCastException.
        this.activity = ((Activity) context);
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        PopupItem item = this.items[position];
        String title = item.getTitle();
        Drawable icon = item.getIcon();
        // Font setup runs only on fresh inflation; recycled rows already carry it.
        if (convertView == null) {
            convertView = this.activity.getLayoutInflater().inflate(
                    R.layout.popup_menu_vertical_item, parent, false);
            UiUtils.applyFontRecursive(this.activity.getApplicationContext(),
                    convertView, Typeface.NORMAL, "sans-serif");
        }
        ImageView iconView = (ImageView) convertView.findViewById(R.id.popup_item_imageview);
        TextView titleView = (TextView) convertView.findViewById(R.id.popup_item_textview);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.popup_item_checkbox);

        iconView.setVisibility(View.VISIBLE);
        if (icon != null)
            iconView.setImageDrawable(icon);
        else
            iconView.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        if (title != null)
            titleView.setText(UiUtils.capitalize(title));
        else
            titleView.setVisibility(View.GONE);
        checkBox.setVisibility(View.VISIBLE);
        if (item.isEnabled()) {
            // Gives the item this row's CheckBox, then syncs the box's checked state from the
            // item.
            item.setCheckBox(checkBox);
            checkBox.setChecked(item.isChecked());
            convertView.setBackgroundResource(R.drawable.selector_popup_item_bg_with_ckbox);
        } else if (checkBox != null) {
            checkBox.setVisibility(View.GONE);
            convertView.setBackgroundResource(R.drawable.selector_popup_menu_item_bg);
        }
        return convertView;
    }

    public final long getItemId(int position) {
        // Ids are simply positions; getItem returns the PopupItem itself.
        return position;
    }

    public final int getCount() {
        if (this.items == null)
            return 0;
        return this.items.length;
    }

    public final Object getItem(int position) {
        return this.items[position];
    }
}
