/*
 * Records one scheduled or performed step of a streaming session: when it was added, its type,
 * reason and description, when it was handled, a tie-break order, an execution time and optionally
 * a replacement device. Actions sort by event time and then by order, while equality and hashing
 * look only at the device fields, event time and order. A null handled time marks an action as
 * still pending, and the session cache depends on this when it replaces or removes actions.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.LogRecordReason;
import com.mellano.ch.api.model.enums.VideoSessionActionType;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Data object describing every particular action which was performed within streming session.
 *
 */
public class VideoSessionAction implements Serializable, Comparable<VideoSessionAction> {

	private static final long serialVersionUID = 1L;

	private Date eventTime;
	private VideoSessionActionType eventType;
	private String eventDescription;
	private Date eventHandled;
	private LogRecordReason reason;
	/**
	 * Breaks ties between actions that share an event time, and lower values sort first.
	 */
	private int order;
	
	private Date eligibleForExec;
	
	private Id deviceId;
	private String deviceSerial;
	
	
	public VideoSessionAction() {
		super();
	}
	
	public Date getEventTime() {
		return eventTime;
	}

	public VideoSessionAction(Date eventTime, int order, VideoSessionActionType eventType, LogRecordReason reason) {
		// Description, handled time, execution time and device fields stay null.
		super();
		this.eventTime = eventTime;
		this.eventType = eventType;
		this.order = order;
		setReason(reason);
	}

	public void setEventTime(Date eventTime) {
		this.eventTime = eventTime;
	}
	

	public VideoSessionActionType getEventType() {
		return eventType;
	}


	public void setEventType(VideoSessionActionType eventType) {
		this.eventType = eventType;
	}


	public String getEventDescription() {
		return eventDescription;
	}


	public void setEventDescription(String eventDescription) {
		this.eventDescription = eventDescription;
	}


	public Date getEventHandled() {
		return eventHandled;
	}


	public void setEventHandled(Date eventHandled) {
		this.eventHandled = eventHandled;
	}


	public LogRecordReason getReason() {
		return reason;
	}


	public void setReason(LogRecordReason reason) {
		this.reason = reason;
	}


	public int getOrder() {
		return order;
	}


	public void setOrder(int order) {
		this.order = order;
	}
	
	public Date getEligibleForExec() {
		return eligibleForExec;
	}

	public void setEligibleForExec(Date eligibleForExec) {
		this.eligibleForExec = eligibleForExec;
	}

	@Override
	public int compareTo(VideoSessionAction o) {
		// Both event times must be non-null, or this throws a NullPointerException. For example,
		// if two actions share an instant and have orders 2 and 1, the action with order 1 comes
		// first. The device fields play no part here, so a zero result does not mean that equals
		// returns true.
		int sort = this.getEventTime().compareTo(o.getEventTime());
		if(sort == 0){
			sort = Integer.compare(this.order, o.getOrder());
		}
		return sort;
	}

	public Id getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Id deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceSerial() {
		return deviceSerial;
	}

	public void setDeviceSerial(String deviceSerial) {
		this.deviceSerial = deviceSerial;
	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer("VideoSessionAction." + this.getEventType() + "\n");
		// A new formatter is built on each call, because SimpleDateFormat keeps mutable state and
		// is not thread-safe to share.
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss yyyy-MM-dd", Locale.getDefault());
		if(this.getEventTime() != null){ 
			result.append("added:     " + formatter.format(this.getEventTime()) + "\n");
		} else {
			result.append("added:     " + "--- NOT YET --- " + "\n");
		}
		if(this.getEventHandled() != null){
			result.append("processed: " + formatter.format(this.getEventHandled()) + "\n");
		} 
		else {
			result.append("processed: " + "--- NOT YET --- " + "\n");
		}
		// Device lines appear only when deviceId is set, and in that case the serial is printed
		// even if it is null.
		if(this.getDeviceId() != null){
			result.append("new camera deviceId: " + this.getDeviceId() + "\n");
			result.append("new camera deviceSerial: " + this.getDeviceSerial() + "\n");
		}
		result.append("order: " + this.getOrder() + ", reason: " + this.getReason() + ", desc: " + this.getEventDescription());
		return result.toString();
	}

	@Override
	public int hashCode() {
		// Uses the same four fields as equals (deviceId, deviceSerial, eventTime, order), so equal
		// actions hash alike. Type, reason, description and handled time take no part.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((deviceId == null) ? 0 : deviceId.hashCode());
		result = prime * result + ((deviceSerial == null) ? 0 : deviceSerial.hashCode());
		result = prime * result + ((eventTime != null) ? eventTime.hashCode() : 0);
		result = prime * result + order;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		VideoSessionAction other = (VideoSessionAction) obj;
		if (deviceId == null) {
			if (other.deviceId != null)
				return false;
		} else if (!deviceId.equals(other.deviceId))
			return false;
		if (deviceSerial == null) {
			if (other.deviceSerial != null)
				return false;
		} else if (!deviceSerial.equals(other.deviceSerial))
			return false;
		if (eventTime == null) {
			if (other.eventTime != null)
				return false;
		} else if (!eventTime.equals(other.eventTime))
			return false;
		if (order != other.order)
			return false;
		return true;
	}

}
