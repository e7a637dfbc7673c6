/*
 * Serializable abstract base for scenario actions; @XmlSeeAlso lets JAXB bind
 * ScenarioNotificationAction through this type.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlSeeAlso;

@XmlSeeAlso({ScenarioNotificationAction.class})
public abstract class AbstractScenarioAction implements Serializable {

    private static final long serialVersionUID = 1L;
    
}
