/*
 * Starts sending the registration email on tap: hides the keyboard, shows the progress bar, and
 * hands a RegistrationEmailCallback to the shared box to run asynchronously. That callback later
 * hides the progress bar and reads the fragment kept here.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

final class SendRegistrationEmailClickListener implements View.OnClickListener
{
    final UserDetailsFragment fragment;

    SendRegistrationEmailClickListener(UserDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        this.fragment.activity.hideSoftKeyboard();
        this.fragment.progressBar.setVisibility(View.VISIBLE);

        M2MBox m2MBox = M2MBoxSingleton.getInstance(this.fragment.activity.getApplicationContext());
        m2MBox.executorAsync(false, new RegistrationEmailCallback(this, m2MBox));

    }

}
