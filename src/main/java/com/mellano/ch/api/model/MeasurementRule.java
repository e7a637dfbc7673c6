/*
 * Models a rule whose RuleType is always Measurement, built on AbstractRule and extended with a
 * list of RuleExpressionDTO conditions. Every constructor passes RuleType.Measurement to the base
 * class, so callers cannot choose another type. Expressions enter through setExpressions or
 * addExpression, and both also pass each expression's measurement type to
 * AbstractRule.addMeasurementType, keeping the base class's measurement types in step with what
 * was added. equals and hashCode start from the base class versions and then add the expression
 * list.
 */
package com.mellano.ch.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Measurement Alert Rule.
 */
public class MeasurementRule extends AbstractRule {

    private static final long serialVersionUID = 2929185184959581931L;

    /**
     * List of Expressions.
     */
    private List<RuleExpressionDTO> expressions = new ArrayList<RuleExpressionDTO>();

    /**
     * Default Ctor.
     */
    public MeasurementRule() {

        super(RuleType.Measurement);
    }

    /**
     * Forces the Measurement type as RuleType.
     */
    public MeasurementRule(Long ruleId, 
                           String ruleName,
                           String ruleDescription,
                           List<Action> actions,
                           List<String> productTypes) {
        
        super(ruleId,RuleType.Measurement,ruleName, ruleDescription, actions,productTypes);
    }

    /**
     * public Ctor.
     */
    public MeasurementRule(String ruleName, String ruleDescription, List<Action> actions, List<String> productTypes) {

       super(RuleType.Measurement, ruleName, ruleDescription, actions, productTypes);
    }

    public List<RuleExpressionDTO> getExpressions() {
        return expressions;
    }

    /**
     * Set the List of Expressions.
     * 
     *  (also registers the measurement type of each expression with this rule).
     */
    public void setExpressions(List<RuleExpressionDTO> expressions) {

        // The list is stored by reference, not copied, so items a caller later adds straight to it
        // skip addMeasurementType; measurement types registered from an earlier list are not
        // removed here.
        this.expressions = expressions;
        
        // A null list registers nothing; for an empty list the loop would do nothing either way.
        if(expressions != null && expressions.isEmpty() == false){
        
            for(RuleExpressionDTO expressionDto: expressions){
                super.addMeasurementType(expressionDto.getMeasurementType());
            }
        }
        
    }

    /**
     * Add a rule expression.
     */
    public void addExpression(RuleExpressionDTO ruleExpression){

        // A null expression is ignored rather than added.
        if(ruleExpression != null){
            
            this.expressions.add(ruleExpression);
            // Runs once per added expression, so two expressions with the same measurement type
            // reach addMeasurementType twice; how repeats are handled is up to AbstractRule.
            super.addMeasurementType(ruleExpression.getMeasurementType());
        }
    }

    @Override
    public String toString() {

        return "MeasurementRule [" + super.toString() + ", expressions=" + expressions + "]";
    }

    @Override
    public int hashCode() {

        final int prime = 31;
        int result = super.hashCode();
        // Example: with a base hash h and a list hash e the result is 31 * h + e; a null list
        // contributes 0.
        result = prime * result + (expressions == null ? 0 : expressions.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj)
            return true;
        // obj.getClass() below relies on super.equals having already returned false for a null
        // obj.
        if (!super.equals(obj))
            return false;
        // Exact class comparison, so a subclass instance never equals a MeasurementRule, even with
        // the same fields.
        if (getClass() != obj.getClass())
            return false;
        MeasurementRule other = (MeasurementRule) obj;
        if (expressions == null) {
            if (other.expressions != null)
                return false;
        } else if (!expressions.equals(other.expressions))
            return false;
        return true;
    }

}
