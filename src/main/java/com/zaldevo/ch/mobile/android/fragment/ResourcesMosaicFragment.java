/*
 * Screen for picking a default background picture for an arming partition. onCreateView loads
 * resource ids from R.array.default_backgrounds, shows the progress bar and reads partition_id
 * from the arguments. It leaves the grid setup to MosaicPreDrawListener, and a tile tap then
 * starts BackgroundUploadThread. Leaving through canDiscard, or finishing an upload, replaces the
 * screen with PartitionsFragment. onPause detaches drawables from the grid's image views, and
 * onDestroy resets the adapter.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.TargetApi;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.adapter.ImageGridAdapter;
import com.mellano.ch.api.model.enums.ProductGroup;

import java.util.ArrayList;
import java.util.List;

public final class ResourcesMosaicFragment extends BaseFragment
{
  /**
   * Set by MosaicPreDrawListener; null until the first pre-draw.
   */
  ImageGridAdapter       mosaicAdapter;
  GridView               mosaicGrid;
  ProgressBar            progressBar;
  /**
   * Resource ids from default_backgrounds in array order; the grid adapter is built over this
   * list.
   */
  List                   backgroundIds  = new ArrayList();
  /**
   * 0 means no partition, in which case BackgroundUploadThread skips the server update.
   */
  Long                   partitionId    = 0L;

  @Override
  @TargetApi(11)
  public final View onCreateView(
          final LayoutInflater inflater, 
          final ViewGroup      container,
          final Bundle         savedInstanceState)
  {
    layoutId          = R.layout.resources_mosaic;
    View result       = super.onCreateView(inflater, container, savedInstanceState);
    TextView titleTV  = getTitleView();
    if(titleTV != null)
    {
      if(gatewaySnapshot.isUserVerticalsContains(ProductGroup.Security.name()))
      {
        titleTV.setText(R.string.security_title);
      }
      else
      {
        titleTV.setText(R.string.protmode_title);
      }
    }
    TypedArray backgroundIdsArray = getResources().obtainTypedArray(R.array.default_backgrounds);
    // An entry that is not a resource becomes 0, the default passed to getResourceId.
    for(int i=0; i<backgroundIdsArray.length(); i++)
    {
      backgroundIds.add(backgroundIdsArray.getResourceId(i, 0));
    }
    // A TypedArray must be recycled once it has been read.
    backgroundIdsArray.recycle();
    progressBar = (ProgressBar)result.findViewById(R.id.progressBar);
    progressBar.setVisibility(View.VISIBLE);

    if(!isTablet)
    {
      hideBottomMenu();
      result.findViewById(R.id.main_screen_mask).setVisibility(View.VISIBLE);
    }
    final ViewTreeObserver vto = result.getViewTreeObserver();
    // The grid is built once the root has a width.
    vto.addOnPreDrawListener(new MosaicPreDrawListener(this, result)); 

    // Without arguments partitionId is 0; Bundle.getLong also returns 0 when the key is absent.
    if(getArguments() == null)
    {
      partitionId = 0L;
    }
    else
    {
      partitionId = getArguments().getLong("partition_id");
    }
    setHasOptionsMenu(true);

    return result;
  }

  @Override
  public final void onResume()
  {
    super.onResume();
    activity.updateActionBar(true);
  }

  @Override
  public final void onPause()
  {
    if(mosaicGrid != null)
    {
      // getCount is the adapter's item count, while getChildAt only covers attached child views,
      // so indices past the visible children return null and are skipped.
      int      count = mosaicGrid.getCount();
      for (int i = 0; i < count; i ++) 
      {
        ImageView imageView = (ImageView)mosaicGrid.getChildAt(i);
        if (imageView != null) 
        {
          if (imageView.getDrawable() != null) 
          {
            if (imageView.getDrawable() != null) 
            {
              // Clearing the callback stops the drawable from keeping a reference to its image
              // view.
              imageView.getDrawable().setCallback(null);
            }
            imageView.setImageDrawable(null);
          }
        }
      }
    }
    super.onPause();
  }

  @Override
  public final void onDestroy()
  {
    super.onDestroy();
    // mosaicAdapter is only assigned once the pre-draw listener has run.
    if(mosaicAdapter != null)
    {
      mosaicAdapter.reset();
    }
    mosaicAdapter = null;
    System.gc();
  }

  @Override
  public final boolean canDiscard()
  {
    // Always returns true after scheduling the switch to PartitionsFragment, so discarding this
    // screen goes back to the partitions list.
    PartitionsFragment pf    = new PartitionsFragment();
    FragmentManager    fm    = activity.getSupportFragmentManager();
    FragmentTransaction ftvp = fm.beginTransaction();
    ftvp.replace(R.id.screen, pf);
    ftvp.commitAllowingStateLoss();
    return true;
  }

  @Override
  public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
  {
    // Inflate the menu; this adds items to the action bar if it is present.
    menuInflater.inflate(R.menu.main_menu, menu);

    try
    {
      // Settings and logout are hidden on this screen; an item that is absent from the menu is
      // skipped.
      MenuItem menuItem = menu.findItem(R.id.menu_item_settings);
      if(menuItem != null)
      {
        menuItem.setEnabled(false);
        menuItem.setVisible(false);
      }
      menuItem = menu.findItem(R.id.menu_item_logout);
      if(menuItem != null)
      {
        menuItem.setEnabled(false);
        menuItem.setVisible(false);
      }
    } 
    catch (Exception e)
    {
      e.printStackTrace();
    }

    super.onCreateOptionsMenu(menu, menuInflater);
  }
}
