/*
 * Pairs two strings fixed at construction.
 */
package com.login.nativesso.model;

public class SessionDTO {
    private String sSecId;
    private String ticketId;

    public SessionDTO(String sSecId, String ticketId) {
        this.sSecId = sSecId;
        this.ticketId = ticketId;
    }
}
