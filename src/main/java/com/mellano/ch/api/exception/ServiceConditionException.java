/*
 * Checked exception describing a failed service condition: it stores the service name, condition
 * id, message key and condition text, and hands the message key to CHException as the message
 * under CHFaults.SERVICE_CONDITION_EXCEPTION. Getters expose the four values, and toString lists
 * only those that are non-null.
 */
package com.mellano.ch.api.exception;

import java.io.Serializable;

/**
 * This exception indicates a failed service condition.
 * 
 */
public class ServiceConditionException extends CHException implements Serializable {

    private static final long serialVersionUID = 1L;

    private String serviceName;

    private Long conditionId;

    private String errorMessageKey;
    
    private String condition;
    
    
    
    
    /**
     * errorMessageKey is both passed to the superclass as the message and kept in its own field,
     * so the two always start from the same value.
     */
    public ServiceConditionException(String serviceName, Long conditionId, String errorMessageKey, String condition) {
        super(CHFaults.SERVICE_CONDITION_EXCEPTION, errorMessageKey);
        this.serviceName = serviceName;
        this.conditionId = conditionId;
        this.errorMessageKey = errorMessageKey;
        this.condition = condition;
    }



    public String getServiceName() {
        return serviceName;
    }



    public String getErrorMessageKey() {
        return errorMessageKey;
    }



    public String getCondition() {
        return condition;
    }



    public Long getConditionId() {
        return conditionId;
    }


    
    
    /**
     * Replaces Throwable's default text; each non-null field adds "name=value, ", so with
     * serviceName "A", conditionId 7 and the rest null the result is "ServiceConditionException
     * [serviceName=A, conditionId=7, ]".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ServiceConditionException [");
        if (serviceName != null) {
            builder.append("serviceName=");
            builder.append(serviceName);
            builder.append(", ");
        }
        if (conditionId != null) {
            builder.append("conditionId=");
            builder.append(conditionId);
            builder.append(", ");
        }
        if (errorMessageKey != null) {
            builder.append("errorMessageKey=");
            builder.append(errorMessageKey);
            builder.append(", ");
        }
        if (condition != null) {
            builder.append("condition=");
            builder.append(condition);
        }
        builder.append("]");
        return builder.toString();
    }

}
