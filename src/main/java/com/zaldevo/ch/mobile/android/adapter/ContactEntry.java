package com.zaldevo.ch.mobile.android.adapter;

import android.graphics.Bitmap;

public final class ContactEntry
{
  public String name;
  /**
   * id and userSiteId both default to -1 until assigned.
   */
  public long id = -1L;
  public long userSiteId = -1L;
  public String value;
  public Bitmap avatar = null;
}
