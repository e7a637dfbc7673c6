/*
 * Credit usage of one billable action type: a total consumed count and a map from date to credit
 * amount. Instances are ordered by the total.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.BillableActionType;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BillableActionCreditConsumption implements Serializable, Comparable<BillableActionCreditConsumption>{

    private static final long serialVersionUID = 1L;
    private BillableActionType actionType;
    private int consumedCredits;
    /**
     * Starts as an empty HashMap; the setter replaces it by reference and can set it to null.
     */
    private Map<Date, Long> creaditPerDate = new HashMap<Date, Long>();
    
    public BillableActionType getActionType()
    {
        return actionType;
    }
    public void setActionType(BillableActionType actionType)
    {
        this.actionType = actionType;
    }
    public int getConsumedCredits()
    {
        return consumedCredits;
    }
    public void setConsumedCredits(int consumedCredits)
    {
        this.consumedCredits = consumedCredits;
    }
    /**
     * @return the creaditPerDate
     */
    public Map<Date, Long> getCreaditPerDate()
    {
        return creaditPerDate;
    }
    /**
     * @param creaditPerDate the creaditPerDate to set
     */
    public void setCreaditPerDate(Map<Date, Long> creaditPerDate)
    {
        this.creaditPerDate = creaditPerDate;
    }
    
    /**
     * Orders ascending by consumedCredits only. For example, 3 against 5 gives -1, and 5 against 5
     * gives 0 whatever the action types or maps, so a sorted set keeps only one of two such
     * entries.
     */
    @Override
    public int compareTo(BillableActionCreditConsumption o)
    {
        return this.consumedCredits < o.consumedCredits ? - 1 : this.consumedCredits == o.consumedCredits ? 0 : 1;
    }

}
