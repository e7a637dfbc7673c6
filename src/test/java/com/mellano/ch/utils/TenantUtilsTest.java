/*
 * Writes a tenant configuration to a temporary file before any test and points the system property
 * at it. The tests then check how TenantUtils picks the current tenant from the Spring Security
 * context or from the thread-local id, and how it maps tenants to domains both ways. Each test
 * leaves the thread-local tenant and the security context cleared for the next.
 */
package com.mellano.ch.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mellano.ch.api.multitenant.TenantAwareDetails;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Tenant utilities: the tenant of the current call comes from its authentication or else from the
 * tenant the thread declared; tenants and their domains come from the configuration file.
 */
public class TenantUtilsTest {

    /**
     * TenantUtils reads its configuration once, when the class is first used, from the file the
     * system property names.
     */
    @BeforeClass
    public static void configureTenants() throws IOException {
        File config = File.createTempFile("tenants", ".properties");
        config.deleteOnExit();
        try (Writer writer = new FileWriter(config)) {
            // Tenant ids are comma-separated; the domain list follows in the same order, with a
            // tenant's several domains joined by "|".
            writer.write("tenants.id=acme, globex\n");
            writer.write("tenants.domain=acme.example|www.acme.example, globex.example\n");
        }
        // The property holds a file URL rather than a plain path.
        System.setProperty("com.mellano.ch.config.location", config.toURI().toURL().toString());
    }

    @AfterClass
    public static void forgetConfiguration() {
        System.clearProperty("com.mellano.ch.config.location");
    }

    @After
    public void clearTenant() {
        // Both are per-thread state that would otherwise leak into the next test run on the same
        // thread.
        TenantUtils.removeThreadLocalTenantId();
        SecurityContextHolder.clearContext();
    }

    @Test
    public void theTenantIsTheOneTheThreadDeclared() {
        TenantUtils.setThreadLocalTenantId("acme");

        assertEquals("acme", TenantUtils.getTenantId());
        // The declared tenant's domains are split at "|" and compared as a set, their order left
        // open.
        assertEquals(new HashSet<>(Arrays.asList("acme.example", "www.acme.example")),
                new HashSet<>(TenantUtils.getCurrentTenantDomains()));

        TenantUtils.removeThreadLocalTenantId();
        assertNull(TenantUtils.getThreadLocalTenantId());
    }

    @Test
    public void anAuthenticatedTenantWinsOverTheDeclaredOne() {
        TenantUtils.setThreadLocalTenantId("acme");
        UsernamePasswordAuthenticationToken authentication = new UsernamePasswordAuthenticationToken("ann", "secret");
        // The tenant id travels in the authentication's details.
        authentication.setDetails(new TenantAwareDetails("globex"));
        SecurityContextHolder.getContext().setAuthentication(authentication);

        assertEquals("globex", TenantUtils.getTenantId());
    }

    @Test
    public void anAnonymousAuthenticationLeavesTheDeclaredTenant() {
        TenantUtils.setThreadLocalTenantId("acme");
        AnonymousAuthenticationToken anonymous = new AnonymousAuthenticationToken("key", "guest",
                AuthorityUtils.createAuthorityList("ROLE_ANONYMOUS"));
        // The anonymous details name globex, yet the declared acme is kept, so an anonymous token
        // is passed over when choosing the tenant.
        anonymous.setDetails(new TenantAwareDetails("globex"));
        SecurityContextHolder.getContext().setAuthentication(anonymous);

        assertEquals("acme", TenantUtils.getTenantId());
    }

    @Test
    public void domainsAndTenantsAreLookedUpBothWays() {
        // Any of a tenant's domains finds it, and an unknown domain gives null.
        assertEquals("acme", TenantUtils.getTenantByDomain("www.acme.example"));
        assertEquals("globex", TenantUtils.getTenantByDomain("globex.example"));
        assertNull(TenantUtils.getTenantByDomain("unknown.example"));
        assertEquals(new HashSet<>(Arrays.asList("acme.example", "www.acme.example")),
                new HashSet<>(TenantUtils.getDomainsByTenant("acme")));
        // This call returns the configured domain string unsplit.
        assertEquals("acme.example|www.acme.example", TenantUtils.getTenantDomains("acme"));
        assertNull(TenantUtils.getDomainsByTenant(null));
        // The raw tenants.id value comes back as written, with the space after the comma.
        assertEquals("acme, globex", TenantUtils.loadTenantsFromPropertyFile());
    }

    @Test
    public void theStackTraceKeepsOnlyThisProductsFrames() {
        StackTraceElement ours = new StackTraceElement("com.mellano.ch.utils.TenantUtils", "getTenantId", "TenantUtils.java", 1);
        StackTraceElement theirs = new StackTraceElement("java.lang.Thread", "run", "Thread.java", 2);

        // The JDK frame comes first and the product's frame second; only the latter survives, and
        // a null array gives null.
        String trace = TenantUtils.getMellanoStackTrace(new StackTraceElement[] { theirs, ours });

        assertTrue(trace.contains("TenantUtils.getTenantId"));
        assertFalse(trace.contains("Thread.run"));
        assertNull(TenantUtils.getMellanoStackTrace(null));
    }
}
