/*
 * Schedules and runs a one-off job that rebuilds geofences by calling
 * GeofenceManager.syncWithScenarios(true). schedule enqueues the job with JobScheduler, which
 * later calls onStartJob.
 */
package com.zaldevo.ch.mobile.android.service;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.zaldevo.ch.mobile.android.util.GeofenceManager;

/**
 * Job which recreates geofences.
 */
@TargetApi (Build.VERSION_CODES.LOLLIPOP)
public class RecreateGeofencesJobService extends JobService
{
    private static final String LOG_TAG = RecreateGeofencesJobService.class.getSimpleName ();

    public static void schedule(Context context)
    {
        Log.d(LOG_TAG, "Scheduling job to sync");
        ComponentName serviceName = new ComponentName(context, RecreateGeofencesJobService.class);
        // Job id 1 is reused on every call, so scheduling again replaces a pending job instead of
        // adding a second one. It must differ from RerunFailedTasksJobService's id 2. The job
        // waits at least 10 * 1000 = 10000 ms and needs some network.
        JobInfo.Builder jobInfoBuilder = new JobInfo.Builder(1, serviceName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(10 * 1000);
        JobInfo jobInfo = jobInfoBuilder
                .build();
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService (context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule (jobInfo);
    }

    @Override
    public boolean onStartJob (JobParameters params)
    {
        Log.d(LOG_TAG, "onStartJob");
        GeofenceManager geofenceManager = GeofenceManager.getInstance (RecreateGeofencesJobService.this);
        geofenceManager.syncWithScenarios (true);
        // Returning false tells JobScheduler the work finished inside this call, so no jobFinished
        // call is expected.
        return false;
    }

    @Override
    public boolean onStopJob (JobParameters params)
    {
        return true;
    }
}
