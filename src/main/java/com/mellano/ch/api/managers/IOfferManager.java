/*
 * Declares the offer catalogue contract. It covers reading offers by kind, key, name or serial
 * number, creating, updating and searching them, and working out which extension, service,
 * accessory and activable offers fit a customer, a subscriber or a set of offer ids. Lookups
 * return a single Offer or a list. The check methods return nothing, so a failed check reaches the
 * caller only through a declared checked exception.
 */
package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.CHException;
import com.mellano.ch.api.exception.CustomerNotFoundException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.exception.OfferNotActiveException;
import com.mellano.ch.api.exception.OfferNotExtendedOfferException;
import com.mellano.ch.api.exception.OfferNotFoundException;
import com.mellano.ch.api.exception.OfferNotPrimaryException;
import com.mellano.ch.api.model.Context;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.Offer;
import com.mellano.ch.api.model.OfferPaginatedList;
import com.mellano.ch.api.model.PaginationInfo;
import com.mellano.ch.api.model.ValueAddedService;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.search.OfferSearchCriteria;
import com.mellano.ch.api.search.OfferSearchResult;

import java.util.List;

public interface IOfferManager {

	List<Offer> getAllOffers();

	List<Offer> getOptionOffers();

	List<Offer> getPrimaryOffers();

	/**
	 * Overload of getPrimaryOffers that narrows the result to one ProductGroup.
	 */
	List<Offer> getPrimaryOffers(ProductGroup productGroup);

	List<Offer> getExtensionOffers();

	/**
	 * Returns the Id of the new offer; updateOffer declares the same two exceptions.
	 */
	Id createOffer(Offer offer) throws IllegalArgumentValueException, CHException;

	Offer getOffer(String key);

	Offer getOfferByOfferName(String key);

	Offer getOfferBySerialNumber(String serialNumber);

	/**
	 * The one String argument is named as either an offer id or a serial number, whereas getOffer
	 * and getOfferBySerialNumber each take a single kind.
	 */
	boolean isOfferExist(String offerIdOrSerialNumber);

	boolean isOfferExistByName(String name);

	OfferSearchResult searchOffers(Context context, OfferSearchCriteria criteria);

	/**
	 * Takes a raw long id where most methods here take an Id.
	 */
	boolean isOfferInUse(long offerId);

	void updateOffer(Offer offer) throws IllegalArgumentValueException, CHException;

	List<Offer> getCompatibleExtensionAndServiceOffers(Id subscriberId) throws MissingMandatoryParameterException, CustomerNotFoundException;

	List<Offer> getOffersRelatedToNonFinalCustomerSubscriptionsOrOrders(Id customerId) throws CustomerNotFoundException;

	List<Offer> getExtensionOffersForCustomer(Id subscriberId) throws CustomerNotFoundException;

	List<Offer> getCompatibleActivableOffers(Id subscriberId) throws MissingMandatoryParameterException, CustomerNotFoundException;

	List<Offer> getServiceOffers(Id offerId);

	List<Offer> getCompatibleServiceOffers(List<Id> offerIds) throws IllegalArgumentValueException, OfferNotFoundException;

	boolean isBoxInStock(Id primaryOfferId) throws CustomerNotFoundException;


	/**
	 * Of this pair, only this overload takes the primary offer Id and only it declares
	 * CustomerNotFoundException.
	 */
	List<Offer> getCompatibleExtensionOffers(Id primaryOfferId, List<Id> offerIds)
			throws IllegalArgumentValueException, OfferNotFoundException, CustomerNotFoundException;

	List<Offer> getCompatibleExtensionOffers(List<Id> offerIds) throws IllegalArgumentValueException, OfferNotFoundException;

	Offer getPrimaryOfferBySubscriberId(Id subscriberId);

	/**
	 * Paged form driven by PaginationInfo; the no-argument getAccessoryOffers returns a plain List
	 * instead.
	 */
	OfferPaginatedList getAccessoryOffers(PaginationInfo paginationInfo);

	OfferPaginatedList getAccessoryOffersByOfferVendorBelongsToVerticals(String vendor, PaginationInfo pageInfo, List<ProductGroup> productGroups);

	List<Offer> getAccessoryOffers();

	Offer getFreeTrialPrimaryOffer();

	/**
	 * Returns nothing, so a caller learns of a failed check only from one of the declared
	 * exceptions.
	 */
	void checkPrimaryOfferEntity(Id offerId) throws OfferNotFoundException, OfferNotPrimaryException, MissingMandatoryParameterException;

	void checkExtendedOfferEntity(Id offerId) throws OfferNotFoundException, OfferNotExtendedOfferException, OfferNotActiveException;

	void checkOfferEntity(Id offerId) throws OfferNotFoundException, MissingMandatoryParameterException;

	Offer getUnsubscribedPrimaryOfferBySubscriberId(Id customerId);

	/**
	 * Of the two overloads, only this one takes a primary offer Id and declares
	 * MissingMandatoryParameterException.
	 */
	List<Offer> getCompatibleAccessoryOffers(Id primaryOfferId, List<Id> subOfferIdList)
			throws MissingMandatoryParameterException, OfferNotFoundException, IllegalArgumentValueException;

	List<Offer> getCompatibleAccessoryOffers(List<Id> subscriptionIds) throws IllegalArgumentValueException, OfferNotFoundException;

	List<Offer> getOffersByProduct(Long productId);

	List<ValueAddedService> getAllServices();

	List<ValueAddedService> getOfferedVerticals();
}
