/*
 * Declares a lookup of alerts for the patient instance with the given id, shaped by an alerts
 * search request.
 */
package com.mellano.ch.api.soap;

import com.mellano.ch.api.model.health.AlertsSearchRequest;
import com.mellano.ch.api.model.health.AlertsSearchResponse;

public interface IHealthAlertsService {

    AlertsSearchResponse findPatientAlerts(String patientInstanceId, AlertsSearchRequest alertsSearchRequest);

}
