package com.mellano.ch.api.managers;

import java.util.Date;

/**
 * The <code>IBillingManager</code> provides methods related to customer bill
 * including credit information for a customer and price calculation
 */
public interface IBillingManager {
	/**
	 * Returns price for given credits to customer (Billing system will return
	 * 0)
	 * 
	 * @param customerId
	 * @param extraCredits
	 * @return
	 */
	public float calculateCreditsPrice(long customerId, int extraCredits);

	/**
	 * Returns monthly fee for a customer product (for unlimited use)
	 * 
	 * @param customerId
	 * @return
	 */
	public float calculateMonthlyFee(long customerId);

	/**
	 * Returns customer bill for the given period
	 * 
	 * @param customerId
	 * @param fromDate
	 * @param toDate
	 * @return
	 */
	public float calculatePeriodPrice(long customerId, Date fromDate, Date toDate);

	/**
	 * Returns price per single credit to customer (Billing system will return
	 * 0)
	 * 
	 * @param customerId
	 * @return
	 */
	public float calculatePricePerCredit(long customerId);
	
}
