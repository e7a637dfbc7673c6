package com.zaldevo.ch.mobile.android.widget;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * Listens for a pre-draw event and stores the {@link ImageView} width and height values when they become available.
 */
final class PreDrawSizeListener implements ViewTreeObserver.OnPreDrawListener {
    private CameraMosaicGridLayout layout;
    private ImageView view;

    /**
     * Constructor.
     *
     * @param layout    the parent {@link CameraMosaicGridLayout}.
     * @param view      the {@link ImageView} to measure.
     */
    PreDrawSizeListener(CameraMosaicGridLayout layout, ImageView view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        // Written on every pass, so zeros are stored until measurement completes.
        layout.videoWidth = view.getMeasuredWidth();
        layout.videoHeight = view.getMeasuredHeight();

        boolean drawn = false;
        // Returning false cancels this draw pass; drawing resumes, and the listener is removed,
        // only once both sizes are non-zero.
        if (layout.videoWidth != 0 && layout.videoHeight != 0) {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            drawn = true;
        }
        return drawn;
    }
}
