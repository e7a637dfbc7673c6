/*
 * Gives a scenario row one spoken text: the title, a comma, then the subtitle, preferring the
 * subtitle's content description over its visible text.
 */
package com.zaldevo.ch.mobile.android.util;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

final class ViewHolderAccessibilityDelegate extends View.AccessibilityDelegate {
    private ScenarioViewHolder holder;

    ViewHolderAccessibilityDelegate(ScenarioViewHolder instance) {
        super();
        this.holder = instance;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        StringBuilder builder = new StringBuilder();
        // A title of Morning with the subtitle description Runs at seven is read as "Morning, Runs
        // at seven".
        builder.append(holder.titleText.getText()).append(", ")
                .append( this.holder.subtitleText.getContentDescription() != null ?
                        this.holder.subtitleText.getContentDescription() : this.holder.subtitleText.getText());
        info.setText(builder.toString());
    }
}
