package com.mellano.ch.api.model.enums;

/**
 * <b>'UserRoles'</b>
 * <pre>The enum contains the constants for supported user roles</pre>
 * **/
public enum UserRoles {
	/**
	 * Role names as constants; lookups must match these names exactly.
	 */
	ADT_ADMIN, ADT_CSR_L1, ADT_CSR_L2,ADT_INSTALLER


}
