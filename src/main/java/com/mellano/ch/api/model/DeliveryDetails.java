package com.mellano.ch.api.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * POJO Class for Representing Delivery details.
 *
 */
public class DeliveryDetails implements Serializable {

    /**
     * Fixed serial version; changing it breaks deserializing earlier instances.
     */
    private static final long serialVersionUID = -6414921310302239089L;

    /** Title of the recipient. */
    private String title;

    /** First name of the customer. */
    private String firstName;

    /** Last name of the customer. */
    private String lastName;

    /** Phone number of the customer. */
    private String phone;

    /** Address of the customer. */
    private Address address;

    /**
     * Default constructor.
     */
    public DeliveryDetails() {
        // The default constructor supplies an empty Address so getAddress is non-null here; the
        // other constructor and setAddress store whatever is passed, including null.
        this.address = new Address();
    }

    /**
     * Parameter constructor.
     * @param title title
     * @param firstName First name
     * @param lastName Last Name
     * @param phone phone
     * @param address Address
     */
    public DeliveryDetails(String title, String firstName, String lastName, String phone, Address address) {
        this.title = title;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.address = address;

    }

    /**
     * Set title.
     * @param title title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Get title.
     * @return title
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * get Address.
     * @return Address
     */
    public Address getAddress() {
        return address;
    }

    /**
     * set Address.
     * @param address  Address
     */
    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * @return the firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @param firstName the firstName to set
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * @return the lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * @param lastName the lastName to set
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEquals = false;
        if (obj instanceof DeliveryDetails) {
            DeliveryDetails otherCD = (DeliveryDetails)obj;
            // Phone is not compared, so two records that differ only in phone are equal;
            // instanceof also lets subclass instances match.
            isEquals = eq(this.address, otherCD.address) && eq(this.firstName, otherCD.firstName)
                    && eq(this.lastName, otherCD.lastName)
                    && eq(this.title, otherCD.title);
        }
        return isEquals;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.address, this.firstName, this.lastName, this.title);
    }

    /**
     * "Null safe" equals check method.
     *
     * @param o1 first object
     * @param o2 second object
     * @return
     *         true - if o1 == null and o2 == null.
     *         or if o1.equals(o2)
     */
    private boolean eq(Object o1, Object o2) {
        // Both null gives true; exactly one null gives false without calling equals; otherwise
        // o1.equals(o2) decides.
        return (o1 == null) && (o2 == null) || (o1 != null) && (o2 != null) && o1.equals(o2);
    }

    /**
     * Set phone number.
     * @param phone phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Get phone number.
     * @return phone
     */
    public String getPhone() {
        return this.phone;
    }

}
