package com.melrodor.library.models;

/**
 * Error of a failed SSO call: a code (the SSO library's, the server's, or the manager's own
 * negative codes such as -4001 for no network) and a message.
 */
public class SSOResponse {
    private int ssoManagerErrorCode;
    private String errorMsg;

    public int getSSOManagerErrorCode() {
        return ssoManagerErrorCode;
    }

    public void setSSOManagerErrorCode(int ssoManagerErrorCode) {
        this.ssoManagerErrorCode = ssoManagerErrorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
