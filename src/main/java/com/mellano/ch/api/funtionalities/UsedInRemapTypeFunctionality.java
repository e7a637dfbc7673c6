/*
 * Holds one boolean flag on top of AbstractFunctionality. clone builds a new instance with the
 * same id from getId(), then copies the flag across through reset, so clone relies on reset for
 * its state.
 */
package com.mellano.ch.api.funtionalities;

import com.mellano.ch.api.model.Id;

public class UsedInRemapTypeFunctionality extends AbstractFunctionality {

	private static final long serialVersionUID = 8693046210505433112L;
	private boolean isUsedInRemap;

	@Override
	public Object clone() {
		UsedInRemapTypeFunctionality newUsedInRemapTypeFunctionality = new UsedInRemapTypeFunctionality(getId());
		newUsedInRemapTypeFunctionality.reset(this);

		return newUsedInRemapTypeFunctionality;
	}

	@Override
	public void reset(Object other) {
		// When other is null or of any other type, instanceof is false and the flag stays as it
		// was.
		if (other instanceof UsedInRemapTypeFunctionality) {
			UsedInRemapTypeFunctionality otherFunction = (UsedInRemapTypeFunctionality) other;
			this.isUsedInRemap = otherFunction.isUsedInRemap();
		}

	}

	public UsedInRemapTypeFunctionality() {

	}

	public UsedInRemapTypeFunctionality(Id id) {
		super(id);
	}

	/**
	 * Only the flag is set here; the id comes from the superclass's no-argument constructor, which
	 * Java calls implicitly.
	 */
	public UsedInRemapTypeFunctionality(boolean isUsedInRemap) {
		this.isUsedInRemap = isUsedInRemap;
	}

	public boolean isUsedInRemap() {
		return isUsedInRemap;
	}

	public void setUsedInRemap(boolean isUsedInRemap) {
		this.isUsedInRemap = isUsedInRemap;
	}

	@Override
	public String toString() {
		return "UsedInRemapTypeFunctionality [isUsedInRemap=" + isUsedInRemap + ", " + super.toString() + "]";
	}
}
