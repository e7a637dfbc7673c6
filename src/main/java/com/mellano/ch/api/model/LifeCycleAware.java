package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.LifeCycleStatus;

/**
 * Collect all the BO services that are life cycle aware.
 * 
 */
public interface LifeCycleAware {
	/**
	 * Gets the Life cycle status
	 * 
	 * @return the lifeCycleStatus
	 */
	LifeCycleStatus getLifeCycleStatus();

	/**
	 * Sets the Life cycle status
	 * 
	 * @param lifeCycleStatus
	 *            the lifeCycleStatus to set
	 */
	void setLifeCycleStatus(LifeCycleStatus lifeCycleStatus);
}
