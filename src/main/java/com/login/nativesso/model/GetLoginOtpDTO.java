/*
 * Immutable result holder of four flags and an id string, all fixed in the constructor.
 */
package com.login.nativesso.model;

public final class GetLoginOtpDTO {
    public final boolean isNewUser;
    public final boolean isOtpSent;
    public final boolean isUnverifiedUser;
    public final boolean isDefunc;
    public final String ssoid;

    public GetLoginOtpDTO(
            boolean isNewUser,
            boolean isOtpSent,
            boolean isUnverifiedUser,
            boolean isDefunc,
            String ssoid
    ) {
        // The values are stored unchecked, so any mix of the flags can occur and ssoid may be
        // null.
        this.isNewUser = isNewUser;
        this.isOtpSent = isOtpSent;
        this.isUnverifiedUser = isUnverifiedUser;
        this.isDefunc = isDefunc;
        this.ssoid = ssoid;
    }
}
