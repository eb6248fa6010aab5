/*
 * Holds three strings fixed at construction; the class declares no setters.
 */
package com.login.nativesso.model;

public class LoginDTO {
    private String currentSsecId;
    private String tgId;
    private String oldSsecId;

    public LoginDTO(String currentSsecId, String tgId, String oldSsecId){
        this.currentSsecId    = currentSsecId;
        this.tgId             = tgId;
        this.oldSsecId        = oldSsecId;
    }

    /**
     * Getters are declared for currentSsecId and tgId only.
     */
    public String getCurrentSsecId() {
        return currentSsecId;
    }
    public String getTgId() {
        return tgId;
    }
}
