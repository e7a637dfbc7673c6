/*
 * Deferred M2MBox call that sends one partition's updated data. execute passes the stored
 * ArmingPartition to the box's updateGatewayPartitions and returns its response.
 * BackgroundUploadThread hands it to M2MBox.executor after changing the partition's background
 * name.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.ArmingPartition;

final class UpdatePartitionCallback implements M2MBoxCallback 
{
  private ArmingPartition partition;
  private M2MBox                  box;
  
  UpdatePartitionCallback(
          final M2MBox box,
          final ArmingPartition partition)
  {
    this.box       = box;
    this.partition = partition;
  }
 
  @Override
  public final M2MBoxResponse execute() throws GenericServiceException
  {
    // A GenericServiceException from the box propagates to whoever calls execute.
    return box.updateGatewayPartitions(partition);
  }
}
