/*
 * Pairs a MeasurementType with a Float value and binds both as required XML attributes of the
 * ValueMeasurement type. Under default JAXB access, the binding goes through the annotated
 * getters.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.enums.MeasurementType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ValueMeasurement")
public class Measurement implements Serializable {

    private static final long serialVersionUID = 362478099382929838L;
   
    private MeasurementType type;
    /**
     * The value is a boxed Float, so it can stay null until it is set.
     */
    private Float value;
    
    public Measurement(MeasurementType type, Float value){
        this.type = type;
        this.value = value;
    }
    
    /**
     * JAXB uses this no-argument constructor to create instances while reading, and both fields
     * stay null until their setters run.
     */
    public Measurement(){
        
    }
    
    @XmlAttribute(required=true)
    public  MeasurementType getType() {
        return type;
    }
    public void setType(MeasurementType type) {
        this.type = type;
    }
    @XmlAttribute(required=true)
    public Float getValue() {
        return value;
    }
    public void setValue(Float value) {
        this.value = value;
    }
    @Override
    public String toString() {
        return "Measurement [type=" + type + ", value=" + value + "]";
    }
      
}
