/*
 * Wipes stored login data, private app files and databases whenever the installed version name
 * differs from the saved one, then saves the current version, derives a device identifier and
 * creates notification channels. It also tracks which CHBaseActivity is current. Activities
 * register and clear themselves through setCurrentActivity, and a null registration posts
 * backgroundRunnable after 1000 ms unless another activity registers first. foregroundLock guards
 * currentActivity and the foreground flag across those calls.
 */
package com.zaldevo.ch.mobile.android;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.zaldevo.ch.mobile.android.storage.EnergyDao;
import com.zaldevo.ch.mobile.android.storage.ScenarioStore;
import com.zaldevo.ch.mobile.android.util.NotificationHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.UUID;

public class CHApplication extends MultiDexApplication {
    static final String TAG = CHApplication.class.getSimpleName();
    public static volatile Handler mainHandler = null;
    public static String deviceId = null;
    public static String packageName = null;
    private static String sessionKey = null;
    /**
     * Static, so all instances share one lock; it guards currentActivity and inForeground.
     */
    private static final Object foregroundLock = new Object();
    private CHBaseActivity currentActivity;
    boolean inForeground = false;
    /**
     * Bound to the main looper, so backgroundRunnable runs on the UI thread.
     */
    private Handler delayHandler = new Handler(Looper.getMainLooper());
    private final Runnable backgroundRunnable = new BackgroundRunnable(this);

    @Override
    public void onCreate() {
        super.onCreate();
        // Stays null if the package lookup fails. The wipe is then skipped, but null is still
        // saved below.
        String pkgVersion = null;
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            pkgVersion = pinfo.versionName;
            packageName = pinfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pkgVersion != null) {
            // get saved version
            SharedPreferences verPreferences = getApplicationContext().getSharedPreferences("APPLICATION_VERSION_PREFERENCES", MODE_PRIVATE);
            String savedPkgVersion = verPreferences.getString("APPLICATION_VERSION_KEY", null);
            // On first launch nothing is saved yet, so savedPkgVersion is null, the comparison
            // fails and the wipe runs just as for an upgrade.
            if (!pkgVersion.equals(savedPkgVersion)) {
                // version changed: clean stored data
                SharedPreferences.Editor prefs = getApplicationContext().getSharedPreferences("AUTHENTICATION_PREFERENCES", MODE_PRIVATE).edit();
                prefs.remove("rem_pass_key");
                prefs.remove("default_login_key");
                prefs.remove("current_login_key");
                prefs.remove("last_login_key");
                prefs.remove("exit_and_log_in_key");
                prefs.apply();
                File cache = getCacheDir();
                // The parent of the cache directory is the app's private data directory. Each
                // child except the one named lib is deleted recursively.
                File appDir = new File(cache.getParent());
                if (appDir.exists()) {
                    String[] children = appDir.list();
                    if (children != null) {
                        for (String s : children) {
                            if (!s.equals("lib")) {
                                File f = new File(appDir, s);
                                clearDirectory(f, true);
                            }
                        }
                    }
                }
                // Databases are dropped by name after the file pass, including the two whose names
                // come from ScenarioStore and EnergyDao.
                getApplicationContext().deleteDatabase("HistoryEntriesDatabase.db");
                getApplicationContext().deleteDatabase("VideoRecordingDatabase.db");
                getApplicationContext().deleteDatabase(ScenarioStore.getDatabaseName());
                getApplicationContext().deleteDatabase("ProductMetadataDatabase.db");
                getApplicationContext().deleteDatabase(EnergyDao.getDatabaseFileName());
            }
        }
        // save actual version
        SharedPreferences.Editor prefs = getApplicationContext().getSharedPreferences("APPLICATION_VERSION_PREFERENCES", MODE_PRIVATE).edit();
        prefs.putString("APPLICATION_VERSION_KEY", pkgVersion);
        prefs.apply();

        String serialId = android.os.Build.SERIAL;
        String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Packs the two 32-bit hash codes, sign-extended, into the UUID's high and low 64-bit
        // halves and strips the hyphens, giving 32 hex digits. For example, hashes 1 and 2 give
        // 00000000000000010000000000000002. The same IDs yield the same value on every launch.
        deviceId = new UUID(androidId.hashCode(), serialId.hashCode()).toString().replace("-", "");

        // Notification channels exist only from Android O (API 26), so older versions skip this
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createNotificationChannels(this);
        }
    }

    /**
     * With deleteDir true, deletes dir and everything below it, and returns true only if every
     * entry and dir itself were removed. Entries whose names start with
     * APPLICATION_VERSION_PREFERENCES or AUTHENTICATION_PREFERENCES are kept. The directory
     * holding them therefore stays non-empty, its delete fails, and the call returns false. When a
     * child fails, the loop returns at once and leaves later siblings untouched. Any exception
     * also yields false.
     */
    private static boolean clearDirectory(File dir, boolean deleteDir) {
        boolean deleted = false;
        try {
            if (dir.isDirectory()) {
                String[] file_paths = dir.list();
                for (int i = 0; file_paths != null && i < file_paths.length; i++) {
                    String name = file_paths[i];
                    File file = new File(dir, name);
                    // read shared preferences files
                    if (!deleteDir && !file.isDirectory() && dir.getName().contains("shared_prefs")) {
                        FileReader reader = new FileReader(new File(dir, name));
                        BufferedReader bfReader = new BufferedReader(reader);
                        String lineStr = bfReader.readLine();
                        while (lineStr != null) {
                            lineStr = bfReader.readLine();
                        }
                        bfReader.close();
                        reader.close();
                    }
                    if (!name.startsWith("APPLICATION_VERSION_PREFERENCES") && !name.startsWith("AUTHENTICATION_PREFERENCES")) {
                        if (!clearDirectory(file, deleteDir)) {
                            return deleted;
                        }
                    }
                }
            }
            // With deleteDir false, dir is kept and counts as success. With true, success depends
            // on delete(), which fails for a directory that still has entries.
            if (!deleteDir || dir.delete()) {
                deleted = true;
            }
        } catch (Exception e) {
            deleted = false;
        }
        return deleted;
    }

    public final CHBaseActivity getCurrentActivity() {
        synchronized (foregroundLock) {
            return currentActivity;
        }
    }

    public final boolean isInForeground() {
        return inForeground;
    }

    /**
     * Activities call this with themselves on start and resume, and with null on pause and
     * destroy. A non-null activity first cancels any pending backgroundRunnable. If the app was
     * not in the foreground, it is marked so and polling starts through that activity. A null
     * activity while in the foreground schedules backgroundRunnable after 1000 ms. A pause
     * followed quickly by another activity's start therefore removes it before it runs.
     */
    public final void setCurrentActivity(CHBaseActivity activity) {
        synchronized (foregroundLock) {
            currentActivity = activity;
            delayHandler.removeCallbacks(backgroundRunnable);
            if (!inForeground && activity != null) {
                Log.d(TAG, "Coming into foreground");
                inForeground = true;
                activity.startPolling();
            } else if (inForeground && activity == null) {
                delayHandler.postDelayed(backgroundRunnable, 1000L);
            }
        }
    }

    /**
     * Clears the flag under the lock, so the next non-null setCurrentActivity counts as coming
     * into the foreground and starts polling again.
     */
    final void performBackground() {
        synchronized (foregroundLock) {
            inForeground = false;
        }
    }

    public static String getSessionKey() {
        return sessionKey;
    }

    public static void setSessionKey(String sessionKey) {
        CHApplication.sessionKey = sessionKey;
    }
}
