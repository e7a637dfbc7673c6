package com.mellano.ch.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Represents a descriptability (= aggregate of descriptors) in the API.<br>
 * Holds the {@link Descriptor}s (i.e. aggregation) of the descriptability.
 */
public class Descriptable implements Serializable {

    /**
     * Fixed serial version; changing it breaks deserializing earlier instances.
     */
    private static final long serialVersionUID = 1L;

    /** The descriptors. */
    private List<Descriptor> descriptors = new ArrayList<>();

    /**
     * Adds a new descriptor.
     *
     * @param name
     *            the name
     * @param description
     *            the description
     */
    public void addDescriptor(String name, String description) {
        // Duplicates are allowed and the list keeps insertion order.
        this.descriptors.add(new Descriptor(name, description));
    }

    /**
     * Adds a new descriptor.
     *
     * @param descriptor
     *            the new descriptor
     */
    public void addDescriptor(Descriptor descriptor) {
        this.descriptors.add(descriptor);
    }

    /**
     * Gets the descriptors.
     *
     * @return the descriptors
     */
    public List<Descriptor> getDescriptors() {
        // Returns the live list, so callers can change this object's descriptors through it.
        return this.descriptors;
    }

    /**
     * Sets the descriptors.
     *
     * @param descriptors
     *            the new descriptors
     */
    public void setDescriptors(List<Descriptor> descriptors) {
        // Passing null makes any later addDescriptor call throw NullPointerException.
        this.descriptors = descriptors;
    }

    /**
     * Gets the hash code.
     *
     * @return the hash code
     */
    @XmlTransient
    public int getHashCode() {
        // Exposes hashCode() under a bean-style name; @XmlTransient keeps JAXB from mapping it as
        // a property.
        return hashCode();
    }
}
