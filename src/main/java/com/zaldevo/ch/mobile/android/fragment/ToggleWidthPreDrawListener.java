/*
 * Sizes a toggle button to its radio button's width less 5 dp on the first pre-draw pass. It then
 * removes itself from the radio button's view tree observer, so it runs only once.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.ViewTreeObserver;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.zaldevo.ch.mobile.android.util.UiUtils;

/**
 * Sets the width of the toggle button to the width of the RadioButton
 * less 5 dp.
 * Unsubscribes from updates after it runs.
 */
final class ToggleWidthPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{

    private ScenarioDetailFragment fragment;
    private RadioButton button;
    private ToggleButton toggle;

    ToggleWidthPreDrawListener(ScenarioDetailFragment fragment, RadioButton button, ToggleButton toggle)
    {
        this.fragment = fragment;
        this.button = button;
        this.toggle = toggle;
    }

    @Override
    public final boolean onPreDraw()
    {
        int radioWidth = button.getWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toggle.getLayoutParams();
        // If the radio button is 200 px wide and 5 dp comes to 10 px, the toggle gets 190 px.
        layoutParams.width = radioWidth - UiUtils.dpToPx(fragment.getContext(), 5.0F);
        toggle.setLayoutParams(layoutParams);
        button.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning true lets the current drawing pass go ahead with the new width.
        return true;
    }
}
