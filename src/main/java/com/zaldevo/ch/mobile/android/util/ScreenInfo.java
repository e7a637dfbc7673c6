/*
 * Caches screen metrics in a process-wide singleton built from the first Context given to
 * getInstance. Built from an AppCompatActivity, it measures the action bar, display size and
 * density and stores them in the OTHERS_PREFERENCES SharedPreferences. Built from any other
 * Context, it reads those stored values back, with 0 for any value never stored. replaceInstance
 * always rebuilds it, and the getters derive sizes from the cached numbers.
 */
package com.zaldevo.ch.mobile.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

public final class ScreenInfo {
    /**
     * Keeps only numbers and holds no reference to the Context it was built from.
     */
    private static ScreenInfo instance = null;

    private int actionBarHeight = 0;
    private int screenWidth     = 0;
    private int screenHeight    = 0;
    private int screenDensity   = 0;


    private ScreenInfo(Context cxt) {
        if (cxt instanceof AppCompatActivity) {
            // Let's store the current values
            ActionBar actionBar = ((AppCompatActivity) cxt).getSupportActionBar();
            if (actionBar != null) {
                this.actionBarHeight = actionBar.getHeight();
            }

            DisplayMetrics metrics = new DisplayMetrics();
            ((AppCompatActivity) cxt).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            this.screenWidth  = metrics.widthPixels;
            this.screenHeight = metrics.heightPixels;
            if (UiUtils.isTablet(cxt)) {
                // On tablets the width is cut to 70%, so 1600 becomes 1120, and every size derived
                // from it uses the narrower width.
                this.screenWidth = (int) (this.screenWidth * 0.7f);
            }
            // Density as dots per inch: a scale of 2.0 gives 320.
            this.screenDensity = (int) (cxt.getResources().getDisplayMetrics().density * 160f);

            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a later instance built from a non-activity Context reads these
            // values.
            SharedPreferences.Editor   actionBarPrefsEditor   = cxt.getSharedPreferences("OTHERS_PREFERENCES", Context.MODE_PRIVATE).edit();
            actionBarPrefsEditor.putInt("ACTION_BAR_HEIGHT_KEY", this.actionBarHeight);
            actionBarPrefsEditor.apply();
            Point point = new Point(this.screenWidth, this.screenHeight);
            SharedPreferences.Editor   screenSizePrefsEditor  = cxt.getSharedPreferences("OTHERS_PREFERENCES", Context.MODE_PRIVATE).edit();
            screenSizePrefsEditor.putInt("SCREEN_SIZE_KEY_X", point.x);
            screenSizePrefsEditor.putInt("SCREEN_SIZE_KEY_Y", point.y);
            screenSizePrefsEditor.apply();
            SharedPreferences.Editor   screenDensityPrefsEditor  = cxt.getSharedPreferences("OTHERS_PREFERENCES", Context.MODE_PRIVATE).edit();
            screenDensityPrefsEditor.putInt("SCREEN_DENSITY_KEY", this.screenDensity);
            screenDensityPrefsEditor.apply();
        }
        else {
            // Let's get the previous values
            this.actionBarHeight = cxt.getSharedPreferences("OTHERS_PREFERENCES", Context.MODE_PRIVATE).getInt("ACTION_BAR_HEIGHT_KEY", 0);
            SharedPreferences preferences = cxt.getSharedPreferences("OTHERS_PREFERENCES", Context.MODE_PRIVATE);
            Point point = new Point(preferences.getInt("SCREEN_SIZE_KEY_X", 0),
                                    preferences.getInt("SCREEN_SIZE_KEY_Y", 0));
            this.screenWidth  = point.x;
            this.screenHeight = point.y;
            this.screenDensity = cxt.getSharedPreferences("OTHERS_PREFERENCES", Context.MODE_PRIVATE).getInt("SCREEN_DENSITY_KEY", 0);
        }
    }

    public static ScreenInfo getInstance(Context cxt) {
        // Once an instance exists, later contexts are ignored, even an activity arriving after a
        // non-activity Context loaded zeros.
        if (instance == null) {
            instance = new ScreenInfo(cxt);
        }

        return instance;
    }

    public static ScreenInfo replaceInstance(Context cxt) {
        // Replaces the cached instance, so a new measurement, for example after rotation, reaches
        // every later getInstance caller.
        instance = new ScreenInfo(cxt);
        return instance;
    }

    public final Point getScreenSize() {
        // Returns a new Point on each call, so a caller can change it without affecting the cache.
        return new Point(this.screenWidth, this.screenHeight);
    }

    public final int getScreenDensity() {
        return this.screenDensity;
    }

    final Point getContentSize() {
        // Height excludes the action bar: 1920 minus 168 gives 1752.
        return new Point(this.screenWidth, this.screenHeight - this.actionBarHeight);
    }

    public final int getContentArea() {
        // 80% of the content area: 1080 × 1752 = 1892160, and times 0.8 that gives 1513728.
        return (int) (this.screenWidth * (this.screenHeight - this.actionBarHeight) * 0.8f);
    }
}
