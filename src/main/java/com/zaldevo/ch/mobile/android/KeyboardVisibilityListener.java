/*
 * Detects the soft keyboard on each global layout of the login screen and adjusts the screen to
 * match. The hidden height is the root view's height minus the visible window frame.
 * login.keyboardVisible records the last state, so each show or hide is handled once. The listener
 * also sizes contentView to the visible frame height.
 */
package com.zaldevo.ch.mobile.android;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private Login login;

    private View contentView;

    KeyboardVisibilityListener(Login activity, View contentView) {

        this.login = activity;
        this.contentView = contentView;
    }

    @Override
    public final void onGlobalLayout() {

        // Any exception during the check is swallowed, so a failed measurement just skips this
        // layout pass.
        try {
            Rect r = new Rect();
            this.login.mainRootView.getWindowVisibleDisplayFrame(r);
            // Example: a 1920 px root and a 1000 px visible frame leave 920 px hidden, which is
            // compared against UiUtils.getThirtyPercent(1920).
            boolean isKeyboardVisible =
                    (this.login.mainRootView.getRootView().getHeight() - (r.bottom - r.top))
                    > UiUtils.getThirtyPercent(this.login.mainRootView.getRootView().getHeight());
            if (isKeyboardVisible && !this.login.keyboardVisible) {
                float logicalDensity = this.login.getApplicationContext().getResources()
                        .getDisplayMetrics().density;
                // Density times 160 gives dots per inch (for example, 2.0 gives 320), which
                // selects the mask drawable. Variant 0 is used while the keyboard shows and
                // variant 2 once it hides.
                int densityDpi = (int) (logicalDensity * 160.0F);
                this.login.findViewById(R.id.main_screen_mask).setBackgroundResource(
                        UiUtils.getMainScreenMask(densityDpi, 0));
                this.login.findViewById(R.id.info_btn).setVisibility(View.GONE);
                this.login.handler.sendEmptyMessageDelayed(7, 100L);
                this.login.keyboardVisible = true;
            } else {
                if (!isKeyboardVisible && this.login.keyboardVisible) {
                    float density = this.login.getApplicationContext().getResources()
                            .getDisplayMetrics().density;
                            int densityDpi = (int) (density * 160.0F);
                    this.login.findViewById(R.id.main_screen_mask).setBackgroundResource(
                            UiUtils.getMainScreenMask(densityDpi, 2));
                    // Message 6 is sent only after the splash animation has ended, which
                    // LoginAnimationListener records in splashShown.
                    if (this.login.splashShown) {
                        this.login.handler.sendEmptyMessage(6);
                    }
                    this.login.keyboardVisible = false;
                }
            }
            // Set only when the height changes: setting it lays the window out again, which
            // calls this listener again.
            if (this.contentView != null && this.contentView.getLayoutParams().height != r.bottom - r.top) {
                ViewGroup.LayoutParams layoutParams = this.contentView.getLayoutParams();
                layoutParams.height = r.bottom - r.top;
                this.contentView.setLayoutParams(layoutParams);
            }
        } catch (Exception ex) {
            // Ignored.
        }
    }

}
