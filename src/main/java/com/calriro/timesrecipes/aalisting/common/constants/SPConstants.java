/*
 * Collects string keys and region codes; PRIVACY_SENSITIVE_REGIONS groups the two region codes
 * "eu" and "ca", while "non-eu" is a separate value outside that array.
 */
package com.calriro.timesrecipes.aalisting.common.constants;

public class SPConstants {

    public static final String ROOT_FEED = "ROOT_FEED";

    public static final String USER_CONTINENT = "CONTINENT";

    public static final String LAST_LOCATE_API_HIT_TIME = "LAST_LOCATE_API_HIT_TIME";

    public static final String PRIVACY_CONTINENT_EU_REGION = "eu";
    public static final String PRIVACY_CONTINENT_CALIFORNIA = "ca";
    public static final String[] PRIVACY_SENSITIVE_REGIONS = {PRIVACY_CONTINENT_EU_REGION,
            PRIVACY_CONTINENT_CALIFORNIA};
    public static final String NON_EU_REGION = "non-eu";
}
