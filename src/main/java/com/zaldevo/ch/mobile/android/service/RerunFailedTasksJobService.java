/*
 * Schedules and runs a one-off job that passes this service as context to
 * TaskRetryManager.rerunFailedTasks. Scheduling replaces any pending job with the same id, 2.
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

/**
 * Job which reruns failed tasks from TaskRetryManager
 */
@TargetApi (Build.VERSION_CODES.LOLLIPOP)
public class RerunFailedTasksJobService extends JobService
{
    private static final String LOG_TAG = RerunFailedTasksJobService.class.getSimpleName ();

    public static void schedule(Context context)
    {
        Log.d(LOG_TAG, "Scheduling job to run failed background tasks");
        ComponentName serviceName = new ComponentName(context, RerunFailedTasksJobService.class);
        // The override deadline of 300000 ms lets the job run after 5 minutes even when no network
        // is available. The minimum latency keeps it from starting before 10 seconds.
        JobInfo.Builder jobInfoBuilder = new JobInfo.Builder(2, serviceName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setOverrideDeadline(300000) // Run it for sure in 5 minutes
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
        TaskRetryManager.getInstance ().rerunFailedTasks (RerunFailedTasksJobService.this);
        return false;
    }

    @Override
    public boolean onStopJob (JobParameters params)
    {
        // Returning true requests a reschedule if the system stops the job.
        return true;
    }
}
