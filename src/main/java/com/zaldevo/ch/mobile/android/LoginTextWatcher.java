/*
 * Keeps the login button in step with the form by calling login.updateLoginButton on every text
 * change; the other two callbacks do nothing.
 */
package com.zaldevo.ch.mobile.android;

import android.text.Editable;
import android.text.TextWatcher;

final class LoginTextWatcher implements TextWatcher {

    private Login login;

    private LoginTextWatcher(Login login) {

        this.login = login;
    }

    @Override
    public final void beforeTextChanged(java.lang.CharSequence charSequence, int start, int count, int after) {
        //Unused.
    }

    @Override
    public final void onTextChanged(java.lang.CharSequence charSequence, int start, int before, int count) {

        this.login.updateLoginButton();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        //Unused.
    }

    /**
     * The byte argument is never read; this constructor only forwards to the private one.
     */
    LoginTextWatcher(Login login, byte ignored) {

        this(login);
    }
}
