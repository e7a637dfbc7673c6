/*
 * Sends a registration email for the user being edited and updates the form when the request ends.
 * The box runs execute, which reads the site id and the current email field text, then passes the
 * response to onExecutionFinished. On success that shows a confirmation dialog. In every case it
 * refreshes the options menu, hides the progress bar shown by the click listener and resets the
 * invite button.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.exception.M2MBoxException;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.enums.UserStatus;

final class RegistrationEmailCallback implements M2MBoxAsyncCallback
    {
        private SendRegistrationEmailClickListener listener;
        private M2MBox box;

        RegistrationEmailCallback(SendRegistrationEmailClickListener listener, M2MBox box)
        {
            this.listener = listener;
            this.box = box;
        }

        @Override
        public final M2MBoxResponse execute() throws M2MBoxException
        {
            // execute relies on the fragment's userSite and its site being non-null.
            long l = this.listener.fragment.userSite.getSite().getSiteId().getLongId();
            M2MBoxResponse m2MBoxResponse = this.box.sendRegistrationEmail(
                this.listener.fragment.emailEdit.getText().toString(), l);
            return m2MBoxResponse;
        }

        @Override
        public final void onExecutionFinished(M2MBoxResponse m2MBoxResponse)
        {
            // A failed response shows no dialog; only the menu, progress bar and invite button are
            // updated.
            if(m2MBoxResponse.mSuccess)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.listener.fragment.activity);
                builder.setTitle(R.string.user_details_status_title);
                builder.setMessage(R.string.user_details_registration_email_sent);
                builder.setPositiveButton(R.string.ok_button, null);
                AlertDialog alertDialog = builder.create();
                // The dialog is built but not shown while the activity is finishing.
                if(!this.listener.fragment.activity.isFinishing())
                    UiUtils.showDialog(alertDialog);
            }
            this.listener.fragment.activity.supportInvalidateOptionsMenu();
            this.listener.fragment.progressBar.setVisibility(View.GONE);
            // The invite button is enabled only for a user still awaiting confirmation, the same
            // rule UserDetailsLoadTask applies after loading.
            this.listener.fragment.inviteButton.setEnabled(this.listener.fragment.userSite != null && this.listener.fragment.userSite.getUserSiteStatus()
                == UserStatus.AWAITING_CONFIRMATION);
        }
    }
