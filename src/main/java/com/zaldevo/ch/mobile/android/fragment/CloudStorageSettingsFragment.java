/*
 * Settings screen showing cloud storage usage. onCreateView shows a loading overlay and starts a
 * GatewayReloader whose CloudStorageUsageCallback fills in the usage and hides the overlay. A
 * button opens the main activity through RecordingsButtonClickListener. onStart and onStop
 * register and unregister the reloader, tying it to the fragment's visible lifetime.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.consent.GatewayReloader;
import com.zaldevo.ch.mobile.android.util.UiUtils;

public final class CloudStorageSettingsFragment extends BaseSettingsFragment
{
  private GatewayReloader storageUsageLoader;

  @Override
  public final View onCreateView(
          final LayoutInflater inflater, 
          final ViewGroup      container,
          final Bundle         savedInstanceState)
  {
    layoutId          = R.layout.fragment_cloud_storage_settings;
    View result       = super.onCreateView(inflater, container, savedInstanceState);
    TextView titleTV  = getTitleView();
    if(titleTV != null)
    {
      titleTV.setText(R.string.cloud_storage_settings_label);
      UiUtils.applyFontRecursive(getActivity(), titleTV, Typeface.NORMAL, "sans-serif");
    }
    if(result != null)
    {
      final View loadingWheel = result.findViewById(R.id.loading_wheel_overlay);
      // The callback keeps the root view and the overlay so it can update both once gateway
      // details arrive.
      storageUsageLoader      = new GatewayReloader(getContext(), new CloudStorageUsageCallback(this, result, loadingWheel));
      loadingWheel.setVisibility(View.VISIBLE);
      
      // The reload is started here, before onStart registers the loader.
      storageUsageLoader.reload();
      (result.findViewById(R.id.to_recordings_button)).setOnClickListener(new RecordingsButtonClickListener(this));
    }
    return result;
  }

  @Override
  public final void onStart()
  {
    super.onStart();
    // storageUsageLoader comes from onCreateView, which runs before onStart.
    storageUsageLoader.register();
  }

  @Override
  public final void onStop()
  {
    super.onStop();
    storageUsageLoader.unregister();
  }
}
