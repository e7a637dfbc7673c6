/*
 * Runs on the list's thread after a refresh pause: it collapses the header first, then tells the
 * list's listener, if there is one, that the refresh has ended.
 */
package com.zaldevo.ch.mobile.android.widget;

final class RefreshExpandableListCompleteTask implements Runnable
{
    private RefreshExpandableListTask task;

    RefreshExpandableListCompleteTask(RefreshExpandableListTask task)
    {
        this.task = task;
    }

    public final void run()
    {
        task.listView.header.collapse();
        if (task.listView.updateListener != null)
            task.listView.updateListener.onRefreshEnd();
    }
}
