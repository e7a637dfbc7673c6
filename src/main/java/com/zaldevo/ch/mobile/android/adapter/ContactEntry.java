package com.zaldevo.ch.mobile.android.adapter;

import android.graphics.Bitmap;

public final class ContactEntry
{
  public String name;
  /**
   * id and time both default to -1 until assigned.
   */
  public long id = -1L;
  public long time = -1L;
  public String value;
  public Bitmap avatar = null;
}
