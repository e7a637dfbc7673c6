/*
 * Static Android helpers for screens, dialogs, device icons, files, locale, permissions and input
 * checks, grouped in one final class with no instance state. Two network helpers,
 * fetchStringFromUrl and downloadFile, report their outcome as numeric codes in an M2MBoxResponse.
 * Several of those codes (30, 38, 39) are also the keys that showErrorDialog maps to a title and
 * message, so a caller can pass a response code straight into the dialog. Shared state is small:
 * one static AlertDialog stops error dialogs from stacking, and the screen diagonal that isTablet
 * and isLargeTablet compute is cached through PreferenceStore. When M2MBox.mIsMockData is set,
 * several lookups take a different path.
 */
package com.zaldevo.ch.mobile.android.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.CHApplication;
import com.zaldevo.ch.mobile.android.CHBaseActivity;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.BasePartition;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.SensorLevelValue;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.api.model.enums.DeviceStatus;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.GatewayArmingMode;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.ProductType;
import com.mellano.ch.api.model.enums.VideoRecordingTriggerType;
import com.mellano.ch.notification.MobilePushUserID;
import com.mellano.ch.notification.enums.DeviceType;
import com.google.android.gms.iid.InstanceID;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public final class UiUtils {

    /**
     * The last dialog built by showErrorDialog. It is shared across all callers and activities, so
     * while it is showing, any further showErrorDialog call returns without doing anything. Only
     * showErrorDialog assigns it; showMessageDialog uses its own local dialog and is not blocked
     * by this field.
     */
    private static AlertDialog dialog = null;

    /**
     * Public flag that starts true; in this class it is only written by resetInitialized, which
     * sets it back to true.
     */
    public static boolean initialized = true;

    /**
     * Converts dp to pixels by multiplying by the display density and truncating toward zero. For
     * example, 16 dp at density 2.75 is 44.0, which gives 44 px, and 10 dp at density 1.5 is 15
     * px.
     */
    public static int dpToPx(Context context, float dp) {

        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }


    /**
     * Returns 60 px expressed in dp.
     */
    public static int getSixtyPxInDp(Context context) {
        // Divides rather than multiplies by density, and the int cast truncates. At density 3.0
        // the result is 20; at density 2.75 it is 21.8, which becomes 21.
        return (int) (60 / context.getResources().getDisplayMetrics().density);
    }

    /**
     * Logs at info level under the fixed tag "CH". A null message is dropped, because Log.i would
     * throw on a null message.
     */
    public static void logInfo(String msg) {
        if (msg != null)
            Log.i("CH", msg);
    }

    /**
     * Sets the shared initialized flag to true and always reports true, so a caller can use it
     * inside a boolean expression.
     */
    public static boolean resetInitialized() {
        initialized = true;
        return true;

    }

    /**
     * @param activity
     * @param errorCode connection error code selecting the dialog's title and message
     */
    public static void showErrorDialog(Activity activity, int errorCode, String... extra) {

        // Only one error dialog is shown at a time. If the previous one is still visible, this
        // call is dropped completely, and its errorCode is not queued.
        if (dialog != null && dialog.isShowing())//don't show two dialogs at once
            return;

        if (30 == errorCode) // success code, nothing to report
            return;

        String title = null;
        String msg = null;
        String buttonPos = null;
        String buttonNeg = null;

        // Both strings are fetched before the switch because most cases use the connection title
        // and every dialog gets the OK button.
        final String okButton = activity.getString(R.string.ok_button);

        final String connectionDlgTitle = activity.getString(R.string.connection_dialog_title);

        // Each case only fills title and msg, and case 48 also sets a negative button. A code with
        // no case, such as 36 or 37 from downloadFile, leaves both null, yet a dialog with only an
        // OK button is still built and shown.
        switch (errorCode) {

            case 32:
                title = connectionDlgTitle;
                msg = activity.getString(R.string.box_not_connected);
                break;

            case 31:
                title = connectionDlgTitle;
                msg = activity.getString(R.string.no_internet_connection);
                break;

            case 34:
                title = connectionDlgTitle;
                msg = activity.getString(R.string.login_error_ping);
                break;

            case 46:
                title = connectionDlgTitle;
                msg = activity.getString(R.string.unknown_server_error);
                break;

            case 33:
                title = connectionDlgTitle;
                msg = activity.getString(R.string.server_unreachable);
                break;

            case 38:
                title = activity.getString(R.string.auto_update_error_title);
                msg = activity.getString(R.string.auto_update_file_not_found_message);
                break;

            case 39:
                title = activity.getString(R.string.auto_update_error_title);
                msg = activity.getString(R.string.auto_update_general_error_message);
                break;

            case 40:
                title = activity.getString(R.string.auto_update_error_title);
                msg = activity.getString(R.string.sdcard_not_found);
                break;

            case 41:
                title = activity.getString(R.string.auto_update_error_title);
                msg = activity.getString(R.string.sdcard_full);
                break;

            case 42:
                title = activity.getString(R.string.download_failure_title);
                msg = activity.getString(R.string.download_failure_message);
                break;

            case 43:
                title = activity.getString(R.string.download_failure_title);
                msg = activity.getString(R.string.sdcard_not_found);
                break;

            case 44:
                title = activity.getString(R.string.camera_playback_error_title);
                msg = activity.getString(R.string.camera_playback_error_content);
                break;


            case 45:
                title = connectionDlgTitle;
                msg = activity.getResources().getString(R.string.login_box_not_activated);
                break;

            // This case sets no title, so the dialog shows the message with an empty title bar.
            case 47:
                msg = activity.getString(R.string.error_device_unreachable);
                break;

            case 48:
                title = activity.getString(R.string.accessibility_device_warning);
                // Case 48 needs at least one extra argument, or reading extra[0] throws
                // ArrayIndexOutOfBoundsException. A null first extra is allowed and becomes an
                // empty suffix.
                String extraMessage = extra[0];

                if (extraMessage != null) {
                    extraMessage = " (" + extraMessage + ")";
                } else {
                    extraMessage = "";
                }
                // The suffix goes into the format argument of api_version_error_message. An extra
                // of "2.1" is inserted as " (2.1)", while a null extra inserts nothing.
                msg = activity.getString(R.string.api_version_error_message, extraMessage);
                buttonNeg = activity.getString(R.string.run_anyway);
                break;

            case 60:
                title = connectionDlgTitle;
                msg = activity.getString(R.string.error_server_down_for_maintenance);
                break;

            case 61:
                title = connectionDlgTitle;
                msg = activity.getString(R.string.error_server_timeout);
                break;

            case 35:
                title = activity.getString(R.string.alerts_error_format_title);
                msg = activity.getString(R.string.alerts_error_format_content);
                break;
        }

        // The positive button is always added. The negative button is added only when a case set
        // buttonNeg, and in this switch only case 48 does. Both listeners receive the error code,
        // so they can react to it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setPositiveButton(okButton, new DialogClickListener(activity, errorCode));

        if (buttonNeg != null)
            builder.setNegativeButton(buttonNeg, new DialogNegativeListener(activity, errorCode));

        // The new dialog replaces the shared field before it is shown. The isShowing guard at the
        // top therefore tracks this dialog from now on, even if show() below is skipped.
        dialog = builder.create();
        dialog.setTitle(title);
        dialog.setMessage(msg);
        // The dialog cannot be cancelled with the back button, so it can only be closed through
        // one of its buttons, which run the listeners.
        dialog.setCancelable(false);

        // Showing a dialog for an activity that is finishing, or whose window is already gone, can
        // throw. Such failures are swallowed, so the error is simply not shown.
        try {
            if (!activity.isFinishing())
                dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Builds and shows a one-button, non-cancelable dialog. The activity.isFinishing check avoids
     * attaching a window to an activity that is closing.
     */
    public static void showMessageDialog(Activity activity, String title, String content) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setCancelable(false);
        // With no listener, the standard AlertDialog button just dismisses the dialog, which is
        // all this informational dialog needs.
        builder.setPositiveButton(R.string.ok_button, null);              // null on purpose!
        // This local variable hides the static field, so the message dialog does not take part in
        // the one-error-dialog-at-a-time check.
        Dialog dialog = builder.create();
        if (!activity.isFinishing())
            dialog.show();
    }

    /**
     * Shows the dialog directly, with no finishing-activity check and no exception guard, unlike
     * the two methods above.
     */
    public static void showDialog(Dialog dialog) {
        dialog.show();
    }

    /**
     * Performs a blocking GET and keeps only the first line of the body. On success mErrorCode is
     * 30. A FileNotFoundException (which an HTTP URLConnection raises for error statuses such as
     * 404) gives 38, and any other failure gives 39. Those three codes can be passed straight to
     * showErrorDialog.
     */
    public static M2MBoxResponse fetchStringFromUrl(String url) {
        URLConnection urlConnection;
        BufferedReader bufferedReader = null;
        M2MBoxResponse resp = new M2MBoxResponse();
        try {
            urlConnection = new URL(url).openConnection();
            // Both the connection and each read are limited to 3000 ms, so an unresponsive server
            // turns into code 39 after about three seconds instead of hanging.
            urlConnection.setConnectTimeout(3000);//timeout in milliseconds
            urlConnection.setReadTimeout(3000);
            bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            // Only the first line is read. If the body is empty, readLine returns null and
            // mResponse keeps its initial value, but the call still reports 30.
            String s = bufferedReader.readLine();
            if (s != null)
                resp.mResponse = s;
            resp.mErrorCode = 30;
        } catch (FileNotFoundException e) {
            // A missing resource and a general failure get different codes, so the dialog can show
            // the file-not-found message instead of the general update error.
            resp.mSuccess = false;
            resp.mErrorCode = 38;

        } catch (Exception e) {
            resp.mSuccess = false;
            resp.mErrorCode = 39;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return resp;
    }

    /**
     * Turns "major.minor.patch" into a single comparable int: major*10000 + minor*100 + patch. For
     * example, "3.12.5" gives 30000 + 1200 + 5 = 31205. The string needs at least two dots and
     * numeric parts; "3.12" makes substring throw. Minor or patch values of 100 or more overlap
     * the next field (for example, "1.100.0" equals "2.0.0").
     */
    public static int parseVersionCode(String versionName) {
        return Integer.parseInt(versionName.substring(0, versionName.indexOf('.'))) * 10000
                + Integer.parseInt(versionName.substring(versionName.indexOf('.') + 1, versionName.lastIndexOf('.'))) * 100
                + Integer.parseInt(versionName.substring(versionName.lastIndexOf('.') + 1));
    }

    /**
     * Downloads a URL into a local file and returns its full path in mResponse with code 30. The
     * failure codes are 36 (external storage not mounted read-write), 38 (resource not found), 39
     * (any other error) and 37 (the same error while the external storage reports zero free
     * bytes).
     */
    @SuppressLint("NewApi")
    public static M2MBoxResponse downloadFile(Context context, String fileUrl) {
        M2MBoxResponse resp = new M2MBoxResponse();

        //check availability of external storage
        String state = Environment.getExternalStorageState();
        boolean externalStorageAvailable = false;
        boolean externalStorageWriteable = false;
        // Only the MEDIA_MOUNTED state counts as usable. A read-only mount sets only the available
        // flag, and externalStorageOK needs both flags, so it fails exactly like an unmounted
        // card.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            externalStorageAvailable = externalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // We can only read the media
            externalStorageAvailable = true;
            externalStorageWriteable = false;
        } else {
            // Something else is wrong. It may be one of many other states, but all we need to know is we can neither read nor write
            externalStorageAvailable = externalStorageWriteable = false;
        }
        boolean externalStorageOK = (externalStorageAvailable && externalStorageWriteable);

        // The storage check runs even when the file later goes to the app cache directory, so a
        // missing card blocks every download.
        if (!externalStorageOK) {
            resp.mSuccess = false;
            resp.mErrorCode = 36; // external storage not available
            return resp;
        }

        InputStream in = null;
        OutputStream out = null;
        try {
            //Get content from the URLs and store to temporary location
            String fileName = null;
            URL url = null;
            URI uri = null;
            // URI.create throws IllegalArgumentException on an invalid URL, which the generic
            // catch turns into code 39. normalize removes "." and ".." segments before the URL is
            // opened.
            uri = URI.create(fileUrl);
            url = uri.normalize().toURL();
            in = url.openStream();
            fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);

            String downloadPath;
            // The file goes to the external storage root only on releases before Gingerbread, or
            // when that storage is removable. Otherwise it goes to the app's private cache
            // directory.
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD || Environment.isExternalStorageRemovable())
                    && Environment.getExternalStorageDirectory() != null)
                downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            else
                downloadPath = context.getCacheDir().getAbsolutePath();  // default directory.

            String finalPathName = downloadPath + "/" + fileName;

            File outFile = new File(finalPathName);
            // An existing file with the same name is deleted and recreated, so a new download
            // always replaces the old one and never appends to it.
            if (outFile.exists()) {
                outFile.delete();
            }
            outFile.createNewFile();
            out = new FileOutputStream(outFile);
            // Transfer bytes from in to out
            byte[] buf = new byte[2048];
            int len;
            // Copies in 2 KB chunks until read returns -1. The write uses len, not the full
            // buffer, so a short final chunk does not add stale bytes.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            // The full path is set only after the copy finishes. Any exception during the copy
            // leaves mResponse unset, and the partly written file stays on disk.
            resp.mResponse = finalPathName; // return the full path in case of success
            resp.mErrorCode = 30;
        } catch (FileNotFoundException e) {
            resp.mSuccess = false;
            resp.mErrorCode = 38;
        } catch (Exception e) {
            resp.mSuccess = false;
            resp.mErrorCode = 39;

            //extra- check for disk full
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            // On a general failure, the free space on external storage is checked to tell a full
            // card apart from other errors.
            stat.restat(Environment.getExternalStorageDirectory().getAbsolutePath());
            long bytesAvailable;
            // The long-returning StatFs methods exist only from Jellybean MR2. On older releases
            // the int values are multiplied as long so the product does not overflow for large
            // cards.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
                bytesAvailable = stat.getBlockSize() * (long) stat.getAvailableBlocks();
            else
                bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();

            // Only exactly zero free bytes counts as a full card. Little but nonzero space remains
            // code 39.
            if (bytesAvailable == 0)
                resp.mErrorCode = 37;
        } finally {
            // Each stream is closed separately and close errors are ignored, so a failure closing
            // the input cannot keep the output from being closed.
            if (in != null)
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            if (out != null)
                try {
                    out.close();
                } catch (IOException ignored) {
                }
        }
        return resp;
    }

    /**
     * Looks up a string resource named "pg_" plus the lowercased enum name; for example,
     * ProductGroup.DoorSensors looks up pg_doorsensors. If translation is false, or the resource
     * does not exist (getIdentifier returns 0), the result is null, so callers must handle a
     * missing label.
     */
    public static String getProductGroupLabel(Context context, boolean translation, ProductGroup pg) {
        String resName = "pg_" + pg.name().toLowerCase();
        String text = null;
        int resId = 0;
        try {
            if (translation)
                resId = context.getResources().getIdentifier(resName, "string", context.getPackageName());
        } catch (Throwable t) {
            resId = 0;
            t.printStackTrace();
        }
        // 0 is the resource id that getIdentifier returns for "not found", so this test covers
        // both a skipped lookup and a missing resource.
        if (resId != 0)
            text = context.getString(resId);
        return text;
    }

    /**
     * Sorts in place with ProductGroupComparator, which receives the context. Null and empty lists
     * are left alone, and the other two sort methods follow the same rule.
     */
    public static void sortListByContext(Context context, List list) {
        if (list != null && list.size() > 0)
            Collections.sort(list, new ProductGroupComparator(context));
    }

    public static void sortListByDefault(List list) {
        if (list != null && list.size() > 0)
            Collections.sort(list, new CountryNameComparator());
    }

    public static void sortListByName(List list) {
        if (list != null && list.size() > 0)
            Collections.sort(list, new DeviceNameComparator());
    }

    /**
     * Uppercases only the first character and keeps the rest as is, so "living room" becomes
     * "Living room". Null and empty strings are returned unchanged. toUpperCase uses the default
     * locale.
     */
    @SuppressLint("DefaultLocale")
    public static String capitalize(final String line) {
        return line == null || line.length() == 0 ? line : line.substring(0, 1).toUpperCase() + line.substring(1);
    }

    /**
     * A device counts as a tablet only when its screen layout is at least LARGE and its physical
     * diagonal is at least 6.5 inches. If anything throws, the answer comes from the is_tablet
     * boolean resource.
     */
    @SuppressLint("InlinedApi")
    public static boolean isTablet(Context context) {

        boolean large = false;
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        // The screen-size bits are masked out of screenLayout, so LARGE and XLARGE both set the
        // flag.
        large = ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
        boolean isTablet;
        try {
            float value = PreferenceStore.getScreenDiagonal(context);
            // A stored diagonal of 0 means it has not been measured yet. The first measurement is
            // saved through PreferenceStore and reused by later calls of this method and
            // isLargeTablet.
            if (value == 0) {
                DisplayMetrics metrics = new DisplayMetrics();
                // The context must be an Activity on the first, uncached call. Any other Context
                // throws ClassCastException here, which leads to the resource fallback.
                Activity activity = (Activity) context;
                Display display = activity.getWindowManager().getDefaultDisplay();
                display.getMetrics(metrics);
                float yInches = metrics.heightPixels / metrics.ydpi;
                float xInches = metrics.widthPixels / metrics.xdpi;
                // Pixels divided by dpi gives inches on each axis, and the diagonal is the
                // hypotenuse. For example, 1200x1920 px at 213 dpi gives 5.63 and 9.01 inches, and
                // a diagonal of about 10.6. A 1080x1920 phone at 440 dpi gives 2.45 and 4.36
                // inches, a diagonal of about 5.0.
                value = (float) Math.sqrt(xInches * xInches + yInches * yInches);
                PreferenceStore.saveScreenDiagonal(context, value);
            }
            isTablet = value >= 6.5 && large;// use diagonal + status of large screen
        } catch (Exception e) {
            isTablet = res.getBoolean(R.bool.is_tablet);
        }
        return isTablet;
    }

    /**
     * Uses the same measurement and cache as isTablet but the opposite size test. It is true for a
     * screen with a LARGE layout whose diagonal is under 6.5 inches. If anything throws, the
     * layout flag alone decides.
     */
    @SuppressLint("InlinedApi")
    public static boolean isLargeTablet(Context context) {
        boolean large = false;

        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        large = ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
        boolean isTablet;
        try {
            float value = PreferenceStore.getScreenDiagonal(context);
            if (value == 0) {
                DisplayMetrics metrics = new DisplayMetrics();
                Activity activity = (Activity) context;
                Display display = activity.getWindowManager().getDefaultDisplay();
                display.getMetrics(metrics);
                float yInches = metrics.heightPixels / metrics.ydpi;
                float xInches = metrics.widthPixels / metrics.xdpi;
                value = (float) Math.sqrt(xInches * xInches + yInches * yInches);
                PreferenceStore.saveScreenDiagonal(context, value);
            }
            isTablet = value < 6.5 && large;// use diagonal + status of large screen
        } catch (Exception e) {
            isTablet = large;
        }
        return isTablet;
    }

    /**
     * From Lollipop the leanback software feature marks a TV device; on Jellybean to KitKat the
     * television hardware feature does. Earlier releases always report false.
     */
    public static boolean hasTelevisionFeature(Context context) {
        boolean has = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            has = context.getPackageManager().hasSystemFeature("android.software.leanback");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            has = context.getPackageManager().hasSystemFeature("android.hardware.type.television");
        }
        return has;
    }

    /**
     * Picks a drawable in stages. First it matches the type string against product types, ignoring
     * case. Then, if the device's first multi-level sensor value is temperature, humidity or
     * light, that icon wins. Next comes a lookup by product group when nothing has matched. In
     * mock-data mode, a fake_blind type gets the sunblind icon. The generic box icon is the final
     * default, so the result is never -1.
     */
    @SuppressLint("DefaultLocale")
    private static int getDeviceIconByType(CustomerDevice device, String nodeType) {
        int img = -1;
        int imgSensor = -1;
        int imgGroup = -1;

        String deviceType = nodeType;
        // A null or empty type skips the whole chain. Each branch lowercases both strings, so
        // "Tyco_Smoke" and "tyco_smoke" give the same icon.
        if (deviceType != null && deviceType.length() > 0) {
            // This first test is a separate if. The else-if chain below still runs after it, but
            // its entries only match other type strings.
            if (ProductType.AEON_MULTY_DSB05_ZWUS.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_motion_sensor;
            if (ProductType.AND_BLOOD_PRESSURE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_blood_pressure;
            else if (ProductType.AND_WEIGHT_SCALE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_weight_scale;
            else if (ProductType.BLOOD_PRESSURE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_blood_pressure;
            else if (ProductType.CAM_SERCOMM.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_cam;
            else if (ProductType.CAM_SERCOMM_OC810.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_cam;
            else if (ProductType.CAM_SERCOMM_OC821.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_cam;
            else if (ProductType.ECG_MONITOR.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_ecg_monitor;
            else if (ProductType.GENERAL_BINARY_SENSOR_SIMULATOR.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_binary_sensor;
            else if (ProductType.GENERAL_BINARY_SENSOR_ZIGBEE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_binary_sensor;
            else if (ProductType.GENERAL_BINARY_SENSOR_ZWAVE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_binary_sensor;
            else if (ProductType.GENERAL_BINARY_SWITCH_SIMULATOR.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_light_bulb;
            else if (ProductType.GENERAL_BINARY_SWITCH_ZIGBEE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_light_bulb;
            else if (ProductType.GENERAL_BINARY_SWITCH_ZWAVE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_light_bulb;
            else if (ProductType.GENERAL_ENERGY_SIMULATOR.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_general_energy;
            else if (ProductType.GENERAL_ENERGY_ZIGBEE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_general_energy;
            else if (ProductType.GENERAL_ENERGY_ZWAVE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_general_energy;
            else if (ProductType.GENERAL_MOTION_SENSOR_SIMULATOR.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_motion_sensor;
            else if (ProductType.GENERAL_MOTION_SENSOR_ZIGBEE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_motion_sensor;
            else if (ProductType.GENERAL_MOTION_SENSOR_ZWAVE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_motion_sensor;
            else if (ProductType.GENERAL_MULTI_LEVEL_SENSOR_SIMULATOR.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_multi_level_sensor;
            else if (ProductType.GENERAL_MULTI_LEVEL_SENSOR_ZIGBEE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_multi_level_sensor;
            else if (ProductType.GENERAL_MULTI_LEVEL_SENSOR_ZWAVE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_multi_level_sensor;
            else if (ProductType.GENERAL_MULTI_LEVEL_SWITCH_SIMULATOR.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_dimming_bulb;
            else if (ProductType.GENERAL_MULTI_LEVEL_SWITCH_ZIGBEE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_dimming_bulb;
            else if (ProductType.GENERAL_MULTI_LEVEL_SWITCH_ZWAVE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_dimming_bulb;
            else if (ProductType.GENERAL_PARENT_ZWAVE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_box;
            else if (ProductType.GENERAL_THERMOSTAT_ZWAVE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_thermostat;
            else if (ProductType.GENERAL_TEMPERATURE_SIMULATOR.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_general_temperature_sensor;
            else if (ProductType.GENERAL_UNLISTED_ZIGBEE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_general_unlisted_zigbee;
            else if (ProductType.GENERAL_UNLISTED_ZWAVE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_general_unlisted_zwave;
            else if (ProductType.GLUCOSE_MONITOR.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_glucose_monitor;
            else if (ProductType.IONICS_BOX.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_box;
            else if (ProductType.IONICS_CUMULUS_BOX.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_box;
            else if (ProductType.MOVABLE_CAM_SERCOMM.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_cam;
            else if (ProductType.MOVABLE_CAM_ZYXEL_CAM2215.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_cam;
            else if (ProductType.NETGEAR_ASG1001_BOX.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_box;
            else if (ProductType.NETGEAR_ASG1250_BOX.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_box;
            else if (ProductType.NONIN_PULSE_OXIMETER.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_oximeter;
            else if (ProductType.OXIMETER.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_oximeter;
            else if (ProductType.SERCOMM_BOX.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_box;
            else if (ProductType.SPIROMETER.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_spirometer;
            else if (ProductType.TYCO_CO.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_carbon_monoxide_detector;
            else if (ProductType.TYCO_CONTACT.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_door_sensor;
            else if (ProductType.TYCO_GAS.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_gas_detector;
            else if (ProductType.TYCO_GLASS_BREAK.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_glass_break_detector;
            else if (ProductType.TYCO_HARD_WIRED.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_wired_zone;
            else if (ProductType.TYCO_KEYPAD.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_keypad;
            else if (ProductType.TYCO_MOTION.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_motion_sensor;
            else if (ProductType.TYCO_MOTION_CAMERA.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_motion_sensor;
            else if (ProductType.TYCO_PANIC.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.iclog_sos;
            else if (ProductType.TYCO_PANIC_KEYFOB.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_key_fob;
            else if (ProductType.TYCO_PANIC_KEYFOB_KF235.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_key_fob;
            else if (ProductType.TYCO_POWERMASTER360_BOX.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_box;
            else if (ProductType.TYCO_POWERMASTER360_SECURITY_PANEL.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_security_panel;
            else if (ProductType.TYCO_POWER_MANAGE_BOX.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_box;
            else if (ProductType.TYCO_REPEATER.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.iclog_network;
            else if (ProductType.TYCO_SECURITY_PANEL.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_security_panel;
            else if (ProductType.TYCO_SIREN.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_external_siren;
            else if (ProductType.TYCO_SMOKE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_fire_sensor;
            else if (ProductType.TYCO_SHOCK.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_door_sensor;
            else if (ProductType.TYCO_SOUNDER.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_tyco_sounder;
            else if (ProductType.TYCO_TAG.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_tag;
            else if (ProductType.TYCO_TEMPERATURE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_general_temperature_sensor;
            else if (ProductType.TYCO_UNLISTED_ZONE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_box;
            else if (ProductType.TYCO_WATER.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_water_leak_sensor;
            else if (ProductType.WEIGHT_SCALE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_weight_scale;
            else if (ProductType.ZIGBEE_DOOR_CLEODE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_door_sensor;
            else if (ProductType.ZIGBEE_ENERGY_PLUG_CLEODE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.iclog_main_power_supply;
            else if (ProductType.ZWAVE_DIMMER.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_dimming_bulb;
            else if (ProductType.ZWAVE_DIMMER_AD126_EVERSPRING.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_dimming_bulb;
            else if (ProductType.ZWAVE_DIMMER_GE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_dimming_bulb;
            else if (ProductType.ZWAVE_DIMMER_REMOTEC_ZDM_80SA.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_dimming_bulb;
            else if (ProductType.ZWAVE_DIMMER_VIZIA_VRI06.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_dimming_bulb;
            else if (ProductType.ZWAVE_DIMMER_VIZIA_VRP03.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_dimming_bulb;
            else if (ProductType.ZWAVE_DOOR_EVERSPRING.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_door_sensor;
            else if (ProductType.ZWAVE_DOOR_AEON.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_door_sensor;
            else if (ProductType.ZWAVE_DOOR_LOCK_YALE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_door_lock;
            else if (ProductType.ZWAVE_ENERGY_HOME_METER_AEON.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_energy_home_meter;
            else if (ProductType.ZWAVE_EXTERNAL_SIREN.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_external_siren;
            else if (ProductType.ZWAVE_HEATER_SSR303.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_heater;
            else if (ProductType.ZWAVE_INWALL_SMART_DIMMER_AEON_DSC19103.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_dimming_bulb;
            else if (ProductType.ZWAVE_INWALL_SMART_SWITCH_AEON_DSC18103.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_light_bulb;
            else if (ProductType.ZWAVE_IR_EVERSPRING.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_motion_sensor;
            else if (ProductType.ZWAVE_IR_HOMEPRO.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_motion_sensor;
            else if (ProductType.ZWAVE_IR_HSM.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_motion_sensor;
            else if (ProductType.ZWAVE_KEY_FOB.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_key_fob;
            else if (ProductType.ZWAVE_MINIMOTE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_remote_control_sensor;
            else if (ProductType.ZWAVE_PANIC_BUTTON.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.iclog_sos;
            else if (ProductType.ZWAVE_PLUG_AN128_EVERSPRING.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.iclog_main_power_supply;
            else if (ProductType.ZWAVE_PLUG_AN157EU_EVERSPRING.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.iclog_main_power_supply;
            else if (ProductType.ZWAVE_PLUG_AN157UK_EVERSPRING.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.iclog_main_power_supply;
            else if (ProductType.ZWAVE_PLUG_DALTON.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.iclog_main_power_supply;
            else if (ProductType.ZWAVE_PLUG_EVOLVE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.iclog_main_power_supply;
            else if (ProductType.ZWAVE_PLUG_HOMEPRO.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.iclog_main_power_supply;
            else if (ProductType.ZWAVE_RELAY_REMOTEC_ZRM_80SA.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.iclog_main_power_supply;
            else if (ProductType.ZWAVE_SMART_PLUG.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.iclog_main_power_supply;
            else if (ProductType.ZWAVE_SWITCH_HEAVYDUTY_AEON.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_light_bulb;
            else if (ProductType.ZWAVE_THERMOSTAT.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_thermostat;
            else if (ProductType.ZWAVE_THERMOSTAT_SRT321.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_thermostat;
            else if (ProductType.CAM_SERCOMM_OC830.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_cam;
            else if (ProductType.CAM_SERCOMM_RC8110.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_cam;
            else if (ProductType.GENERAL_ALARM_SENSOR_ZWAVE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_binary_sensor;
            else if (ProductType.GENERAL_ALARM_V2_ZWAVE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_binary_sensor;
            else if (ProductType.GENERAL_DOOR_LOCK_ZWAVE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_door_lock;
            else if (ProductType.GENERAL_THERMOSTAT_FAN_MODE_ZWAVE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_fan;
            else if (ProductType.GENERAL_THERMOSTAT_MODE_ZWAVE.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_thermostat;
            else if (ProductType.TYCO_CONTACT_VANISH.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_door_sensor;
            else if (ProductType.TYCO_MOTION_TOWER.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_motion_sensor;
            else if (ProductType.ZWAVE_ENERGY_PLUG_FIBARO_FGWPEF101.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.iclog_main_power_supply;
            else if (ProductType.TYCO_POWERMASTER360R_BOX.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_box;
            else if (ProductType.ZWAVE_DIMMER_FLEX_TZ67.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_dimming_bulb;
            else if (ProductType.ZWAVE_ENERGY_SWITCH_FLEX_TZ69.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_light_bulb;
            else if (ProductType.NFC.getType().toLowerCase().equals(deviceType.toLowerCase()))
                img = R.drawable.icdev_tag;
        }
        // The sensor stage runs only for a real device. It replaces the type icon, so a
        // multi-level sensor whose first value is "humidity" shows the humidity icon even if its
        // type matched something else above.
        if (device != null) {
            List<SensorLevelValue> levelValues = device.getMultiLevelSensorValues();
            if (levelValues != null && levelValues.size() != 0) {
                // Only the first value in the list is examined. Any other value type, or an empty
                // list, keeps the type-based icon.
                String levelType = levelValues.get(0).getType();
                if ("temperature".equals(levelType))
                    imgSensor = R.drawable.icdev_general_temperature_sensor;
                else if ("humidity".equals(levelType))
                    imgSensor = R.drawable.icdev_general_humidity_sensor;
                else if ("light".equals(levelType))
                    imgSensor = R.drawable.icdev_general_light_sensor;
            }
            if (imgSensor == -1)
                imgSensor = img;
        } else
            imgSensor = img;

        // From here img holds the type result or the sensor result. -1 means neither stage found a
        // match.
        img = imgSensor;

        // The group fallback runs only when a device is present. The productType-only path (device
        // null) skips it and ends on the box icon.
        if (img == -1 && device != null) {
            if (device != null) {
                List<String> pgl = device.getDeviceProductGroups();
                if (pgl != null) {
                    // Groups are tested in a fixed order, and the first match wins. A device
                    // listed in both Box and Cameras gets the box icon. A list without any of
                    // these groups, or a null list, also gets the box icon.
                    if (pgl.contains(ProductGroup.BloodPressure.name()))
                        imgGroup = R.drawable.icdev_blood_pressure;
                    else if (pgl.contains(ProductGroup.Box.name()))
                        imgGroup = R.drawable.icdev_box;
                    else if (pgl.contains(ProductGroup.Cameras.name()))
                        imgGroup = R.drawable.icdev_cam;
                    else if (pgl.contains(ProductGroup.Dimmers.name()))
                        imgGroup = R.drawable.icdev_dimming_bulb;
                    else if (pgl.contains(ProductGroup.DoorLocks.name()))
                        imgGroup = R.drawable.icdev_door_lock;
                    else if (pgl.contains(ProductGroup.DoorSensors.name()))
                        imgGroup = R.drawable.icdev_door_sensor;
                    else if (pgl.contains(ProductGroup.ECG.name()))
                        imgGroup = R.drawable.icdev_ecg_monitor;
                    else if (pgl.contains(ProductGroup.EnergyHomeMeter.name()))
                        imgGroup = R.drawable.icdev_energy_home_meter;
                    else if (pgl.contains(ProductGroup.GlucoseMonitor.name()))
                        imgGroup = R.drawable.icdev_glucose_monitor;
                    else if (pgl.contains(ProductGroup.Keypads.name()))
                        imgGroup = R.drawable.icdev_keypad;
                    else if (pgl.contains(ProductGroup.MotionDetectors.name()))
                        imgGroup = R.drawable.icdev_motion_sensor;
                    else if (pgl.contains(ProductGroup.OxiMeter.name()))
                        imgGroup = R.drawable.icdev_oximeter;
                    else if (pgl.contains(ProductGroup.Plugs.name()))
                        imgGroup = R.drawable.iclog_main_power_supply;
                    else if (pgl.contains(ProductGroup.RemoteControllers.name()))
                        imgGroup = R.drawable.icdev_remote_control_sensor;
                    else if (pgl.contains(ProductGroup.SecurityPanel.name()))
                        imgGroup = R.drawable.icdev_security_panel;
                    else if (pgl.contains(ProductGroup.Spirometer.name()))
                        imgGroup = R.drawable.icdev_spirometer;
                    else if (pgl.contains(ProductGroup.Sirens.name()))
                        imgGroup = R.drawable.icdev_external_siren;
                    else if (pgl.contains(ProductGroup.Thermostats.name()))
                        imgGroup = R.drawable.icdev_thermostat;
                    else if (pgl.contains(ProductGroup.WeightScale.name()))
                        imgGroup = R.drawable.icdev_weight_scale;
                    else
                        imgGroup = R.drawable.icdev_box;
                } else
                    imgGroup = R.drawable.icdev_box;
            } else
                imgGroup = R.drawable.icdev_box;
            img = imgGroup;
        }

        // In mock-data mode the fake_blind type is handled last, so it overrides every earlier
        // stage.
        if (M2MBox.mIsMockData && device != null) {
            device.getName().toLowerCase();
            final String type = device.getType();

            if ("fake_blind".equals(type))
                img = R.drawable.icdev_sunblind;
        }

        // This catches a type-only lookup that matched nothing, so callers always get a drawable
        // they can load.
        if (img == -1)
            img = R.drawable.icdev_box;
        return img;
    }

    /**
     * A null device gives the box icon directly. Otherwise the device's own type drives
     * getDeviceIconByType.
     */
    public static int getDeviceIcon(CustomerDevice device) {
        return device != null ? getDeviceIconByType(device, device.getType()) : R.drawable.icdev_box;
    }

    /**
     * With no device, only the type comparison chain applies. An unknown or empty type returns the
     * box icon.
     */
    public static int getProductTypeIcon(String productType) {
        return getDeviceIconByType(null, productType);
    }

    /**
     * Returns the in-list variant of the icon; the home-screen variant differs only for
     * Thermostats.
     */
    public static int getProductGroupIcon(ProductGroup pg) {
        return getProductGroupIconRes(pg, false);
    }

    /**
     * @param pg
     * @return Drawable resource for ProductGroup
     */
    public static int getProductGroupIconRes(ProductGroup pg, boolean forHomeScreen) {
        // Maps each product group to its icon through a switch. Cameras and Video share an icon,
        // as do Protection and Security, and RemoteControllers and RemotesAndTags. A null pg
        // throws NullPointerException at the switch.
        int resId;

        switch (pg) {
            case BloodPressure:
                resId = R.drawable.icdev_blood_pressure;
                break;
            case Cameras:
            case Video:
                resId = R.drawable.icdev_cam;
                break;
            case Dimmers:
                resId = R.drawable.icdev_dimming_bulb;
                break;
            case DoorLocks:
                resId = R.drawable.icdev_door_lock;
                break;
            case DoorSensors:
                resId = R.drawable.icdev_door_sensor;
                break;
            case ECG:
                resId = R.drawable.icdev_ecg_monitor;
                break;
            case Energy:
                resId = R.drawable.ichome_energy;
                break;
            case EnergyHomeMeter:
                resId = R.drawable.icdev_energy_home_meter;
                break;
            case GlucoseMonitor:
                resId = R.drawable.icdev_glucose_monitor;
                break;
            case Health:
                resId = R.drawable.ichome_health;
                break;
            case HomeAutomation:
                resId = R.drawable.ichome_automation;
                break;
            case Keypads:
                resId = R.drawable.icdev_keypad;
                break;
            case MotionDetectors:
                resId = R.drawable.icdev_motion_sensor;
                break;
            case OxiMeter:
                resId = R.drawable.icdev_oximeter;
                break;
            case Plugs:
                resId = R.drawable.iclog_main_power_supply;
                break;
            case Protection:
                resId = R.drawable.ichome_security;
                break;
            case RemoteControllers:
                resId = R.drawable.icdev_remote_control_sensor;
                break;
            case RemotesAndTags:
                resId = R.drawable.icdev_remote_control_sensor;
                break;
            case SafetySensors:
                resId = R.drawable.icdev_fire_sensor;
                break;
            case Security:
                resId = R.drawable.ichome_security;
                break;
            case SecurityPanel:
                resId = R.drawable.icdev_security_panel;
                break;
            case Sirens:
                resId = R.drawable.icdev_external_siren;
                break;
            case Spirometer:
                resId = R.drawable.icdev_spirometer;
                break;
            case Thermostats:
                // forHomeScreen changes the result only here; every other group returns the same
                // drawable either way.
                resId = forHomeScreen ? R.drawable.ichome_thermostat : R.drawable.icdev_thermostat;
                break;
            case WeightScale:
                resId = R.drawable.icdev_weight_scale;
                break;
            default:
                resId = R.drawable.icdev_box;
        }
        return resId;
    }

    /**
     * Apply given style to all TextViews in the View hierarchy.
     */
    public static void applyFontRecursive(final Context ctx, final View v, int style, final String fontName) {
        // Creates the typeface once per call, so every recursion level creates its own copy before
        // walking its children.
        final Typeface newFont = Typeface.create(fontName, Typeface.NORMAL);

        try {
            // A ViewGroup only passes the call down to its children. A TextView gets the new font,
            // and any other view is left unchanged.
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    final View child = vg.getChildAt(i);
                    applyFontRecursive(ctx, child, style, fontName);
                }
            } else if (v instanceof TextView) {
                boolean isBold = false;

                // An existing bold typeface stays bold. The style argument applies only to text
                // that is not bold now, so passing Typeface.ITALIC italicizes only the non-bold
                // labels.
                Typeface tf = ((TextView) v).getTypeface();
                if (tf != null)
                    isBold = tf.isBold();
                ((TextView) v).setTypeface(newFont, isBold ? Typeface.BOLD : style);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Below API 21, clears the background of CheckBox/RadioButton elements whose current background is a color.
     */
    public static void tintViewRecursive(final View v) {

        // Any exception during the walk is swallowed, so the tree may end up only partly
        // processed.
        try {

            // Lollipop and later return at once, so the tree is not walked at all.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                return;

            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    final View child = vg.getChildAt(i);
                    tintViewRecursive(child);
                }
            } else {
                if ((v instanceof CheckBox) || (v instanceof RadioButton)) {

                    boolean hasColorBackground = false;
                    Drawable d = v.getBackground();
                    if (d != null) {
                        // getCurrent resolves a state-list background to the drawable for the
                        // current state. The background is removed only if that state's drawable
                        // is a plain color.
                        Drawable c = d.getCurrent();
                        if (c != null && c instanceof ColorDrawable)
                            hasColorBackground = true;
                    }

                    if (hasColorBackground)
                        AppHelper.setBackgroundCompat(v, null);
                }
            }
        } catch (Exception ex) {
        }

    }

    /**
     * Compares the display's width and height. A square display matches neither case and returns
     * 0, which is Configuration.ORIENTATION_UNDEFINED.
     */
    public static int getScreenOrientation(Activity a) {
        int result = 0;

        Display d = a.getWindowManager().getDefaultDisplay();

        try {
            // Uses the display size rather than the configuration, so the answer matches the
            // current rotation of the screen.
            if (d.getWidth() < d.getHeight())
                result = Configuration.ORIENTATION_PORTRAIT;
            else if (d.getWidth() > d.getHeight())
                result = Configuration.ORIENTATION_LANDSCAPE;
        } catch (Exception ex) {
        }

        return result;
    }

    /**
     * Rounds down to the nearest multiple of 0.5. For example, 2.7 doubles to 5.4, floors to 5 and
     * halves to 2.5; and -0.2 doubles to -0.4, floors to -1 and gives -0.5.
     */
    public static double roundToHalf(final double d) {
        return Math.floor(d * 2) / 2;
    }

    /**
     * Returns the text from the last dot on, including the dot: "clip.front.mp4" gives ".mp4".
     * Without a dot, substring(-1) throws, and the result is "" (or ".jpg" in mock-data mode). A
     * null name takes the same path.
     */
    public static String getFileExtension(final String fileName) {
        String fileExt = "";

        try {
            fileExt = fileName.substring(fileName.lastIndexOf('.'));
        } catch (Exception e) {
            if (M2MBox.mIsMockData)
                fileExt = ".jpg";
        }

        return fileExt;
    }

    /**
     * Joins names with ", " and shortens each one longer than the limit (5 characters for sensors,
     * 3 otherwise) to that prefix plus a dot. For example, sensor names ["Kitchen","Hall"] give
     * "Kitch., Hall"; non-sensor names give "Kit., Hal.".
     */
    public static String joinNames(final boolean isForSensor, final List<String> names) {
        int maxChars = isForSensor ? 5 : 3;
        String result = "";

        // A single name is returned whole and never shortened, even if it is null. With two or
        // more names, null entries are skipped.
        if (names.size() == 1)
            return names.get(0);

        for (String s : names) {
            if (s == null)
                continue;

            if (!result.equals(""))
                result += ", ";

            // A name exactly at the limit is kept as is, so "Hall" stays whole in sensor mode
            // (limit 5) but becomes "Hal." otherwise.
            if (s.length() > maxChars) {
                result += s.substring(0, maxChars) + '.';
            } else
                result += s;
        }

        return result;
    }

    /**
     * True when the list contains the name of any of the seven sensor-like groups, Sirens
     * included. A null list is false.
     */
    public static boolean hasSensorGroup(final List<String> pgs) {
        return (pgs != null && (pgs.contains(ProductGroup.DoorSensors.name()) ||
                pgs.contains(ProductGroup.MotionDetectors.name()) ||
                pgs.contains(ProductGroup.OtherSensors.name()) ||
                pgs.contains(ProductGroup.ProtectionSensors.name()) ||
                pgs.contains(ProductGroup.SafetySensors.name()) ||
                pgs.contains(ProductGroup.Sensors.name()) ||
                pgs.contains(ProductGroup.Sirens.name())));
    }

    /**
     * In mock-data mode only the product groups decide. Otherwise the device's own isDoorLock
     * answer is used.
     */
    public static boolean isDoorLockDevice(final CustomerDevice cd) {
        if (M2MBox.mIsMockData) {
            final List<String> pgs = cd.getDeviceProductGroups();
            return (pgs != null && pgs.contains(ProductGroup.DoorLocks.name()));
        } else {
            try {
                // Any Throwable from isDoorLock, including linkage errors, falls back to the
                // product-group test, so this method does not throw from that call.
                return cd.isDoorLock();
            } catch (Throwable t) {
                final List<String> pgs = cd.getDeviceProductGroups();
                return (pgs != null && pgs.contains(ProductGroup.DoorLocks.name()));
            }
        }
    }

    /**
     * A device counts as switchable when it is in the Plugs or DoorLocks group, or when its
     * lowercased type is fake_blind or one of the listed plug, relay, switch or lock types.
     */
    @SuppressLint("DefaultLocale")
    public static boolean isSwitchable(final CustomerDevice cd) {

        List<String> pgs = cd.getGroups();

        // A null group list returns false before the type is checked, so a device with a matching
        // type but no groups is not switchable.
        if (pgs == null)
            return false;

        String deviceType = cd.getType();
        // The type is lowercased once and compared with lowercased constants, so the check ignores
        // case. A null type matches none of the equals calls and cannot throw.
        if (deviceType != null)
            deviceType = deviceType.toLowerCase();

        return pgs.contains(ProductGroup.Plugs.name()) ||
                pgs.contains(ProductGroup.DoorLocks.name()) ||
                "fake_blind".equals(deviceType) ||
                ProductType.ZWAVE_RELAY_REMOTEC_ZRM_80SA.getType().toLowerCase().equals(deviceType) ||
                ProductType.ZWAVE_SMART_PLUG.getType().toLowerCase().equals(deviceType) ||
                ProductType.ZWAVE_PLUG_AN128_EVERSPRING.getType().toLowerCase().equals(deviceType) ||
                ProductType.ZWAVE_PLUG_AN157EU_EVERSPRING.getType().toLowerCase().equals(deviceType) ||
                ProductType.ZWAVE_PLUG_AN157UK_EVERSPRING.getType().toLowerCase().equals(deviceType) ||
                ProductType.ZWAVE_PLUG_DALTON.getType().toLowerCase().equals(deviceType) ||
                ProductType.ZWAVE_PLUG_EVOLVE.getType().toLowerCase().equals(deviceType) ||
                ProductType.ZWAVE_PLUG_HOMEPRO.getType().toLowerCase().equals(deviceType) ||
                ProductType.ZWAVE_DOOR_LOCK_YALE.getType().toLowerCase().equals(deviceType) ||
                ProductType.ZIGBEE_ENERGY_PLUG_CLEODE.getType().toLowerCase().equals(deviceType) ||
                ProductType.GENERAL_BINARY_SWITCH_ZIGBEE.getType().toLowerCase().equals(deviceType) ||
                ProductType.GENERAL_BINARY_SWITCH_ZWAVE.getType().toLowerCase().equals(deviceType) ||
                ProductType.GENERAL_DOOR_LOCK_ZWAVE.getType().toLowerCase().equals(deviceType) ||
                ProductType.ZWAVE_ENERGY_PLUG_FIBARO_FGWPEF101.getType().toLowerCase().equals(deviceType) ||
                ProductType.ZWAVE_ENERGY_SWITCH_FLEX_TZ69.getType().toLowerCase().equals(deviceType);
    }

    /**
     * Scans every attribute and keeps the value of the last one named "room". It returns "" when
     * there is none. The value itself may be null if the attribute has no value.
     */
    public static String getRoomName(final CustomerDevice cd) {
        String roomName = "";
        final List<DeviceAttribute> dal = cd.getAttributes();
        if (dal != null) {
            for (DeviceAttribute da : dal) {
                if (da != null && "room".equals(da.getName())) {
                    roomName = da.getValue();
                }
            }
        }
        return roomName;
    }

    /**
     * True only for a non-null list that contains the Dimmers group name.
     */
    public static boolean containsDimmer(final List<String> pgs) {
        return (pgs != null && pgs.contains(ProductGroup.Dimmers.name()));
    }

    /**
     * True for a device in a sensor group, with status ON, that is not switchable and has no
     * children (the children list is null or empty).
     */
    public static boolean isOrphanActiveDevice(final CustomerDevice device) {
        return ((hasSensorGroup(device.getDeviceProductGroups()) && device.getStatus() == DeviceStatus.ON)
                && !isSwitchable(device)) & (device.getChildren() == null || (device.getChildren() != null && device.getChildren().size() == 0));
    }

    /**
     * A device counts as controllable if it can be switched, if it is in the Dimmers group, or if
     * the caller says it has a thermostat. The caller decides that flag, since this class does not
     * check for thermostats.
     */
    public static boolean isControllable(final CustomerDevice device, final boolean hasThermostat) {
        return isSwitchable(device) || containsDimmer(device.getDeviceProductGroups()) || hasThermostat;
    }

    /**
     * Reads the "default" entry of the JSON and strips everything from the first dot on, so
     * {"default":"img3.png"} gives "img3". Invalid JSON or a missing key gives null.
     */
    public static String getDefaultImageName(String imageGalleryInfo) {
        String result = null;

        try {
            JSONObject jobj = new JSONObject(imageGalleryInfo);
            result = jobj.getString("default");
            // If the value has no dot, substring throws after result already holds the raw value.
            // The exception is ignored, so the raw value is returned unchanged.
            result = result.substring(0, result.indexOf('.'));
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * The key depends on this installation's CHApplication.deviceId, so each device reads its own
     * "gallery_<id>" entry. A missing key or invalid JSON gives null.
     */
    public static String getGalleryValue(String imageGalleryInfo) {

        String result = null;

        try {
            JSONObject jobj = new JSONObject(imageGalleryInfo);
            result = jobj.getString("gallery_" + CHApplication.deviceId);
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * Adds or overwrites one string entry and returns the new JSON text. Null or empty input
     * starts a fresh object, so (null, "b", "2") gives {"b":"2"}. Invalid JSON makes the
     * constructor throw, and the input is returned unchanged.
     */
    public static String putJsonValue(String jsonString, String key, String value) {

        JSONObject result = new JSONObject();
        try {
            if (jsonString != null && jsonString.length() > 0) {
                result = new JSONObject(jsonString);
            }
            result.put(key, value);
            jsonString = result.toString();
        } catch (JSONException exception) {
        }

        return jsonString;
    }

    /**
     * Swaps the last underscore for a dot: "clip_mp4" gives "clip.mp4", and "a_b_c" gives "a_b.c".
     * An underscore at index 0, or no underscore at all, returns the input unchanged. A null input
     * returns null.
     */
    public static String replaceLastUnderscoreWithDot(final String in) {
        String result = null;
        if (in != null ) {
            int index = in.lastIndexOf('_');

            if (index > 0 && index < in.length()) {
                String first = in.substring(0, index);
                String last = in.substring(index + 1);
                result = first + '.' + last;
            } else
                result = in;
        }

        return result;
    }

    /**
     * Adds ".mp4" only when it is missing; the test is case-sensitive, so "x.MP4" becomes
     * "x.MP4.mp4". Null is returned as null.
     */
    public static String ensureMp4Extension(final String fileName) {
        return fileName != null && !fileName.endsWith(".mp4") ? fileName+".mp4" : fileName;
    }

    /**
     * fileName must contain a dot; the title is the text before the first one, so "cam1.front.mp4"
     * gives "cam1". A timestamp of -1 means all three dates use the current time. Otherwise the
     * value (milliseconds) is the date taken, and the added and modified dates get it in seconds.
     */
    public static void insertVideoIntoMediaStore(final Context context,
                                                 final String fileName,
                                                 final int videoSize,
                                                 final long timestamp,
                                                 final String folder) {

        // The wildcard MIME type and the DATA path folder + "/" + fileName are stored as given.
        // The caller must make sure the file really exists at that path.
        final Uri videosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        final ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Video.Media.SIZE, videoSize);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/*");
        values.put(MediaStore.Video.Media.TITLE, fileName.substring(0, fileName.indexOf('.')));

        if (timestamp == -1) {
            long systemTime = System.currentTimeMillis();
            values.put(MediaStore.Video.Media.DATE_TAKEN, systemTime);
            values.put(MediaStore.Video.Media.DATE_ADDED, systemTime / 1000);
            values.put(MediaStore.Video.Media.DATE_MODIFIED, systemTime / 1000);
        } else {
            values.put(MediaStore.Video.Media.DATE_TAKEN, timestamp);
            values.put(MediaStore.Video.Media.DATE_ADDED, timestamp / 1000);
            values.put(MediaStore.Video.Media.DATE_MODIFIED, timestamp / 1000);
        }
        values.put(MediaStore.Video.Media.DATA, folder + "/" + fileName);
        context.getContentResolver().insert(videosUri, values);
    }

    /**
     * Registers an image in the external media store with the same rules as the video version. The
     * title is the text before the first dot, which must exist. A timestamp of -1 uses the current
     * time. Otherwise the milliseconds go to DATE_TAKEN and the value divided by 1000 to the added
     * and modified dates, so 1500 ms becomes 1 s.
     */
    public static void insertImageIntoMediaStore(final Context context,
                                                 final String fileName,
                                                 final int imageSize,
                                                 final long timestamp,
                                                 final String folder) {
        final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        final ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.SIZE, imageSize);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        values.put(MediaStore.Images.Media.TITLE, fileName.substring(0, fileName.indexOf('.')));
        if (timestamp == -1) {
            long systemTime = System.currentTimeMillis();
            values.put(MediaStore.Images.Media.DATE_TAKEN, systemTime);
            values.put(MediaStore.Images.Media.DATE_ADDED, systemTime / 1000);
            values.put(MediaStore.Images.Media.DATE_MODIFIED, systemTime / 1000);
        } else {
            values.put(MediaStore.Images.Media.DATE_TAKEN, timestamp);
            values.put(MediaStore.Images.Media.DATE_ADDED, timestamp / 1000);
            values.put(MediaStore.Images.Media.DATE_MODIFIED, timestamp / 1000);
        }
        values.put(MediaStore.Images.Media.DATA, folder + "/" + fileName);
        context.getContentResolver().insert(imagesUri, values);
    }

    /**
     * Accepts only the single-bit values 1, 2, 4 … 256, each mapped to one menu drawable. Any
     * other value, including a combination of bits such as 3, returns -1, so callers must check
     * for -1 before using the result as a resource id.
     */
    public static int getMenuIconRes(int resId) {

        switch (resId) {
            case 256:
                resId = R.drawable.menu_icon_protect_mode;
                break;
            case 2:
                resId = R.drawable.menu_icon_scenarios;
                break;
            case 32:
                resId = R.drawable.menu_icon_thermostat;
                break;
            case 128:
                resId = R.drawable.menu_icon_cameras;
                break;
            case 64:
                resId = R.drawable.menu_icon_sensors;
                break;
            case 8:
                resId = R.drawable.menu_icon_history;
                break;
            case 4:
                resId = R.drawable.menu_icon_energy;
                break;
            case 16:
                resId = R.drawable.menu_icon_recordings;
                break;
            case 1:
                resId = R.drawable.menu_icon_alerts;
                break;
            default:
                resId = -1;
                break;
        }
        return resId;
    }

    /**
     * Circular crop with no border inset. Like toCircleBitmap, it recycles the source bitmap.
     */
    public static Bitmap toCircle(Bitmap scaleImageBitmap) {
        return toCircleBitmap(scaleImageBitmap, 0);
    }

    /**
     * A null input returns null. Otherwise the method returns a new square ARGB bitmap whose side
     * is the smaller source dimension, with a circle drawn from the source through a clamped
     * shader.
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap, int borderWidth) {

        Bitmap output = null;

        if (bitmap == null)
            return output;

        // The square covers the top-left part of the source: a 200x300 bitmap gives a 200x200
        // output drawn from its top 200 rows.
        int squareBitmapWidth = bitmap.getWidth() <= bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight();
        output = Bitmap.createBitmap(squareBitmapWidth, squareBitmapWidth, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setShader(shader);
        paint.setAntiAlias(true);
        Canvas c = new Canvas(output);
        // The centre and radius use integer division. For a side of 101 the centre is 50 and the
        // radius is 50 minus the border, so borderWidth 4 leaves a 4 px transparent ring.
        c.drawCircle(squareBitmapWidth / 2,
                squareBitmapWidth / 2, squareBitmapWidth / 2 - borderWidth, paint);
        // The source is recycled as soon as the circle is drawn, so callers must not use the
        // bitmap they passed in after this call.
        bitmap.recycle();

        return output;
    }

    /**
     * Uses the default locale only when its text (for example "de_CH") starts with the app's own
     * locale string resource. Otherwise, or if it is null, it returns English.
     */
    public static Locale getCurrentLocale(Context context) {
        Locale locale = Locale.getDefault();
        if (locale == null || !locale.toString().startsWith(context.getString(R.string.locale))) {
            locale = Locale.ENGLISH;
        }
        return locale;
    }

    /**
     * A null old locale counts as changed, so the first call after startup reports a change.
     */
    public static boolean isLocaleChanged(Context context, Locale oldLocale) {
        Locale currentLocale = getCurrentLocale(context);
        return oldLocale == null || !oldLocale.equals(currentLocale);
    }

    /**
     * Returns null for trigger types with no label. A null type throws NullPointerException at the
     * switch.
     */
    public static String getRecordingTriggerLabel(final Context context,
                                                  final VideoRecordingTriggerType type) {
        String label = null;
        switch (type) {
            case ON_ALERT:
                label = context.getString(R.string.recorded_on_alert);
                break;
            case ON_DEMAND:
                label = context.getString(R.string.recorded_on_demand);
                break;
            case ON_MONITORED_ENTRANCE:
                label = context.getString(R.string.recorded_on_monitored_entrance);
                break;
            case ON_SCENARIO:
                label = context.getString(R.string.recorded_on_scenario);
                break;
            default:
                break;
        }
        return label;
    }

    /**
     * Writes the launcher badge count through a fixed external content provider URI. If that
     * provider is missing, the call throws and the exception is swallowed, so the badge is not
     * updated.
     */
    public static void setBadgeCount(final Context context, int count) {
        ContentValues values = new ContentValues();
        values.put("badgecount", count);

        try {
            // A count of 0 updates the app's existing row by package name. Any other count inserts
            // a new row with package and launcher class.
            if (count == 0) {
                context.getContentResolver().update(Uri.parse("content://com.sec.badge/apps"), values, "package=?", new String[]{context.getPackageName()});
            } else {
                values.put("package", context.getPackageName());
                values.put("class", "com.zaldevo.ch.mobile.android.ConnectedHome");
                context.getContentResolver().insert(Uri.parse("content://com.sec.badge/apps"), values);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The badge is found in the activity layout on tablets and in the action bar's custom view on
     * phones. If neither has it, nothing changes.
     */
    public static void updateNotificationBadge(final AppCompatActivity activity, final int count) {
        TextView notificationBadge = null;

        // isTablet may measure and cache the screen diagonal here. That first measurement needs an
        // Activity, which AppCompatActivity is.
        if (UiUtils.isTablet(activity)) {
            notificationBadge = (TextView) activity.findViewById(R.id.notification_badge);
        } else {
            ActionBar actionBar = activity.getSupportActionBar();
            View rootView;
            if (actionBar != null && (rootView = actionBar.getCustomView()) != null) {
                notificationBadge = (TextView)rootView.findViewById(R.id.notification_badge);
            }
        }

        if (notificationBadge != null) {
            if (count > 0) {
                // The ternary mixes a String and an int, so String.valueOf gets an object: 100 or
                // more shows "99+", and 7 shows "7".
                notificationBadge.setText(String.valueOf(count>=100 ? "99+" : count));
                notificationBadge.setVisibility(View.VISIBLE);
            } else {
                notificationBadge.setVisibility(View.GONE);
            }

            // The spoken description goes on the badge's parent view, the tappable area. It names
            // the pending count and the history screen, or, with no count, the security or
            // protection screen.
            View view = (View)notificationBadge.getParent();
            StringBuilder sb = new StringBuilder();
            if (count > 0) {
                sb.append(activity.getResources().getQuantityString(R.plurals.pending_notifications, count, count));
                sb.append(". " + activity.getString(R.string.accessibility_go_to, activity.getString(R.string.history_title)));
            } else {
                // With no pending notifications, the target named depends on whether the user's
                // verticals include Security.
                boolean hasSecurityVertical = GatewaySnapshot.getInstance(activity).isUserVerticalsContains(ProductGroup.Security.name());
                if (hasSecurityVertical) {
                    sb.append(activity.getString(R.string.accessibility_go_to, activity.getString(R.string.security_title)));
                } else {
                    sb.append(activity.getString(R.string.accessibility_go_to, activity.getString(R.string.protmode_title)));
                }
            }
            view.setContentDescription(sb.toString());
        }
    }

    /**
     * Finds the badge the same way as updateNotificationBadge. It reports false when the badge is
     * missing, hidden or GONE.
     */
    public static boolean isBadgeVisible(final AppCompatActivity activity) {
        boolean visible = false;

        TextView notificationBadge = null;
        if (UiUtils.isTablet(activity)) {
            notificationBadge = (TextView) activity.findViewById(R.id.notification_badge);
        } else {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null){
                View rootView = actionBar.getCustomView();
                if (rootView != null)
                    notificationBadge = (TextView)rootView.findViewById(R.id.notification_badge);
            }
        }

        if (notificationBadge != null)
            visible = (notificationBadge.getVisibility() == View.VISIBLE);

        return visible;
    }

    /**
     * A null box counts as not connected.
     */
    public static boolean isBoxConnected(final M2MBox m2mBox) {
        return (m2mBox != null && m2mBox.isConnected());
    }

    // partitions without an ID default to 1
    public static Long getPartitionLongId(final ArmingPartition ap) {
        return ((ap.getPartitionId() != null) ? ap.getPartitionId().getLongId() : 1L);
    }

    /**
     * Prefers the display name and falls back to the partition name. A purely numeric name gets a
     * "P" prefix ("2" becomes "P2"), and the result is capitalized. If both names are null, the
     * result is null.
     */
    public static String getPartitionDisplayName(final BasePartition bp) {
        String name = bp.getDisplayName();
        if (name == null)
            name = bp.getPartitionName();
        boolean isNumber;
        try {
            // parseInt(null) also throws NumberFormatException, so a null name simply counts as
            // not numeric.
            Integer.parseInt(name);
            isNumber = true;
        } catch (NumberFormatException e) {
            isNumber = false;
        }
        if (isNumber)
            name = "P" + name;
        return name != null ? capitalize(name) : name;
    }

    /**
     * Like getPartitionDisplayName but reads only the partition name, so "1" becomes "P1",
     * "garage" becomes "Garage", and a null name gives null.
     */
    public static String getPartitionName(final BasePartition bp) {
        String name = bp.getPartitionName();
        boolean isNumber;
        try {
            Integer.parseInt(name);
            isNumber = true;
        } catch (NumberFormatException e) {
            isNumber = false;
        }
        if (isNumber)
            name = "P" + name;
        return name != null ? capitalize(name) : name;
    }


    /**
     * The ON, OFF and PRESENCE families, each with its delay variants, share one icon. Other modes
     * return null, so callers must handle a null Integer.
     */
    public static Integer getArmingModeIcon(final GatewayArmingMode armingMode) {
        Integer rid = null;
        switch (armingMode) {
            case OFF:
            case OFF_NOT_READY:
                rid = R.drawable.ic_protmodeoffstatus;
                break;
            case ON:
            case ON_ENTRY_DELAY:
            case ON_EXIT_DELAY:
                rid = R.drawable.ic_protmodeonstatus;
                break;
            case PRESENCE:
            case PRESENCE_ENTRY_DELAY:
            case PRESENCE_EXIT_DELAY:
                rid = R.drawable.ic_protmodecustomstatus;
                break;
            default:
                break;
        }
        return rid;
    }


    /**
     * Groups the arming modes the same way as getArmingModeIcon and returns null for any other
     * mode.
     */
    public static String getArmingModeLabel(final Context context, final GatewayArmingMode armingMode) {
        String res = null;
        switch (armingMode) {
            case OFF:
            case OFF_NOT_READY:
                res = context.getString(R.string.security_off);
                break;
            case ON:
            case ON_ENTRY_DELAY:
            case ON_EXIT_DELAY:
                res = context.getString(R.string.security_on);
                break;
            case PRESENCE:
            case PRESENCE_ENTRY_DELAY:
            case PRESENCE_EXIT_DELAY:
                res = context.getString(R.string.security_custom);
                break;
            default:
                break;
        }
        return res;
    }

    /**
     * setAllCaps exists from Ice Cream Sandwich, which the annotation declares to lint.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static void disableAllCaps(final Button button) {
        button.setAllCaps(false);
    }

    /**
     * Truncates toward zero: 250 gives 75 and 7 gives 2.
     */
    public static int getThirtyPercent(final int maxSize) {
        return (int) (maxSize * 0.3);
    }

    /**
     * Null permissions or a null group list are treated as permission granted. Otherwise the
     * result is true if any dashboard group in the list is covered by the matching permission.
     * Thermostats need both AUTOMATION and ENERGY.
     */
    public static boolean hasPermissionForGroups(final List customerPermissions, final List<String> groups) {
        if (customerPermissions == null || groups == null)
            return true;

        boolean ret = false;

        // Only dashboard groups enter the OR checks. Group names that ProductGroup does not know
        // are dropped.
        List<String> pgs = filterDashboardGroups(groups);

        if (customerPermissions != null) {
            if (pgs.contains(ProductGroup.Protection.name()))
                ret |= customerPermissions.contains(CustomerPermissions.PROTECTION);
            if (pgs.contains(ProductGroup.Security.name()))
                ret |= customerPermissions.contains(CustomerPermissions.SECURITY);
            if (pgs.contains(ProductGroup.HomeAutomation.name()) ||
                    pgs.contains(ProductGroup.Energy.name()))
                ret |= customerPermissions.contains(CustomerPermissions.AUTOMATION);
            if (pgs.contains(ProductGroup.Thermostats.name()))
                ret |= (customerPermissions.contains(CustomerPermissions.AUTOMATION) &&
                        customerPermissions.contains(CustomerPermissions.ENERGY));
            if (pgs.contains(ProductGroup.Health.name()))
                ret |= customerPermissions.contains(CustomerPermissions.HEALTH);
        }

        // These two checks use the unfiltered list and replace the OR result instead of adding to
        // it. Any list containing Cameras is decided by VIDEO alone, even if it also contains a
        // group that was already allowed.
        if (groups.contains(ProductGroup.Cameras.name()))
            ret = customerPermissions.contains(CustomerPermissions.VIDEO);
        else if (groups.contains(ProductGroup.ScenarioTrigger.name()) && groups.contains(ProductGroup.RemotesAndTags.name()))
            ret = customerPermissions.contains(CustomerPermissions.AUTOMATION) ||
                    customerPermissions.contains(CustomerPermissions.PROTECTION) ||
                    customerPermissions.contains(CustomerPermissions.SECURITY);

        return ret;
    }

    /**
     * Keeps the names that parse as ProductGroup constants flagged as dashboard groups, in the
     * same order as the input.
     */
    private static List<String> filterDashboardGroups(final List<String> groups) {
        List<String> filtered = new ArrayList<>();
        for (final String group : groups) {
            try {
                // valueOf needs the exact constant name, including case, so "doorsensors" is
                // treated as unknown and skipped.
                ProductGroup pg = ProductGroup.valueOf(group);
                if (pg.isDashboard())
                    filtered.add(group);
            } catch (IllegalArgumentException iae) {
                continue;
            }
        }
        return filtered;
    }

    /**
     * Shows a short toast when the message is not null. The padding and welcome arguments do not
     * change the toast.
     */
    public static void showToastMessage(final Context context, final String message, final int paddingTop, final int paddingLeft, int padding, boolean isWelcome) {
        if (message != null)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Skips a null context and a resource id of -1, such as the -1 that getMenuIconRes returns.
     */
    public static void showToastResource(final Context context, final int resourceId, boolean isWelcome) {
        if (context != null && resourceId != -1) {
            final String message = context.getString(resourceId);
            if (message != null)
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches a push token and tags it with a suffix chosen from substrings of the package name.
     * It stores the token hex-encoded through AppHelper.encryptToHex, then registers it with the
     * box when one is given. Any Throwable is swallowed, so a failure leaves nothing stored or
     * registered.
     */
    public static void registerPushToken(final M2MBox m2MBox, final Context context) {

        try {
            String gcmProjectNumber = context.getString(R.string.gcm_project_number);
            // getToken blocks on network I/O, so this method should not run on the main thread.
            String deviceToken = InstanceID.getInstance(context).getToken(gcmProjectNumber, "GCM");

            if (deviceToken != null && !deviceToken.equals("")) {
                // tag the token with the application variant
                if (context.getPackageName().contains("adtuk.business"))
                    deviceToken += context.getPackageName().contains("adt_uk_prod") ? "##biz_prod_uk" : "##biz_dev";
                if (context.getPackageName().contains("orange"))
                    deviceToken += context.getPackageName().contains("orange_sp_prod") ? "##osp_prod_orange" : "##osp_dev";

                // The tagged token is saved even when no box is passed, so it can be stored before
                // a box exists.
                SharedPreferences sp = context.getSharedPreferences("NOTIFICATIONS_PREFERENCES", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();

                final String key = "ENCRYPTION_KEY_PLACEHOLDER";
                editor.putString("GCM_DEVICE_TOKEN", AppHelper.encryptToHex(key, deviceToken));
                editor.apply();

                // The registration data is the tagged token plus the model, the device name and
                // the OS release.
                if (m2MBox != null) {
                    final MobilePushUserID mp = new MobilePushUserID();
                    mp.setToken(deviceToken);
                    mp.setDeviceType(DeviceType.ANDROID);
                    mp.setDeviceModel(android.os.Build.MODEL);
                    mp.setDeviceName(getDeviceName());
                    mp.setSystemVersion(android.os.Build.VERSION.RELEASE);
                    m2MBox.register(mp);
                }
            }
        } catch (Throwable gps) {
        }
    }

    /**
     * Prefers the Bluetooth adapter's name and falls back to the model name when that throws. On a
     * device without Bluetooth, getDefaultAdapter returns null and the call throws.
     */
    public static String getDeviceName() {
        String result = android.os.Build.MODEL;
        try {
            result = BluetoothAdapter.getDefaultAdapter().getName();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Formats with 1024-based units and one decimal, using the app's M2MBox.mLocale. For example,
     * 1536 bytes gives log(1536)/log(1024) ≈ 1.06, so exp is 1, the prefix is "K" and the result
     * is "1.5 KB". 1023 gives "1023 B".
     */
    public static String formatFileSize(long byteCount) {
        String result;

        if (byteCount < 1024)
            result = byteCount + " B";
        else {
            // exp is 1 for kilobytes and rises by one for each factor of 1024, up to 6 ("E"),
            // which is enough for any long value.
            int exp = (int) (Math.log(byteCount) / Math.log(1024));
            String pre = "KMGTPE".charAt(exp - 1) + "";
            result = String.format(M2MBox.mLocale, "%.1f %sB", byteCount / Math.pow(1024, exp), pre);
        }

        return result;
    }

    /**
     * Allows 20% spacing per icon and fits as many as the screen width holds, with a minimum of 5.
     * For example, a 1080 px width with 96 px icons gives 1080 / 115.2 ≈ 9.
     */
    public static int getMaxMenuIcons(final Context context) {
        float menuIconSize = context.getResources().getDimension(R.dimen.menu_icon_size);
        menuIconSize = menuIconSize * 1.2f;

        ScreenInfo screenInfo = ScreenInfo.getInstance(context);
        int maxIcons = (int) (screenInfo.getScreenSize().x / menuIconSize);
        if (maxIcons < 5)
            maxIcons = 5;
        return maxIcons;
    }

    /**
     * Replaces only the last occurrence: ("a.b.c", ".", "_") gives "a.b_c". If the target is not
     * found, the text is returned unchanged.
     */
    public static String replaceLast(final String text, final String target, final String replacement) {
        int start = text.lastIndexOf(target);
        String result = text;
        if (start != -1) {
            result = text.substring(0, start) + replacement + text.substring(start + target.length());
        }
        return result;
    }

    /**
     * Wraps the first case-insensitive match of the query in bold, colored HTML and keeps the
     * text's original letters. It returns null when there is no match, or when the query is longer
     * than the text. Callers must handle null even for non-empty text.
     */
    public static String highlightMatch(final String query, final String text, final String highlightColor) {

        if (text == null) {
            return null;
        }

        if (query == null || query.length() == 0) {
            return text;
        }

        // A query longer than the text cannot match, so the method returns null here instead of
        // the text.
        if (query.length() > text.length()) {
            return null;
        }

        String result = null;
        String match = null;

        // Strips a leading "#ff" alpha prefix so the HTML font tag gets an RGB color: "#ff3366cc"
        // becomes "#3366cc".
        final String newColor = highlightColor.replaceAll("#ff", "#");

        for (int i = 0; i < text.length(); i++) {

            String temp = text.substring(i);
            if (temp.length() >= query.length())
                match = text.substring(i, query.length()+i);
            else
                break;

            // Stops at the first match. For the query "al" in "Hall alarm", index 1 matches and
            // the result is "H<b><font…>al</font></b>l alarm".
            if (match != null && match.equalsIgnoreCase(query)) {
                String replace = "<b><font color='" + newColor + "'>" + match + "</font></b>";
                result = text.substring(0, i) + replace + text.substring(i + query.length());
                break;
            }
        }
        return result;
    }

    /**
     * Strips every bracket and splits on commas without trimming: "[a, b]" gives "a" and " b". The
     * list from Arrays.asList has a fixed size, and an empty string gives one empty element.
     */
    public static List<String> toList(final String input) {
        return input != null ? Arrays.asList(input.replace("[", "").replace("]", "").split(",")) :
                new ArrayList<String>();
    }

    /**
     * True only when accessibility is on and touch exploration is active, which is the mode screen
     * readers use.
     */
    public static boolean isAccessibilityTouchEnabled(final Context context) {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        boolean accessibilityManagerEnabled = am.isEnabled();
        boolean touchExplorationEnabled = am.isTouchExplorationEnabled();

        boolean result = false;
        if (accessibilityManagerEnabled && touchExplorationEnabled) {
            result = true;
        }

        return result;
    }

    /**
     * Joins the text of direct TextView children only, each followed by a comma, so "Hall" and
     * "21°" give "Hall,21°,". Nested views are not read.
     */
    public static void buildContentDescription(final ViewGroup view) {
        StringBuilder contentText = new StringBuilder();
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof TextView) {
                CharSequence cs = ((TextView)child).getText();
                contentText.append(cs).append(",");
            }
        }
        view.setContentDescription(contentText);
    }

    /**
     * Puts a space between the characters but not after the last one, so "1234" becomes "1 2 3 4".
     * This lets a screen reader read digits one by one.
     */
    public static String spaceCharacters(final String input) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            sb.append(c + (i < input.length()-1 ? " ":""));
        }

        return sb.toString();
    }

    /**
     * Requires a leading '+', 1–3 digits optionally in parentheses, an optional single space, then
     * 2–16 digits: "+41 791234567" and "+(41)791234567" match, and "0791234567" does not. Empty
     * strings are false and null throws.
     */
    public static boolean isPhoneNumber(String s) {
        return s.length() > 0 && s.matches("^\\+{1}\\(?[0-9]{1,3}\\)? ?([0-9]){2,16}$");
    }

    /**
     * A null address is invalid, while an empty address is valid for every type. Voice and SMS
     * need a phone number, email uses the platform email pattern, push is accepted without a
     * check, and any other type is invalid.
     */
    public static boolean isValidTarget(String targetAddress, EventNotificationTargetType targetType) {
        boolean result = false;

        if (targetAddress != null) {
            boolean hasData = targetAddress.length() > 0;
            if (!hasData) {
                result = true;
            } else {
                if (targetType == EventNotificationTargetType.VOICE) {
                    result = isPhoneNumber(targetAddress);
                } else if (targetType == EventNotificationTargetType.SMS) {
                    result = isPhoneNumber(targetAddress);
                } else if (targetType == EventNotificationTargetType.EMAIL) {
                    result = Patterns.EMAIL_ADDRESS.matcher(targetAddress).matches();
                } else if (targetType == EventNotificationTargetType.PUSH) {
                    result = true;//no check supported
                }
            }
        }

        return result;
    }

    /**
     * The position picks the top (0), bottom (1) or middle mask, and the density picks its
     * thickness. The ranges are open, so densities of exactly 320, 480 or 640 and above keep the
     * default set. For example, density 420 at position 0 gives main_screen_mask_top_thiner.
     */
    public static int getMainScreenMask(int density, final int position) {
        int mask = R.drawable.main_screen_mask;

        switch (position) {
            case 0:
                mask = R.drawable.main_screen_mask_top;
                break;
            case 1:
                mask = R.drawable.main_screen_mask_bottom;
                break;
        }

        // In this block the default branch also resets a middle position to its thinner or larger
        // variant.
        if (density > 320 && density < 480) {
            switch (position) {
                case 0:
                    mask = R.drawable.main_screen_mask_top_thiner;
                    break;
                case 1:
                    mask = R.drawable.main_screen_mask_bottom_thiner;
                    break;
                default:
                    mask = R.drawable.main_screen_mask_thiner;
                    break;
            }
        } else if (density > 480 && density < 640) {
            switch (position) {
                case 0:
                    mask = R.drawable.main_screen_mask_top_larger;
                    break;
                case 1:
                    mask = R.drawable.main_screen_mask_bottom_larger;
                    break;
                default:
                    mask = R.drawable.main_screen_mask_larger;
                    break;
            }
        }

        return mask;
    }

    /**
     * Uses the same open density ranges as getMainScreenMask: 400 gives the thinner mask, and 480
     * keeps the default.
     */
    public static int getGoogleMapsMask(int density) {
        int mask = R.drawable.google_maps_mask;

        if (density > 320 && density < 480)
            mask = R.drawable.google_maps_mask_thiner;
        else if (density > 480 && density < 640)
            mask = R.drawable.google_maps_mask_larger;

        return mask;
    }

    /**
     * Styles the button as a drop-down and wires a click listener that opens the returned menu.
     * The caller fills the menu's items afterwards.
     */
    public static PopupMenu setupPopupButton(final CHBaseActivity activity, final Button button) {
        button.setTextColor(AppHelper.getColorCompat(activity.getResources(), R.color.popup_menu_btn_text_color));
        UiUtils.disableAllCaps(button);
        // The font is applied after caps are disabled. A non-bold button label gets the NORMAL
        // style in sans-serif.
        UiUtils.applyFontRecursive(activity, button, Typeface.NORMAL, "sans-serif");

        PopupMenu popupMenu = new PopupMenu(activity, button, R.layout.dropdown_spinner_scenario_light);
        button.setOnClickListener(new DropdownButtonClickListener(popupMenu, activity));
        return popupMenu;
    }

    /**
     * Moves focus to the activity's dummy layout and hides the keyboard. It returns false only
     * when that layout already had focus, so callers can tell whether focus really moved.
     */
    public static boolean focusDummyLayout(CHBaseActivity activity) {
        boolean result = true;

        View focusMarker = activity.findViewById(R.id.dummy_layout);
        if (focusMarker != null) {
            if (focusMarker.hasFocus())
                result = false;
            focusMarker.requestFocus();
        }
        activity.hideSoftKeyboard();

        return result;
    }

    /**
     * Returns the first resource id of the default_backgrounds array, or 0 if it is empty. The
     * TypedArray is recycled so it can be reused.
     */
    public static int getDefaultBackground(Context context) {
        TypedArray imgs = context.getResources().obtainTypedArray(R.array.default_backgrounds);
        int result = imgs.getResourceId(0, 0);
        imgs.recycle();
        return result;
    }

    /**
     * Checks only the last line for ellipsis. Before the first layout pass getLayout returns null,
     * so the result is false even if the text will be cut.
     */
    public static boolean isEllipsized(TextView textView) {
        boolean result = false;

        if (textView != null) {
            Layout layout = textView.getLayout();
            if (layout != null) {
                int lines = layout.getLineCount();
                if(lines > 0)
                    if(layout.getEllipsisCount(lines-1) > 0)
                        result = true;
            }
        }

        return result;
    }

    /**
     * Always returns an 8-digit number from 10000000 to 99999999. A new Random is created on every
     * call, and ids can repeat.
     */
    public static int randomId() {
        Random random = new Random();
        return 10000000 + random.nextInt(90000000);
    }

    /**
     * Keeps the low 28 bits of the clock, so the id is never negative. It wraps every 2^28 ms,
     * about 74.6 hours, and two calls in the same millisecond give the same id.
     */
    public static int timestampId() {
        return (int) (System.currentTimeMillis() & 0xfffffff);
    }

}
