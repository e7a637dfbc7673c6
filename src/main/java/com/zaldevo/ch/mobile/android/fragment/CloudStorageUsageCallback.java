/*
 * Fills the cloud storage screen once gateway details load. It computes the quota from the
 * snapshot's defaultMaxStorage property and shows the used percentage and the formatted quota in a
 * summary text. It then sizes the used-storage bar by layout weight and hides the loading overlay.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.Build;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.consent.GatewayDetailsListener;
import com.mellano.ch.api.model.CustomerGatewayDetails;

import java.util.Locale;

final class CloudStorageUsageCallback implements GatewayDetailsListener 
{
  private CloudStorageSettingsFragment fragment;
  private View                                 rootView;
  private View                                 loadingOverlay;

  CloudStorageUsageCallback(
          final CloudStorageSettingsFragment fragment, 
          final View                                 rootView, 
          final View                                 loadingWheel)
  {
    this.fragment  = fragment; 
    this.rootView  = rootView; 
    loadingOverlay = loadingWheel;
  }
  
  @Override
  public final void onDetailsLoaded(CustomerGatewayDetails details)
  {
    final String configMaxStorage = fragment.gatewaySnapshot.getConfigurationProperty("defaultMaxStorage");
    // A missing property gives 0, which skips the display update below; a non-numeric value throws
    // NumberFormatException.
    final float f = (configMaxStorage != null) ? Float.parseFloat(configMaxStorage) : 0;

    int unit;
    // Android O and later use decimal units of 1000 and earlier versions binary units of 1024,
    // matching how Formatter.formatFileSize counts on each.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
    {
      unit = 1000;
    }
    else
    {
      unit = 1024;
    }
    // Example: a property of "2" gives 2*1000*1000 = 2,000,000 bytes on O and later, or 2,097,152
    // before.
    long maxStorage = (long)(f*unit*unit);
    long storage    = (details.getUsedStorage() == null) ? 0 : details.getUsedStorage();
    if(maxStorage != 0)
    {
      TextView summary = (TextView)rootView.findViewById(R.id.storage_summary_text_view);
      // Percent used, rounded and clamped to 0..100: 500,000 bytes used of 2,000,000 gives 25, and
      // usage above the quota still gives 100.
      long p = Math.max(0, Math.min(Math.round(storage *100f/maxStorage), 100));
      String percent = String.format(Locale.getDefault(), "%d%%", Long.valueOf(p));
      summary.setText(fragment.getString(R.string.cloud_storage_usage_string, percent, Formatter.formatFileSize(fragment.getContext(), maxStorage)));
      
      View usedStorageView = rootView.findViewById(R.id.used_storage_bar_view);
      LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)usedStorageView.getLayoutParams();
      // The percent becomes the bar's layout weight, so the bar grows with usage.
      lp.weight = p;
      usedStorageView.setLayoutParams(lp);
    }
    // Hidden even when maxStorage is 0 and nothing else was updated.
    loadingOverlay.setVisibility(View.GONE);
  }
}
