/*
 * Response body that returns a list of security panel user codes to a mobile client, alongside the
 * shared fields of MobileHomeServiceResponse. The list is filled through its setter and read by
 * JAXB and by toString.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.SecurityPanelUserCode;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class SecurityPanelUserCodesResponse extends MobileHomeServiceResponse{

    private static final long serialVersionUID = 1L;
    /**
     * JAXB writes the list as one securityPanelUserCodesList element, with a
     * securityPanelUserCodes child for each entry.
     */
    @XmlElement(name="securityPanelUserCodes")
    @XmlElementWrapper(name="securityPanelUserCodesList")
    private List<SecurityPanelUserCode> securityPanelUserCodes;


    public SecurityPanelUserCodesResponse() {

    }

    public List<SecurityPanelUserCode> getSecurityPanelUserCodes() {
        return securityPanelUserCodes;
    }

    public void setSecurityPanelUserCodes(List<SecurityPanelUserCode> securityPanelUserCodes) {
        this.securityPanelUserCodes = securityPanelUserCodes;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SecurityPanelUserCodesResponse{");
        sb.append("securityPanelUserCodes=").append(securityPanelUserCodes);
        sb.append('}');
        return sb.toString();
    }
}
