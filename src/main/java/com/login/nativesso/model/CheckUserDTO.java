package com.login.nativesso.model;

/**
 * Fixed at construction, with no setters. Permission flags and policy are kept as strings, exactly
 * as received.
 */
public class CheckUserDTO {

    private int statusCode;
    private String termsAccepted;
    private String shareDataAllowed;
    private String timespointsPolicy;
    private String status;

    /**
     * get the status code
     *
     * @return statusCode
     */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * get the status
     *
     * @return status
     */
    public String getStatus() {
        return status;
    }

    /**
     * get whether the terms were accepted
     *
     * @return termsAccepted
     */
    public String getTermsAccepted() {
        return termsAccepted;
    }


    /**
     * get whether sharing data is allowed
     *
     * @return shareDataAllowed
     */
    public String getShareDataAllowed() {
        return shareDataAllowed;
    }

    /**
     * get the times points policy
     *
     * @return timespointsPolicy
     */
    public String getTimespointsPolicy() {
        return timespointsPolicy;
    }


    /**
     * Argument order differs from field order: status comes before statusCode.
     */
    public CheckUserDTO(String status, int statusCode, String termsAccepted, String shareDataAllowed, String timespointsPolicy) {

        this.status = status;
        this.statusCode = statusCode;
        this.termsAccepted = termsAccepted;
        this.shareDataAllowed = shareDataAllowed;
        this.timespointsPolicy = timespointsPolicy;

    }
}
