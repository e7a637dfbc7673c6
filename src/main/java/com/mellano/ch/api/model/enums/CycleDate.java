/*
 * Associates each cycle kind with a fixed array of day numbers, such as 5, 15 and 25 for BILLING;
 * getDays returns that same array.
 */
package com.mellano.ch.api.model.enums;

public enum CycleDate {
    
    INVOICE(new int[] {1}),
    BILLING(new int[] {5, 15, 25}),
    DELETE_CUSTOMER(new int[] {1});
    
    private int[] days;
    
    private CycleDate(int[] days) {
        this.days = days;
    }
    
    public int[] getDays() {
        return this.days;
    }
    
}
