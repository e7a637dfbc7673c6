/*
 * Public view references for one scenario row: HeightSyncPreDrawListener sizes inactiveMask, and
 * ViewHolderAccessibilityDelegate reads titleText and subtitleText.
 */
package com.zaldevo.ch.mobile.android.util;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class ScenarioViewHolder {
    public View  iconLayout;

    public ImageView scenarioIcon;
    public ImageView checkIcon;

    public TextView  titleText;
    public TextView  subtitleText;

    public Button    deleteActionButton;
    public ImageView moreArrow;
    public View      inactiveMask;
}
