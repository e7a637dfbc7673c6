/*
 * Cancel handler that does nothing, so cancelling its dialog runs no further code.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

final class EmptyDialogCancelListener implements DialogInterface.OnCancelListener
{
    @Override
    public final void onCancel(DialogInterface dialog)
    {
        // intentionally empty
    }
}
