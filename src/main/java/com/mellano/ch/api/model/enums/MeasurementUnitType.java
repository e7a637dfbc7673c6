/*
 * Lists units of measure, each with a human-readable description. The constants are marshalled by
 * name through @XmlEnum, and the description is only returned by getDescription.
 */
package com.mellano.ch.api.model.enums;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum MeasurementUnitType {
    KWH("kilowatt hour"),
    USD("United States dollar"),
    EUR("Euro"),
    CARBON_FOOTPRINT("Carbon footprint per kWh measured in pounds (lbs.)"),
    MGDL("sugar level in milligrams in deciliter"),
    MMOLL("sugar level in millimoles in liter"),
    KG("weight in killogram"),
    POUND("weight pound"),
    FAHRENHEIT("temperature in a Fahrenheit degrees"),
    CELSIUS("temperature in a Celsius degrees"),
    PERCENTAGE("percentage"),
    LUMINANCE("luminance"),
    NONE("None");

    private final String description;

    /**
     * The constructor argument is stored as the description, whatever the parameter is called.
     */
    MeasurementUnitType(String notificationType) {
        this.description = notificationType;
    }

    public String getDescription() {
        return description;
    }
}
