/*
 * Records and reads support history: order records keyed by an order id string, customer records
 * keyed by an Id, a check for an existing support request, and an event history returned as a long
 * array.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.CustomerNotFoundException;
import com.mellano.ch.api.model.CustomerSupportHistoryRecord;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.OrderSupportHistoryRecord;
import com.mellano.ch.api.model.enums.CustomerSupportStatus;
import com.mellano.ch.api.model.enums.TrackableEventType;

import java.util.List;
import java.util.Set;

public interface IHistoryService {

	void insertOrderSupportHistoryRecord(
			OrderSupportHistoryRecord orderSupportHistoryRecord);

	List<OrderSupportHistoryRecord> getOrderSupportHistoryRecords(
			String orderId);
	
	List<CustomerSupportHistoryRecord> getCustomerSupportHistoryRecords(Id customerId);

	void insertCustomerSupportHistoryRecord(CustomerSupportHistoryRecord customerSupportHistoryRecord) throws CustomerNotFoundException;

	/**
	 * Because status is a Set, one call checks several CustomerSupportStatus values.
	 */
	boolean isSupportRequestExist(Id customerId, Set<CustomerSupportStatus> status);
	
    /**
     * customerId is a String here, while the other customer methods take an Id.
     */
    public long[] getEventHistory(final String customerId, final TrackableEventType eventType, final int numberOfEvents);


}
