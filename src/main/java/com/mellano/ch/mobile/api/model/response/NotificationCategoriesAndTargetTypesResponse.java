/*
 * Response listing, per notification category, the target types that category maps to. Entries
 * come either as a whole list through setCategoryToTargets or one at a time through
 * addCategoryToTargets, which creates the list on first use. JAXB writes them under a
 * categoriesToTargets element, with one categoryToTargets element each.
 */
package com.mellano.ch.mobile.api.model.response;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;

public class NotificationCategoriesAndTargetTypesResponse extends MobileHomeServiceResponse{

	private static final long serialVersionUID = 5793801416133555281L;
	
	@XmlElementWrapper(name = "categoriesToTargets")
	@XmlElements(@XmlElement(name = "categoryToTargets", type = NotificationCategoryTargets.class))
	private List<NotificationCategoryTargets> categoryToTargets;

	public List<NotificationCategoryTargets> getCategoryToTargets() {
		return categoryToTargets;
	}

	public void setCategoryToTargets(List<NotificationCategoryTargets> categoryToTargets) {
		this.categoryToTargets = categoryToTargets;
	}
	
	public void addCategoryToTargets(NotificationCategoryTargets categoryToTargetsEntry) {
		// A null list is replaced before the add, so the first call on a fresh response yields a
		// one-entry list.
		if (this.categoryToTargets == null)
		{
			this.categoryToTargets = new ArrayList<NotificationCategoryTargets>();
		}
		
		this.categoryToTargets.add(categoryToTargetsEntry);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("NotificationCategoriesAndTargetTypesResponse [");
		// The categoryToTargets label is left out entirely while the list is null, so a fresh
		// response prints only the parent's text inside the brackets.
		if (categoryToTargets != null)
		{
			builder.append("categoryToTargets=");
			builder.append(categoryToTargets);
			builder.append(", ");
		}
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
	

}
