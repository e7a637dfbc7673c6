package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.BillableActionNotFoundException;
import com.mellano.ch.api.exception.CountryCodeNotFoundException;
import com.mellano.ch.api.exception.CustomerNotFoundException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.InvoiceNotFoundException;
import com.mellano.ch.api.exception.LocalAreaCodeNotFoundException;
import com.mellano.ch.api.exception.MissingBillableActionInPricePlanException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.exception.MissingPricePlanException;
import com.mellano.ch.api.exception.NoPrimarySubscriptionException;
import com.mellano.ch.api.exception.OfferNotFoundException;
import com.mellano.ch.api.exception.SubscriberNotFoundException;
import com.mellano.ch.api.exception.UserNotFoundException;
import com.mellano.ch.api.model.CreditSummary;
import com.mellano.ch.api.model.EventNotificationTarget;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.enums.BillableActionType;
import com.mellano.ch.api.model.enums.EventNotificationTargetStatus;

import java.util.Date;
import java.util.List;

/**
 * The <code>ICreditManager</code> provides the credit business related methods
 */
public interface ICreditManager {

	/**
	 * Validates the given media target is allowed for the specific customer.
	 * 
	 * @param customerId
	 * @param billableActionType
	 * @param target
	 *
	 * @throws MissingMandatoryParameterException
	 * @throws BillableActionNotFoundException
	 * @throws CountryCodeNotFoundException
	 * @throws LocalAreaCodeNotFoundException
	 * @throws IllegalArgumentValueException
	 * @throws MissingPricePlanException
	 * @throws MissingBillableActionInPricePlanException 
	 * @throws SubscriberNotFoundException 
	 */
	public void validateMediaTarget(Id customerId, BillableActionType billableActionType, String target)
			throws MissingMandatoryParameterException, BillableActionNotFoundException, CountryCodeNotFoundException, 
			LocalAreaCodeNotFoundException, IllegalArgumentValueException, MissingPricePlanException, MissingBillableActionInPricePlanException, SubscriberNotFoundException;
	
    /**
     * Validates the given media target is allowed for the specific offer.
	 * 
     * @param customerId
     * @param billableActionType
     * @param target
     *
	 * @throws MissingMandatoryParameterException
	 * @throws BillableActionNotFoundException
	 * @throws CountryCodeNotFoundException
     * @throws LocalAreaCodeNotFoundException
     * @throws IllegalArgumentValueException
     * @throws MissingPricePlanException
     * @throws MissingBillableActionInPricePlanException
     * @throws OfferNotFoundException 
     */
    public void validateMediaTargetForOffer(Id customerId, BillableActionType billableActionType, String target)
            throws MissingMandatoryParameterException, BillableActionNotFoundException, CountryCodeNotFoundException,
            LocalAreaCodeNotFoundException, IllegalArgumentValueException, MissingPricePlanException,
            MissingBillableActionInPricePlanException, OfferNotFoundException;
	
	/**
	 * bills customer video recording (for notifications to be sent upon)
	 * 
	 * @param customerIdParam
	 * @return number of bill attempts - 1 if credit charged from main bucket, 2
	 * 		if had to take from video bucket
	 * @throws BillableActionNotFoundException 
	 * @throws MissingPricePlanException 
	 * @throws NoPrimarySubscriptionException 
	 */
	public int billVideoRecording(Id customerIdParam) throws 
		BillableActionNotFoundException, MissingPricePlanException, NoPrimarySubscriptionException;

	/**
	 * Bills a customer for the notification.
	 * 
	 * @param target
	 * @param targetMessageStatus
	 * @param customerId
	 * @return number of bill attempts - 1 if credit charged from main bucket, 2
	 * 		if had to take from notifications or video bucket
	 * @throws BillableActionNotFoundException 
	 * @throws CountryCodeNotFoundException 
	 * @throws LocalAreaCodeNotFoundException 
	 * @throws IllegalArgumentValueException 
	 * @throws UserNotFoundException 
	 * @throws MissingPricePlanException 
	 * @throws NoPrimarySubscriptionException 
	 */
	public int billCustomerNotification(EventNotificationTarget target, EventNotificationTargetStatus targetMessageStatus, Id customerId) throws 
		BillableActionNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException, UserNotFoundException, MissingPricePlanException, NoPrimarySubscriptionException;

	/**
	 * Returns a Credit summary for the specific Account and Subscriber in the given Id.
	 * 
	 * @param subscriberId
	 * @return CreditSummary
	 */
	public CreditSummary getCreditSummaryForCurrentPeriod(Id subscriberId);
	
	/**
	 * Returns a Credit summary for the specific Account and Subscriber in the given date range.
	 * If a date range cannot be determined empty summary will be returned
	 * 
	 * @param subscriberId
	 * @param startDate
	 * @param finishDate
	 * @return CreditSummary
	 */
	public CreditSummary getCreditSummaryForDateRange(Id subscriberId, Date startDate, Date finishDate);

	/**
	 * Returns #of used credits that are chargeable
	 * 
	 * @param customerId
	 * @return
	 * @throws NoPrimarySubscriptionException 
	 */
	public int getExtraUsedCredits(long customerId) throws NoPrimarySubscriptionException;


	/**
	 * Returns a CreditSummary of a previous billing period
	 * 
	 * @param billId
	 * @return CreditSummary
	 * @throws InvoiceNotFoundException 
	 */
	public CreditSummary getCreditSummaryForBillPeriod(Id billId) throws InvoiceNotFoundException;

	/**
	 * Get current credit balance for the given target, and check if notification is allowed for the specific customer
	 * 
	 * @param targets
	 * @param customerId
	 * @return list of validated targets
	 * @throws CountryCodeNotFoundException
	 * @throws LocalAreaCodeNotFoundException
	 * @throws IllegalArgumentValueException
	 * @throws UserNotFoundException
	 * @throws MissingPricePlanException
	 */
	List<EventNotificationTarget> getCreditApprovedEventNotificationTargets(List<EventNotificationTarget> targets, Id customerId) 
			throws CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException, UserNotFoundException, MissingPricePlanException;

	/**
	 * Returns whether billable action is allowed or not on this customer credits
	 * 
	 * @param customerId
	 * @param actionType
	 * @return true or false
	 * @throws CustomerNotFoundException 
	 */
	boolean isBillableActionAllowed(Id customerId, BillableActionType actionType) throws CustomerNotFoundException;

	/**
	 * Checks the validity of the adding/removing notification targets which 
	 * deny the adding/removing notification which make the customer with not enough credit amount.
	 * 
	 * @param target 
	 * 			If null the check is only for current events (Assuming someone updated them)
	 * 			If not null the target is part of the validation. Useful to verify add / delete operation in the event
	 * @param customerId 
	 * 			The customer whose events are being updated/added with the new target
	 * @return
	 * 
	 * @throws BillableActionNotFoundException
	 * @throws CountryCodeNotFoundException
	 * @throws LocalAreaCodeNotFoundException
	 * @throws IllegalArgumentValueException
	 * @throws UserNotFoundException
	 * @throws MissingPricePlanException
	 * @throws MissingBillableActionInPricePlanException 
	 */
	boolean isValidTargetNotification(EventNotificationTarget target, Id customerId)
			throws BillableActionNotFoundException, CountryCodeNotFoundException,
			LocalAreaCodeNotFoundException, IllegalArgumentValueException,
			UserNotFoundException, MissingPricePlanException, MissingBillableActionInPricePlanException;

	/**
	 * Checks and performs the operation to update the subscriber credits amount
	 * 
	 * @param subscriberId
	 * @param creditsNumber
	 * 
	 * @throws NoPrimarySubscriptionException 
	 * @throws SubscriberNotFoundException
	 */
	void updateCustomerCreditsAmount(Id subscriberId, int creditsNumber) throws NoPrimarySubscriptionException, SubscriberNotFoundException;

	/**
	 * Checks the validity of the adding/removing multiple notification targets which 
	 * deny the adding/removing operation which make the customer with not enough credit amount.
	 * 
	 * @param targets 
	 * 			If null the check is only for current events (Assuming someone updated them)
	 * 			If not null the target is part of the validation. Useful to verify add / delete operation in the event
	 * @param customerId 
	 * 			The customer whose events are being updated/added with the new targets
	 *
	 * The function iterates the targets, and performs the validation for each of them as in the single target use case.
	 * It fails to false immediately upon a detected target validation failure.   
	 * 
	 * @return
	 * 
	 * @throws BillableActionNotFoundException
	 * @throws CountryCodeNotFoundException
	 * @throws LocalAreaCodeNotFoundException
	 * @throws IllegalArgumentValueException
	 * @throws UserNotFoundException
	 * @throws MissingPricePlanException
	 * @throws MissingBillableActionInPricePlanException 
	 */
	boolean isValidTargetNotifications(EventNotificationTarget[] targets, Id customerId)
			throws BillableActionNotFoundException, CountryCodeNotFoundException,
			LocalAreaCodeNotFoundException, IllegalArgumentValueException,
			UserNotFoundException, MissingPricePlanException, MissingBillableActionInPricePlanException;

	/**
	 * Verifies credits availability for video recording 
	 * 
	 * @param subscriberId
	 * 
	 * @return boolean isVideoRecordingCreditApproved 
	 * 
	 * @throws MissingPricePlanException
	 */
	boolean isVideoRecordingCreditApproved(Id subscriberId)	throws MissingPricePlanException;
}
