/*
 * Declares the order lifecycle contract: pricing a request, placing it, then setting status,
 * processing user, delivery details, shipment reference, invoice and payment. Orders are addressed
 * by the String id that placeOrder returns, while customers are addressed by Id.
 */
package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.NoPrimarySubscriptionException;
import com.mellano.ch.api.exception.OrderNotFoundException;
import com.mellano.ch.api.exception.OrderPaymentException;
import com.mellano.ch.api.exception.OutOfStockException;
import com.mellano.ch.api.exception.UserSiteNotFoundException;
import com.mellano.ch.api.model.DeliveryDetails;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.Order;
import com.mellano.ch.api.model.OrderRequest;
import com.mellano.ch.api.model.OrderSummary;
import com.mellano.ch.api.model.enums.OrderStatus;
import com.mellano.ch.api.model.enums.ServiceCode;
import com.mellano.ch.api.search.OrderSearchCriteria;
import com.mellano.ch.api.search.OrderSearchResult;

import java.util.List;

public interface IOrderManager {
 
	/**
	 * Returns the new order's String id, which getOrder and the setters below take.
	 */
	String placeOrder(OrderRequest orderRequest, Id browsingCustomerId, Id activeUserSiteId)
			throws IllegalArgumentValueException, OutOfStockException, UserSiteNotFoundException;



	Order getOrder(String orderId) throws OrderNotFoundException;

	/**
	 * Takes the same OrderRequest as placeOrder but yields only an OrderSummary and declares only
	 * IllegalArgumentValueException.
	 */
	OrderSummary calculateOrderSummary(OrderRequest orderRequest) throws IllegalArgumentValueException;

	List<Order> getCustomerOrders(Id customerId);

	OrderSearchResult searchOrders(OrderSearchCriteria orderSearchCriteria);

	boolean isOrderForServiceExist(Id customerId, ServiceCode serviceCode);

	void setStatus(String orderId, OrderStatus orderStatus);

	void updatePostOrder(String orderId) throws NoPrimarySubscriptionException;

	void setProcessedBy(String orderId, String processedBy);

	void setDeliveryDetails(String orderId, DeliveryDetails deliveryDetails);

	void setShipmentRef(String orderId, String shippingRef, String carrier);

	Order getPrimaryOfferOrder(Id customerId);

	void createOrderInvoice(String orderId);

	void replaceOrder(Id customerId) throws OutOfStockException;

	/**
	 * Declares OrderPaymentException and also NoPrimarySubscriptionException, which
	 * updatePostOrder declares as well, so callers must handle both.
	 */
	void processOrderPayment(String orderId) throws OrderPaymentException, NoPrimarySubscriptionException;

}
