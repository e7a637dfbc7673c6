/*
 * Stores the marketing checkbox state as the user's answer, true or false, then asks the flow to
 * show its next pending step. The flow submits once no steps remain.
 */
package com.zaldevo.ch.mobile.android.consent;

import android.view.View;
import android.widget.CheckBox;

final class MarketingClickListener implements View.OnClickListener {
    private CheckBox checkBox;
    private ConsentFlow flow;

    MarketingClickListener(ConsentFlow flow, CheckBox checkBox) {
        this.flow = flow;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        this.flow.authorizeMarketing = checkBox.isChecked();
        flow.showCurrentStep();
    }
}
