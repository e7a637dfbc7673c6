/*
 * Runs a login on a background thread for the Login activity, using either typed credentials or a
 * stored account whose password is decrypted first. It connects the shared M2MBox with retries.
 * Then, while the activity is not stopped, it walks a fixed chain of setup steps: optional
 * fingerprint enrollment, account and login-name storage, push registration, snapshot refreshes
 * and, when a gateway ID is found, cache, geofence and playback setup. Twice it blocks on a lock
 * owned by the activity until another thread notifies it. Every outcome reaches the activity as a
 * message on its handler.
 */
package com.zaldevo.ch.mobile.android;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Message;
import android.util.Log;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.error.HomeServiceException;
import com.zaldevo.ch.mobile.android.fragment.HistoryFragment;
import com.zaldevo.ch.mobile.android.fragment.VideoRecordingListFragment;
import com.zaldevo.ch.mobile.android.consent.PlaybackState;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.Analytics;
import com.zaldevo.ch.mobile.android.util.AnalyticsEvent;
import com.zaldevo.ch.mobile.android.util.FingerprintKeyHelper;
import com.zaldevo.ch.mobile.android.util.GeofenceManager;
import com.zaldevo.ch.mobile.android.util.ScreenInfo;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.FingerprintLoginDialog;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.zaldevo.ch.mobile.android.webservice.MBoxAwareActivityThread;

import java.net.SocketTimeoutException;

final class AuthenticationThread extends MBoxAwareActivityThread {
    /**
     * Set only by the account-based constructor. When it is non-null, run takes the user name and
     * the stored password from AccountManager instead of the typed values.
     */
    private Account account;

    /**
     * Plain-text password handed to the M2MBox; when an account is set, run overwrites it with the
     * decrypted stored password.
     */
    private String password;

    /**
     * Activity that owns the handler, the text fields, userName and both wait locks;
     * FingerprintPromptListener, PushCounterThread and LoginRetryRunnable reach it through this
     * field.
     */
    final Login loginActivity;

    /**
     * Login with typed credentials. It sets the activity's user name and hides the keyboard
     * here. The account stays null, so run uses this password as given.
     */
    private AuthenticationThread(Login login, String username, String password) {
        super(login.getApplicationContext());

        login.userName = username;
        this.password = password;
        login.hideSoftKeyboard();

        account = null;
        loginActivity = login;
    }

    /**
     * Login from a saved account; the name and password are read later in run, so this constructor
     * touches no activity state.
     */
    private AuthenticationThread(Login login, Account account) {
        super(login.getApplicationContext());
        this.account = account;

        loginActivity = login;
    }

    @Override
    public final void run() {
        try {

            UiUtils.resetInitialized();

            if(account != null) {
                AccountManager accountManager = AccountManager.get(loginActivity.getApplicationContext());
                loginActivity.userName = account.name;
                // The stored password is hex ciphertext written by an earlier login through the
                // setPassword call further down, so it is decrypted with the same key that
                // encrypted it.
                password = AppHelper.decryptFromHex("ENCRYPTION_KEY_PLACEHOLDER", accountManager.getPassword(account));
            }

            Context context = loginActivity.getApplicationContext();
            // A null box skips connecting entirely and is handled as a failed connection.
            M2MBox connectionBox = M2MBoxSingleton.getInstance(context);
            boolean connected;
            if (connectionBox != null) {
                connectionBox.setLoginData(loginActivity.userName, password);
                connected = false;
                // Up to three attempts, retrying with the fallback server when one is available
                for (int attempt = 0; !connected && attempt < 3; attempt++) {
                    // Each attempt is one plain connect and, on failure, one more connect after
                    // switchToFallbackUrl reports a fallback; if that also fails, setServerUrl
                    // runs before the next round, so there are at most six connect calls.
                    connected = connectionBox.connect();
                    if (!connected && connectionBox.switchToFallbackUrl(context)) {
                        connected = connectionBox.connect();
                        if (!connected) {
                            connectionBox.setServerUrl(context);
                        }
                    }
                }
            } else {
                connected = false;
            }

            if(connected) {
                // The time of a successful connect goes into a static field shared through M2MBox.
                M2MBox.mLastUserInteractionTime = System.currentTimeMillis();
            }

            // throwIfInterrupted is called between the long steps here and below, so an
            // interrupted login can stop before the next step starts.
            throwIfInterrupted();

            Message message = null;

            // When the activity is stopped no message is built, so nothing is sent to it.
            if(!loginActivity.isStopped()) {
                if (connected) {
                    FingerprintKeyHelper.getInstance();
                    // Enrollment is offered only when the device supports fingerprints,
                    // fingerprint login is enabled for this user name, and it is not yet set for
                    // that name.
                    if(FingerprintKeyHelper.isFingerprintAvailable(loginActivity.getApplicationContext()) &&
                        PreferenceStore.isFingerprintLoginEnabled(loginActivity.getApplicationContext(), new String[]{loginActivity.userName}) &&

                        !PreferenceStore.isFingerprintLoginSet(loginActivity.getApplicationContext(), new String[]{loginActivity.userName})) {

                        new FingerprintLoginDialog().showFingerprintLogin(loginActivity, new FingerprintPromptListener(this),
                                loginActivity.getString(R.string.enable_fingerprint_login_title),
                                loginActivity.getString(R.string.enable_fingerprint_login_message),
                                R.string.later_button);

                        // Wait until the fingerprint prompt has been answered
                        synchronized (loginActivity.fingerprintLock) {
                            // Blocks this thread until FingerprintPromptListener calls notifyAll
                            // on the same lock from onResult or onStart.
                            loginActivity.fingerprintLock.wait();
                        }
                    }

                    Analytics.getInstance().startEvent(AnalyticsEvent.LOGIN);

                    throwIfInterrupted();

                    // The account is keyed by the text of the user name field, not by the userName
                    // field.
                    Account savedAccount = loginActivity.createAccount(loginActivity.usernameField.getText().toString());

                    // Only a non-empty password field is encrypted and stored on the account;
                    // otherwise the stored password stays as it was.
                    if(loginActivity.passwordField.getText().length() > 0) {
                        String encryptedPassword = AppHelper.encryptToHex("ENCRYPTION_KEY_PLACEHOLDER", loginActivity.passwordField.getText().toString());
                        AccountManager accountManager = AccountManager.get(loginActivity.getApplicationContext());
                        accountManager.setPassword(savedAccount, encryptedPassword);
                    }

                    M2MBox mBox = getBox();
                    // A result of -1 leads to the else branch further down, which skips gateway
                    // setup and reports arg2 2.
                    long gatewayId = mBox.getGatewayId(loginActivity.userName);
                    throwIfInterrupted();

                    // Message with what 5 carries the login progress text to the activity's
                    // handler.
                    loginActivity.handler.sendMessage(loginActivity.handler.obtainMessage(5, loginActivity.getString(R.string.login_message)));

                    String loginName = loginActivity.usernameField.getText().toString();
                    // The same encrypted login name is stored under three encrypted key names in
                    // AUTHENTICATION_PREFERENCES; apply writes them without blocking this thread.
                    SharedPreferences.Editor editor = loginActivity.getApplicationContext()
                            .getSharedPreferences("AUTHENTICATION_PREFERENCES", Context.MODE_PRIVATE).edit();
                    editor.putString(AppHelper.encryptToHex("ENCRYPTION_KEY_PLACEHOLDER", "default_login_key"),
                            AppHelper.encryptToHex("ENCRYPTION_KEY_PLACEHOLDER", loginName));
                    editor.putString(AppHelper.encryptToHex("ENCRYPTION_KEY_PLACEHOLDER", "current_login_key"),
                            AppHelper.encryptToHex("ENCRYPTION_KEY_PLACEHOLDER", loginName));
                    editor.putString(AppHelper.encryptToHex("ENCRYPTION_KEY_PLACEHOLDER", "last_login_key"),
                            AppHelper.encryptToHex("ENCRYPTION_KEY_PLACEHOLDER", loginName));
                    editor.apply();
                    throwIfInterrupted();

                    UiUtils.registerPushToken(mBox, loginActivity.getApplicationContext());
                    ScreenInfo.getInstance(loginActivity);

                    // The snapshot refreshes below run in this fixed order, with an interrupt
                    // check after each one.
                    GatewaySnapshot snapshot = GatewaySnapshot.getInstance(loginActivity.getApplicationContext());
                    snapshot.updateConfigurationProperties();
                    throwIfInterrupted();

                    snapshot.updateMaintenanceMode();
                    throwIfInterrupted();

                    snapshot.updateUserPersonalDetails();
                    throwIfInterrupted();

                    snapshot.updateUserVerticals();
                    throwIfInterrupted();

                    snapshot.checkNotificationCategoriesAndTargetTypes();
                    throwIfInterrupted();

                    // Gateway setup runs only for a found gateway ID; otherwise useChActivity is
                    // set false and the message carries arg2 2.
                    if (gatewayId != -1L) {
                        // Cached history and recording thumbnails are cleared only when this
                        // user's gateway differs from the one saved before. The new ID is saved
                        // afterwards.
                        if (PreferenceStore.getGatewayIdByUserName(loginActivity.getApplicationContext(), loginActivity.userName) != gatewayId) {
                            HistoryFragment.clearEntries();
                            VideoRecordingListFragment.clearBitmapCache();
                        }

                        PreferenceStore.saveGatewayIdByUserName(loginActivity.getApplicationContext(), loginActivity.userName, gatewayId);
                        // Also stored as the last gateway ID, which is not tied to a user name.
                        PreferenceStore.saveLastGatewayId(loginActivity.getApplicationContext(), gatewayId);
                        throwIfInterrupted();

                        Login.onLaunch();
                        throwIfInterrupted();

                        snapshot.updateSecurityPanelState();
                        throwIfInterrupted();

                        snapshot.updateArmingPartitions(true);
                        throwIfInterrupted();

                        snapshot.decodePartitionBackgrounds();
                        throwIfInterrupted();

                        GeofenceManager gm = GeofenceManager.getInstance(loginActivity.getApplicationContext());
                        gm.fetchScenarios(mBox);

                        // Fine location is requested only when geofences exist, on API 23 or
                        // later, and while the permission is not granted; the request code is 5.
                        if(gm.hasGeofences() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                                loginActivity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                            loginActivity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 5);

                            synchronized (loginActivity.permissionLock) {
                                // Blocks until another thread notifies permissionLock, so
                                // syncWithScenarios below runs only after that.
                                loginActivity.permissionLock.wait();
                            }
                        }

                        gm.syncWithScenarios(true);
                        throwIfInterrupted();

                        PlaybackState.init();
                        PlaybackState.refresh();

                        // The push counter is fetched on its own thread, so login does not wait
                        // for it.
                        new PushCounterThread(this, snapshot).start();

                        loginActivity.useChActivity = true;

                        // Message what 0, arg1 1, arg2 1 marks a login that finished with a
                        // gateway.
                        message = loginActivity.handler.obtainMessage(0, 1, 1);

                    } else {
                        loginActivity.useChActivity = false;
                        message = loginActivity.handler.obtainMessage(0, 1, 2);
                    }

                    Analytics.getInstance().endEvent(loginActivity, AnalyticsEvent.LOGIN);

                } else {
                    // arg2 0 reports a failed connection, including the case of no box.
                    message = loginActivity.handler.obtainMessage(0, 1, 0);
                }
            }

            // Checked again because the activity may have stopped while the long chain above ran.
            if (!loginActivity.isStopped() && message != null) {
                loginActivity.handler.sendMessage(message);
            }

        } catch (HomeServiceException ex) {
            // Fault code 0002 is reported like a failed connection (what 0, arg2 0); 9999 sends
            // what 10; any other code sends what 11.
            Log.e(Login.TAG, "Authentication error "
                    + ex.getFaultCode() + ": " + ex.getFaultDescription());
            if(loginActivity.handler != null) {
                Message message;

                if("0002".equals(ex.getFaultCode()))
                    message = loginActivity.handler.obtainMessage(0, 1, 0);
                else if("9999".equals(ex.getFaultCode()))
                    message = loginActivity.handler.obtainMessage(10);
                else
                    message = loginActivity.handler.obtainMessage(11);

                loginActivity.handler.sendMessage(message);
            }
        } catch (InterruptedException e) {
            // An interrupted login sends nothing to the activity.
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();

            // A SocketTimeoutException cause gives arg2 4. Any other exception gives arg2 3 unless
            // the thread was interrupted. The logo animation of LoginRetryRunnable is posted
            // whenever a handler exists.
            if(loginActivity.handler != null && ex.getCause() instanceof SocketTimeoutException) {
                Message message = loginActivity.handler.obtainMessage(0, 1, 4);
                if(message != null) {
                    loginActivity.handler.sendMessage(message);
                }
            } else if(loginActivity.handler != null && !isInterrupted()) {
                Message message = loginActivity.handler.obtainMessage(0, 1, 3);
                if(message != null) {
                    loginActivity.handler.sendMessage(message);
                }
            }

            if(loginActivity.handler != null) {
                loginActivity.handler.post(new LoginRetryRunnable(this));
            }
        }
    }

    /* synthetic */ AuthenticationThread(Login login, Account account, byte unused) {
        // Forwards to the private account constructor; the byte argument is ignored.
        this(login, account);
    }

    /* synthetic */ AuthenticationThread(Login login, String username, String password, byte unused) {
        // Forwards to the private credentials constructor; the byte argument is ignored.
        this(login, username, password);
    }
}
