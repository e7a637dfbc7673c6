/*
 * Binds the generic AbstractSearchResult base to PatientProfile, adding only a serialVersionUID.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.health.PatientProfile;

public class PatientsSearchResult extends AbstractSearchResult<PatientProfile>{
    private static final long serialVersionUID = 5709205456334184071L;    
}
