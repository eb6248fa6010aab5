/*
 * Immutable holder of five strings, all set once in the constructor.
 */
package com.login.nativesso.model;

public final class RenewTicketDTO {
    public RenewTicketDTO(
            String dp,
            String profileImageUrl,
            String thumbImageUrl,
            String tinyImageUrl,
            String sourceChannel
    ){
        // The values are stored as given, without checks, and the class declares no getters for
        // them.
        this.dp = dp;
        this.profileImageUrl = profileImageUrl;
        this.thumbImageUrl = thumbImageUrl;
        this.tinyImageUrl = tinyImageUrl;
        this.sourceChannel = sourceChannel;
    }

    private final String dp;
    private final String profileImageUrl;
    private final String thumbImageUrl;
    private final String tinyImageUrl;
    private final String sourceChannel;
}
