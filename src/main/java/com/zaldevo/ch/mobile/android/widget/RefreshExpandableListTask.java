/*
 * The background half of an expandable list refresh. It calls onRefreshStart on this thread,
 * stretches the total time to at least 500 ms, then posts the completion task to the list view so
 * the header collapses on the list's thread.
 */
package com.zaldevo.ch.mobile.android.widget;

final class RefreshExpandableListTask
  implements Runnable
{
  final RefreshableExpandableListView listView;

  RefreshExpandableListTask(RefreshableExpandableListView listView)
  {
    this.listView = listView;
  }

  public final void run()
  {
    long start = System.currentTimeMillis();
    if (listView.updateListener != null)
      listView.updateListener.onRefreshStart();
    // For example, a start callback that takes 120 ms leaves 380 ms to sleep; one that takes over
    // 500 ms skips the sleep.
    long sleep = 500L - (System.currentTimeMillis() - start);
    if (sleep > 0L)
      try
      {
        Thread.sleep(sleep);
      }
      catch (InterruptedException e)
      {
        // An interrupt only cuts the pause short; the completion task is still posted.
        e.printStackTrace();
      }
    listView.post(new RefreshExpandableListCompleteTask(this));
  }
}
