/*
 * Search criteria over UserSiteDetails by subscriber id and an integer chargeable field, with a
 * predefined ascending order by subscriber id.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.PaginationInfo;
import com.mellano.ch.api.model.UserSiteDetails;

/**
 * Search criteria for UserSiteDetails.<br/>
 * Supported input fields: <br/>
 * {@link #SUBSCRIBER_ID}<br/>
 * {@link #CHARGEABLE}<br/>
 */
public class BaseSubscriberSearchCriteria extends SearchCriteria<UserSiteDetails> {

    private static final long serialVersionUID = 1L;

    public static LongField<UserSiteDetails> SUBSCRIBER_ID = new LongField<UserSiteDetails>(UserSiteDetails.class, "SUBSCRIBER_ID");

    public static IntegerField<UserSiteDetails> CHARGEABLE = new IntegerField<UserSiteDetails>(UserSiteDetails.class, "CHARGEABLE");
    
    public static OrderByItem<UserSiteDetails> ORDER_BY_SUBSCRIBER_ID_ASC = new OrderByItem<>(SUBSCRIBER_ID, OrderByItem.SearchOrder.ASC);
  
    /**
     * Copies max results and start index from pageInfo and always requests the total count, so a
     * result can report its full size. A null pageInfo throws NullPointerException.
     */
    public BaseSubscriberSearchCriteria(PaginationInfo pageInfo) {
        setMaxResults(pageInfo.getMaxResults());
        setStartIndex(pageInfo.getStartIndex());
        setRetrieveTotalCount(true);
    }
}
