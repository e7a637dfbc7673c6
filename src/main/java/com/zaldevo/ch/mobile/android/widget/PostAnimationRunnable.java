/*
 * Posted by AnimationEndListener after an expand animation: clears the layout's minimum height,
 * applies the final margins, and calls updateCameras.
 */
package com.zaldevo.ch.mobile.android.widget;

final class PostAnimationRunnable implements Runnable {
    private AnimationEndListener parent;

    PostAnimationRunnable(AnimationEndListener parent) {
        this.parent = parent;
    }
    @Override
    public void run() {
        parent.layout.setMinimumHeight(0);
        parent.params.leftMargin = parent.leftMargin;
        parent.params.topMargin = parent.topMargin;
        parent.view.setLayoutParams(parent.params);
        parent.layout.cameraMosaicListener.updateCameras(parent.streamId);
    }
}
