/*
 * Declares the customer order operations: pricing a request before purchase, placing it, taking
 * payment, then setting delivery, assignment, shipment reference and status on a stored order, and
 * searching or reading orders back. Orders are reached in two ways. placeOrder and the second
 * processOrderPayment return a String, and every per-order setter and getOrder take a String
 * orderId. The lookups by customer use an Id instead. The checked exceptions on each signature are
 * the failures a caller must handle, and the interface itself enforces no order of calls.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.NoPrimarySubscriptionException;
import com.mellano.ch.api.exception.OfferNotFoundException;
import com.mellano.ch.api.exception.OptionIsAlreadyContainedInPreviousOrderException;
import com.mellano.ch.api.exception.OrderNotFoundException;
import com.mellano.ch.api.exception.OrderPaymentException;
import com.mellano.ch.api.exception.OutOfStockException;
import com.mellano.ch.api.exception.PrimarySubscriptionAlreadyExistsException;
import com.mellano.ch.api.exception.ServiceAlreadyExistInOrderException;
import com.mellano.ch.api.exception.ServiceConditionException;
import com.mellano.ch.api.exception.UserSiteNotFoundException;
import com.mellano.ch.api.model.Context;
import com.mellano.ch.api.model.CreditCardDetails;
import com.mellano.ch.api.model.DeliveryDetails;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.Order;
import com.mellano.ch.api.model.OrderRequest;
import com.mellano.ch.api.model.OrderSummary;
import com.mellano.ch.api.model.PostOrder;
import com.mellano.ch.api.model.enums.OrderStatus;
import com.mellano.ch.api.model.enums.ServiceCode;
import com.mellano.ch.api.search.OrderSearchCriteria;
import com.mellano.ch.api.search.OrderSearchResult;

import java.util.List;

public interface IOrderService {

	/**
	 * Returns a String of the same type as the orderId that the later per-order methods take. It
	 * declares the widest set of checked failures here, including OutOfStockException and
	 * UserSiteNotFoundException, which neither pre-order method declares.
	 */
	String placeOrder(OrderRequest orderRequest, Id customerId) throws
			OptionIsAlreadyContainedInPreviousOrderException, ServiceAlreadyExistInOrderException,
			PrimarySubscriptionAlreadyExistsException, NoPrimarySubscriptionException,
			IllegalArgumentValueException, OutOfStockException, ServiceConditionException,
			OfferNotFoundException, UserSiteNotFoundException;

	/**
	 * Takes a Context where placeOrder takes a customer Id, and omits the stock and user-site
	 * failures that placeOrder declares.
	 */
	OrderSummary preOrder(Context context, final OrderRequest orderRequest) throws
			OptionIsAlreadyContainedInPreviousOrderException,
			PrimarySubscriptionAlreadyExistsException, NoPrimarySubscriptionException,
			ServiceAlreadyExistInOrderException,
			IllegalArgumentValueException, ServiceConditionException, OfferNotFoundException;

	/**
	 * Declares the same failures as preOrder and adds the customer Id next to the Context.
	 */
	OrderSummary customerPreOrder(Context context, final OrderRequest orderRequest,
			Id customerId) throws
			OptionIsAlreadyContainedInPreviousOrderException,
			PrimarySubscriptionAlreadyExistsException, NoPrimarySubscriptionException,
			IllegalArgumentValueException, ServiceAlreadyExistInOrderException,
			ServiceConditionException, OfferNotFoundException;

	boolean isOrderForServiceExist(Id customerId, ServiceCode serviceCode);

	Order getPrimaryOfferOrder(Id customerId);

	List<Order> getCustomerOrders(Id customerId);

	/**
	 * Two overloads share this name. This one works on an existing order by its String id and can
	 * also raise NoPrimarySubscriptionException. The next one builds from a request, a customer
	 * and card details and returns a String.
	 */
	void processOrderPayment(String orderId)
			throws OrderPaymentException, NoPrimarySubscriptionException;

	/**
	 * Declares only OrderPaymentException, so subscription and offer checks are not reported as
	 * separate checked failures on this path.
	 */
	String processOrderPayment(OrderRequest orderRequest, Id customerId,
			CreditCardDetails creditCardDetails) throws OrderPaymentException;

	void createOrderInvoice(String orderId);

	OrderSearchResult searchOrders(Context context, OrderSearchCriteria searchCriteria);

	void setDeliveryDetails(String orderId, DeliveryDetails deliveryDetails);

	void setAssignment(String orderId, OrderStatus status, String assignment);

	void setShipmentReference(String orderId, String referenceType, String referenceValue);

	void setStatus(String orderId, OrderStatus status);

	/**
	 * Takes a PostOrder and can fail with NoPrimarySubscriptionException, as the first
	 * processOrderPayment can.
	 */
	void updatePostOrder(PostOrder postOrder) throws NoPrimarySubscriptionException;

	Order getOrder(String orderId) throws OrderNotFoundException;

	/**
	 * Keyed by customer Id like getPrimaryOfferOrder, and declares a stock failure.
	 */
	void replacePrimaryOfferOrder(Id customerId) throws OutOfStockException;
}
