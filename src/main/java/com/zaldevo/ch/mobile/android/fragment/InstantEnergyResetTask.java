/*
 * Resets the instant power values of one selected device in the background, then refreshes the
 * gauge and shows a result dialog. doInBackground posts message 202, calls the reset synchronously
 * through the M2MBox singleton and, on success, runs an InstantPowerRefreshTask on the same worker
 * thread. onPostExecute posts 202 again with arg1 8 and shows the done or failure text.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.CustomerDevice;

final class InstantEnergyResetTask extends AsyncTask<Integer, Integer, Boolean>
{

    private InstantEnergyResetTask( EnergyFragment fragment )
    {
        this.energyFragment = fragment;
    }

    InstantEnergyResetTask( EnergyFragment fragment, byte accessMarker )
    {
        this( fragment );
    }

    private EnergyFragment energyFragment;

    @Override
    protected final Boolean doInBackground( Integer... params )
    {
        energyFragment.handler.sendMessage( Message.obtain( energyFragment.handler, 202, 0,
            0 ) );
        // params[0] is an index into the selected devices, one per reset button. An index out of range throws.
        CustomerDevice device = (CustomerDevice)energyFragment.deviceAdapter.getSelectedDevices().get( params[0] );
        M2MBox box = M2MBoxSingleton.getInstance( energyFragment.activity.getApplicationContext() );
        ResetInstantPowerCallback resetCallback = new ResetInstantPowerCallback( box, device );
        Boolean isSuccessful = null;
        // executor blocks until the reset returns, which the worker thread of doInBackground
        // permits.
        M2MBoxResponse response = box.executor( true, resetCallback );
        if( !response.mSuccess )
        {
            Log.e( EnergyFragment.TAG, "Error resetting instant energy data" );
            // On failure the error code goes to the handler as arg1 of message 100, and the result
            // is false.
            energyFragment.handler.sendMessage( energyFragment.handler.obtainMessage(
                100, response.mErrorCode, 0 ) );
            isSuccessful = false;
        }
        else
        {
            // run is called directly, not scheduled, so the gauge refresh finishes before
            // onPostExecute shows the dialog.
            new InstantPowerRefreshTask( energyFragment ).run();
            isSuccessful = true;
        }

        return isSuccessful;
    }

    @Override
    protected final void onPostExecute( Boolean succeeded )
    {
        energyFragment.handler.sendMessage( Message.obtain( energyFragment.handler, 202,
            8, 0 ) );
        UiUtils.showMessageDialog( energyFragment.activity, null,
            energyFragment.getString( succeeded ? R.string.reset_done : R.string.reset_failure ) );
    }

}
