/*
 * Mutable holder for five session strings, each with a plain getter and setter. It extends
 * AbstractTIL, whose members are not declared here.
 */
package com.login.nativesso.model;

import in.til.core.integrations.AbstractTIL;

public class AppSessionDTO extends AbstractTIL {
    /**
     * Every field starts null and is stored exactly as its setter receives it, with no checks or
     * conversion.
     */
    private String ticketId;
    private String ssecId;
    private String tgId;
    private String lastSessionSrc;
    private String lastSessionIdentifier;

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getSsecId() {
        return ssecId;
    }

    public void setSsecId(String ssecId) {
        this.ssecId = ssecId;
    }

    public String getTgId() {
        return tgId;
    }

    public void setTgId(String tgId) {
        this.tgId = tgId;
    }

    public String getLastSessionSrc() {
        return lastSessionSrc;
    }

    public void setLastSessionSrc(String lastSessionSrc) {
        this.lastSessionSrc = lastSessionSrc;
    }

    public String getLastSessionIdentifier() {
        return lastSessionIdentifier;
    }

    public void setLastSessionIdentifier(String lastSessionIdentifier) {
        this.lastSessionIdentifier = lastSessionIdentifier;
    }

}
