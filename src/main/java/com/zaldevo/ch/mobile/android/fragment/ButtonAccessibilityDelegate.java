/*
 * Makes a host view report itself to accessibility services as a plain Button that can't be
 * checked, applied on top of the default node setup.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

final class ButtonAccessibilityDelegate extends View.AccessibilityDelegate
{
    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info)
    {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setCheckable(false);
        info.setClassName(Button.class.getCanonicalName());
    }
}
