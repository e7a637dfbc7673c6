/*
 * Thirteen plain outcome constants: Succeed plus twelve others, with no extra data attached.
 */
package com.mellano.ch.api.model.enums;

public enum AuthorizationEnum {
	Succeed,
	CustomerNotFound,
	CustomerHasNoProffessionalSupport,
	SupportRequestNotExistOrNotInMaintenanceMode,
	CustomerPendingActivation,
	CustomerSuspended,
	CustomerNotActive,
	AnotherInstallerWorksOnAccount,
	MissingCustomerUsername,
	NotMainAccount,
	CustomerSubscriptionNotActive,
	RecaptchaWrongValue,
	NotInstaller
}
