package com.zaldevo.ch.mobile.android.fragment;

import android.support.v4.util.LongSparseArray;

import com.zaldevo.ch.mobile.android.CHApplication;
import com.zaldevo.ch.mobile.android.util.CountDownTimerTask;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.CustomerGatewayDetails;
import com.mellano.ch.api.model.enums.GatewayArmingMode;

import java.util.List;

/**
 * Sends the requested arming mode to the box. It then polls box details about once a second for up
 * to 15 seconds, until every partition shows the target mode or its exit-delay variant. Finally it
 * starts countdowns, or restores the earlier mode for partitions that never changed.
 */
final class ArmingThread extends Thread
{
	/**
	 * Reference to partitions fragment
	 */
	private PartitionsFragment fragment;
	/**
	 * Holds the new arming mode
	 */
	private GatewayArmingMode mode;

	public ArmingThread(PartitionsFragment partitionsFragment, GatewayArmingMode armingMode)
	{
		fragment = partitionsFragment;
		mode = null;

		mode = armingMode;
	}

	@Override
	public final void run()
	{
		// Arming attempts run one at a time. The lock is released in finally on every return and
		// exception path.
		fragment.lock.lock();

		try
		{
			M2MBox m2mBox = M2MBoxSingleton.getInstance(fragment.activity.getApplicationContext());
			// armingModeMap keeps the modes from before the request for rollback. isBsFlagMap
			// marks partitions that reached the target. timestampMap holds exit-delay start times.
			LongSparseArray<GatewayArmingMode> armingModeMap = new LongSparseArray<>();
			LongSparseArray<Boolean> isBsFlagMap = new LongSparseArray<>();
			LongSparseArray<Long> timestampMap = new LongSparseArray<>();
			LongSparseArray<Boolean> nullModeMap = new LongSparseArray<>();
			M2MBoxResponse response = new M2MBoxResponse();
			response.mSuccess = false;

			ArmingProgressTracker progressTracker = new ArmingProgressTracker(fragment, fragment.activity, mode);
			//store current snapshot states in a map
			List<ArmingPartition> partitions = fragment.gatewaySnapshot.getPartitions();
			if (partitions != null)
			{
				for (ArmingPartition partition : partitions)
				{
					if (partition != null)
					{
						// Every non-null partition is marked pending, so the tracker reports only
						// after all of them finish.
						Long partitionId = UiUtils.getPartitionLongId(partition);
						//store original state in temp map
						armingModeMap.put(partitionId, partition.getArmingMode());
						//mark as pending (waiting for all to receive event
						progressTracker.markPending(partitionId);
					}
				}
			}

			// With no box or no mode, nothing is sent, and the final pass treats every partition
			// as unchanged.
			if (m2mBox != null && mode != null)
			{
				ArmingPartition armingPartition = new ArmingPartition();
				armingPartition.setArmingMode(mode);
				response = m2mBox.executor(true, new SetArmingModeCallback(m2mBox, armingPartition));

				if ((response != null) && response.mSuccess)
				{
					//calling a loading callback marking status change to loading for partition view
					fragment.playArmingSound(fragment.activity, mode, mode, 0);

					// count is the number of partitions that reached the target or reported a null
					// mode; polling stops when it reaches getNumberOfPartitions.
					int count = 0;
					long timer = System.currentTimeMillis();

					do
					{
						long delta = System.currentTimeMillis();
						response = m2mBox.executor(true, new GetBoxDetailsCallback(m2mBox));

						if ((response != null) && response.mSuccess)
						{
							CustomerGatewayDetails box =
									(CustomerGatewayDetails) response.mResponse;
							if (box != null)
							{
								List<ArmingPartition> armingPartitions = box.getPartitions();
								// The snapshot is replaced with each poll result, so the final
								// pass sees the latest list.
								fragment.gatewaySnapshot.setPartitions(armingPartitions);

								if (armingPartitions != null && armingPartitions.size() > 0)
								{
									for (ArmingPartition partition : armingPartitions)
									{
										if (partition != null)
										{
											Long partitionId = UiUtils.getPartitionLongId(partition);
											// This local shadows the field; the requested mode is
											// read as this.mode.
											GatewayArmingMode mode = partition.getArmingMode();

											//only look at partition we have not received arming update for yet
											if (isBsFlagMap.get(partitionId) == null || !isBsFlagMap.get(partitionId) )
											{
												if (mode != null)
												{
													// The target counts as reached on the requested mode
													// itself, or on its exit-delay form: PRESENCE
													// accepts PRESENCE_EXIT_DELAY and ON accepts
													// ON_EXIT_DELAY.
													boolean bs =
															(this.mode.equals(mode)) | //same mode - ON or PRESENCE
															(this.mode.equals(GatewayArmingMode.PRESENCE) && mode.equals(GatewayArmingMode.PRESENCE_EXIT_DELAY)) |
															(this.mode.equals(GatewayArmingMode.ON) && mode.equals(GatewayArmingMode.ON_EXIT_DELAY));

													if (bs)
													{
														if (nullModeMap.get(partitionId) == null)
														{
															count++;
														}

														//pretend we have got the response (even if it back end callback didnt trigger)
														isBsFlagMap.put(partitionId, true);

														// Exit-delay partitions keep their box timestamp as
														// the countdown start. Final modes complete at once
														// with code 1.
														if (mode.equals(GatewayArmingMode.PRESENCE_EXIT_DELAY) || mode.equals(GatewayArmingMode.ON_EXIT_DELAY))
														{
															//if we have countdowns, track them in map
															timestampMap.put(partitionId, partition.getTimestamp().getTime());
														}
														else if (mode.equals(GatewayArmingMode.PRESENCE) || mode.equals(GatewayArmingMode.ON))
														{
															//mark as status done (no countdown follows for this partition)
															progressTracker.onItemChanged(partitionId, 1);
														}
													}
												}
												else if (nullModeMap.get(partitionId) == null) //null arming state received for partition
												{
													//count as done
													nullModeMap.put(partitionId, true);
													count++;
												}
											}
										}
									}
								}
							}
						}

						// Each poll round takes at least one second. A 350 ms request sleeps 650
						// ms; a request of 1000 ms or more does not sleep.
						long timespan = System.currentTimeMillis() - delta;
						long sleep = 0;
						if (timespan < 1000)
						{
							sleep = 1000 - timespan;
						}
						if (sleep > 0)
						{
							Thread.sleep(sleep);
						}
					}
					while ((System.currentTimeMillis() - timer < 15000) && //15 seconds max
							count < fragment.gatewaySnapshot.getNumberOfPartitions());
				}
				else //operation failed
				{
					//show failure status for all partition view
					fragment.playArmingSound(fragment.activity, mode, mode, 2);
					// The finally block still sends the handler message and releases the lock.
					return;
				}
			}

			/*

			set all the validated countdowns in ui

			 */

			//fix the states we have not received
			List<ArmingPartition> partitions1 = fragment.gatewaySnapshot.getPartitions();
			if (partitions1 != null && partitions1.size() > 0)
			{
				for (ArmingPartition partition : partitions1)
				{
					if (partition != null && partition.getPartitionId() != null)
					{
						long partitionId = partition.getPartitionId().getLongId();

						boolean bs = false;

						if (isBsFlagMap.get(partitionId) != null)
						{
							bs = isBsFlagMap.get(partitionId);
						}

						if (bs) //still busy
						{
							// Any running countdown for the partition is cancelled before a new
							// one starts from the box timestamp and the gateway exit delay.
							fragment.countDownManager.finishCountDown(partitionId);
							Long startTime = timestampMap.get(partitionId);
							if (startTime != null)
							{
								long st = startTime;
								CountDownTimerTask downTask = fragment.countDownManager
										.startCountDown(fragment.getContext(), partitionId, partition.getArmingMode(), st, fragment.gatewaySnapshot.getExitDelay());
								if (downTask != null)
								{
									// Lets the countdown task report completion to the tracker.
									downTask.setListener(progressTracker);
								}
								// removing partition id from downLoad Counter map after started the down load
								if (PartitionsFragment.progressStates != null)
								{
									PartitionsFragment.progressStates.remove(partitionId);
								}

								if (fragment.mosaicLayout != null)
								{
									fragment.mosaicLayout.hideProgress(partitionId);
								}
							}
							else
							{
								// removing partition id from downLoad Counter map if no countdowns
								if (PartitionsFragment.progressStates != null)
								{
									PartitionsFragment.progressStates.remove(partitionId);
								}

								if (fragment.mosaicLayout != null)
								{
									fragment.mosaicLayout.hideProgress(partitionId);
								}

								//making same status to all partitions; PRESENCE and ON were marked done while polling
								if (!mode.equals(GatewayArmingMode.PRESENCE) && !mode.equals(GatewayArmingMode.ON))
								{
									progressTracker.onItemChanged(partitionId, 1);
								}
							}
						}
						else //state not changed for partition
						{
							// removing partition id from downLoad Counter map if no countdowns
							if (PartitionsFragment.progressStates != null)
							{
								PartitionsFragment.progressStates.remove(partitionId);
							}

							if (fragment.mosaicLayout != null)
							{
								fragment.mosaicLayout.hideProgress(partitionId);
							}

							// Partitions that never reached the target go back to the mode saved
							// before the request and are reported with code 2.
							fragment.gatewaySnapshot.setPartitionArmingMode(partitionId, armingModeMap.get(partitionId), null);
							progressTracker.onItemChanged(partitionId, 2);
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			// any failure ends this arming attempt
			fragment.playArmingSound(fragment.activity, mode, mode, 2);
		}
		finally
		{
			// The message is posted before the unlock, even after an early return or an exception.
			CHApplication.mainHandler.sendEmptyMessage(6);
			fragment.lock.unlock();
		}
	}
}
