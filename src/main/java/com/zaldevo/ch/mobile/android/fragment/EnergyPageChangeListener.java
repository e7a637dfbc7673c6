/*
 * Keeps the energy screen in step with its chart pager. While the gauge page scrolls it fades the
 * shared content. When a page is selected it records the page and its type, checks the matching
 * dot and switches title, buttons and refresh behaviour. The gauge page may restart the refresh
 * timer, while chart pages stop it, show the date controls and may start a data load.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class EnergyPageChangeListener implements ViewPager.OnPageChangeListener
{
    private EnergyPageChangeListener( EnergyFragment fragment )
    {
        this.energyFragment = fragment;
    }

    EnergyPageChangeListener( EnergyFragment fragment, byte accessMarker )
    {
        this( fragment );
    }

    private EnergyFragment energyFragment;

    @Override
    public final void onPageScrollStateChanged( int state )
    {
    }

    @Override
    public final void onPageScrolled( int position, float positionOffset,
        int positionOffsetPixels )
    {
        // A missing fragment at this position gives a null type, so no fading happens.
        String type = energyFragment.chartPagerAdapter.getFragment( position ) != null
            ? energyFragment.chartPagerAdapter.getFragment( position ).getType()
            : null;
        // positionOffset runs from 0 to 1 as the next page slides in. This fades content between alpha 0 on
        // the gauge and alpha 1 on the charts.
        if( "g".equals( type ) )
        {
            energyFragment.setContentAlpha( positionOffset );
        }
    }

    @Override
    public final void onPageSelected( int position )
    {
        energyFragment.currentPage = position;

        String type = energyFragment.chartPagerAdapter.getFragment( position ) != null
            ? energyFragment.chartPagerAdapter.getFragment( position ).getType()
            : null;
        // activeTab follows the selected page; a missing fragment stores null and takes the chart
        // branch below.
        energyFragment.dateSelection.activeTab = type;
        // Dots are indexed like pages, so the dot group needs one RadioButton per page.
        if( energyFragment.dotGroup != null )
        {
            ( (RadioButton)energyFragment.dotGroup.getChildAt( position ) ).setChecked( true );
        }
        if( "g".equals( type ) )
        {
            if( null != energyFragment.pageTitle )
            {
                energyFragment.pageTitle.setText( R.string.instant_power_title );
            }
            energyFragment.setContentAlpha( 0 );
            energyFragment.dateButtonsGroup.setVisibility( View.GONE );
            energyFragment.instantEnergyButtonLayout.setVisibility( View.VISIBLE );
            // On the gauge page the timer restarts only when refreshScheduled is set; chart pages
            // always stop it below.
            if( energyFragment.refreshScheduled )
            {
                energyFragment.startRefreshTimer();
            }
        }
        else
        {
            if( null != energyFragment.pageTitle )
            {
                energyFragment.pageTitle.setText( R.string.energy_consumption_title );
            }
            energyFragment.setContentAlpha( 1f );
            energyFragment.updateDateButtons();
            energyFragment.instantEnergyButtonLayout.setVisibility( View.GONE );
            // Date buttons are shown only when hasDevices is set, otherwise they keep their
            // earlier visibility. Below, a negative year hides the month row and a negative month
            // hides the day row; a year of 3 with month -1 shows the month row and hides the day
            // row.
            if( energyFragment.hasDevices )
            {
                energyFragment.dateButtonsGroup.setVisibility( View.VISIBLE );
            }
            ( (View)energyFragment.monthButton.getParent() )
                .setVisibility( energyFragment.dateSelection.year >= 0 ? View.VISIBLE : View.GONE );
            ( (View)energyFragment.dayButton.getParent() )
                .setVisibility( energyFragment.dateSelection.month >= 0 ? View.VISIBLE : View.GONE );
            View fragmentView = energyFragment.chartPagerAdapter.getFragment( position ) != null
                ? energyFragment.chartPagerAdapter.getFragment( position ).getView()
                : null;
            // The selected page's view, or null, gets the date clear and back controls bound
            // before the date text is refreshed.
            energyFragment.bindDateClearAndBack( fragmentView );
            energyFragment.updateDateText();
            energyFragment.stopRefreshTimer();
            // Loads data only while nothing has been rendered yet, that is, renderedJson is null
            // or empty.
            if( energyFragment.refreshScheduled
                && ( energyFragment.renderedJson == null || energyFragment.renderedJson.length() == 0 ) )
            {
                // The thread pool executor keeps this load from waiting behind other AsyncTasks on
                // the default serial executor.
                new EnergyDataLoadTask( energyFragment, (byte)0 )
                    .executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{1} );
            }
        }
    }
}
