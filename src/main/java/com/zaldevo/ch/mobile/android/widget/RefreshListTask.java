/*
 * Waits on its own thread for about 500 ms, then posts the header-collapse task to the list view.
 */
package com.zaldevo.ch.mobile.android.widget;

final class RefreshListTask
  implements Runnable
{
  final RefreshableExpandableListView listView;

  RefreshListTask(RefreshableExpandableListView listView)
  {
    this.listView = listView;
  }

  public final void run()
  {
    long start = System.currentTimeMillis();
    // start was read just before, so the sleep is almost the whole 500 ms.
    long sleep = 500L - (System.currentTimeMillis() - start);
    if (sleep > 0L)
      try
      {
        Thread.sleep(sleep);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
    listView.post(new RefreshListCompleteTask(this));
  }
}
