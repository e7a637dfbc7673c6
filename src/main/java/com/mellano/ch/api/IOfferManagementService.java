/*
 * Manages the offer catalogue: lookups by numeric id, name, serial number or product, criteria
 * search, listing, creation, update, a free-trial primary offer, and name-existence and in-use
 * checks. Reads and writes take a Context; the two checks take only a name or an id.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.CHException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.model.Context;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.Offer;
import com.mellano.ch.api.search.OfferSearchCriteria;
import com.mellano.ch.api.search.OfferSearchResult;

import java.util.List;

public interface IOfferManagementService {

    /**
     * getOffer is overloaded on a long id versus a String name.
     */
    Offer getOffer(Context context, long offerId);

    Offer getOffer(Context parseContext, String offerName);

    Offer getOfferBySerialNumber(Context context, String serialNumber);

    Offer[] getOffersByProduct(Context context, long productId);

    OfferSearchResult searchOffers(Context context, OfferSearchCriteria searchParameters);

    List<Offer> getAllOffers(Context context);

    /**
     * Creation returns an Id and declares MissingMandatoryParameterException, which updateOffer
     * does not.
     */
    Id createOffer(Context context, Offer offer) throws IllegalArgumentValueException,
            MissingMandatoryParameterException, CHException;

    void updateOffer(Context context, Offer offer) throws IllegalArgumentValueException,
            CHException;

    Offer getFreeTrialPrimaryOffer(Context context);

    boolean isOfferNameExist(String offerName);

    boolean isOfferInUse(long offerId);

}
