/*
 * Serializable holder of per-gateway log counts, one counter per log category, tagged with the
 * gateway, site and usernames. Only the gateway id, and optionally a username, can be given at
 * construction; the site id, main username and every count are filled through setters afterwards.
 * The class defines no equals or hashCode, so instances compare by identity.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;

public class UserStatisticsRecord implements Serializable {

	private static final long serialVersionUID = 1922197241239973879L;

	private String mainUsername;
	private Id siteId;
	private Id gatewayId;
	private String username;
	/**
	 * Each counter starts at zero, so a category that is never set reads as zero rather than as
	 * missing.
	 */
	private long videoRecordLogsCount = 0;
	private long alarmLogsCount = 0;
	private long alertLogsCount = 0;
	private long armDisarmLogsCount = 0;
	private long technicalLogsCount = 0;
	private long scenarioLogsCount = 0;

	/**
	 * There is no no-argument constructor, so every instance is created with a gateway id, which
	 * nothing here checks for null.
	 */
	public UserStatisticsRecord(Id gatewayId){
		this.gatewayId = gatewayId;
	}
	
	/**
	 * The username is stored beside the gateway; mainUsername is only ever set through its setter.
	 */
	public UserStatisticsRecord(Id gatewayId, String username){
		this.gatewayId = gatewayId;
		this.username = username;
	}
	
	public Id getGatewayId() {
		return gatewayId;
	}

	public void setGatewayId(Id gatewayId) {
		this.gatewayId = gatewayId;
	}

	public Id getSiteId() {
		return siteId;
	}

	public void setSiteId(Id siteId) {
		this.siteId = siteId;
	}

	public String getMainUsername() {
		return mainUsername;
	}

	public void setMainUsername(String mainUsername) {
		this.mainUsername = mainUsername;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public long getVideoRecordLogsCount() {
		return videoRecordLogsCount;
	}

	public void setVideoRecordLogsCount(long videoRecordLogsCount) {
		this.videoRecordLogsCount = videoRecordLogsCount;
	}

	public long getAlarmLogsCount() {
		return alarmLogsCount;
	}

	public void setAlarmLogsCount(long alarmLogsCount) {
		this.alarmLogsCount = alarmLogsCount;
	}
	
	public long getArmDisarmLogsCount() {
		return armDisarmLogsCount;
	}

	public void setArmDisarmLogsCount(long armDisarmLogsCount) {
		this.armDisarmLogsCount = armDisarmLogsCount;
	}

	public long getTechnicalLogsCount() {
		return technicalLogsCount;
	}

	public void setTechnicalLogsCount(long technicalLogsCount) {
		this.technicalLogsCount = technicalLogsCount;
	}

	public long getScenarioLogsCount() {
		return scenarioLogsCount;
	}

	public void setScenarioLogsCount(long scenarioLogsCount) {
		this.scenarioLogsCount = scenarioLogsCount;
	}
	
	
	/**
	 * @return the alertLogsCount
	 */
	public long getAlertLogsCount() {
		return alertLogsCount;
	}

	/**
	 * @param alertLogsCount the alertLogsCount to set
	 */
	public void setAlertLogsCount(long alertLogsCount) {
		this.alertLogsCount = alertLogsCount;
	}

	@Override
	public String toString() {
		// Prints every field, including null ids and usernames and zero counts.
		return "UserStatisticsRecord [gatewayId=" + gatewayId + ", siteId=" + siteId + ", mainUsername="
				+ mainUsername + ", username=" + username + ", videoRecordLogsCount=" + videoRecordLogsCount
				+ ", alarmLogsCount=" + alarmLogsCount + ", alertLogsCount=" + alertLogsCount + ", armDisarmLogsCount=" + armDisarmLogsCount + ", technicalLogsCount=" + technicalLogsCount
				+ ", scenarioLogsCount=" + scenarioLogsCount + "]";
	}

}
