/*
 * Stands in for the platform web service with fixed data, with no network involved.
 * getConfigurationProperties builds a new PropertyAttributesResponse on each call from a
 * hard-coded list of name and value string pairs, and getEventTypes returns null. The Context
 * given to the constructor is kept in a field. No state is shared between calls.
 */
package com.zaldevo.ch.mobile.android.webservice;

import android.content.Context;

import com.mellano.ch.mobile.api.IPublicPlatformService;
import com.mellano.ch.mobile.api.model.response.EventTypeResponse;
import com.mellano.ch.mobile.api.model.response.PropertyAttribute;
import com.mellano.ch.mobile.api.model.response.PropertyAttributesResponse;

import java.util.ArrayList;
import java.util.List;

public class MockMobilePublicPlatformService implements IPublicPlatformService {


    /**
     * Set once by the constructor; none of the methods below read it.
     */
    private Context mContext = null;

    public MockMobilePublicPlatformService(Context context) {
        mContext = context;
    }

    @Override
    public PropertyAttributesResponse getConfigurationProperties() {

        // A new response and list are made on every call, so a caller that changes one result does
        // not change the next.
        PropertyAttributesResponse pr = new PropertyAttributesResponse();
        List<PropertyAttribute> la = new ArrayList<PropertyAttribute>();


        la.add(new PropertyAttribute("blockScenarioActionType", ""));
        // Flags are passed as the strings "true" or "false", not as booleans, so whatever reads
        // them must parse the text.
        la.add(new PropertyAttribute("supportLocationSharing", "true"));
        la.add(new PropertyAttribute("supportMarketingMessagesSending", "true"));

        // These three values are whole user-facing consent texts rather than keys, so changing the
        // wording here changes what the user reads.
        la.add(new PropertyAttribute("authorizeMarketingPushDescription", "We are constantly adding new features to the service for making it more useful, more efficient and more valuable to you. We would like to inform you via mobile notifications as soon as new features or services are available. Please confirm that you authorize the service to send you mobile notifications related to our marketing campaigns. You can change this setting at any time from your mobile app or from the self-care web portal."));
        la.add(new PropertyAttribute("privatePolicyDescription", "We deeply respect your privacy and put every effort in protecting your personal information. Our Privacy Policy describes what type of personal data we store and process, how long we keep it, and how we keep it safe. Our Privacy Policy can be read at the following LINK_STUB. Please confirm that you have read the Privacy Policy and agree with its terms."));
        la.add(new PropertyAttribute("authorizeLocationSharingDescription", "It is possible to configure automated scenarios for executing a set of actions when an app user enters or exits a pre-defined geographical area. This feature is using the app user\u2019s mobile phone location. Please confirm that you authorize the service to use your mobile location for the purpose of location-based scenarios. You can change this setting at any time from your mobile app or from the self-care web portal."));

        // These three values are paths, not full URLs, unlike supportPageUrl below, which carries
        // its own scheme and host.
        la.add(new PropertyAttribute("termsOfUse", "/selfcare/termsOfUse.xhtml"));
        la.add(new PropertyAttribute("contactUs", "/selfcare/support/contactUs.xhtml"));
        la.add(new PropertyAttribute("aboutUs", "/selfcare/about.xhtml"));
        la.add(new PropertyAttribute("supportPageUrl", "http://www.support.example"));
        // The attribute is present but its value is null, so a reader that looks it up finds the
        // name and must still handle a null value.
        la.add(new PropertyAttribute("privatePolicyURL", null));
        // A comma-separated list with no spaces, built by joining two literals; the attribute name
        // is spelled as the reader expects it.
        la.add(new PropertyAttribute("vissibleCustomerPermissions", "PROTECTION,SECURITY,AUTOMATION,ENERGY,SHOPPING,VIDEO,SCENARIO_OPERATE," +
                "SCENARIO_VIEW_EDIT,DEVICE_OPERATE,DEVICE_MODIFY,NOTIFICATION,REQUEST_INSTALLER,SET_UNSET_ARMING_MODE,MANAGE_USERS"));

        // Each NotificationCategory entry maps a category to its channel list. SECURITY_ALARM is
        // the only one that lists VOICE, and MONITORED_ENTRANCE is the only one without SMS.
        la.add(new PropertyAttribute("NotificationCategory.MONITORED_ENTRANCE", "EMAIL,PUSH"));
        la.add(new PropertyAttribute("NotificationCategory.ARM_DISARM", "EMAIL,PUSH,SMS"));
        la.add(new PropertyAttribute("NotificationCategory.SECURITY_ALARM", "VOICE,SMS,EMAIL,PUSH"));
        la.add(new PropertyAttribute("NotificationCategory.SAFETY_ALERT", "SMS,EMAIL,PUSH"));
        la.add(new PropertyAttribute("NotificationCategory.TECHNICAL", "EMAIL,PUSH,SMS"));

        // Each continuation literal starts with "|", so the joined string stays one alternation of
        // zone ids inside parentheses, closed by "$"; dropping a leading "|" would run two ids
        // together.
        String tzWithoutHalfHorsCountries="(Asia/Jerusalem|Europe/London|Europe/Madrid|Atlantic/Canary|Africa/Johannesburg|Pacific/Easter|America/Santiago" +
                "|America/Costa_Rica|America/Mexico_City|America/Mazatlan|America/Montevideo|America/Tijuana|America/Buenos_Aires|America/Sao_Paulo|America/Noronha" +
                "|America/Campo_Grande|America/Fortaleza|America/Manaus|America/Rio_Branco)$";


        la.add(new PropertyAttribute("supportedTimezoneRegexp", tzWithoutHalfHorsCountries));
        // Numeric settings are sent as decimal strings as well.
        la.add(new PropertyAttribute("videoRecordingMaxDurationByScenario", "75"));
        la.add(new PropertyAttribute("defaultMaxStorage", "20"));

        // The list is filled first and then handed to the response in one step.
        pr.setProperty(la);

        return pr;
    }

    @Override
    public EventTypeResponse getEventTypes() {
        // Callers get null here, not an empty response, and must check for it.
        return null;
    }


}
