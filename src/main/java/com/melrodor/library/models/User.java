/*
 * Holds one SSO user. SSOManagerV2.loadUser fills it with Gson from the user details, then sets
 * ssec, ticketId and client type itself before the base class caches it. Gson matches JSON keys to
 * these field names, so renaming a field changes which key is read.
 */
package com.melrodor.library.models;

import com.melrodor.library.configs.SSOConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in SSO user, read from the server's user details and kept Java-serialized in
 * preferences together with its session (ssec, ticketId), login time and client type.
 */
public class User implements Serializable {
    /**
     * Fixed so that cached users still deserialize after compatible class changes; an incompatible
     * field change makes stored users unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String ssoid;
    private String userId;
    private String ticketId;
    /**
     * Set with ticketId by loadUser from the session, overwriting whatever Gson read from the
     * details.
     */
    private String ssec;
    private String firstName;
    private String lastName;
    private String emailId;
    private String primaryEmail;
    private String mobile;
    private String dob;
    private String city;
    private String gender;
    private String imgUrl;
    private String socialImageUrl;
    /**
     * These lists start empty, and Gson replaces them only when the details carry these keys.
     */
    private List<String> verifiedEmailList = new ArrayList<>();
    private List<String> unVerifiedEmailList = new ArrayList<>();
    private List<String> unVerifiedMobileList = new ArrayList<>();
    /**
     * Only set through setLoginTime; it stays 0 until then.
     */
    private long loginTime;
    /**
     * loadUser copies this from the previously cached user; with no cached user it sets null.
     */
    private SSOConstants.ClientType clientType;

    public String getSsoid() {
        return ssoid;
    }

    public String getUserId() {
        return userId;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getSsec() {
        return ssec;
    }

    public void setSsec(String ssec) {
        this.ssec = ssec;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDob() {
        return dob;
    }

    public String getCity() {
        return city;
    }

    public String getGender() {
        return gender;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSocialImageUrl() {
        return socialImageUrl;
    }

    public List<String> getVerifiedEmailList() {
        return verifiedEmailList;
    }

    public List<String> getUnVerifiedEmailList() {
        return unVerifiedEmailList;
    }

    public List<String> getUnVerifiedMobileList() {
        return unVerifiedMobileList;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public SSOConstants.ClientType getClientType() {
        return clientType;
    }

    public void setClientType(SSOConstants.ClientType clientType) {
        this.clientType = clientType;
    }
}
