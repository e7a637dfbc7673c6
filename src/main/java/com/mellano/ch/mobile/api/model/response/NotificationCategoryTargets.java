/*
 * Pairs one notification category with the list of target types it maps to, serializable so it can
 * travel inside a response. The no-argument constructor leaves both fields null, as JAXB
 * unmarshalling needs, while the two-argument one stores the given list reference and category as
 * they are. The getter's annotations control how the target list is written in XML.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.NotificationCategory;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;

public class NotificationCategoryTargets implements Serializable{
	
	private static final long serialVersionUID = 616717779314310238L;
	
	private List<EventNotificationTargetType> targetTypes;
	private NotificationCategory category;
	
	public NotificationCategoryTargets(){
		
	}
	public NotificationCategoryTargets(List<EventNotificationTargetType> targetTypes, NotificationCategory category){
		this.targetTypes = targetTypes;
		this.category = category;
	}
	
	/**
	 * JAXB writes the targets inside a targetTypes element, one targetType element per entry.
	 */
	@XmlElementWrapper(name = "targetTypes")
	@XmlElements(@XmlElement(name = "targetType", type = EventNotificationTargetType.class))
	public List<EventNotificationTargetType> getTargetTypes() {
		return targetTypes;
	}
	
	public void setTargetTypes(List<EventNotificationTargetType> targetTypes) {
		this.targetTypes = targetTypes;
	}
	public NotificationCategory getCategory() {
		return category;
	}

	public void setCategory(NotificationCategory category) {
		this.category = category;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("NotificationCategoryTargets [");
		builder.append("category=");
		builder.append(category);
		// The category is always printed, even when null, while the targetTypes part is dropped
		// for a null list; an empty list still prints as [].
		if (targetTypes != null)
		{
			builder.append(", targetTypes=");
			builder.append(targetTypes);
		}
		builder.append("]");
		return builder.toString();
	}
}
