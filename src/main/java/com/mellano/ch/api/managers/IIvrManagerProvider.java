package com.mellano.ch.api.managers;

import com.mellano.ch.api.managers.sender.INotificatonSender;

/**
 * IVR Manager provider interface.<br>
 * Each provider has a set of {@link INotificatonSender} which one of them can be used in IVR notifications
 * 
 */
public interface IIvrManagerProvider {

  /**
   * Retrieves IVR notification sender
   * 
   * @param ivrGateway The IVR gateway/URL to use
   * @return IVR notification sender
   */
  public INotificatonSender getIvrNotificatonSender(String ivrGateway);
}
