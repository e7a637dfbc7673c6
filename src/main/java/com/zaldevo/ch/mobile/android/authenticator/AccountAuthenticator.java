/*
 * Connects the app to Android's AccountManager. Credential checks go through the shared M2MBox
 * connection in authenticate. Any case that needs the user is answered with an intent that opens
 * the login screen, marked as started from the service. Network or service failures come back as a
 * network-error bundle built by networkErrorBundle. getAuthToken reads the password stored on the
 * account and decrypts it for the check; on success it hands back the stored value as the token,
 * and otherwise it falls back to the login intent.
 */
package com.zaldevo.ch.mobile.android.authenticator;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.Login;
import com.zaldevo.ch.mobile.android.error.HomeServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

import java.io.IOException;

public final class AccountAuthenticator extends AbstractAccountAuthenticator {

    /**
     * Extra key under which the requested token type is passed to the login screen.
     */
    private static final String KEY_AUTHTOKEN_TYPE = "authtokenType";

    private final Context context;

    public AccountAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // Editing authenticator properties is not offered; any call throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        // Nothing is added here; the returned bundle carries an intent, so AccountManager launches
        // the login screen, which also receives the token type and the caller's response object.
        Intent intent = new Intent(context, Login.getLoginClass(context));
        intent.putExtra(KEY_AUTHTOKEN_TYPE, authTokenType);
        intent.putExtra("startedFromService", true);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public final Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        Bundle bundle;
        // With a password in options the check runs at once without any UI; otherwise the login
        // screen opens in confirm mode for this account.
        if ((options != null) && (options.containsKey(AccountManager.KEY_PASSWORD))) {
            String password = options.getString(AccountManager.KEY_PASSWORD);
            boolean result = false;
            try {
                // The password from options is used as given, not decrypted like the stored one in
                // getAuthToken.
                result = authenticate(account.name, password);
            } catch (Exception e) {
                // Only network or service causes become an error bundle; any other exception
                // leaves result false, so the caller gets a plain false.
                if (e.getCause() instanceof HomeServiceException || e.getCause() instanceof IOException) {
                    return networkErrorBundle(e.getCause());
                }
            }
            bundle = new Bundle();
            bundle.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, result);
        } else {
            Intent intent = new Intent(context, Login.getLoginClass(context));
            intent.putExtra("username", account.name);
            intent.putExtra("confirmCredentials", true);
            intent.putExtra("startedFromService", true);
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
            bundle = new Bundle();
            bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        }
        return bundle;
    }

    @Override
    public final Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        // A request for any other token type gets an error bundle instead of a token or an intent.
        if (!authTokenType.equals(context.getString(R.string.authtoken_type))) {
            Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ERROR_MESSAGE, "invalid authTokenType");
            return result;
        }
        AccountManager accountManager = AccountManager.get(context);
        String password = accountManager.getPassword(account);
        if (password != null) {
            boolean result = false;
            try {
                // the account holds the password encrypted, as the login screen stores it
                result = authenticate(account.name, AppHelper.decryptFromHex("ENCRYPTION_KEY_PLACEHOLDER", password));
            } catch (Exception e) {
                if (e.getCause() instanceof HomeServiceException || e.getCause() instanceof IOException) {
                    return networkErrorBundle(e.getCause());
                }
            }
            // The token handed back is the account's stored password string, in the form the
            // account keeps it, not the decrypted text.
            if (result) {
                Bundle result2 = new Bundle();
                result2.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
                result2.putString(AccountManager.KEY_ACCOUNT_TYPE, context.getString(R.string.authtoken_type));
                result2.putString(AccountManager.KEY_AUTHTOKEN, password);
                return result2;
            }
        }
        // Reached when no password is stored, when the check returns false, or when a non-network
        // exception was caught.
        Intent intent = new Intent(context, Login.getLoginClass(context));
        intent.putExtra("username", account.name);
        intent.putExtra(KEY_AUTHTOKEN_TYPE, authTokenType);
        intent.putExtra("startedFromService", true);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public final String getAuthTokenLabel(String authTokenType) {
        // Other token types have no label, so null is returned.
        if (authTokenType.equals(context.getString(R.string.authtoken_type))) {
            return context.getString(R.string.app_name);
        }
        return null;
    }

    @Override
    public final Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        Bundle result = new Bundle();
        // No feature is reported as supported, whatever features are asked for.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }

    @Override
    public final Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        // Always defers to the login screen for this account, with confirm mode turned off.
        Intent intent = new Intent(context, Login.getLoginClass(context));
        intent.putExtra("username", account.name);
        intent.putExtra(KEY_AUTHTOKEN_TYPE, authTokenType);
        intent.putExtra("confirmCredentials", false);
        intent.putExtra("startedFromService", true);
        Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    /**
     * Returns the result of connecting the shared M2MBox with these credentials, or false when no
     * instance is available; other service faults are rethrown wrapped in IllegalStateException,
     * which is why callers inspect getCause().
     */
    private boolean authenticate(String username, String password) {
        M2MBox m2mBox = M2MBoxSingleton.getInstance(this.context);
        if (m2mBox != null) {
            m2mBox.setLoginData(username, password);
            try {
                return m2mBox.connect();
            } catch (HomeServiceException ex) {
                // fault 0002 is a refused login, as the login screen reports it
                if ("0002".equals(ex.getFaultCode())) {
                    return false;
                }
                throw new IllegalStateException(ex);
            }
        }
        return false;
    }

    private static Bundle networkErrorBundle(Throwable cause) {
        Bundle bundle = new Bundle();
        bundle.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_NETWORK_ERROR);
        // String.valueOf turns a null message into the text null, so the error message key always
        // holds a string.
        bundle.putString(AccountManager.KEY_ERROR_MESSAGE, String.valueOf(cause.getMessage()));
        return bundle;
    }
}
