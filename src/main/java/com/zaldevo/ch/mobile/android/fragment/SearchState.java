/*
 * Holds a search type number and a CustomSearchView that stays null until assigned; both fields
 * are public and mutable.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.widget.CustomSearchView;

public final class SearchState
{
  public int              searchType = 0;
  public CustomSearchView searchView = null;

  public SearchState(int searchType) 
  {
    this.searchType = searchType;
  }
}
