package com.zaldevo.ch.mobile.android.fragment;

/**
 * Stops the running energy update thread, if any, and starts a new one.
 */
final class EnergyUpdateStarterThread extends Thread
{
    private EnergyDataLoadTask loadTask;
    EnergyUpdateStarterThread( EnergyDataLoadTask energyDataLoadTask )
    {
        this.loadTask = energyDataLoadTask;
    }

    @Override
    public final void run()
    {
        // updateThread is static, so this path keeps one update thread for all fragment
        // instances.
        if( EnergyFragment.updateThread != null )
        {
            EnergyFragment.updateThread.interrupt();
            try
            {
                // Waits for the old thread to end so the old and new updates do not overlap. If
                // the wait is interrupted, the new thread still starts.
                EnergyFragment.updateThread.join();
            }
            catch( InterruptedException e )
            {
                e.printStackTrace();
            }
        }
        EnergyFragment.updateThread = new EnergyStateUpdateThread( loadTask.energyFragment, (byte)0 );
        EnergyFragment.updateThread.start();
    }
}
