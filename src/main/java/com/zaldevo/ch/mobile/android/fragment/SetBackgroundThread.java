package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Bitmap;
import android.net.Uri;

import com.zaldevo.ch.mobile.android.CHApplication;
import com.zaldevo.ch.mobile.android.util.BitmapLoader;
import com.zaldevo.ch.mobile.android.util.ImageSaver;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.util.linereader.BitmapCache;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.ArmingPartition;

/**
 * Worker that records a partition's background picture name on the Box. On success it saves a
 * scaled local copy. It holds owner.lock for the run.
 */
final class SetBackgroundThread extends Thread
{
	private PartitionsFragment owner;
	private Long               partitionId = null;
	private Uri                backgroundUri = null;

	SetBackgroundThread( PartitionsFragment owner, Long partitionId,
			Uri backgroundUri )
	{
		super();
		this.owner = owner;
		this.partitionId = partitionId;
		this.backgroundUri = backgroundUri;
	}

	@Override
	public void run()
	{
		owner.lock.lock();
		final M2MBox boxApi = M2MBoxSingleton.getInstance( owner.activity
				.getApplicationContext() );
		M2MBoxResponse response = new M2MBoxResponse();
		response.mSuccess = false;
		// The file name is the partition id, so partition 7 is saved as "7" in
		// partition_backgrounds. The same id string is the bitmap cache key below.
		String fileName = String.valueOf( partitionId );

		try
		{
			if ( null != boxApi )
			{
				final ArmingPartition partition =
						this.owner.gatewaySnapshot.getPartition( partitionId );
				String oldName = partition.getBackgroundPictureName();
				// putJsonValue stores this device's entry under "gallery_" plus deviceId inside
				// the existing picture name.
				String updateName = UiUtils.putJsonValue( oldName,
						"gallery_" + CHApplication.deviceId,
						fileName );
				// Set on the partition before the call, because the callback sends this same
				// object.
				partition.setBackgroundPictureName( updateName );
				// Make a server call to set the partition's background on the
				// M2M Box
				response = boxApi.executor( true,
						new UpdateBackgroundCallback( boxApi, partition ) );

				if ( null != response && response.mSuccess )
				{
					// On success we create a copy of the image in the local
					// folder, named after the partition id.

					Bitmap bitmap = BitmapLoader.decodeUriScaled(
							this.owner.activity.getApplicationContext(),
							backgroundUri );

					new ImageSaver( this.owner.activity.getApplicationContext() )
							.setFileName( fileName ).setDirectoryName(
									"partition_backgrounds" )
									.save( bitmap );

					// Update the local file-name, and clear its bitmap cache
					// from memory (if any is there). The next time the image
					// is accessed, it will be loaded anew.
					this.owner.gatewaySnapshot.setPartitionBackground(
							partitionId, updateName );
					// Resources are refreshed and the cached bitmap is dropped after the new name
					// is stored, so the next load reads the newly saved file.
					this.owner.gatewaySnapshot.updateBackgroundResources();
					BitmapCache.getInstance( this.owner.activity.getApplicationContext() )
							.remove( partitionId.toString() );
				}
			}
		}
		catch ( final Exception e )
		{
			// Failures leave the background unchanged.
		}
		finally
		{
			// Runs on success and failure alike: the pending entry is cleared and the UI message
			// is posted.
			if ( null != PartitionsFragment.progressStates )
				PartitionsFragment.progressStates.remove( partitionId );
			CHApplication.mainHandler.sendEmptyMessage( 5 );
			owner.lock.unlock();
		}
	}
}
