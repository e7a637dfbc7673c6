/*
 * Ease-out cubic curve 1 + (t-1)^3: it rises fast, then slows to 1 at t=1; for example t=0.5 gives
 * 0.875.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.animation.Interpolator;

final class EaseOutCubicInterpolator
  implements Interpolator
{
  public final float getInterpolation(float input)
  {
    float f = input - 1.0F;
    return 1.0F + f * (f * f);
  }
}
