/*
 * Read-only holder of four strings.
 */
package com.login.nativesso.model;

public class MxTPUserDetailsDTO {
    /**
     * The class sets none of these fields itself, so on a new instance every getter returns null.
     */
    private String ssec;
    private String tksec;
    private String ticketId;
    private String identifier;

    public String getSsec(){
        return ssec;
    }

    public String getTksec(){
        return tksec;
    }

    public String getTicketId(){
        return ticketId;
    }

    public String getIdentifier(){
        return identifier;
    }
}
