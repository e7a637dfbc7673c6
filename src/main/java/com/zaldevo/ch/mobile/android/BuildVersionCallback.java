/*
 * Wraps an M2MBox so that execute asks it for its build version and returns that response
 * unchanged.
 */
package com.zaldevo.ch.mobile.android;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class BuildVersionCallback implements M2MBoxCallback {

    private M2MBox box;

    BuildVersionCallback(M2MBox box) {

        this.box = box;
    }

    @Override
    public final M2MBoxResponse execute() {

        return this.box.getBuildVersion();
    }
}
