package com.zaldevo.ch.mobile.android.widget;

import com.zaldevo.ch.mobile.android.fragment.HideScheduler;

/**
 * Tells the given {@link HideScheduler} fragment to schedule
 * its hide time whenever the {@code onDismissed} method is called.
 */
final class FragmentActionAdapter implements MenuDismissListener {
    /**
     * May be null; dismissals are then ignored.
     */
    private HideScheduler fragment;

    /**
     * Constructor.
     *
     * @param fragment    the {@link HideScheduler} fragment to notify.
     */
    FragmentActionAdapter(HideScheduler fragment) {
        this.fragment = fragment;
    }

    /**
     * Each menu dismissal asks the fragment to schedule its hide again.
     */
    @Override
    public void onDismissed() {
        if (fragment != null) {
            fragment.scheduleHide();
        }
    }
}
