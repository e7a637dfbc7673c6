package com.mellano.ch.mobile.api;

import com.mellano.ch.mobile.api.model.AuthenticationRequest;
import com.mellano.ch.mobile.api.model.InstallerAuthenticationRequest;
import com.mellano.ch.mobile.api.model.response.AuthenticationResponse;
import com.mellano.ch.mobile.api.model.response.BuildVersionResponse;

public interface IMobileAuthenticationService {

    /**
     * Authentify user credentials and return user token
     * @param req
     * @return
     */
    public AuthenticationResponse authentify(AuthenticationRequest req);    
    
    
    /**
     * Authentify Installer user credentials and return user token
     * @param req
     * @return
     */
    public AuthenticationResponse authenticateInstaller(InstallerAuthenticationRequest req);

    /**
     * Takes no arguments, unlike the two authentication calls above, which both take a request and
     * return an AuthenticationResponse.
     */
    public BuildVersionResponse getBuildVersion();

    
}
