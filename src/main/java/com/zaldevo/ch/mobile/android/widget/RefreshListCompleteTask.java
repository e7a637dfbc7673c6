/*
 * Posted back to the list after a refresh pause; it only collapses the header and calls no
 * listener.
 */
package com.zaldevo.ch.mobile.android.widget;

final class RefreshListCompleteTask
  implements Runnable
{
  private RefreshListTask task;

  RefreshListCompleteTask(RefreshListTask refreshListTask)
  {
    task = refreshListTask;
  }

  public final void run()
  {
    task.listView.header.collapse();
  }
}
