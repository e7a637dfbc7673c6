package com.mellano.ch.api;

import com.mellano.ch.api.exception.BoxModelNotMatchOrderedBoxException;
import com.mellano.ch.api.exception.CustomerAccountAlreadyActivated;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.exception.NoPrimarySubscriptionException;
import com.mellano.ch.api.exception.SerialAlreadyActivatedException;
import com.mellano.ch.api.exception.SerialNotFoundException;
import com.mellano.ch.api.exception.UserSiteNotFoundException;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.SiteGatewayDetails;

/**
 * The Activation Service contains functions to activate and inactivate a box
 */
public interface IActivationService {

    /**
     * Activate a box by its serial number.
     *
     * @param serialNumber serial number of the device
     * @param userId customer ID under which the box is registered
     * @param ownerId owner Id
     */
    public void activate(
            String serialNumber,
            Id userId,
            String ownerId)
            throws NoPrimarySubscriptionException, SerialNotFoundException, SerialAlreadyActivatedException, BoxModelNotMatchOrderedBoxException,
            MissingMandatoryParameterException, IllegalArgumentException, CustomerAccountAlreadyActivated;


    /**
     * Inactivate the box of a user site.
     *
     * @param userSiteId user site Id
     */
    public void inactivate(Id userSiteId);


    /**
     * Get BOX Activation Details.
     *
     * @param userSiteId site Id
     * @return the gateway details of the site
     * @throws com.mellano.ch.api.exception.UserSiteNotFoundException If customer site not found
     */
    public SiteGatewayDetails getActivatedProduct(Id userSiteId) throws UserSiteNotFoundException;

}
