/*
 * Scenario event that carries the state string reported for one device, with the gateway id held
 * by the ScenarioEvent base.
 */
package com.mellano.ch.api.model;

public class SensorStateEvent extends ScenarioEvent {

    private static final long serialVersionUID = 1L;
    private Id                deviceId;
    private String            state;

    public SensorStateEvent() {

    }

    /**
     * The gatewayId goes to the base constructor, while deviceId and state are kept here as given.
     */
    public SensorStateEvent(Id gatewayId, Id deviceId, String state) {
        super(gatewayId);
        this.deviceId = deviceId;
        this.state = state;
    }

    public Id getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Id deviceId) {
        this.deviceId = deviceId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return this.state;
    }

    @Override
    public String toString() {
        // Nests the base class's own toString inside the brackets, after this event's two fields.
        return "SensorStateEvent [deviceId=" + deviceId + ", state=" + state + ", " + super.toString() + "]";
    }

}
