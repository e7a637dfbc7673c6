/*
 * Detects the soft keyboard from global layout passes of the settings screen. Each pass compares
 * the visible window frame with the root height. Only when the result differs from the activity's
 * keyboardVisible flag does it update the flag, tell the current settings fragment, swap the root
 * background and hide the bottom view or re-show it later.
 */
package com.zaldevo.ch.mobile.android;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.BaseSettingsFragment;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class SettingsKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private SettingsActivity activity;
    private View rootView;

    /**
     * Package-visible so ShowViewRunnable can make it visible again 100 ms after the keyboard
     * hides.
     */
    final View bottomView;

    SettingsKeyboardLayoutListener(SettingsActivity settingsActivity, View rootView, View bottomView) {
        this.activity = settingsActivity;
        this.rootView = rootView;
        this.bottomView = bottomView;
    }

    @Override
    public final void onGlobalLayout() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.screen);
        if(fragment != null && fragment instanceof BaseSettingsFragment) {
            BaseSettingsFragment baseFragment = (BaseSettingsFragment)fragment;

            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);

            // The keyboard counts as shown when the hidden part reaches the thirty-percent value
            // of the root height. For example, a 2000 px root with a 1200 px visible frame hides
            // 800 px, which passes against a threshold of 600.
            boolean isVisible = rootView.getRootView().getHeight() - (rect.bottom - rect.top) >= UiUtils.getThirtyPercent(rootView.getRootView().getHeight());

            // keyboardVisible holds the last state, so repeated layout passes act only once per change.
            if(isVisible && !activity.keyboardVisible) {
                activity.keyboardVisible = true;
                baseFragment.onItemSelected(0);

                rootView.setBackgroundResource(R.drawable.application_rounded_top_background);
                bottomView.setVisibility(View.GONE);

            } else if(!isVisible && activity.keyboardVisible) {
                activity.keyboardVisible = false;
                baseFragment.onItemSelected(4);

                rootView.setBackgroundResource(R.drawable.application_rounded_background);
                bottomView.postDelayed(new ShowViewRunnable(this), 100L);
            }

        }
    }
}
