/*
 * Toggles a site's entry in UserSiteListAdapter.selectionStates when its row icon is clicked. It
 * then passes the ids of the on-screen rows to updateSelections and refreshes both the adapter and
 * its fragment's selection count. The clicked view must carry the site id in its user_site_id tag,
 * and any exception is swallowed.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.widget.ListView;

import com.zaldevo.ch.fd.mobile.android.demo.R;

import java.util.ArrayList;
import java.util.List;

final class UserSelectClickListener implements View.OnClickListener
{
    private UserSiteListAdapter owner;

    private UserSelectClickListener(
            UserSiteListAdapter owner)
    {
        this.owner = owner;
    }

    /* synthetic */ UserSelectClickListener(
            UserSiteListAdapter owner, byte b)
    {
        this(owner);
    }

    @Override
    public final void onClick(View view)
    {
        try
        {
            Long siteId = (Long)view.getTag(R.string.user_site_id_tag_key);
            Integer state = UserSiteListAdapter.selectionStates.get(siteId);
            boolean canToggle = true;
            // Clicks are ignored while the site's state is 3 or 4.
            if (state != null && (state == 3 || state == 4))
            {
                canToggle = false;
            }
            if (canToggle)
            {
                // Any existing state other than 2 becomes 2, and no entry or 2 becomes 1. For
                // example, a site at 0 goes to 2, and one at 2 goes back to 1.
                if (state != null && state != 2)
                {
                    state = 2;
                }
                else
                {
                    state = 1;
                }
                UserSiteListAdapter.selectionStates.put(siteId, state);
                ListView listView = (ListView)this.owner.settingsActivity.findViewById(R.id.users);
                int first = listView.getFirstVisiblePosition();
                int last = listView.getLastVisiblePosition();
                List visibleIds = new ArrayList();
                // Walks the visible children, last minus first plus one of them, collecting the
                // site ids tagged on their icon areas.
                for (int i = 0; i <= last - first; i++)
                {
                    View itemView = listView.getChildAt(i);
                    if (itemView != null)
                    {
                        View rootView = itemView.findViewById(R.id.icon_layout);
                        if ( rootView != null && rootView.getTag(R.string.user_site_id_tag_key) != null)
                        {
                            visibleIds.add((Long)rootView.getTag(R.string.user_site_id_tag_key));
                        }
                    }
                }
                List ids = UserSiteListAdapter.getSelectedIds();
                // The clicked site is left out of the ids passed on.
                ids.remove(siteId);
                UserSiteListAdapter.updateSelections(ids, visibleIds);
                this.owner.notifyDataSetChanged();
                this.owner.fragment.updateSelection(UserSiteListAdapter.getSelectedCount(), false);
            }
        }
        catch (Exception e)
        {}
    }
}
