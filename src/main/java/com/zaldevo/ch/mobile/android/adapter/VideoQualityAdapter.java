package com.zaldevo.ch.mobile.android.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.CameraVideoQuality;

import java.util.List;

/**
 * Spinner adapter over camera video qualities. getItem returns the label string, not the quality
 * object.
 */
public final class VideoQualityAdapter extends TextArrayAdapter
{
  private List qualities = null;

  @Override
  @Nullable
  public final Object getItem(int paramInt)
  {
    return getItemLabel(paramInt);
  }

  public VideoQualityAdapter(Context paramContext)
  {
    super(paramContext, R.layout.spinner_dropdown_item);
  }

  public final void setQualities(List paramList)
  {
    this.qualities = paramList;
  }

  @Override
  public final int getCount()
  {
    // A quality list that was never set counts as empty.
    if (this.qualities != null)
    {
      return this.qualities.size();
    }

    return 0;
  }

  @Override
  public final String getItemLabel(int paramInt)
  {
    // A null entry gives an empty label. Otherwise the label is the capitalized option name, " -
    // ", the resolution name, ", ", the max frame rate and " FPS".
    StringBuilder localStringBuilder = new StringBuilder();
    CameraVideoQuality localCameraVideoQuality = (CameraVideoQuality)this.qualities.get(paramInt);
    if (localCameraVideoQuality != null)
    {
      localStringBuilder.append(UiUtils.capitalize(localCameraVideoQuality.getVideoQualityOption().name().toLowerCase()));
      localStringBuilder.append(" - ");
      localStringBuilder.append(localCameraVideoQuality.getResolution().getResolutionName());
      localStringBuilder.append(", ");
      localStringBuilder.append(localCameraVideoQuality.getMaxFrameRate());
      localStringBuilder.append(" FPS");
    }
    return localStringBuilder.toString();
  }
}
