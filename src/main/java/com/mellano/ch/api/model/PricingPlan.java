/*
 * Holds a pricing plan: an id, localizable name and description, a list of priced items and the
 * offers that use it. An id below zero marks a plan that has not been given one yet, while each
 * item separately reports itself as new when its own id is 0. The old/new item views and
 * hasNewItems all scan the live items list, and duplicateItems yields copies that all count as
 * new.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.utils.localization.LocalizableComplexField;
import com.mellano.ch.utils.localization.LocalizableEntity;
import com.mellano.ch.utils.localization.LocalizableEntityKey;
import com.mellano.ch.utils.localization.LocalizableField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@LocalizableEntity
public class PricingPlan implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Starts at -1 so a freshly built plan reports isNew() until an id of 0 or more is set.
	 */
	@LocalizableEntityKey
	private long pricingPlanId = -1;

	@LocalizableField
	private String name;

	@LocalizableField
	private String description;

	/**
	 * Starts empty and is handed out by getItems as the same list, so addItem and callers of
	 * getItems edit one shared list.
	 */
	@LocalizableComplexField
	private List<PricingPlanItem> items = new ArrayList<PricingPlanItem>();

	@LocalizableComplexField
	private List<OfferHeader> usingOffers = new ArrayList<OfferHeader>();

	public long getPricingPlanId() {
		return pricingPlanId;
	}

	public void setPricingPlanId(long pricingPlanId) {
		this.pricingPlanId = pricingPlanId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<PricingPlanItem> getItems() {
		return items;
	}

	public void setItems(List<PricingPlanItem> items) {
		this.items = items;
	}

	public List<PricingPlanItem> getOldItems(){
		return getItemsByNewField(false);
	}

	public List<PricingPlanItem> getNewItems(){
		return getItemsByNewField(true);
	}

	/**
	 * Builds a new list each call, keeping only items whose getIsNew matches; an item with id 0
	 * lands in the new list, any other id in the old one.
	 */
	private List<PricingPlanItem> getItemsByNewField(boolean isNew) {
		ArrayList<PricingPlanItem> filtered = new ArrayList<>();
		for(PricingPlanItem i: this.getItems()){
			if(i.getIsNew() == isNew)
				filtered.add(i);
		}
		return filtered;
	}

	/**
	 * Stops at the first item with id 0, so an empty list gives false.
	 */
	public boolean hasNewItems(){
		for(PricingPlanItem i: this.getItems()){
			if(i.getIsNew())
				return true;
		}
		return false;
	}

	public List<OfferHeader> getUsingOffers() {
		return usingOffers;
	}

	public void setUsingOffers(List<OfferHeader> usingOffers) {
		this.usingOffers = usingOffers;
	}

	public void addItem(PricingPlanItem item) {
		items.add(item);

	}

	/**
	 * Checks only the plan id, not its items; a plan with id -1 is new even if all its items have
	 * ids.
	 */
	public boolean isNew() {
		return pricingPlanId < 0;
	}

	/**
	 * Sized to the source list; each copy from duplicate() keeps the action, prefix and credits
	 * but not the id, so every copy reads as new.
	 */
	public List<PricingPlanItem> duplicateItems() {
		List<PricingPlanItem> newItems = new ArrayList<PricingPlanItem>(items.size());
		for (PricingPlanItem item : items) {
			newItems.add(item.duplicate());
		}
		return newItems;
	}

	/**
	 * Retrieves the pricing plan item using the item id
	 * @param id
	 * @return pricing plan item
	 */
	public PricingPlanItem getItem(long id){
		// A null items list and an id with no match both give null, so callers must check the
		// result.
		if(null != items) {
			for (PricingPlanItem item : items) {
				if (id == item.getId()) {
					return item;
				}
			}
			return null;
		}else{
			return null;
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		PricingPlan that = (PricingPlan) o;

		// Compares id, name and description only; items and usingOffers play no part, so two plans
		// with different items can be equal.
		return pricingPlanId == that.pricingPlanId && (name != null ? name.equals(that.name) : that.name == null) &&
				(description != null ? description.equals(that.description) : that.description == null);
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into 32 bits by XOR-ing its high and low halves; for the default id
		// -1 that is 0xFFFFFFFF ^ 0xFFFFFFFF, giving 0.
		int result = (int) (pricingPlanId ^ (pricingPlanId >>> 32));
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (description != null ? description.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PricingPlan [pricingPlanId=");
		builder.append(pricingPlanId);
		builder.append(", ");
		if (name != null) {
			builder.append("name=");
			builder.append(name);
			builder.append(", ");
		}
		// Null name and description are skipped, but each appended field keeps its trailing ", "
		// before the closing bracket.
		if (description != null) {
			builder.append("description=");
			builder.append(description);
			builder.append(", ");
		}
		if (items != null) {
			builder.append("items=");
			builder.append(items);
			builder.append(", ");
		}
		builder.append("]");
		return builder.toString();
	}
}
