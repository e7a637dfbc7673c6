/*
 * Builds the spoken text for the all-partitions title on the mosaic page. It starts from the title
 * text, then reads the off, custom and on badge counters found two levels above the pager
 * container. Each visible, non-zero counter adds its mode name and a pluralised partition count.
 * When no counter applies, the selected mode radio button adds just the mode name. Security
 * wording replaces the default mode wording when the snapshot lists the Security vertical.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.mellano.ch.api.model.enums.ProductGroup;

final class PartitionAccessibilityDelegate extends View.AccessibilityDelegate {

    private PartitionPagerAdapter adapter;
    private TextView title;
    private ViewGroup group;

    PartitionAccessibilityDelegate(PartitionPagerAdapter adapter, TextView title, ViewGroup group) {
        this.adapter = adapter;
        this.title = title;
        this.group = group;

    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        String text = title.getText().toString();
        try {
            boolean hasSecurity = adapter.snapshot.isUserVerticalsContains(ProductGroup.Security.name());
            // Badges and mode buttons are looked up from the pager container's grandparent.
            View placeHolder = (View) group.getParent().getParent();
            TextView mosaicOffCounter = (TextView) placeHolder.findViewById(R.id.badgeOff);
            TextView mosaicAwayCounter = (TextView) placeHolder.findViewById(R.id.badgeCustom);
            TextView mosaicOnCounter = (TextView) placeHolder.findViewById(R.id.badgeOn);

            // An empty badge counts as zero; non-numeric text throws and falls through to the
            // catch.
            int offPartitions = mosaicOffCounter.getText().length() > 0 ? Integer.parseInt(mosaicOffCounter.getText().toString()) : 0;
            int custommodePartitions = mosaicAwayCounter.getText().length() > 0 ? Integer.parseInt(mosaicAwayCounter.getText().toString()) : 0;
            int onPartitions = mosaicOnCounter.getText().length() > 0 ? Integer.parseInt(mosaicOnCounter.getText().toString()) : 0;

            boolean countersFound = false;

            // E.g. a visible off badge showing 2 appends ". " plus the off label and the plural
            // string for 2. Hidden badges are skipped even if they hold a number.
            if (offPartitions > 0 && mosaicOffCounter.getVisibility() == View.VISIBLE) {
                text = text + ". " + adapter.context.getString(hasSecurity ? R.string.security_off : R.string.protmode_off) + " " +
                        adapter.context.getResources().getQuantityString(R.plurals.accessibility_partition_postfix, offPartitions, offPartitions);
                countersFound = true;
            }
            if (custommodePartitions > 0 && mosaicAwayCounter.getVisibility() == View.VISIBLE) {
                text = text + ". " + adapter.context.getString(hasSecurity ? R.string.security_custom : R.string.protmode_custom) + " " +
                        adapter.context.getResources().getQuantityString(R.plurals.accessibility_partition_postfix, custommodePartitions, custommodePartitions);
                countersFound = true;
            }
            if (onPartitions > 0 && mosaicOnCounter.getVisibility() == View.VISIBLE) {
                text = text + ". " + adapter.context.getString(hasSecurity ? R.string.security_on : R.string.protmode_on) + " " +
                        adapter.context.getResources().getQuantityString(R.plurals.accessibility_partition_postfix, onPartitions, onPartitions);
                countersFound = true;
            }

            // Falls back to the radio buttons only if no badge contributed. At most one mode name
            // is added, checked in off, custom, on order.
            if (!countersFound) {
                RadioButton btnOff = (RadioButton) placeHolder.findViewById(R.id.btnProtModeOff);
                RadioButton btnAway = (RadioButton) placeHolder.findViewById(R.id.btnProtModeCustom);
                RadioButton btnOn = (RadioButton) placeHolder.findViewById(R.id.btnProtModeOn);

                if (btnOff.isSelected()) {
                    text = text + ". " + adapter.context.getString(hasSecurity ? R.string.security_off : R.string.protmode_off);
                } else if (btnAway.isSelected()) {
                    text = text + ". " + adapter.context.getString(hasSecurity ? R.string.security_custom : R.string.protmode_custom);
                } else if (btnOn.isSelected()) {
                    text = text + ". " + adapter.context.getString(hasSecurity ? R.string.security_on : R.string.protmode_on);
                }
            }
        } catch (Exception ignored) {
        }

        // Any exception above is ignored, so the text keeps whatever was appended before it; the
        // closing period is added in every case.
        info.setText(text + ".");
    }
}
