/*
 * Serializable pairing of a rule id with the set of value holders produced for that rule, as
 * listed in a triggered-rule event.
 */
package com.mellano.ch.api.rule.engine;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class RuleValueContainer implements Serializable {

    private static final long serialVersionUID = 6074881591288798963L;

    private Long ruleId;
    private Set<ValueHolder> values = new HashSet<>();

    public RuleValueContainer() {
    }
    
    /**
     * Keeps the given set itself rather than a copy, so later changes through the caller's
     * reference show here; a null set replaces the empty default.
     */
    public RuleValueContainer(Long ruleId, Set<ValueHolder> values) {
        this.ruleId = ruleId;
        this.values = values;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public Set<ValueHolder> getValues() {
        return values;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public void setValues(Set<ValueHolder> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return "RuleValueContainer [ruleId=" + ruleId + ", values=" + values + "]";
    }
}
