/*
 * Token subclass whose data string packs a user type, a site reference, an email and, for
 * sub-accounts only, a pin code, joined by "|". Two constructors build that string for the MAIN
 * and SUB_ACCOUNT cases. The third reads the fields back out of a plain Token, such as one
 * produced by Token.decode. This class's "|" separator hides Token's "-", so encode still puts "-"
 * between the expiry and this data.
 */
package com.mellano.ch.api.security;

import com.mellano.ch.api.model.enums.UserType;

import java.io.Serializable;
import java.util.StringTokenizer;

import org.springframework.util.StringUtils;

public class UserSiteToken extends Token implements Serializable {

    private static final String SEPARATOR = "|";
    private UserType userType;
    private String siteReference;
    private String email;
    private String pinCode;

    private static final long serialVersionUID = 1L;

    public UserSiteToken(String email, String siteReference, long validUntil) {
        super(UserType.MAIN + SEPARATOR + siteReference + SEPARATOR + email, validUntil);
        this.email = email;
        this.siteReference = siteReference;
        this.userType = UserType.MAIN;
    }

    public UserSiteToken(String email, String siteReference, String pinCode, long validUntil) {
        super(UserType.SUB_ACCOUNT + SEPARATOR + siteReference + SEPARATOR + email + SEPARATOR + pinCode, validUntil);
        this.email = email;
        this.siteReference = siteReference;
        this.pinCode = pinCode;
        this.userType = UserType.SUB_ACCOUNT;
    }

    /**
     * Parses with StringTokenizer, which skips empty fields, so an empty site reference moves the
     * email into the site slot. For "MAIN|S1|a@b", userType is MAIN, siteReference is S1 and email
     * is a@b.
     */
    public UserSiteToken(Token token) {
        super(token.getData(), token.getValidUntil());
        String encoded = token.getData();
        // Null or empty data leaves every field null.
        if (!StringUtils.isEmpty(encoded)) {
            StringTokenizer st = new StringTokenizer(encoded, SEPARATOR);
            if (st.hasMoreTokens()) {
                String nextToken = st.nextToken();
                try {
                    // If the first field is not a UserType constant name, valueOf throws. The
                    // field is then kept as the site reference and userType stays null: "S1|a@b"
                    // gives site S1 and email a@b.
                    userType = UserType.valueOf(nextToken);
                } catch (IllegalArgumentException iae) {
                    siteReference = nextToken;
                }
            }
            // The second field is read as the site only when the first field was a valid type,
            // because otherwise siteReference is already set.
            if (st.hasMoreTokens() && siteReference == null) {
                siteReference = st.nextToken();
            }
            if (st.hasMoreTokens()) {
                email = st.nextToken();
            }
            if (st.hasMoreTokens()) {
                pinCode = st.nextToken();
            }
        }
    }

    public UserType getUserType() {
        return userType;
    }

    public String getEmail() {
        return email;
    }

    public String getSiteReference() {
        return siteReference;
    }

    public String getPinCode() {
        return pinCode;
    }

    @Override
    public String toString() {
        return "UserSiteToken{" +
                "userType=" + userType +
                ", email='" + email + '\'' +
                ", siteReference='" + siteReference + '\'' +
                ", pinCode='" + pinCode + '\'' +
                "} " + super.toString();
    }
}
