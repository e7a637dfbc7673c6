/*
 * Mutable value type for a partition whose equality and hash rest on all three fields, compared
 * null-safely. The copy constructor takes a field-by-field copy of another partition.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * A security panel partition: its id, its name on the panel and the name shown to the user.
 */
public class BasePartition implements Serializable {
	private static final long serialVersionUID = 1L;

	private Id partitionId;
	private String partitionName;
	private String displayName;

	public BasePartition() {
	}

	/**
	 * aPartition must not be null; the copy shares the same Id object, not a new one.
	 */
	public BasePartition(BasePartition aPartition) {
		this.partitionId = aPartition.partitionId;
		this.partitionName = aPartition.partitionName;
		this.displayName = aPartition.displayName;
	}

	public BasePartition(Id partitionId, String partitionName, String displayName) {
		this.partitionId = partitionId;
		this.partitionName = partitionName;
		this.displayName = displayName;
	}

	public Id getPartitionId() {
		return partitionId;
	}

	public void setPartitionId(Id partitionId) {
		this.partitionId = partitionId;
	}

	public String getPartitionName() {
		return partitionName;
	}

	public void setPartitionName(String partitionName) {
		this.partitionName = partitionName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Override
	public int hashCode() {
		// Standard 31-based combination. For example, with all three fields null the result goes
		// 1, then 31, then 961, then 29791.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((partitionId == null) ? 0 : partitionId.hashCode());
		result = prime * result + ((partitionName == null) ? 0 : partitionName.hashCode());
		result = prime * result + ((displayName == null) ? 0 : displayName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Exact class match, so a subclass instance never equals a plain BasePartition, even with
		// the same fields.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		BasePartition other = (BasePartition) obj;
		// Each field is compared null-safely: two nulls match, while a null against a value does
		// not.
		if (partitionId == null) {
			if (other.partitionId != null) {
				return false;
			}
		} else if (!partitionId.equals(other.partitionId)) {
			return false;
		}
		if (partitionName == null) {
			if (other.partitionName != null) {
				return false;
			}
		} else if (!partitionName.equals(other.partitionName)) {
			return false;
		}
		if (displayName == null) {
			if (other.displayName != null) {
				return false;
			}
		} else if (!displayName.equals(other.displayName)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "BasePartition [partitionId=" + partitionId + ", partitionName=" + partitionName + ", displayName="
				+ displayName + "]";
	}
}
