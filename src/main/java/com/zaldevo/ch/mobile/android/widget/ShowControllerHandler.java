/*
 * Handler whose only action is showing the controller on message 3; it ignores every other what
 * value.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.os.Handler;
import android.os.Message;

final class ShowControllerHandler extends Handler {
    private MediaControllerForTablet controller;

    ShowControllerHandler(MediaControllerForTablet controller) {
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 3:
                controller.show();
                break;

            default:
                break;
        }
    }
}
