/*
 * Holds the outcome of a payment: reference id, amount and currency, error code and description,
 * the external payment id and status string, a status from PaymentResponseStatus and card details.
 * Every field is a plain value filled through setters and read through getters, with no checks or
 * derived values.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;

public class PaymentResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	private String referenceId;
    /**
     * Held as a float, so amounts carry binary rounding; for example 0.1f is stored as a value
     * close to, but not exactly, 0.1.
     */
    private float amount;
    private String currency;
    private String errorCode;
    private String errorDescription;
    private String externalPaymentId;
    /**
     * Kept as a raw string beside the typed status field; nothing here converts between the two,
     * so callers must set each one.
     */
    private String externalPaymentStatus;
    private PaymentResponseStatus status;
    private CreditCardDetails creditCardDetails;
    
	public String getReferenceId() {
		return referenceId;
	}
	public void setReferenceId(String orderid) {
		this.referenceId = orderid;
	}
	public float getAmount() {
		return amount;
	}
	public void setAmount(float amount) {
		this.amount = amount;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String ncerror) {
		this.errorCode = ncerror;
	}
	public String getErrorDescription() {
		return errorDescription;
	}
	public void setErrorDescription(String ncerrorplus) {
		this.errorDescription = ncerrorplus;
	}
	public String getExternalPaymentId() {
		return externalPaymentId;
	}
	public void setExternalPaymentId(String payid) {
		this.externalPaymentId = payid;
	}
	public String getExternalPaymentStatus() {
		return externalPaymentStatus;
	}
	public void setExternalPaymentStatus(String externalPaymentStatus) {
		this.externalPaymentStatus = externalPaymentStatus;
	}

    public void setCreditCardDetails(final CreditCardDetails creditCardDetails) {
        this.creditCardDetails = creditCardDetails;
    }

    public PaymentResponseStatus getStatus() {
        return status;
    }

    public void setStatus(final PaymentResponseStatus status) {
        this.status = status;
    }
    
    public CreditCardDetails getCreditCardDetails() {
        return creditCardDetails;
    }
	
}
