/*
 * Rule of the Trend kind: every constructor fixes the rule type to Trend and passes the remaining
 * arguments to the parent rule, and the rule carries a list of trend conditions. Adding a
 * condition through addTrendDetails also registers its measurement type on the parent. equals,
 * hashCode and toString extend the parent's versions with the condition list.
 */
package com.mellano.ch.api.model;

import java.util.ArrayList;
import java.util.List;

public class TrendRule extends AbstractRule
{

    private static final long serialVersionUID = 1L;

    /**
     * Starts empty so that addTrendDetails can append without creating the list first.
     */
    private List<TrendRuleDetails> trendDetails = new ArrayList<TrendRuleDetails>();

    public TrendRule()
    {
        super(RuleType.Trend);
    }

    public TrendRule(Long ruleId, String ruleName, String ruleDescription, List<Action> actions, List<String> productTypes)
    {
        super(ruleId, RuleType.Trend, ruleName, ruleDescription, actions, productTypes);
    }
    
    public TrendRule(String ruleName, String ruleDescription, List<Action> actions, List<String> productTypes)
    {
        super(RuleType.Trend, ruleName, ruleDescription, actions, productTypes);
    }

    public List<TrendRuleDetails> getTrendDetails()
    {
        return trendDetails;
    }

    /**
     * Replaces the list as given, without passing its measurement types to the parent.
     */
    public void setTrendDetails(List<TrendRuleDetails> trendDetails)
    {
        this.trendDetails = trendDetails;
    }

    /**
     * Null input is ignored; otherwise the condition is appended and its measurement type is
     * handed to the parent, so two conditions on the same measurement pass that type twice.
     */
    public void addTrendDetails(TrendRuleDetails trendDetails)
    {
        if (trendDetails != null)
        {
            this.trendDetails.add(trendDetails);
            super.addMeasurementType(trendDetails.getMeasurementType());
        }
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((trendDetails == null) ? 0 : trendDetails.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        TrendRule other = (TrendRule) obj;
        if (trendDetails == null)
        {
            if (other.trendDetails != null)
                return false;
        }
        else if (!trendDetails.equals(other.trendDetails))
            return false;
        return true;
    }

    @Override
    public String toString()
    {
        return "TrendRule [" + super.toString() + ", trendDetails=" + trendDetails + "]";
    }
}
