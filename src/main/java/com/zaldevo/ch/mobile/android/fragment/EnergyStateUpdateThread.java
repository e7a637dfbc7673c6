package com.zaldevo.ch.mobile.android.fragment;

import android.os.Message;

import com.zaldevo.ch.mobile.android.task.CancellableThread;

/**
 * Compares the latest measurements JSON for the selected date with the last known one and asks the fragment to update when it changed.
 */
final class EnergyStateUpdateThread extends CancellableThread
{
    private EnergyFragment energyFragment;

    private EnergyStateUpdateThread( EnergyFragment fragment )
    {
        this.energyFragment = fragment;
    }

    EnergyStateUpdateThread( EnergyFragment fragment, byte accessMarker )
    {
        this( fragment );
    }

    @Override
    public final void run()
    {
        try
        {
            // Nothing runs and no message is sent while the fragment is not added.
            if( energyFragment.isAdded() )
            {
                String currentDetailKey =
                    ( energyFragment.dateSelection.year + ";" 
                     + energyFragment.dateSelection.month + ";" 
                     + energyFragment.dateSelection.day );
                
                // A null result makes the comparisons below throw. The Throwable catch then ends
                // the run with no message.
                String newMeasurementsJson = EnergyFragment.fetchMeasurements( energyFragment );
                if( EnergyFragment.measurements.size() == 0 && !newMeasurementsJson.equals( "" ) )
                {
                    // No measurements yet but new measurements JSON is available: store it and request a redraw.
                    throwIfInterrupted();
                    // Keep an throwIfInterrupted() call before each write and each send, as in the other
                    // branches.
                    EnergyFragment.lastMeasurementsJson = newMeasurementsJson;
                    throwIfInterrupted();
                    energyFragment.handler.sendMessage( Message.obtain( energyFragment.handler, 
                        400, currentDetailKey ) );
                }
                else
                {
                    // When the JSON changed, store it and request a redraw and the latest details.
                    // With no JSON at all, still request a redraw.
                    if( !EnergyFragment.lastMeasurementsJson.equals( newMeasurementsJson ) )
                    {
                        throwIfInterrupted();
                        EnergyFragment.lastMeasurementsJson = newMeasurementsJson;
                        throwIfInterrupted();
                        // Message 400 is always queued before 401 for the same key.
                        energyFragment.handler.sendMessage( Message.obtain( energyFragment.handler,
                            400, currentDetailKey ) );
                        throwIfInterrupted();
                        energyFragment.handler.sendMessage( Message.obtain( energyFragment.handler,
                            401, currentDetailKey ) );
                    }
                    else if( EnergyFragment.lastMeasurementsJson.equals( "" ) && newMeasurementsJson.equals( "" ) )
                    {
                        // With both JSON strings empty, only 400 is sent.
                        throwIfInterrupted();
                        energyFragment.handler.sendMessage( Message.obtain( energyFragment.handler,
                            400, currentDetailKey ) );
                    }
                    // An unchanged, non-empty JSON sends nothing.
                    throwIfInterrupted();
                }
            }
        }
        catch( Throwable t )
        {
            // Any failure, including one from the handler or fragment state, ends this run
            // quietly. The next starter thread creates a fresh instance.
            t.printStackTrace();
        }
    }
}
