/*
 * Resets the energy screen's chart area to match the current full-screen state and orientation,
 * working directly on EnergyFragment's fields. get turns chart paging off and hides the gauge web
 * view. Below KITKAT with the nvd3 library it also hides the bar and pie views. It then updates
 * the full-screen button and the tablet's allowed orientation. Last, it chooses between the
 * double-gauge layout and the normal one, tells the gauge script which applies and, on large
 * tablets, switches the title, background and margins; it returns null.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.Supplier;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class EnergyFragmentUpdater implements Supplier {
    private EnergyFragment fragment;

    EnergyFragmentUpdater(EnergyFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final Object get() {

        this.fragment.chartPager.setPagingEnabled(false);

        // The non-short-circuit & evaluates activeTab even when there are no devices.
        if (this.fragment.hasDevices & "g".equals(this.fragment.dateSelection.activeTab)) {
            this.fragment.progressBar.setVisibility(View.VISIBLE);
        }

        if (this.fragment.gaugeWebView != null) {
            this.fragment.gaugeWebView.setVisibility(View.INVISIBLE);
            this.fragment.gaugeWebView.setTag( View.INVISIBLE);
        }

        // Only below KITKAT with the nvd3 library are the bar and pie views hidden; otherwise they
        // keep their current visibility.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && (this.fragment.chartLibrary == "nvd3"))
        {
            if (this.fragment.barChartView != null) {
                this.fragment.barChartView.setVisibility(View.INVISIBLE);
            }
            if (this.fragment.pieChartView != null) {
                this.fragment.pieChartView.setVisibility(View.INVISIBLE);
            }
        }

        if (this.fragment.fullScreenButton != null)
        {
            // In full screen the button gets the normal_screen image and description, otherwise
            // the full_screen ones.
            int imageId = this.fragment.activity.isFullScreen() ? R.drawable.normal_screen : R.drawable.full_screen;
            this.fragment.fullScreenButton.setImageResource(imageId);
            this.fragment.fullScreenButton.setContentDescription(this.fragment.activity.isFullScreen() ? this.fragment.getString(R.string.accessibility_normal_screen) : this.fragment.getString(R.string.accessibility_full_screen));
        }
        // Tablets may rotate freely in full screen but are held to landscape, either way round by
        // sensor, otherwise; handsets are left unchanged.
        if (this.fragment.isTablet)
        {
            if (this.fragment.activity.isFullScreen()) {
                this.fragment.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                this.fragment.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }

        // Double-gauge mode applies on a tablet only when it is both landscape and full screen,
        // and on a handset whenever it is landscape. Example: a tablet in landscape that is not
        // full screen gets false from both lines and takes the normal branch.
        boolean landscapeMode = ((this.fragment.isTablet) && (this.fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) && (this.fragment.activity.isFullScreen());
        landscapeMode |= !this.fragment.isTablet && (this.fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

        if (landscapeMode) {
            this.fragment.doubleGaugeMode = true;
            // The flag and the script call stay in step: doubleGaugeMode true goes with "1", false
            // with an empty string.
            EnergyFragment.callScript(this.fragment.gaugeWebView, "setDoubleGaugeMode", new String[] { "1" });

            // Only on large tablets are the title and separator hidden and the chart given zero
            // margins.
            if ((this.fragment.pageTitle != null) && (UiUtils.isLargeTablet(this.fragment.activity))) {
                this.fragment.pageTitle.setVisibility(View.GONE);
                this.fragment.titleSeparator.setVisibility(View.GONE);

                this.fragment.chartLayout.setBackgroundResource(UiUtils.isLargeTablet(this.fragment.activity) ? R.drawable.energy_bg_land : R.drawable.energy_bg_land_handset);

                ((RelativeLayout.LayoutParams)this.fragment.chartLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
        } else {
            this.fragment.doubleGaugeMode = false;
            EnergyFragment.callScript(this.fragment.gaugeWebView, "setDoubleGaugeMode", new String[] { "" });

            // A large tablet in landscape outside double-gauge mode gets the title, separator and
            // standard background back, with the thermostat margin on all four sides.
            if ((this.fragment.pageTitle != null) && (this.fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) && (UiUtils.isLargeTablet(this.fragment.activity))) {
                this.fragment.pageTitle.setVisibility(View.VISIBLE);
                this.fragment.titleSeparator.setVisibility(View.VISIBLE);

                this.fragment.chartLayout.setBackgroundResource(R.drawable.energy_bg);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.fragment.chartLayout.getLayoutParams();
                int margin = this.fragment.getResources().getDimensionPixelSize(R.dimen.thermostat_main_layout_margin);
                params.setMargins(margin, margin, margin, margin);
            }
        }

        return null;
    }
}
