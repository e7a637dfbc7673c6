/*
 * Asks for fine location permission when started with an intent extra that names it, and holds off
 * the keyguard while the screen is in the foreground. onCreate gets a keyguard lock, onResume
 * disables the keyguard and sends the runtime request with code 5, and onPause re-enables it.
 * onRequestPermissionsResult syncs geofences on a grant. If location is off it then shows a dialog
 * offering location settings; otherwise it cancels notification 0 and finishes.
 * permissionRequested keeps the later onResume, which runs once the system permission dialog
 * closes, from finishing the screen a second time.
 */
package com.zaldevo.ch.mobile.android;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.Window;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.GeofenceManager;
import com.zaldevo.ch.mobile.android.util.NotificationHelper;
import com.zaldevo.ch.mobile.android.util.UiUtils;

public class RequestPermissionActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback
{
    /**
     * Stays null if getting the lock fails; the empty catches in onPause and onResume absorb the
     * exception this then causes.
     */
    private KeyguardManager.KeyguardLock keyguardLock = null;
    /**
     * Set just before the request, so a later resume with the permission already granted does not
     * call finish().
     */
    private boolean permissionRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        try
        {
            KeyguardManager kgm = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);

            // The lock tag is the package name, a dot, and this class's simple name.
            keyguardLock = kgm.newKeyguardLock(getPackageName() + "." + RequestPermissionActivity.class.getSimpleName());
        }
        catch(Throwable e)
        {
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        try
        {
            // Re-enabled on every pause, so the lock screen is held off only while this screen is
            // visible.
            keyguardLock.reenableKeyguard();

        }
        catch(Throwable e)
        {
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        try
        {
            keyguardLock.disableKeyguard();
        }
        catch(Throwable e)
        {
        }

        Intent intent = getIntent();

        String permissionName = intent.getStringExtra("EXTRA_PERMISSION_NAME");

        if(Manifest.permission.ACCESS_FINE_LOCATION.equals(permissionName))
        {
            // Below API 23 permissions are granted at install, so nothing is requested and the
            // screen closes.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                int permissionStatus = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);

                if(permissionStatus != PackageManager.PERMISSION_GRANTED)
                {
                    String[] requestedPermissions = new String[]{ Manifest.permission.ACCESS_FINE_LOCATION };

                    permissionRequested = true;
                    // Request code 5 must match the check in onRequestPermissionsResult.
                    this.requestPermissions(requestedPermissions, 5);
                }
                else if (!permissionRequested)
                {
                    // Granted before this screen asked: nothing to request. After a grant here,
                    // onRequestPermissionsResult has already finished or shown the location dialog.
                    finish();
                }
            }
            else
            {
                finish();
            }
        }
        else
        {
            // A missing extra or any other permission name closes the screen at once.
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        if( requestCode == 5 )
        {
            // An empty grantResults, as when the request is cancelled, counts as a denial and
            // falls through to finish().
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                GeofenceManager.getInstance(getApplicationContext()).sync();

                if(! GeofenceManager.isLocationEnabled(getApplicationContext()))
                {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(RequestPermissionActivity.this);

                    dialogBuilder.setMessage(R.string.scenario_scenario_activate_gps_location);

                    dialogBuilder.setPositiveButton(R.string.yes_button, new LocationSettingsDialogListener(RequestPermissionActivity.this));

                    dialogBuilder.setNegativeButton(R.string.no_button, new PermissionDialogDismissListener(RequestPermissionActivity.this));

                    AlertDialog dialog = dialogBuilder.create();

                    // The dialog is not shown once the activity is already finishing.
                    if (!RequestPermissionActivity.this.isFinishing())
                    {
                        UiUtils.showDialog(dialog);
                    }

                    // Returning skips the finish() below, so this activity stays alive behind the
                    // dialog.
                    return;
                }

                // Already returned if position is not available
                // Clear Notification in Status Bar
                NotificationHelper.cancelNotification(getApplicationContext(), 0);
            }
        }

        finish();
    }
}
