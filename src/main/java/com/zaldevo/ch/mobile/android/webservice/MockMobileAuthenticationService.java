/*
 * Simulates the mobile authentication service without any network call. authentify() passes the
 * request's credentials to the private authenticate(). That method accepts only the demo login
 * read from resources or one fixed screenshot login. For a match it builds fake auth details valid
 * for 24*3600*1000 = 86,400,000 ms (one day) from now, with terms accepted, permissions granted
 * and a default home site. getBuildVersion() returns fixed values stamped with the current time,
 * and installer authentication yields null.
 */
package com.zaldevo.ch.mobile.android.webservice;

import android.content.Context;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.mellano.ch.api.model.AuthDetails;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.Site;
import com.mellano.ch.mobile.api.IMobileAuthenticationService;
import com.mellano.ch.mobile.api.model.AuthenticationRequest;
import com.mellano.ch.mobile.api.model.InstallerAuthenticationRequest;
import com.mellano.ch.mobile.api.model.response.AuthenticationResponse;
import com.mellano.ch.mobile.api.model.response.BuildVersionResponse;

import java.util.Date;

public class MockMobileAuthenticationService implements
                IMobileAuthenticationService {

        /** Android context. */
        private Context mContext = null;

        /**
         * Constructor.
         * 
         * @param context
         *                Android context
         */
        public MockMobileAuthenticationService(Context context) {
                // Needed by authenticate() and getBuildVersion(), which read the demo strings from
                // resources.
                mContext = context;
        }

        /**
         * Authenticate. This method simulates the authentication of the user
         * against the Central Hub AAA component without network call.
         * 
         * @param loginString
         *                the login
         * @param passwordCryptedString
         *                the password
         * @return auth details if authentication success, else null
         */
        private AuthDetails authenticate(String loginString,
                        String passwordCryptedString) {
                // Stays null for any other credentials, which authentify() turns into an
                // unsuccessful response.
                AuthDetails authDetails = null;

                // is it the demo login or the screenshot login?
                if ((loginString.compareTo(mContext
                                .getString(R.string.demo_login)) == 0
                                && passwordCryptedString.compareTo(mContext
                                                .getString(R.string.demo_password)) == 0)
                                || (loginString.compareTo("ScreenshotUser") == 0 &&
                                    passwordCryptedString.compareTo("<SCREENSHOT_PASSWORD>") == 0)) {
                        // create fake details to store in settings
                        authDetails = new AuthDetails();

                        // 1 day until validity time
                        authDetails
                                        .setValidUntil(System.currentTimeMillis() + 24 * 3600 * 1000);

                        // demo mode does not need to manage that
                        authDetails.setAcceptTermsConditions(true);
                        authDetails.setApprovePrivatePolicy(true);
                }

                // login succeeded?
                if (authDetails != null) {
                        // Applied to both accepted logins, so each gets the same permissions, home
                        // site and main user.
                        authDetails.setAuthorizeMarketingMessage(true);
                        authDetails.setAuthorizeLocationSharing(true);

                        // default home site
                        Site lastVisitedSite = new Site();
                        // Fixed site id. The reference comes from resources and the labels are
                        // literals.
                        lastVisitedSite.setSiteId(new Id(123456));
                        lastVisitedSite.setSiteReference(mContext
                                        .getString(R.string.demo_home_site_ref));
                        lastVisitedSite.setSiteLabel("My Home Site");
                        lastVisitedSite.setAbbrLabel("My Home");
                        authDetails.setLastVisitedSite(lastVisitedSite);

                        // name of main user
                        authDetails
                                        .setSiteMainUser(mContext
                                                        .getString(R.string.demo_login));
                }

                // Null here means rejection, not an error.
                return authDetails;
        }

        /**
         * Try to authenticate the user.
         * 
         * @param authenticationRequest
         *                the authentication request
         * @return authenticationResponse the authentication response
         */
        @Override
        public AuthenticationResponse authentify(
                        AuthenticationRequest authenticationRequest) {
                AuthenticationResponse authenticationResponse = null;

                // A null request yields a null response rather than a failed one.
                if (authenticationRequest == null) {
                        return authenticationResponse;
                } else {
                        // For example, the demo credentials give success true with filled details,
                        // and any other pair gives success false.
                        AuthDetails authDetails = this.authenticate(
                                        authenticationRequest.getUsername(),
                                        authenticationRequest.getPassword());
                        authenticationResponse = new AuthenticationResponse();
                        // Equivalent to authDetails != null.
                        authenticationResponse.setSuccess(authDetails == null ? false
                                        : true);
                        // Set even when null, so a failed response carries no details.
                        authenticationResponse.setAuthenticationDetails(authDetails);
                }
                return authenticationResponse;
        }

        /**
         * Retrieve build version details.
         * 
         * @return the build details
         */
        @Override
        public BuildVersionResponse getBuildVersion() {
                BuildVersionResponse buildVersionResponse = null;
                // Built fresh on each call, so the build date changes with every call. The name
                // and number are fixed literals, and the API version comes from resources.
                buildVersionResponse = new BuildVersionResponse();
                // Uses Date.toString() of the current time, formatted in the default time zone.
                buildVersionResponse.setBuildDate(new Date(System.currentTimeMillis())
                                .toString());
                buildVersionResponse.setBuildName("AAA");
                buildVersionResponse.setBuildNumber("123");
                buildVersionResponse.setCHVersion(mContext
                                .getString(R.string.ch_api_version));
                return buildVersionResponse;
        }

        /**
         * Returns no response object at all, so callers must handle null for installer logins.
         */
        @Override
        public AuthenticationResponse authenticateInstaller(
                        InstallerAuthenticationRequest installerAuthenticationRequest) {
                return null;
        }
}
