/*
 * Caches the state of one ongoing streaming session for a gateway: the stream details, status,
 * device, lock and recording flags, timestamps and a list of pending and handled actions.
 * getActions creates the action list lazily, and the add and remove helpers edit it in place,
 * treating an action as pending while its handled time is null. computeRecordingLeftTime derives
 * the remaining recording time from lastUpdate. toString prints the actions in sorted order
 * without reordering the stored list.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.VideoSessionActionType;
import com.mellano.ch.api.model.enums.VideoSessionStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * Data object with cache of ongoing session parameters that includes:
 * session parameters,
 * session types,
 * Id of user device,
 * streaming history
 * 
 */
public class VideoSessionInProgress implements Serializable{

	private static final long serialVersionUID = 1L;

	private VideoSession session;
	private VideoSessionStatus sessionStatus;
    private Id gatewayId;
    private Id deviceId;
    private String deviceSerial;
    private boolean locked;
    
    private String recordingName;
    
    private boolean recording;
    private Date lastUpdate;
    private Date nextAction;
    
    private List<VideoSessionAction> actions;


	public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public VideoSession getSession() {
		return session;
	}

	public void setSession(VideoSession session) {
		this.session = session;
	}

	public VideoSessionStatus getSessionStatus() {
		return sessionStatus;
	}

	public void setSessionStatus(VideoSessionStatus sessionStatus) {
		this.sessionStatus = sessionStatus;
	}

	public Id getGatewayId() {
		return gatewayId;
	}

	public void setGatewayId(Id gatewayId) {
		this.gatewayId = gatewayId;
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

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public String getRecordingName() {
        return recordingName;
    }

    public void setRecordingName(String recordingName) {
        this.recordingName = recordingName;
    }

	public boolean isRecording() {
		return recording;
	}

	public Date getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(Date lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public Date getNextAction() {
		return nextAction;
	}

	public void setNextAction(Date nextAction) {
		this.nextAction = nextAction;
	}

	public List<VideoSessionAction> getActions() {
		// Creates the list on first access, so callers never see null. The list returned is the
		// live backing list, not a copy.
		if(actions == null){
			this.actions = new ArrayList<VideoSessionAction>();
		}
		return actions;
	}

	public void setActions(List<VideoSessionAction> history) {
		this.actions = history;
	}
	
	public void addToActions(VideoSessionAction item){
		this.getActions().add(item);
	}

	public void addIfLater(VideoSessionAction item) {
		// Scans from the end for a pending action of the same type with an earlier event time, and
		// puts the item in that slot so the list position is kept. For example, a pending type-T
		// action at 10:00 is replaced by a type-T item at 10:05. A type-T item at 09:55 matches
		// nothing and is appended, so two pending actions of one type can then coexist.
		VideoSessionActionType type = item.getEventType();
		for(int i = this.getActions().size() - 1; i >= 0; i--){
			VideoSessionAction action = this.getActions().get(i);
			if(action.getEventType() == type && action.getEventHandled() == null && action.getEventTime().getTime() < item.getEventTime().getTime()){
				this.getActions().remove(i);
				this.getActions().add(i, item);
				return;
			}
		}
		this.getActions().add(item);
	}

	public void addIfEarlier(VideoSessionAction item) {
		// Mirrors addIfLater. It replaces the last pending same-type action whose time is later
		// than the item's, and otherwise appends. Handled actions are never replaced.
		VideoSessionActionType type = item.getEventType();
		for(int i = this.getActions().size() - 1; i >= 0; i--){
			VideoSessionAction action = this.getActions().get(i);
			if(action.getEventType() == type && action.getEventHandled() == null && action.getEventTime().getTime() > item.getEventTime().getTime()){
				this.getActions().remove(i);
				this.getActions().add(i, item);
				return;
			}
		}
		this.getActions().add(item);
	}
	
	public void removeActionByType(VideoSessionActionType type){
		if(this.getActions().size() == 0) return;
		// Walks backwards, so each removal shifts only indices already visited. Handled actions of
		// the type are kept.
		for(int i = this.getActions().size() - 1; i >= 0; i--){
			VideoSessionAction action = this.getActions().get(i);
			if(action.getEventType() == type && action.getEventHandled() == null){
				this.getActions().remove(i);
			}
		}
	}
	
	public VideoSessionAction getActionByType(VideoSessionActionType type){
		// Reads the field directly instead of calling getActions, so a null list yields null
		// without creating one. Returns the first match in list order, whether handled or not.
		if(CollectionUtils.isEmpty(this.actions))
			return null;
		Iterator<VideoSessionAction> iterator = this.actions.iterator();
		while(iterator.hasNext()){
			VideoSessionAction action = iterator.next();
			if(action.getEventType() == type){
				return action;
			}
		}
		return null;
	}

	/**
	 * Overload resolution picks the single-argument method above when one type is passed. This
	 * method removes pending actions whose type is any of the given ones.
	 */
	public void removeActionByType(VideoSessionActionType...types){
		if(this.getActions().size() == 0) return;
		if(types == null) return;
		if(types.length == 0) return;
		List<VideoSessionActionType> list = Arrays.asList(types);
		for(int i = this.getActions().size() - 1; i >= 0; i--){
			VideoSessionAction action = this.getActions().get(i);
			if(list.indexOf(action.getEventType()) > -1 && action.getEventHandled() == null){
				this.getActions().remove(i);
			}
		}
	}

	/**
	 * Recording counts as expired once the time since lastUpdate exceeds the duration minus a 2000
	 * ms margin, so any nonzero result is at least 2000. Example: with a duration of 60000, an
	 * elapsed 50000 gives 10000, while an elapsed 58500 exceeds 58000 and gives 0. A null
	 * lastUpdate makes the elapsed time the whole epoch time, so the result is 0. The result is
	 * also 0 when not recording.
	 */
	public long computeRecordingLeftTime(int videoRecordingDurationInMilliseconds) {
		
		long leftTime = 0;
		if (this.isRecording()) {
			
			long now = System.currentTimeMillis();
			long lastUpdateTime = (lastUpdate != null) ? lastUpdate.getTime() : 0;

	        boolean isExpired = (now - lastUpdateTime > videoRecordingDurationInMilliseconds - 2000);
	        if (!isExpired) {
	        	// the recording is in the way...
	        	leftTime = videoRecordingDurationInMilliseconds - (now - lastUpdateTime);
	        }
		}
		
		return leftTime;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("VideoSessionInProgress_GW" + gatewayId + " [\n  session=");
		builder.append(session);
		builder.append(",\n  sessionStatus=");
		builder.append(sessionStatus);
		builder.append(",\n  gatewayId=");
		builder.append(gatewayId);
		builder.append(",\n  deviceId=");
		builder.append(deviceId);
		builder.append(",\n  deviceSerial=");
		builder.append(deviceSerial);
		builder.append(",\n  locked=");
		builder.append(locked);
		builder.append(",\n  recordingName=");
		builder.append(recordingName);
		builder.append(",\n  lastUpdate=");
		builder.append(lastUpdate);
		builder.append(",\n  recording=");
		builder.append(recording);
		builder.append(",\n  nextAction=");
		builder.append(nextAction);
		builder.append(",\n  actions=[");
		if(this.actions != null){
			// Sorts a copy through compareTo, so the stored order stays intact. Every action needs
			// a non-null event time here.
			List<VideoSessionAction> sorted = new ArrayList<VideoSessionAction>(this.actions);
			Collections.sort(sorted);
			for (VideoSessionAction action : sorted) {
				builder.append("\n--------------------\n" + action.toString());
			}
		}
		builder.append(",\n  ]");
		builder.append("\n]");
		return builder.toString();
	}

}
