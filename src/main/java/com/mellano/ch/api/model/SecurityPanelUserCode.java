package com.mellano.ch.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SecurityPanelUserCode implements Serializable {
	public static final String USER_CODE_FOR_DELETE = "0000";
	private static final long serialVersionUID = 1L;
	public static final Integer MASTER_USER_CODE_ID = 1;
	private Id id;
	private Integer userCodeId;		
	private String userCode;	
	private Id subscriberGatewayId;	
	private List<BasePartition> partitions;
	private Boolean status;

	public SecurityPanelUserCode() {
		
	}
	
	/**
	 * Copy constructor. Partitions are copied one by one through BasePartition's copy constructor,
	 * and a null list stays null. The Id fields are shared with the source.
	 */
	public SecurityPanelUserCode(SecurityPanelUserCode spUserCode) {
		this.id = spUserCode.id;
		this.userCodeId = spUserCode.userCodeId;
		this.userCode = spUserCode.userCode;
		this.subscriberGatewayId = spUserCode.subscriberGatewayId;
		if (spUserCode.partitions != null) {
			this.partitions = new ArrayList<BasePartition>();
			for (BasePartition next : spUserCode.partitions) {
				this.partitions.add(new BasePartition(next));
			}
		}
		this.status = spUserCode.status;
	}
	
	/**
	 * Gets the id
	 * @return The id
	 */
	public Id getId() {
		return id;
	}

	/**
	 * sets the id
	 * @param id The id to set
	 */
	public void setId(Id id) {
		this.id = id;
	}

	/**
	 * Gets the userCodeId
	 * @return The userCodeId
	 */
	public Integer getUserCodeId() {
		return userCodeId;
	}

	/**
	 * sets the userCodeId
	 * @param userCodeId The userCodeId to set
	 */
	public void setUserCodeId(Integer userCodeId) {
		this.userCodeId = userCodeId;
	}
	
	/**
	 * Gets the userCode
	 * @return The userCode
	 */
	public String getUserCode() {
		return userCode;
	}

	/**
	 * sets the userCode
	 * @param userCode The userCode to set
	 */
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	
	/**
	 * @return the subscriberGatewayId
	 */
	public Id getSubscriberGatewayId() {
		return subscriberGatewayId;
	}

	/**
	 * @param subscriberGatewayId the subscriberGatewayId to set
	 */
	public void setSubscriberGatewayId(Id subscriberGatewayId) {
		this.subscriberGatewayId = subscriberGatewayId;
	}			

	/**
	 * Gets the partitions
	 * @return The partitions
	 */
	public List<BasePartition> getPartitions() {
		return partitions;
	}

	/**
	 * sets the partitions
	 * @param partitions The partitions to set
	 */
	public void setPartitions(List<BasePartition> partitions) {
		this.partitions = partitions;
	}
	
	/**
	 * Partition name n sets bit n - 1. For example, names "1" and "3" give 1 + 4 = 5. Null or
	 * empty names and values of 0 or below are skipped. A non-numeric name throws
	 * NumberFormatException.
	 */
	public int getPartitionsBitmask() {
		int bitmask = 0;
		if (partitions != null) {
			for (int i=0; i<partitions.size(); i++) {
				if (partitions.get(i).getPartitionName() != null && partitions.get(i).getPartitionName().length() > 0) {
					int partition = Integer.parseInt(partitions.get(i).getPartitionName());
					if (partition > 0) {
						bitmask += (int) Math.pow(2, partition - 1);
					}
				}				
			}
		}
		return bitmask;
	}
	
	/**
	 * Inverse of getPartitionsBitmask: 5 gives partitions "1" and "3", and 0 gives an empty list.
	 * Existing partitions with a matching name are reused so their other data survives. Partitions
	 * whose bit is clear are dropped.
	 */
	public void setPartitionsBitmask(int bitmask) {
		
		char[] binary = Integer.toBinaryString(bitmask).toCharArray();		
		List<Integer> partitions = new ArrayList<Integer>();
		for (int i=binary.length-1; i>=0; i--) {
			if (binary[i] == '1') {
				// Turns a character position into a 1-based bit number counted from the right. For
				// "101", i = 2 gives 1 and i = 0 gives 3.
				partitions.add(new Integer(binary.length - i));
			}
		}

		List<BasePartition> partitionsToSet = new ArrayList<BasePartition>();
		
		for (int i=0; i<partitions.size(); i++) {
			String partitionName = (partitions.get(i)) + "";
			BasePartition partToSet = null;
			
			// reuse an existing partition with the same name, if any
			if (getPartitions() != null) {
				for (BasePartition part : getPartitions()) {
					if (partitionName.equals(part.getPartitionName())) {
						partToSet = part;
						break;
					}
				}
			}
			
			if (partToSet == null) {
				partToSet = new BasePartition();
				partToSet.setPartitionName(partitionName);
			}
			
			partitionsToSet.add(partToSet);
		}
		
		setPartitions(partitionsToSet);
	}
	
	/**
	 * @return the status
	 */
	public Boolean getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(Boolean status) {
		this.status = status;
	}

	@Override
	public String toString() {		
		return "SecurityPanelUserCode [id=" + id + ", userCodeId=" + userCodeId
				+ ", userCode=" + userCode + ", subscriberGatewayId="
				+ subscriberGatewayId + ", partitions=" + partitions + ", status="
				+ status + "]";
	}
}
