/*
 * Defines one analytics screen path string as an interface constant.
 */
package com.calriro.timesrecipes.aalisting.common.analytics;

/**
 * GA constants.
 */
public interface AnalyticsConstants {

    String GA_SCREEN_PROFILE_MANAGER = "/sso/profile manager";

}
