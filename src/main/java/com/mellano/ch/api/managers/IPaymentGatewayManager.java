package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.PaymentException;
import com.mellano.ch.api.model.CreditCardDetails;
import com.mellano.ch.api.model.Invoice;
import com.mellano.ch.api.model.Order;
import com.mellano.ch.api.model.PaymentResponse;

/**
 * Provides a payment interface which is agnostic to any underlying gateway
 */
public interface IPaymentGatewayManager {

	/**
	 * The order overload declares no checked exception. The invoice overload declares
	 * PaymentException.
	 */
	PaymentResponse createPayment(Order order, CreditCardDetails creditCardDetails);

	PaymentResponse createPayment(Invoice invoice) throws PaymentException;

	PaymentResponse checkPayment(String paymentId);
}
