/*
 * Checks that AuditUtils splits an audit string only within the part before "|||": the class name
 * is expected before the first dot and the API name from that dot up to "|||", with null when
 * either mark is missing or the input is null.
 */
package com.mellano.ch.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Audit method strings "Class.method|||args" give the class and the API name.
 */
public class AuditUtilsTest {

    @Test
    public void splitsClassAndApiNameOfAnAuditedCall() {
        assertEquals("HomeService", AuditUtils.getClassName("HomeService.getDevices|||42"));
        assertEquals("getDevices", AuditUtils.getApiName("HomeService.getDevices|||42"));
    }

    @Test
    public void splitsAtTheFirstDotBeforeTheArguments() {
        // The dots in "x.y" lie past "|||", so the split falls right after "a".
        assertEquals("a", AuditUtils.getClassName("a.HomeService.getDevices|||x.y"));
        assertEquals("HomeService.getDevices", AuditUtils.getApiName("a.HomeService.getDevices|||x.y"));
    }

    @Test
    public void givesNothingWithoutArgumentSeparatorOrDot() {
        assertNull(AuditUtils.getClassName("HomeService.getDevices"));
        assertNull(AuditUtils.getApiName("getDevices|||x.y"));
        assertNull(AuditUtils.getClassName(null));
    }
}
