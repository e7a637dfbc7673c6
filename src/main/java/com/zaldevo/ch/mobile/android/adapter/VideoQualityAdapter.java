/*
 * Feeds a spinner one text label per camera video quality, built from the quality option, the
 * resolution name and the maximum frame rate. The list given to setQualities sets the row count,
 * and the label also serves as the item.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.CameraVideoQuality;

import java.util.List;

public final class VideoQualityAdapter extends TextArrayAdapter
{
  private List qualities = null;

  @Override
  @Nullable
  public final Object getItem(int position)
  {
    // The item is the label text, not the CameraVideoQuality object.
    return getItemLabel(position);
  }

  public VideoQualityAdapter(Context context)
  {
    super(context, R.layout.spinner_dropdown_item);
  }

  public final void setQualities(List qualities)
  {
    this.qualities = qualities;
  }

  @Override
  public final int getCount()
  {
    // Before setQualities is called, or after it is given null, the spinner shows no rows.
    if (this.qualities != null)
    {
      return this.qualities.size();
    }

    return 0;
  }

  @Override
  public final String getItemLabel(int position)
  {
    StringBuilder label = new StringBuilder();
    // A null entry in the list gives an empty label.
    CameraVideoQuality quality = (CameraVideoQuality)this.qualities.get(position);
    if (quality != null)
    {
      // The option name is lower-cased and passed to UiUtils.capitalize. For example, resolution
      // name 720p and rate 30 give "<option> - 720p, 30 FPS".
      label.append(UiUtils.capitalize(quality.getVideoQualityOption().name().toLowerCase()));
      label.append(" - ");
      label.append(quality.getResolution().getResolutionName());
      label.append(", ");
      label.append(quality.getMaxFrameRate());
      label.append(" FPS");
    }
    return label.toString();
  }
}
