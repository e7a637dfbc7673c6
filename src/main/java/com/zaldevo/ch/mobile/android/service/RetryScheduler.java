package com.zaldevo.ch.mobile.android.service;

import android.content.Context;

/**
 * Encapsulates event recurrance options differently across Android versions
 *
 */
interface RetryScheduler 
{
    /**
     * Called when a run ends with tasks still pending.
     */
    void schedule( Context context );

    /**
     * Called when a run ends with no tasks pending.
     */
    void cancel( Context context );
}
