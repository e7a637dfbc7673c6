package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;
import android.os.Message;

import com.zaldevo.ch.mobile.android.storage.EnergyDao;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;

/**
 * Loads the stored energy data in the background and renders the chart when there are measurements or mock data.
 * Without mock data, it starts a refresh thread when no response is cached for the selected date.
 */
final class EnergyDataLoadTask extends AsyncTask<Integer, Integer, String>
{
    final EnergyFragment energyFragment;

    private EnergyDataLoadTask( EnergyFragment fragment )
    {
        this.energyFragment = fragment;
    }

    EnergyDataLoadTask( EnergyFragment fragment, byte accessMarker )
    {
        this( fragment );
    }

    @Override
    protected final String doInBackground( Integer... params )
    {
        // A new EnergyDao is created on every load and assigned to the fragment before any read.
        energyFragment.measurementRepository = new EnergyDao( energyFragment.activity );

        // with mock data, fill the store when it is still empty
        if( M2MBox.mIsMockData && energyFragment.measurementRepository.getEstimatedSize() == 0L )
        {
            energyFragment.measurementRepository.copyDatabaseQuietly();
        }
        // lastMeasurementsJson is static and shared with EnergyStateUpdateThread, which compares newly fetched JSON
        // against it.
        EnergyFragment.lastMeasurementsJson = EnergyFragment.loadStoredMeasurements( energyFragment );
        return EnergyFragment.lastMeasurementsJson;
    }

    @Override
    protected final void onPostExecute( String measurementsJson )
    {
        // The year;month;day key must match the format used by EnergyStateUpdateThread and
        // responseCache.
        String currentDetailKey = energyFragment.dateSelection.year + ";" + energyFragment.dateSelection.month + ";" + energyFragment.dateSelection.day;

        // check if we found any valid measurements that we can use.
        if( EnergyFragment.measurements.size() != 0 || M2MBox.mIsMockData )
        {
            // render the data for the selected date.
            energyFragment.onChartRendered( currentDetailKey, measurementsJson );
        }
        // without mock data, refresh when nothing is cached for the selected date.
        if( !M2MBox.mIsMockData )
        {
            String detailKey = energyFragment.dateSelection.year + ";" + energyFragment.dateSelection.month + ";" + energyFragment.dateSelection.day;
            // Only a missing cache entry for the selected date triggers a refresh.
            if( EnergyFragment.responseCache.get( detailKey ) == null )
            {
                // onPostExecute runs on the main thread. Stopping and joining the previous update
                // thread happens on a separate thread so the main thread does not block.
                new EnergyUpdateStarterThread( this ).start();
            }
        }
    }

    @Override
    protected final void onPreExecute()
    {
        // Both messages are queued before doInBackground starts.
        energyFragment.handler.sendMessage( Message.obtain( energyFragment.handler, 202, 0, 0 ) );
        energyFragment.handler.sendMessage( Message.obtain( energyFragment.handler, 203 ) );
    }
}
