package com.zaldevo.ch.mobile.android.util;

import android.util.Log;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.service.BackgroundTask;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

/**
 * Background task that triggers one external scenario event by id through the M2MBox service. The
 * site id is passed to BackgroundTask.
 */
final class TriggerEventTask extends BackgroundTask {
    private long eventId;

    TriggerEventTask(Long siteId, long eventId) {
        super(siteId);
        this.eventId = eventId;
    }

    @Override
    protected final M2MBoxResponse execute(M2MBox service) throws GenericServiceException {
        Log.d(ScenarioUtils.logTag, "Running triggerExternalScenarioEvent " + this.eventId + " in background task");
        return service.triggerExternalScenarioEvent(this.eventId);
    }
}
