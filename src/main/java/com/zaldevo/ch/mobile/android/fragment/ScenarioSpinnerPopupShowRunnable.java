/*
 * Shows a spinner's popup after a delay: ScenarioSpinnerClickListener posts it 100 ms late. The
 * visibility check skips showing when the fragment was hidden during that delay.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Shows the popup menu if the fragment is still visible.
 */
final class ScenarioSpinnerPopupShowRunnable implements Runnable
{
    private ScenarioSpinnerClickListener owner;
    private View view;

    ScenarioSpinnerPopupShowRunnable(ScenarioSpinnerClickListener owner, View view)
    {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run()
    {
        if (owner.fragment.isVisible())
            owner.popup.show(view);
    }
}
