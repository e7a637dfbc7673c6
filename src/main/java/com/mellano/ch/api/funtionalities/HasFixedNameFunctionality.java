/*
 * Functionality that holds one flag saying whether the name is fixed. clone passes the Id through
 * the constructor and copies the flag through reset.
 */
package com.mellano.ch.api.funtionalities;

import com.mellano.ch.api.model.Id;

public class HasFixedNameFunctionality extends AbstractFunctionality {

	private static final long serialVersionUID = 5125782455659881609L;

	private boolean hasFixedName;
	
	public HasFixedNameFunctionality(Id id) {
		super(id);
	}

	@Override
	public Object clone(){
		HasFixedNameFunctionality cloned = new HasFixedNameFunctionality(getId());
		cloned.reset(this);
		return cloned;
	}

	@Override
	public void reset(Object model) {
		// Reads the other object's field directly, and an object of any other type is ignored.
		if (model instanceof HasFixedNameFunctionality)
			this.hasFixedName = ((HasFixedNameFunctionality)model).hasFixedName;
	}

	public HasFixedNameFunctionality() {
		hasFixedName = false;
	}

	public HasFixedNameFunctionality(boolean hasFixedName) {
		this.hasFixedName = hasFixedName;
	}

	public boolean isHasFixedName() {
		return hasFixedName;
	}

	public void setHasFixedName(boolean hasFixedName) {
		this.hasFixedName = hasFixedName;
	}

	@Override
	public String toString() {
		// The text carries only the flag, without the Id or XML from the base class.
		return "HasFixedNameFunctionality [hasFixedName=" + hasFixedName + "]";
	}

}
