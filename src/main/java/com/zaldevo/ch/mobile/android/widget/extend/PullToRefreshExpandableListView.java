package com.zaldevo.ch.mobile.android.widget.extend;

import android.content.Context;
import android.util.AttributeSet;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.widget.RefreshableExpandableListView;

/**
 * A RefreshableExpandableListView whose header is the pull_to_refresh layout, with its arrow,
 * texts and spinner following the pull, and the time of the last update.
 */
public class PullToRefreshExpandableListView extends RefreshableExpandableListView {

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.pull_to_refresh);
        setOnHeaderViewChangedListener(new PullRefreshHeaderHandler(context));
    }

    public final void setLastUpdated(String text) {
        if (lastUpdateText != null) {
            lastUpdateText.setText(text);
        }
    }
}
