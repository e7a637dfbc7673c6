/*
 * Describes one line of a pricing plan: a billable action, a dialed prefix and two credit amounts,
 * one charged within an allowance and one for excess consumption. An id of 0 marks the item as
 * new, and duplicate() relies on that by leaving the copy's id at 0.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.utils.localization.LocalizableComplexField;
import com.mellano.ch.utils.localization.LocalizableEntity;

import java.io.Serializable;

@LocalizableEntity
public class PricingPlanItem implements Serializable {
	private static final long serialVersionUID = 1L;

	@LocalizableComplexField
	private BillableAction billableAction;

	@LocalizableComplexField
	private DialedPrefix dialedPrefix;

	/**
	 * Both credit amounts default to 1 until a setter changes them.
	 */
	private int creditsWithinAllowance = 1;

	private int creditsInExcessConsumption = 1;
	/**
	 * 0 is the marker getIsNew checks, so any item whose id was never set counts as new.
	 */
	private long id =0;

	public BillableAction getBillableAction() {
		return billableAction;
	}

	public void setBillableAction(BillableAction billableAction) {
		this.billableAction = billableAction;
	}

	public DialedPrefix getDialedPrefix() {
		return dialedPrefix;
	}

	public void setDialedPrefix(DialedPrefix dialedPrefix) {
		this.dialedPrefix = dialedPrefix;
	}

	public int getCreditsWithinAllowance() {
		return creditsWithinAllowance;
	}

	public void setCreditsWithinAllowance(int creditsWithinAllowance) {
		this.creditsWithinAllowance = creditsWithinAllowance;
	}

	public int getCreditsInExcessConsumption() {
		return creditsInExcessConsumption;
	}

	public void setCreditsInExcessConsumption(int creditsInExcessConsumption) {
		this.creditsInExcessConsumption = creditsInExcessConsumption;
	}

	/**
	 * Copies the action and prefix references, not new objects, so the copy shares them with the
	 * source; the id is not copied, so the result always has id 0 and reports itself as new.
	 */
	public PricingPlanItem duplicate() {
		PricingPlanItem item = new PricingPlanItem();
		item.setBillableAction(billableAction);
		item.setDialedPrefix(dialedPrefix);
		item.setCreditsWithinAllowance(creditsWithinAllowance);
		item.setCreditsInExcessConsumption(creditsInExcessConsumption);
		return item;
	}

	public void setId(long id) {
		this.id = id;
	}
	public long getId() {
		return this.id;
	}
	/**
	 * Used by PricingPlan to split items into old and new lists.
	 */
	public boolean getIsNew(){
		return id == 0;
	};

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PricingPlanItem [id=");
		// The id is always printed; action and prefix are left out when null, while both credit
		// amounts always appear.
		builder.append(id);
		builder.append(", ");
		if (billableAction != null) {
			builder.append("billableAction=");
			builder.append(billableAction);
			builder.append(", ");
		}
		if (dialedPrefix != null) {
			builder.append("dialedPrefix=");
			builder.append(dialedPrefix);
			builder.append(", ");
		}
		builder.append("creditsWithinAllowance=");
		builder.append(creditsWithinAllowance);
		builder.append(", creditsInExcessConsumption=");
		builder.append(creditsInExcessConsumption);
		builder.append("]");
		return builder.toString();
	}
}
