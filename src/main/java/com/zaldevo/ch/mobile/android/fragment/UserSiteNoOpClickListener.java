/*
 * Click handler for the dialog's cancel button that does nothing; AlertDialog still dismisses
 * itself after the click.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

final class UserSiteNoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
