/*
 * Renames one partition off the UI thread while holding the fragment's lock. It sets the new
 * display name on the cached partition and sends it to the Box. It then keeps that name locally on
 * success, or writes back the previous one otherwise. The finally block runs for every outcome,
 * clearing progress state, notifying the UI and releasing the lock.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.CHApplication;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.BasePartition;

final class RenamePartitionThread extends Thread
{
	private PartitionsFragment owner;
	private Long               partitionId  = null;
	private String             displayName  = null;

	public RenamePartitionThread( PartitionsFragment owner,
			Long partitionId, String displayName )
	{
		super();
		this.owner = owner;
		this.partitionId = partitionId;
		this.displayName = displayName;
	}

	@Override
	public void run()
	{
		this.owner.lock.lock();
	    final M2MBox boxApi = M2MBoxSingleton.getInstance( this.owner.activity
	    		.getApplicationContext() );
		M2MBoxResponse response = new M2MBoxResponse();
		response.mSuccess = false;

		try
		{
			if ( null != boxApi )
			{
				final ArmingPartition partition =
						this.owner.gatewaySnapshot.getPartition( partitionId );
				// Read before the name is overwritten on the shared object, so a rejected rename
				// can restore it.
				String oldName = UiUtils.getPartitionDisplayName( (BasePartition) partition );
				// Update the partition's name on the server.
				partition.setDisplayName( displayName );
				response = boxApi.executor( true,
						new RenamePartitionCallback( boxApi, partition ) );

				// Otherwise the old name captured above is written back through the snapshot.
				if ( response.mSuccess )
				{
					// Update the local partition's name.
					this.owner.gatewaySnapshot.setPartitionName( partitionId, displayName );
				}
				else
					this.owner.gatewaySnapshot.setPartitionName( partitionId, oldName );
			}
		}
		catch ( final Exception e )
		{
			// Failures leave the local name as it was.
		}
		finally
		{
			if ( null != PartitionsFragment.progressStates )
				PartitionsFragment.progressStates.remove( partitionId );
			// Notify the UI that the rename has finished.
			CHApplication.mainHandler.sendMessage( CHApplication.mainHandler.obtainMessage(
					11, partitionId ) );
			CHApplication.mainHandler.sendEmptyMessage( 5 );
			// Maps the id to null rather than removing it, so the key stays in editingNames.
			PartitionsFragment.editingNames.put( partitionId, null );
			this.owner.lock.unlock();
		}
	}
}
