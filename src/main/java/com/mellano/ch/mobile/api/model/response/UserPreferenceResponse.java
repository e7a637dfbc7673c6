/*
 * Response that maps UserPreferenceKey values to their string settings. The map starts empty, so a
 * reply with no preferences still holds a map rather than null.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.enums.UserPreferenceKey;

import java.util.HashMap;
import java.util.Map;

public class UserPreferenceResponse extends MobileHomeServiceResponse {

    private static final long serialVersionUID = -963884159705628517L;

    // userPreference
    private Map<UserPreferenceKey, String> userPreferences = new HashMap<>();

    /**
     * Returns the live map, so callers can add entries through it without calling the setter.
     */
    public Map<UserPreferenceKey, String> getUserPreferences() {
        return userPreferences;
    }

    /**
     * A null passed here replaces the default empty map, which is why toString checks for null.
     */
    public void setUserPreferences(Map<UserPreferenceKey, String> userPreferences) {
        this.userPreferences = userPreferences;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("UserPreferenceResponse [");
        if (userPreferences != null) {
            builder.append("userPreferences=");
            builder.append(userPreferences);
            builder.append(", ");
        }
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }

}
