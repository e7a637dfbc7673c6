/*
 * Gauge page of the energy pager, tagged with type "g". When its view is created it inflates the
 * gauge layout, applies the sans-serif font and sends message 100, with the fragment itself as
 * obj, to the energy screen's handler.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

/**
 * @see EnergyFragment
 */
public final class EnergyGaugeFragment extends EnergyChartFragment
{
    /**
     * Used when the platform recreates the page: the type is the gauge's, and the handler is the
     * energy screen's, taken when the view is created.
     */
    public EnergyGaugeFragment()
    {
        type = "g";
    }

    private Handler handler = null;

    public EnergyGaugeFragment( final Handler handler )
    {
        this.handler = handler;
        type = "g";
    }

    @Override
    public final View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        View inflate = inflater
            .inflate( R.layout.energy_gauge_fragment_layout, container, false );

        UiUtils.applyFontRecursive( getActivity(), inflate, 0, "sans-serif" );
        // Without a handler from the constructor, it takes the handler of the EnergyFragment shown
        // in R.id.screen. If that container holds another fragment, handler stays null and no
        // message is sent.
        if( handler == null && getFragmentManager().findFragmentById( R.id.screen ) instanceof EnergyFragment )
        {
            handler = ( (EnergyFragment)getFragmentManager().findFragmentById( R.id.screen ) ).handler;
        }
        Message obtainMessage = new Message();
        obtainMessage.what = 100;
        obtainMessage.obj = this;
        if( handler != null )
        {
            handler.sendMessage( obtainMessage );
        }
        return inflate;
    }
}
