/*
 * Response carrying a list of event notification targets beside the inherited status; toString
 * prints the list, null included, before the parent's text.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.EventNotificationTarget;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;

public class NotificationTargetsResponse extends MobileHomeServiceResponse{

	private static final long serialVersionUID = 1L;

	/**
	 * JAXB nests the list in a targets element with one target element per entry.
	 */
	@XmlElementWrapper(name = "targets")
	@XmlElements(@XmlElement(name = "target", type = EventNotificationTarget.class))
	private List<EventNotificationTarget> targets;
	
	
	
	public List<EventNotificationTarget> getTargets() {
		return targets;
	}



	public void setTargets(List<EventNotificationTarget> targets) {
		this.targets = targets;
	}



	@Override
	public String toString() {
		return "NotificationTargetsResponse [targets=" + targets + ", " + super.toString() + "]";
	}
}
