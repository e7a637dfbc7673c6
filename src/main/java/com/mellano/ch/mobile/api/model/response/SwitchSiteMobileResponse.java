/*
 * Declares no fields of its own beyond what MobileHomeServiceResponse carries.
 */
package com.mellano.ch.mobile.api.model.response;

public class SwitchSiteMobileResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;

}
