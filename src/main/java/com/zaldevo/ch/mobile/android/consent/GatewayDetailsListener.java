/*
 * Receives the gateway details loaded by a GatewayReloader; the value is null when loading failed.
 */
package com.zaldevo.ch.mobile.android.consent;

import com.mellano.ch.api.model.CustomerGatewayDetails;

public interface GatewayDetailsListener {

	void onDetailsLoaded(CustomerGatewayDetails aDetails);
}
