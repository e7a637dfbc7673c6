package com.zaldevo.ch.mobile.android.fragment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class PartitionTaskExecutor extends ThreadPoolExecutor
{
    private PartitionsFragment fragment;

    PartitionTaskExecutor(PartitionsFragment fragment, TimeUnit seconds, BlockingQueue<Runnable> taskQueue)
    {
        // Core 1, maximum 2, idle timeout 10 in the given unit. A second thread starts only when
        // the queue refuses a task.
        super(1, 2, 10, seconds, taskQueue);
        this.fragment = fragment;
    }

    /**
     * Whenever any task is started, add it to the task list.
     */
    @Override
    protected void beforeExecute(Thread thread, Runnable runnable)
    {
        super.beforeExecute(thread, runnable);
        // Assumes every task is a FutureTask, i.e. submitted through submit(); a plain Runnable
        // passed to execute() fails this cast.
        fragment.runningTasks.add((FutureTask<?>) runnable);
    }

    /**
     * Whenever any tasks is finished, remove it from the list.
     */
    @Override
    protected void afterExecute(Runnable runnable, Throwable throwable)
    {
        super.afterExecute(runnable, throwable);
        fragment.runningTasks.remove((FutureTask<?>) runnable);
    }
}
