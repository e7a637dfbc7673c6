/*
 * Extends the site user with addresses, customer first and last names, the user's other sites, a
 * payment alias and a subscription status. The constructors that take field values fill the
 * inherited user fields, copy the first and last names into the customer names and add the
 * optional address. The fixed phone and the site id are read or written through the inherited
 * site, so they need a site to be set first. Equality and hashing extend the parent's with only
 * the payment alias and the subscription status.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.AddressType;
import com.mellano.ch.api.model.enums.SubscriptionStatus;
import com.mellano.ch.utils.localization.LocalizableEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represent an extended set of site user fields. <br/>
 */
@LocalizableEntity
public class UserSiteDetails extends UserSite {

	private static final long serialVersionUID = -693430169274586318L;
	/**
	 * Null until addAddress creates it on first use or setAddresses replaces it.
	 */
	private List<Address> addresses;
	private String customerFirstName;
	private String customerLastName;
	private List<UserSite> otherUserSites;
	private PaymentAlias paymentAlias;
	private SubscriptionStatus subscriptionStatus;

	public UserSiteDetails() {
	}

	public UserSiteDetails(String locale) {
		setUserLocale(locale);
	}

	public UserSiteDetails(final User user) {
		super(user);
	}

	public UserSiteDetails(final UserSite userSite) {
		super(userSite);
	}

	/**
	 * setFixedPhone stores nothing while getSite() is null, so here the fixed phone is kept only
	 * if the parent's default state already holds a site.
	 */
	public UserSiteDetails(String firstName, String lastName, String username, String userPhone, String fixedPhone,
			String email, String userLocale, Address address) {
		setFirstName(firstName);
		setLastName(lastName);
		setUserName(username);
		setPhone(userPhone);
		setEmail(email);
		setUserLocale(userLocale);
		setCustomerFirstName(firstName);
		setCustomerLastName(lastName);
		setFixedPhone(fixedPhone);
		if(address!=null){
			this.addAddress(address);
		}
	}
		
	public UserSiteDetails(String firstName, String lastName, String userPhone,String email, String userLocale, Address address,String siteRefrence) {
		// The parent gets no title, middle name, username or roles and a zero birth day, month and
		// year; the site is then made from the reference alone.
		super(null, firstName, null, lastName, null, userPhone, email, null, userLocale, 0, 0, 0);
		this.setSite(new Site(siteRefrence));
		setCustomerFirstName(firstName);
		setCustomerLastName(lastName);
		this.setUserLocale(userLocale);
		if(address!=null){
			this.addAddress(address);
		}
	}
	public UserSiteDetails(Title title, String firstName, String middleName, String lastName, String username,
			String phone, String email, List<String> roles, final String userLocale, int birthDay, int birthMonth,
			int birthYear, Address address,String siteRefrence) {
		super(title, firstName, middleName, lastName, username, phone, email, roles, userLocale, birthDay,
				birthMonth, birthYear);
		this.setSite(new Site(siteRefrence));
		setCustomerFirstName(firstName);
		setCustomerLastName(lastName);
		this.setUserLocale(userLocale);
		if(address!=null){
			this.addAddress(address);
		}
		
	}



	/**
	 * Appends without checking type or duplicates; of two addresses with the same type, getAddress
	 * returns the earlier one.
	 */
	public void addAddress(Address address) {
		if (addresses == null) {
			addresses = new ArrayList<Address>();
		}
		addresses.add(address);
	}

	/**
	 * @param addresses the addresses to set
	 */
	public void setAddresses(List<Address> addresses) {
		this.addresses = addresses;
	}

	/**
	 * @return the addresses
	 */
	public List<Address> getAddresses() {
		return addresses;
	}

	/**
	 * Returns the first address in list order whose type is the given one, else null. Addresses
	 * without a type never match, so a null argument always returns null, as does an empty or
	 * unset list.
	 */
	public Address getAddress(AddressType type) {
		if (addresses != null) {
			for (Address address : addresses) {
				if (address.getAddressType() != null && address.getAddressType() == type) {
					return address;
				}
			}
		}
		return null;
	}

	public Address getAddress() {
		return getAddress(AddressType.MAIL);
	}

	/**
	 * Appends through addAddress rather than replacing: two calls leave two entries.
	 */
	public void setAddress(Address address) {
		addAddress(address);
	}

	public String getCustomerFirstName() {
		return customerFirstName;
	}

	public void setCustomerFirstName(String customerFirstName) {
		this.customerFirstName = customerFirstName;
	}

	public String getCustomerLastName() {
		return customerLastName;
	}

	public void setCustomerLastName(String customerLastName) {
		this.customerLastName = customerLastName;
	}

	/**
	 * The fixed phone is kept as the site's label; null when no site is set.
	 */
	public String getFixedPhone() {
		return getSite() != null ? getSite().getSiteLabel() : null;
	}

	public void setFixedPhone(String fixedPhone) {
		if (getSite() != null) {
			getSite().setSiteLabel(fixedPhone);
		}
	}

	/**
	 * Aliases for the inherited user locale.
	 */
	public String getLocale() {
		return getUserLocale();
	}

	public void setLocale(String locale) {
		setUserLocale(locale);
	}

	public void setPaymentAlias(PaymentAlias paymentAlias) {
		this.paymentAlias = paymentAlias;
	}

	public PaymentAlias getPaymentAlias() {
		return paymentAlias;
	}

	public Id getSiteId() {
		return getSite() != null ? getSite().getSiteId() : null;
	}

	public void setSubscriptionStatus(SubscriptionStatus subscriptionStatus) {
		this.subscriptionStatus = subscriptionStatus;
	}

	public SubscriptionStatus getSubscriptionStatus() {
		return subscriptionStatus;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((paymentAlias == null) ? 0 : paymentAlias.hashCode());
		result = prime * result + ((subscriptionStatus != null) ? subscriptionStatus.hashCode() : 0);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		// Requires the exact same class, so this never equals a plain UserSite.
		if (getClass() != obj.getClass()) {
			return false;
		}
		UserSiteDetails other = (UserSiteDetails) obj;
		if (paymentAlias == null) {
			if (other.paymentAlias != null) {
				return false;
			}
		} else if (!paymentAlias.equals(other.paymentAlias)) {
			return false;
		}
		// Compared by reference, which also covers null on either side; addresses, customer names
		// and other sites do not affect equality or the hash.
		if (subscriptionStatus != other.subscriptionStatus) {
			return false;
		}
		return true;
	}

	public List<UserSite> getOtherUserSites() {
		return otherUserSites;
	}

	public void setOtherUserSites(List<UserSite> otherUserSites) {
		this.otherUserSites = otherUserSites;
	}

	@Override
	public String toString() {
		// Null fields are skipped, and the parent's text is appended last inside the brackets.
		final StringBuilder builder = new StringBuilder();
		builder.append("UserSiteDetails [");
		if (paymentAlias != null) {
			builder.append("paymentAlias=");
			builder.append(paymentAlias);
			builder.append(", ");
		}
		if (subscriptionStatus != null) {
			builder.append("subscriptionStatus=");
			builder.append(subscriptionStatus);
			builder.append(", ");
		}
		if (customerFirstName != null) {
			builder.append("customerFirstName=");
			builder.append(customerFirstName);
			builder.append(", ");
		}
		if (customerLastName != null) {
			builder.append("customerLastName=");
			builder.append(customerLastName);
			builder.append(", ");
		}
		if (addresses != null) {
			builder.append("addresses=");
			builder.append(addresses);
			builder.append(", ");
		}
		if (otherUserSites != null) {
			builder.append("otherUserSites=");
			builder.append(otherUserSites);
			builder.append(", ");
		}
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}

}
