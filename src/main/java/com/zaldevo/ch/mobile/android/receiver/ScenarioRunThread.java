/*
 * Runs ScenarioUtils.triggerScenario off the calling thread, so NotificationReceiver can return
 * from onReceive after the accept action without waiting for the scenario.
 */
package com.zaldevo.ch.mobile.android.receiver;

import android.content.Context;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;

/**
 * Scenario run thread
 */
final class ScenarioRunThread extends Thread
{
    private Context context;
    private Long scenarioId;

    ScenarioRunThread (Context context, Long scenarioId)
    {
        super ();
        this.context = context;
        this.scenarioId = scenarioId;
    }

    @Override
    public final void run ()
    {
        // Trigger scenario
        ScenarioUtils.triggerScenario (context, scenarioId);
    }
}
