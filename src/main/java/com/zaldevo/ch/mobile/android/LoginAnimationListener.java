/*
 * Drives the change from splash screen to login form around the logo animation it listens to. At
 * the start it clears login.splashShown, fades the splash background out and sends handler message
 * 4. At the end it hides the logo and splash, places the form below the logo, shows the action bar
 * and info button, starts the form's animation and sets splashShown again, which
 * KeyboardVisibilityListener checks.
 */
package com.zaldevo.ch.mobile.android;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class LoginAnimationListener implements Animation.AnimationListener {

    private long duration;

    final View contentView;

    private Login login;

    private View logoView;

    private View logoOnlyView;

    private int logoMarginTop;

    private Animation nextAnimation;

    LoginAnimationListener(Login login, long duration, View loginLogo, View loginContainer,
                           View logoOnly, int logoMarginTop, Animation formAnimation) {

        this.login = login;
        this.duration = duration;
        this.logoView = loginLogo;
        this.contentView = loginContainer;
        this.logoOnlyView = logoOnly;
        this.logoMarginTop = logoMarginTop;
        this.nextAnimation = formAnimation;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

        login.splashShown = false;
        if (login.splashBackground != null) {
            Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
            // The fade takes half as long as the logo animation (for example, 800 ms gives 400
            // ms), and fill-after keeps the background transparent until the end hides it.
            fadeOut.setDuration(duration / 2L);
            fadeOut.setFillAfter(true);
            login.splashBackground.clearAnimation();
            login.splashBackground.startAnimation(fadeOut);
        }
        login.handler.sendEmptyMessage(4);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Unused.
    }

    @SuppressLint({"NewApi"})
    @Override
    public final void onAnimationEnd(Animation animation) {

        logoView.setVisibility(View.GONE);
        contentView.addOnLayoutChangeListener(new FormLayoutChangeListener(this));
        if (login.splashBackground != null) {
            login.splashBackground.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        // Example: a 300 px logo with scaleFactor 2.0 gives 150; adding a logoMarginTop of 40 and
        // a padding dimension of 16.0 gives 206. The inner cast drops the fraction before the
        // float padding is added.
        params.topMargin = (int) ((int) (logoOnlyView.getMeasuredHeight() / login.scaleFactor)
                + logoMarginTop
                + login.getResources().getDimension(R.dimen.login_form_padding_top));
        contentView.setLayoutParams(params);
        if (login.getSupportActionBar() != null) {
            login.getSupportActionBar().show();
        }

        login.findViewById(R.id.info_btn).setVisibility(View.VISIBLE);

        contentView.clearAnimation();
        contentView.startAnimation(nextAnimation);

        login.splashShown = true;
    }

}
