/*
 * Click handler for a PanelView that optionally raises it, resumes settling after an interrupted
 * animation and tints the inactive view.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.View;

import com.zaldevo.ch.mobile.android.AppHelper;

final class PanelClickListener implements View.OnClickListener {

	private PanelView panel;

	private PanelClickListener(PanelView panel) {
		this.panel = panel;
	}

	PanelClickListener(PanelView panel, byte b) {
		this(panel);
	}

	public final void onClick(View view) {
    	if (panel.bringToFrontOnTouch) {
            panel.bringToFront();
        }
    	
        // A true result from cancelAnimation means motion was cut short, so settleRunnable is
        // posted to finish the move.
        if (panel.cancelAnimation()) {
            panel.post(panel.settleRunnable);
        }

        if (panel.inactiveView != null) {
            AppHelper.applyInactiveTint(panel.context, panel.inactiveView);
        }
	}

}
