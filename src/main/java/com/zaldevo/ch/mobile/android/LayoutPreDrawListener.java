/*
 * Sets up the login screen once the root view has been measured, just before it is drawn. On each
 * pre-draw while the keyboard is hidden, it sizes contentView from the root's measured size and
 * stores the root's top on screen in CHBaseActivity.rootViewTop. Once that top is nonzero, or the
 * device reports the television feature, it starts the splash sequence or the logo animation and
 * unregisters itself. Until then it stays registered and tries again on the next pass.
 */
package com.zaldevo.ch.mobile.android;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private Login login;

    private View contentView;

    LayoutPreDrawListener(Login activity, View contentView) {

        this.login = activity;
        this.contentView = contentView;
    }

    @Override
    public final boolean onPreDraw() {

        try {
            int measuredHeight = this.login.mainRootView.getMeasuredHeight();
            int measuredWidth = this.login.mainRootView.getMeasuredWidth();
            if (!this.login.keyboardVisible) {
                ViewGroup.LayoutParams layoutParams = this.contentView.getLayoutParams();
                layoutParams.height = measuredHeight;
                if (UiUtils.isTablet(this.login)) {
                    // On tablets the content takes 45% of the width; for example, 1600 px gives
                    // 720 px.
                    layoutParams.width = (int) (measuredWidth * 0.45);
                }
                this.contentView.setLayoutParams(layoutParams);
                int[] location = new int[2];
                this.login.mainRootView.getLocationOnScreen(location);
                CHBaseActivity.rootViewTop = location[1];
                if (CHBaseActivity.rootViewTop != 0
                        || UiUtils.hasTelevisionFeature(this.login)) {
                    if (this.login.needSplashAnimation) {
                        View progressBarLayout = this.login.findViewById(R.id.progress_bar_layout);
                        this.login.findViewById(R.id.logo_layout_only).setVisibility(View.VISIBLE);
                        progressBarLayout.setVisibility(View.VISIBLE);
                        // VersionCheckTask picks the next step after its check; without a check,
                        // message 3 is sent directly, as VersionCheckTask also does when no login
                        // is due.
                        if (this.login.needsVersionCheck) {
                            new VersionCheckTask(this.login, (byte) 0).execute(new Void[0]);
                        } else {
                            this.login.handler.sendEmptyMessage(3);
                        }
                    } else {
                        this.login.animateLogo(0L);
                    }
                    if (this.contentView != null) {
                        this.contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                }
            }
        } catch (Exception e) {
            // Ignored.
        }

        // Always true, so drawing is never cancelled, even when an exception was swallowed.
        return true;
    }

}
