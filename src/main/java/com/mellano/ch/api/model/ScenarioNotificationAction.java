/*
 * A scenario action that holds a list of notification targets and a log id. targets starts as an
 * empty list, so addTarget works at once, while setTargets stores whatever list it is given.
 */
package com.mellano.ch.api.model;

import java.util.ArrayList;
import java.util.List;

public class ScenarioNotificationAction extends AbstractScenarioAction {
	private static final long serialVersionUID = 1L;

	/**
	 * -1 stays in place when the no-arg constructor is used and setLogId is never called.
	 */
	private long logId = -1;
	private List<EventNotificationTarget> targets = new ArrayList<EventNotificationTarget>();

	public ScenarioNotificationAction() {}

	public ScenarioNotificationAction(long logId) {
		this.logId = logId;
	}

	public void setTargets(List<EventNotificationTarget> targets) {
		this.targets = targets;
	}

	public List<EventNotificationTarget> getTargets() {
		return targets;
	}

	public void addTarget(EventNotificationTarget target) {
		targets.add(target);
	}

	public long getLogId() {
		return logId;
	}

	public void setLogId(long logId) {
		this.logId = logId;
	}

	@Override
	public String toString() {
		// Only the targets are printed; logId does not appear in this text.
		return "ScenarioNotificationAction [targets=" + targets + "]";
	}

}
