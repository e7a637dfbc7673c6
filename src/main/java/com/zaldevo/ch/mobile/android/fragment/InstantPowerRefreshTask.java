/*
 * Fetches the instant power summary for the energy screen's devices and sends it to the gauge web
 * view as a JavaScript call. It builds a request from each device serial and runs it synchronously
 * through InstantPowerRequestCallback. Next it posts the error code as message 100 and turns each
 * summary into a JSON object, followed by one object with the gauge maximum. The script reaches
 * the handler as message 1 inside a WebViewScriptHolder.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.DevicePowerSummary;
import com.mellano.ch.mobile.api.model.EnergyInstantPowerSummaryRequest;
import com.mellano.ch.mobile.api.model.response.EnergyInstantPowerSummaryResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class InstantPowerRefreshTask extends TimerTask
{
    private EnergyFragment energyFragment;
    /**
     * Package-visible because InstantPowerRequestCallback sends the request through it.
     */
    M2MBox box;
    /**
     * Kept across runs: it stays null until a call succeeds, and a later failing run of the same
     * instance sends the previous result again.
     */
    private String resultJson = null;

    public InstantPowerRefreshTask( EnergyFragment fragment )
    {
        this.energyFragment = fragment;
        box = M2MBoxSingleton.getInstance( energyFragment.activity.getApplicationContext() );
    }

    @Override
    public final void run()
    {
        EnergyInstantPowerSummaryRequest request = new EnergyInstantPowerSummaryRequest();
        List<String> list = new ArrayList<String>();
        // Each device in the fragment's list adds its serial; an empty list sends a request with
        // no serials.
        for( CustomerDevice device : (List<CustomerDevice>) energyFragment.devices )
        {
            list.add( device.getSerial() );
        }
        request.setDeviceSerialNumbers( list );
        M2MBoxResponse response = box.executor( false, new InstantPowerRequestCallback( this, request ) );
        energyFragment.handler.sendMessage( energyFragment.handler.obtainMessage( 100, response.mErrorCode, 0 ) );

        if( response != null && response.mSuccess )
        {
            EnergyInstantPowerSummaryResponse mResponse = (EnergyInstantPowerSummaryResponse)response.mResponse;
            float maxValue = 0;
            if( mResponse != null && mResponse.getDeviceInstantPower() != null )
            {
                JSONArray array = new JSONArray();
                for( DevicePowerSummary powerSummary : mResponse.getDeviceInstantPower() )
                {
                    JSONObject jsonObject = new JSONObject();
                    try
                    {
                        jsonObject.put( "deviceSerial", powerSummary.getDeviceSerial() );
                        jsonObject.put( "instantPower", powerSummary.getInstantPower().getValue() );

                        jsonObject.put( "maxD", powerSummary.getMaxTodayPower().getValue() );
                        jsonObject.put( "maxM", powerSummary.getMaxMonthPower().getValue() );
                        jsonObject.put( "maxY", powerSummary.getMaxYearPower().getValue() );

                        jsonObject.put( "minD", powerSummary.getMinTodayPower().getValue() );
                        jsonObject.put( "minM", powerSummary.getMinMonthPower().getValue() );
                        jsonObject.put( "minY", powerSummary.getMinYearPower().getValue() );
                        
                        // Only the yearly maximum sets the gauge scale; starting from 0,
                        // all-negative maxima leave it at 0.
                        maxValue = (float)Math.max( maxValue, powerSummary.getMaxYearPower().getValue() );
                    }
                    catch( JSONException e )
                    {
                        e.printStackTrace();
                    }
                    // If a put throws, the object is still added with the keys written so far, and
                    // the maximum is not updated for that device.
                    array.put( jsonObject );
                }
                
				// Gauge maximum is 20% above the highest yearly maximum, rounded up to a multiple of ten
                float gaugeMax = Math.round( Math.ceil( maxValue * 1.2 / 10 ) * 10 );
                // For a highest yearly maximum of 43: 43 × 1.2 = 51.6, /10 = 5.16, ceil gives 6,
                // ×10 = 60. This object is always the last array element.
                JSONObject jsonObject = new JSONObject();
                try{
                	jsonObject.put( "gaugeMax", gaugeMax );
                } catch( JSONException e )
                 {
                     e.printStackTrace();
                 }
                array.put( jsonObject );
                
                resultJson = array.toString();

            }
        }

        // Message 10 is posted after one second whether or not the request succeeded.
        energyFragment.handler.sendEmptyMessageDelayed( 10, 1000L );
        String javascriptCall = AppHelper.buildJavascriptCall(
            "showInstantEnergy", new String[]{ resultJson } );
        energyFragment.handler.sendMessage( energyFragment.handler.obtainMessage(
            1, new WebViewScriptHolder( energyFragment.gaugeWebView, javascriptCall ) ) );
    }
}
