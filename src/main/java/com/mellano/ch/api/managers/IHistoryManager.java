package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.CustomerNotFoundException;
import com.mellano.ch.api.model.CustomerSupportHistoryRecord;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.LogRequest;
import com.mellano.ch.api.model.OrderSupportHistoryRecord;
import com.mellano.ch.api.model.ScenarioNotificationAction;
import com.mellano.ch.api.model.enums.CustomerSupportStatus;
import com.mellano.ch.api.model.enums.TrackableEventType;

import java.util.List;
import java.util.Set;

/**
 * Top level API for managing event history, including customer support event
 * logs and ETL upload events.
 */
public interface IHistoryManager {
    /** scope constant for {@link #getEventHistory(String, TrackableEventType, int)} */
    public static final int ALL_EVENTS = -1;

    /**
     * Add new event to events history.
     *
     * @param userName
     * @param trackableEventType enum value to identify event type.
     */
    public void addEvent(String userName, TrackableEventType trackableEventType);

    /**
     * Update event. Used for updating number of received events.
     *
     * @param userName
     * @param trackableEventType the type of event to update.
     * @param eventCount         number of new received events
     * @return total count of events
     */
    public int updateEventHistory(String userName, TrackableEventType trackableEventType, int eventCount);

    /**
     * Clean event history for specified type.
     *
     * @param userName
     * @param trackableEventType the type of events to clean.
     */
    public void cleanEventHistory(String userName, TrackableEventType trackableEventType);

    /**
     * Get events history. This method returns events list for specified key
     * <code>trackableEventType</code>.
     *
     * @param userName
     * @param trackableEventType the type of event.
     * @param maxCount           limit on total number of events to receive. {@value #ALL_EVENTS} will receive all the events.
     * @return time stams of the events sorted by time stamp first.
     */
    public long[] getEventHistory(String userName, TrackableEventType trackableEventType, int maxCount);

    /**
     * Adds new customer support history record.
     *
     * @param historyRecord record to add.
     * @throws CustomerNotFoundException if customer does not exist.
     */
    public void insertCustomerSupportHistoryRecord(CustomerSupportHistoryRecord historyRecord) throws CustomerNotFoundException;

    /**
     * Gets customer support history records for specified customer.
     *
     * @param customerId to get records.
     * @return customer support history records sorted by date.
     * @throws CustomerNotFoundException if customer does not exist.
     */
    public List<CustomerSupportHistoryRecord> getCustomerSupportHistoryRecords(Id customerId) throws CustomerNotFoundException;

    /**
     * Gets customer support history records sorted by date.
     *
     * @param customerId to get record.
     * @return collection of support history records.
     */
    public List<CustomerSupportHistoryRecord> getCustomerSupportHistoryRecordsSortedByDateDesc(long customerId);

    /**
     * Gets order support history records.
     *
     * @param orderId to get records.
     * @return list of order support history records.
     */
    public List<OrderSupportHistoryRecord> getOrderSupportHistoryRecords(String orderId);

    /**
     * Adds order support history record to list of records.
     *
     * @param historyRecord to add.
     */
    public void insertOrderSupportHistoryRecord(OrderSupportHistoryRecord historyRecord);

    /**
     * Creates ETL record for ETL, insert it to DB and post message to queue for upload
     * to ETL server.
     *
     * @param logRequest containing log payload details.
     * @return ScenarioNotificationAction to execute if relevant scenario exists.
     */
    public ScenarioNotificationAction handelLog(LogRequest logRequest);

    /**
     * Checks if support request with provided customer ID and certain statuses exist.
     *
     * @param id     {@link Id} customer ID
     * @param status types of request to check.
     * @return true if at least one request exists, otherwise false.
     */
    public boolean isSupportRequestExist(Id id, Set<CustomerSupportStatus> status);

    /**
     * Creates log record when device was operated (triggered).
     *
     * @param gatewayId gateway pairedWith the device.
     * @param logMsg    some device information.
     */
    public void handleDeviceOperatedLog(Id gatewayId, String logMsg);
}
