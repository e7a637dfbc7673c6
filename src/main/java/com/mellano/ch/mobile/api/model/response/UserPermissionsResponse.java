/*
 * Response that lists the CustomerPermissions values granted to a user. It is filled either with a
 * whole list through setPermissions or one value at a time through addPermission, and JAXB writes
 * it under a permissions wrapper.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.enums.CustomerPermissions;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class UserPermissionsResponse extends MobileHomeServiceResponse {

    private static final long serialVersionUID = 1L;


    /**
     * Each value becomes a permission element inside one permissions element.
     */
    @XmlElement(name="permission")
    @XmlElementWrapper(name="permissions")
    private List<CustomerPermissions> permissions;


    public List<CustomerPermissions> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<CustomerPermissions> permissions) {
        this.permissions = permissions;
    }

    public void addPermission(CustomerPermissions permission){
        // Creates the list on the first add. Duplicates are kept, because ArrayList does not check
        // for them.
        if(permissions==null){
            permissions = new ArrayList<CustomerPermissions>();
        }
        permissions.add(permission);
    }


    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("UserPermissionsResponse [");
        if (permissions != null) {
            builder.append("permissions=");
            builder.append(permissions);
            builder.append(", ");
        }
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }



}
