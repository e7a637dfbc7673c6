/*
 * Response listing AvailableCode entries, each holding an id, a user code id and a subscriber
 * gateway id as strings, plus a list of BasePartition. The list starts as an empty ArrayList, so a
 * fresh response holds no codes rather than null, and the getter returns that live list for
 * callers to fill. Both constructors leave it in place; the three-argument one also forwards the
 * success and fault details to the parent.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.BasePartition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AvailableCodesResponse extends MobileHomeServiceResponse {
	
	private List<AvailableCode> availableCodes = new ArrayList<>();
	
	public AvailableCodesResponse() {
	}
	
	public AvailableCodesResponse(boolean success, String faultCode, String faultDescription) {
		super(success, faultCode, faultDescription);
	}

	public List<AvailableCode> getAvailableCodes() {
		return availableCodes;
	}

	public void setAvailableCodes(List<AvailableCode> availableCodes) {
		this.availableCodes = availableCodes;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("AvailableCodesResponse [");
		// Only the code list is printed here; nothing from the base response is added.
		if (availableCodes != null) {
			builder.append("availableCodes=");
			builder.append(availableCodes);
		}
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Nested plain value type: the full constructor sets all four fields in one call, and the
	 * empty one leaves them null.
	 */
	public static class AvailableCode implements Serializable {
				
		private String id;
		
		private String userCodeId;
		
		private String subscriberGatewayId;
		
		private List<BasePartition>  partitions;
		
		public AvailableCode() {
			super();
		}

		public AvailableCode(String id, String userCodeId,
				String subscriberGatewayId, List<BasePartition> partitions) {
			super();
			this.id = id;
			this.userCodeId = userCodeId;
			this.subscriberGatewayId = subscriberGatewayId;
			this.partitions = partitions;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getUserCodeId() {
			return userCodeId;
		}

		public void setUserCodeId(String userCodeId) {
			this.userCodeId = userCodeId;
		}

		public String getSubscriberGatewayId() {
			return subscriberGatewayId;
		}

		public void setSubscriberGatewayId(String subscriberGatewayId) {
			this.subscriberGatewayId = subscriberGatewayId;
		}

		public List<BasePartition> getPartitions() {
			return partitions;
		}

		public void setPartitions(List<BasePartition> partitions) {
			this.partitions = partitions;
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("AvailableCodesResponse [");
			// Each null field is skipped along with its separator, e.g. id a, partitions [] and
			// the rest null give AvailableCodesResponse [id=a, partitions=[]].
			if (id != null) {
				builder.append("id=");
				builder.append(id);
				builder.append(", ");
			}
			if (userCodeId != null) {
				builder.append("userCodeId=");
				builder.append(userCodeId);
				builder.append(", ");
			}
			if (subscriberGatewayId != null) {
				builder.append("subscriberGatewayId=");
				builder.append(subscriberGatewayId);
				builder.append(", ");
			}
			if (partitions != null) {
				builder.append("partitions=");
				builder.append(partitions);
			}
			builder.append("]");
			return builder.toString();
		}
		
	}
	
}
