package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.api.model.enums.DomainStatus;

import java.util.List;

/**
 * a POJO class that contains the name of the dashboard domain and the list of permission of that category.
 */
public class DashboardCategory {
    private String name;
    /**
     * The list is kept as passed, not copied; the constructor and setter share it with the caller,
     * so outside changes show here.
     */
    private List<CustomerPermissions> permissions;
    private DomainStatus status;

    /**
     * Parameter constructor.
     * @param name category name
     * @param permissions category permissions
     * @param status category status
     */
    public DashboardCategory(String name, List<CustomerPermissions> permissions, DomainStatus status) {
        // No checks are made; any of the three values may be null.
        this.name = name;
        this.permissions = permissions;
        this.status = status;
    }

    /**
     * Set category name.
     * @param name category name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Get category name.
     * @return category name
     */
    public String getName() {
        return this.name;
    }

    /**
     * Set category permissions.
     * @param permissions category permissions
     */
    public void setPermissions(List<CustomerPermissions> permissions) {
        this.permissions = permissions;
    }

    /**
     * Get category permissions list.
     * @return category permissions list
     */
    public List<CustomerPermissions> getPermissions(){
        return this.permissions;
    }

    /**
     * Get status.
     * @return status
     */
    public DomainStatus getStatus() {
        return status;
    }

    /**
     * Set status.
     * @param status status
     */
    public void setStatus(DomainStatus status) {
        this.status = status;
    }
}
