package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.BoxModelNotMatchOrderedBoxException;
import com.mellano.ch.api.exception.CustomerAccountAlreadyActivated;
import com.mellano.ch.api.exception.NoPrimarySubscriptionException;
import com.mellano.ch.api.exception.SerialAlreadyActivatedException;
import com.mellano.ch.api.exception.SerialNotFoundException;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.SiteGatewayDetails;

/**
 * The <code>IActivationManager</code> provides the activation methods
 */
public interface IActivationManager {

	/**
	 * Activate a gateway and assign it to a site for a subscriber. If firmware
	 * or password update is required, notifies the remote device accordingly
	 * 
	 * @param serialNumber
	 *            The device's serial number
	 * @param siteId
	 *            The site for the device to be assigned
	 * @param activationCode
	 *            Code created by installer technician and used as password of
	 *            the gateway
	 * @throws NoPrimarySubscriptionException
	 *             No primary subscription for the site id
	 * @throws SerialNotFoundException
	 *             Such serial number could not be found
	 * @throws SerialAlreadyActivatedException
	 *             The gateway serial number is already activated
	 * @throws IllegalArgumentException
	 *             Activation Code can not be null or empty
	 * @throws BoxModelNotMatchOrderedBoxException
	 *             The dealer tries to activate different box model then the ordered one
	 * @throws CustomerAccountAlreadyActivated
	 *             The dealer tries to activate the box, while the account already active
	 */
	void activate(String serialNumber, Id siteId, String activationCode) throws NoPrimarySubscriptionException,
			SerialNotFoundException, SerialAlreadyActivatedException, IllegalArgumentException, BoxModelNotMatchOrderedBoxException, CustomerAccountAlreadyActivated;

	/**
	 * Inactivate a gateway from a site.
	 * 
	 * @param siteId
	 *            The site to which the device is assigned
	 */
	void inactivate(Id siteId);

	/**
	 * Get the Site assigned to the activated gateway
	 * 
	 * @param gatewayId
	 * @return SiteGatewayDetails
	 */
	SiteGatewayDetails getActivatedSiteGateway(Id gatewayId);

}
