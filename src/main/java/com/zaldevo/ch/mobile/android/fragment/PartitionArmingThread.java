package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.CHApplication;
import com.zaldevo.ch.mobile.android.util.CountDownTimerTask;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.enums.GatewayArmingMode;

/**
 * Worker that asks the Box to change one partition's arming mode, then polls until the Box reports
 * that mode or 15 seconds pass. It holds owner.lock for the whole run, so it never overlaps the
 * other partition threads that share that lock.
 */
final class PartitionArmingThread extends Thread
{
	private PartitionsFragment owner;
	private Long               partitionId   = null;
	private GatewayArmingMode  armingMode    = null;
	private GatewayArmingMode  previousMode  = null;
	private Long               exitTimestamp = null;

	public PartitionArmingThread( PartitionsFragment owner,
			Long partitionId, GatewayArmingMode mode,
			GatewayArmingMode previousMode )
	{
		super();
		this.owner = owner;
		this.partitionId = partitionId;
		this.armingMode = mode;
		this.previousMode = previousMode;
	}

	@Override
	public void run()
	{
		// The lock is taken before the try, so the finally block releases it on every path,
		// including the early return from the catch.
		owner.lock.lock();
		GatewayArmingMode updateMode = null;

		try
		{
			final M2MBox boxApi = M2MBoxSingleton.getInstance( owner.activity
					.getApplicationContext() );
			M2MBoxResponse response = new M2MBoxResponse();
			response.mSuccess = false;
			// Stays false unless a poll returns the requested mode, so every other outcome goes to
			// the failure branch below.
			boolean armed = false;
			ArmingProgressTracker tracker = null;

			// With no Box API or no requested mode, nothing is sent and the run falls through to
			// the failure branch, which restores previousMode.
			if ( null != boxApi && null != armingMode )
			{
				String partitionName = this.owner.gatewaySnapshot.getPartitionName( partitionId );

				// Changes the partition's arming mode on the Box.
				final ArmingPartition partition = new ArmingPartition();
				partition.setPartitionId( new Id( partitionId ) );
				partition.setArmingMode( armingMode );	//	change arming mode
				partition.setPartitionName( partitionName );
				response = boxApi.executor( true,
						new ArmPartitionCallback( boxApi, partition ) );

				tracker = new ArmingProgressTracker( this.owner,
						this.owner.activity, armingMode );

				if ( null != response && response.mSuccess )
				{
					// At this point, the response from the Box is just an
					// acknowledgment that it received the arming request. It
					// does not mean the Box has or will arm, since the arming
					// could fail. We will only decide if the arming was
					// successful when the Box confirms that by returning the
					// requested arming mode or its exit-delay variant.
					this.owner.playArmingSound( this.owner.activity,
							previousMode, armingMode, 0 );

					long startTime = System.currentTimeMillis();
					long loopTime = startTime;
					ArmingPartition partitionResponse = null;

					// Poll the Box for the partition's arming mode, but limit
					// this process to 15 seconds in order to avoid having the
					// user waiting forever.
					do
					{
						loopTime = System.currentTimeMillis();
						// Checks the current arming mode
						response = boxApi.executor( true,
								new FetchArmingModeCallback( boxApi, partition ) );

						if (  null != response && response.mSuccess )
						{
							partitionResponse =
									(ArmingPartition)response.mResponse;

							if ( null != partitionResponse )
							{
								// Uses the Box's timestamp when it has one, else the local clock.
								// This value also becomes the start of the exit-delay countdown.
								long timestamp = null != partitionResponse.getTimestamp() ?
										partitionResponse.getTimestamp().getTime() :
										System.currentTimeMillis();
								updateMode = partitionResponse.getArmingMode();

								// Update the local data
								this.owner.gatewaySnapshot.setPartitionArmingMode( partitionId,
										updateMode, new java.util.Date( timestamp ) );

								// Local data is updated with every polled mode, even one that
								// doesn't match yet, so it follows the Box during the wait.
								if ( null != updateMode )
								{
									// The arming succeeded only when the
									// requested arming mode, or its exit-delay
									// variant, is returned from the Box.
									armed = armingMode.equals( updateMode )
											| ( armingMode.equals( GatewayArmingMode.PRESENCE )
													&& updateMode.equals( GatewayArmingMode.PRESENCE_EXIT_DELAY ) )
													| ( armingMode.equals( GatewayArmingMode.ON )
															&& updateMode.equals( GatewayArmingMode.ON_EXIT_DELAY ) );

									if ( armed )
									{
										// Only the exit-delay variants record exitTimestamp, which
										// is what builds a countdown below. A plain match leaves
										// it null.
										if ( updateMode.equals( GatewayArmingMode.PRESENCE_EXIT_DELAY ) ||
												updateMode.equals( GatewayArmingMode.ON_EXIT_DELAY ) )
										{
											exitTimestamp = timestamp;
											break;
										}
										break;	//	arm this partition and don't wait for more updates
									}
								}
							}
						}

						// Waits for one second until the next test
						long waitFor = System.currentTimeMillis() - loopTime;
						// Keeps about one poll per second. A poll that took 300 ms sleeps 700 ms,
						// and one that took 1200 ms doesn't sleep. The 15000 ms check comes after
						// the sleep, so a last poll can start close to 15 s in.
						waitFor = ( waitFor < 1000 ) ? 1000 - waitFor : 0;

						if ( waitFor > 0 )
							Thread.sleep( waitFor );
					}
					while ( System.currentTimeMillis() - startTime < 15000 );
				}
				else
				{
					this.owner.playArmingSound( this.owner.activity,
							previousMode, armingMode, 2 );
				}
			}

			if ( armed )
			{
				// Clear any countdown timer for that partition, so we can
				// safely use it for the new arming mode.
				owner.countDownManager.finishCountDown( partitionId.longValue() );
				// Only the exit-delay path builds a countdown. The direct match sends its own
				// message in the else branch.
				if ( null != exitTimestamp )
				{
					// Set up the exit-delay countdown for that partition.
					final CountDownTimerTask countDownTimer = owner.countDownManager.startCountDown(
							owner.getContext(),	//Set up the countdown context
							partitionId.longValue(),	//Set up partition id
							updateMode,	//Set arming mode
							exitTimestamp,
							owner.gatewaySnapshot.getExitDelay() );

					// createCountDown may return null. Then no tracker is attached, but the
					// pending entry is still cleared below.
					if ( null != countDownTimer )
					{
						// Attach the tracker, to listen in on the next
						// countdowns.
						//	mark a pending countdown
						tracker.markPending( partitionId );
						countDownTimer.setListener( tracker );
					}

					// pendingCountDowns is static and may be null. Every branch removes this id
					// and notifies itemCallback, so the partition leaves the pending set on any
					// outcome.
					if( null != PartitionsFragment.progressStates )
						PartitionsFragment.progressStates.remove( partitionId );

					if ( null != owner.itemCallback )
						owner.itemCallback.onItemRemoved( partitionId );
				}
				else
				{
					if( null != PartitionsFragment.progressStates )
						PartitionsFragment.progressStates.remove( partitionId );

					if ( null != owner.itemCallback )
						owner.itemCallback.onItemRemoved( partitionId );

					owner.playArmingSound( owner.activity,
							previousMode, armingMode, 1 );
				}
			}
			else
			{
				if( null != PartitionsFragment.progressStates )
					PartitionsFragment.progressStates.remove( partitionId );

				if ( null != owner.itemCallback )
					owner.itemCallback.onItemRemoved( partitionId );

				// Since the arming failed we need to reset the previous
				// partition state.
				owner.gatewaySnapshot.setPartitionArmingMode(
						partitionId, previousMode, null );
				owner.playArmingSound( owner.activity,
						previousMode, armingMode, 2 );
			}
		}
		catch ( Exception e )
		{
			// Any exception skips the remaining steps, but the pending entry is cleared and
			// previousMode is restored here. Finally still posts the message and unlocks.
			if( null != PartitionsFragment.progressStates )
				PartitionsFragment.progressStates.remove( partitionId );

			if ( null != owner.itemCallback )
				owner.itemCallback.onItemRemoved( partitionId );

			owner.gatewaySnapshot.setPartitionArmingMode(
					partitionId, previousMode, null );
			return;
		}
		finally
		{
			// The message is posted before the lock is released.
			CHApplication.mainHandler.sendEmptyMessage( 6 );
			owner.lock.unlock();
		}
	}
}
