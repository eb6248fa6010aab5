/*
 * Holds the same three permission strings that CheckUserDTO carries, here as mutable properties
 * rather than constructor-set values.
 */
package com.login.nativesso.model;

public class UserPermissionsDetailsDto {

    /**
     * These are strings, not booleans, and each setter stores its value unchecked, so every field
     * is null until it is set.
     */
    private String termsAccepted;
    private String shareDataAllowed;
    private String timespointsPolicy;

    public String getTermsAccepted() {
        return termsAccepted;
    }

    public void setTermsAccepted(String termsAccepted) {
        this.termsAccepted = termsAccepted;
    }

    public String getShareDataAllowed() {
        return shareDataAllowed;
    }

    public void setShareDataAllowed(String shareDataAllowed) {
        this.shareDataAllowed = shareDataAllowed;
    }

    public String getTimespointsPolicy() {
        return timespointsPolicy;
    }

    public void setTimespointsPolicy(String timespointsPolicy) {
        this.timespointsPolicy = timespointsPolicy;
    }
}
