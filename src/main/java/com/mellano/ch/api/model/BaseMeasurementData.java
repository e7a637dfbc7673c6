/*
 * Abstract base for measurement records. It names the gateway and device serial a reading came
 * from, plus the event date, the timezone and a numeric id. @XmlSeeAlso lists Measurement,
 * MeasurementDto and MultiValueMeasurementDto so that JAXB binds them along with this type.
 * Subclasses call one of the two protected constructors and fill the remaining fields through
 * setters.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;

@XmlSeeAlso({ Measurement.class, MeasurementDto.class, MultiValueMeasurementDto.class })
public abstract class BaseMeasurementData implements Serializable
{
    private static final long serialVersionUID = -4582290005615135917L;

    private long id;
    private long gatewayId;
    private String deviceSerial;
    private Date eventDate;
    private String eventTimezone;

    protected BaseMeasurementData(long gatewayId, String deviceSerial)
    {
        // Sets only the gateway and device serial; id stays 0, and the event date and timezone
        // stay null until their setters run.
        this.gatewayId = gatewayId;
        this.deviceSerial = deviceSerial;
    }
    
    protected BaseMeasurementData()
    {
    }

    /**
     * @return the id
     */
    @XmlTransient
    public long getId()
    {
        // Excluded from JAXB XML by the @XmlTransient above, so a record read from XML keeps id 0.
        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(long id)
    {
        this.id = id;
    }

    /**
     * @return the gatewayId
     */
    public long getGatewayId()
    {
        return gatewayId;
    }

    /**
     * @param gatewayId
     *            the gatewayId to set
     */
    public void setGatewayId(long gatewayId)
    {
        this.gatewayId = gatewayId;
    }

    /**
     * @return the deviceSerial
     */
    public String getDeviceSerial()
    {
        return deviceSerial;
    }

    /**
     * @param deviceSerial
     *            the deviceSerial to set
     */
    public void setDeviceSerial(String deviceSerial)
    {
        this.deviceSerial = deviceSerial;
    }

    /**
     * @return the eventDate
     */
    public Date getEventDate()
    {
        return eventDate;
    }

    /**
     * @param eventDate
     *            the eventDate to set
     */
    public void setEventDate(Date eventDate)
    {
        this.eventDate = eventDate;
    }

    /**
     * @param timezone
     *            the eventTimezone to set
     */
    public void setEventTimezone(String timezone)
    {
        // The timezone is stored as a free string with no parsing or check; the Date in eventDate
        // carries no zone of its own.
        this.eventTimezone = timezone;
    }

    public String getEventTimezone()
    {
        return this.eventTimezone;
    }

    // Prints every field, including the id that is excluded from XML; eventTimezone is labelled
    // timezone.
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("BaseMeasurementData [id=");
        builder.append(id);
        builder.append(", gatewayId=");
        builder.append(gatewayId);
        builder.append(", deviceSerial=");
        builder.append(deviceSerial);
        builder.append(", eventDate=");
        builder.append(eventDate);
        builder.append(", timezone="); 
        builder.append(eventTimezone);
        builder.append("]");
        return builder.toString();
    }
}
