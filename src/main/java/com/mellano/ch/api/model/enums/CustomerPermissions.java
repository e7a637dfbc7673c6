/*
 * Defines customer permissions of three kinds, chosen by constructor: product-group permissions
 * with a vertical flag and a ProductGroup list, general permissions with only a display name, and
 * service permissions bound to a ServiceCode. Service constants keep groups null, while the others
 * get an unmodifiable or empty list. The static lookups scan values() in declaration order to map
 * a product group to its permissions and a service code to its permission. They also collect the
 * general permissions (neither service nor vertical) and the pending-activation permissions.
 */
package com.mellano.ch.api.model.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * This enum describes customer permissions to the top service functionality.
 */
public enum CustomerPermissions {

    /**
     * Each group permission wraps a one-element Arrays.asList in an unmodifiable list, and
     * vertical true makes isSubscriptable true.
     */
    SECURITY(true, Arrays.asList(ProductGroup.Security), "Security"),
    PROTECTION(true, Arrays.asList(ProductGroup.Protection), "Protection"),
    AUTOMATION(true, Arrays.asList(ProductGroup.HomeAutomation), "Home automation"),
    ENERGY(true, Arrays.asList(ProductGroup.Energy), "Energy"),
    HEALTH(true, Arrays.asList(ProductGroup.Health), "Health"),
    /**
     * VIDEO is built with vertical false, so getAllGeneralPermissions includes it, while
     * getCustomerPermissionsByGroup(ProductGroup.Video) still returns it through its group.
     */
    VIDEO(false, Arrays.asList(ProductGroup.Video), "Video view"),
    /*
     * General
     */
    SCENARIO_OPERATE("Scenario operate"),
    SCENARIO_VIEW_EDIT("Scenario modify"),
    DEVICE_OPERATE("Device operate"),
    DEVICE_MODIFY("Device modify"),
    NOTIFICATION("Notification"),
    SHOPPING("Shopping"),
    /**
     * The service constructor sets service true and leaves groups null, which the lookups must
     * tolerate.
     */
    REQUEST_INSTALLER("Professional support", ServiceCode.PROFESSIONAL_SUPPORT),
    SET_UNSET_ARMING_MODE("Change arming mode", ServiceCode.SET_UNSET_ARMING_MODE),
    MANAGE_USERS("Manage users"),
    MANAGE_ALERT("Manage alert");

    private boolean vertical = false;
    private boolean service = false;
    private List<ProductGroup> groups;
    private String name;
    private ServiceCode serviceCode;

    private CustomerPermissions() {
        this.groups = Collections.emptyList();
    }

    private CustomerPermissions(String name) {
        this.groups = Collections.emptyList();
        this.name = name;
    }

    // Service permissions leave the groups unset (null)
    private CustomerPermissions(String name, ServiceCode serviceCode) {
        this.service = true;
        this.name = name;
        this.serviceCode = serviceCode;
    }

    private CustomerPermissions(boolean vertical, List<ProductGroup> groups) {
        this.vertical = vertical;
        this.groups = Collections.unmodifiableList(groups);
    }

    private CustomerPermissions(boolean vertical, List<ProductGroup> groups, String name) {
        this.vertical = vertical;
        this.groups = Collections.unmodifiableList(groups);
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public boolean isVertical() {
        return this.vertical;
    }

    /**
     * Only MANAGE_USERS answers true, so getAllPendingActivationPermissions yields exactly
     * {MANAGE_USERS}.
     */
    public boolean isPendingActivation() {
        return this == MANAGE_USERS;
    }

    public List<ProductGroup> getGroups() {
        return this.groups;
    }

    public ServiceCode getServiceCode() {
        return this.serviceCode;
    }

    /**
     * Return the set of permissions mapped to the specified product group.
     *
     * @param productGroup product group
     * @return matching permissions, or <code>null</code> if the group is <code>null</code>
     */
    public static Set<CustomerPermissions> getCustomerPermissionsByGroup(ProductGroup productGroup) {
        // Stays null for a null group; a non-null group with no match yields an empty set instead.
        Set<CustomerPermissions> permissions = null;
        if (productGroup != null) {
            permissions = new HashSet<CustomerPermissions>();

            for (CustomerPermissions permission : CustomerPermissions.values()) {
                // CollectionUtils.isEmpty is true for null, so service constants with null groups
                // are skipped before contains could throw.
                if (!CollectionUtils.isEmpty(permission.getGroups())
                        && permission.getGroups().contains(productGroup)) {
                    permissions.add(permission);
                }
            }
        }

        return permissions;
    }

    /**
     * Find corresponding permission for given service code.
     *
     * @param serviceCode Service code.
     * @return Corresponding permission.
     */
    public static CustomerPermissions getCustomerPermissionsByServiceCode(ServiceCode serviceCode) {

        CustomerPermissions result = null;

        if (serviceCode != null) {
            for (CustomerPermissions permission : CustomerPermissions.values()) {
                // The first service constant whose code is identical wins, for example
                // PROFESSIONAL_SUPPORT gives REQUEST_INSTALLER; an unmatched code leaves the
                // result null.
                if (permission.isService() && (permission.getServiceCode() == serviceCode)) {
                    result = permission;
                    break;
                }
            }
        }

        return result;
    }

    public static List<CustomerPermissions> getAllGeneralPermissions() {
        List<CustomerPermissions> permissions = new ArrayList<CustomerPermissions>();
        for (CustomerPermissions permission : CustomerPermissions.values()) {
            // The result is a new list in declaration order: VIDEO plus the ten named general
            // constants. REQUEST_INSTALLER and SET_UNSET_ARMING_MODE are left out because they are
            // services.
            if (!permission.isSubscriptable()) {
                permissions.add(permission);
            }
        }
        return permissions;
    }

    public static Set<CustomerPermissions> getAllPendingActivationPermissions() {
        Set<CustomerPermissions> permissions = new HashSet<CustomerPermissions>();
        for (CustomerPermissions permission : CustomerPermissions.values()) {
            if (permission.isPendingActivation()) {
                permissions.add(permission);
            }
        }
        return permissions;
    }

    public boolean isService() {
        return this.service;
    }

    public boolean isSubscriptable() {
        return this.isService() || this.isVertical();
    }

    public boolean isVideo() {
        return this == CustomerPermissions.VIDEO;
    }

}
