/*
 * Backs a popup menu list of PopupItem entries without duplicates. Each row shows the item's icon
 * and title when they are present and always hides the checkbox. For the row at
 * host.selectedIndex, it sets an accessibility description that marks the row as selected. It
 * reads selectedIndex again on each getView, so a refreshed list reflects the current selection.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.adapter.TextArrayAdapter;
import com.zaldevo.ch.mobile.android.widget.PopupItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays menu list informations.
 */
final class PopupMenuAdapter extends TextArrayAdapter {
    /**
     * Read only for selectedIndex when rows are bound.
     */
    private ScenarioDetailFragment host;
    private LayoutInflater inflater;
    private List items;
    /**
     * The same layout that is passed to the superclass, used when inflating new rows.
     */
    private int itemLayout;

    PopupMenuAdapter(ScenarioDetailFragment host, Context context) {
        super(context, R.layout.popup_menu_vertical_item);
        this.host = host;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
        this.itemLayout = R.layout.popup_menu_vertical_item;
    }

    /**
     * Items equal by equals are ignored, so a repeated add keeps the menu unchanged.
     */
    public final void addItem(PopupItem item) {
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    @Override
    public final String getItemLabel(int position) {
        return ((PopupItem) items.get(position)).getTitle();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public View getView(final int index, View convertView, @NonNull final ViewGroup parent) {
        // The background is set only on fresh inflation, because recycled rows already carry it.
        if (convertView == null) {
            convertView = inflater.inflate(itemLayout, parent, false);
            convertView.setBackgroundResource(R.drawable.selector_popup_dialog_item_bg);
        }

        final PopupItem item = (PopupItem) items.get(index);
        final String  mTitle     = item.getTitle();
        final Drawable mIcon      = item.getIcon();
        
        ImageView imageView = (ImageView) convertView.findViewById(R.id.popup_item_imageview);
        TextView textView =  (TextView) convertView.findViewById(R.id.popup_item_textview);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.popup_item_checkbox);
        // Each view is null-checked, so layouts without an icon, title or checkbox still work. A
        // missing icon or title is set to GONE, so a recycled row shows nothing stale.
        if (imageView != null) {
            if (mIcon != null) {
                imageView.setImageDrawable(mIcon);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
        if (textView != null) {
            if (mTitle != null) {
                textView.setText(mTitle);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
        // The checkbox is always hidden in this menu.
        if (checkBox != null) {
            checkBox.setVisibility(View.GONE);
        }
        // Example: with selectedIndex 2, row 2 is read as "<title>. <selected text>". Other rows
        // get null, so a recycled row does not keep an old selected description.
        if (index == host.selectedIndex) {
            convertView.setContentDescription(
                    getItemLabel(index) + ". " + getContext().getString(R.string.accessibility_device_selected));
        } else {
            convertView.setContentDescription(null);
        }

        return convertView;
    }
    
    /**
     * Typed access for callers that need the PopupItem itself rather than its title.
     */
    final PopupItem getItemAt(int position) {
        return (PopupItem) items.get(position);
    }

}
